/*
 * Turns a failed account request into one message for the user. A field-validation exception
 * supplies its own text. Any other throwable is parsed into an AccountError chain, and the first
 * non-null field of each level is taken. When nothing is found, the caller's string resource is
 * used. Without a Context the result is then null, or the empty message itself.
 */
package co.qualano.sprint.net.account;

import android.content.Context;

import androidx.annotation.StringRes;

import co.qualano.sprint.net.account.exception.InvalidFieldException;
import co.qualano.sprint.net.model.account.AccountError;
import co.qualano.sprint.net.utils.ApiHelper;

public class AccountApiHelper {
    public static String parseError(Context context, Throwable throwable, @StringRes int errorMsgId) {
        if (throwable instanceof InvalidFieldException) {
            String ret = throwable.getMessage();
            if (ret == null || "".equals(ret)) {
                if (context != null) {
                    ret = context.getString(errorMsgId);
                }
            }
            return ret;
        }
        AccountError errors = ApiHelper.parseError(throwable, AccountError.class);
        String ret = null;
        // Later levels overwrite ret, so the deepest level that has any field wins. An email error
        // above a nested password error yields the password text.
        while (errors != null) {
            if (errors.getNonFieldErrors() != null) {
                ret = errors.getNonFieldErrors();
            } else if (errors.getEmail() != null) {
                ret = errors.getEmail();
            } else if (errors.getUsername() != null) {
                ret = errors.getUsername();
            } else if (errors.getCode() != null) {
                ret = errors.getCode();
            } else if (errors.getVerificationToken() != null) {
                ret = errors.getVerificationToken();
            } else if (errors.getPassword() != null) {
                ret = errors.getPassword();
            }
            errors = errors.getErrors();
        }
        if (ret == null) {
            if (context != null) {
                ret = context.getString(errorMsgId);
            }
        }
        return ret;
    }
}
