/*
 * Text field for settings values that can replace typing with a number-picker dialog. Range limits
 * for metric and English units come from styleable attributes. If any of them is non-zero, each
 * touch hides the keyboard and opens a NumberPickerDialog bounded by the current unit's range, and
 * the picked value is written back as text. The unit is switched with setMetric or the isMetric
 * binding attribute, and the hint is hidden while the field has focus.
 */
package co.qualano.sprint.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.BindingAdapter;

import co.qualano.sprint.R;

public class SprintSettingsEditTextView extends AppCompatEditText {

    NumberPickerDialog numberPickerDialog;
    private float mMetricStarNumber = 0f;
    private float mMetricEndNumber = 0f;
    private float mEnglishStarNumber = 0f;
    private float mEnglishEndNumber = 0f;
    private CharSequence cacheHint;
    private boolean showDecimal = true;
    private boolean isMetric = true;
    public boolean needShowPicker = false;

    public SprintSettingsEditTextView(Context context) {
        this(context, null);
    }

    public SprintSettingsEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public SprintSettingsEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SprintSettingsEditTextView);
        // Attributes are read by raw index (3, 2, 1, 0 for the four limits, 4 for showDecimal), so
        // these must match the positions in R.styleable.SprintSettingsEditTextView; the default 0
        // means unset.
        mMetricStarNumber = typedArray.getFloat(3, mMetricStarNumber);
        mMetricEndNumber = typedArray.getFloat(2, mMetricEndNumber);
        mEnglishStarNumber = typedArray.getFloat(1, mEnglishStarNumber);
        mEnglishEndNumber = typedArray.getFloat(0, mEnglishEndNumber);
        showDecimal = typedArray.getBoolean(4, true);
        typedArray.recycle();
        init();
    }

    private void init() {

        // Picker mode is decided once here: with all four limits at 0 the field stays a plain
        // editor, though the public flag can still be changed later.
        needShowPicker = mMetricStarNumber != 0f || mMetricEndNumber != 0f || mEnglishStarNumber != 0f || mEnglishEndNumber != 0f;
    }

    /**
     * Binding adapter for the isMetric attribute; it only forwards to setMetric.
     */
    @BindingAdapter(value = "isMetric")
    public static void isMetric(SprintSettingsEditTextView view, boolean isMetric) {
        view.setMetric(isMetric);
    }

    /**
     * The dialog is created once and reused; limits and listener are reapplied on every opening so
     * a unit switch since the last one takes effect.
     */
    private void showNumberPicker() {
        hideKeyboard();
        if (numberPickerDialog == null) {
            numberPickerDialog = new NumberPickerDialog(getContext());
        }
        if (isMetric) {
            numberPickerDialog.setMaxNumber(mMetricEndNumber);
            numberPickerDialog.setMiniNumber(mMetricStarNumber);
        } else {
            numberPickerDialog.setMaxNumber(mEnglishEndNumber);
            numberPickerDialog.setMiniNumber(mEnglishStarNumber);
        }
        numberPickerDialog.setNumberPickListener(new NumberPickerDialog.NumberPickListener() {
            @Override
            public void onDialogDismiss() {

            }

            @Override
            public void onNumberPick(float number) {
                String number1;
                // Without decimals the value is truncated toward zero, e.g. 12.8 becomes "12";
                // with decimals String.valueOf gives e.g. "12.0".
                if (!showDecimal) {
                    int intNumber = (int) number;
                    number1 = String.valueOf(intNumber);
                } else {
                    number1 = String.valueOf(number);
                }
                setText(number1);
            }
        });
        numberPickerDialog.show();
    }

    /**
     * Any exception is caught and printed so the picker still opens.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!TextUtils.isEmpty(getHint())) {
            cacheHint = getHint();
        }

        // A non-empty hint is cached before it is cleared on focus gain, so on focus loss the
        // cached copy is restored even though the current hint is null.
        setHint(focused ? null : cacheHint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs for each touch event the view receives, not only taps, and the event still reaches
        // the base class for focus and cursor handling.
        if (needShowPicker) {
            showNumberPicker();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only stores the unit; it is read the next time the picker opens.
     */
    public void setMetric(boolean metric) {
        isMetric = metric;
    }
}
