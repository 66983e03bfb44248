/*
 * Feeds a TableViewModel's climb data into the TableAdapter base by inflating one layout per table
 * part (cells, column headers, row headers and the corner) and binding model objects into their
 * holders. Each Object-typed bind override casts its item and delegates to a typed overload of the
 * same name. Taps on cells and row headers are forwarded to one OnColumnCllickListener, so
 * setColumnClickListener has to be called before the user can tap. Tapping the corner view flips
 * the row header sort order.
 */
package co.qualano.sprint.widget.tableview;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.tableview.holder.CellViewHolder;
import co.qualano.sprint.widget.tableview.holder.ColumnHeaderViewHolder;
import co.qualano.sprint.widget.tableview.holder.RowHeaderViewHolder;
import co.qualano.sprint.widget.tableview.model.Cell;
import co.qualano.sprint.widget.tableview.model.ColumnHeader;
import co.qualano.sprint.widget.tableview.model.RowHeader;

import com.lorvodex.lib.tableview.adapter.TableAdapter;
import com.lorvodex.lib.tableview.adapter.recyclerview.holder.AbstractTableViewHolder;
import com.lorvodex.lib.tableview.sort.SortState;

public class TableViewAdapter extends TableAdapter {
    /**
     * Receives the column position for cell taps and the row position for row header taps. It
     * stays null until setColumnClickListener is called.
     */
    private OnColumnCllickListener columnCllickListener;

    public interface OnColumnCllickListener {
        void onClolumnClick(int column);
    }

    @NonNull
    private final TableViewModel mTableViewModel;
    private static final String LOG_TAG = TableViewAdapter.class.getSimpleName();

    /**
     * Every column returns view type 0, so the single CellViewHolder made by
     * onCreateCellViewHolder serves all columns.
     */
    @Override
    public int getCellItemViewType(int column) {
        return 0;
    }

    @Override
    public void onBindCellViewHolder(@NonNull AbstractTableViewHolder holder, @Nullable Object cellItem, int row, int column) {
        // The item must be a Cell or null, otherwise the cast throws ClassCastException.
        onBindCellViewHolder(holder, (Cell) cellItem, row, column);
    }

    @Override
    public int getColumnHeaderItemViewType(int column) {
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int row) {
        return 0;
    }

    @Override
    public void onBindRowHeaderViewHolder(@NonNull AbstractTableViewHolder holder, @Nullable Object rowHeaderItem, int column) {
        // The third argument is passed on as the row position of the typed overload.
        onBindRowHeaderViewHolder(holder, (RowHeader) rowHeaderItem, column);
    }

    public TableViewAdapter(@NonNull TableViewModel tableViewModel) {
        super();
        this.mTableViewModel = tableViewModel;
    }

    @NonNull
    @Override
    public AbstractTableViewHolder onCreateCellViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e(LOG_TAG, " onCreateCellViewHolder has been called");
        // attachToRoot is false because the RecyclerView attaches the view itself when it places
        // the holder.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_cell_layout, parent, false);
        return new CellViewHolder(layout);
    }

    @Override
    public void onBindColumnHeaderViewHolder(@NonNull AbstractTableViewHolder holder, @Nullable Object columnHeaderItem, int column) {
        onBindColumnHeaderViewHolder(holder, (ColumnHeader) columnHeaderItem, column);
    }

    @NonNull
    @Override
    public AbstractTableViewHolder onCreateColumnHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {

        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_column_header_layout, parent, false);
        // The column header holder receives the table view, unlike the cell and row header
        // holders.
        return new ColumnHeaderViewHolder(layout, getTableView());
    }

    @NonNull
    @Override
    public View onCreateCornerView(@NonNull ViewGroup parent) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_corner_layout, parent, false);
        layout.setOnClickListener(view -> {
            // Any state other than ASCENDING, including an unsorted table, switches to ascending,
            // and ascending switches to descending. Repeated taps therefore alternate after the
            // first one.
            if (getTableView().getRowHeaderSortingStatus() != SortState.ASCENDING) {
                Log.d(LOG_TAG, "Order Ascending");
                getTableView().setRowHeaderSortingStatus(SortState.ASCENDING);
            } else {
                Log.d(LOG_TAG, "Order Descending");
                getTableView().setRowHeaderSortingStatus(SortState.DESCENDING);
            }
        });
        return layout;
    }

    @NonNull
    @Override
    public AbstractTableViewHolder onCreateRowHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_row_header_layout, parent, false);
        return new RowHeaderViewHolder(layout);
    }

    /**
     * Background colour strings for row headers: selectColor when the RowHeader reports
     * isSelect(), normalcolor otherwise.
     */
    private String selectColor = "#40ffaf25";
    private String normalcolor = "#ffffff";

    public void onBindCellViewHolder(@NonNull AbstractTableViewHolder holder, @Nullable Cell cellItem, int rowPosition, int columnPosition) {
        ((CellViewHolder) holder).setCell(cellItem);
        LinearLayout container = holder.itemView.findViewById(R.id.ll_cell_container);
        // The listener is installed on every bind, so a recycled view reports its current column
        // and not the one it was first bound to.
        container.setOnClickListener(v -> columnCllickListener.onClolumnClick(columnPosition));
    }

    public void onBindColumnHeaderViewHolder(@NonNull AbstractTableViewHolder holder, @Nullable ColumnHeader columnHeaderItem, int columnPosition) {
        ((ColumnHeaderViewHolder) holder).setColumnHeader(columnHeaderItem);
    }

    public void onBindRowHeaderViewHolder(@NonNull AbstractTableViewHolder holder, @Nullable RowHeader rowHeaderItem, int rowPosition) {
        final RowHeaderViewHolder rowHeaderViewHolder = (RowHeaderViewHolder) holder;
        // The row header's data holds a drawable resource id as text, set from ClimbUtil in
        // TableViewModel. It is parsed back to an int, so non-numeric data throws
        // NumberFormatException.
        rowHeaderViewHolder.img_header_row.setImageResource(Integer.valueOf(String.valueOf(rowHeaderItem.getData())));
        LinearLayout container = holder.itemView.findViewById(R.id.row_header_container);
        container.setBackgroundColor(Color.parseColor(rowHeaderItem.isSelect() ? selectColor : normalcolor));
        // Row header taps report the row position through the same onClolumnClick callback that
        // cells use for columns.
        container.setOnClickListener(v -> columnCllickListener.onClolumnClick(rowPosition));
    }

    public void setColumnClickListener(OnColumnCllickListener listener) {
        this.columnCllickListener = listener;
    }

}
