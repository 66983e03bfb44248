package co.qualano.sprint.widget.tableview.model;

/**
 * The header of one column; its data is a {@link ColumHeaderData}.
 */
public class ColumnHeader extends Cell {

    public ColumnHeader(String id, ColumHeaderData data) {
        super(id, data);
    }
}
