/*
 * Binds a column header's data into two text views. ColumHeaderData supplies the title and the
 * unit. Any other data is shown as the title with the unit blank, so headers built from plain
 * values still display. Both views are set on every bind to clear what a recycled holder showed.
 */
package co.qualano.sprint.widget.tableview.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.tableview.model.ColumHeaderData;
import co.qualano.sprint.widget.tableview.model.ColumnHeader;

import com.lorvodex.lib.tableview.TableView;
import com.lorvodex.lib.tableview.adapter.recyclerview.holder.AbstractTableViewHolder;

/**
 * A column header of the climb table: the column's title over its unit label. The table view is
 * taken as the library's column headers take it; this one does not sort its column.
 */
public class ColumnHeaderViewHolder extends AbstractTableViewHolder {

    @NonNull
    private final TextView title;
    @NonNull
    private final TextView unit;
    /**
     * The table view is accepted but not kept.
     */
    public ColumnHeaderViewHolder(@NonNull View itemView, @Nullable TableView tableView) {
        super(itemView);
        title = itemView.findViewById(R.id.column_header_title);
        unit = itemView.findViewById(R.id.column_header_unit);
    }

    public void setColumnHeader(@Nullable ColumnHeader columnHeader) {
        Object data = columnHeader == null ? null : columnHeader.getData();
        // instanceof is false for null, so a null header or null data takes the else branch and
        // shows empty text.
        if (data instanceof ColumHeaderData) {
            title.setText(((ColumHeaderData) data).getTitle());
            unit.setText(((ColumHeaderData) data).getUnit());
        } else {
            title.setText(data == null ? "" : String.valueOf(data));
            unit.setText("");
        }
    }
}
