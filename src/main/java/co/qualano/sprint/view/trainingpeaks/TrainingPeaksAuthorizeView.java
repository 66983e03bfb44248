/*
 * Callbacks a screen implements to learn of TrainingPeaks authorization success or failure and
 * logout completion.
 */
package co.qualano.sprint.view.trainingpeaks;

import co.qualano.sprint.view.IView;

public interface TrainingPeaksAuthorizeView extends IView {
    void onTrainingPeaksAuthorizeSuccess();

    void onTrainingPeaksAuthorizeFailure(Throwable throwable);

    void onTrainingPeaksLogoutSuccess();
}
