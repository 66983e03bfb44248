/*
 * Empty abstract class for the bike settings fragment that declares no members.
 */
package co.qualano.sprint.dagger.sprint;

abstract class SprintBikeSettingsFragmentModule {

}
