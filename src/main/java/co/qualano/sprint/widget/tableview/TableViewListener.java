/*
 * Fills the table view's listener slot with an object that keeps no state: the constructor takes
 * the table view and stores nothing.
 */
package co.qualano.sprint.widget.tableview;

import androidx.annotation.NonNull;

import com.lorvodex.lib.tableview.TableView;
import com.lorvodex.lib.tableview.listener.ITableViewListener;

/**
 * The listener given to the climb table. The taps on its cells and row headers are handled by
 * TableViewAdapter's column click listener, so it is made for the table it is set on and reacts to
 * nothing itself.
 */
public class TableViewListener implements ITableViewListener {

    public TableViewListener(@NonNull TableView tableView) {
    }
}
