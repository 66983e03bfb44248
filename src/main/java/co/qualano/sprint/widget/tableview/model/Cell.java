/*
 * A table item for the library's ISortableModel. getId and getContent give the library the id and
 * the data, and getData gives the same data to CellViewHolder. select is the only mutable field,
 * and CellViewHolder reads it to choose the background.
 */
package co.qualano.sprint.widget.tableview.model;

import androidx.annotation.Nullable;

import com.lorvodex.lib.tableview.sort.ISortableModel;

/**
 * One item of the climb table: the id of the climb it belongs to (its index as text), the data
 * shown, and whether its climb is the selected one.
 */
public class Cell implements ISortableModel {

    private final String id;
    @Nullable
    private final Object data;
    /**
     * False when created. A change shows only when the cell is bound again.
     */
    private boolean select;

    public Cell(String id, @Nullable Object data) {
        this.id = id;
        this.data = data;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Returns the same object as getData.
     */
    @Override
    public Object getContent() {
        return data;
    }

    @Nullable
    public Object getData() {
        return data;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
