/*
 * Shows the e-mail address passed in and, on submit, asks AccountViewModel to send the reset mail
 * for the trimmed text of that field. Two LiveData streams drive the screen. Tip messages become
 * snackbars, with the keyboard hidden first. Context actions show or hide a loading dialog or
 * finish the activity.
 */
package co.qualano.sprint.ui.account;

import androidx.lifecycle.ViewModelProvider;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityForgetPwdBinding;
import co.qualano.sprint.ui.base.BaseDBActivity;
import co.qualano.sprint.viewmodel.ContextAction;
import co.qualano.sprint.viewmodel.account.AccountViewModel;
import helper.ActivityHelper;

/**
 * A forgotten password: sends the password-reset mail to the address the sign-in screen passes
 * in {@link #PARAM_EMAIL}, and closes once the server has sent it.
 */
public class ForgetPwdActivity extends BaseDBActivity<ActivityForgetPwdBinding> {

    public static final String PARAM_EMAIL = "PARAM_EMAIL";

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView(ActivityForgetPwdBinding binding) {
        setupActionBar(true, false);
        setTitle(R.string.back);
        // The ViewModel is scoped to this activity, so it and its LiveData survive a rotation.
        AccountViewModel viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        // A missing extra leaves the field empty.
        binding.tvEmail.setText(getIntent().getStringExtra(PARAM_EMAIL));
        viewModel.getTipsMutableLiveData().observe(this, tipAction -> {
            if (tipAction != null) {
                ActivityHelper.hideKeyboard(binding.getRoot());
                snack(tipAction.getMsg(), tipAction.isSuccess());
            }
        });
        // The refresh action is ignored on this screen.
        viewModel.getActionLiveData().observe(this, contextAction ->
                ContextAction.handle(contextAction.getAction(), new ContextAction.ActionHandler() {
                    @Override
                    public void onFinish(String action) {
                        finish();
                    }

                    @Override
                    public void onShowLoading(String action) {
                        showLoadingDialog(R.string.dialog_loading, false);
                    }

                    @Override
                    public void onHideLoading(String action) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onReFresh(String action) {
                    }
                }));
        // The address is read from the field at tap time and trimmed, so leading or trailing
        // spaces never reach the view model.
        binding.tvSubmit.setOnClickListener(v ->
                viewModel.senResetPWDEmail(this, binding.tvEmail.getText().toString().trim()));
    }
}
