/*
 * Holds one detail string, exposed only through getDetail, with no setter.
 */
package co.qualano.sprint.net.model.account;

@SuppressWarnings({"unused", "WeakerAccess"})
public class UpdatePasswordResult {

    private String detail;

    public UpdatePasswordResult() {
    }

    public String getDetail() {
        return detail;
    }
}
