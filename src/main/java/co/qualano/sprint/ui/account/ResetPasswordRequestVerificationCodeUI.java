/*
 * Asks for an e-mail address, filled with the last one the AccountManager holds, and a
 * verification code. Buttons reach RequestVerificationCodePresenter through the action handler,
 * with the type value passed on as given. The presenter reads the fields through getEmail and
 * getVerificationCode, drives the countdown on the request button, and reports its check through
 * onCheckResult. On success, the e-mail, the code and the presenter's verification token go to
 * ResetPasswordUI and this screen closes.
 */
package co.qualano.sprint.ui.account;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityResetPasswordRequestVerificationCodeBinding;
import co.qualano.sprint.databinding.account.RequestVerificationCodeActionHandler;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.presenter.account.RequestVerificationCodePresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity;
import co.qualano.sprint.view.account.AccountView;
import co.qualano.sprint.widget.AccountInputLayout;

/**
 * The first step of a forgotten password: a verification code sent to the e-mail address and
 * checked; then {@link ResetPasswordUI} sets the new password.
 */
public class ResetPasswordRequestVerificationCodeUI extends DaggerActivity
        implements AccountView.RequestVerificationCodeView, RequestVerificationCodeActionHandler {

    RequestVerificationCodePresenter presenter;
    AccountManager accountManager;

    private ActivityResetPasswordRequestVerificationCodeBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password_request_verification_code);
        setupActionBar(true);
        binding.setActionHandler(this);
        // The request button starts enabled, before any countdown.
        binding.setVerifyEnabled(true);
        binding.etAccountEmail.setOnValidationListener(new AccountInputLayout.OnValidationListener() {
            @Override
            public void onTextChanged(CharSequence text) {
                binding.setEmailIsAvailable(presenter.isEmailAvailable(text));
            }

            @Override
            public void onValidation(CharSequence text) {
                binding.etAccountEmail.setError(!presenter.isEmailAvailable(text));
            }
        });
        binding.etAccountIdentify.setOnValidationListener(new AccountInputLayout.OnValidationListener() {
            @Override
            public void onTextChanged(CharSequence text) {
                // The code field only sets a flag while typing; leaving it shows no error.
                binding.setVerificationCodeAvailable(presenter.isIdentifyAvailable(text));
            }

            @Override
            public void onValidation(CharSequence text) {
            }
        });
        // The flag is set by hand below, so the button state is right for the prefilled address
        // even if no text change fires for it.
        String email = accountManager.getLastEmail();
        binding.setEmail(email);
        binding.setEmailIsAvailable(presenter.isEmailAvailable(email));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void requestVerificationCode(int type) {
        presenter.requestVerificationCode(type);
    }

    @Override
    public void checkVerificationCode(int type) {
        presenter.checkVerificationCode(type);
    }

    @Override
    public void allowRequestVerificationCode() {
        binding.setVerifyText(getString(R.string.account_label_verification_code));
        binding.setVerifyEnabled(true);
    }

    @Override
    public void disallowRequestVerificationCode() {
        binding.setVerifyEnabled(false);
    }

    @Override
    public void onTick(int countDownSeconds) {
        // Only the label changes; unlike RegistryUI, no separate countdown value goes into the
        // binding.
        binding.setVerifyText(countDownSeconds + "s");
    }

    @Override
    public String getEmail() {
        // Null text becomes an empty string, so the presenter never gets null.
        return binding.etAccountEmail.getText() != null ? binding.etAccountEmail.getText().toString() : "";
    }

    @Override
    public String getVerificationCode() {
        return binding.etAccountIdentify.getText() != null ? binding.etAccountIdentify.getText().toString() : "";
    }

    @Override
    public void onCheckResult(boolean result) {
        // A failed check leaves the user here with a toast, keeping both fields for another try.
        if (!result) {
            toast(R.string.account_toast_verification_code_check_fail);
            return;
        }
        Intent intent = new Intent(this, ResetPasswordUI.class);
        intent.putExtra(ResetPasswordUI.EXTRA_EMAIL, getEmail());
        intent.putExtra(ResetPasswordUI.EXTRA_VERIFICATION_CODE, getVerificationCode());
        intent.putExtra(ResetPasswordUI.EXTRA_VERIFICATION_TOKEN, presenter.getVerificationToken());
        startActivity(intent);
        // finish removes this step, so Back from ResetPasswordUI skips the code screen.
        finish();
    }
}
