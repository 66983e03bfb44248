/*
 * Keeps the current list of route books and publishes it, together with progress pairs and
 * navigation-status pairs, through BehaviorSubjects that replay their latest value to each new
 * subscriber on the main thread. Lookups find a route book by local id, by server id, or by a
 * route file name whose numeric prefix is the server id, giving null or -1 when nothing matches.
 * loadSprintRouteInfoFromServer resolves one route from the local database, falls back to the
 * route model's network request, and stores what it fetches. release completes all three subjects,
 * after which no further values reach subscribers.
 */
package co.qualano.sprint.model.sprint.impl;

import android.util.Pair;

import co.qualano.sprint.model.routebook.IRouteModel;
import co.qualano.sprint.model.sprint.ISprintNavFileModel;
import co.qualano.sprint.model.sprint.SprintNavigationLushuModel;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public abstract class AbstractSprintNavigationModel implements SprintNavigationLushuModel {

    /**
     * Carries the list reference given to setLushuList, which is also the list that clear()
     * empties.
     */
    protected final BehaviorSubject<List<RouteBook>> lushuSubject = BehaviorSubject.create();
    /**
     * This class never emits on this subject or the next one itself; it only completes them in
     * release.
     */
    protected final BehaviorSubject<Pair<String, Float>> progressUpdateSubject = BehaviorSubject.create();
    protected final BehaviorSubject<Pair<Long, Integer>> navigationStatusSubject = BehaviorSubject.create();

    private List<RouteBook> lushuList;
    /**
     * Null when built with the no-argument constructor; routes missing from the database then
     * resolve to nothing.
     */
    private IRouteModel routeModel;

    public AbstractSprintNavigationModel() {
    }

    public AbstractSprintNavigationModel(ISprintNavFileModel navFileModel) {
        this.routeModel = navFileModel;
    }

    @Override
    public void clear() {
        // Empties the list in place without emitting, so subscribers get no notification, yet the
        // list they already received is now empty.
        if (lushuList != null) {
            lushuList.clear();
        }
    }

    protected RouteBook first() {
        return lushuList != null && !lushuList.isEmpty() ? lushuList.get(0) : null;
    }

    protected RouteBook getLushuById(long lushuId) {
        if (lushuList != null) {
            for (RouteBook oneLushu : lushuList) {
                if (oneLushu.getId() == lushuId) {
                    return oneLushu;
                }
            }
        }

        return null;
    }

    /**
     * An unparsable name gives -1, which matches only a route book whose server id is -1.
     */
    protected RouteBook getLushuByRouteName(String routeName) {
        return getLushuByServerId(getLushuServerIdByRouteName(routeName));
    }

    protected RouteBook getLushuByServerId(long lushuServerId) {
        if (lushuList != null) {
            for (RouteBook oneLushu : lushuList) {
                if (oneLushu.getServerId() == lushuServerId) {
                    return oneLushu;
                }
            }
        }

        return null;
    }

    @Override
    public long getLushuId(long lushuServerId) {
        RouteBook routeBook = getLushuByServerId(lushuServerId);
        return routeBook != null ? routeBook.getId() : -1;
    }

    protected long getLushuIdByRouteName(String routeName) {
        RouteBook lushu = getLushuByServerId(getLushuServerIdByRouteName(routeName));

        return lushu != null ? lushu.getId() : -1;
    }

    @Override
    public long getLushuServerId(long lushuId) {
        RouteBook routeBook = getLushuById(lushuId);
        return routeBook != null ? routeBook.getServerId() : -1;
    }

    /**
     * Takes the text before ".ro" as the server id, so "1234.route" gives 1234 and "abc.ro" gives
     * -1. The name must be non-null and contain ".ro", otherwise substring throws.
     */
    protected long getLushuServerIdByRouteName(String routeName) {
        String sServerId = routeName.substring(0, routeName.indexOf(".ro"));
        try {
            return Long.parseLong(sServerId);
        } catch (NumberFormatException e) {
            // ignored
        }

        return -1;
    }

    @Override
    public boolean isExists(long lushuServerId) {
        RouteBook routeBook = getLushuByServerId(lushuServerId);
        return routeBook != null;
    }

    /**
     * Runs on an io thread once subscribed: looks up the route book by server id in the local
     * database and emits it if found. Otherwise it requests the detail through routeModel, or
     * completes empty when there is none. Any emitted route book without a local id is inserted
     * into the database.
     */
    protected Observable<RouteBook> loadSprintRouteInfoFromServer(final long routeId) {
        Observable<RouteBook> routeInfoObservable = Observable.just(routeId)
                .map(new Func1<Long, RouteBook>() {
                    @Override
                    public RouteBook call(Long id) {
                        return DaoWrapperManager.getInstance().getRouteBookDaoWrapper().getRouteBookByServiceIdSync(id);
                    }
                })
                .flatMap(new Func1<RouteBook, Observable<RouteBook>>() {
                    @Override
                    public Observable<RouteBook> call(RouteBook routeBook) {
                        if (routeBook != null) {
                            // 本地尝试加载
                            return Observable.just(routeBook);
                        } else {
                            // 网络加载
                            if (routeModel != null) {
                                return routeModel.requestRouteBookDetail(routeId);
                            }

                            return Observable.empty();
                        }
                    }
                })
                .doOnNext(new Action1<RouteBook>() {
                    @Override
                    public void call(RouteBook routeBook) {
                        // 保存至本地
                        if (routeBook.getId() == null) {
                            DaoWrapperManager.getInstance().getRouteBookDaoWrapper().insert(routeBook);
                        }
                    }
                })
                .subscribeOn(Schedulers.io());

        return routeInfoObservable;
    }

    /**
     * Completing ends every current subscription, and a later subscriber gets only onCompleted,
     * not the last value.
     */
    @Override
    public void release() {
        if (progressUpdateSubject != null) {
            progressUpdateSubject.onCompleted();
        }

        if (navigationStatusSubject != null) {
            navigationStatusSubject.onCompleted();
        }

        if (lushuSubject != null) {
            lushuSubject.onCompleted();
        }
    }

    /**
     * Stores the list and emits it, so existing subscribers receive it at once.
     */
    protected void setLushuList(List<RouteBook> lushuList) {
        this.lushuList = lushuList;
        lushuSubject.onNext(lushuList);
    }

    @Override
    public void subscribeLushu(Subscriber<List<RouteBook>> subscriber) {
        // A new subscriber first gets the most recent list, if one was set, and then each later
        // one.
        lushuSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void subscribeNavigationStatus(Subscriber<Pair<Long, Integer>> subscriber) {
        navigationStatusSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void subscribeProgressUpdate(Subscriber<Pair<String, Float>> subscriber) {
        // A 500 ms window with no updates emits nothing; if 0.1, 0.2 and 0.3 arrive within one
        // window, only 0.3 reaches the subscriber.
        progressUpdateSubject
                .buffer(500, TimeUnit.MILLISECONDS) // 每500ms收一次
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<Pair<String, Float>>, Observable<Pair<String, Float>>>() {
                    @Override
                    public Observable<Pair<String, Float>> call(List<Pair<String, Float>> pairs) {
                        if (pairs != null && !pairs.isEmpty()) {
                            return Observable.just(pairs.get(pairs.size() - 1)); // 只取缓存里的最后一个
                        }

                        return Observable.empty();
                    }
                })
                .subscribe(subscriber);
    }
}
