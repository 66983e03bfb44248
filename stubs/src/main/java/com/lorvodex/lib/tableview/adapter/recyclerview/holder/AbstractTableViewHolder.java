package com.lorvodex.lib.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the view holder base of the open-source TableView library (relocated under
 * com.lorvodex.lib.tableview, not served here): holds the view of one cell, column header or row
 * header.
 */
public abstract class AbstractTableViewHolder extends RecyclerView.ViewHolder {

    /**
     * Lacks the library holder's selection and recycling hooks.
     */
    public AbstractTableViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
