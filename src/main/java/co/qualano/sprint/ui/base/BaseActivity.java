/*
 * Gives every screen the same tool bar setup, feedback helpers, permission flow and link to the
 * app-wide message sender. Subclasses opt in to messages through registerMessageEvent and override
 * the hooks onHomeBack, onPermissionGranted and onPermissionDenied. A back press is offered to the
 * visible fragments before the activity. Every permission request uses request code 1, and
 * onRequestPermissionsResult sorts the grant array into the two hooks. The loading dialog and the
 * centred title view are the only state kept between calls, and onDestroy dismisses the dialog.
 */
package co.qualano.sprint.ui.base;

import static android.graphics.Color.WHITE;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.utils.ui.CircularProgressDialog;
import co.qualano.sprint.utils.ui.DialogUtil;
import co.qualano.sprint.view.IPermissionInspector;
import co.qualano.sprint.view.IView;
import co.qualano.sprint.widget.TopSnackBar;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import messaging.ActivityUiHost;

/**
 * Base activity of the screens: the tool bar of the layout ({@code R.id.toolbar}), the toasts,
 * snack bars and loading dialog its fragments forward to it ({@link IView}), the permission
 * requests (request code 1, like the fragments) and the app-wide messages.
 */
public class BaseActivity extends AppCompatActivity implements IView, IPermissionInspector, ActivityUiHost {

    /**
     * This activity, for the subclasses that hand it on as their context.
     */
    protected Context context = this;

    /**
     * The dialog now shown, or null. showLoadingDialog replaces it and the dismiss methods clear
     * it.
     */
    private CircularProgressDialog loadingDialog;
    /**
     * Set by setupActionBar when the title is centred, so onTitleChanged can copy later setTitle
     * calls into it.
     */
    private TextView centerTitleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy asks registerMessageEvent again, so a subclass must return the same value both
        // times or the registration is not undone.
        if (registerMessageEvent()) {
            App.get().getMessageSender().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (registerMessageEvent()) {
            App.get().getMessageSender().unregister(this);
        }
        // Dismissed before super.onDestroy, so a shown loading dialog does not outlive the
        // activity.
        dismissLoadingDialog();
        super.onDestroy();
    }

    /**
     * Subclasses return true to take {@link #onMessage} calls while they live.
     */
    protected boolean registerMessageEvent() {
        return false;
    }

    @Override
    public boolean onMessage(int what, int arg1, int arg2, Object obj, Bundle data) {
        return false;
    }

    public void sendMessage(@IdRes int message) {
        // Sends with zero arguments, no object and no delay.
        sendMessageDelayed(message, 0, 0, null, null, 0);
    }

    public void sendMessage(@IdRes int message, Object obj) {
        sendMessageDelayed(message, 0, 0, obj, null, 0);
    }

    /**
     * All the sendMessage overloads reach the App's message sender through this method.
     */
    public void sendMessageDelayed(@IdRes int message, int arg1, int arg2, Object obj, Bundle bundle, long delay) {
        App.get().getMessageSender().sendMessage(message, arg1, arg2, obj, bundle, delay);
    }

    /**
     * Uses the layout's {@code R.id.toolbar} as the action bar, with the title centred in its
     * {@code R.id.toolbar_title} when the layout has one.
     */
    public void setupActionBar(boolean showHomeAsUp) {
        setupActionBar(showHomeAsUp, true);
    }

    /**
     * @param showHomeAsUp shows the back arrow, which calls {@link #onHomeBack()}
     * @param centerTitle  shows the title in the tool bar's centred title view instead of the
     *                     action bar's own title
     */
    public void setupActionBar(boolean showHomeAsUp, boolean centerTitle) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // If the layout has no R.id.toolbar, any action bar the theme already gives is used. With
        // neither, the method returns and sets nothing.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        // With no tool bar, or a tool bar without R.id.toolbar_title, the view stays null and the
        // action bar's own title is shown. Asking for a centred title on such a layout changes
        // nothing.
        centerTitleView = centerTitle && toolbar != null ? toolbar.findViewById(R.id.toolbar_title) : null;
        actionBar.setDisplayShowTitleEnabled(centerTitleView == null);
        if (centerTitleView != null) {
            // The current title is copied in now; later changes arrive through onTitleChanged.
            centerTitleView.setText(getTitle());
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (centerTitleView != null) {
            centerTitleView.setText(title);
        }
    }

