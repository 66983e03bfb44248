/*
 * Supplies the name of the file to delete for an implementing entity.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity;

public interface IDeletable {
	String getFileNameForDelete();
}
