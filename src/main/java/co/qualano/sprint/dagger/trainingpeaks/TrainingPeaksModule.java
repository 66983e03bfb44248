/*
 * Binds the TrainingPeaks presenter interface to TrainingPeaksPresenterImpl and builds the
 * TrainingPeaks auth model by hand.
 */
package co.qualano.sprint.dagger.trainingpeaks;

import android.content.Context;

import co.qualano.sprint.model.trainingpeaks.XOSSTrainingPeaksModel;
import co.qualano.sprint.presenter.traingingpeaks.TrainingPeaksPresenter;
import co.qualano.sprint.presenter.traingingpeaks.impl.TrainingPeaksPresenterImpl;

import trainingpeaks.TrainingPeaksAuthModel;

public abstract class TrainingPeaksModule {

    public abstract TrainingPeaksPresenter providerTrainingPeaksPresenter(TrainingPeaksPresenterImpl trainingPeaksPresenter);

    /**
     * Creates a new XOSSTrainingPeaksModel on each call from the injected Context, a fixed client
     * id string and a fixed client secret string, and returns it as TrainingPeaksAuthModel.
     */
    public static TrainingPeaksAuthModel providerTrainingPeaksAuthModel(Context context) {
        return new XOSSTrainingPeaksModel(context,
                "YOUR_TRAININGPEAKS_CLIENT_ID",
                "YOUR_TRAININGPEAKS_CLIENT_SECRET");
    }

}
