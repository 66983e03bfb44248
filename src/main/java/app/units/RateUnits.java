/*
 * Maps a unit code to a rate suffix: "f" gives uppercase RPM or BPM, and any other non-null code
 * gives the lowercase form.
 */
package app.units;

public abstract class RateUnits {

    public static String getRpmLabel(String unit){
        if (unit.equals("m"))
            return " rpm";
        else if (unit.equals("f"))
            return" RPM";
        else return " rpm";
    }
    public static String getBpmLabel(String unit){
        if (unit.equals("m"))
            return " bpm";
        else if (unit.equals("f"))
            return" BPM";
        else return " bpm";
    }
}
