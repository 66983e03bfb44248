/*
 * Sign-up form with four AccountInputLayout fields. As each field changes, a presenter check sets
 * a binding flag that the layout reads, and leaving a field marks it in error when its check
 * fails. Buttons reach this class through RegistryActionHandler, which forwards code requests and
 * sign-up to RegistryPresenter. The presenter reads the fields back through the getters and calls
 * back with the countdown, name availability and success.
 */
package co.qualano.sprint.ui.account;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityRegistryBinding;
import co.qualano.sprint.databinding.account.RegistryActionHandler;
import co.qualano.sprint.presenter.account.RegistryPresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity;
import co.qualano.sprint.view.account.AccountView;
import co.qualano.sprint.widget.AccountInputLayout;

/**
 * Sign-up with an e-mail verification code, a user name and a password; its presenter is
 * injected by RegistryUI_MembersInjector.
 */
public class RegistryUI extends DaggerActivity implements AccountView.RegistryView, RegistryActionHandler {

    RegistryPresenter registryPresenter;

    private ActivityRegistryBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registry);
        setupActionBar(true);
        binding.setActionHandler(this);
        allowRequestVerificationCode();
        binding.etAccountUsername.setOnValidationListener(new AccountInputLayout.OnValidationListener() {
            @Override
            public void onTextChanged(CharSequence text) {
                // This is a local check only; the server's answer arrives later through
                // onUsernameAvailability.
                binding.setUsernameIsAvailable(registryPresenter.isUsernameAvailable(text));
            }

            @Override
            public void onValidation(CharSequence text) {
                // The name is checked with the server once the field is left.
                registryPresenter.checkUsername();
            }
        });
        // Unlike the user name, the e-mail is checked only locally, both while typing and on
        // leaving the field.
        binding.etAccountEmail.setOnValidationListener(new AccountInputLayout.OnValidationListener() {
            @Override
            public void onTextChanged(CharSequence text) {
                binding.setEmailIsAvailable(registryPresenter.isEmailAvailable(text));
            }

            @Override
            public void onValidation(CharSequence text) {
                binding.etAccountEmail.setError(!registryPresenter.isEmailAvailable(text));
            }
        });
        binding.etAccountIdentify.setOnValidationListener(new AccountInputLayout.OnValidationListener() {
            @Override
            public void onTextChanged(CharSequence text) {
                // The code field shows no error on leaving; its flag only follows the local check
                // while typing.
                binding.setVerificationCodeIsAvailable(registryPresenter.isIdentifyAvailable(text));
            }

            @Override
            public void onValidation(CharSequence text) {
            }
        });
        binding.etAccountPassword.setOnValidationListener(new AccountInputLayout.OnValidationListener() {
            @Override
            public void onTextChanged(CharSequence text) {
                binding.setPasswordIsAvailable(registryPresenter.isPasswordAvailable(text));
            }

            @Override
            public void onValidation(CharSequence text) {
                binding.etAccountPassword.setError(!registryPresenter.isPasswordAvailable(text));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registryPresenter.destroy();
    }

    private static String text(AccountInputLayout input) {
        // An empty field may give null text; this turns it into an empty string so the presenter
        // never gets null.
        return input.getText() != null ? input.getText().toString() : "";
    }

    @Override
    public void requestVerificationCode(int netWorkState) {
        // The network state from the layout is not passed on.
        registryPresenter.requestVerificationCode();
    }

    @Override
    public void checkVerificationCode(int netWorkState) {
    }

    @Override
    public void register() {
        registryPresenter.register();
    }

    @Override
    public void allowRequestVerificationCode() {
        // Re-enables the button and restores its label, replacing the countdown text that onTick
        // wrote.
        binding.setVerifyText(getString(R.string.account_label_verification_code));
        binding.setVerifyEnabled(true);
    }

    @Override
    public void disallowRequestVerificationCode() {
        binding.setVerifyEnabled(false);
    }

    @Override
    public void onTick(int countDownSeconds) {
        binding.setCountdown(countDownSeconds);
        // With 42 seconds left, the button reads 42s until allowRequestVerificationCode puts the
        // label back.
        binding.setVerifyText(countDownSeconds + "s");
    }

    @Override
    public String getUsername() {
        return text(binding.etAccountUsername);
    }

    @Override
    public String getEmail() {
        return text(binding.etAccountEmail);
    }

    @Override
    public String getPassword() {
        return text(binding.etAccountPassword);
    }

    @Override
    public String getVerificationCode() {
        return text(binding.etAccountIdentify);
    }

    @Override
    public void onUsernameAvailability(boolean availability) {
        binding.setUsernameIsAvailable(availability);
        // Sets the flag and the error together, so the server's verdict replaces whatever the
        // local check showed.
        binding.etAccountUsername.setError(!availability);
    }

    @Override
    public void onRegistered() {
        // The verify screen opens over the welcome screen, which goes on to MainUI.
        Intent intent = new Intent(this, WelcomeActivity.class);
        // CLEAR_TASK with NEW_TASK empties the whole task, so Back from the welcome screen cannot
        // return to sign-up or the intro.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // startActivities puts the last intent on top. The e-mail is read before finish, while the
        // field still holds it.
        startActivities(new Intent[]{intent, new Intent(this, VerifyEmailActivity.class).putExtra(VerifyEmailActivity.PARAM_EMAIL, getEmail())});
        finish();
    }
}
