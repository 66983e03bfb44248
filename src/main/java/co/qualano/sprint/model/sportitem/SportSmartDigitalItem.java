/*
 * Sensor variant of the digital item that shows "00" when the context reports the matching sensor
 * as absent. It covers heart rate, cadence, temperature and power. resetDefault always applies
 * this check. updateValue and BLE state changes apply it only while no workout is running.
 */
package co.qualano.sprint.model.sportitem;

import ble.data.RecordData;

public class SportSmartDigitalItem extends SportDigitalItem {

    public SportSmartDigitalItem(ISportContext context, int type) {
        super(context, type);
    }

    @Override
    void updateValue(RecordData recordData) {
        // During a workout the check is skipped and the reading comes from the record. Outside
        // one, a missing sensor keeps "00" and the record is ignored.
        if (!isSporting() && resetNone(type)) {
            return;
        }
        super.updateValue(recordData);
    }

    /**
     * Writes "00" and returns true only for types 21, 18, 35 and 26 whose sensor the context
     * lacks. Any other type, or a sensor that is present, leaves value unchanged and returns
     * false.
     */
    private boolean resetNone(int type) {
        ISportContext context = getSportContext();
        if (type == 21) { // 心率
            if (!context.hasHeartRate()) {
                value = "00";
                return true;
            }
        } else if (type == 18) { // 踏频
            if (!context.hasCadence()) {
                value = "00";
                return true;
            }
        } else if (type == 35) { // 温度
            if (!context.hasTemperature()) {
                value = "00";
                return true;
            }
        } else if (type == 26) { // 功率
            if (!context.hasPower()) {
                value = "00";
                return true;
            }
        }
        return false;
    }

    @Override
    public void resetDefault(int type) {
        if (resetNone(type)) return;
        super.resetDefault(type);
    }

    @Override
    public void updateBleState(boolean isConnect) {
        super.updateBleState(isConnect);
        if (!isSporting()) {
            resetNone(type);
        }
    }
}
