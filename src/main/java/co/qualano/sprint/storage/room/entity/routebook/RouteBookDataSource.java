/*
 * Declares four route book data source kinds, each tied to a lowercase string code returned by
 * getType. getEntries exposes the constants as a Kotlin EnumEntries list built once from values().
 */
package co.qualano.sprint.storage.room.entity.routebook;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RouteBookDataSource {

    TYPE_GPX("gpx"),
    TYPE_GOOGLE("google"),
    TYPE_MAPBOX("mapbox"),
    TYPE_OTHER("other");

    private static final EnumEntries<RouteBookDataSource> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    public static EnumEntries<RouteBookDataSource> getEntries() {
        return $ENTRIES;
    }

    RouteBookDataSource(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
