/*
 * Declares Retrofit suspend endpoints for advertisements and user notifications: ads arrive paged,
 * notifications as a plain list, and the two POST calls mark notifications read and return an
 * untyped JsonObject body.
 */
package co.qualano.sprint.net.retrofit.services;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.PagedResponse;
import co.qualano.sprint.storage.room.entity.Advertise;
import co.qualano.sprint.storage.room.entity.Notification;

import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface MessageService {

    @GET("api/v2/ad/")
    Object getAdvertisements(Continuation<? super GenericResponse<PagedResponse<List<Advertise>>>> continuation);

    @GET("api/v2/notify/")
    Object getNotifications(Continuation<? super GenericResponse<List<Notification>>> continuation);

    /**
     * 清空所有通知
     */
    @POST("api/v2/notify/clean/")
    Object readAllNotification(Continuation<? super GenericResponse<JsonObject>> continuation);


    /**
     * The nid value replaces {nid} in the path, so id 7 posts to api/v2/notify/7/read/.
     */
    @POST("api/v2/notify/{nid}/read/")
    Object readNotification(@Path("nid") int nid, Continuation<? super GenericResponse<JsonObject>> continuation);
}
