/*
 * Edits the order and open state of the device's display profiles through an adapter that is
 * always in edit mode. The host sets the SprintSettingsManager with setPresenter. refreshValues
 * builds a new adapter from the manager's current display profiles, and saveValues hands the
 * adapter's profiles back to it. Refresh and save results are not shown here, and finish closes
 * the host activity.
 */
package co.qualano.sprint.ui.sprint;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.qualano.sprint.R;
import co.qualano.sprint.adapter.sprint.SprintPagingWatchfaceAdapter;
import co.qualano.sprint.databinding.ActivitySprintPagingWatchfaceBinding;
import co.qualano.sprint.ui.base.BaseFragment;
import co.qualano.sprint.view.sprint.XOSSSprintSettingsView;

import im.evrolio.lib.devices.sprint.entity.SprintSettings;

import sprint.config.SprintSettingsManager;

/**
 * The watch face pages of a Sprint whose settings list display profiles: the open pages above, the
 * closed ones below, reordered and opened or closed in the list; "done" writes the order back.
 */
public class SprintPagingWatchfaceSettingsFragment extends BaseFragment implements XOSSSprintSettingsView {

    /**
     * Set by the host rather than injected; until it is set, refreshValues does nothing.
     */
    private SprintSettingsManager presenter;
    private ActivitySprintPagingWatchfaceBinding binding;
    private SprintPagingWatchfaceAdapter adapter;

    @Override
    public void setPresenter(SprintSettingsManager presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_sprint_paging_watchface, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This refresh covers a manager set before the view existed; a manager set later needs
        // another refreshValues call.
        refreshValues();
    }

    @Override
    public void refreshValues() {
        SprintSettings settings = presenter != null ? presenter.getSettings() : null;
        // Returns without change if the view, the manager, the settings or their display profiles
        // are missing.
        if (binding == null || settings == null || settings.getDisplayProfiles() == null) {
            return;
        }
        // Each refresh builds a new adapter, so unsaved edits are replaced by the manager's
        // profiles.
        adapter = new SprintPagingWatchfaceAdapter(settings.getDisplayProfiles());
        adapter.setEditMode(true);
        binding.setEditing(true);
        binding.listView.setAdapter(adapter);
    }

    @Override
    public void saveValues() {
        // Without an adapter nothing is written. An adapter is only built when a manager was
        // present, so presenter is set here unless it was replaced afterwards.
        if (adapter != null) {
            presenter.setDisplayProfiles(adapter.getDisplayProfiles());
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public void onSaveResult(boolean success) {
    }

    @Override
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
