/*
 * Holds three public integer constants in an abstract holder class.
 */
package app.resources;

public abstract class RawResources {
    public final static int beep = 2131951616;
    public final static int gps_gone = 2131951619;
    public final static int gps_receive = 2131951620;
}