    /**
     * Called on the tool bar's back arrow.
     *
     * @return true when the subclass handled it; otherwise the back press goes on as usual
     */
    protected boolean onHomeBack() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The arrow is always consumed: either the subclass handled it, or it becomes an
            // ordinary back press.
            if (!onHomeBack()) {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The shown fragments are asked first; the first one that consumes the back press ends it.
     */
    @Override
    public void onBackPressed() {
        // Only fragments of this activity's own fragment manager are asked, in list order, and
        // hidden ones are skipped. Child fragments are not reached from here.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (!fragment.isVisible()) {
                continue;
            }
            if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
                return;
            }
            if (fragment instanceof BasePreferenceFragment && ((BasePreferenceFragment) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Nullable
    @Override
    public Activity getActivity() {
        // IView's getActivity; an activity returns itself.
        return this;
    }

    // ----- permissions -----

    @Override
    public boolean checkAndRequestPermissions(String[] permissions, @StringRes int messageResId) {
        // A resource id of 0 gives no message, and with no message the rationale dialog is
        // skipped.
        return checkAndRequestPermissions(permissions, messageResId > 0 ? getString(messageResId) : null);
    }

    @Override
    public boolean checkAndRequestPermissions(String[] permissions, @Nullable CharSequence message) {
        // Only what is still missing is requested: with A granted and B denied, only B is asked
        // for.
        String[] denied = checkPermissions(permissions);
        if (denied == null) {
            return true;
        }
        boolean shouldShowRationale = false;
        // One denied permission that needs a rationale is enough to show the dialog for all the
        // denied ones.
        for (String permission : denied) {
            shouldShowRationale |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        // The dialog shows only with a non-empty message; otherwise the system request goes out at
        // once.
        if (shouldShowRationale && !TextUtils.isEmpty(message)) {
            // The dialog is not cancelable, so the user must pick one of its two buttons.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_prompt)
                    .setMessage(message)
                    .setPositiveButton(R.string.confirm,
                            (d, which) -> ActivityCompat.requestPermissions(this, denied, 1))
                    .setNegativeButton(R.string.cancel, (d, which) -> {
                        // Declining ends the screen unless the subclass handles the refusal
                        // itself.
                        if (!onPermissionDenied(denied)) {
                            toast(R.string.toast_request_permission_failed);
                            finish();
                        }
                    })
                    .setCancelable(false)
                    .show();
            DialogUtil.adjustDialogGravityCenter(dialog);
        } else {
            ActivityCompat.requestPermissions(this, denied, 1);
        }
        // Returns false whenever anything is still missing. The outcome arrives later in
        // onRequestPermissionsResult, or never when the dialog is declined.
        return false;
    }

    @Override
    public boolean checkAndRequestPermissionsWithRationale(String[] permissions, PermissionRationaleCallback callback) {
        final String[] denied = checkPermissions(permissions);
        if (denied == null) {
            return true;
        }
        // Without a callback nothing is requested and the call just returns false. With one, the
        // request goes out only when the callback confirms.
        if (callback != null) {
            callback.onRequestRationale(new PermissionRationaleConfirmCallback() {
                @Override
                public void onRequestRationaleConfirmed() {
                    ActivityCompat.requestPermissions(BaseActivity.this, denied, 1);
                }

                @Override
                public String[] getCurrentRequiredPermissions() {
                    return denied;
                }
            });
        }
        return false;
    }

    /**
     * @return the permissions not granted yet, or null when all are granted (or none are asked)
     */
    @Nullable
    private String[] checkPermissions(String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return null;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // A permission counts as missing only when its check returns PERMISSION_DENIED.
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                denied.add(permission);
            }
        }
        return denied.isEmpty() ? null : denied.toArray(new String[0]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, is a cancellation and fires
        // neither hook.
        if (requestCode != 1 || grantResults.length == 0) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // permissions and grantResults are matched by index: for [A, B] with [GRANTED, DENIED],
        // only B reaches onPermissionDenied.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            onPermissionGranted();
        } else if (!onPermissionDenied(denied.toArray(new String[0]))) {
            toast(R.string.toast_request_permission_failed);
        }
    }

    protected void onPermissionGranted() {
    }

    /**
     * @return true when the subclass handled the refusal itself
     */
    protected boolean onPermissionDenied(String[] permissions) {
        return false;
    }

    // ----- IView -----

    @Override
    public void toast(CharSequence msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toast(@StringRes int res) {
        toast(getString(res));
    }

    @Override
    public void toastLong(CharSequence msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void toastLong(@StringRes int res) {
        toastLong(getString(res));
    }

    private View contentView() {
        // The activity's content root; the snack bars are placed under it.
        return findViewById(android.R.id.content);
    }

    private void snack(CharSequence msg, int duration, Boolean success) {
        // The text is always white. With success null the snack bar keeps its default background;
        // true gives it snack_succes and false gives it common_red.
        Snackbar snackbar = Snackbar.make(contentView(), msg, duration).setTextColor(WHITE);
        if (success != null) {
            snackbar.setActionTextColor(WHITE).getView().setBackgroundColor(
                    ContextCompat.getColor(this, success ? R.color.snack_succes : R.color.common_red));
        }
        snackbar.show();
    }

    @Override
    public void snack(CharSequence msg) {
        snack(msg, Snackbar.LENGTH_SHORT, null);
    }

    @Override
    public void snack(@StringRes int res) {
        snack(getString(res));
    }

    @Override
    public void snack(CharSequence msg, boolean success) {
        snack(msg, Snackbar.LENGTH_SHORT, success);
    }

    @Override
    public void snack(@StringRes int res, boolean success) {
        snack(getString(res), success);
    }

    @Override
    public void snackLong(CharSequence msg) {
        snack(msg, Snackbar.LENGTH_LONG, null);
    }

    @Override
    public void snackLong(@StringRes int res) {
        snackLong(getString(res));
    }

    @Override
    public void snackLong(CharSequence msg, boolean success) {
        snack(msg, Snackbar.LENGTH_LONG, success);
    }

    @Override
    public void snackLong(@StringRes int res, boolean success) {
        snackLong(getString(res), success);
    }

    @Override
    public void snackTop(CharSequence msg) {
        // Top snack bars use TopSnackBar's short and long lengths, not Snackbar's.
        TopSnackBar.Companion.makeText(contentView(), msg, TopSnackBar.Companion.getLENGTH_SHORT()).showWithAnimate();
    }

    @Override
    public void snackTop(@StringRes int res) {
        snackTop(getString(res));
    }

    @Override
    public void snackTop(CharSequence msg, @ColorRes int backgroundColor, @ColorRes int textColor) {
        TopSnackBar.Companion.makeText(contentView(), msg, TopSnackBar.Companion.getLENGTH_SHORT(),
                backgroundColor, textColor).showWithAnimate();
    }

    @Override
    public void snackTop(@StringRes int res, @ColorRes int backgroundColor, @ColorRes int textColor) {
        snackTop(getString(res), backgroundColor, textColor);
    }

    @Override
    public void snackTopLong(CharSequence msg) {
        TopSnackBar.Companion.makeText(contentView(), msg, TopSnackBar.Companion.getLENGTH_LONG()).showWithAnimate();
    }

    @Override
    public void snackTopLong(@StringRes int res) {
        snackTopLong(getString(res));
    }

    @Override
    public void snackTopLong(CharSequence msg, @ColorRes int backgroundColor, @ColorRes int textColor) {
        TopSnackBar.Companion.makeText(contentView(), msg, TopSnackBar.Companion.getLENGTH_LONG(),
                backgroundColor, textColor).showWithAnimate();
    }

    @Override
    public void snackTopLong(@StringRes int res, @ColorRes int backgroundColor, @ColorRes int textColor) {
        snackTopLong(getString(res), backgroundColor, textColor);
    }

    @Override
    public void showLoadingDialog(CharSequence msg, boolean cancelable) {
        showLoadingDialog(msg, cancelable, null);
    }

    @Override
    public void showLoadingDialog(@StringRes int res, boolean cancelable) {
        showLoadingDialog(getString(res), cancelable, null);
    }

    @Override
    public void showLoadingDialog(@StringRes int res, boolean cancelable, DialogInterface.OnCancelListener listener) {
        showLoadingDialog(getString(res), cancelable, listener);
    }

    @Override
    public void showLoadingDialog(CharSequence msg, DialogInterface.OnCancelListener listener) {
        // The overloads that take a cancel listener but no flag make the dialog cancelable.
        showLoadingDialog(msg, true, listener);
    }

    @Override
    public void showLoadingDialog(@StringRes int res, DialogInterface.OnCancelListener listener) {
        showLoadingDialog(getString(res), true, listener);
    }

    /**
     * One loading dialog at a time: a new call replaces the one shown.
     */
    @Override
    public void showLoadingDialog(CharSequence msg, boolean cancelable, DialogInterface.OnCancelListener listener) {
        // A call that arrives after the activity has started finishing, such as a late callback,
        // shows nothing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // For example, two calls in a row leave only the second dialog, because the first is
        // dismissed here.
        dismissLoadingDialog();
        loadingDialog = new CircularProgressDialog(this, cancelable, false, listener);
        loadingDialog.show(msg);
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void dismissLoadingDialogWithDoneAnimation() {
        if (loadingDialog != null) {
            loadingDialog.dismissWithDoneAnimation();
            // The field is cleared at once while the done animation plays, so a later show or
            // dismiss no longer touches this dialog.
            loadingDialog = null;
        }
    }
}
