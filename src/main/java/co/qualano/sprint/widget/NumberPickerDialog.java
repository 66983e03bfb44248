/*
 * Keeps the settings in fields and builds a new dialog with fresh wheels on every show, so
 * settings changed between calls apply to the next one. Picks are not written back to the fields,
 * so a new show starts again at the set index or default. The confirm button passes the pick to
 * the listener, and the dismiss listener fires after any close, confirmed or not, so
 * onDialogDismiss follows every onNumberPick.
 */
package co.qualano.sprint.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import co.qualano.sprint.R;

/**
 * A dialog that picks a number on a wheel between {@link #setMiniNumber} and {@link #setMaxNumber},
 * or, once {@link #setLeftDisplayTimeZoneValue} is given, an entry of two labelled wheels (the
 * hours and minutes of a time zone): it is then picked as the float "leftIndex.rightIndex".
 */
public class NumberPickerDialog {

    public interface NumberPickListener {
        void onNumberPick(float number);

        void onDialogDismiss();
    }

    private final Context context;
    private float maxNumber = 100;
    private float miniNumber = 0;
    private float defaultValue = 0;
    private String[] leftValues;
    private int leftIndex;
    private String[] rightValues;
    private int rightIndex;
    private NumberPickListener numberPickListener;

    public NumberPickerDialog(Context context) {
        this.context = context;
    }

    public void setMaxNumber(float maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setMiniNumber(float miniNumber) {
        this.miniNumber = miniNumber;
    }

    public void setDefaultValue(float defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setLeftDisplayTimeZoneValue(String[] values, int index) {
        this.leftValues = values;
        this.leftIndex = index;
    }

    public void setRightDisplayTimeZoneValue(String[] values, int index) {
        this.rightValues = values;
        this.rightIndex = index;
    }

    public NumberPickerDialog setNumberPickListener(NumberPickListener numberPickListener) {
        this.numberPickListener = numberPickListener;
        return this;
    }

    /**
     * Builds a wheel that shows labels and whose value is the label's index, from 0 to the last
     * index.
     */
    private static NumberPicker wheel(Context context, String[] values, int index) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, values.length - 1));
        picker.setDisplayedValues(values);
        // An index out of range is clamped: -1 selects the first label, and 99 with 24 labels
        // selects the last.
        picker.setValue(Math.min(Math.max(index, 0), Math.max(0, values.length - 1)));
        return picker;
    }

    public void show() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        final NumberPicker left;
        final NumberPicker right;
        // Labels take precedence: the right wheel is shown only beside a left one, and the number
        // range is then ignored.
        if (leftValues != null) {
            left = wheel(context, leftValues, leftIndex);
            right = rightValues != null ? wheel(context, rightValues, rightIndex) : null;
        } else {
            // The float bounds are truncated: a minimum of 5.7 becomes 5, and a maximum below the
            // minimum is raised to it, leaving a single value.
            int min = (int) miniNumber;
            int max = Math.max(min, (int) maxNumber);
            left = new NumberPicker(context);
            left.setMinValue(min);
            left.setMaxValue(max);
            // The default is clamped into the range: 150 with 0 to 100 selects 100.
            left.setValue(Math.min(Math.max((int) defaultValue, min), max));
            right = null;
        }
        // Only this wheel stops wrapping from its last value back to its first; the right wheel
        // keeps the picker's own setting.
        left.setWrapSelectorWheel(false);
        content.addView(left);
        if (right != null) {
            content.addView(right);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(R.string.confirm, (d, which) -> {
                    if (numberPickListener == null) {
                        return;
                    }
                    if (leftValues != null) {
                        // Left index 8 and right index 45 make "8.45", picked as 8.45; with no
                        // right wheel the fraction is 0, so 8 gives 8.0.
                        numberPickListener.onNumberPick(Float.parseFloat(left.getValue() + "."
                                + (right == null ? 0 : right.getValue())));
                    } else {
                        numberPickListener.onNumberPick(left.getValue());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(d -> {
            if (numberPickListener != null) {
                numberPickListener.onDialogDismiss();
            }
        });
        dialog.show();
    }
}
