/*
 * Welcome screen that shows the logged-in user's email and, when the complete button is tapped,
 * forwards the intent it was started with to MainUI as the root of a fresh task.
 */
package co.qualano.sprint.ui.account;

import android.content.Intent;
import android.view.View;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityWelcomeBinding;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.ui.base.BaseDBActivity;
import co.qualano.sprint.ui.main.MainUI;

public class WelcomeActivity extends BaseDBActivity<ActivityWelcomeBinding> {

    @Override
    public void initView(ActivityWelcomeBinding dataBinding) {
        if (AccountManager.getInstance().isLogged()) {
            dataBinding.tvEmail.setText(AccountManager.getInstance().getUserProfile().getEmail());
        }
        dataBinding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reusing the incoming intent carries its extras over to MainUI, and NEW_TASK with
                // CLEAR_TASK drops every earlier activity from the stack.
                Intent intent = getIntent();
                intent.setClass(WelcomeActivity.this, MainUI.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onBackPressed() {
        // Going back is disabled on this screen.
    }
}
