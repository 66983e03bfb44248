/*
 * Implements the account API on the shared HTTP client base, turning each operation into one
 * request built with ApiRequestImpl.Builder and sent through execute. Most calls go through
 * executeForData, which runs the response check and unwraps the payload of the GenericResponse
 * envelope, or executeForResponse, which keeps the whole envelope. A few read the raw response
 * themselves and return null on failure instead of throwing. Authenticated calls read the current
 * token from AccountManager at request time. One Gson instance, honouring @Expose serialize flags,
 * serializes object bodies and parses every reply.
 */
package co.qualano.sprint.net.account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.dagger.account.AccessToken;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.net.ApiClientConfigs;
import co.qualano.sprint.net.XossDefaultApiClient;
import co.qualano.sprint.net.account.exception.InvalidFieldException;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.account.AccountError;
import co.qualano.sprint.net.model.account.CheckResult;
import co.qualano.sprint.net.model.account.DeleteAccountVerifyCode;
import co.qualano.sprint.net.model.account.LoginResult;
import co.qualano.sprint.net.model.account.RegistryInfo;
import co.qualano.sprint.net.model.account.RegistryResult;
import co.qualano.sprint.net.model.account.RequestIdentifyResult;
import co.qualano.sprint.net.model.account.StravaProfileImpl;
import co.qualano.sprint.net.model.account.TrainingPeaksProfileImpl;
import co.qualano.sprint.net.model.account.UpdatePasswordResult;
import co.qualano.sprint.net.model.account.UserInfo;
import co.qualano.sprint.net.utils.ApiHelper;

import com.google.gson.annotations.Expose;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorvodex.lib.net.core.ApiRequest;
import com.lorvodex.lib.net.core.ApiRequestImpl;
import com.lorvodex.lib.net.core.ApiResponse;

import java.io.File;
import java.lang.reflect.Type;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import params.FormParams;

import auth.Named;

import javax.inject.Provider;

public class AccountClientImpl extends XossDefaultApiClient implements AccountClient {

    /**
     * Relative endpoint paths. Those with %d are filled with a user id through String.format, e.g.
     * USER_PROFILE with 42 gives api/v2/athlete/42/.
     */
    final String CHECK_EMAIL = "api/v1/check_email/";
    final String SEND_VERIFICATION_CODE = "api/v1/send_verification_code/";
    final String SEND_VERIFICATION_CODE_FOR_RESET_PASSWORD = "api/v1/send_password_reset_code/";
    final String CHECK_VERIFICATION_CODE_FOR_RESET_PASSWORD = "api/v1/validate_password_reset_code/";
    final String RESET_PASSWORD_CONFIRM = "api/v1/password_reset_confirm/";
    final String SEND_RESET_PASSWORD_EMAIL = "api/v2/athlete/password/reset/";
    final String SEND_VERIFY_EMAIL = "api/v2/athlete/%d/email/verify/";
    final String CHECK_USERNAME = "api/v1/check_username/";
    final String REGISTER = "api/v1/register/";
    final String REGISTER_NO_VERIFACTION_CODE = "api/v2/auth/register/";
    final String LOGIN = "api/v1/login/";
    final String UPDATE_PASSOWRD = "api/v1/password_change/";
    final String USER_PROFILE = "api/v2/athlete/%d/";
    final String LOCATION_CONTENT = "api/v2/location/";
    final String LOCATION_VERSION = "api/v2/location/version/";
    final String POST_TRAINING_PEAKS_ACCESS_TOKEN = "api/v1/social/associate/trainingpeaks/";
    final String POST_STRAVA_ACCESS_TOKEN = "api/v1/social/associate/strava/";
    final String POST_STRAVA_ACCESS_CODE = "api/v1/social/complete/strava/";
    final String GET_STRAVA_PROFILE = "api/v1/social/status/strava/";
    final String LOGOUT_STRAVA = "api/v1/social/disconnect/strava/";
    final String GET_TRAINING_PEAKS_PROFILE = "api/v1/social/status/trainingpeaks/";
    final String LOGOUT_TRAINING_PEAKS = "api/v1/social/disconnect/trainingpeaks/";
    final String UPLOAD_AVATAR = "api/v2/athlete/%d/upload-avatar/";
    final String SEND_DELETE_ACCOUNT_VERIFY_CODE = "api/v2/athlete/me/delete-account/code/";
    final String CONFIRM_DELETE_ACCOUNT = "api/v2/athlete/me/delete-account/confirm/";


