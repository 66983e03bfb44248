/*
 * Declares two private item-type constants, 1 and 2, plus a no-argument constructor.
 */
package co.qualano.sprint.ui.record.dashboard.component;

public final class DashboardAdapterKt {

    private static final int ITEM_TYPE_MAIN = 1;

    private static final int ITEM_TYPE_DIGITAL = 2;

    public DashboardAdapterKt() {
    }
}
