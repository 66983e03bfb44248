/*
 * Base for sport data items. Each item is a java.util.Observable identified by an integer data
 * type and bound to a sport context. update notifies the item's own observers only when the flag
 * is true, then passes the record and flag on to any sub-items, and detach and updateBleState
 * recurse the same way. BLE state and sporting status are read through the context.
 */
package co.qualano.sprint.model.sportitem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Observable;

import ble.data.RecordData;

abstract class AbsSportItem extends Observable implements ISportItem {

    /**
     * Source of BLE state and sporting status; the getters below return null or false when it is
     * null.
     */
    private ISportContext context;

    /**
     * Starts as an empty string and is returned unchanged by getValue.
     */
    protected String value = "";
    protected int type;

    @Override
    public void update(RecordData recordData, boolean showDynamicUnit) {
        if (showDynamicUnit) {
            // java.util.Observable skips notifyObservers unless setChanged was called first.
            setChanged();
            notifyObservers(recordData);
        }
        // Sub-items are updated even when this item did not notify; the base getSubItems returns
        // null, so this loop matters only for overriding classes.
        ISportItem[] items = getSubItems();
        if (items != null && items.length > 0) {
            for (ISportItem item : items) {
                item.update(recordData, showDynamicUnit);
            }
        }
    }

    AbsSportItem(@NonNull ISportContext context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void detach() {
        // Removes every observer of this item before detaching the sub-items, so later updates
        // reach none of them.
        deleteObservers();

        ISportItem[] items = getSubItems();
        if (items != null && items.length > 0) {
            for (ISportItem item : items) {
                item.detach();
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        AbsSportItem that = (AbsSportItem) o;

        // hashCode returns the same type, so items that are equal also hash alike.
        return type == that.type;
    }

    @Override
    public BleConnectionState getBleState() {
        return context == null
                ? null
                : context.getBleConnectionState();
    }

    @NonNull
    @Override
    public ISportContext getSportContext() {
        return context;
    }

    @Nullable
    @Override
    public ISportItem[] getSubItems() {
        return null;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return type;
    }

    @Override
    public boolean isSporting() {
        return context != null && context.isSporting();
    }

    @Override
    public void updateBleState(boolean biCiUpdated) {
        // sub items always update.
        ISportItem[] items = getSubItems();
        // The base item does nothing with the BLE state itself; only its sub-items are told.
        if (items != null && items.length > 0) {
            for (ISportItem item : items) {
                item.updateBleState(biCiUpdated);
            }
        }
    }
}
