/*
 * Implements the workout client over HTTP with 60-second connect and read timeouts. Each request
 * starts from newAuthBuilder, which adds the injected access token, and ends in executeForData or
 * executeForResponse. Both run the request, pass the response to ApiHelper.checkResponseAndThrow
 * and parse the body with a Gson whose Double adapter rounds to two decimals. The first returns
 * only the envelope's data; the second returns the whole GenericResponse. The token provider is
 * set after construction, so until then requests carry an empty token.
 */
package co.qualano.sprint.net.history;

import androidx.annotation.Nullable;

import co.qualano.sprint.dagger.account.AccessToken;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.net.ApiClientConfigs;
import co.qualano.sprint.net.XossDefaultApiClient;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.history.WorkoutInfo;
import co.qualano.sprint.net.model.history.WorkoutListResult;
import co.qualano.sprint.net.utils.ApiHelper;
import co.qualano.sprint.storage.db.entity.WorkoutExtra;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.lorvodex.lib.core.entity.Workout;
import com.lorvodex.lib.net.core.ApiRequest;
import com.lorvodex.lib.net.core.ApiRequestImpl;
import com.lorvodex.lib.net.core.ApiResponse;

import java.io.File;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Provider;

public class WorkoutClientImpl extends XossDefaultApiClient implements IWorkoutClient {
    private static final String API_UPLOAD_WORKOUT = "api/v2/activity/";

    /**
     * Year goes in through %d; for example 5 formats to api/v3/activity/by_year/5/.
     */
    private static final String API_GET_WORKOUT_LIST = "api/v3/activity/by_year/%d/";
    private static final String API_GET_YEARS = "api/v2/activity/list_years/";

    /**
     * Shared by delete, patch and detail; server id 42 formats to api/v3/activity/42/.
     */
    private static final String API_WORKOUT_INFO = "api/v3/activity/%d/";

