/*
 * Package-private abstract class with no members, so it declares no bindings.
 */
package co.qualano.sprint.dagger.sprint;

abstract class XossGSettingsHomeUIModule {
}
