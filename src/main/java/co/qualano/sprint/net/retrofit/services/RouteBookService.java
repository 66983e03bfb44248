/*
 * Declares Retrofit suspend endpoints for route books: details, points and paged lists, starring,
 * editing, creating from GPX and preview metrics, plus Google and Mapbox lookups proxied through
 * the app server. Paged lists take limit and offset, so limit 20 with offset 40 asks for the third
 * page of twenty. A List<Long> query such as route_id is sent once per element, for example
 * route_id=3&route_id=9. Most results come wrapped in GenericResponse; deleteRouteBook yields a
 * raw Response<Unit>, so success is read from its HTTP status, and the external geo search returns
 * its features type unwrapped.
 */
package co.qualano.sprint.net.retrofit.services;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.routebook.GoogleSearchPlace;
import co.qualano.sprint.net.model.routebook.LikeRouteBookBean;
import co.qualano.sprint.net.model.routebook.MapBoxDirectionRequestBean;
import co.qualano.sprint.net.model.routebook.MapBoxRouteBookDirection;
import co.qualano.sprint.net.model.routebook.RouteBookDirection;
import co.qualano.sprint.net.model.routebook.RouteBookGeoCode;
import co.qualano.sprint.net.model.routebook.RouteBookListBean;
import co.qualano.sprint.net.model.routebook.RouteBookPointsBean;
import co.qualano.sprint.net.model.routebook.RouteBookPreview;
import co.qualano.sprint.net.model.routebook.RouteBookPreviewParam;
import co.qualano.sprint.net.model.routebook.EvrolioGeoFeatures;
import co.qualano.sprint.storage.room.entity.routebook.RouteBook;

import kotlin.coroutines.Continuation;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Response;

/**
 * 网络接口方法应该与注释上标注的url保持一致
 */
public interface RouteBookService {

    //--------------------------路书服务详情----------------------------------------------

    /**
     * 删除路书
     */
    @DELETE("api/v2/route/{id}/")
    Object deleteRouteBook(@Path("id") long routeId, Continuation<? super Response<Unit>> continuation);

    /**
     * 获取路书详情
     */
    @GET("/api/v3/route/{id}/")
    Object fetchRouteBookDetail(@Path("id") long id, Continuation<? super GenericResponse<RouteBook>> continuation);


    /**
     * Points come from an endpoint separate from the detail call, so a screen that needs both the
     * route book and its track issues two requests with the same id.
     */
    @GET("/api/v3/route/{id}/points/")
    Object fetchRouteBookPoints(@Path("id") long id, Continuation<? super GenericResponse<RouteBookPointsBean>> continuation);

    /**
     * 获取当前用户的路书数据
     *
     * @param limit  数据的返回个数
     * @param offset 从第几个开始返回
     */
    @GET("/api/v3/route/route_mine/")
    Object fetchByMeRouteBookList(@Query("limit") int limit, @Query("offset") int offset, Continuation<? super GenericResponse<RouteBookListBean>> continuation);

    /**
     * 获取附近的路书数据
     *
     * @param limit  数据的返回个数
     * @param offset 从第几个开始返回
     */
    @GET("/api/v3/route/nearby/")
    Object fetchNearByRouteBookList(@Query("lat") double lat, @Query("lon") double lon, @Query("limit") int limit, @Query("offset") int offset, Continuation<? super GenericResponse<RouteBookListBean>> continuation);

    /**
     * 获取用户喜欢的路书数据
     *
     * @param limit  数据的返回个数
     * @param offset 从第几个开始返回
     */
    @GET("/api/v3/route/stars/")
    Object fetchLikeRouteBookList(@Query("limit") int limit, @Query("offset") int offset, Continuation<? super GenericResponse<RouteBookListBean>> continuation);

    /**
     * 获取根据id 列出来的路书数据列表
     *
     * @param routeIds 路书id的列表
     */
    @GET("/api/v3/route/list_by_routes_id/")
    Object fetchByIdsRouteBookList(@Query("route_id") List<Long> routeIds, Continuation<? super GenericResponse<RouteBookListBean>> continuation);

    /**
     * 获取热门的路书数据列表
     *
     * @param limit  数据的返回个数
     * @param offset 从第几个开始返回
     */
    @GET("/api/v3/route/popular/")
    Object fetchPopularRouteBookList(@Query("limit") int limit, @Query("offset") int offset, Continuation<? super GenericResponse<RouteBookListBean>> continuation);

    /**
     * 喜欢或者不喜欢这条路书
     */
    @POST("/api/v3/route/{id}/star/")
    Object requestLikeRouteBook(@Path("id") long id, Continuation<? super GenericResponse<LikeRouteBookBean>> continuation);

    /**
     * 编辑路书内容(网络请求中会用来修改路书)
     */
    @POST("/api/v2/route/")
    Object updateRouteBook(@Body MultipartBody body, Continuation<? super GenericResponse<RouteBook>> continuation);


    /**
     * 上传gpx文件获取编辑详情信息
     *
     * @param body gpx文件请求体
     */
    @POST("/api/v2/route/create-from-gpx/")
    Object createFromGPX(@Header("origin") String origin, @Body MultipartBody body, Continuation<? super GenericResponse<RouteBook>> continuation);

    /**
     * 路书预览(用来显示路书的详情的公里数,海拔等)
     */
    @POST("/api/v3/route/metrics/")
    Object previewRouteBook(@Body RouteBookPreviewParam request, Continuation<? super GenericResponse<RouteBookPreview>> continuation);


    //-------------------------------GEO CODER原生API----------------------------------------------------------
    @GET("/api/v2/google/directions/")
    Object requestGoogleDirections(@Query("origin") String origin, @Query("destination") String destination,
                                   @Query("mode") String mode, @Query("avoid") String avoid,
                                   @Query("language") String language, Continuation<? super GenericResponse<RouteBookDirection>> continuation);

    /**
     * All four values are sent as query strings, so the caller must format the numeric location
     * and radius before the call.
     */
    @GET("/api/v2/google/place/")
    Object requestGooglePlacesByKey(@Query("location") String location,
                                    @Query("query") String query,
                                    @Query("radius") String radius,
                                    @Query("language") String language,
                                    Continuation<? super GenericResponse<GoogleSearchPlace>> continuation);

    /**
     * The result is typed GenericResponse<String>, so the geocode payload reaches the caller
     * unparsed and has to be decoded there.
     */
    @GET("/api/v2/google/geocode/")
    Object requestGoogleGeoCode(@Query("address") String address,
                                @Query("language") String language,
                                Continuation<? super GenericResponse<String>> continuation);

    /**
     * Unlike the forward geocode call, this result is parsed into RouteBookGeoCode; latlng is a
     * single preformatted string.
     */
    @GET("/api/v2/google/reverse_geocode/")
    Object requestGoogleReverseGeoCode(@Query("latlng") String latlng,
                                       @Query("language") String language,
                                       Continuation<? super GenericResponse<RouteBookGeoCode>> continuation);

    @HTTP(method = "GET", path = "https://geo.example/api")
    Object requestGeoEvrolioByKey(@Query("q") String keyWord,
                                  @Query("lon") double lon,
                                  @Query("lat") double lat,
                                  @Query("zoom") int zoom,
                                  @Query("location_bias_scale") double locationBiasScale,
                                  Continuation<? super EvrolioGeoFeatures> continuation);
    /**
     * mapbox原生API QUERY
     */
    @POST("/api/v2/mapbox/directions/")
    Object requestMapBoxDirections(@Body MapBoxDirectionRequestBean bean,
                                   Continuation<? super GenericResponse<MapBoxRouteBookDirection>> continuation);
}
