package com.lorvodex.lib.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvodex.lib.tableview.TableView;
import com.lorvodex.lib.tableview.adapter.recyclerview.holder.AbstractTableViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the adapter base of the open-source TableView library (relocated under
 * com.lorvodex.lib.tableview, not served here). It keeps the column headers, the row headers and
 * the cells (one list per row); the TableView it is set on asks it for the views and binds them,
 * again on every {@link #notifyDataSetChanged()}.
 */
public abstract class TableAdapter {

    private TableView tableView;
    private List<Object> columnHeaderItems = Collections.emptyList();
    private List<Object> rowHeaderItems = Collections.emptyList();
    private List<List<Object>> cellItems = Collections.emptyList();

    public abstract int getCellItemViewType(int column);

    public abstract int getColumnHeaderItemViewType(int column);

    public abstract int getRowHeaderItemViewType(int row);

    @NonNull
    public abstract AbstractTableViewHolder onCreateCellViewHolder(@NonNull ViewGroup parent, int viewType);

    @NonNull
    public abstract AbstractTableViewHolder onCreateColumnHeaderViewHolder(@NonNull ViewGroup parent, int viewType);

    @NonNull
    public abstract AbstractTableViewHolder onCreateRowHeaderViewHolder(@NonNull ViewGroup parent, int viewType);

    @NonNull
    public abstract View onCreateCornerView(@NonNull ViewGroup parent);

    public abstract void onBindCellViewHolder(@NonNull AbstractTableViewHolder holder, @Nullable Object cellItem, int row, int column);

    public abstract void onBindColumnHeaderViewHolder(@NonNull AbstractTableViewHolder holder, @Nullable Object columnHeaderItem, int column);

    public abstract void onBindRowHeaderViewHolder(@NonNull AbstractTableViewHolder holder, @Nullable Object rowHeaderItem, int row);

    public TableView getTableView() {
        return tableView;
    }

    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }

    /**
     * Replaces all items; a null list counts as empty. Row i of the cells belongs to row header i.
     */
    public void setAllItems(@Nullable List<?> columnHeaderItems, @Nullable List<?> rowHeaderItems,
                            @Nullable List<? extends List<?>> cellItems) {
        this.columnHeaderItems = columnHeaderItems == null ? new ArrayList<>() : new ArrayList<>(columnHeaderItems);
        this.rowHeaderItems = rowHeaderItems == null ? new ArrayList<>() : new ArrayList<>(rowHeaderItems);
        List<List<Object>> rows = new ArrayList<>();
        if (cellItems != null) {
            for (List<?> row : cellItems) {
                rows.add(row == null ? new ArrayList<>() : new ArrayList<>(row));
            }
        }
        this.cellItems = rows;
        notifyDataSetChanged();
    }

    public List<Object> getColumnHeaderItems() {
        return columnHeaderItems;
    }

    public List<Object> getRowHeaderItems() {
        return rowHeaderItems;
    }

    public List<List<Object>> getCellItems() {
        return cellItems;
    }

    /**
     * Sets the rows in a new order (the sorted row headers with their cells).
     */
    public void setRows(List<Object> rowHeaderItems, List<List<Object>> cellItems) {
        this.rowHeaderItems = rowHeaderItems;
        this.cellItems = cellItems;
        notifyDataSetChanged();
    }

    /**
     * Has the table view build and bind its views again from the items.
     */
    public void notifyDataSetChanged() {
        if (tableView != null) {
            tableView.rebuild();
        }
    }
}
