/*
 * Fetches firmware for a device identified by a model and hardware version given at construction,
 * sent as request headers rather than in the path. It follows the other clients: the default
 * config with 30-second timeouts, an authenticated GET through the inherited execute, ApiHelper to
 * throw on error codes, and Gson to unwrap the GenericResponse data list. Activation does nothing.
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

public class XossGClientImpl extends XossDefaultApiClient implements SprintClient {

    private Gson gson;
    private String model;
    private String hardware;

    {
        gson = new GsonBuilder().create();
    }

    final String FIRMWARE_LIST = "api/v2/firmware/";

    /**
     * Either argument may be null. A null model is defaulted on the first fetch, and a null
     * hardware only drops its header.
     */
    public XossGClientImpl(String model, String hardware) {
        super(ApiClientConfigs.DEFAULT_API_CONFIG.toBuilder()
            .setConnectTimeout(30, TimeUnit.SECONDS)
            .setReadTimeout(30, TimeUnit.SECONDS)
            .build());

        this.model = model;
        this.hardware = hardware;
    }

    @Override
    public void activateDevice(String sn, String model, String manufacturer, String blu_uuid, String bleName) {
        // No-op.
    }


    @Override
    public List<GeneralFirmware> getFirmwares() {
        // The default is written to the field, so it persists for later calls; with no model
        // given, the device header becomes g-N3.
        if (model == null) {
            model = "N3";
        }

        ApiRequestImpl.Builder builder = new ApiRequestImpl.Builder()
            .addQueryParam("Authorization", "Token " + AccountManager.getInstance().getToken())
            .getFromUrl(FIRMWARE_LIST)
            .addHeader("platform", "android");

        if (model != null) {
            builder.addHeader("device", "g-" + model);
        }

        // Without a hardware version, the request is sent with no hardware_version header rather
        // than an empty one.
        if (hardware != null) {
            builder.addHeader("hardware_version", hardware);
        }

        ApiRequest request = builder.build();
        ApiResponse response = execute(request);
        ApiHelper.checkResponseAndThrow(response);
        String body = response.string();

        Type type = new TypeToken<GenericResponse<List<GeneralFirmware>>>() {
        }.getType();

        // The TypeToken keeps the generic list type, so Gson yields GeneralFirmware entries.
        GenericResponse<List<GeneralFirmware>> result = gson.fromJson(body, type);

        return result.getData();
    }
}
