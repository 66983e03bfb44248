/*
 * Holds one public log tag string, TAG_SEARCHLOGICVIEWMODEL, for this package.
 */
package co.qualano.sprint.ui.ble.fragment;

/**
 *
 * File  : SearchLogicViewModel.kt
 *
 */
public final class SearchLogicViewModelKt {
   public static final String TAG_SEARCHLOGICVIEWMODEL = "SearchLogicViewModel";
}
