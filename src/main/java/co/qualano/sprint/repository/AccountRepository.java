/*
 * Exposes the account flows (sign-up, login, verification and password mail, account deletion)
 * through one process-wide instance. Each call is forwarded unchanged to a single
 * AccountModelImpl, which is built from a new AccountClientImpl and the shared AccountManager
 * instance. Callers obtain the instance through get() and receive the model's RxJava Observables
 * directly. Subscription, threading and error handling therefore stay with the caller and the
 * model.
 */
package co.qualano.sprint.repository;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.model.account.AccountModelImpl;
import co.qualano.sprint.net.account.AccountClientImpl;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.account.CheckResult;
import co.qualano.sprint.net.model.account.DeleteAccountVerifyCode;
import co.qualano.sprint.net.model.account.LoginResult;
import co.qualano.sprint.net.model.account.RegistryResult;

import rx.Observable;

public class AccountRepository {

    /**
     * Set once in the private constructor, and every public method delegates to it.
     */
    private AccountModel accountModel;

    private static AccountRepository INSTANCE;

    private AccountRepository() {
        this.accountModel = new AccountModelImpl(
                new AccountClientImpl(),
                AccountManager.getInstance()
        );
    }

    /**
     * Lazily creates the single instance. The null check is repeated inside the lock so that two
     * threads that both saw null do not each build a repository.
     */
    public static AccountRepository get() {
        if (INSTANCE == null) {
            synchronized (AccountRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AccountRepository();
                }
            }
        }
        return INSTANCE;
    }

    public Observable<CheckResult> checkEmail(String email) {
        return accountModel.checkEmail(email);
    }

    public Observable<GenericResponse<RegistryResult>> register(String userName, String pwd) {
        return accountModel.register(userName, pwd);
    }

    public Observable<GenericResponse<String>> sendVerifyEmail(long userId) {
        return accountModel.sendVerifyEmail(userId);
    }

    public Observable<GenericResponse<LoginResult>> login(String userName, String pwd) {
        return accountModel.login(userName, pwd);
    }

    /**
     * Forwards to resetPassword, and unlike the other calls the result is a plain Boolean stream
     * rather than a GenericResponse.
     */
    public Observable<Boolean> resetPWD(String email) {
        return accountModel.resetPassword(email);
    }

    /**
     * No account identifier is passed here. confirmDeleteAccount later sends back the emailed code
     * together with an email address.
     */
    public Observable<GenericResponse<DeleteAccountVerifyCode>> sendDeleteAccountVerifyEmail() {
        return accountModel.sendDeleteAccountVerifyCode();
    }

    public Observable<GenericResponse<String>> confirmDeleteAccount(String code, String email) {
        return accountModel.confirmDeleteAccountEmailCode(code, email);
    }
}
