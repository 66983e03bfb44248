/*
 * Empty abstract class for the watch face settings screen that declares no members.
 */
package co.qualano.sprint.dagger.sprint;

abstract class SprintWatchfaceSettingsUIModule {

}
