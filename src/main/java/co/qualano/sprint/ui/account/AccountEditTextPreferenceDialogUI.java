/*
 * Shows a text field filled with the signed-in user's name and, on a positive close, hands the
 * trimmed text to the AccountPreferenceUI that opened it. The key travels in the arguments under
 * ARG_KEY so the base dialog can find its preference. The AccountManager is injected in onAttach,
 * before onBindDialogView reads the profile.
 */
package co.qualano.sprint.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.preference.PreferenceDialogFragmentCompat;

import co.qualano.sprint.dagger.account.AccountInjector;
import co.qualano.sprint.kernel.account.AccountManager;

/**
 * The dialog of a profile field typed as text (the user name), started by
 * {@link AccountPreferenceUI}; the entered text goes back to it when confirmed.
 */
public class AccountEditTextPreferenceDialogUI extends PreferenceDialogFragmentCompat {

    AccountManager accountManager;

    private EditText editText;

    public static AccountEditTextPreferenceDialogUI newInstance(String key) {
        AccountEditTextPreferenceDialogUI fragment = new AccountEditTextPreferenceDialogUI();
        Bundle args = new Bundle(1);
        args.putString(ARG_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        AccountInjector.inject(this);
        super.onAttach(context);
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        editText = view.findViewById(android.R.id.edit);
        // With no profile yet, the field stays as the layout left it.
        if (editText != null && accountManager.getUserProfile() != null) {
            editText.setText(accountManager.getUserProfile().getUsername());
        }
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        // A name is passed on only when the close is confirmed, the field is bound and the target
        // is AccountPreferenceUI; a cancel drops the text.
        if (positiveResult && editText != null && getTargetFragment() instanceof AccountPreferenceUI) {
            ((AccountPreferenceUI) getTargetFragment()).onUsernameEntered(editText.getText().toString().trim());
        }
    }
}
