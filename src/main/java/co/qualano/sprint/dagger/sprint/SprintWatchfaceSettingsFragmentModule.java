/*
 * Empty abstract class for the watch face settings fragment that declares no members.
 */
package co.qualano.sprint.dagger.sprint;

abstract class SprintWatchfaceSettingsFragmentModule {

}
