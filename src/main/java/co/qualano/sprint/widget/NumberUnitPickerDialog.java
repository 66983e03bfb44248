/*
 * Builds a new AlertDialog on every show() call from whatever the setters have stored, with one
 * NumberPicker wheel or two, and hands the picked values back through NumberPickListener. Call the
 * setters first, then show(). Call setRightDefaultValue after setDefaultValue, because
 * setDefaultValue clears it. The left wheel's positions are indexes into a label array, not
 * values. So show() converts a value to an index with min and the "off" offset when it presets the
 * wheel, and converts back the same way when it reports.
 */
package co.qualano.sprint.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.qualano.sprint.R;

/**
 * A dialog that picks a number between {@link #setMiniNumber} and {@link #setMaxNumber} on a wheel,
 * with its unit beside it, and optionally a second wheel of {@code 0..rightRange-1} on the right
 * (inches of a height in feet, the decimal digit of a weight). See {@link #setUpUnitwithRange}.
 */
public class NumberUnitPickerDialog {

    public interface NumberPickListener {
        /**
         * @param number the value of the left wheel (0 for "off", see setUpUnitwithRange)
         * @param right  the value of the right wheel, 0 when there is none
         */
        void onNumberPick(float number, float right);

        /**
         * Runs on every dismissal, including cancel. On confirm it comes after onNumberPick,
         * because the positive button's handler runs before the dialog closes.
         */
        void onDialogDismiss();
    }

    private final Context context;
    private float maxNumber = 100;
    private float miniNumber = 0;
    private float defaultValue = 0;
    /**
     * Boxed so that null can mean that the right wheel's start is derived from the fraction part
     * of defaultValue.
     */
    private Integer rightDefaultValue;
    private String leftUnit;
    private String rightUnit;
    private int rightRange;
    private boolean withOff;
    private NumberPickListener numberPickListener;

    public NumberUnitPickerDialog(Context context) {
        this.context = context;
    }

    public float getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(float maxNumber) {
        this.maxNumber = maxNumber;
    }

    public float getMiniNumber() {
        return miniNumber;
    }

    public void setMiniNumber(float miniNumber) {
        this.miniNumber = miniNumber;
    }

    public float getDefaultValue() {
        return defaultValue;
    }

    /**
     * The left wheel starts at the whole part; with a right wheel and no
     * {@link #setRightDefaultValue}, the right one starts at the fraction times its range.
     */
    public void setDefaultValue(float defaultValue) {
        this.defaultValue = defaultValue;
        // Clearing it here means a right default only takes effect if it is set after the left
        // one.
        this.rightDefaultValue = null;
    }

    public void setRightDefaultValue(int rightDefaultValue) {
        this.rightDefaultValue = rightDefaultValue;
    }

    /**
     * @param leftUnit   the label after the left wheel ("cm", "bpm", or "." before a decimal digit)
     * @param rightUnit  the label after the right wheel; null for no right wheel
     * @param rightRange the number of values of the right wheel (12 inches, 10 decimal digits)
     * @param withOff    the left wheel starts with an "off" entry, picked as 0 (the alerts)
     */
    public void setUpUnitwithRange(String leftUnit, String rightUnit, int rightRange, boolean withOff) {
        this.leftUnit = leftUnit;
        this.rightUnit = rightUnit;
        this.rightRange = rightRange;
        this.withOff = withOff;
    }

    public NumberUnitPickerDialog setNumberPickListener(NumberPickListener numberPickListener) {
        this.numberPickListener = numberPickListener;
        return this;
    }

    private boolean hasRightWheel() {
        // With a range of 1 or less there is at most one value, so no right wheel is added even
        // when a unit is given.
        return rightUnit != null && rightRange > 1;
    }

    public void show() {
        int min = (int) miniNumber;
        // Both bounds are truncated to ints. A max below min is raised to min, so the label array
        // always has at least one entry.
        int max = Math.max(min, (int) maxNumber);
        int offset = withOff ? 1 : 0;

        NumberPicker left = new NumberPicker(context);
        left.setMinValue(0);
        left.setMaxValue(max - min + offset);
        // Index i shows value min + i - offset. For example, min 30, max 220 and off give 192
        // labels: index 0 is "off", index 1 is "30" and index 191 is "220".
        String[] labels = new String[max - min + 1 + offset];
        if (withOff) {
            labels[0] = context.getString(R.string.device_sprint_settings_turn_off);
        }
        for (int value = min; value <= max; value++) {
            labels[value - min + offset] = String.valueOf(value);
        }
        left.setDisplayedValues(labels);
        left.setWrapSelectorWheel(false);
        int start = (int) defaultValue;
        // A default of 0 with off selects the off entry. Any other default is clamped to min..max,
        // so 250 with max 220 selects "220". Without off, 0 with min 30 selects "30".
        if (withOff && start == 0) {
            left.setValue(0);
        } else {
            left.setValue(Math.min(Math.max(start, min), max) - min + offset);
        }

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        content.addView(left);
        content.addView(unitLabel(leftUnit));

        NumberPicker right = null;
        if (hasRightWheel()) {
            right = new NumberPicker(context);
            right.setMinValue(0);
            right.setMaxValue(rightRange - 1);
            int rightStart = rightDefaultValue != null ? rightDefaultValue
                    : Math.round((defaultValue - (int) defaultValue) * rightRange);
            right.setValue(Math.min(Math.max(rightStart, 0), rightRange - 1));
            content.addView(right);
            content.addView(unitLabel(rightUnit));
        }

        // The click lambda needs an effectively final reference, and right is assigned inside the
        // if.
        final NumberPicker rightWheel = right;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(R.string.confirm, (d, which) -> {
                    if (numberPickListener != null) {
                        // Converts the index back to a value. Index 0 with off gives 0. Otherwise
                        // the value is index - offset + min, so index 1 with off and min 30 gives
                        // 30. The right wheel starts at 0, so its index is its value.
                        float number = withOff && left.getValue() == 0 ? 0 : left.getValue() - offset + min;
                        numberPickListener.onNumberPick(number, rightWheel == null ? 0 : rightWheel.getValue());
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

    private TextView unitLabel(String unit) {
        TextView label = new TextView(context);
        label.setText(unit);
        // These paddings are raw pixels, not dp.
        label.setPadding(16, 0, 16, 0);
        return label;
    }
}
