/*
 * Enumerates three heart-rate choices, HR, MAX and LTHR, and exposes them in declaration order as
 * a Kotlin EnumEntries list through getEntries.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HeartRateChooseType {

    HR,  // 心率区间

    MAX,    //最大心率

    LTHR;    //乳酸阀心率

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
