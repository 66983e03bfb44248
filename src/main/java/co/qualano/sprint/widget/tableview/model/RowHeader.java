package co.qualano.sprint.widget.tableview.model;

/**
 * The header of one climb row; its data is the drawable resource id of the climb's category icon,
 * as text.
 */
public class RowHeader extends Cell {

    public RowHeader(String id, String data) {
        super(id, data);
    }
}
