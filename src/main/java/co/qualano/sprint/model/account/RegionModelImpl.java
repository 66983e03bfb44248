/*
 * Keeps a local region table in step with a list from the server and answers lookups from that
 * table. loadRegion runs _loadRegion on the io scheduler, which compares a stored version string
 * with the version the server reports and, when they differ, fetches and parses the list again.
 * The parser calls back into onRegion for each entry, which inserts or updates a row. The
 * Observable queries run their lookup after that load, so every subscription may sync first, while
 * the plain getters read the table as it stands.
 */
package co.qualano.sprint.model.account;

import android.content.Context;
import android.text.TextUtils;

import co.qualano.sprint.net.account.AccountClient;
import co.qualano.sprint.storage.SharedManager;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.Region;
import co.qualano.sprint.utils.RegionParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.List;

import app.dao.DaoProxy;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import query.QueryCondition;

public class RegionModelImpl implements RegionModel, RegionParser.Callback {

    AccountClient accountClient;
    /**
     * Held weakly so the model does not keep the context alive; once the context is collected,
     * loading is skipped.
     */
    WeakReference<Context> contextRef;

    public RegionModelImpl(Context context, AccountClient accountClient) {
        this.contextRef = new WeakReference<>(context);
        this.accountClient = accountClient;
    }

    @Override
    public void release() {
    }

    /**
     * Throws IOException from the region list request or from opening the bundled asset, while a
     * failure to fetch the version alone is swallowed and treated as if the server were
     * unreachable.
     */
    private void _loadRegion() throws IOException {

        Context context = null;
        if (contextRef != null) {
            context = contextRef.get();
        }
        if (context == null) {
            return;
        }

        String currentVersion = SharedManager.getInstance().getString("region_version_xoss", "");

        //no stored version: drop any existing regions
        if (TextUtils.isEmpty(currentVersion)) {
            DaoWrapperManager.getInstance().getRegionDaoWrapper().deleteAll();
        }

        String onlineVersion = null;
        try {
            onlineVersion = accountClient.requestRegionVersion();
        } catch (IOException e) {

        }

        RegionParser parser = new RegionParser();

        // Example: with an empty stored version and a non-empty server version the strings differ,
        // so the list is fetched, the table is cleared and refilled, and the version the parser
        // returns is stored; when the two match, nothing is fetched. A null parser result leaves
        // the old version stored, so the next load fetches again.
        if (onlineVersion != null) {
            if (!onlineVersion.equals(currentVersion)) {
                String responseStr = accountClient.requestRegionList();
                DaoWrapperManager.getInstance().getRegionDaoWrapper().clear();
                currentVersion = parser.parse(responseStr, this);
                if (currentVersion != null) {
                    SharedManager.getInstance().setValue("region_version_xoss", currentVersion);
                }
            }
        } else {
            //version unavailable: fill an empty table from the bundled asset
            if (DaoWrapperManager.getInstance().getRegionDaoWrapper().count() <= 0) {
                // Reached only when the server version could not be read and the table has no
                // rows; the stored version is not changed on this path.
                InputStream ism = context.getAssets().open("provinces.json");
                parser.parse(new InputStreamReader(ism), this);
            }
        }
    }

    private Region _queryRegionByCode(Long code) {
        return DaoWrapperManager.getInstance().getRegionDaoWrapper().queryBuilder()
                .whereAnd(QueryCondition.eq("code", code))
                .unique();
    }

    private Region _queryRegionById(Long id, int level) {
        Region region = DaoWrapperManager.getInstance().getRegionDaoWrapper().queryBuilder()
                .whereAnd(QueryCondition.eq("id", id))
                .unique();
        // unique() may return null when no row has this id, and null is then returned without
        // children.
        if (region != null) {
            region.setChildren(_queryRegionByParentId(id, level));
        }
        return region;
    }

    private Region _queryRegionByName(String name, int level) {
        Region region = DaoWrapperManager.getInstance().getRegionDaoWrapper().queryBuilder()
                .whereAnd(QueryCondition.eq("name", name))
                .unique();
        if (region != null) {
            region.setChildren(_queryRegionByParentId(region.getId(), level));
        }
        return region;
    }

