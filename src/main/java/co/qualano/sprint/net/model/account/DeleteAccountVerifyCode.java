/*
 * Holds a token with its issue timestamp and valid_until limit; the fields start at 0 and an empty
 * string.
 */
package co.qualano.sprint.net.model.account;

public class DeleteAccountVerifyCode {

    public Long timestamp = 0L;
    public Long valid_until = 0L;
    public String token = "";

    public DeleteAccountVerifyCode() {
    }

    public Long getTimestamp() {
        return timestamp;
    }
    public String getToken() {
        return token;
    }
    public Long getValid_until() {
        return valid_until;
    }

    /**
     * The comparison is strict: with valid_until 100, 99 gives true and 100 gives false; a null
     * argument throws on unboxing.
     */
    public boolean isValidUntil(Long local_timestamp) {
        return local_timestamp < valid_until;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public void setValid_until(Long valid_until) {
        this.valid_until = valid_until;
    }
}
