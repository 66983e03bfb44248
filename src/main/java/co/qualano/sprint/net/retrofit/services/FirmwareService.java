/*
 * Declares Retrofit endpoints for firmware lists and update checks, each written as a Kotlin
 * suspend function: the trailing Continuation parameter and Object return let Retrofit await the
 * call and resume with the parsed GenericResponse. The v2 check is offered as a form post with one
 * dfu field or as a raw RequestBody, while v3 splits normal checks and DFU lookups across two
 * endpoints returning FirmwareDetailEntityV3.
 */
package co.qualano.sprint.net.retrofit.services;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Body;

import co.qualano.sprint.model.firmware.FirmwareDetailEntity;
import co.qualano.sprint.model.firmware.FirmwareDetailEntityV3;
import co.qualano.sprint.net.model.GenericResponse;

import kotlin.coroutines.Continuation;

import im.evrolio.lib.devices.sprint.entity.GeneralFirmware;

import java.util.List;

import okhttp3.RequestBody;

public interface FirmwareService {
    @GET("api/v1/firmware/by_device/sprint/")
    Object requestSprintFirmware(Continuation<? super GenericResponse<List<GeneralFirmware>>> continuation);


    @FormUrlEncoded
    @POST("api/v2/firmware/check_for_update/")
    Object requestFirmwareDFU(@Field("dfu") String dfu, Continuation<? super GenericResponse<FirmwareDetailEntity>> continuation);

    /**
     * A leading slash resolves against the host root, so this path drops any path segment of the
     * base URL, unlike the relative path of the form-encoded variant.
     */
    @POST("/api/v2/firmware/check_for_update/")
    Object requestFirmwareNormal(@Body RequestBody requestFirmwareParamsEntity, Continuation<? super GenericResponse<FirmwareDetailEntity>> continuation);

    @POST("/api/v2/firmware/check_for_update/")
    Object requestFirmwareDFU(@Body RequestBody requestFirmwareParamsEntity, Continuation<? super GenericResponse<FirmwareDetailEntity>> continuation);

    @POST("api/v3/firmware/check_for_update/")
    Object requestFirmwareNormalV3(@Body RequestBody requestFirmwareParamsEntity, Continuation<? super GenericResponse<FirmwareDetailEntityV3>> continuation);


    @POST("api/v3/firmware/dfu/")
    Object requestFirmwareDFUV3(@Body RequestBody requestFirmwareParamsEntity, Continuation<? super GenericResponse<FirmwareDetailEntityV3>> continuation);
}
