/*
 * Empty abstract class for the settings home screen that declares no members.
 */
package co.qualano.sprint.dagger.sprint;

abstract class SprintSettingsHomeUIModule {

}
