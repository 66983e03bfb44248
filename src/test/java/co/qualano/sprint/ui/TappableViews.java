package co.qualano.sprint.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What a screen shows of the views its code listens on: each such view on show has a size and
 * shows words or an icon (its own or a child's), so that the user can see it and tap it.
 */
public final class TappableViews {

    private TappableViews() {
    }

    /** Fails naming each shown view with a click listener that is 0 px or shows nothing; returns how many there are. */
    public static int assertSeenAndLabelled(View root) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lets the screen lay out
        List<String> faults = new ArrayList<>();
        int tappable = walk(root, "", faults);
        assertTrue(faults.size() + " of " + tappable + " tappable views can't be seen or read:\n"
                + String.join("\n", faults), faults.isEmpty());
        return tappable;
    }

    /** True when the view or one of its children is a TextView showing the text. */
    public static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /**
     * The view under view (or view itself) whose text is text, or null.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** How many of the list's rows are fully or partly inside the list's height on show. */
    public static int rowsShown(RecyclerView list) {
        Rect shown = new Rect();
        if (!list.getLocalVisibleRect(shown)) {
            return 0;
        }
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.isShown() && row.getTop() < shown.bottom && row.getBottom() > shown.top) {
                rows++;
            }
        }
        return rows;
    }

    /** True when the view or a child on show has text or an image. */
    public static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                return true;
            }
            for (Drawable drawable : text.getCompoundDrawablesRelative()) {
                if (drawable != null) {
                    return true;
                }
            }
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int walk(View view, String path, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        String name = path + "/" + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                name += "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // an id made in code
            }
        }
        int tappable = 0;
        if (view.hasOnClickListeners()) {
            tappable++;
            if (view.getWidth() == 0 || view.getHeight() == 0 || !showsSomething(view)) {
                faults.add(name + " " + view.getWidth() + "x" + view.getHeight());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tappable += walk(group.getChildAt(i), name, faults);
            }
        }
        return tappable;
    }
}
