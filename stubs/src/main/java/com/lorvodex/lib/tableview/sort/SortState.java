package com.lorvodex.lib.tableview.sort;

/**
 * Stand-in for SortState of the open-source TableView library (relocated under
 * com.lorvodex.lib.tableview, not served here): the order the rows are shown in.
 */
public enum SortState {
    ASCENDING,
    DESCENDING,
    UNSORTED
}
