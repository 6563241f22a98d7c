/*
 * Plain data holder with public String and long fields; etiology fills it with Gson from the JSON
 * stored under "contracted" and reads it to pick buttons, texts and ads.
 */
package com.hd.SilverWallpaper.silvrebackgroundwallpaper;

public class collegiate {
    public String ganesh;
    public long aware;
    public String manth;
    public String unrelated11;
    public String unrelated12;
    public String sartaj;
    public String reactions;
    public String unrelated21;
    public String unrelated22;
    public String unrelated31;
    public String unrelated32;
    public long maestro;
    public long niue;
    public long robert;
    public long ripencc;
    public String unrelated41;
    public String unrelated42;
}
