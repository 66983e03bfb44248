/*
 * Binds the account client, model and workout client interfaces to their implementations and
 * exposes the account manager, its user profile and its token to the graph. Most bindings carry
 * @AccountCore, so consumers must request them with that qualifier; RegionModel is the one bound
 * without it.
 */
package co.qualano.sprint.dagger.account;

import androidx.annotation.Nullable;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.model.account.AccountModelImpl;
import co.qualano.sprint.model.account.RegionModel;
import co.qualano.sprint.model.account.RegionModelImpl;
import co.qualano.sprint.net.account.AccountClient;
import co.qualano.sprint.net.account.AccountClientImpl;
import co.qualano.sprint.net.history.IWorkoutClient;
import co.qualano.sprint.net.history.WorkoutClientImpl;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * 用来提供账号模块中 Model 的依赖
 */
@Module
public abstract class AccountCoreModule {

    @AccountCore
    @Binds
    abstract AccountClient provideAccountClient(AccountClientImpl accountClient);

    @AccountCore
    @Binds
    abstract AccountModel provideAccountModel(AccountModelImpl accountModel);

    @Binds
    abstract RegionModel provideRegionModel(RegionModelImpl regionModel);

    @AccountCore
    @Binds
    abstract IWorkoutClient provideWorkoutClient(WorkoutClientImpl iWorkoutClient);

    /**
     * This method has no scope, so any sharing of the manager comes from
     * AccountManager.getInstance rather than from Dagger.
     */
    @AccountCore
    @Provides
    static AccountManager provideAccountManager() {
        return AccountManager.getInstance();
    }

    @AccountCore
    @Provides
    static UserProfile provideUserProfile(AccountManager accountManager) {
        return accountManager.getUserProfile();
    }

    @AccessToken
    @Nullable
    @Provides
    static String provideAccessToken(AccountManager accountManager) {
        return accountManager.getToken();
    }
}
