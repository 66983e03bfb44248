/*
 * Holds only a row header's icon view and has no binding method, so the adapter sets the image
 * through the public field.
 */
package co.qualano.sprint.widget.tableview.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import co.qualano.sprint.R;

import com.lorvodex.lib.tableview.adapter.recyclerview.holder.AbstractTableViewHolder;

/**
 * A row header of the climb table: the icon of the climb's category, set by TableViewAdapter.
 */
public class RowHeaderViewHolder extends AbstractTableViewHolder {

    @NonNull
    public final ImageView img_header_row;

    public RowHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        img_header_row = itemView.findViewById(R.id.img_header_row);
    }
}
