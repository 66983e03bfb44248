/*
 * Older sign-in screen built on LoginPresenter and the AccountView.LoginView contract: the
 * presenter reads credentials through getEmail and getPassword and calls onLogged on success.
 * initViews wires the binding's action handler and the validation listeners of both input fields,
 * then prefills the last used email from the injected AccountManager. The injected fields are
 * assigned by LoginUI_MembersInjector and must be set before onCreate reaches initViews and before
 * onDestroy releases the presenter.
 */
package co.qualano.sprint.ui.account;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityLoginBinding;
import co.qualano.sprint.databinding.account.LoginActionHandler;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.presenter.account.LoginPresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity;
import co.qualano.sprint.ui.main.MainUI;
import co.qualano.sprint.utils.CheckVersionUtil;
import co.qualano.sprint.view.account.AccountView;
import co.qualano.sprint.widget.AccountInputLayout;
import co.qualano.sprint.widget.ListenerKeyboardLayout;

@Deprecated
public class LoginUI extends DaggerActivity
    implements ListenerKeyboardLayout.OnKeyboardStateChangeListener, AccountView.LoginView {

    /**
     * Package-private so LoginUI_MembersInjector, in the same package, can assign accountManager
     * and loginPresenter directly.
     */
    AccountManager accountManager;
    LoginPresenter loginPresenter;
    CheckVersionUtil checkVersionUtil;


    private co.qualano.sprint.databinding.ActivityLoginBinding activityLoginBinding;

    @Override
    public void keyboardStateChange(final boolean isShowing) {
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginPresenter.destroy();
    }

    private void initViews() {
        activityLoginBinding.setKeyboardListener(this);
        // Routes the three taps: login delegates to the presenter, sign-up opens IntroActivity and
        // forgot-password opens ResetPasswordRequestVerificationCodeUI, each with a fresh intent.
        activityLoginBinding.setActionHandler(new LoginActionHandler() {

            @Override
            public void onLogin(final int countryCode) {
                loginPresenter.login(1);
            }

            @Override
            public void onSignup() {
                final Intent intent = new Intent(getActivity(), IntroActivity.class);
                startActivity(intent);
            }

            @Override
            public void onForgetPassword() {
                final Intent intent = new Intent(getActivity(), ResetPasswordRequestVerificationCodeUI.class);
                startActivity(intent);
            }
        });

        activityLoginBinding.etAccountEmail.setOnValidationListener(new AccountInputLayout.OnValidationListener() {

            // Every edit recomputes the availability flag from the presenter, while onValidation
            // marks the field in error when the same check fails.
            @Override
            public void onTextChanged(final CharSequence text) {
                final boolean avaliable = loginPresenter.isEmailAvailable(text);
                activityLoginBinding.setEmailIsAvailable(avaliable);
            }

            @Override
            public void onValidation(final CharSequence text) {
                activityLoginBinding.etAccountEmail
                    .setError(!loginPresenter.isEmailAvailable(text));
            }
        });

        activityLoginBinding.etAccountPassword.setOnValidationListener(new AccountInputLayout.OnValidationListener() {

            // Only the availability flag is updated for the password; its onValidation is empty,
            // so this field never shows an error.
            @Override
            public void onTextChanged(final CharSequence text) {
                activityLoginBinding.setPasswordIsAvailable(loginPresenter.isPasswordAvailable(text));
            }

            @Override
            public void onValidation(final CharSequence text) {
            }
        });

        final String lastEmail = accountManager.getLastEmail();
        activityLoginBinding.setEmail(lastEmail);
    }

    @Override
    public String getEmail() {
        // Returns an empty string instead of null when the field has no text, so the presenter
        // always receives a String.
        return activityLoginBinding.etAccountEmail.getText() != null ?
            activityLoginBinding.etAccountEmail.getText().toString() : "";
    }

    @Override
    public String getPassword() {
        return activityLoginBinding.etAccountPassword.getText() != null ?
            activityLoginBinding.etAccountPassword.getText().toString() : "";
    }

    @Override
    public void onLogged() {
        // NEW_TASK with CLEAR_TASK drops this screen from the back stack; the profile is then
        // initialised through the AccountManager singleton, not the injected field.
        final Intent intent = new Intent(this, MainUI.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        AccountManager.getInstance().initProfile(getApplicationContext());
    }
}
