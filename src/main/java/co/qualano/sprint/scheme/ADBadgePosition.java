/*
 * Badge placements for ads. Only AD_BADGE_CENTER has a non-empty string, and the four corners map
 * to empty.
 */
package co.qualano.sprint.scheme;

public enum ADBadgePosition {


    AD_BADGE_TOP_LEFT(""),
    AD_BADGE_TOP_RIGHT(""),
    AD_BADGE_BOTTOM_LEFT(""),
    AD_BADGE_BOTTOM_RIGHT(""),
    AD_BADGE_CENTER("center"),
    ;

    private final String postion;

    ADBadgePosition(String postion) {
        this.postion = postion;
    }

    public final String getPostion() {
        return postion;
    }
}
