/*
 * Declares an empty abstract class with no members or behavior.
 */
package co.qualano.sprint.dfu;

public abstract class DfuBase {
}
