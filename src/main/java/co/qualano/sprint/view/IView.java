/*
 * Contract for a screen that shows feedback to the user: toasts, snackbars at the bottom or the
 * top, and a loading dialog, each with a text overload and a string-resource overload. getActivity
 * may return null, so callers must check it before use.
 */
package co.qualano.sprint.view;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public interface IView {

    @Nullable
    Activity getActivity();

    void toast(CharSequence charSequence);

    void toast(@StringRes int res);

    void toastLong(CharSequence charSequence);

    void toastLong(@StringRes int res);

    void snack(CharSequence charSequence);

    void snack(@StringRes int res);

    void snack(CharSequence charSequence, boolean showAsCard);

    void snack(@StringRes int res, boolean showAsCard);

    void snackLong(CharSequence charSequence);

    void snackLong(@StringRes int res);

    void snackLong(CharSequence charSequence, boolean showAsCard);

    void snackLong(@StringRes int res, boolean showAsCard);

    void showLoadingDialog(CharSequence charSequence, boolean cancelable);

    void showLoadingDialog(@StringRes int res, boolean cancelable);

    void showLoadingDialog(CharSequence charSequence, boolean cancelable, DialogInterface.OnCancelListener onCancelListener);

    void showLoadingDialog(@StringRes int res, boolean cancelable, DialogInterface.OnCancelListener onCancelListener);

    void showLoadingDialog(CharSequence charSequence, DialogInterface.OnCancelListener onCancelListener);

    void showLoadingDialog(@StringRes int res, DialogInterface.OnCancelListener onCancelListener);

    void dismissLoadingDialog();

    void dismissLoadingDialogWithDoneAnimation();

    void snackTop(CharSequence charSequence);

    void snackTop(@StringRes int res);

    void snackTop(CharSequence text, @ColorRes int backgroundColor, @ColorRes int textColor);

    void snackTop(@StringRes int res, @ColorRes int backgroundColor, @ColorRes int textColor);

    void snackTopLong(CharSequence charSequence);

    void snackTopLong(@StringRes int res);

    void snackTopLong(CharSequence text, @ColorRes int backgroundColor, @ColorRes int textColor);

    void snackTopLong(@StringRes int res, @ColorRes int backgroundColor, @ColorRes int textColor);
}
