/*
 * Every row sits in one TableLayout inside the frame, with no scrolling or view recycling of its
 * own, unlike the library's RecyclerView-based table. setAdapter and rebuild drop every row and
 * create and bind all holders again, so their cost grows with the number of items.
 */
package com.lorvodex.lib.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvodex.lib.tableview.adapter.TableAdapter;
import com.lorvodex.lib.tableview.adapter.recyclerview.holder.AbstractTableViewHolder;
import com.lorvodex.lib.tableview.listener.ITableViewListener;
import com.lorvodex.lib.tableview.sort.ISortableModel;
import com.lorvodex.lib.tableview.sort.SortState;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TableView of the open-source TableView library (relocated under
 * com.lorvodex.lib.tableview, not served here). It lays the adapter's items out as a table: the
 * first row holds the corner view and the column headers, each further row its row header and its
 * cells, in columns as wide as their widest view. Row headers that are {@link ISortableModel}s can
 * be ordered by their content.
 */
public class TableView extends FrameLayout {

    private final TableLayout table;
    private TableAdapter adapter;
    private ITableViewListener tableViewListener;
    private SortState rowHeaderSortingStatus = SortState.UNSORTED;

    public TableView(@NonNull Context context) {
        this(context, null);
    }

    public TableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        table = new TableLayout(context);
        table.setStretchAllColumns(true);
        addView(table, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TableAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TableAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setTableView(this);
        }
        rebuild();
    }

    public ITableViewListener getTableViewListener() {
        return tableViewListener;
    }

    public void setTableViewListener(ITableViewListener tableViewListener) {
        this.tableViewListener = tableViewListener;
    }

    public SortState getRowHeaderSortingStatus() {
        return rowHeaderSortingStatus;
    }

    /**
     * Orders the rows by the content of their row headers, ascending or descending; UNSORTED keeps
     * the present order.
     */
    public void setRowHeaderSortingStatus(SortState sortState) {
        rowHeaderSortingStatus = sortState;
        if (adapter == null || sortState == SortState.UNSORTED) {
            return;
        }
        List<Object> headers = adapter.getRowHeaderItems();
        List<List<Object>> cells = adapter.getCellItems();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < headers.size(); i++) {
            order.add(i);
        }
        order.sort((a, b) -> {
            int result = compareContent(headers.get(a), headers.get(b));
            return sortState == SortState.DESCENDING ? -result : result;
        });
        List<Object> sortedHeaders = new ArrayList<>();
        List<List<Object>> sortedCells = new ArrayList<>();
        for (int index : order) {
            sortedHeaders.add(headers.get(index));
            sortedCells.add(index < cells.size() ? cells.get(index) : new ArrayList<>());
        }
        adapter.setRows(sortedHeaders, sortedCells);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareContent(Object first, Object second) {
        Object a = first instanceof ISortableModel ? ((ISortableModel) first).getContent() : null;
        Object b = second instanceof ISortableModel ? ((ISortableModel) second).getContent() : null;
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Comparable && a.getClass().isInstance(b)) {
            return ((Comparable) a).compareTo(b);
        }
        return a.toString().compareTo(b.toString());
    }

    /**
     * Builds all rows again from the adapter's items: its views are created and bound anew.
     */
    public void rebuild() {
        table.removeAllViews();
        if (adapter == null) {
            return;
        }
        List<Object> columnHeaders = adapter.getColumnHeaderItems();
        List<Object> rowHeaders = adapter.getRowHeaderItems();
        List<List<Object>> cells = adapter.getCellItems();

        TableRow headerRow = new TableRow(getContext());
        headerRow.addView(adapter.onCreateCornerView(headerRow));
        for (int column = 0; column < columnHeaders.size(); column++) {
            AbstractTableViewHolder holder = adapter.onCreateColumnHeaderViewHolder(headerRow, adapter.getColumnHeaderItemViewType(column));
            adapter.onBindColumnHeaderViewHolder(holder, columnHeaders.get(column), column);
            headerRow.addView(holder.itemView);
        }
        table.addView(headerRow);

        for (int row = 0; row < rowHeaders.size(); row++) {
            TableRow tableRow = new TableRow(getContext());
            AbstractTableViewHolder rowHolder = adapter.onCreateRowHeaderViewHolder(tableRow, adapter.getRowHeaderItemViewType(row));
            adapter.onBindRowHeaderViewHolder(rowHolder, rowHeaders.get(row), row);
            tableRow.addView(rowHolder.itemView);
            List<Object> rowCells = row < cells.size() ? cells.get(row) : new ArrayList<>();
            for (int column = 0; column < rowCells.size(); column++) {
                AbstractTableViewHolder cellHolder = adapter.onCreateCellViewHolder(tableRow, adapter.getCellItemViewType(column));
                adapter.onBindCellViewHolder(cellHolder, rowCells.get(column), row, column);
                tableRow.addView(cellHolder.itemView);
            }
            table.addView(tableRow);
        }
    }
}
