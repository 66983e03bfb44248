/*
 * Contract for one displayed sport data item. An item has an integer type from the DATA_TYPE set,
 * a string value, optional sub-items and a sport context, plus observer methods with the same
 * signatures as java.util.Observable's. New record data enters through update, BLE changes enter
 * through updateBleState, and detach releases observers when the screen's lifecycle ends.
 * resetDefault switches an item to another data type.
 */
package co.qualano.sprint.model.sportitem;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Observer;

import ble.data.RecordData;

public interface ISportItem {

    /**
     * Source-retention marker that lets lint check int arguments, such as resetDefault's newType,
     * against the constants below; it has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            DATA_TYPE_DISTANCE,
            DATA_TYPE_SPEED,
            DATA_TYPE_AVG_SPEED,
            DATA_TYPE_MAX_SPEED,
            DATA_TYPE_AVG_SPEED_TOTAL_TIME,
            DATA_TYPE_DURATION,
            DATA_TYPE_TOTAL_DURATION,
            DATA_TYPE_PAUSE_DURATION,
            DATA_TYPE_PACE,
            DATA_TYPE_AVG_PACE,
            DATA_TYPE_MAX_PACE,
            DATA_TYPE_ALTITUDE,
            DATA_TYPE_GRADIENT,
            DATA_TYPE_ELEVATION_GAIN,
            DATA_TYPE_AVG_ELEVATION_GAIN,
            DATA_TYPE_MAX_ELEVATION_GAIN,
            DATA_TYPE_AVG_ELEVATION_LOSS,
            DATA_TYPE_MAX_ELEVATION_LOSS,
            DATA_TYPE_CADENCE,
            DATA_TYPE_AVG_CADENCE,
            DATA_TYPE_MAX_CADENCE,
            DATA_TYPE_HEART_RATE,
            DATA_TYPE_AVG_HEART_RATE,
            DATA_TYPE_MAX_HEART_RATE,
            DATA_TYPE_MAX_HEART_RATE_PERCENTAGE,
            DATA_TYPE_HEART_RATE_LTHT,
            DATA_TYPE_POWER,
            DATA_TYPE_AVG_POWER,
            DATA_TYPE_MAX_POWER,
            DATA_TYPE_POWER_3_SECONDS,
            DATA_TYPE_POWER_10_SECONDS,
            DATA_TYPE_POWER_30_SECONDS,
            DATA_TYPE_FTP_PERCENTAGE,
            DATA_TYPE_POWER_NP,
            DATA_TYPE_POWER_TSS,
            DATA_TYPE_TEMPERATURE,
            DATA_TYPE_MAX_TEMPERATURE,
            DATA_TYPE_MIN_TEMPERATURE,
            DATA_TYPE_CALORIE,
            DATA_TYPE_STEP,
            DATA_TYPE_CURRENT_DIRECTION,
            DATA_TYPE_CURRENT_AZIMUTH,
            DATA_TYPE_MAX_ALTITUDE,
            DATA_TYPE_MIN_ALTITUDE,
            DATA_TYPE_ELEVATION_LOSS,
    })
    @interface DATA_TYPE {}

    /**
     * Type codes are stored and compared as plain ints, for example in AbsSportItem.equals and
     * hashCode, so changing a value changes which items count as equal.
     */
    int DATA_TYPE_DISTANCE = 0;
    int DATA_TYPE_SPEED = 1;
    int DATA_TYPE_AVG_SPEED = 2;
    int DATA_TYPE_MAX_SPEED = 3;
    int DATA_TYPE_AVG_SPEED_TOTAL_TIME = 4;
    int DATA_TYPE_DURATION = 5;
    int DATA_TYPE_TOTAL_DURATION = 6;
    int DATA_TYPE_PAUSE_DURATION = 7;
    int DATA_TYPE_PACE = 8;
    int DATA_TYPE_AVG_PACE = 9;
    int DATA_TYPE_MAX_PACE = 10;
    int DATA_TYPE_ALTITUDE = 11;
    int DATA_TYPE_GRADIENT = 12;
    int DATA_TYPE_ELEVATION_GAIN = 13;
    int DATA_TYPE_AVG_ELEVATION_GAIN = 14;
    /**
     * The values run from 0 to 44 with no gaps; the annotation lists them in a different order,
     * which does not affect their values.
     */
    int DATA_TYPE_AVG_ELEVATION_LOSS = 15;
    int DATA_TYPE_MAX_ELEVATION_GAIN = 16;
    int DATA_TYPE_MAX_ELEVATION_LOSS = 17;
    int DATA_TYPE_CADENCE = 18;
    int DATA_TYPE_AVG_CADENCE = 19;
    int DATA_TYPE_MAX_CADENCE = 20;
    int DATA_TYPE_HEART_RATE = 21;
    int DATA_TYPE_AVG_HEART_RATE = 22;
    int DATA_TYPE_MAX_HEART_RATE = 23;
    int DATA_TYPE_MAX_HEART_RATE_PERCENTAGE = 24;
    int DATA_TYPE_HEART_RATE_LTHT = 25;
    int DATA_TYPE_POWER = 26;
    int DATA_TYPE_AVG_POWER = 27;
    int DATA_TYPE_MAX_POWER = 28;
    int DATA_TYPE_POWER_3_SECONDS = 29;
    int DATA_TYPE_POWER_10_SECONDS = 30;
    int DATA_TYPE_POWER_30_SECONDS = 31;
    int DATA_TYPE_FTP_PERCENTAGE = 32;
    int DATA_TYPE_POWER_NP = 33;
    int DATA_TYPE_POWER_TSS = 34;
    int DATA_TYPE_TEMPERATURE = 35;
    int DATA_TYPE_MAX_TEMPERATURE = 36;
    int DATA_TYPE_MIN_TEMPERATURE = 37;
    int DATA_TYPE_CALORIE = 38;
    int DATA_TYPE_STEP = 39;
    int DATA_TYPE_CURRENT_DIRECTION = 40;
    int DATA_TYPE_CURRENT_AZIMUTH = 41;
    int DATA_TYPE_MAX_ALTITUDE = 42;
    int DATA_TYPE_MIN_ALTITUDE = 43;
    int DATA_TYPE_ELEVATION_LOSS = 44;

