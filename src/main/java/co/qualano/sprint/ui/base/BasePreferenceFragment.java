/*
 * Base class for preference screens that passes user-facing feedback, messages and permission
 * handling on to other components. Loading dialogs and toasts go to the attached Context when it
 * implements IView. That host is captured in onAttach and dropped in onDetach, so these calls do
 * nothing while detached or when the host is not an IView. Snackbars are built here on the
 * fragment's own view, but only while that host reference and a view both exist. Messages are sent
 * and cancelled through the application-wide message sender. Subclasses that opt in through
 * registerMessageEvent are registered with it from onViewCreated until onDestroyView. The
 * permission flow links checkAndRequestPermissionsWithRationale to onRequestPermissionsResult
 * through request code 1.
 */
package co.qualano.sprint.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceFragmentCompat;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.view.IPermissionInspector;
import co.qualano.sprint.view.IView;
import co.qualano.sprint.widget.TopSnackBar;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import messaging.ActivityUiHost;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat implements IView, ActivityUiHost {

    /**
     * Host activity seen as an IView. It is null before onAttach, after onDetach, or when the host
     * does not implement IView, so every forwarding method below checks it first.
     */
    private IView delegate;

    /**
     * Cancels pending messages through the application-wide sender, matching on the message id
     * alone.
     */
    public void cancelMessage(@IdRes int msgId) {
        App.get().getMessageSender().removeMessages(msgId);
    }

    /**
     * Narrower cancel that matches the object attached when sending as well as the id.
     */
    public void cancelMessage(@IdRes int msgId, Object obj) {
        App.get().getMessageSender().removeMessagesWithObject(msgId, obj);
    }

    @Override
    public void dismissLoadingDialog() {
        if (delegate != null) {
            delegate.dismissLoadingDialog();
        }
    }

    @Override
    public void dismissLoadingDialogWithDoneAnimation() {
        if (delegate != null) {
            delegate.dismissLoadingDialogWithDoneAnimation();
        }
    }

    /**
     * Only a host that implements IView is captured. Otherwise delegate stays null, and loading
     * dialogs, toasts and snackbars all become no-ops.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IView) {
            this.delegate = ((IView) context);
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration follows the view lifecycle rather than the fragment lifecycle, so messages
        // arrive only while a view exists. onDestroyView undoes this behind the same check.
        if (registerMessageEvent()) App.get().getMessageSender().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must mirror the register call in onViewCreated. If registerMessageEvent returned a
        // different value here, the fragment would either stay registered or be unregistered
        // without ever having been registered.
        if (registerMessageEvent()) App.get().getMessageSender().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host reference after detach means later UI calls fall through silently
        // instead of reaching an activity the fragment no longer belongs to.
        this.delegate = null;
    }

    /**
     * The default ignores every message and returns false. Subclasses that enable
     * registerMessageEvent override this to react to what, arg1, arg2, obj and bundle.
     */
    @Override
    public boolean onMessage(int what, int arg1, int arg2, Object obj, Bundle bundle) {
        return false;
    }

    /**
     * check permissions and callback for requesting permissions from real activity
     *
     * @param permission     permissions
     * @param requestFromAct will request permission, callback when needRequestPermission
     * @return is all permission are granted
     */
    public boolean checkAndRequestPermissionsWithRationale(String[] permission, IPermissionInspector.PermissionRationaleCallback requestFromAct) {
        // A null or empty array skips all checks and returns true, the same answer as when
        // everything is granted.
        if (permission != null && permission.length > 0) {
            //check all permissions
            String[] requestPermission = checkPermissions(permission);
            // At least one permission is missing, so the method returns false whether or not a
            // rationale callback was given. Without a callback, nothing is requested at all.
            if (requestPermission != null) {
                //request callback;
                //wait activity call back for request promotion
                if (requestFromAct != null) {
                    // Captured for the anonymous callback, which may run later, once the rationale
                    // is confirmed.
                    final String[] finalRequestPermission = requestPermission;
                    requestFromAct.onRequestRationale(new IPermissionInspector.PermissionRationaleConfirmCallback() {
                        @Override
                        public String[] getCurrentRequiredPermissions() {
                            return finalRequestPermission;
                        }

                        // Only the missing subset is requested, with request code 1, the code that
                        // onRequestPermissionsResult filters on.
                        @Override
                        public void onRequestRationaleConfirmed() {
                            //real request permission
                            requestPermissions(finalRequestPermission, 1);
                        }
                    });
                }
                return false;
            }
        }
        return true;
    }

    /**
     * check if permission has been granted
     *
     * @param permissions check permissions
     * @return the permissions not granted yet, or null if all are granted
     */
    @Nullable
    private String[] checkPermissions(String[] permissions) {
        // Keeps the input order. For example, for [CAMERA, LOCATION] with only LOCATION denied, it
        // returns [LOCATION]. It relies on getContext(), which is only set while the fragment is
        // attached.
        List<String> permissionToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_DENIED) {
                permissionToRequest.add(permission);
            }
        }
        // Null rather than an empty array means everything is granted, and the caller tests for
        // exactly that.
        return permissionToRequest.isEmpty() ? null : permissionToRequest.toArray(new String[permissionToRequest.size()]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grant) {
        super.onRequestPermissionsResult(requestCode, permissions, grant);
        // Only results for the request made by the rationale flow are handled here; other request
        // codes reach super only.
        if (requestCode == 1) {
            List<String> requestPermFailed = new ArrayList<>();
            // grant and permissions are parallel arrays, so index i names the permission whose
            // result is grant[i].
            for (int i = 0; i < grant.length; i++)
                if (grant[i] == PackageManager.PERMISSION_DENIED)
                    requestPermFailed.add(permissions[i]);
            // One toast is shown however many permissions were denied. If the request was
            // interrupted, grant is empty and no toast appears.
            if (!requestPermFailed.isEmpty())
                toast(R.string.toast_request_permission_failed);
        }
    }

    /**
     * Subclasses return true to receive onMessage callbacks; the value is read at both view
     * creation and view destroy, so it should not change between the two.
     */
    protected boolean registerMessageEvent() {
        return false;
    }


    /**
     * Every sendMessage overload fills the unused fields with 0 or null and the delay with 0, then
     * goes through the six-argument sendMessageDelayed.
     */
    public void sendMessage(@IdRes int msgId) {
        this.sendMessageDelayed(msgId, 0, 0, null, null, 0L);
    }

    public void sendMessage(@IdRes int msgId, Object obj) {
        this.sendMessageDelayed(msgId, 0, 0, obj, null, 0L);
    }

    public void sendMessage(@IdRes int msgId, Bundle bundle) {
        this.sendMessageDelayed(msgId, 0, 0, null, bundle, 0L);
    }

    public void sendMessage(@IdRes int msgId, int arg1, int arg2) {
        this.sendMessageDelayed(msgId, arg1, arg2, null, null, 0L);
    }

    public void sendMessage(@IdRes int msgId, int arg1, int arg2, Object obj) {
        this.sendMessageDelayed(msgId, arg1, arg2, obj, null, 0L);
    }

    public void sendMessage(@IdRes int msgId, int arg1, int arg2, Bundle bundle) {
        this.sendMessageDelayed(msgId, arg1, arg2, null, bundle, 0L);
    }

    public void sendMessage(@IdRes int msgId, int arg1, int arg2, Object obj, Bundle bundle) {
        this.sendMessageDelayed(msgId, arg1, arg2, obj, bundle, 0L);
    }

    /**
     * Delayed overloads follow the same pattern, keeping the caller's delay and zeroing or nulling
     * whatever they do not take.
     */
    public void sendMessageDelayed(@IdRes int msgId, long delay) {
        this.sendMessageDelayed(msgId, 0, 0, null, null, delay);
    }

    public void sendMessageDelayed(@IdRes int msgId, Object obj, long delay) {
        this.sendMessageDelayed(msgId, 0, 0, obj, null, delay);
    }

    public void sendMessageDelayed(@IdRes int msgId, Bundle bundle, long delay) {
        this.sendMessageDelayed(msgId, 0, 0, null, bundle, delay);
    }

    public void sendMessageDelayed(@IdRes int msgId, int arg1, int arg2, long delay) {
        this.sendMessageDelayed(msgId, arg1, arg2, null, null, delay);
    }

    public void sendMessageDelayed(@IdRes int msgId, int arg1, int arg2, Object obj, long delay) {
        this.sendMessageDelayed(msgId, arg1, arg2, obj, null, delay);
    }

    public void sendMessageDelayed(@IdRes int msgId, int arg1, int arg2, Bundle bundle, long delay) {
        this.sendMessageDelayed(msgId, arg1, arg2, null, bundle, delay);
    }

    /**
     * The single point where this fragment's messages leave it. For example,
     * sendMessageDelayed(id, 500L) posts id with arg1 and arg2 set to 0, no obj or bundle, and a
     * delay of 500.
     */
    public void sendMessageDelayed(@IdRes int msgId, int arg1, int arg2, Object obj, Bundle bundle, long delay) {
        App.get().getMessageSender().sendMessage(msgId, arg1, arg2, obj, bundle, delay);
    }

    @Override
    public void showLoadingDialog(CharSequence msg, boolean isCancelable) {
        if (delegate != null) delegate.showLoadingDialog(msg, isCancelable);
    }

    @Override
    public void showLoadingDialog(CharSequence msg, DialogInterface.OnCancelListener listener) {
        if (delegate != null) delegate.showLoadingDialog(msg, listener);
    }

    @Override
    public void showLoadingDialog(CharSequence msg, boolean isCancelable, DialogInterface.OnCancelListener listener) {
        if (delegate != null) delegate.showLoadingDialog(msg, isCancelable, listener);
    }

    @Override
    public void showLoadingDialog(@StringRes int msgId, boolean isCancelable) {
        // Resolves the text with getString, which needs the fragment attached, then uses the
        // CharSequence form.
        this.showLoadingDialog(this.getString(msgId), isCancelable);
    }

    @Override
    public void showLoadingDialog(int msgId, boolean isCancelable, DialogInterface.OnCancelListener listener) {
        // Unlike the neighbouring int overloads, this one passes the resource id to the host
        // unresolved.
        if (delegate != null) delegate.showLoadingDialog(msgId, isCancelable, listener);
    }

    @Override
    public void showLoadingDialog(@StringRes int msgId, DialogInterface.OnCancelListener listener) {
        this.showLoadingDialog(this.getString(msgId), listener);
    }

    @Override
    public void snack(@StringRes int resId) {
        // Snackbars need both the host delegate and a live view; if either is missing, the call
        // does nothing.
        if (delegate != null && getView() != null) {
            Snackbar.make(getView(), resId, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void snack(@StringRes int resId, boolean success) {
        // Resolves the text and delegates to the coloured CharSequence form, which checks the same
        // two conditions again.
        if (delegate != null && getView() != null) {
            snack(getResources().getString(resId), success);
        }
    }

    @Override
    public void snack(CharSequence msg) {
        if (delegate != null && getView() != null) {
            Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void snack(CharSequence msg, boolean success) {
        if (delegate != null && getView() != null) {
            Snackbar snackBar = Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT)
                    .setActionTextColor(Color.WHITE);

            // success selects the success colour; false selects the red background. The action
            // text is white in both cases.
            snackBar.getView().setBackgroundColor(getResources().getColor(success ? R.color.snack_succes : R.color.common_red));
            snackBar.show();
        }
    }

    @Override
    public void snackLong(@StringRes int resId) {
        if (delegate != null && getView() != null) {
            Snackbar.make(getView(), resId, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void snackLong(@StringRes int resId, boolean success) {
        if (delegate != null && getView() != null) {
            snackLong(getResources().getString(resId), success);
        }
    }

    @Override
    public void snackLong(CharSequence msg) {
        if (delegate != null && getView() != null) {
            Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void snackLong(CharSequence msg, boolean success) {
        if (delegate != null && getView() != null) {
            Snackbar snackBar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG)
                    .setActionTextColor(Color.WHITE);
            snackBar.getView().setBackgroundColor(getResources().getColor(success ? R.color.snack_succes : R.color.common_red));
            snackBar.show();
        }
    }

    @Override
    public void snackTop(@StringRes int resId) {
        if (delegate != null && getView() != null) {
            // Top-anchored snackbar from TopSnackBar, shown with an animation. The colour
            // overloads pass background and text colour resource ids straight through.
            TopSnackBar.Companion.makeText(this.getView(), resId, TopSnackBar.Companion.getLENGTH_SHORT()).showWithAnimate();
        }
    }

    @Override
    public void snackTop(@StringRes int resId, @ColorRes int bgColorId, @ColorRes int txtColorId) {
        if (delegate != null && getView() != null) {
            TopSnackBar.Companion.makeText(this.getView(), resId, TopSnackBar.Companion.getLENGTH_SHORT(), bgColorId, txtColorId).showWithAnimate();
        }
    }

    @Override
    public void snackTop(CharSequence msg) {
        if (delegate != null && getView() != null) {
            TopSnackBar.Companion.makeText(this.getView(), msg, TopSnackBar.Companion.getLENGTH_SHORT()).showWithAnimate();
        }
    }

    @Override
    public void snackTop(CharSequence msg, @ColorRes int bgColorId, @ColorRes int txtColorId) {
        if (delegate != null && getView() != null) {
            TopSnackBar.Companion.makeText(this.getView(), msg, TopSnackBar.Companion.getLENGTH_SHORT(), bgColorId, txtColorId).showWithAnimate();
        }
    }

    /**
     * Same as snackTop but with TopSnackBar's long duration.
     */
    @Override
    public void snackTopLong(@StringRes int resId) {
        if (delegate != null && getView() != null) {
            TopSnackBar.Companion.makeText(this.getView(), resId, TopSnackBar.Companion.getLENGTH_LONG()).showWithAnimate();
        }
    }

    @Override
    public void snackTopLong(@StringRes int resId, @ColorRes int bgColorId, @ColorRes int txtColorId) {
        if (delegate != null && getView() != null) {
            TopSnackBar.Companion.makeText(this.getView(), resId, TopSnackBar.Companion.getLENGTH_LONG(), bgColorId, txtColorId).showWithAnimate();
        }
    }

    @Override
    public void snackTopLong(CharSequence msg) {
        if (delegate != null && getView() != null) {
            TopSnackBar.Companion.makeText(this.getView(), msg, TopSnackBar.Companion.getLENGTH_LONG()).showWithAnimate();
        }
    }

    @Override
    public void snackTopLong(CharSequence msg, @ColorRes int bgColorId, @ColorRes int txtColorId) {
        if (delegate != null && getView() != null) {
            TopSnackBar.Companion.makeText(this.getView(), msg, TopSnackBar.Companion.getLENGTH_LONG(), bgColorId, txtColorId).showWithAnimate();
        }
    }

    @Override
    public void toast(@StringRes int msgId) {
        // Text is resolved here, so an unattached fragment fails at getString before the delegate
        // check is reached.
        this.toast(this.getString(msgId));
    }

    @Override
    public void toast(CharSequence msg) {
        // Toasts depend only on the delegate and not on a view, so they still work between
        // onDestroyView and onDetach.
        if (delegate != null) delegate.toast(msg);
    }

    @Override
    public void toastLong(@StringRes int msgId) {
        this.toastLong(this.getString(msgId));
    }

    @Override
    public void toastLong(CharSequence msg) {
        if (delegate != null) delegate.toastLong(msg);
    }
}
