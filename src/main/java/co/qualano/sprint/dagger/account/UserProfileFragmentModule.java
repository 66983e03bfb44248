/*
 * Wires the user profile screen to its Strava and TrainingPeaks features: one presenter for each,
 * with the fragment serving as both views, plus the two authorization models. UserProfileFragment
 * must be bound in the graph for the two view bindings to resolve, and a Context must be bound for
 * the TrainingPeaks model.
 */
package co.qualano.sprint.dagger.account;

import android.content.Context;

import co.qualano.sprint.model.strava.StravaAuthenticationModel;
import co.qualano.sprint.model.strava.impl.StravaAuthtenticationModelImpl;
import co.qualano.sprint.model.trainingpeaks.XOSSTrainingPeaksModel;
import co.qualano.sprint.presenter.strava.StravaLoginPresenter;
import co.qualano.sprint.presenter.strava.impl.StravaLoginPresenterImpl;
import co.qualano.sprint.presenter.traingingpeaks.TrainingPeaksPresenter;
import co.qualano.sprint.presenter.traingingpeaks.impl.TrainingPeaksPresenterImpl;
import co.qualano.sprint.ui.account.UserProfileFragment;
import co.qualano.sprint.view.strava.StravaLoginView;
import co.qualano.sprint.view.trainingpeaks.TrainingPeaksAuthorizeView;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import trainingpeaks.TrainingPeaksAuthModel;

/**
 * 提供 UserProfileFragment 页面的相关 Model 和 Presenter 依赖的抽象类
 */
@Module
abstract class UserProfileFragmentModule {

    /**
     * UserProfileFragment fills two view roles here; this binding and the
     * TrainingPeaksAuthorizeView one resolve to the same bound fragment.
     */
    @Binds
    abstract StravaLoginView provideStravaLoginView(UserProfileFragment fragment);

    @Binds
    public abstract StravaLoginPresenter provideStravaLoginPresenter(StravaLoginPresenterImpl fragment);

    @Binds
    public abstract TrainingPeaksPresenter providerTrainingPeaksPresenter(TrainingPeaksPresenterImpl trainingPeaksPresenter);

    @Binds
    abstract TrainingPeaksAuthorizeView provideTrainingPeaksAuthorizeView(UserProfileFragment userProfileFragment);

    /**
     * Has no scope, so each request builds a new XOSSTrainingPeaksModel from the graph's Context
     * binding.
     */
    @Provides
    public static TrainingPeaksAuthModel providerTrainingPeaksAuthModel(Context context) {
        // 传递客户端获取的认证和授权
        return new XOSSTrainingPeaksModel(context, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
    }

    /**
     * Binds the Strava authentication interface to StravaAuthtenticationModelImpl, which
     * AccountComponent's getter can return when this module is in its graph.
     */
    @Binds
    public abstract StravaAuthenticationModel providestravaAuthenticationModel(StravaAuthtenticationModelImpl stravaAuthtenticationModel);
}