    /**
     * These three match java.util.Observable's methods, so a subclass of Observable such as
     * AbsSportItem implements them without extra code.
     */
    void addObserver(Observer observer);

    void deleteObserver(Observer observer);

    void deleteObservers();

    /**
     * Detached from data exchange when current activity is outRange lifecycle.
     */
    void detach();

    /**
     * Null when no BLE state is available through the context.
     */
    @Nullable
    BleConnectionState getBleState();

    @NonNull
    ISportContext getSportContext();

    /**
     * AbsSportItem treats null and an empty array alike, as an item with no sub-items.
     */
    @Nullable
    ISportItem[] getSubItems();

    int getType();

    String getValue();

    /**
     * Whether this data type always keeps a dynamic refresh effect.
     *
     * @return true if it always need dynamic update, false otherwise.
     */
    boolean isDynamicUnit();

    /**
     * In AbsSportItem this is false whenever the context is null; otherwise it is the context's
     * own flag.
     */
    boolean isSporting();

    /**
     * restore to default data type with relative data.
     */
    void resetDefault(@DATA_TYPE int newType);

    /**
     * ble data changed, will call back from this method.
     *
     * @param recordData the latest {@link RecordData} from connected BLE device.
     * @param changed    indicate data type of this item is changed from a BLE device.
     */
    void update(RecordData recordData, boolean changed);

    /**
     * Ble state updated.
     *
     * @param biCiUpdated true if it is IBi-Ci related.
     */
    void updateBleState(boolean biCiUpdated);
}
