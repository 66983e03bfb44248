/*
 * Lists route books as checkable rows and tracks which ones are selected, keyed by each book's
 * server id, with at most max selected at once. Selections change from checkbox taps through
 * setCheck, or from callers through setSelected, remove and setMax. Each of these writes
 * selectionMap and reports the id and new state to the listener if it is still reachable. The
 * selected count is recomputed from the current book list on every check, so ids that are selected
 * but no longer in the list do not count toward the limit.
 */
package co.qualano.sprint.adapter.sprint;

import android.content.Context;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.NumberFormatUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.utils.ui.GlideUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SprintNavSyncAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Selection state per server id; entries set to false stay in the map. LongSparseArray keeps
     * its keys in ascending order, and setMax relies on that to decide which selections to keep.
     */
    private final LongSparseArray<Boolean> selectionMap = new LongSparseArray<>();
    private int max;
    /**
     * Held weakly, so the adapter never keeps the listener alive; once the listener is collected,
     * changes are still stored but no longer reported.
     */
    private WeakReference<OnItemSelectionListener> selectionListenerWeakReference;

    /**
     * Held by reference, not copied, so remove deletes from the same list object the caller passed
     * in.
     */
    private List<RouteBook> routeBooks;

    public SprintNavSyncAdapter(OnItemSelectionListener selectionListener, int max) {
        this.selectionListenerWeakReference = new WeakReference<>(selectionListener);
        setMax(max);
    }

    /**
     * Ticking a box when the limit is already reached unticks it instead. With max 3 and three
     * books selected, ticking a fourth calls setChecked(false), which fires the row listener again
     * with false, so the id is stored as false and the listener gets onSelect(id, false).
     */
    private void setCheck(CompoundButton compoundButton, long id, boolean isChecked) {

        if (isChecked && getSelectedCount() >= max) {
            compoundButton.setChecked(false);
        } else {
            selectionMap.put(id, isChecked);
            OnItemSelectionListener  selectedListener = selectionListenerWeakReference != null ? selectionListenerWeakReference.get() : null;
            if (selectedListener != null) {
                selectedListener.onSelect(id, isChecked);
            }
        }
    }

    /**
     * Shared by setSelected and setMax. Unlike setCheck it ignores max, and the refresh is
     * optional so setMax can update many ids and then notify once.
     */
    private void setSelectedInner(long id, boolean selected, boolean notifyDataSetChanged) {
        selectionMap.put(id, selected);
        OnItemSelectionListener  selectedListener = selectionListenerWeakReference !=null ? selectionListenerWeakReference.get() : null;
        if (selectedListener != null) {
            selectedListener.onSelect(id, selected);
        }
        if (notifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null instead of throwing when the list is missing or the position is out of range.
     */
    public RouteBook getItem(int position) {
        RouteBook routeBook;
        if (routeBooks != null && position >= 0 && position < routeBooks.size()) {
            routeBook = routeBooks.get(position);
        } else {
            routeBook = null;
        }

        return routeBook;
    }

    @Override
    public int getItemCount() {
        return routeBooks != null ? routeBooks.size() : 0;
    }

    /**
     * Counts only books in the current list; a selected id whose book was removed or replaced is
     * not counted.
     */
    public int getSelectedCount() {
        List<RouteBook> list = getSelectedRouteBooks();
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null, not an empty list, when there are no books; otherwise it builds a new list of
     * the selected books in list order on each call.
     */
    public List<RouteBook> getSelectedRouteBooks() {
        if (routeBooks == null || routeBooks.isEmpty()) {
            return null;
        }

        List<RouteBook> list = new ArrayList<>();
        for (RouteBook book : routeBooks) {
            Boolean s = selectionMap.get(book.getServerId());
            if (s != null && s) {
                list.add(book);
            }
        }
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        NavViewHolder viewHolder = (NavViewHolder) holder;
        Context context = holder.itemView.getContext();
        RouteBook routeBook = routeBooks.get(position);

        final long id = routeBook.getServerId();
        Boolean selected = selectionMap.get(id);
        viewHolder.titleView.setText(routeBook.getTitle());
        viewHolder.idView.setText(String.valueOf("#" + routeBook.getServerId()));
        String unit = context.getString(R.string.unit_km);
        viewHolder.distanceView.setText(String.valueOf(NumberFormatUtil.formatDistance(routeBook.getDistance()) + unit));
        //防止递归setCheck
        viewHolder.selectView.setOnCheckedChangeListener(null);
        // Because no listener is attached at this point, restoring the stored state is not treated
        // as a tap; a recycled row's old listener would otherwise run setCheck for the id it was
        // last bound to.
        viewHolder.selectView.setChecked(selected != null && selected);

        // A tap on the info area toggles the box, so it goes through the checkbox listener and the
        // max check in setCheck.
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.selectView.toggle();
            }
        };

        viewHolder.selectView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SprintNavSyncAdapter.this.setCheck(buttonView, id, isChecked);
            }
        });

        viewHolder.infoView.setOnClickListener(onClickListener);
        GlideUtil.showImage(routeBook.getImageUrl(), viewHolder.imageView, R.drawable.summary_default_map);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_sprint_select_route_book, viewGroup, false);
        return new NavViewHolder(view);
    }

    /**
     * Clears the selection first, which also reports onSelect(serverId, false) and refreshes the
     * list. It then deletes every book with that id, not just the first one.
     */
    public void remove(long serverId) {
        // 确保从map中删除
        setSelected(serverId, false);

        // 从列表中删除
        if (routeBooks == null || routeBooks.isEmpty()) {
            return;
        }

        for (Iterator<RouteBook> iterator = routeBooks.iterator(); iterator.hasNext(); ) {
            RouteBook book = iterator.next();
            // Matches on getServerId, the same id the selection is keyed by.
            if (book.getServerId() == serverId) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the new limit and trims selections to it, keeping the lowest selected ids in key
     * order. With max 2 and ids 5, 9 and 12 selected, 5 and 9 stay and are reported as true again,
     * while 12 is set to false and reported. From the constructor the map is empty, so only the
     * refresh happens.
     */
    public void setMax(int max) {
        this.max = max;
        // 从最前面开始计数
        int count = 0;
        for (int i = 0; i < selectionMap.size(); i++) {
            long pos = selectionMap.keyAt(i);
            Boolean selected = selectionMap.get(pos);
            if (selected != null && selected) {
                setSelectedInner(pos, count < max, false);
                count++;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the list; rows update on the next notify. Existing selections are kept and apply
     * to any book with the same server id.
     */
    public void setRouteBooks(List<RouteBook> routeBooks) {
        this.routeBooks = routeBooks;
    }

    public void setSelected(long id, boolean selected) {
        setSelectedInner(id, selected, true);
    }

    class NavViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView imageView;
        TextView idView;
        TextView distanceView;
        CheckBox selectView;
        ViewGroup infoView;

        public NavViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            idView = itemView.findViewById(R.id.tv_id);
            distanceView = itemView.findViewById(R.id.tv_distance);
            selectView = itemView.findViewById(R.id.cb_selector);
            imageView = itemView.findViewById(R.id.iv_image);
            infoView = itemView.findViewById(R.id.rl_top_container);
        }
    }

    /**
     * Receives every stored selection change, including those from setMax, remove and a reverted
     * tick in setCheck.
     */
    public interface OnItemSelectionListener {
        void onSelect(long id, boolean selected);
    }
}
