package com.lorvodex.lib.tableview.listener;

/**
 * Stand-in for ITableViewListener of the open-source TableView library (relocated under
 * com.lorvodex.lib.tableview, not served here): the listener a TableView is given. The app's
 * adapter handles the taps on its cells itself, so nothing is called through it.
 */
public interface ITableViewListener {
}
