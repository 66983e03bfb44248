/*
 * Builds the profile settings screen in code with two rows, avatar and user name, and routes taps,
 * picker results and typed names to AccountPreferencePresenter. A tap on the name opens
 * AccountEditTextPreferenceDialogUI with this fragment as its target, and that dialog calls
 * onUsernameEntered on confirm. A tap on the avatar asks the presenter to start the image picker,
 * whose result comes back through onActivityResult. The presenter is injected in onAttach and
 * destroyed in onDestroy.
 */
package co.qualano.sprint.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import co.qualano.sprint.R;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.presenter.account.AccountPreferencePresenter;
import co.qualano.sprint.ui.base.BasePreferenceFragment;
import co.qualano.sprint.view.account.AccountView;
import co.qualano.sprint.widget.preference.AccountProfileAvatarPreference;
import co.qualano.sprint.widget.preference.AccountProfilePreference;

import dagger.android.support.AndroidSupportInjection;

/**
 * The user's own profile: the avatar (a new picture picked from the phone is uploaded) and the
 * user name (changed in {@link AccountEditTextPreferenceDialogUI}); its presenter does the work.
 */
public class AccountPreferenceUI extends BasePreferenceFragment implements AccountView.AccountPreferenceView {

    AccountManager accountManager;
    AccountPreferencePresenter accountPreferencePresenter;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the presenter exists by the time
        // onCreatePreferences and the tap handlers run.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // There is no XML resource: the screen is built by hand, so rootKey is not used.
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        AccountProfileAvatarPreference avatar = new AccountProfileAvatarPreference(requireContext());
        avatar.setKey(AccountProfilePreference.KEY_AVATAR);
        avatar.setTitle(R.string.account_settings_title_avatar);
        avatar.setIcon2ResId(R.drawable.avatar_default);
        screen.addPreference(avatar);
        AccountProfilePreference name = new AccountProfilePreference(requireContext());
        name.setKey(AccountProfilePreference.KEY_USER_NAME);
        name.setTitle(R.string.account_label_username);
        screen.addPreference(name);
        setPreferenceScreen(screen);
    }

    /**
     * Both rows are DialogPreferences, so a tap lands here: the avatar's "dialog" is the image
     * picker, the name's the edit dialog.
     */
    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        if (AccountProfilePreference.KEY_AVATAR.equals(preference.getKey())) {
            accountPreferencePresenter.selectImage(this);
            return;
        }
        if (AccountProfilePreference.KEY_USER_NAME.equals(preference.getKey())) {
            AccountEditTextPreferenceDialogUI dialog = AccountEditTextPreferenceDialogUI.newInstance(preference.getKey());
            // The dialog finds this fragment again through the target fragment; without it,
            // onUsernameEntered is never called.
            dialog.setTargetFragment(this, 0);
            dialog.show(getParentFragmentManager(), AccountEditTextPreferenceDialogUI.class.getName());
            return;
        }
        // Any other dialog preference gets the default handling.
        super.onDisplayPreferenceDialog(preference);
    }

    /**
     * The name typed in the dialog, sent when it is a valid user name.
     */
    void onUsernameEntered(String username) {
        // An invalid name is dropped silently; this method shows the user nothing.
        if (accountPreferencePresenter.isUsernameAvailable(username)) {
            accountPreferencePresenter.setUsername(username);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class handles the result first, then the presenter is handed every result,
        // whatever its request code.
        accountPreferencePresenter.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        accountPreferencePresenter.destroy();
    }
}
