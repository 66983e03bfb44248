/*
 * Retrofit service that uploads a crash log as a multipart body by HTTP POST. The Continuation
 * parameter makes uploadCrashLog a Kotlin suspend call, so it must be called from a coroutine; it
 * yields a GenericResponse wrapping an SGUploadLogResponse.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.repository;

import retrofit2.http.POST;

import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.ui.devices.xoss.sg.device.repository.log.SGUploadLogResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;

import okhttp3.MultipartBody;

public interface SGSendCrashLogService {

    @POST("/api/v2/logstore/crash/")
    Object uploadCrashLog(@Body MultipartBody fileBody, Continuation<? super GenericResponse<SGUploadLogResponse>> continuation);

}
