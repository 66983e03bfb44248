package co.qualano.sprint.net.retrofit.services;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.xpair.XPairDeviceBoundParam;
import co.qualano.sprint.net.model.xpair.XossBoundedDevice;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.Response;

/**
 * x-pair需要的一些网络接口. 这里应该是注册x-pair才有的网络请求
 */
public interface XPairService {


    /**
     * 开通Xpair
     */
    @POST("/api/v2/opendevice/registry/connect/")
    Object boundDevice(@Body XPairDeviceBoundParam xPairDeviceBoundParam, Continuation<? super Response<String>> continuation);

    /**
     * 取消Xpair
     */
    @POST("/api/v2/opendevice/registry/disconnect/")
    Object unboundDevice(@Body XPairDeviceBoundParam xPairDeviceBoundParam, Continuation<? super Response<String>> continuation);

    /**
     * 得到当前用户下开通的xPair设备
     */
    @GET("/api/v2/opendevice/registry/")
    Object boundedList(Continuation<? super GenericResponse<List<XossBoundedDevice>>> continuation);
}
