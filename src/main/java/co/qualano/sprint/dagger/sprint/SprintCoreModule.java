/*
 * Pairs the SprintClient interface with SprintClientImpl through one package-private abstract
 * method.
 */
package co.qualano.sprint.dagger.sprint;

import co.qualano.sprint.net.sprint.SprintClient;
import co.qualano.sprint.net.sprint.SprintClientImpl;

public abstract class SprintCoreModule {

    abstract SprintClient provideSprintClient(SprintClientImpl sprintClientImpl);


}
