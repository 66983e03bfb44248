/*
 * Screen that shows which address a verification email goes to and lets the user request it again.
 * initView gets an AccountViewModel from a ViewModelProvider scoped to this activity and hands it
 * to initSubscribe. initSubscribe sets up the action bar and observes the view model's tip and
 * action streams. It then fills in the email and, when a user id is known, sends one verification
 * email at once and wires the resend link to send another.
 */
package co.qualano.sprint.ui.account;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import helper.ActivityHelper;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityVerifyEmailBinding;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.ui.base.BaseDBActivity;
import co.qualano.sprint.viewmodel.ContextAction;
import co.qualano.sprint.viewmodel.TipAction;
import co.qualano.sprint.viewmodel.account.AccountViewModel;

public class VerifyEmailActivity extends BaseDBActivity<ActivityVerifyEmailBinding> {

    public static String PARAM_EMAIL = "PARAM_EMAIL";

    @Override
    public void initView(ActivityVerifyEmailBinding dataBinding) {
        // A provider scoped to the activity returns the same view model instance for this activity
        // across configuration changes.
        AccountViewModel accountViewModel = new ViewModelProvider(VerifyEmailActivity.this).get(AccountViewModel.class);
        initSubscribe(accountViewModel, dataBinding);
    }

    private void initSubscribe(AccountViewModel viewModel, ActivityVerifyEmailBinding binding) {
        setupActionBar(true, false);
        setTitle(R.string.back);
        viewModel.getTipsMutableLiveData().observe(VerifyEmailActivity.this, new Observer<TipAction>() {
            @Override
            public void onChanged(@Nullable TipAction tipAction) {
                if (tipAction != null) {
                    // The keyboard is closed before the tip's message and success flag are shown
                    // as a snackbar.
                    ActivityHelper.hideKeyboard(binding.getRoot());
                    snack(tipAction.getMsg(), tipAction.isSuccess());
                }
            }
        });
        viewModel.getActionLiveData().observe(VerifyEmailActivity.this, new Observer<ContextAction>() {
            @Override
            public void onChanged(@Nullable ContextAction contextAction) {
                // Only the loading callbacks act on this screen; finish and refresh actions are
                // received but ignored.
                ContextAction.handle(contextAction.getAction(), new ContextAction.ActionHandler() {
                    @Override
                    public void onFinish(String modelId) {

                    }

                    @Override
                    public void onReFresh(String modelId) {
                    }

                    @Override
                    public void onShowLoading(String modelId) {
                        showLoadingDialog(R.string.dialog_loading, false);
                    }

                    @Override
                    public void onHideLoading(String modelId) {
                        dismissLoadingDialog();
                    }
                });
            }
        });
        // The intent extra wins when it is non-empty; otherwise the logged-in profile's email is
        // used, and if neither exists the text view is given null.
        String email = getIntent().getStringExtra(PARAM_EMAIL);
        if (email == null || email.isEmpty()) {
            if (AccountManager.getInstance().isLogged()) {
                email = AccountManager.getInstance().getUserProfile().getEmail();
            }
        }
        binding.tvEmail.setText(email);

        // Without a user id nothing is sent and the resend link gets no listener, so tapping it
        // does nothing.
        if (AccountManager.getInstance().getUserId() != null) {
            binding.tvResend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.sendVerifyEmail(context, AccountManager.getInstance().getUserId());
                }
            });
            // A verification email is requested as soon as the screen is set up, not only when the
            // link is tapped.
            viewModel.sendVerifyEmail(context, AccountManager.getInstance().getUserId());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_email;
    }

}
