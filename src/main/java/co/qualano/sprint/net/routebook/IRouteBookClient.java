/*
 * Abstracts route and route book HTTP calls: list, detail, upload and delete run synchronously and
 * return parsed GenericResponse values or a success flag, while modification and per-user listing
 * return RxJava Observables of the raw ApiResponse.
 */
package co.qualano.sprint.net.routebook;

import java.io.IOException;

import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.route.RouteInfo;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

import com.google.gson.JsonObject;
import com.lorvodex.lib.net.core.ApiResponse;

import rx.Observable;

public interface IRouteBookClient {
    /**
     * 请求路线列表
     */
    GenericResponse<RouteInfo[]> requestRouteList(String uid) throws IOException;


    /**
     * 请求路线详情
     *
     * @return 详情json
     */
    GenericResponse<JsonObject> requestRouteDetail(long id) throws IOException;


    /**
     * 上传路线
     */
    GenericResponse<JsonObject> uploadRoute(RouteInfo route);


    /**
     * 路书修改接口
     *
     * @param routeBook 目前只需要自行设置title 和 desc
     */
    Observable<ApiResponse> modifyRouteBook(RouteBook routeBook);

    /**
     * 通过用户id获取路书列表
     */
    Observable<ApiResponse> requestRouteBookList(String uuid);


    /**
     * 删除路书
     */
    boolean deleteRouteBook(long serverId) throws IOException;


}
