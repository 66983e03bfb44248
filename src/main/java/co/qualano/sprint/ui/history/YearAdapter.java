/*
 * Lists years as text rows in a RecyclerView and keeps track of one center position. update copies
 * a list into an array and redraws every row. updateCenter moves the center and rebinds only the
 * old and new rows. On bind, each holder's highlight flag is set from whether its position is the
 * center, and callers can read that flag through isHighlight.
 */
package co.qualano.sprint.ui.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;

import java.util.List;

public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> {

    /**
     * This is null until update runs, and getItemCount reports 0 while it is null.
     */
    private Integer[] years;
    /**
     * The value -1 means no row has been marked as center yet.
     */
    private int centerPos = -1;

    @Override
    public YearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history_year, parent, false);
        // Every holder starts unhighlighted, so it is drawn at 0.8 scale and 0.6 alpha.
        return new YearViewHolder(holder, false);
    }

    @Override
    public void onBindViewHolder(YearViewHolder holder, int position) {
        int year = years[position];
        TextView tv = (TextView) holder.itemView;
        tv.setText(String.valueOf(year));
        // The text color is reset on every bind, so recycled rows never keep an earlier color.
        tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
        // Only the flag changes here; scale and alpha keep the values set in the constructor.
        if (position == centerPos) {
            holder.highlight = true;
        } else {
            holder.highlight = false;
        }
    }

    int getItem(int position) {
        // Out-of-range positions give 0. For example, with {2022, 2023}, getItem(1) is 2023 and
        // getItem(2) is 0.
        if (position >= 0 && position < years.length) {
            return years[position];
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return years == null ? 0 : years.length;
    }

    public void update(List<Integer> list) {
        // The list is copied into an exact-size array, so later changes to the caller's list do
        // not reach the adapter until the next update.
        years = new Integer[list.size()];
        list.toArray(years);
        notifyDataSetChanged();
    }

    void updateCenter(int position) {
        // Repeating the current center returns early and skips needless rebinds.
        if (position == centerPos) {
            return;
        }
        int oldCenter = centerPos;
        centerPos = position;
        // Moving from 2 to 3 rebinds rows 2 and 3 only, so their highlight flags swap.
        notifyItemRangeChanged(oldCenter, 1);
        notifyItemRangeChanged(centerPos, 1);
    }

    public class YearViewHolder extends RecyclerView.ViewHolder {

        private boolean highlight;

        private YearViewHolder(View itemView, boolean highlight) {
            super(itemView);
            this.highlight = highlight;

            float scale = highlight ? 1f : 0.8f;
            itemView.setScaleX(scale);
            itemView.setScaleY(scale);

            float alpha = highlight ? 1f : 0.6f;
            itemView.setAlpha(alpha);
        }

        public boolean isHighlight() {
            return highlight;
        }
    }
}
