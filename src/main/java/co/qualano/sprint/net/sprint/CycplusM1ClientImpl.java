/*
 * Fetches the firmware list for one device model from a fixed relative endpoint and fits it to the
 * SprintClient contract. The constructor copies the default API configuration and sets 30-second
 * connect and read timeouts. getFirmwares builds an authenticated GET with a platform header and
 * runs it through the inherited execute. ApiHelper throws on a failing status, and Gson then
 * decodes the GenericResponse wrapper so its data list can be returned. Device activation does
 * nothing here.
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

public class CycplusM1ClientImpl extends XossDefaultApiClient implements SprintClient {

    private Gson gson;

    {
        gson = new GsonBuilder().create();
    }

    final String FIRMWARE_LIST = "api/v1/firmware/cycplus-m1";

    public CycplusM1ClientImpl() {
        super(ApiClientConfigs.DEFAULT_API_CONFIG.toBuilder()
            .setConnectTimeout(30, TimeUnit.SECONDS)
            .setReadTimeout(30, TimeUnit.SECONDS)
            .build());
    }

    @Override
    public void activateDevice(String sn, String model, String manufacturer, String blu_uuid, String bleName) {
        // No-op.
    }


    @Override
    public List<GeneralFirmware> getFirmwares() {

        ApiRequestImpl.Builder builder = new ApiRequestImpl.Builder()
            .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
            .getFromUrl(FIRMWARE_LIST)
            .addHeader("platform", "android");

        ApiRequest request = builder.build();
        ApiResponse response = execute(request);
        // Failing status codes throw here, so the body is parsed only for successful responses.
        ApiHelper.checkResponseAndThrow(response);
        String body = response.string();

        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson builds
        // GeneralFirmware objects rather than untyped maps.
        Type type = new TypeToken<GenericResponse<List<GeneralFirmware>>>() {
        }.getType();

        GenericResponse<List<GeneralFirmware>> result = gson.fromJson(body, type);

        return result.getData();
    }
}
