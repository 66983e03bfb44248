/*
 * Declares five notification target kinds, each holding a fixed lowercase string returned by
 * getTargetType. getEntries hands out the Kotlin EnumEntries list, which is built once from
 * values() when the class loads.
 */
package co.qualano.sprint.storage.room.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationTargetType {

    WORKOUT("workout"),
    ROUTE("route"),
    ANNOUNCEMENT("announcement"),
    ADVERTISE("advertise"),
    POST("post");

    private static final EnumEntries<NotificationTargetType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String targetType;

    public static EnumEntries<NotificationTargetType> getEntries() {
        return $ENTRIES;
    }

    NotificationTargetType(String targetType) {
        this.targetType = targetType;
    }

    public final String getTargetType() {
        return this.targetType;
    }
}
