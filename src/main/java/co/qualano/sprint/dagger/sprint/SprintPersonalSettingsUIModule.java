/*
 * Empty abstract class for the personal settings screen that declares no members.
 */
package co.qualano.sprint.dagger.sprint;

abstract class SprintPersonalSettingsUIModule {

}
