/*
 * Extends the digital item with three child sensor items for cadence, power and heart rate. All
 * three are built from the same context, and each is exposed through its own getter and through
 * getSubItems.
 */
package co.qualano.sprint.model.sportitem;

import androidx.annotation.Nullable;

public class SportMainDigitalItem extends SportDigitalItem {

    private ISportItem[] subItems;
    private ISportItem heartRateItem;
    private ISportItem cadenceItem;
    private ISportItem powerItem;
    private ISportItem temperatureItem;

    public SportMainDigitalItem(ISportContext context, int type) {
        super(context, type);

        cadenceItem = new SportSmartDigitalItem(context, 18); // 踏频
        powerItem = new SportSmartDigitalItem(context, 26); // 功率
        heartRateItem = new SportSmartDigitalItem(context, 21); // 心率

        // The array order is heart rate, power, cadence. getSubItems returns this same array
        // instance on every call.
        subItems = new ISportItem[]{heartRateItem,powerItem,cadenceItem};
    }

    @Nullable
    @Override
    public ISportItem[] getSubItems() {
        return subItems;
    }

    public ISportItem getHeartRateItem() {
        return heartRateItem;
    }

    public ISportItem getCadenceItem() {
        return cadenceItem;
    }

    public ISportItem getPowerItem() {
        return powerItem;
    }

    public ISportItem getTemperatureItem() {
        return temperatureItem;
    }
}
