/*
 * Drives the password-change form between its views and UpdatePasswordPresenter. Field listeners
 * feed the binding's flags. Leaving the current password asks the presenter to check it, and the
 * answer comes back in onCheckResult. Typing in either new field works out again whether the first
 * is acceptable and whether both match. The presenter reads the three fields through the getters.
 * setupPassword, reached through the binding's action handler, starts the update, and its success
 * inflates the stub.
 */
package co.qualano.sprint.ui.account;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.BR;
import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityUpdatePasswordBinding;
import co.qualano.sprint.databinding.account.ChangePasswordAction;
import co.qualano.sprint.presenter.account.UpdatePasswordPresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity;
import co.qualano.sprint.view.account.AccountView;
import co.qualano.sprint.widget.AccountInputLayout;

/**
 * Changes the signed-in user's password: the current one is checked with the server once its
 * field is left, then the new one (typed twice) is set; the success view then replaces the form.
 */
public class UpdatePasswordUI extends DaggerActivity implements AccountView.UpdatePasswordView, ChangePasswordAction {

    /**
     * Package-visible so UpdatePasswordUI_MembersInjector can set it; the listeners and onDestroy
     * depend on it being set.
     */
    UpdatePasswordPresenter presenter;

    private ActivityUpdatePasswordBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_password);
        setupActionBar(true);
        binding.setActionHandler(this);
        binding.etAccountPassword.setOnValidationListener(new AccountInputLayout.OnValidationListener() {
            @Override
            public void onTextChanged(CharSequence text) {
            }

            @Override
            public void onValidation(CharSequence text) {
                presenter.checkPassword();
            }
        });
        // One listener serves both new-password fields, so a change in either updates both flags.
        // Availability is always judged on the first field alone.
        AccountInputLayout.OnValidationListener newPasswordListener = new AccountInputLayout.OnValidationListener() {
            @Override
            public void onTextChanged(CharSequence text) {
                binding.setNewAvailable(presenter.isPasswordAvailable(getNewPassword1()));
                binding.setNewEqualsToConfirm(getNewPassword1().equals(getNewPassword2()));
            }

            @Override
            public void onValidation(CharSequence text) {
                // Leaving either field marks the confirm field, never the first, when the two
                // differ. For example, "abc123" against "abc12" sets the error, and equal texts
                // clear it.
                binding.etAccountNewPassword2.setError(!getNewPassword1().equals(getNewPassword2()));
            }
        };
        binding.etAccountNewPassword1.setOnValidationListener(newPasswordListener);
        binding.etAccountNewPassword2.setOnValidationListener(newPasswordListener);
        // Once inflated, the success layout gets this activity as its action handler, so its
        // buttons reach the same ChangePasswordAction.
        binding.viewStub.setOnInflateListener((stub, inflated) -> {
            ViewDataBinding success = DataBindingUtil.bind(inflated);
            if (success != null) {
                success.setVariable(BR.actionHandler, this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    private static String text(AccountInputLayout input) {
        // A null text gives "", so the getters never return null and the equals checks above
        // cannot throw.
        return input.getText() != null ? input.getText().toString() : "";
    }

    @Override
    public String getOldPassword() {
        return text(binding.etAccountPassword);
    }

    @Override
    public String getNewPassword1() {
        return text(binding.etAccountNewPassword1);
    }

    @Override
    public String getNewPassword2() {
        return text(binding.etAccountNewPassword2);
    }

    @Override
    public void onCheckResult(boolean result) {
        binding.setOldAvailable(result);
        binding.etAccountPassword.setError(!result);
    }

    @Override
    public void onUpdateSuccess() {
        // The stub inflates only once. After that the binding holds no ViewStub, so a repeated
        // success call does nothing.
        if (!binding.viewStub.isInflated() && binding.viewStub.getViewStub() != null) {
            binding.viewStub.getViewStub().inflate();
        }
    }

    @Override
    public void setupPassword() {
        presenter.updatePassword();
    }
}
