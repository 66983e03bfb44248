/*
 * Lists regions as a preference screen: onCreatePreferences reads an optional parent id from the
 * arguments, asks SelectionRegionPresenter for the matching regions and renders each as a
 * RegionPreference. The presenter calls back through the SelectionRegionView methods:
 * onRegionChanged opens SelectionRegionUI with the chosen region's id under the same key_parent_id
 * name this fragment reads, and onFinish closes the host activity with RESULT_OK.
 */
package co.qualano.sprint.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import co.qualano.sprint.R;
import co.qualano.sprint.presenter.account.SelectionRegionPresenter;
import co.qualano.sprint.storage.db.entity.Region;
import co.qualano.sprint.utils.DensityUtil;
import co.qualano.sprint.view.account.AccountView;
import co.qualano.sprint.widget.preference.RegionPreference;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

public class RegionPreferenceUI extends PreferenceFragmentCompat implements AccountView.SelectionRegionView {

    SelectionRegionPresenter presenter;

    @Override
    public void onAttach(Context context) {
        // Injects before super.onAttach so presenter is set by the time onCreatePreferences runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // -1 is the missing-argument default and becomes null before reaching the presenter, so a
        // stored id of -1 is treated the same as no id.
        long parentId = -1L;
        final Bundle arguments = getArguments();
        if (arguments != null) {
            parentId = arguments.getLong("key_parent_id", -1);
        }
        final List<Region> regions = presenter.getRegionByParentId(parentId == -1 ? null : parentId, 0);
        onRegion(regions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setDivider(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.common_back)));
        setDividerHeight(DensityUtil.dp2px(getContext(), 1));
    }

    @Override
    public void onRegion(List<Region> regions) {
        // A null list leaves the current screen unchanged, while an empty list still clears it.
        if (regions == null) {
            return;
        } else {
            final PreferenceManager preferenceManager = getPreferenceManager();
            if (preferenceManager == null) {
                return;
            }

            PreferenceScreen preferences = preferenceManager.getPreferenceScreen();
            if (preferences == null) {
                preferences = preferenceManager.createPreferenceScreen(getContext());
            }
            // Reuses the existing screen when there is one and empties it, so each call replaces
            // the rows instead of appending to them.
            preferences.removeAll();

            for (final Region region : regions) {
                // Each row is titled with the region name and receives the same presenter
                // instance.
                final Preference preference = new RegionPreference(getContext(), region, presenter);
                preference.setTitle(region.getName());

                preferences.addPreference(preference);
            }

            setPreferenceScreen(preferences);
        }
    }

    @Override
    public void onFinish() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onRegionChanged(final Region region) {
        final Activity activity = getActivity();
        if (activity == null || region == null) {
            return;
        }

        final Intent intent = new Intent(activity, SelectionRegionUI.class);
        // Passes the id under the key this fragment reads as its parent, plus the name as title;
        // the result returns to the activity under request code 1.
        intent.putExtra("key_parent_id", region.getId().longValue());
        intent.putExtra("title", region.getName());

        activity.startActivityForResult(intent, 1);
    }
}
