/*
 * Takes a new password twice and sends it through ResetPasswordPresenter. The presenter reads the
 * e-mail, code and token from the extras that ResetPasswordRequestVerificationCodeUI set, and the
 * two passwords from the fields. The first field is marked in error when the presenter rejects its
 * format, and the second when it differs from the first. On success the screen just finishes.
 */
package co.qualano.sprint.ui.account;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityResetPasswordBinding;
import co.qualano.sprint.databinding.account.ResetPasswordActionHandler;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.presenter.account.ResetPasswordPresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity;
import co.qualano.sprint.view.account.AccountView;
import co.qualano.sprint.widget.AccountInputLayout;

/**
 * The second step of a forgotten password: the new password, sent with the checked verification
 * code that {@link ResetPasswordRequestVerificationCodeUI} passes on.
 */
public class ResetPasswordUI extends DaggerActivity implements AccountView.ResetPasswordView, ResetPasswordActionHandler {

    /**
     * Package-private keys shared with the previous step, which writes the extras under them.
     */
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_VERIFICATION_CODE = "verification_code";
    static final String EXTRA_VERIFICATION_TOKEN = "verification_token";

    ResetPasswordPresenter presenter;
    AccountManager accountManager;

    private ActivityResetPasswordBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        setupActionBar(true);
        binding.setActionHandler(this);
        binding.etAccountNewPassword1.setOnValidationListener(new AccountInputLayout.OnValidationListener() {
            @Override
            public void onTextChanged(CharSequence text) {
                binding.setPasswordAvailable(presenter.isPasswordAvailable(text));
            }

            @Override
            public void onValidation(CharSequence text) {
                binding.etAccountNewPassword1.setError(!presenter.isPasswordAvailable(text));
            }
        });
        binding.etAccountNewPassword2.setOnValidationListener(new AccountInputLayout.OnValidationListener() {
            @Override
            public void onTextChanged(CharSequence text) {
                // While typing, the second field is flagged by the same format check as the first;
                // whether the two match is tested only on leaving it.
                binding.setConfirmPasswordAvailable(presenter.isPasswordAvailable(text));
            }

            @Override
            public void onValidation(CharSequence text) {
                // If the first field holds abc123 and the second abc124, the second is marked in
                // error even though both pass the format check.
                binding.etAccountNewPassword2.setError(!getPassword().equals(getConfirmPassword()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void resetPassword() {
        presenter.resetPassword();
    }

    @Override
    public String getVerificationToken() {
        // Returns null when the activity was started without the extra.
        return getIntent().getStringExtra(EXTRA_VERIFICATION_TOKEN);
    }

    @Override
    public String getEmail() {
        return getIntent().getStringExtra(EXTRA_EMAIL);
    }

    @Override
    public String getVerificationCode() {
        return getIntent().getStringExtra(EXTRA_VERIFICATION_CODE);
    }

    @Override
    public String getPassword() {
        // Null text from an empty field becomes an empty string, so the equals check on leaving
        // the second field never gets null.
        return binding.etAccountNewPassword1.getText() != null ? binding.etAccountNewPassword1.getText().toString() : "";
    }

    @Override
    public String getConfirmPassword() {
        return binding.etAccountNewPassword2.getText() != null ? binding.etAccountNewPassword2.getText().toString() : "";
    }

    @Override
    public void onSuccess() {
        // Nothing is passed back; the previous step already finished, so this returns to whatever
        // screen was below it.
        finish();
    }
}
