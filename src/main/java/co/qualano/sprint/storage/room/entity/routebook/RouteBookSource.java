/*
 * Declares five route book source kinds, each bound to an int code from 0 to 4 that equals its
 * ordinal and is returned by getType. getEntries exposes the constants as Kotlin EnumEntries.
 */
package co.qualano.sprint.storage.room.entity.routebook;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RouteBookSource {

    TYPE_WEB_GPX(0),
    TYPE_IOS_GPX(1),
    TYPE_ANDROID_GPX(2),
    TYPE_IOS(3),
    TYPE_ANDROID(4);

    private static final EnumEntries<RouteBookSource> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    public static EnumEntries<RouteBookSource> getEntries() {
        return $ENTRIES;
    }

    RouteBookSource(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