    /**
     * Set by AccountClientImpl_MembersInjector after the no-arg constructor has run, so it is
     * still null while the constructor executes.
     */
    @AccessToken
    @Nullable
    Provider accessTokenProvider;

    /**
     * Fetches the link status of the second service, sending the token as an Authorization query
     * parameter. The payload is parsed as TrainingPeaksProfileImpl and returned as Named.
     */
    @Override
    public Named getTrainingPeaksProfile() {
        // The anonymous subclass keeps the full generic type, so Gson builds the nested payload
        // class rather than a generic map.
        TypeToken<GenericResponse<TrainingPeaksProfileImpl>> typeToken = new TypeToken<GenericResponse<TrainingPeaksProfileImpl>>() {
        };
        return executeForData(new ApiRequestImpl.Builder()
                .setUrl(GET_TRAINING_PEAKS_PROFILE)
                .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
                .get()
                .build(), typeToken.getType());
    }

    /**
     * Shared path for calls that want only the payload: send, pass the response to
     * ApiHelper.checkResponseAndThrow, then unwrap. The check runs before parsing, so any
     * exception it raises stops the call before the body is read.
     */
    private <T> T executeForData(ApiRequest request, Type type) {
        ApiResponse response = execute(request);
        ApiHelper.checkResponseAndThrow(response);
        return convertToEntity(response, type);
    }

    private <T> T convertToEntity(ApiResponse response, Type type) {
        String result = response.string();
        // Gson returns null for an empty string, and data.getData() would then throw
        // NullPointerException; substituting {} always yields an envelope object to read from.
        if (result == null || "".equals(result)) {
            result = "{}";
        }
        GenericResponse<T> data = gson.fromJson(result, type);
        return data.getData();
    }

    private Gson gson = new GsonBuilder()
            .addSerializationExclusionStrategy(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                    Expose expose = fieldAttributes.getAnnotation(Expose.class);
                    if (expose != null) return !expose.serialize();
                    else return false;
                }

