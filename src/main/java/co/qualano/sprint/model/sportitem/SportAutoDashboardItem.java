/*
 * Dashboard item that carries two extra digital items, one for cadence and one for heart rate,
 * built on the same context. update refreshes the item itself first and then both extra items with
 * the same record and flag.
 */
package co.qualano.sprint.model.sportitem;

import ble.data.RecordData;

public class SportAutoDashboardItem extends SportDigitalItem {

    private ISportItem cadenceItem;
    private ISportItem heartRateItem;


    public SportAutoDashboardItem(ISportContext context, int type) {
        super(context, type);
        // Both extra items are created once per dashboard item, and the getters return these same
        // instances.
        this.cadenceItem = new SportDigitalItem(context, DATA_TYPE_CADENCE);
        this.heartRateItem = new SportDigitalItem(context, DATA_TYPE_HEART_RATE);

    }

    public ISportItem getCadenceItem() {
        return cadenceItem;
    }

    public ISportItem getHeartRateItem() {
        return heartRateItem;
    }

    @Override
    public void update(RecordData recordData, boolean showDynamicUnit) {
        super.update(recordData, showDynamicUnit);
        cadenceItem.update(recordData, showDynamicUnit);
        heartRateItem.update(recordData, showDynamicUnit);
    }
}
