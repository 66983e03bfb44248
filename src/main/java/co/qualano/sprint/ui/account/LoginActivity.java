/*
 * Runs the email-and-password sign-in screen: it binds the login layout, validates both fields as
 * the user types, and enables submit only when isEveryThingCorrect passes. Submitting hands the
 * trimmed credentials to AccountViewModel, whose LiveData streams drive snackbar tips, the loading
 * dialog and, once AccountManager reports a logged-in user, the move to MainUI. The view model can
 * also supply a server list; choosing an entry redirects API hosts through HostOverrideInterceptor
 * and stores the address and region in SharedManager.
 */
package co.qualano.sprint.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsEvents;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityLoginNewBinding;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.net.ApiClientConfigs;
import co.qualano.sprint.net.model.ServerBean;
import co.qualano.sprint.storage.SharedManager;
import co.qualano.sprint.ui.base.BaseActivity;
import co.qualano.sprint.ui.main.MainUI;
import co.qualano.sprint.utils.event.FirebaseEventUtils;
import co.qualano.sprint.view.account.ServerArrayAdapter;
import co.qualano.sprint.viewmodel.ContextAction;
import co.qualano.sprint.viewmodel.TipAction;
import co.qualano.sprint.viewmodel.account.AccountViewModel;

import helper.ActivityHelper;

import app.net.HostOverrideInterceptor;

import java.util.List;
import java.util.regex.Pattern;

import app.ble.AppStorageHelper;

public class LoginActivity extends BaseActivity {

    private ActivityLoginNewBinding binding;
    public static final String REGEX_EMAIL = "^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$";

    /**
     * Recomputes the submit state from the current errors and text; the text watchers call it so
     * the state follows every edit.
     */
    private void check() {
        binding.setSubmitEnable(isEveryThingCorrect());
    }

    public boolean isStringMatchEmail(String email) {
        return Pattern.matches(REGEX_EMAIL, email.trim());
    }

