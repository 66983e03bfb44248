/*
 * Talks to the backend for the base device: it registers a connected device and lists its
 * firmware. The constructor copies the default API configuration with 30-second connect and read
 * timeouts. Both calls build a request carrying the account token, send it through the inherited
 * execute, and let ApiHelper throw on a failing status. Activation stops once the check passes.
 * The firmware call goes on to decode the GenericResponse wrapper with Gson and return its data
 * list.
 */
package co.qualano.sprint.net.sprint;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.net.ApiClientConfigs;
import co.qualano.sprint.net.XossDefaultApiClient;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.utils.ApiHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorvodex.lib.net.core.ApiRequest;
import com.lorvodex.lib.net.core.ApiResponse;
import com.lorvodex.lib.net.core.ApiRequestImpl;

import im.evrolio.lib.devices.sprint.entity.GeneralFirmware;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import params.FormParams;

public class SprintClientImpl extends XossDefaultApiClient implements SprintClient {

    private Gson gson;

    {
        gson = new GsonBuilder().create();
    }

    final String FIRMWARE_LIST = "api/v1/firmware/by_device/sprint/";
    final String URL_ACTIVE_DEVICE = "api/v2/opendevice/registry/connect/";

    public SprintClientImpl() {
        super(ApiClientConfigs.DEFAULT_API_CONFIG.toBuilder()
            .setConnectTimeout(30, TimeUnit.SECONDS)
            .setReadTimeout(30, TimeUnit.SECONDS)
            .build());
    }

    @Override
    public void activateDevice(String sn, String model, String manufacturer, String bleUuid, String bleName) {
        // Each call builds a new request, so the current account token is read at call time.
        ApiRequestImpl.Builder builder = new ApiRequestImpl.Builder()
            .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
            .setUrl(URL_ACTIVE_DEVICE)
            .postFile(FormParams.of("sn", sn, "model", model, "manufacturer", manufacturer,
                    "ble_uuid", bleUuid, "ble_name", bleName),
                "application/json;charset=utf-8");

        ApiRequest request = builder.build();

        ApiResponse response = execute(request);
        // Only the status is checked; the response body is not read, so failure is signalled
        // solely by ApiHelper's exceptions.
        ApiHelper.checkResponseAndThrow(response);
    }

    @Override
    public List<GeneralFirmware> getFirmwares() {

        // Unlike the other clients in this package, this request carries no platform header.
        ApiRequestImpl.Builder builder = new ApiRequestImpl.Builder()
            .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
            .getFromUrl(FIRMWARE_LIST);

        ApiRequest request = builder.build();
        ApiResponse response = execute(request);
        ApiHelper.checkResponseAndThrow(response);
        String body = response.string();

        Type type = new TypeToken<GenericResponse<List<GeneralFirmware>>>() {
        }.getType();

        // The result's data is returned as decoded and may be null if the body has no data field.
        GenericResponse<List<GeneralFirmware>> result = gson.fromJson(body, type);

        return result.getData();
    }
}