                @Override
                public boolean shouldSkipClass(Class<?> aClass) {
                    return false;
                }
            })
            .create();

    /**
     * Starts from the default API config's builder and sets connect and read timeouts to 30
     * seconds each for account calls.
     */
    public AccountClientImpl() {
        super(ApiClientConfigs.DEFAULT_API_CONFIG.toBuilder()
                .setConnectTimeout(30, TimeUnit.SECONDS)
                .setReadTimeout(30, TimeUnit.SECONDS)
                .build());
    }

    /**
     * Registers with email and password only, on the v2 path, and returns the whole envelope
     * rather than just the payload. Keys and values passed to FormParams.of alternate.
     */
    @Override
    public GenericResponse<RegistryResult> register(String email, String password) {
        TypeToken<GenericResponse<RegistryResult>> typeToken = new TypeToken<GenericResponse<RegistryResult>>() {
        };
        return executeForResponse(new ApiRequestImpl.Builder()
                .setUrl(REGISTER_NO_VERIFACTION_CODE)
                .postFile(FormParams.of("email", email,
                        "password", password), "application/json;charset=utf-8")
                .build(), typeToken.getType());
    }

    /**
     * Completes a reset with the emailed code and the reset token. Both new-password fields are
     * sent as given; no comparison between them happens here.
     */
    @Override
    public UpdatePasswordResult resetPassword(String email, String code, String passwordResetToken, String newPassword1, String newPassword2) {
        return executeForData(new ApiRequestImpl.Builder()
                .setUrl(RESET_PASSWORD_CONFIRM)
                .postFile(FormParams.of("email", email
                        , "code", code
                        , "password_reset_token", passwordResetToken
                        , "new_password1", newPassword1
                        , "new_password2", newPassword2), "application/json;charset=utf-8")
                .build(), new TypeToken<GenericResponse<UpdatePasswordResult>>() {
        }.getType());
    }

    /**
     * Registers with a full RegistryInfo on the v1 path and returns only the payload.
     */
    @Override
    public RegistryResult register(RegistryInfo registryInfo) {
        // Serialized with this client's Gson, so @Expose exclusions apply to the request
        // body.
        String body = gson.toJson(registryInfo);
        TypeToken<GenericResponse<RegistryResult>> typeToken = new TypeToken<GenericResponse<RegistryResult>>() {
        };
        return executeForData(new ApiRequestImpl.Builder()
                .setUrl(REGISTER)
                .postFile(body, "application/json;charset=utf-8")
                .build(), typeToken.getType());
    }

    /**
     * The response is neither checked nor read, so the caller learns of nothing beyond what
     * execute itself throws.
     */
    @Override
    public void resetPassword(String email) {
        execute(new ApiRequestImpl.Builder()
                .setUrl(SEND_RESET_PASSWORD_EMAIL)
                .postFile(FormParams.of("email", email), "application/json;charset=utf-8")
                .build());
    }


    /**
     * Same failure check as executeForData but returns the full parsed envelope.
     */
    private <T> T executeForResponse(ApiRequestImpl request, Type type) {
        ApiResponse response = execute(request);
        ApiHelper.checkResponseAndThrow(response);
        return convertToGenericResponse(response, type);
    }

    /**
     * Unlike convertToEntity, returns the parsed envelope itself; the {} substitution means an
     * empty body still gives a non-null envelope instead of null.
     */
    private <T> T convertToGenericResponse(ApiResponse response, Type type) {
        String result = response.string();

        if (result == null || "".equals(result)) {
            result = "{}";
        }
        return gson.fromJson(result, type);
    }

    /**
     * Posts the email and returns the CheckResult payload; reading its outcome is left to the
     * caller.
     */
    @Override
    public CheckResult checkEmail(String email) {
        TypeToken<GenericResponse<CheckResult>> typeToken = new TypeToken<GenericResponse<CheckResult>>() {
        };
        return executeForData(new ApiRequestImpl.Builder()
                .setUrl(CHECK_EMAIL)
                .postFile(FormParams.of("email", email), "application/json;charset=utf-8")
                .build(), typeToken.getType());
    }

    @Override
    public Boolean checkUsername(String username) {
        TypeToken<GenericResponse<CheckResult>> token = new TypeToken<GenericResponse<CheckResult>>() {
        };
        CheckResult result = executeForData(new ApiRequestImpl.Builder()
                .setUrl(CHECK_USERNAME)
                .postFile(FormParams.of("username", username), "application/json;charset=utf-8").build(), token.getType());
        // An unavailable name becomes an exception rather than false. With no error object the
        // message is empty, which AccountApiHelper.parseError replaces with the caller's fallback
        // string resource.
        if (!result.isAvailable()) {
            AccountError error = result.getErrors();
            throw new InvalidFieldException(error != null ? error.getUsername() : "");
        }
        return true;
    }

    /**
     * Sends the email, code and reset token for validation and returns the CheckResult payload.
     */
    @Override
    public CheckResult checkVerificationCodeForResetPassword(String email, String code, String passwordResetToken) {
        return executeForData(new ApiRequestImpl.Builder()
                .setUrl(CHECK_VERIFICATION_CODE_FOR_RESET_PASSWORD)
                .postFile(FormParams.of("email", email, "code", code, "password_reset_token", passwordResetToken), "application/json;charset=utf-8")
                .build(), new TypeToken<GenericResponse<CheckResult>>() {
        }.getType());
    }

    /**
     * Posts token and secret together with the current login token and returns the whole envelope.
     */
    @Override
    public GenericResponse<String> confirmDeleteAccount(String token, String secret) {
        return executeForResponse(new ApiRequestImpl.Builder()
                .setUrl(CONFIRM_DELETE_ACCOUNT)
                .postFile(FormParams.of("token", token, "secret", secret), "application/json;charset=utf-8")
                .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
                .build(), new TypeToken<GenericResponse<String>>() {
        }.getType());
    }

    /**
     * Reads link status for the first third-party service; the payload type is StravaProfileImpl.
     */
    @Override
    public StravaProfileImpl getStravaProfile() {
        return executeForData(new ApiRequestImpl.Builder()
                .setUrl(GET_STRAVA_PROFILE)
                .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
                .get()
                .build(), new TypeToken<GenericResponse<StravaProfileImpl>>() {
        }.getType());
    }

    /**
     * The path embeds the user id, e.g. 7 gives api/v2/athlete/7/. updateUserInfo sends PATCH to
     * the same path.
     */
    @Override
    public UserInfo getUserInfo(long userId) {
        return executeForData(new ApiRequestImpl.Builder()
                .setUrl(String.format(USER_PROFILE, userId))
                .get()
                .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
                .build(), new TypeToken<GenericResponse<UserInfo>>() {
        }.getType());
    }

    /**
     * The login name is sent under the key email whatever form it takes. No Authorization
     * parameter is added, unlike the calls that need a logged-in user, and the whole envelope is
     * returned.
     */
    @Override
    public GenericResponse<LoginResult> login(String loginName, String password) {
        return executeForResponse(new ApiRequestImpl.Builder()
                .setUrl(LOGIN)
                .postFile(FormParams.of("email", loginName, "password", password), "application/json;charset=utf-8")
                .build(), new TypeToken<GenericResponse<LoginResult>>() {
        }.getType());
    }

    /**
     * Posts an empty JSON object to disconnect. checkResponseAndThrow runs first, then the success
     * flag of the same response is returned.
     */
    @Override
    public Boolean logoutStrava() {
        ApiResponse response = execute(new ApiRequestImpl.Builder()
                .setUrl(LOGOUT_STRAVA)
                .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
                .postFile("{}", "application/json;charset=utf-8")
                .build());
        ApiHelper.checkResponseAndThrow(response);
        return response.isSuccessful();
    }

    /**
     * Same request shape as logoutStrava, against the other service's disconnect path.
     */
    @Override
    public Boolean logoutTrainingPeaks() {
        ApiResponse response = execute(new ApiRequestImpl.Builder()
                .setUrl(LOGOUT_TRAINING_PEAKS)
                .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
                .postFile("{}", "application/json;charset=utf-8")
                .build());
        ApiHelper.checkResponseAndThrow(response);
        return response.isSuccessful();
    }

    /**
     * The string is posted verbatim as the JSON body, so the caller must supply ready JSON text.
     * The raw response is returned after the check, for the caller to read.
     */
    @Override
    public ApiResponse postStravaAccessCode(String accessToken) {
        ApiResponse response = execute(new ApiRequestImpl.Builder()
                .setUrl(POST_STRAVA_ACCESS_CODE)
                .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
                .postFile(accessToken, "application/json;charset=utf-8")
                .build());
        ApiHelper.checkResponseAndThrow(response);
        return response;
    }

    /**
     * Same verbatim-body pattern as postStravaAccessCode, but only the success flag is returned.
     */
    @Override
    public Boolean postStravaAccessToken(String accessCode) {
        ApiResponse response = execute(new ApiRequestImpl.Builder()
                .setUrl(POST_STRAVA_ACCESS_TOKEN)
                .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
                .postFile(accessCode, "application/json;charset=utf-8")
                .build());
        ApiHelper.checkResponseAndThrow(response);
        return response.isSuccessful();
    }

    /**
     * Mirrors postStravaAccessToken against the other service's associate path.
     */
    @Override
    public Boolean postTrainingPeaksAccessToken(String accessCode) {
        ApiResponse response = execute(new ApiRequestImpl.Builder()
                .setUrl(POST_TRAINING_PEAKS_ACCESS_TOKEN)
                .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
                .postFile(accessCode, "application/json;charset=utf-8")
                .build());
        ApiHelper.checkResponseAndThrow(response);
        return response.isSuccessful();
    }

    @Nullable
    @Override
    public String requestRegionList() {
        ApiResponse response = execute(new ApiRequestImpl.Builder()
                .setUrl(LOCATION_CONTENT)
                .get()
                .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
                .build());
        // No checkResponseAndThrow here: a failed request gives null rather than an exception, and
        // a successful body is returned unparsed.
        if (response.isSuccessful()) {
            return response.string();
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public String requestRegionVersion() {
        ApiResponse response = execute(new ApiRequestImpl.Builder()
                .setUrl(LOCATION_VERSION)
                .get()
                .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
                .build());
        if (response.isSuccessful()) {
            String json = response.string();
            // Expects {"data": {"version": ...}}. A missing key or malformed body raises
            // JSONException, which maps to null like an unsuccessful response.
            try {
                JSONObject root = new JSONObject(json);
                JSONObject data = root.getJSONObject("data");
                return data.getString("version");
            } catch (JSONException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Requests a registration verification code for the email; the payload type is
     * RequestIdentifyResult.
     */
    @Override
    public RequestIdentifyResult requestVerificationCodeForRegistry(String email) {
        TypeToken<GenericResponse<RequestIdentifyResult>> typeToken = new TypeToken<GenericResponse<RequestIdentifyResult>>() {
        };
        return executeForData(new ApiRequestImpl.Builder()
                .setUrl(SEND_VERIFICATION_CODE)
                .postFile(FormParams.of("email", email), "application/json;charset=utf-8")
                .build(), typeToken.getType());
    }

    /**
     * Reset counterpart of requestVerificationCodeForRegistry, on the reset-code path.
     */
    @Override
    public RequestIdentifyResult requestVerificationCodeForResetPassword(String email) {
        return executeForData(new ApiRequestImpl.Builder()
                .setUrl(SEND_VERIFICATION_CODE_FOR_RESET_PASSWORD)
                .postFile(FormParams.of("email", email), "application/json;charset=utf-8")
                .build(), new TypeToken<GenericResponse<RequestIdentifyResult>>() {
        }.getType());
    }

    /**
     * Posts an empty string as the body, unlike the logout calls, which post {}. Returns the whole
     * envelope, whose payload type is DeleteAccountVerifyCode.
     */
    @Override
    public GenericResponse<DeleteAccountVerifyCode> sendDeleteAccountVerifyCode() {
        return executeForResponse(new ApiRequestImpl.Builder()
                .setUrl(SEND_DELETE_ACCOUNT_VERIFY_CODE)
                .postFile("", "application/json;charset=utf-8")
                .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
                .build(), new TypeToken<GenericResponse<DeleteAccountVerifyCode>>() {
        }.getType());
    }

    /**
     * Asks for a verification email for the user id, formatted into the path like USER_PROFILE,
     * and returns the whole envelope.
     */
    @Override
    public GenericResponse<String> sendVerifyEmail(long userId) {
        return executeForResponse(new ApiRequestImpl.Builder()
                .setUrl(String.format(SEND_VERIFY_EMAIL, userId))
                .postFile("", "application/json;charset=utf-8")
                .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
                .build(), new TypeToken<GenericResponse<String>>() {
        }.getType());
    }

    /**
     * Uploads the file as multipart form data under the part name file, with a random name that
     * keeps the original extension. Returns data.profile.avatar_url from the reply; failures give
     * null instead of throwing.
     */
    @Override
    public String upLoadAvatar(long userId, @NonNull File file) {
        RequestBody imgBody = RequestBody.create(MediaType.parse("image/png"), file);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", createAvatarName(file), imgBody)
                .build();
        // content-type is passed as a query parameter holding the multipart/form-data media type,
        // and postBody sends the multipart body built above.
        ApiResponse response = execute(new ApiRequestImpl.Builder()
                .setUrl(String.format(UPLOAD_AVATAR, userId))
                .addQueryParam("content-type", MultipartBody.FORM.toString())
                .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
                .postBody(body)
                .build());
        // JSON errors are printed and mapped to null, so null covers both an unsuccessful request
        // and an unexpected reply shape.
        if (response.isSuccessful()) {
            String json = response.string();
            try {
                JSONObject root = new JSONObject(json);
                JSONObject data = root.getJSONObject("data");
                JSONObject profile = data.getJSONObject("profile");
                return profile.getString("avatar_url");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Keeps everything from the last dot on. photo.avatar.jpg gives a random UUID followed by
     * .jpg, a name without a dot gives the bare UUID, and .hidden keeps .hidden as its extension.
     */
    private String createAvatarName(File file) {
        String fileName = file.getName();
        String type = "";
        int pos = fileName.lastIndexOf(".");
        int last = fileName.length();
        if (pos != -1) {
            type = fileName.substring(pos, last);
        }
        return UUID.randomUUID().toString() + type;
    }

    /**
     * Both new-password fields go to the server unchanged along with the old one; the current
     * login token authorizes the change.
     */
    @Override
    public UpdatePasswordResult updatePassword(String oldPassword, String newPassword1, String newPassword2) {
        return executeForData(new ApiRequestImpl.Builder()
                .setUrl(UPDATE_PASSOWRD)
                .postFile(FormParams.of(
                        "old_password", oldPassword
                        , "new_password1", newPassword1
                        , "new_password2", newPassword2), "application/json;charset=utf-8"
                )
                .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
                .build(), new TypeToken<GenericResponse<UpdatePasswordResult>>() {
        }.getType());
    }

    @Override
    public void updateUserInfo(long userId, UserInfo userInfo) {
        String body = gson.toJson(userInfo);
        executeForData(new ApiRequestImpl.Builder()
                .setUrl(String.format(USER_PROFILE, userId))
                .patchFile(body, "application/json;charset=utf-8")
                .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
                .build(), new TypeToken<GenericResponse<UserInfo>>() {
        }.getType());
    }
}
