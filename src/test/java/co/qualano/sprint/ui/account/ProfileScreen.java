/*
 * Reaches the profile screen and its preference list, which lives in the fragment at
 * R.id.container. open() taps the main screen's avatar and builds the activity from the intent
 * that tap records. row finds a Preference by its title. rowView scrolls the list to a position
 * and returns the laid-out item, and header is row 0 after its tappable views pass the
 * TappableViews check.
 */
package co.qualano.sprint.ui.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import co.qualano.sprint.R;
import co.qualano.sprint.Start;
import co.qualano.sprint.ui.TappableViews;

/**
 * The profile screen as the account tests reach it: the program started from the launcher
 * (signed in, it settles on the main screen), then the main screen's profile entry tapped.
 */
public final class ProfileScreen {

    private ProfileScreen() {
    }

    public static AccountProfileUI open() {
        Activity main = Start.mainScreen();
        main.findViewById(R.id.nav_header_user_avatar).performClick();
        // The intent recorded by the avatar click builds the profile activity, and setup() takes
        // it through create, start and resume.
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(AccountProfileUI.class, profile).setup().get();
    }

    /**
     * The row of the screen's preference list with the given title.
     */
    public static Preference row(AccountProfileUI screen, @StringRes int title) {
        PreferenceScreen rows = list(screen).getPreferenceScreen();
        for (int i = 0; i < rows.getPreferenceCount(); i++) {
            // TextUtils.equals allows a null title. The first row whose title equals the
            // resource's text is returned.
            if (TextUtils.equals(screen.getString(title), rows.getPreference(i).getTitle())) {
                return rows.getPreference(i);
            }
        }
        // A missing title fails with the text that was looked for.
        throw new AssertionError("no row " + screen.getString(title));
    }

    /**
     * The list's header row (the avatar and the way to it, the notice icon), laid out, its
     * tappable views checked seen and labelled.
     */
    public static View header(AccountProfileUI screen) {
        View header = rowView(screen, 0);
        TappableViews.assertSeenAndLabelled(header);
        return header;
    }

    /**
     * The view of the list's row at the position, as the window lays the screen out, the list
     * scrolled to it as a rider would.
     */
    public static View rowView(AccountProfileUI screen, int position) {
        RecyclerView list = list(screen).getListView();
        // Scrolling and then running the looper lays the row out; findViewHolderForAdapterPosition
        // gives null for a row not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // A row that is laid out but 0 px tall also fails, and the message gives the list's
        // height, for example "row 3 not on show in a list 0 px tall".
        if (row == null || row.itemView.getHeight() == 0) {
            throw new AssertionError("row " + position + " not on show in a list " + list.getHeight() + " px tall");
        }
        return row.itemView;
    }

    private static PreferenceFragmentCompat list(AccountProfileUI screen) {
        // The fragment in R.id.container is cast to PreferenceFragmentCompat to reach its
        // preference screen and list view.
        return (PreferenceFragmentCompat) screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