    /**
     * Written by WorkoutClientImpl_MembersInjector after the constructor runs; while it is null,
     * newAuthBuilder sends the token prefix with an empty value.
     */
    @Nullable
    @AccessToken
    Provider accessTokenProvider;
    /**
     * Doubles are written as follows: NaN becomes 0; infinities, negatives and values below
     * 0.00001 pass unchanged; all others are rounded half-up to two decimals, so 3.14159 becomes
     * 3.14. This Gson parses every response and also flattens upload form fields.
     */
    private Gson gson = new GsonBuilder().registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
        @Override
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            if (src.isNaN()) {
                return new JsonPrimitive(0);
            }
            if (src.isInfinite() || src < 0.00001) {
                return new JsonPrimitive(src);
            }
            return new JsonPrimitive(new BigDecimal(src).setScale(2, BigDecimal.ROUND_HALF_UP));
        }
    }).create();

    /**
     * Package-private, so instances come from WorkoutClientImpl_Factory; only the two timeouts are
     * changed from the default config.
     */
    WorkoutClientImpl() {
        super(ApiClientConfigs.DEFAULT_API_CONFIG.toBuilder().setConnectTimeout(60, TimeUnit.SECONDS)
                .setReadTimeout(60, TimeUnit.SECONDS)
                .build());
    }

    /**
     * Parses the body as the given envelope type and returns its data; the type must be a
     * GenericResponse type or the cast throws.
     */
    private <T> T convertToEntity(ApiResponse apiResponse, Type type) {
        String content = apiResponse.string();
        // Gson returns null for empty input, and calling getData() on null would throw, so an
        // empty body becomes an empty object.
        if (content == null || "".equals(content)) {
            content = "{}";
        }
        return (T) ((GenericResponse) this.gson.fromJson(content, type)).getData();
    }

    private <T> T executeForData(ApiRequest apiRequest, Type type) {
        ApiResponse response = execute(apiRequest);
        // The response is checked before its body is read; parsing happens only if this call
        // returns.
        ApiHelper.checkResponseAndThrow(response);
        return convertToEntity(response, type);
    }

    /**
     * Like executeForData, but returns the parsed GenericResponse itself so callers see the whole
     * envelope.
     */
    private <T> T executeForResponse(ApiRequest apiRequest, Type type) {
        ApiResponse response = execute(apiRequest);
        ApiHelper.checkResponseAndThrow(response);
        String content = response.string();
        if (content == null || "".equals(content)) {
            content = "{}";
        }
        return gson.fromJson(content, type);
    }

    private ApiRequestImpl.Builder newAuthBuilder(String path) {
        // The token is asked for on every request and is not cached here; it is sent as a query
        // parameter named Authorization with the value "TOKEN <token>".
        Provider provider = accessTokenProvider;
        return new ApiRequestImpl.Builder().setUrl(path).addQueryParam("Authorization", "TOKEN " +
                (provider == null ? "" : (String) provider.get()));
    }

    @Override
    public GenericResponse<Object> deleteWorkout(long serverId) {
        return (GenericResponse) executeForResponse(newAuthBuilder(String.format(Locale.ENGLISH, API_WORKOUT_INFO, Long.valueOf(serverId))).delete().build(), new TypeToken<GenericResponse<Object>>() {
        }.getType());
    }

    @Override
    public GenericResponse<JsonObject> modifyWorkout(Workout workout) throws JSONException {
        // JSONObject drops a key whose value is null, so a null title or description is left out
        // of the PATCH body.
        JSONObject json = new JSONObject();
        json.put("title", workout.getTitle());
        json.put("desc", workout.getDescription());
        return (GenericResponse) executeForResponse(newAuthBuilder(String.format(Locale.ENGLISH, API_WORKOUT_INFO, Long.valueOf(workout.getServerId()))).patchFile(json.toString(), "application/json;charset=utf-8").build(), new TypeToken<GenericResponse<JsonObject>>() {
        }.getType());
    }

    @Override
    public WorkoutInfo requestWorkoutDetail(long serverId) {
        return (WorkoutInfo) executeForData(newAuthBuilder(String.format(Locale.ENGLISH, API_WORKOUT_INFO, Long.valueOf(serverId))).get().build(), new TypeToken<GenericResponse<WorkoutInfo>>() {
        }.getType());
    }

    @Override
    public WorkoutListResult requestWorkoutList(int year) {
        // Sends the current time in milliseconds and a limit of 100000 as headers, not query
        // parameters.
        return (WorkoutListResult) executeForData(newAuthBuilder(String.format(Locale.ENGLISH, API_GET_WORKOUT_LIST, Integer.valueOf(year))).get().addHeader("time", String.valueOf(System.currentTimeMillis())).addHeader("limit", "100000").build(), new TypeToken<GenericResponse<WorkoutListResult>>() {
        }.getType());
    }

    @Override
    public Integer[] requestYears() {
        return (Integer[]) executeForData(newAuthBuilder(API_GET_YEARS).get().build(), new TypeToken<GenericResponse<Integer[]>>() {
        }.getType());
    }

    @Override
    public GenericResponse<JsonObject> uploadWorkout(WorkoutInfo workoutInfo, WorkoutExtra workoutExtra) {
        // The FIT file must exist at the stored path; otherwise the method skips the request and
        // throws below.
        File file = new File(workoutExtra.getFitPath());
        if (file.exists()) {
            RequestBody fitBody = RequestBody.create(MediaType.parse("form-data"), file);

            MultipartBody.Builder builder = new MultipartBody.Builder();
            // Each top-level property of the serialized workout becomes a text form field;
            // getAsString throws for nested objects or arrays, so these must be primitives. Gson
            // omits null fields by default, so they are never sent.
            for (Map.Entry entry : this.gson.toJsonTree(workoutInfo).getAsJsonObject().entrySet()) {
                builder.addFormDataPart((String) entry.getKey(), ((JsonElement) entry.getValue()).getAsString());
            }

            builder.addFormDataPart("fit_file", file.getName(), fitBody);
            // Sets multipart/form-data; the fit_file part carries the file name as its filename.
            builder.setType(MultipartBody.FORM);

            MultipartBody multipartBody = builder.build();
            // This request carries two Authorization query parameters: the injected one from
            // newAuthBuilder and a "Token " one built from AccountManager's token.
            return (GenericResponse) executeForResponse(newAuthBuilder(API_UPLOAD_WORKOUT).addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken()).postBody(multipartBody).build(), new TypeToken<GenericResponse<JsonObject>>() {
            }.getType());
        }
        // Reached only when the FIT file is missing; the uuid identifies which workout it was.
        throw new IllegalStateException("No such workout fit found ! uuid=" + workoutInfo.getUuid());
    }
}
