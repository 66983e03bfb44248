/*
 * Route book list loading for a user. queryRouteBookList reads only the local database.
 * requestRouteBookList fetches the signed-in user's routes from the server by user name, stamps
 * them with the given userId, merges them into local rows by uuid through updateLocalRoute, and
 * returns the rows re-read from the database. Both run on the io scheduler once subscribed, and
 * the server path needs routeBookClient to have been injected.
 */
package co.qualano.sprint.model.routebook.impl;

import androidx.collection.ArrayMap;

import co.qualano.sprint.App;
import co.qualano.sprint.common.entity.IXUser;
import co.qualano.sprint.model.routebook.RouteBookListModel;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.route.RouteInfo;
import co.qualano.sprint.net.routebook.IRouteBookClient;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.dao.RouteBookDaoWrapper;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import query.QueryCondition;

@Deprecated
public class RouteBookListModelImpl implements RouteBookListModel {

    /**
     * Package-private so the members injector can set it; null until then.
     */
    IRouteBookClient routeBookClient;

    RouteBookListModelImpl() {}

    /**
     * Merges by uuid: local rows keep their ids, matched rows take title, image, distance, create
     * time and sport from the server, and unmatched server rows are added. With local {A,B} and
     * server {B,C}, A is saved unchanged, B updated, C inserted, and all are re-read. Local rows
     * missing from the server are kept. If two server entries share a uuid, the second only
     * updates the first's fields.
     */
    private List<RouteBook> updateLocalRoute(List<RouteBook> servers, long userId) {
        RouteBookDaoWrapper routeBookDaoWrapper = DaoWrapperManager.getInstance().getRouteBookDaoWrapper();
        List<RouteBook> locals = routeBookDaoWrapper.queryBuilder().whereAnd(QueryCondition.eq("userId", userId)).list();
        Map<String, RouteBook> localMap = new ArrayMap<>();
        for (RouteBook local : locals) {
            localMap.put(local.getUuid(), local);
        }

        for (RouteBook remote : servers) {
            RouteBook local = localMap.get(remote.getUuid());
            if (local == null) {
                localMap.put(remote.getUuid(), remote);
                continue;
            }
            remote.setId(local.getId());

            local.setTitle(remote.getTitle());
            local.setImageUrl(remote.getImageUrl());
            local.setDistance(remote.getDistance());
            local.setCreateTime(remote.getCreateTime());
            local.setSport(remote.getSport());
        }

        routeBookDaoWrapper.saveInTx(localMap.values());
        return routeBookDaoWrapper.queryUserRoute(userId);
    }

    /**
     * Local read only, with no server call and no merge.
     */
    @Override
    public Observable<List<RouteBook>> queryRouteBookList(long userId) {
        return Observable.just(userId).subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<RouteBook>>>() {
                    @Override
                    public Observable<List<RouteBook>> call(Long userId) {
                        RouteBookDaoWrapper routeBookDaoWrapper = DaoWrapperManager.getInstance().getRouteBookDaoWrapper();
                        return Observable.just(routeBookDaoWrapper.queryUserRoute(userId));
                    }
                });
    }

    @Override
    public Observable<List<RouteBook>> requestRouteBookList(final long userId) {
        // Returns null, not an observable, when nobody is signed in, so callers must check before
        // subscribing.
        IXUser xUser = App.get().getSignInUser();
        if (xUser == null) {
            return null;
        }
        return Observable.just(xUser.getName())
                .subscribeOn(Schedulers.io()).flatMap(new Func1<String, Observable<List<RouteBook>>>() {
            @Override
            public Observable<List<RouteBook>> call(final String userName) {
                try {
                    GenericResponse response = routeBookClient.requestRouteList(userName);

                    if (response != null && response.isSuccess()) {
                        // The response data must already be a RouteInfo array, as it is cast
                        // directly.
                        RouteInfo[] routeInfoList = (RouteInfo[]) response.getData();
                        List<RouteBook> routeBookList = null;
                        if (routeInfoList != null && routeInfoList.length > 0) {
                            routeBookList = new ArrayList<>(routeInfoList.length);
                            for (RouteInfo routeInfo : routeInfoList) {
                                //补全远端没有的userId
                                routeInfo.setUserId(userId);
                                routeBookList.add(routeInfo.convert());
                            }
                            // The merged list is replaced by a fresh database query, so the result
                            // includes local-only rows as well.
                            routeBookList = updateLocalRoute(routeBookList, userId);
                        } else {
                            // An empty or missing server list leaves local data untouched and
                            // returns what is stored.
                            routeBookList = DaoWrapperManager.getInstance().getRouteBookDaoWrapper().queryUserRoute(userId);
                        }
                        return Observable.just(routeBookList);
                    }
                    // A server failure becomes an error carrying the response code.
                    return Observable.error(new IllegalStateException("request route list error ! error code=" + response.getCode()));
                } catch (IOException e) {
                    return Observable.error(e);
                }
            }
        });
    }
}
