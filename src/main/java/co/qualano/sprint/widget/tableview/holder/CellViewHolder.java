/*
 * Binds a Cell to the cell_data text and to the item's background. Both are set on every bind, so
 * a recycled holder never keeps the previous cell's text or highlight.
 */
package co.qualano.sprint.widget.tableview.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.tableview.model.Cell;

import com.lorvodex.lib.tableview.adapter.recyclerview.holder.AbstractTableViewHolder;

/**
 * A cell of the climb table: its text, on the highlight colour while its climb is selected.
 */
public class CellViewHolder extends AbstractTableViewHolder {

    /**
     * In #AARRGGBB form, so this colour is partly transparent over whatever lies behind the cell.
     */
    private static final String SELECT_COLOR = "#40ffaf25";
    private static final String NORMAL_COLOR = "#ffffff";

    @NonNull
    private final TextView cellData;

    public CellViewHolder(@NonNull View itemView) {
        super(itemView);
        cellData = itemView.findViewById(R.id.cell_data);
    }

    public void setCell(@Nullable Cell cell) {
        // A null cell or null data shows empty text. Other data is shown through String.valueOf,
        // so an Integer 12 shows "12".
        cellData.setText(cell == null || cell.getData() == null ? "" : String.valueOf(cell.getData()));
        itemView.setBackgroundColor(Color.parseColor(cell != null && cell.isSelect() ? SELECT_COLOR : NORMAL_COLOR));
    }
}
