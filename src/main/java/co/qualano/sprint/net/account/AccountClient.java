/*
 * Declares the account operations the app asks of the server: availability checks and verification
 * codes, registration, login, password change and reset, profile read, update and avatar upload,
 * region data, account deletion, and linking or unlinking two third-party services. Methods
 * returning GenericResponse hand back the whole parsed envelope. The others return only its
 * payload, a flag, a raw string or nothing.
 */
package co.qualano.sprint.net.account;

import java.io.IOException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.account.CheckResult;
import co.qualano.sprint.net.model.account.DeleteAccountVerifyCode;
import co.qualano.sprint.net.model.account.LoginResult;
import co.qualano.sprint.net.model.account.RegistryInfo;
import co.qualano.sprint.net.model.account.RegistryResult;
import co.qualano.sprint.net.model.account.RequestIdentifyResult;
import co.qualano.sprint.net.model.account.StravaProfileImpl;
import co.qualano.sprint.net.model.account.UpdatePasswordResult;
import co.qualano.sprint.net.model.account.UserInfo;

import com.lorvodex.lib.net.core.ApiResponse;

import java.io.File;

import auth.Named;

public interface AccountClient {

    CheckResult checkEmail(String email) throws IOException;

    /**
     * AccountClientImpl returns true or throws InvalidFieldException carrying the server's
     * username error; it never returns false.
     */
    Boolean checkUsername(String username) throws IOException;

    CheckResult checkVerificationCodeForResetPassword(String email, String code, String passwordResetToken) throws IOException;

    /**
     * Only asks the server to send a reset email; the five-argument overload completes the reset
     * with the code and reset token.
     */
    void resetPassword(String email) throws IOException;

    GenericResponse<String> confirmDeleteAccount(String token, String secret);

    StravaProfileImpl getStravaProfile() throws IOException;

    UserInfo getUserInfo(long userId) throws IOException;

    GenericResponse<LoginResult> login(String email, String password) throws IOException;

    Boolean logoutStrava();

    Boolean logoutTrainingPeaks();

    ApiResponse postStravaAccessCode(String accessToken) throws IOException;

    Boolean postStravaAccessToken(String accessCode);

    Boolean postTrainingPeaksAccessToken(String accessCode) throws IOException;

    GenericResponse<RegistryResult> register(String email, String password) throws IOException;

    RegistryResult register(RegistryInfo registryInfo) throws IOException;

    /**
     * Raw response body, or null when the request is not successful.
     */
    @Nullable
    String requestRegionList();

    /**
     * Only the data.version string; null on an unsuccessful request or when that path is missing
     * from the JSON.
     */
    @Nullable
    String requestRegionVersion() throws IOException;

    RequestIdentifyResult requestVerificationCodeForRegistry(String email) throws IOException;

    RequestIdentifyResult requestVerificationCodeForResetPassword(String email) throws IOException;

    GenericResponse<DeleteAccountVerifyCode> sendDeleteAccountVerifyCode();

    GenericResponse<String> sendVerifyEmail(long userId) throws IOException;

    String upLoadAvatar(long userId, @NonNull File file);

    UpdatePasswordResult updatePassword(String oldPassword, String newPassword1, String newPassword2) throws IOException;

    UpdatePasswordResult resetPassword(String email, String code, String passwordResetToken, String newPassword1, String newPassword2) throws IOException;

    void updateUserInfo(long userId,UserInfo userInfo) throws IOException;

    Named getTrainingPeaksProfile() throws IOException;
}
