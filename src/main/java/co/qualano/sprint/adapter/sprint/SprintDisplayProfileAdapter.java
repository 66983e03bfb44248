/*
 * Shows the nine watchface slots of a DisplayProfile as draggable rows, each titled by the
 * watchface id held in its slot. Long-pressing a row's move button starts a drag through the
 * supplied ItemTouchHelper, and onItemMove swaps two slots. The profile is edited in place, and
 * getDisplayProfile returns that same object holding the new order.
 */
package co.qualano.sprint.adapter.sprint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;

import im.evrolio.lib.devices.sprint.entity.DisplayProfile;
import im.evrolio.lib.devices.sprint.entity.Watchface;

public class SprintDisplayProfileAdapter extends RecyclerView.Adapter<SprintDisplayProfileAdapter.SprintWatchfaceItemHolder> {

    private ItemTouchHelper touchHelper;
    private DisplayProfile displayProfile;

    @NonNull
    @Override
    public SprintWatchfaceItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SprintWatchfaceItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watchface, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SprintWatchfaceItemHolder holder, int pos) {
        // Position maps to a profile key through Watchface.keyOf, and the value under that key is
        // a watchface id that titleOfIndex turns into text. Rows therefore show the profile's
        // current order, not a fixed list.
        int watchfaceId = displayProfile.getItem(Watchface.keyOf(pos));
        holder.itemTitle.setText(Watchface.titleOfIndex(watchfaceId));
        // 长按按钮开始拖动排序
        holder.moveBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                touchHelper.startDrag(holder);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always nine rows, whatever the profile holds, so only positions 0 to 8 reach keyOf here.
        return 9;
    }

    public DisplayProfile getDisplayProfile() {
        return displayProfile;
    }

    public static class SprintWatchfaceItemHolder extends RecyclerView.ViewHolder {
        public ImageButton moveBtn;
        public TextView itemTitle;

        // 分割线
        View divider;
        View flagView;

        public SprintWatchfaceItemHolder(View view) {
            super(view);
            moveBtn = view.findViewById(R.id.tv_sprint_watchface_item_btn);
            itemTitle = view.findViewById(R.id.tv_sprint_watchface_item_title);
            divider = view.findViewById(R.id.divider);
            flagView = view.findViewById(R.id.flag);
        }
    }

    public SprintDisplayProfileAdapter(DisplayProfile displayProfile, ItemTouchHelper touchHelper) {
        this.displayProfile = displayProfile;
        this.touchHelper = touchHelper;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clears the helper once the adapter leaves its RecyclerView, so the adapter stops
        // referencing it.
        touchHelper = null;
    }

    /**
     * Swaps the watchface ids under the two positions' keys and sends no adapter notification, so
     * the caller must move or rebind the rows. Only two slots change: one call from 0 to 2 swaps
     * slots 0 and 2 and leaves slot 1 in place.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        String fromIndex = Watchface.keyOf(fromPosition);
        String toIndex = Watchface.keyOf(toPosition);
        int fromItem = displayProfile.getItem(fromIndex);
        int toItem = displayProfile.getItem(toIndex);
        displayProfile.setItem(fromIndex, toItem);
        displayProfile.setItem(toIndex, fromItem);
    }
}
