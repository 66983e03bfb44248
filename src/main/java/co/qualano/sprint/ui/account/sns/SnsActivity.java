/*
 * Shows one linked service's status and disconnects it on request. initView reads "Param_type" and
 * builds only that service's presenter, so exactly one of the two fields is non-null. onCreate
 * then adds the status fragment for the same type. registerMessageEvent returns true, so the
 * app-wide sns_logout message arrives here, and it asks that presenter to log out. The screen
 * finishes when the logout callback reports success.
 */
package co.qualano.sprint.ui.account.sns;

import android.os.Bundle;

import co.qualano.sprint.R;
import co.qualano.sprint.dagger.account.AccountInjector;
import co.qualano.sprint.databinding.ActivitySnsBinding;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.net.account.AccountClientImpl;
import co.qualano.sprint.presenter.strava.StravaLoginPresenter;
import co.qualano.sprint.presenter.strava.impl.StravaLoginPresenterImpl;
import co.qualano.sprint.presenter.traingingpeaks.TrainingPeaksPresenter;
import co.qualano.sprint.presenter.traingingpeaks.impl.TrainingPeaksPresenterImpl;
import co.qualano.sprint.ui.base.BaseDBActivity;
import co.qualano.sprint.view.strava.StravaLoginView;
import co.qualano.sprint.view.trainingpeaks.TrainingPeaksAuthorizeView;

/**
 * The linked training service of the "Param_type" extra (2 = TrainingPeaks, else Strava): shows
 * its {@link SnsStatusFragment} and disconnects it when the fragment sends {@code R.id.sns_logout}.
 */
public class SnsActivity extends BaseDBActivity<ActivitySnsBinding> implements StravaLoginView, TrainingPeaksAuthorizeView {

    /**
     * Defaults to 1 when the extra is missing; only 2 picks the second service.
     */
    private int type;
    private StravaLoginPresenter stravaPresenter;
    private TrainingPeaksPresenter trainingPeaksPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sns;
    }

    @Override
    public void initView(ActivitySnsBinding binding) {
        type = getIntent().getIntExtra("Param_type", 1);
        if (type == 2) {
            // Built by hand from AccountInjector and the account singleton rather than injected,
            // and destroyed in onDestroy.
            trainingPeaksPresenter = new TrainingPeaksPresenterImpl(AccountInjector.getTrainingPeaksModel(), this,
                    AccountManager.getInstance(), new AccountClientImpl());
        } else {
            stravaPresenter = new StravaLoginPresenterImpl(AccountInjector.getStravaAuthenticationModel(), this,
                    AccountManager.getInstance());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Relies on initView having set type before this point. On re-creation the restored
            // fragment is kept.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, SnsStatusFragment.newInstance(type))
                    .commit();
        }
    }

    @Override
    protected boolean registerMessageEvent() {
        return true;
    }

    @Override
    public boolean onMessage(int what, int arg1, int arg2, Object obj, Bundle data) {
        if (what == R.id.sns_logout) {
            // Exactly one presenter exists, so the null test alone picks this screen's service.
            if (trainingPeaksPresenter != null) {
                trainingPeaksPresenter.logout();
            } else {
                stravaPresenter.logout();
            }
            // The logout message is consumed here; all other messages go to the base class.
            return true;
        }
        return super.onMessage(what, arg1, arg2, obj, data);
    }

    @Override
    protected void onDestroy() {
        // Only the presenter that was built gets destroyed.
        if (trainingPeaksPresenter != null) {
            trainingPeaksPresenter.destroy();
        }
        if (stravaPresenter != null) {
            stravaPresenter.destroy();
        }
        super.onDestroy();
    }

    /**
     * The sign-in callbacks do nothing, because this screen only disconnects.
     */
    @Override
    public void onStravaAuthorizeSuccess() {
    }

    @Override
    public void onStravaLoginResult(String error) {
    }

    @Override
    public void onStravaLogoutResult(String loggedIn) {
        // The presenter hands on the login state after the logout ("false": disconnected), or
        // null when the request failed.
        if ("false".equals(loggedIn)) {
            // Any other value, including null from a failed request, keeps the screen open.
            finish();
        }
    }

    @Override
    public void onTrainingPeaksAuthorizeSuccess() {
    }

    @Override
    public void onTrainingPeaksAuthorizeFailure(Throwable throwable) {
    }

    @Override
    public void onTrainingPeaksLogoutSuccess() {
        // The second service reports only success, so the screen closes.
        finish();
    }
}
