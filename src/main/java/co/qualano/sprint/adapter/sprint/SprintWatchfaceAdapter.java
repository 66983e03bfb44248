/*
 * Shows the watch face item slots held by the settings presenter, one row per position, and turns
 * each position into a slot key with Watchface.keyOf. The row count and titles come from the
 * presenter. The first row is fixed: it shows no drag handle, divider or flag, and it refuses
 * drags. A long press on another row's handle starts the touch helper passed in, and onItemMove
 * swaps the modes stored under the two slot keys.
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

import sprint.config.SprintSettingsManager;

import im.evrolio.lib.devices.sprint.entity.Watchface;

public class SprintWatchfaceAdapter extends RecyclerView.Adapter<SprintWatchfaceAdapter.SprintWatchfaceItemHolder> {

    private SprintSettingsManager presenter;
    private ItemTouchHelper touchHelper;

    public SprintWatchfaceAdapter(SprintSettingsManager presenter, ItemTouchHelper touchHelper) {
        this.presenter = presenter;
        this.touchHelper = touchHelper;
    }


    @Override
    public void onBindViewHolder(SprintWatchfaceItemHolder holder, int position) {

        // The title is looked up by the slot key for this position on every bind.
        holder.itemTitle.setText(presenter.getWatchfaceTitle(Watchface.keyOf(position)));
        // Row 0 hides its handle, divider and flag. These are set both ways because holders are
        // recycled between positions.
        holder.moveBtn.setVisibility(holder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        holder.divider.setVisibility(holder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        holder.flagView.setVisibility(holder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

        holder.moveBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is checked again at press time, since a drag may have moved this
                // holder after it was bound.
                if (holder.getAdapterPosition() == 0) {
                    return false;
                }
                touchHelper.startDrag(holder);
                return true;
            }
        });
    }

    @Override
    public SprintWatchfaceItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View item = inflater.inflate(R.layout.item_watchface, viewGroup, false);

        return new SprintWatchfaceItemHolder(item);
    }

    @Override
    public int getItemCount() {
        return presenter.getWatchfaceItemCount();
    }

    /**
     * Drops the presenter and the touch helper when the list releases the adapter, so the adapter
     * stops keeping them alive.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.presenter = null;
        this.touchHelper = null;
    }

    /**
     * Reads both modes before writing either, then swaps them. If positions 1 and 2 hold modes 3
     * and 5, they end with 5 and 3. It does not notify the adapter itself.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        String fromPos = Watchface.keyOf(fromPosition);
        String toPos = Watchface.keyOf(toPosition);
        int fromMode = presenter.getWathfaceItem(fromPos);
        int toMode = presenter.getWathfaceItem(toPos);
        presenter.setWatchfaceItem(fromPos, toMode);
        presenter.setWatchfaceItem(toPos, fromMode);
    }

    /**
     * Caches the row's handle, title, divider and flag views once, when the row is created.
     */
    public static class SprintWatchfaceItemHolder extends RecyclerView.ViewHolder {

        public ImageButton moveBtn;
        public TextView itemTitle;
        View divider;
        View flagView;

        public SprintWatchfaceItemHolder(View item) {
            super(item);
            moveBtn = (ImageButton) item.findViewById(R.id.tv_sprint_watchface_item_btn);
            itemTitle = (TextView) item.findViewById(R.id.tv_sprint_watchface_item_title);
            divider = item.findViewById(R.id.divider);
            flagView = item.findViewById(R.id.flag);
        }
    }


}
