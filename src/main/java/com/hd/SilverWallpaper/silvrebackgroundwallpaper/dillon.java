package com.hd.SilverWallpaper.silvrebackgroundwallpaper;

public class dillon {
    long rhodes;
    long toyota;
    long sucks;
    long medford;
    long houses;
    long boob;
    String ancestry;
    String cheyenne;

    /**
     * Parses one comma-separated record with at least eight fields, stripping spaces from each. A
     * record that is shorter, or whose first six fields are not all whole longs, leaves every
     * number 0 and both strings empty.
     */
    public dillon(String jk) {
        String []xyz=jk.split(",");
        if (xyz.length>7){
            if (isNumeric(xyz[0].replace(" ","")) && isNumeric(xyz[1].replace(" ","")) && isNumeric(xyz[2].replace(" ","")) && isNumeric(xyz[3].replace(" ","")) && isNumeric(xyz[4].replace(" ","")) && isNumeric(xyz[5].replace(" ",""))){
                toyota=Long.parseLong(xyz[0].replace(" ",""));
                sucks=Long.parseLong(xyz[1].replace(" ",""));
                medford=Long.parseLong(xyz[2].replace(" ",""));
                boob=Long.parseLong(xyz[3].replace(" ",""));
                rhodes=Long.parseLong(xyz[4].replace(" ",""));
                // Parsed values below 1 are raised to 1, so "0" or "-3" gives 1; only the fallback
                // branches leave rhodes at 0.
                if (rhodes<1){
                    rhodes=1;
                }
                houses=Long.parseLong(xyz[5].replace(" ",""));
                ancestry=xyz[6].replace(" ","").toLowerCase();
                cheyenne=xyz[7].replace(" ","");
            }else{
                toyota=0;
                sucks=0;
                medford=0;
                boob=0;
                rhodes=0;
                houses=0;
                ancestry="";
                cheyenne="";

            }
        }else{
            toyota=0;
            sucks=0;
            medford=0;
            boob=0;
            rhodes=0;
            houses=0;
            ancestry="";
            cheyenne="";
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
