/*
 * Static helpers that close or open the soft keyboard through the InputMethodManager and extend an
 * EditText's input filters. The activity overloads resolve to a view and then call the view
 * overloads, so every hide goes through one path. The hideSoftInput and prepareFor methods only
 * pass through to hideKeyboard.
 */
package helper;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard (IME) helpers for screens and their input fields.
 */
public final class ActivityHelper {

    /**
     * No instances: every member is static.
     */
    private ActivityHelper() {
    }

    /** Hides the keyboard from whichever view of the activity holds the focus. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With no focused view the decor view stands in, since hiding needs a window token of the
        // activity's window and the decor view belongs to that window.
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    /** Focuses the field and opens the keyboard on it. */
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Focus is requested first because showSoftInput acts on the view that holds input focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Adds a filter to those the field already has. */
    public static void addInputFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        // The new array is one longer: the existing filters keep their order and the added filter
        // goes last, after them; with no filters yet it becomes the only one.
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    /** Closes the keyboard so that the dialog about to open is not covered by it. */
    public static void prepareForDialog(Activity activity) {
        hideKeyboard(activity);
    }

    /** Closes the keyboard so that the tip (snackbar) about to show is not hidden behind it. */
    public static void prepareForTip(Activity activity) {
        hideKeyboard(activity);
    }
}
