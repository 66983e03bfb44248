/*
 * Holds one linked external account's display state: username, avatar and a connected flag.
 * AccountManager's profile loaders set the flag from the auth model and the username from the
 * fetched name. The package-private copy constructor duplicates all three fields.
 */
package co.qualano.sprint.kernel.account;

public final class SnsInfo {
    private String username;
    private String avatar;
    private boolean connected;

    public SnsInfo() {
    }

    public SnsInfo(boolean isConnected) {
        this.connected = isConnected;
    }

    SnsInfo(SnsInfo bean) {
        username = bean.username;
        avatar = bean.avatar;
        connected = bean.connected;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