    /**
     * Returns the rows whose parentId equals the argument, or the top-level rows when it is null,
     * and fills children recursively, lowering level by one at each step. Example: level 1 returns
     * the children, each holding its own children, and those have no children set; level 0 returns
     * the children alone. A negative level behaves like 0.
     */
    private List<Region> _queryRegionByParentId(Long parentId, int level) {
        DaoProxy regionDaoWrapper = DaoWrapperManager.getInstance().getRegionDaoWrapper();

        List<Region> regions;
        if (parentId != null) {
            regions = regionDaoWrapper.queryBuilder().whereAnd(QueryCondition.eq("parentId", parentId)).list();
        } else {
            regions = regionDaoWrapper.queryBuilder().whereAnd(QueryCondition.isNull("parentId")).list();
        }

        if (level > 0) {
            if (regions != null) {
                for (Region r : regions) {
                    r.setChildren(_queryRegionByParentId(r.getId(), level - 1));
                }
            }
        }
        return regions;
    }

    @Override
    public long countByParentId(Long parentId) {
        DaoProxy regionDaoWrapper = DaoWrapperManager.getInstance().getRegionDaoWrapper();
        // A parentId of 0 counts the top-level rows, whose PARENT_ID is null; any other value is
        // bound as a string in the equality test.
        if (parentId == 0) {
            return regionDaoWrapper.countRaw("WHERE PARENT_ID is null");
        }
        return regionDaoWrapper.countRaw("WHERE PARENT_ID = ?", String.valueOf(parentId));
    }

    @Override
    public Region getRegionById(Long id) {
        DaoProxy regionDaoWrapper = DaoWrapperManager.getInstance().getRegionDaoWrapper();
        Region region = null;
        // A null id returns null without touching the DAO; load reads by primary key and fills no
        // children.
        if (id != null) {
            region = (Region) regionDaoWrapper.load(id);
        }
        return region;
    }

    @Override
    public List<Region> getRegionByParentId(Long parentId, int level) {
        return _queryRegionByParentId(parentId, level);
    }

    @Override
    public Observable<Boolean> loadRegion() {
        // Nothing runs until subscription, and each subscription repeats the whole load on the io
        // scheduler. It emits true once and completes, or passes an IOException to onError.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    _loadRegion();
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Long onRegion(Long parentId, String name, String code, String type) {
        DaoProxy regionDaoWrapper = DaoWrapperManager.getInstance().getRegionDaoWrapper();
        Region r = (Region) regionDaoWrapper.queryBuilder().whereAnd(QueryCondition.eq("name", name), QueryCondition.eq("code", code)).unique();

        if (r == null) {
            r = new Region();
            r.setName(name);
            r.setCode(code);
            r.setType(type);
            r.setParentId(parentId);
            regionDaoWrapper.insert(r);
        } else {
            r.setParentId(parentId);
            r.setCode(code);
            r.setType(type);
            regionDaoWrapper.update(r);
        }
        return r.getId();
    }

    @Override
    public Region queryRegionByCode(Long code) {
        return _queryRegionByCode(code);
    }

    @Override
    public Observable<Region> queryRegionById(Long id, int level) {
        // Runs loadRegion first, so a load error reaches the subscriber through onError and no
        // query is made; the query then emits one value, which may be null when no row matches.
        return loadRegion().flatMap(new Func1<Boolean, Observable<Region>>() {
            @Override
            public Observable<Region> call(Boolean aBoolean) {
                return Observable.just(_queryRegionById(id, level));
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Region> queryRegionByName(String name, int level) {
        return loadRegion().flatMap(new Func1<Boolean, Observable<Region>>() {
            @Override
            public Observable<Region> call(Boolean aBoolean) {
                return Observable.just(_queryRegionByName(name, level));
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Region>> queryRegionByParentId(Long parentId, int level) {
        return loadRegion().flatMap(new Func1<Boolean, Observable<List<Region>>>() {
            @Override
            public Observable<List<Region>> call(Boolean aBoolean) {
                return Observable.just(_queryRegionByParentId(parentId, level));
            }
        }).subscribeOn(Schedulers.io());
    }
}
