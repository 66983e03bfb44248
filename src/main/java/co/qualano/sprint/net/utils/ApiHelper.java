/*
 * Turns failed network results into the app's exception types. One overload maps a Retrofit
 * HttpException to a ResponseException and returns it for the caller to deliver; the other
 * inspects a completed ApiResponse and throws. Both treat status 401 as an ended session: they
 * mark the account logged out and start the intro screen as a new, cleared task before yielding
 * the unauthorized exception. parseError reads the data object from a failed ApiException body
 * into a class the caller names.
 */
package co.qualano.sprint.net.utils;

import android.content.Context;
import android.content.Intent;

import co.qualano.sprint.App;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.net.exception.ApiException;
import co.qualano.sprint.net.exception.BadRequestException;
import co.qualano.sprint.net.exception.RequestNotFoundException;
import co.qualano.sprint.net.exception.TimeoutException;
import co.qualano.sprint.net.exception.UnauthorizedRequestException;
import co.qualano.sprint.net.retrofit.exception.BadRequestResponseException;
import co.qualano.sprint.net.retrofit.exception.RequestNotFoundResponseException;
import co.qualano.sprint.net.retrofit.exception.ResponseException;
import co.qualano.sprint.net.retrofit.exception.TimeoutResponseException;
import co.qualano.sprint.net.retrofit.exception.UnKnownResponseException;
import co.qualano.sprint.net.retrofit.exception.UnauthorizedRequestResponseException;
import co.qualano.sprint.ui.account.IntroActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvodex.lib.net.core.ApiResponse;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

import logging.Logger;

public final class ApiHelper {

    /**
     * Returns rather than throws, so callers can hand the result to an error handler. Every path
     * logs and prints the throwable first, and any throwable that is not an HttpException becomes
     * UnKnownResponseException.
     */
    public static ResponseException checkResponseAndThrow(Throwable throwable) {
        Logger.log("checkResponseAndThrow:", throwable.getMessage());
        throwable.printStackTrace();
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            Response response = httpException.response();
            // An HttpException whose response succeeded has no error code to map, so it is
            // reported as unknown.
            if (response.isSuccessful()) {
                return new UnKnownResponseException(throwable);
            }
            switch (response.code()) {
                case 400:
                    return new BadRequestResponseException(response);
                case 401:
                    // Session no longer valid: log out and return to the intro screen.
                    Context mContext = App.get();
                    AccountManager.getInstance().setLogged(false);

                    Intent intentLogout = new Intent(App.get(), IntroActivity.class);
                    // NEW_TASK lets an activity start from the application context, and CLEAR_TASK
                    // drops the existing back stack so the user cannot go back to logged-in
                    // screens.
                    intentLogout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentLogout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intentLogout);

                    return new UnauthorizedRequestResponseException(response);
                case 404:
                    return new RequestNotFoundResponseException(response);
                case 408:
                    return new TimeoutResponseException(response);
                // Any other code, for example 500 or 403, is also reported as a bad request.
                default:
                    return new BadRequestResponseException(response);
            }
        }
        return new UnKnownResponseException(throwable);
    }

    /**
     * Throws for every failing code: 400, 401, 404 and 408 as their own exceptions, any other
     * (such as 500) as an ApiException, so callers never parse an error body as data.
     */
    public static void checkResponseAndThrow(ApiResponse apiResponse) {
        // Successful responses return without touching the body, so the caller can still read it.
        if (!apiResponse.isSuccessful()) {
            switch (apiResponse.code()) {
                case 400:
                    throw new BadRequestException(apiResponse);
                case 401:
                    // Session no longer valid: log out and return to the intro screen.
                    Context mContext = App.get();
                    AccountManager.getInstance().setLogged(false);
                    Intent intentLogout = new Intent(App.get(), IntroActivity.class);
                    // The same flags as in the other overload: NEW_TASK because the context is the
                    // application, and CLEAR_TASK to empty the back stack.
                    intentLogout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentLogout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intentLogout);
                    throw new UnauthorizedRequestException(apiResponse);
                case 404:
                    throw new RequestNotFoundException(apiResponse);
                case 408:
                    throw new TimeoutException(apiResponse);
                default:
                    throw new ApiException(apiResponse);
            }
        }
    }

    /**
     * Returns null when the throwable is not an ApiException, its body is null, the data object is
     * missing, or parsing fails; failures are only printed. Example: a body of
     * {"data":{"detail":"x"}} passes {"detail":"x"} to Gson for the given type.
     */
    public static <T> T parseError(Throwable throwable, Class<T> type) {
        try {
            if (throwable instanceof ApiException) {
                ApiException apiException = (ApiException) throwable;
                String bodyAsString = apiException.bodyAsString();
                if (bodyAsString != null) {
                    JSONObject jobj = new JSONObject(bodyAsString);
                    // getJSONObject throws when data is absent or not an object, and the catch
                    // below turns that into a null result.
                    JSONObject data = jobj.getJSONObject("data");
                    GsonBuilder gb = new GsonBuilder();
                    Gson gson = gb.create();
                    return gson.fromJson(data.toString(), type);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
