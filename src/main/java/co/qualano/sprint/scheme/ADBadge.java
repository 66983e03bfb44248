/*
 * Ad badge kinds, each carrying the uppercase label string that getType() returns.
 */
package co.qualano.sprint.scheme;

public enum ADBadge {


    AD_BADGE_NEW("NEW"),
    AD_BADGE_OFF("OFF"),
    AD_BADGE_LIMIT("LIMIT"),
    AD_BADGE_HOT("HOT")
    ;

    private final String type;

    ADBadge(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
