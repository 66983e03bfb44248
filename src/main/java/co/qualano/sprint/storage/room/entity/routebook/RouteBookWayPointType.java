/*
 * Declares the two route book way point kinds, each tied to an int code that equals its ordinal (0
 * and 1), returned by getType. getEntries lists them as Kotlin EnumEntries.
 */
package co.qualano.sprint.storage.room.entity.routebook;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RouteBookWayPointType {

    TYPE_NAVI(0),
    TYPE_POI(1);

    private static final EnumEntries<RouteBookWayPointType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    public static EnumEntries<RouteBookWayPointType> getEntries() {
        return $ENTRIES;
    }

    RouteBookWayPointType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
