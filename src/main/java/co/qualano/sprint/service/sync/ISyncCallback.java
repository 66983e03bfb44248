/*
 * Declares an empty interface with no methods, so implementers take on nothing.
 */
package co.qualano.sprint.service.sync;

public interface ISyncCallback {
}
