/*
 * Extends AlertDialog.Builder so that show() restyles the dialog once it is on screen. The
 * negative button gets grey text and a 16dp right margin, the positive button gets blue text, and
 * the window takes the width and height stored by size(). Call size() before show(), because
 * show() reads the two fields only once.
 */
package co.qualano.sprint.utils.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.qualano.sprint.utils.DensityUtil;

public class AlertDialogBuilder extends AlertDialog.Builder {
    /**
     * Window sizes are in pixels. -1, like any value of 0 or less, leaves that dimension at the
     * dialog's default.
     */
    private int width = -1;
    private int height = -1;

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    //修改 messageBox 的button 字体颜色
    public static void setButtonColor(AlertDialog dialog) {
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) negativeButton.getLayoutParams();
            params.setMargins(0, 0, DensityUtil.dp2px(16), 0);
            negativeButton.setTextColor(Color.parseColor("#ff808080"));
        }
        TextView positiveButton = (TextView) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setTextColor(Color.parseColor("#ff007ac2"));
        }
    }

    private void setSize(AlertDialog alertDialog) {
        if (width > 0 || height > 0) {
            Window alertWindow = alertDialog.getWindow();
            if (alertWindow != null) {
                WindowManager.LayoutParams lp = alertWindow.getAttributes();
                if (height > 0) {
                    lp.height = height;
                }
                if (width > 0) {
                    lp.width = width;
                }
                alertWindow.setAttributes(lp);
            }
        }
    }

    @Override
    public AlertDialog show() {
        // The buttons are looked up only after super.show(), because the dialog's views exist only
        // from then on. Before that getButton gives null and both null checks would skip the
        // styling.
        AlertDialog dialog = super.show();
        setButtonColor(dialog);
        setSize(dialog);
        return dialog;
    }

    /**
     * For example, size(800, 0) sets only the window width, to 800 px, and keeps the default
     * height. MATCH_PARENT and WRAP_CONTENT are negative, so they cannot be applied through this
     * method.
     */
    public AlertDialogBuilder size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
