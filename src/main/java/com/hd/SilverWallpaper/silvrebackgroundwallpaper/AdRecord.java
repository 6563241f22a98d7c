package com.hd.SilverWallpaper.silvrebackgroundwallpaper;

public class AdRecord {
    long delta;
    long maxShows;
    long countdownMillis;
    long maxClicks;
    long fair;
    long after;
    String adType;
    String adId;

    /**
     * Parses one comma-separated record with at least eight fields, stripping spaces from each. A
     * record that is shorter, or whose first six fields are not all whole longs, leaves every
     * number 0 and both strings empty.
     */
    public AdRecord(String record) {
        String []fields=record.split(",");
        if (fields.length>7){
            if (isNumeric(fields[0].replace(" ","")) && isNumeric(fields[1].replace(" ","")) && isNumeric(fields[2].replace(" ","")) && isNumeric(fields[3].replace(" ","")) && isNumeric(fields[4].replace(" ","")) && isNumeric(fields[5].replace(" ",""))){
                maxShows=Long.parseLong(fields[0].replace(" ",""));
                countdownMillis=Long.parseLong(fields[1].replace(" ",""));
                maxClicks=Long.parseLong(fields[2].replace(" ",""));
                after=Long.parseLong(fields[3].replace(" ",""));
                delta=Long.parseLong(fields[4].replace(" ",""));
                // Parsed values below 1 are raised to 1, so "0" or "-3" gives 1; only the fallback
                // branches leave delta at 0.
                if (delta<1){
                    delta=1;
                }
                fair=Long.parseLong(fields[5].replace(" ",""));
                adType=fields[6].replace(" ","").toLowerCase();
                adId=fields[7].replace(" ","");
            }else{
                maxShows=0;
                countdownMillis=0;
                maxClicks=0;
                after=0;
                delta=0;
                fair=0;
                adType="";
                adId="";

            }
        }else{
            maxShows=0;
            countdownMillis=0;
            maxClicks=0;
            after=0;
            delta=0;
            fair=0;
            adType="";
            adId="";
        }
    }

    /**
     * True only when the whole string parses as a long; "", "1.5" and values beyond the long range
     * give false.
     */
    public boolean isNumeric(String str){
        try {
            long d = Long.parseLong(str);
        } catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
