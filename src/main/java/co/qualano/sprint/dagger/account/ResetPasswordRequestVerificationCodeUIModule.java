/*
 * Binds the verification-code view interface to the ResetPasswordRequestVerificationCodeUI screen
 * and the verification-code presenter interface to its implementation.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.presenter.account.RequestVerificationCodePresenter;
import co.qualano.sprint.presenter.account.impl.RequestVerificationCodePresenterImpl;
import co.qualano.sprint.ui.account.ResetPasswordRequestVerificationCodeUI;
import co.qualano.sprint.view.account.AccountView;

import dagger.Binds;
import dagger.Module;

@Module
abstract class ResetPasswordRequestVerificationCodeUIModule {

    /**
     * Resolves only where a ResetPasswordRequestVerificationCodeUI instance is itself bound in the
     * graph.
     */
    @Binds
    public abstract AccountView.RequestVerificationCodeView provideRequestVerificationCodeView(ResetPasswordRequestVerificationCodeUI resetPasswordRequestVerificationCodeFragment);

    @Binds
    abstract RequestVerificationCodePresenter provideVerificationCodePresenter(RequestVerificationCodePresenterImpl requestVerificationCodePresenter);
}
