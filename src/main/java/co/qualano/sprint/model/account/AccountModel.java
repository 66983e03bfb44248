/*
 * Declares the account operations as RxJava Observables. They cover availability checks for
 * username, password and email, registration and login, verification codes, password reset and
 * update, avatar and profile upload, profile lookup, email verification, and account deletion
 * codes. The two int constants are the values for the type parameter of checkVerificationCode and
 * requestVerificationCode: 1 for a reset-password code and 2 for a registration code.
 */
package co.qualano.sprint.model.account;

import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.account.CheckResult;
import co.qualano.sprint.net.model.account.DeleteAccountVerifyCode;
import co.qualano.sprint.net.model.account.LoginResult;
import co.qualano.sprint.net.model.account.RegistryResult;

import rx.Observable;

public interface AccountModel {

    /**
     * 重置密码验证码
     */
    public static final int VERIFICATION_CODE_TYPE_RESET_PASSWORD = 1;

    /**
     * 注册验证码
     */
    public static final int VERIFICATION_CODE_TYPE_REGISTRY = 2;


    void release();

    // 查询服务器上的用户名是否被占用
    public Observable<Boolean> checkUsername(String name);

    public Observable<Boolean> checkPassword(String password);

    /**
     * 账户相关
     */
    // register
    Observable<GenericResponse<RegistryResult>> register(String userName, String password);

    public Observable<CheckResult> checkEmail(String email);

    /**
     * 检查验证码是否正确
     *
     * @param account  手机号或邮箱
     * @param password 密码
     * @param code     验证码
     */
    public Observable<Boolean> checkVerificationCode(int type, final String account,
                                                     final String code,
                                                     final String password);

    /**
     * 请求验证码
     *
     * @param account 手机号或邮箱
     * @return 验证码
     */
    public Observable<String> requestVerificationCode(final int type, String account);

    /**
     * 重置密码
     */
    public Observable<String> resetPassword(String account, String password, String code, String userName, String key);

    /**
     * 重置密码
     */
    public Observable<Boolean> resetPassword(String account);

    /**
     * 登录相关
     */
    // login
    Observable<GenericResponse<LoginResult>> login(String userName, String password);

    /**
     * An overload of the two-argument register. This one also takes a code, token and key, and
     * emits a UserProfile instead of a GenericResponse.
     */
    Observable<UserProfile> register(String email, String password, String code, String token, String key);

    Observable<String> updatePassword(String oldPassword, String newPassword, String email);

    /**
     * Takes a local path together with the profile. The emitted String is whatever the
     * implementation produces for the upload.
     */
    Observable<String> uploadAvatar(String path, UserProfile userProfile);

    /**
     * Emits a UserProfile rather than a status, so callers receive a profile object back from the
     * upload.
     */
    Observable<UserProfile> uploadUserProfile(UserProfile userProfile);

    /**
     * Uses a boxed Long id, the same type as UserProfile.getUserId.
     */
    Observable<UserProfile> requestUserProfile(Long userID);

    /**
     * Takes the email together with the verification code; the result comes wrapped in
     * GenericResponse<String>.
     */
    Observable<GenericResponse<String>> confirmDeleteAccountEmailCode(String email, String verifyCode);

    /**
     * Takes a primitive long userID, unlike requestUserProfile, which takes a boxed Long, so a
     * null id cannot be passed here.
     */
    Observable<GenericResponse<String>> sendVerifyEmail(long userID);

    /**
     * Takes no arguments and emits a DeleteAccountVerifyCode wrapped in GenericResponse.
     */
    Observable<GenericResponse<DeleteAccountVerifyCode>> sendDeleteAccountVerifyCode();
}
