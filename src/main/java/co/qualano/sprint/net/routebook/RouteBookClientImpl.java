/*
 * Implements the route book client on XossDefaultApiClient, layering 30-second connect and read
 * timeouts on the default API config. Every request starts from newAuthBuilder, which attaches the
 * current account token. Synchronous calls go through executeForResponse, which executes, checks
 * and parses with Gson, while Observable calls go through observeChecked, which checks each
 * emitted response. When an Observable method hits a JSONException or IOException during setup, it
 * logs the exception and returns an Observable emitting a single null instead of failing.
 */
package co.qualano.sprint.net.routebook;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.net.ApiClientConfigs;
import co.qualano.sprint.net.XossDefaultApiClient;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.route.RouteInfo;
import co.qualano.sprint.net.utils.ApiHelper;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorvodex.lib.net.core.ApiRequest;
import com.lorvodex.lib.net.core.ApiRequestImpl;
import com.lorvodex.lib.net.core.ApiResponse;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

import filesync.FileSyncUtils;

public class RouteBookClientImpl extends XossDefaultApiClient implements IRouteBookClient {

    private static final MediaType MEDIA_TYPE_GZIP = MediaType.parse("application/x-gzip");
    private static final String API_ROUTE_BOOK = "api/v2/route/";
    /**
     * %s takes the user identifier; requestRouteBookList and requestRouteList both format this
     * same path.
     */
    private static final String API_ROUTE_BOOK_USER = "api/v2/route/user/%s/";
    /**
     * Formatted with Locale.ENGLISH so %d always yields ASCII digits: server id 42 gives
     * "api/v2/route/42/".
     */
    private static final String API_ROUTE_BOOK_ID = "api/v2/route/%d/";

    RouteBookClientImpl() {
        super(ApiClientConfigs.DEFAULT_API_CONFIG.toBuilder()
                .setConnectTimeout(30, TimeUnit.SECONDS)
                .setReadTimeout(30, TimeUnit.SECONDS)
                .build());
    }

    /**
     * 请求路书列表
     */
    @Override
    public Observable<ApiResponse> requestRouteBookList(String uuid) {
        ApiRequestImpl request = newAuthBuilder(String.format(Locale.ENGLISH, API_ROUTE_BOOK_USER, uuid))
                .get()
                .build();
        try {
            return observeChecked(request);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Observable.just(null);
    }

    @Override
    public Observable<ApiResponse> modifyRouteBook(RouteBook routeBook) {
        try {
            // Only title and description are sent, under the keys title and desc, so other locally
            // changed RouteBook fields are not uploaded.
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", routeBook.getTitle());
            jsonObject.put("desc", routeBook.getDescription());
            return observeChecked(newAuthBuilder(String.format(Locale.ENGLISH, API_ROUTE_BOOK_ID, routeBook.getServerId()))
                    .patchFile(jsonObject.toString(), "application/json;charset=utf-8")
                    .build());
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return Observable.just(null);
    }

    /**
     * 请求路线详情
     *
     * @return 详情json
     */
    @Override
    public GenericResponse<JsonObject> requestRouteDetail(long id) {
        ApiRequestImpl apiRequest = newAuthBuilder(String.format(Locale.ENGLISH, API_ROUTE_BOOK_ID, id))
                .get()
                .build();
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
        // GenericResponse<JsonObject> rather than an untyped map.
        return executeForResponse(apiRequest, new TypeToken<GenericResponse<JsonObject>>() {
        }.getType());
    }

    /**
     * 上传路线
     */
    @Override
    public GenericResponse<JsonObject> uploadRoute(RouteInfo route) {

        // The nav file must already exist as <uuid>.xs under the route/direction/ sync folder, or
        // the upload stops with IllegalStateException before any request is made.
        final String fileName = route.getUuid() + ".xs";
        final File navFile = new File(FileSyncUtils.getDirPath("route/direction/") + fileName);

        if (!navFile.exists()) {
            throw new IllegalStateException("No such route nav file found ! uuid=" + route.getUuid());
        }

        final RequestBody req = RequestBody.create(MediaType.parse("form-data"), navFile);
        final MultipartBody.Builder builder = new MultipartBody.Builder();

        // Each top-level field Gson emits becomes one form part; default Gson drops null fields,
        // and getAsString needs every remaining value to be a primitive, so a nested object field
        // would throw.
        final JsonObject jsonElement = gson.toJsonTree(route).getAsJsonObject();

        for (Map.Entry<String, JsonElement> entry : jsonElement.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue().getAsString());
        }

        builder.addFormDataPart("nav_file", navFile.getName(), req).setType(MultipartBody.FORM);

        final MultipartBody multipartBody = builder.build();
        return executeForResponse(newAuthBuilder(API_ROUTE_BOOK).postBody(multipartBody).build(), new TypeToken<GenericResponse<JsonObject>>() {
        }.getType());
    }

    /**
     * 请求路线列表
     */
    @Override
    public GenericResponse<RouteInfo[]> requestRouteList(String userName) {
        final String apiUrl = String.format(Locale.ENGLISH, API_ROUTE_BOOK_USER, userName);
        final ApiRequestImpl request = newAuthBuilder(apiUrl).get().build();
        return executeForResponse(request, new TypeToken<GenericResponse<RouteInfo[]>>() {
        }.getType());
    }

    /**
     * 删除路书
     */
    @Override
    public boolean deleteRouteBook(long serverId) {
        final String apiUrl = String.format(Locale.ENGLISH, API_ROUTE_BOOK_ID, serverId);
        final ApiRequestImpl request = newAuthBuilder(apiUrl).delete().build();
        final GenericResponse<Object> result = executeForResponse(request, new TypeToken<GenericResponse<Object>>() {
        }.getType());
        // True only when a parsed response exists and reports isSuccess.
        return result != null && result.isSuccess();
    }

    private Gson gson = new GsonBuilder().create();

    /**
     * Runs the request synchronously; anything checkResponseAndThrow throws propagates to the
     * caller, so only a response that passed the check is parsed.
     */
    private <T> T executeForResponse(ApiRequest apiRequest, Type type) {
        ApiResponse response = execute(apiRequest);
        ApiHelper.checkResponseAndThrow(response);
        return convertToEntity(response, type);
    }

    private <T> T convertToEntity(ApiResponse response, Type type) {
        String string = response.string();
        // Gson returns null for an empty string, so a missing or empty body is parsed as "{}" and
        // the caller gets an object with default field values instead of null.
        if (string == null || "".equals(string)) {
            string = "{}";
        }
        return gson.fromJson(string, type);
    }

    /**
     * The token is read from AccountManager each time a builder is made, so a changed token
     * applies from the next request; it is added through addQueryParam as Authorization with a
     * "TOKEN " prefix.
     */
    private ApiRequestImpl.Builder newAuthBuilder(String api) {
        return new ApiRequestImpl.Builder()
                .setUrl(api)
                .addQueryParam("Authorization", "TOKEN " + AccountManager.getInstance().getToken());
    }

    /**
     * Each emitted response passes checkResponseAndThrow inside flatMap, so a throw there reaches
     * subscribers through onError instead of as an item.
     */
    private Observable<ApiResponse> observeChecked(ApiRequest apiRequest) throws IOException {
        return observable(apiRequest).flatMap(new Func1<ApiResponse, Observable<ApiResponse>>() {
            @Override
            public Observable<ApiResponse> call(ApiResponse apiResponse) {
                ApiHelper.checkResponseAndThrow(apiResponse);
                return Observable.just(apiResponse);
            }
        });
    }
}
