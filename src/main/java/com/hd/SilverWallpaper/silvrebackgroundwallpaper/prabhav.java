/*
 * Holds a collegiate and a long as public fields, with no behavior.
 */
package com.hd.SilverWallpaper.silvrebackgroundwallpaper;

public class prabhav {

    public collegiate dharmpal;
    public long doctorate;

}
