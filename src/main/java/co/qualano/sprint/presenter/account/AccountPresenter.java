/*
 * Shared input validators for account presenters; each returns false for null input and matches
 * the whole string against a regex.
 */
package co.qualano.sprint.presenter.account;

import android.util.Patterns;

import co.qualano.sprint.presenter.impl.BasePresenter;

import java.util.regex.Pattern;

/**
 * Base presenter for account.
 */
public class AccountPresenter extends BasePresenter {

    public boolean isIdentifyAvailable(CharSequence text) {
        // matches() must cover the whole text, so "123456" passes while "12345" or "12345678901"
        // fail, and no trimming happens.
        Pattern pattern = Pattern.compile("^[0-9]{6,10}");
        return text != null && pattern.matcher(text).matches();
    }

    public boolean isEmailAvailable(CharSequence text) {
        text = text != null ? text.toString().trim() : null;
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public boolean isPasswordAvailable(CharSequence text) {
        // Six or more non-whitespace characters; a single inner space fails the match.
        Pattern pattern = Pattern.compile("[\\S]{6,}");
        return text != null && pattern.matcher(text).matches();
    }

    public boolean isUsernameAvailable(CharSequence text) {
        text = text != null ? text.toString().trim() : null;
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5a-zA-Z0-9@.+\\-_]{1,14}");
        return text != null && pattern.matcher(text).matches();
    }
}
