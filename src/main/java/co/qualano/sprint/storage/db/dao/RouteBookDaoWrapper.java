/*
 * Adds route-book lookups to DaoProxy. The blocking queries by server id, with or without server
 * type, return the first match or null. The user query lists route books with the newest
 * createTime first. The Observable variants wrap the blocking lookups so they run on the io
 * scheduler when subscribed.
 */
package co.qualano.sprint.storage.db.dao;

import androidx.annotation.Nullable;

import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

import java.util.List;

import app.dao.DaoProxy;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import query.QueryCondition;

public class RouteBookDaoWrapper extends DaoProxy<RouteBook, Long> {
    public RouteBookDaoWrapper() {
        super(RouteBook.class);
    }

    @Nullable
    public RouteBook geByServerIdAndServerTypeSync(final long serverId, final int serverType) {

        List<RouteBook> results = queryBuilder().whereAnd(QueryCondition
                .eq("serverId", serverId), QueryCondition.eq("serverType", serverType)).list();
        // Several rows may match; only the first in query order is returned, and an empty or null
        // result gives null.
        if (results != null && results.size() > 0) {
            return results.get(0);
        }
        return null;

    }

    public Observable<RouteBook> getByServerIdAndServerType(long serverId, int serverType) {
        // The just value is ignored; it only gives flatMap an item so the query runs inside the
        // io-scheduled chain after subscribe. A missing row is emitted as a null item, not as an
        // empty Observable.
        return Observable
                .just(serverId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<RouteBook>>() {
                    @Override
                    public Observable<RouteBook> call(Long aLong) {
                        return Observable.just(geByServerIdAndServerTypeSync(serverId, serverType));
                    }
                });
    }

    public Observable<RouteBook> getRouteBookByServerId(long serverId) {
        return Observable
                .just(serverId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<RouteBook>>() {
                    @Override
                    public Observable<RouteBook> call(Long aLong) {
                        return Observable.just(getRouteBookByServiceIdSync(serverId));
                    }
                });
    }

    @Nullable
    public RouteBook getRouteBookByServiceIdSync(final long serverId) {
        List<RouteBook> results = queryBuilder().whereAnd(QueryCondition
                .eq("serverId", serverId)).list();
        if (results != null && results.size() > 0) {
            return results.get(0);
        }
        return null;
    }

    public List<RouteBook> queryUserRoute(long userId) {
        return queryBuilder()
                .whereAnd(QueryCondition.eq("userId", userId))
                .orderDesc("createTime")
                .list();
    }
}
