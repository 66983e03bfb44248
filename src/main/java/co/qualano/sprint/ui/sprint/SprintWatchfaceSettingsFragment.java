/*
 * Shows the watch-face data-field slots as a reorderable list backed by a SprintSettingsManager.
 * setPresenter must run before onViewCreated, because the adapter and every click handler read
 * that manager. Tapping a row opens a selector dialog and writes the chosen field back through the
 * manager. Long-pressing a row starts a vertical drag that the adapter applies. Row 0 ignores taps
 * and long presses and is never accepted as a drop target. The preview button copies the current
 * value of each slot, in order, into an int array for a preview activity.
 */
package co.qualano.sprint.ui.sprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;
import co.qualano.sprint.adapter.sprint.SprintWatchfaceAdapter;
import co.qualano.sprint.ui.base.BaseFragment;
import co.qualano.sprint.view.sprint.XOSSSprintSettingsView;
import co.qualano.sprint.widget.SprintWatchfaceDataFieldSelector;

import com.lorvodex.lib.common.utils.ui.RecyclerViewItemClickHelper;

import sprint.config.SprintSettingsManager;

import im.evrolio.lib.devices.sprint.entity.Watchface;

import java.util.Map;

public class SprintWatchfaceSettingsFragment extends BaseFragment implements XOSSSprintSettingsView {
    private SprintSettingsManager presenter;
    private RecyclerView recyclerView;
    private SprintWatchfaceAdapter adapter;
    private RecyclerViewItemClickHelper clickHelper;

    /**
     * The row position maps to a slot key through Watchface.keyOf, and the dialog is preselected
     * with that slot's current value.
     */
    private void showDataFieldSelector(final int position) {
        final String key = Watchface.keyOf(position);
        final int index = presenter.getWathfaceItem(key);

        final SprintWatchfaceDataFieldSelector dialog = new SprintWatchfaceDataFieldSelector(getContext());
        dialog.select(index);
        dialog.show();
        // The confirm button is looked up after show(), by which time the dialog's views have been
        // created.
        dialog.findViewById(R.id.tv_sprint_watchface_confirm).setOnClickListener(v -> {
            int value = dialog.getValue();
            // -1 means nothing was picked, and an unchanged pick skips the write: with index 3,
            // picking 3 only dismisses the dialog, while picking 5 stores 5 and redraws just that
            // row.
            if (value != -1 && value != index) {
                presenter.setWatchfaceItem(key, value);
                adapter.notifyItemChanged(position);
            }
            dialog.dismiss();
        });
    }

    /**
     * Keys are read as keyOf(0) through keyOf(size-1), so the array follows slot order rather than
     * map order. Each of those keys must be present, since its Integer is unboxed into the int
     * array.
     */
    private void startPreview() {
        Map<String, Integer> ids = presenter.getWatchfaceSettings();
        int[] indices = new int[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            indices[i] = ids.get(Watchface.keyOf(i));
        }

        Intent intent = new Intent(getActivity(), SprintPreviewUI.class);
        intent.putExtra("extra_item_indices", indices);
        startActivity(intent);
    }

    /**
     * Closes the hosting activity, if the fragment is still attached to one.
     */
    @Override
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sprint_settings_watch_face, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching before dropping the reference removes the item click listeners from the
        // recycler view.
        clickHelper.detach();
        clickHelper = null;
    }

    @Override
    public void onSaveResult(boolean succeed) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Zero swipe flags means rows can only be dragged up or down and are never swiped
                // away, so onSwiped stays empty.
                return ItemTouchHelper.Callback.makeMovementFlags(
                        ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Rejecting row 0 as a target keeps the first row pinned at the top.
                if (target.getAdapterPosition() == 0) {
                    return false;
                }
                // Positions are read before the adapter moves its data, then the same pair is
                // passed to notifyItemMoved.
                adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        clickHelper = new RecyclerViewItemClickHelper(new RecyclerViewItemClickHelper.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                // Row 0 ignores taps.
                if (holder.getAdapterPosition() == 0) {
                    return;
                }
                showDataFieldSelector(holder.getAdapterPosition());
            }
        }, new RecyclerViewItemClickHelper.ItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {
                // Row 0 cannot be picked up for dragging.
                if (holder.getAdapterPosition() == 0) {
                    return;
                }
                itemTouchHelper.startDrag(holder);
            }
        });
        clickHelper.attach(recyclerView);
        // The adapter gets the manager and the touch helper, so the presenter must already be set
        // at this point.
        adapter = new SprintWatchfaceAdapter(presenter, itemTouchHelper);
        recyclerView.setAdapter(adapter);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(itemTouchHelper);

        // Builds the preview from the manager's current settings each time the button is pressed.
        view.findViewById(R.id.btn_sprint_watch_face_preview).setOnClickListener(v -> startPreview());
    }

    @Override
    public void refreshValues() {

    }

    @Override
    public void saveValues() {

    }

    @Override
    public void setPresenter(@Nullable SprintSettingsManager presenter) {
        // The manager may be null according to the annotation, but the dialog, adapter and preview
        // code all dereference it.
        this.presenter = presenter;
    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }
}
