/*
 * Declares one Retrofit suspend call that fetches the latest GNSS ephemeris records, filtered by
 * the name query parameter.
 */
package co.qualano.sprint.net.retrofit.services.device;

import retrofit2.http.GET;
import retrofit2.http.Query;

import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.device.GNSSInfoBean;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface XossDeviceSGService {

    @GET("/api/v2/mga/record/latest/")
    Object getDeviceEphemerisLatestRecord(@Query("name") String deviceDeviceType, Continuation<? super GenericResponse<List<GNSSInfoBean>>> continuation);
}
