/*
 * An immutable pair, stored as given and never validated: the index is the number the device uses,
 * and the title is the text for display.
 */
package im.evrolio.lib.devices.sprint.entity;

/**
 * One data field a watchface grid cell can show: its index on the device and its title.
 */
public class DataField {
    private final int index;
    private final String title;

    public DataField(int index, String title) {
        this.index = index;
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }
}
