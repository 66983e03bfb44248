/*
 * Fetches the app version profile by building a GET request to a fixed relative path and
 * unwrapping the JSON reply. The constructor derives its client config from the default config,
 * with 30-second connect and read timeouts. requestVersionProfile hands the request and a captured
 * generic type to executeForData. executeForData runs the request through the inherited execute
 * and passes the response to ApiHelper.checkResponseAndThrow. It then lets convertToEntity parse
 * the body as a GenericResponse envelope and return only its data.
 */
package co.qualano.sprint.net.version;

import co.qualano.sprint.net.ApiClientConfigs;
import co.qualano.sprint.net.XossDefaultApiClient;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.version.VersionProfile;
import co.qualano.sprint.net.utils.ApiHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorvodex.lib.net.core.ApiRequest;
import com.lorvodex.lib.net.core.ApiRequestImpl;
import com.lorvodex.lib.net.core.ApiResponse;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

public class VersionClientImpl extends XossDefaultApiClient implements VersionClient {

    final String GET_VERSION_PROFILE = "api/v1/version/app/";

    private Gson gson;

    public VersionClientImpl() {
        super(ApiClientConfigs.DEFAULT_API_CONFIG.toBuilder()
                .setConnectTimeout(30, TimeUnit.SECONDS)
                .setReadTimeout(30, TimeUnit.SECONDS)
                .build());
        gson = new GsonBuilder().create();
    }

    private <T> T convertToEntity(ApiResponse apiResponse, Type type) {
        String jsonData = apiResponse.string();
        // A null or empty body becomes "{}", so Gson yields an envelope with null data rather than
        // a null envelope that getData would fail on.
        jsonData = (jsonData == null || "".equals(jsonData)) ? "{}" : jsonData;
        return gson.<GenericResponse<T>>fromJson(jsonData, type).getData();
    }

    private <T> T executeForData(ApiRequest request, Type type) {
        ApiResponse apiResponse = execute(request);
        ApiHelper.checkResponseAndThrow(apiResponse);
        return convertToEntity(apiResponse, type);
    }

    @Override
    public VersionProfile requestVersionProfile() {
        return executeForData(
                new ApiRequestImpl.Builder()
                        .setUrl(GET_VERSION_PROFILE)
                        .get()
                        .build(),
                new TypeToken<GenericResponse<VersionProfile>>() {
                }.getType());
    }

}
