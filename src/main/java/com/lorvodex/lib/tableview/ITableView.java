/*
 * Contract a table widget offers to its adapter, layout managers, handlers and listeners. It
 * exposes the cell, column-header and row-header recycler views with their layout managers, the
 * selection and scroll handlers, colour values and layout flags. It also covers column sorting and
 * row-header sort state. A nested enum lists the corners where the corner view may sit, each with
 * a numeric id that can be looked up.
 */
package com.lorvodex.lib.tableview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvodex.lib.tableview.adapter.TableAdapter;
import com.lorvodex.lib.tableview.adapter.recyclerview.CellRecyclerView;
import com.lorvodex.lib.tableview.layoutmanager.CellLayoutManager;
import com.lorvodex.lib.tableview.layoutmanager.ColumnHeaderLayoutManager;
import com.lorvodex.lib.tableview.listener.scroll.HorizontalRecyclerViewListener;
import com.lorvodex.lib.tableview.listener.scroll.VerticalRecyclerViewListener;
import com.lorvodex.lib.tableview.sort.SortState;

import tablelistener.TableViewListener2;
import tablehandler.ScrollHandler;
import tablehandler.SelectionHandler;

public interface ITableView {
    boolean isRowHeaderEnabled();

    boolean isScrollEnabled();

    boolean isSelectable();

    boolean getReverseLayout();

    boolean getShowCornerView();

    int getSelectedColor();

    int getUnSelectedColor();

    Context getContext();

    void addView(View view, ViewGroup.LayoutParams layoutParams);

    int getGravity();

    DividerItemDecoration getHorizontalItemDecoration();

    CellRecyclerView getCellRecyclerView();

    CellLayoutManager getCellLayoutManager();

    SelectionHandler getSelectionHandler();

    ScrollHandler getScrollHandler();

    TableAdapter
            getAdapter();

    CellRecyclerView getColumnHeaderRecyclerView();

    ColumnHeaderLayoutManager getColumnHeaderLayoutManager();

    TableViewListener2 getTableViewListener();

    HorizontalRecyclerViewListener getHorizontalRecyclerViewListener();

    CellRecyclerView getRowHeaderRecyclerView();

    LinearLayoutManager getRowHeaderLayoutManager();

    VerticalRecyclerViewListener getVerticalRecyclerViewListener();

    boolean isColumnHeaderEnabled();

    boolean isSortEnabled();

    /**
     * Applies the given sort state to the column at columnPosition.
     */
    void sortColumn(int columnPosition, SortState sortState);

    void setRowHeaderSortingStatus(SortState sortState);

    SortState getRowHeaderSortingStatus();

    int getShadowColor();

    /**
     * Each corner carries a fixed id from 0 to 3, which fromId maps back to a constant.
     */
    enum CornerViewLocation {
        TOP_LEFT(0),
        TOP_RIGHT(1),
        BOTTOM_LEFT(2),
        BOTTOM_RIGHT(3);

        /**
         * Package-visible and not final; fromId compares against it.
         */
        int id;

        CornerViewLocation(int id) {
            this.id = id;
        }

        /**
         * Scans all four constants in order. An unmatched id, such as 7 or -1, falls back to
         * TOP_LEFT instead of failing, while fromId(2) returns BOTTOM_LEFT.
         */
        static CornerViewLocation fromId(int id) {
            for (CornerViewLocation v : values()) {
                if (v.id == id) {
                    return v;
                }
            }
            return TOP_LEFT;
        }
    }

}
