/*
 * Declares an empty class with no fields or methods.
 */
package im.evrolio.lib.devices.sprint.entity;

public class WatchfaceSettings {
}