    private void initSubscribe(final AccountViewModel viewModule, final ActivityLoginNewBinding binding) {
        // Starts disabled; the setText below fires the email watcher, whose check keeps submit
        // disabled while the password is still empty.
        binding.setSubmitEnable(false);
        binding.tvEmail.setText(AccountManager.getInstance().getLastEmail());
        binding.tvEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Runs before afterTextChanged has updated the error, so the result here can be
                // stale; the second check below settles the final state.
                check();
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Clears any earlier error whenever the field is non-empty, including a format
                // error from the focus listener, and sets the empty-field message otherwise.
                binding.tilEmail.setError(binding.tvEmail.getText().toString().isEmpty() ?
                        getString(R.string.email_cannot_empty) : null);
                check();
            }
        });
        // Runs on both focus gain and loss; it only adds the format error and never clears it, so
        // the next edit is what resets it.
        binding.tvEmail.setOnFocusChangeListener((v, hasFocus) -> {
            if (!binding.tvEmail.getText().toString().isEmpty()) {
                if (!isStringMatchEmail(binding.tvEmail.getText().toString())) {
                    binding.tilEmail.setError(getString(R.string.incorrect_email_add));
                }
            }
        });
        binding.tvPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                binding.tilPassword.setError(binding.tvPassWord.getText().toString().equals("") ?
                        getString(R.string.password_cannot_empty) : null);
                check();
            }

        });
        binding.tvPassWord.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Posts the scroll 300 ms later on the app handler instead of scrolling at once;
                // losing focus does nothing.
                if (hasFocus) App.get().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.scrollView.smoothScrollTo(0, binding.scrollView.getMeasuredHeight());
                    }
                }, 300);
            }
        });

        binding.tvForgetPWD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Refuses to open the reset screen while the email is empty or carries any error,
                // replacing that error with the reset prompt.
                if (binding.tilEmail.getError() != null || binding.tvEmail.getText().length() <= 0) {
                    binding.tilEmail.setError(getString(R.string.enter_to_reset));
                    return;
                }
                // Reuses the launching intent, so any extras it already holds travel to
                // ForgetPwdActivity along with the email.
                final Intent intent = getIntent();
                intent.setClass(LoginActivity.this, ForgetPwdActivity.class);
                intent.putExtra(ForgetPwdActivity.PARAM_EMAIL, binding.tvEmail.getText().toString());
                startActivity(intent);
            }
        });

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                FirebaseEventUtils.Companion.getInstance().send(
                        AnalyticsEvents.LOGIN_SUBMIT);
                viewModule.login(LoginActivity.this,
                        binding.tvEmail.getText().toString().trim(),
                        binding.tvPassWord.getText().toString().trim());
            }
        });

        viewModule.getTipsMutableLiveData().observe(this, new Observer<TipAction>() {

            @Override
            public void onChanged(@Nullable final TipAction tipAction) {
                // Null values are skipped; for a tip the keyboard is hidden before the snackbar
                // shows its message and success flag.
                if (tipAction != null) {
                    ActivityHelper.hideKeyboard(binding.getRoot());
                    snack(tipAction.getMsg(), tipAction.isSuccess());
                }
            }
        });

        viewModule.getActionLiveData().observe(this, new Observer<ContextAction>() {

            @Override
            public void onChanged(@Nullable final ContextAction contextAction) {
                if (contextAction == null) {
                    return;
                }
                // Dispatches the action string to one callback: show and hide drive the loading
                // dialog, refresh does nothing here.
                ContextAction.handle(contextAction.getAction(), new ContextAction.ActionHandler() {

                    @Override
                    public void onShowLoading(final String action) {
                        showLoadingDialog(R.string.dialog_loading, false);
                    }

                    @Override
                    public void onHideLoading(final String action) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFinish(final String action) {
                        // Navigation happens only when AccountManager reports a logged-in user; a
                        // finished action without a session leaves this screen open.
                        if (AccountManager.getInstance().isLogged()) {
                            // After 1000 ms the launching intent is redirected to MainUI with
                            // NEW_TASK and CLEAR_TASK, which removes this activity from the back
                            // stack; the device manager and profile are initialised only after the
                            // start request.
                            App.get().getHandler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    final Intent intent = getIntent();
                                    intent.setClass(LoginActivity.this, MainUI.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    AppStorageHelper.getDeviceManager().init(getApplication());
                                    AccountManager.getInstance().initProfile(getApplicationContext());
                                }
                            }, 1000L);
                        }
                    }

                    @Override
                    public void onReFresh(final String action) {
                    }
                });
            }
        });

        viewModule.servers.observe(this, serverBeans -> {
            // A null list sets showServers to false and returns without wiring the spinner; any
            // non-null list, even an empty one, sets it to true.
            binding.setShowServers(serverBeans != null);
            if (serverBeans == null) return;
            // Each selection routes API hosts to the chosen entry; a spinner with items reports
            // its first item as selected once laid out, so the first server takes effect without a
            // tap.
            binding.serverSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Route API requests to the selected server
                    HostOverrideInterceptor.setOverrideHost(serverBeans.get(position).getAddress());
                    HostOverrideInterceptor.setHostPattern("backend.example");
                    SharedManager.getInstance()
                            .setLocalHost(serverBeans.get(position).getAddress());
                    SharedManager.getInstance()
                            .setLocalHostRegion(serverBeans.get(position).getRegion());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // With no selection the override falls back to
                    // ApiClientConfigs.PRODUCT_BASE_HOST with the same host pattern; SharedManager
                    // keeps whatever an earlier selection stored.
                    HostOverrideInterceptor.setOverrideHost(ApiClientConfigs.PRODUCT_BASE_HOST);
                    HostOverrideInterceptor.setHostPattern("backend.example");
                }
            });
            binding.serverSpinner.setAdapter(new ServerArrayAdapter(context, serverBeans));
        });

        // Requested after every observer is registered, so the server list and any tips or actions
        // it causes reach this screen.
        viewModule.requestGlobalServers();

        FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.LOGIN_VIEW);
    }

    private void initView(final ActivityLoginNewBinding binding) {
        // Shows a back action bar only when another activity sits beneath this one in the task.
        if (!isTaskRoot()) {
            setupActionBar(true, false);
            setTitle(R.string.back);
        }
        final AccountViewModel viewModule = new ViewModelProvider(this).get(AccountViewModel.class);
        initSubscribe(viewModule, binding);
    }

    public boolean isEveryThingCorrect() {
        return binding.tilEmail.getError() == null &&
                binding.tilPassword.getError() == null &&
                !binding.tvEmail.getText().toString().isEmpty() &&
                !binding.tvPassWord.getText().toString().isEmpty();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the field before initView because check and isEveryThingCorrect read binding
        // through this field rather than the parameter.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_new);
        initView(binding);
    }
}
