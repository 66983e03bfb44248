/*
 * A plain mutable holder: each setter stores its value as given, with no range check, and toString
 * prints every field in declaration order. Until a setter runs, booleans read false and numbers
 * read 0. So a function that was never reported cannot be told apart from one reported as off or
 * zero.
 */
package app.ble.light;

/**
 * The function settings of a light as its machine-status notifications report them, one function
 * a notification; a value keeps its last report until the next one for that function.
 */
public class LightFunctionStatus {
    /**
     * Auto sleep and auto wake are separate flags, so one can be on while the other is off.
     */
    private boolean autoSleepEnable;
    private boolean autoWakeEnable;
    /** seconds */
    private int autoSleepTime;
    private boolean brakeEnable;
    /**
     * Stored as reported; nothing here limits it, so any int, negative included, passes through.
     */
    private int brakeIntensity;
    private boolean ambientLightEnable;
    private boolean teamAnimationEnable;
    private boolean navigationEnable;
    /**
     * animationID and teamAnimationID are independent fields, so setting one leaves the other as
     * it was.
     */
    private int animationID;
    private int teamAnimationID;

    public boolean isAutoSleepEnable() {
        return autoSleepEnable;
    }

    public void setAutoSleepEnable(boolean autoSleepEnable) {
        this.autoSleepEnable = autoSleepEnable;
    }

    public boolean isAutoWakeEnable() {
        return autoWakeEnable;
    }

    public void setAutoWakeEnable(boolean autoWakeEnable) {
        this.autoWakeEnable = autoWakeEnable;
    }

    public int getAutoSleepTime() {
        return autoSleepTime;
    }

    /**
     * The value is taken as seconds, as the field says, and no conversion happens here; a caller
     * holding minutes must convert first.
     */
    public void setAutoSleepTime(int autoSleepTime) {
        this.autoSleepTime = autoSleepTime;
    }

    public boolean isBrakeEnable() {
        return brakeEnable;
    }

    public void setBrakeEnable(boolean brakeEnable) {
        this.brakeEnable = brakeEnable;
    }

    public int getBrakeIntensity() {
        return brakeIntensity;
    }

    public void setBrakeIntensity(int brakeIntensity) {
        this.brakeIntensity = brakeIntensity;
    }

    public boolean isAmbientLightEnable() {
        return ambientLightEnable;
    }

    public void setAmbientLightEnable(boolean ambientLightEnable) {
        this.ambientLightEnable = ambientLightEnable;
    }

    public boolean isTeamAnimationEnable() {
        return teamAnimationEnable;
    }

    public void setTeamAnimationEnable(boolean teamAnimationEnable) {
        this.teamAnimationEnable = teamAnimationEnable;
    }

    public boolean isNavigationEnable() {
        return navigationEnable;
    }

    public void setNavigationEnable(boolean navigationEnable) {
        this.navigationEnable = navigationEnable;
    }

    public int getAnimationID() {
        return animationID;
    }

    public void setAnimationID(int animationID) {
        this.animationID = animationID;
    }

    public int getTeamAnimationID() {
        return teamAnimationID;
    }

    public void setTeamAnimationID(int teamAnimationID) {
        this.teamAnimationID = teamAnimationID;
    }

    /**
     * Prints all ten fields, so a log line shows old values beside fresh ones without marking
     * which is which.
     */
    @Override
    public String toString() {
        return "LightFunctionStatus(autoSleepEnable=" + autoSleepEnable + ", autoWakeEnable=" + autoWakeEnable
                + ", autoSleepTime=" + autoSleepTime + ", brakeEnable=" + brakeEnable + ", brakeIntensity="
                + brakeIntensity + ", ambientLightEnable=" + ambientLightEnable + ", teamAnimationEnable="
                + teamAnimationEnable + ", navigationEnable=" + navigationEnable + ", animationID=" + animationID
                + ", teamAnimationID=" + teamAnimationID + ")";
    }
}
