/*
 * Gives each notice kind a fixed int code, read through getType; TYPE_ADVERTISE has code 1.
 */
package co.qualano.sprint.storage.room.entity;

/**
 * The kind of a notice by its type code; an advertisement notice carries the advertisement in
 * extra_info.
 */
public enum NotificationType {

    TYPE_ADVERTISE(1);

    private final int type;

    NotificationType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
