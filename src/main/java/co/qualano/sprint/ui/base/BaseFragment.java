package co.qualano.sprint.ui.base;

import static android.graphics.Color.WHITE;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.utils.ui.DialogUtil;
import co.qualano.sprint.view.IPermissionInspector;
import co.qualano.sprint.view.IView;
import co.qualano.sprint.widget.TopSnackBar;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import messaging.ActivityUiHost;

/**
 * Base fragment that forwards UI calls to the attached host when it is an {@link IView}.
 */
public abstract class BaseFragment extends Fragment implements
    IView, IPermissionInspector, ActivityUiHost {

    private IView delegate;

    public BaseFragment() {
        super();
    }

    public BaseFragment(@LayoutRes int layout) {
        super(layout);
    }

    /**
     * Cancel pending messages with the given {@code messageId}.
     *
     * @param messageId message id
     */
    public void cancelMessage(@IdRes int messageId) {
        App.get().getMessageSender().removeMessages(messageId);
    }

    /**
     * Cancel pending messages with the given {@code messageId} and object.
     *
     * @param messageId message id
     * @param obj       message object to be pulled.
     */
    public void cancelMessage(@IdRes int messageId, Object obj) {
        App.get().getMessageSender().removeMessagesWithObject(messageId, obj);
    }

    /**
     * Check if using {@link ContextCompat#checkSelfPermission(Context, String)}
     * to check
     *
     * @param permissions requesting permissions
     * @param message     request rationale message
     * @return {@code true} all permissions granted
     */
    @Override
    public boolean checkAndRequestPermissions(String[] permissions, @Nullable CharSequence message) {
        if (null != permissions && permissions.length > 0) {
            String[] newPermissions = checkPermissions(permissions);
            if (null != newPermissions) {
                boolean shouldShowRationale = false;
                for (String permission : newPermissions) {
                    shouldShowRationale |= shouldShowRequestPermissionRationale(permission);
                }
                // A rationale is shown if any one missing permission asks for it, not all of them.
                if (shouldShowRationale && !TextUtils.isEmpty(message)) {
                    AlertDialog dialog = new AlertDialog.Builder(getContext())
                            .setTitle(R.string.dialog_prompt)
                            .setMessage(message)
                            .setPositiveButton(R.string.confirm,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Request code 1 is the only code
                                            // onRequestPermissionsResult handles, so any other
                                            // code would bypass onPermissionGranted and
                                            // onPermissionDenied.
                                            requestPermissions(newPermissions, 1);
                                        }
                                    })
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // onPermissionDenied returning false means the
                                            // subclass did not handle the refusal; the default
                                            // then toasts and finishes the host activity, so a
                                            // screen that can work without these permissions must
                                            // override it and return true.
                                            if(!BaseFragment.this.onPermissionDenied(newPermissions)) {
                                                toast(R.string.toast_request_permission_failed);
                                                if (getActivity() != null) {
                                                    getActivity().finish();
                                                }
                                            }
                                        }
                                    })
                            .setCancelable(false)
                            .show();
                    DialogUtil.adjustDialogGravityCenter(dialog);
                } else {
                    // Without a rationale to show, or with a null or empty message, the system
                    // request goes out directly.
                    requestPermissions(newPermissions, 1);
                }
                // False only means a request was started; the outcome arrives later through
                // onRequestPermissionsResult.
                return false;
            }
        }
        // A null or empty array counts as all granted and nothing is requested.
        return true;
    }

    @Override
    public boolean checkAndRequestPermissions(String[] permissions, @StringRes int messageId) {
        // A resource id of zero or below is treated as "no message", which skips the rationale
        // dialog.
        return checkAndRequestPermissions(permissions, messageId > 0 ? getString(messageId) : null);
    }

    @SuppressWarnings("rawtypes")
    @Nullable
    private String[] checkPermissions(String[] permissions) {
        // Collects only permissions currently denied, so already granted ones are never requested
        // again.
        List result = new ArrayList();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission)
                    == PackageManager.PERMISSION_DENIED) {
                result.add(permission);
            }
        }
        // Null rather than an empty array signals that every permission is already granted;
        // callers test for null.
        if (result.isEmpty()) {
            return null;
        } else {
            return (String[]) result.toArray(new String[result.size()]);
        }
    }

    /**
     * Check if using {@link ContextCompat#checkSelfPermission(Context, String)}
     * to check
     *
     * @param permissions requesting permissions
     * @param callback    On permissions rationale request required.
     * @return {@code true} all permissions granted
     */
    @Override
    public boolean checkAndRequestPermissionsWithRationale(String[] permissions,
                                                           final PermissionRationaleCallback callback) {
        if (null != permissions && permissions.length > 0) {
            final String[] newPermissions = checkPermissions(permissions);
            if (null != newPermissions) {
                // With a null callback nothing is requested at all, yet the method still returns
                // false.
                if (null != callback) {
                    callback.onRequestRationale(new PermissionRationaleConfirmCallback() {

                        @Override
                        public String[] getCurrentRequiredPermissions() {
                            // Returns the denied subset computed at check time, not the full list
                            // passed in.
                            return newPermissions;
                        }

                        @Override
                        public void onRequestRationaleConfirmed() {
                            // The request runs only when the callback confirms; if it never does,
                            // no result arrives and neither hook fires.
                            requestPermissions(newPermissions, 1);
                        }
                    });
                }
                return false;
            }
        }
        return true;
    }

    protected void onPermissionGranted() {
    }

    /**
     * Return true when the subclass has handled the denial itself; false lets the base show a
     * failure toast.
     */
    protected boolean onPermissionDenied(String[] permissions) {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Message registration is tied to attach, not to the view, so a fragment whose view is
        // torn down keeps receiving messages until onDetach.
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // registerMessageEvent must return the same value at attach and detach, or the fragment is
        // registered without ever being unregistered, or the reverse.
        if (registerMessageEvent()) {
            App.get().getMessageSender().register(this);
        }
        // Only a host that implements IView becomes the delegate; under any other host every
        // toast, snack and loading dialog call is silently dropped.
        if (context instanceof IView) {
            delegate = (IView) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (registerMessageEvent()) {
            App.get().getMessageSender().unregister(this);
        }
        // Clearing the delegate keeps UI calls made after detach from reaching a host that is
        // gone.
        delegate = null;
    }

    /**
     * Subclasses return true to receive onMessage callbacks from the app message sender while
     * attached.
     */
    protected boolean registerMessageEvent() {
        return false;
    }

    /**
     * Send a message through the app message sender.
     *
     * @param obj    Object object.
     * @param bundle Bundle object.
     * @param delay  delay to send message.
     */
    public void sendMessageDelayed(@IdRes int message, int arg1, int arg2, Object obj,
                                   Bundle bundle, long delay) {
        // All send overloads end here; null obj and bundle and a delay of zero are the defaults
        // passed by the shorter forms.
        App.get().getMessageSender().sendMessage(message, arg1, arg2, obj, bundle, delay);
    }

    /**
     * Send a message through the app message sender.
     *
     * @param arg1  arg1 are integers
     * @param arg2  arg2 are integers
     * @param delay delay to send message.
     */
    public void sendMessageDelayed(@IdRes int message, int arg1, int arg2, long delay) {
        sendMessageDelayed(message, arg1, arg2, null, null, delay);
    }

    /**
     * Send a message through the app message sender.
     * arg1 and arg2 default value is 0.
     */
    public void sendMessage(@IdRes int message) {
        sendMessageDelayed(message, 0, 0, null, null, 0);
    }

    /**
     * Send a message through the app message sender.
     * arg1 and arg2 default value is 0.
     *
     * @param delay delay to send message.
     */
    public void sendMessageDelayed(@IdRes int message, long delay) {
        sendMessageDelayed(message, 0, 0, null, null, delay);
    }

    /**
     * Send a message through the app message sender.
     * arg2 default value is 0.
     */
    public void sendMessage(@IdRes int message, int arg1) {
        sendMessageDelayed(message, arg1, 0, null, null, 0);
    }

    /**
     * Send a message through the app message sender.
     */
    public void sendMessage(@IdRes int message, int arg1, int arg2) {
        sendMessageDelayed(message, arg1, arg2, null, null, 0);
    }

    /**
     * Send a message through the app message sender.
     * arg1 and arg2 default value is 0.
     */
    public void sendMessage(@IdRes int message, @NonNull Bundle bundle) {
        sendMessageDelayed(message, 0, 0, null, bundle, 0);
    }

    /**
     * Send a message through the app message sender.
     * arg1 and arg2 default value is 0.
     */
    public void sendMessage(@IdRes int message, Object obj) {
        sendMessageDelayed(message, 0, 0, obj, null, 0);
    }

    /**
     * Send a message through the app message sender.
     * arg1 and arg2 default value is 0.
     */
    public void sendMessageDelayed(@IdRes int message, @NonNull Bundle bundle, long delay) {
        sendMessageDelayed(message, 0, 0, null, bundle, delay);
    }

    /**
     * Send a message through the app message sender.
     * arg1 and arg2 default value is 0.
     */
    public void sendMessageDelayed(@IdRes int message, Object obj, long delay) {
        sendMessageDelayed(message, 0, 0, obj, null, delay);
    }

    /**
     * Send a message through the app message sender.
     *
     * @param arg1  argument 1
     * @param arg2  argument 2
     * @param obj   object
     * @param delay delay to send message.
     */
    public void sendMessageDelayed(@IdRes int message, int arg1, int arg2, Object obj, long delay) {
        sendMessageDelayed(message, arg1, arg2, obj, null, delay);
    }

    /**
     * Send a message through the app message sender.
     */
    public void sendMessageDelayed(@IdRes int message, int arg1, int arg2, Bundle bundle, long delay) {
        sendMessageDelayed(message, arg1, arg2, null, bundle, delay);
    }

    /**
     * Send a message through the app message sender.
     */
    public void sendMessage(@IdRes int message, int arg1, int arg2, Object obj, Bundle bundle) {
        sendMessageDelayed(message, arg1, arg2, obj, bundle, 0);
    }

    /**
     * Send a message through the app message sender.
     */
    public void sendMessage(@IdRes int message, int arg1, int arg2, Bundle bundle) {
        sendMessageDelayed(message, arg1, arg2, null, bundle, 0);
    }

    /**
     * Send a message through the app message sender.
     */
    public void sendMessage(@IdRes int message, int arg1, int arg2, Object obj) {
        sendMessageDelayed(message, arg1, arg2, obj, null, 0);
    }

    /**
     * Returns false by default, meaning the message was not consumed; subclasses override to
     * handle their ids.
     */
    @Override
    public boolean onMessage(int what, int arg1, int arg2, Object obj, Bundle data) {
        return false;
    }

    /**
     * Returns false when the fragment does not consume the back press, so the host goes on with
     * its default handling.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, matching the code used by the checkAndRequest methods.
        switch (requestCode) {
            case 1: {
                List<String> deniedPermissions = new ArrayList<>();
                // Walks grantResults by index and reads the permission at the same index, relying
                // on both arrays being parallel.
                for (int index = 0; index < grantResults.length; index++) {
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        deniedPermissions.add(permissions[index]);
                    }
                }
                // An empty result array, as when the request is interrupted, is a cancellation and
                // fires neither hook.
                if (!deniedPermissions.isEmpty()) {
                    if (!onPermissionDenied(deniedPermissions
                        .toArray(new String[deniedPermissions.size()]))) {
                        // Unlike the rationale dialog path, a denial here only toasts and never
                        // finishes the activity.
                        toast(R.string.toast_request_permission_failed);
                    }
                } else if (grantResults.length > 0) {
                    onPermissionGranted();
                }
            }
            break;
        }
    }

    @Override
    public void toastLong(CharSequence msg) {
        if (null != delegate) {
            delegate.toastLong(msg);
        }
    }

    @Override
    public void toastLong(@StringRes int msgId) {
        // getString needs an attached context, so calling this with a resource id after detach
        // throws instead of being ignored.
        toastLong(getString(msgId));
    }

    @Override
    public void toast(CharSequence msg) {
        if (null != delegate) {
            delegate.toast(msg);
        }
    }

    @Override
    public void toast(@StringRes int msgId) {
        toast(getString(msgId));
    }

    /**
     * Show a short top snack bar.
     *
     * @param msg text message to be shown.
     */
    @Override
    public void snackTop(CharSequence msg) {
        // The delegate check stands for "attached"; the view check is needed because the snack bar
        // anchors to the fragment's view.
        if (null != delegate && getView() != null) {
            TopSnackBar.Companion.makeText(getView(), msg, TopSnackBar.Companion.getLENGTH_SHORT())
                    .showWithAnimate();
        }
    }

    /**
     * Show a short top snack bar.
     *
     * @param msgRes text message resource id to be shown.
     */
    @Override
    public void snackTop(@StringRes int msgRes) {
        if (null != delegate && getView() != null) {
            TopSnackBar.Companion
                    .makeText(getView(), msgRes, TopSnackBar.Companion.getLENGTH_SHORT())
                    .showWithAnimate();
        }
    }

    /**
     * Show a short top snack bar with the given colors.
     *
     * @param msgRes     text message resource id to be shown.
     * @param bgColorRes background color res
     * @param txColorRes text color res
     */
    @Override
    public void snackTop(@StringRes int msgRes, @ColorRes int bgColorRes, @ColorRes int txColorRes) {
        if (null != delegate && getView() != null) {
            TopSnackBar.Companion
                    .makeText(getView(), msgRes, TopSnackBar.Companion.getLENGTH_SHORT(),
                            bgColorRes, txColorRes).showWithAnimate();
        }
    }

    /**
     * Show a short top snack bar with the given colors.
     *
     * @param msg        text message to be shown.
     * @param bgColorRes background color res
     * @param txColorRes text color res
     */
    @Override
    public void snackTop(CharSequence msg, @ColorRes int bgColorRes, @ColorRes int txColorRes) {
        if (null != delegate && getView() != null) {
            TopSnackBar.Companion
                    .makeText(getView(), msg, TopSnackBar.Companion.getLENGTH_SHORT(), bgColorRes,
                            txColorRes).showWithAnimate();
        }
    }

    /**
     * Show a long top snack bar.
     *
     * @param msgRes text message resource id to be shown.
     */
    @Override
    public void snackTopLong(@StringRes int msgRes) {
        if (null != delegate && getView() != null) {
            TopSnackBar.Companion
                    .makeText(getView(), msgRes, TopSnackBar.Companion.getLENGTH_LONG())
                    .showWithAnimate();
        }
    }

    /**
     * Show a long top snack bar.
     *
     * @param msg text message to be shown.
     */
    @Override
    public void snackTopLong(CharSequence msg) {
        if (null != delegate && getView() != null) {
            TopSnackBar.Companion.makeText(getView(), msg, TopSnackBar.Companion.getLENGTH_LONG())
                    .showWithAnimate();
        }
    }

    /**
     * Show a long top snack bar with the given colors.
     *
     * @param msgRes     text message resource id to be shown.
     * @param bgColorRes background color res
     * @param txColorRes text color res
     */
    @Override
    public void snackTopLong(@StringRes int msgRes, @ColorRes int bgColorRes,
                             @ColorRes int txColorRes) {
        if (null != delegate && getView() != null) {
            TopSnackBar.Companion
                    .makeText(getView(), msgRes, TopSnackBar.Companion.getLENGTH_LONG(),
                            bgColorRes, txColorRes).showWithAnimate();
        }
    }

    /**
     * Show a long top snack bar with the given colors.
     *
     * @param msg        text message to be shown.
     * @param bgColorRes background color res
     * @param txColorRes text color res
     */
    @Override
    public void snackTopLong(CharSequence msg, @ColorRes int bgColorRes, @ColorRes int txColorRes) {
        if (null != delegate && getView() != null) {
            TopSnackBar.Companion
                    .makeText(getView(), msg, TopSnackBar.Companion.getLENGTH_LONG(), bgColorRes,
                            txColorRes).showWithAnimate();
        }
    }

    /**
     * Show a short snack bar with white text.
     *
     * @param msg text message to be shown.
     */
    @Override
    public void snack(CharSequence msg) {
        if (null != delegate && getView() != null) {
            Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT).setTextColor(WHITE).show();
        }
    }

    /**
     * Show a short snack bar with white text on a success or red background.
     *
     * @param msg text message to be shown.
     */
    @Override
    public void snack(CharSequence msg, boolean success) {
        if (null != delegate && getView() != null) {
            Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT)
                    .setAnimationMode(
                            BaseTransientBottomBar.ANIMATION_MODE_SLIDE).setTextColor(WHITE)
                    .setActionTextColor(WHITE);
            // The background is set on the snack bar's own view after building, so it replaces the
            // default theme color.
            snackbar.getView()
                    .setBackgroundColor(getResources().getColor(success ? R.color.snack_succes :
                            R.color.common_red));
            snackbar.show();
        }
    }

    /**
     * Show a short snack bar with white text on a success or red background.
     *
     * @param msgRes text message resource id to be shown.
     */
    @Override
    public void snack(@StringRes int msgRes, boolean success) {
        if (null != delegate && getView() != null) {
            // The guard is repeated here so getResources is never reached while detached.
            snack(getResources().getString(msgRes), success);
        }
    }

    /**
     * Show a long snack bar with white text.
     *
     * @param msg text message to be shown.
     */
    @Override
    public void snackLong(CharSequence msg) {
        if (null != delegate && getView() != null) {
            Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG).setAnimationMode(
                    BaseTransientBottomBar.ANIMATION_MODE_SLIDE).setTextColor(WHITE).show();
        }
    }

    /**
     * Show a long snack bar with white text on a success or red background.
     *
     * @param msg text message to be shown.
     */
    @Override
    public void snackLong(CharSequence msg, boolean success) {
        if (null != delegate && getView() != null) {
            Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG)
                    .setAnimationMode(
                            BaseTransientBottomBar.ANIMATION_MODE_SLIDE).setTextColor(WHITE)
                    .setActionTextColor(WHITE);
            snackbar.getView()
                    .setBackgroundColor(getResources().getColor(success ? R.color.snack_succes :
                            R.color.common_red));
            snackbar.show();
        }
    }

    /**
     * Show a long snack bar with white text on a success or red background.
     *
     * @param msgRes text message resource id to be shown.
     */
    @Override
    public void snackLong(@StringRes int msgRes, boolean success) {
        if (null != delegate && getView() != null) {
            snackLong(getResources().getString(msgRes), success);
        }
    }

    @Override
    public void snack(@StringRes int msgId) {
        if (null != delegate && getView() != null) {
            // This form uses the slide animation, whereas snack with plain text keeps the default
            // animation.
            Snackbar.make(getView(), msgId, Snackbar.LENGTH_SHORT).setAnimationMode(
                    BaseTransientBottomBar.ANIMATION_MODE_SLIDE).setTextColor(WHITE).show();
        }
    }

    @Override
    public void snackLong(@StringRes int msgId) {
        if (null != delegate && getView() != null) {
            Snackbar.make(getView(), msgId, Snackbar.LENGTH_LONG).setAnimationMode(
                    BaseTransientBottomBar.ANIMATION_MODE_SLIDE).setTextColor(WHITE).show();
        }
    }

    @Override
    public void showLoadingDialog(CharSequence msg, boolean cancelable,
                                  DialogInterface.OnCancelListener onCancelListener) {
        if (null != delegate) {
            delegate.showLoadingDialog(msg, cancelable, onCancelListener);
        }
    }

    @Override
    public void showLoadingDialog(CharSequence msg,
                                  DialogInterface.OnCancelListener onCancelListener) {
        if (null != delegate) {
            delegate.showLoadingDialog(msg, onCancelListener);
        }
    }

    @Override
    public void showLoadingDialog(CharSequence msg, boolean cancelable) {
        if (null != delegate) {
            delegate.showLoadingDialog(msg, cancelable);
        }
    }

    @Override
    public void showLoadingDialog(@StringRes int msgRes,
                                  DialogInterface.OnCancelListener onCancelListener) {
        if (null != delegate) {
            // The resource is resolved here, but the overload with cancelable and a listener
            // passes the raw id on to the delegate.
            delegate.showLoadingDialog(getString(msgRes), onCancelListener);
        }
    }

    @Override
    public void showLoadingDialog(@StringRes int msgRes, boolean cancelable,
                                  DialogInterface.OnCancelListener onCancelListener) {
        if (null != delegate) {
            // The id is passed through unresolved, so the delegate resolves it against its own
            // resources.
            delegate.showLoadingDialog(msgRes, cancelable, onCancelListener);
        }
    }

    @Override
    public void showLoadingDialog(@StringRes int msgRes, boolean cancelable) {
        if (null != delegate) {
            delegate.showLoadingDialog(getString(msgRes), cancelable);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (null != delegate) {
            delegate.dismissLoadingDialog();
        }
    }

    @Override
    public void dismissLoadingDialogWithDoneAnimation() {
        if (null != delegate) {
            delegate.dismissLoadingDialogWithDoneAnimation();
        }
    }

}
