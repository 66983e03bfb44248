/*
 * Runs the splash screen. It hides the system bars and shows the launcher layout. If MainUI is
 * already on the back stack, it hands the launch intent straight to the deep-link dispatcher;
 * otherwise it waits, then opens MainUI or IntroActivity depending on whether an account is logged
 * in.
 */
package co.qualano.sprint.ui.tool;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.dagger.account.AccountInjector;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.scheme.XossDeepLinkActivity;
import co.qualano.sprint.ui.account.IntroActivity;
import co.qualano.sprint.ui.base.BaseActivity;
import co.qualano.sprint.ui.main.MainUI;
import co.qualano.sprint.widget.ChoiceBottomSheetFragment;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 引导界面
 */
public class LauncherUI extends BaseActivity {
    /**
     * Package-private so LauncherUI_MembersInjector can assign it; it is read when the delayed
     * task in gotoHome runs.
     */
    AccountManager accountManager;


    /**
     * 进入首页或引导页
     */
    private void gotoHome(int delayTime) {
        //延迟进入下一页
        App.get().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isLogged = accountManager.isLogged();
                Intent intent = getIntent();
                // A launch from the home screen carries ACTION_MAIN and is replaced by an empty
                // intent. Any other intent, including one with a null action, is forwarded to the
                // next screen with its action, data and extras.
                if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_MAIN)) {
                    intent = new Intent();
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(LauncherUI.this, isLogged ? MainUI.class : IntroActivity.class);
                startActivity(intent);
                // Calling finish before overridePendingTransition lets the fade animations apply
                // to leaving the splash.
                finish();
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            }
        }, delayTime);
    }


    private ChoiceBottomSheetFragment choiceBottomSheetFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AccountInjector.inject(this);
        super.onCreate(savedInstanceState);

        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // 设置沉浸模式的行为
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());

        setContentView(R.layout.activity_layout_launcher);
        //判断当前页面不需要跳转到引导页面
        if (ActivityUtils.isActivityExistsInStack(MainUI.class)) {
            // When MainUI is already on the stack, the intent goes straight to the deep-link
            // dispatcher and the splash closes without delay.
            XossDeepLinkActivity.Companion.dispatch(this, getIntent());
            finish();
        } else {
            //延迟进入下一页
            App.get().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Combined with the outer 300 ms delay, the next screen starts about 600 ms
                    // after onCreate.
                    gotoHome(300);
                }
            }, 300);
        }
    }

}
