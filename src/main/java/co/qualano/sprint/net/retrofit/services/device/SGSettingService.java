/*
 * Declares Retrofit suspend endpoints that create a gear profile, either from form fields or from
 * a serialized Gear body, and update one by id with PATCH; each resolves to a Gear inside a
 * GenericResponse.
 */
package co.qualano.sprint.net.retrofit.services.device;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

import co.qualano.sprint.net.model.GenericResponse;

import kotlin.coroutines.Continuation;

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.Gear;

public interface SGSettingService {
    @FormUrlEncoded
    @POST("/api/v2/user/gear/")
    Object createGear(@Field("name") String name,
                      @Field("weight") Double weight,
                      @Field("wheel_size") Integer wheelSize,
                      @Field("type") String type,
                      @Field("brand") String brand,
                      @Field("model") String model,
                      @Field("activated") Boolean activated,
                      @Field("manufacturer") String manufacturer,
                      Continuation<? super GenericResponse<Gear>> continuation);

    /**
     * Same endpoint as the form variant, but the whole Gear is serialized into the request body by
     * the configured converter.
     */
    @POST("/api/v2/user/gear/")
    Object createGearB(@Body Gear gear, Continuation<? super GenericResponse<Gear>> continuation);

    /**
     * Uses PATCH with the gear id in the path to update an existing gear.
     */
    @PATCH("/api/v2/user/gear/{id}/")
    Object editGearBike(@Path("id") int id, @Body Gear gear, Continuation<? super GenericResponse<Gear>> continuation);
}
