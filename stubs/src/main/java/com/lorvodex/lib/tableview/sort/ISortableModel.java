package com.lorvodex.lib.tableview.sort;

/**
 * Stand-in for ISortableModel of the open-source TableView library (relocated under
 * com.lorvodex.lib.tableview, not served here): a table item with an id and the content the rows
 * are ordered by.
 */
public interface ISortableModel {
    String getId();

    Object getContent();
}
