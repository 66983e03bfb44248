/*
 * Drives a step-by-step region picker and saves the final choice into the user profile. Region
 * lists for a parent are loaded either synchronously through getRegionByParentId or on an io
 * thread through queryByParentId, and lists loaded asynchronously are cached per non-null parent
 * id so that returning to a level is answered from memory. selectRegion uses the child count to
 * decide whether to open another level or to finish. Finishing walks up the parent chain, maps the
 * top three levels to nation, province and city codes, and uploads a copy of the profile. After
 * destroy, regionModel is null, so destroy must be the last call.
 */
package co.qualano.sprint.presenter.account.impl;

import androidx.collection.LongSparseArray;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.model.account.RegionModel;
import co.qualano.sprint.presenter.account.SelectionRegionPresenter;
import co.qualano.sprint.presenter.impl.BasePresenter;
import co.qualano.sprint.storage.db.entity.Region;
import co.qualano.sprint.view.account.AccountView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectionRegionPresenterImpl extends BasePresenter implements SelectionRegionPresenter {
    AccountView.SelectionRegionView regionView;
    RegionModel regionModel;
    AccountModel accountModel;
    AccountManager accountManager;

    /**
     * Keyed by parent id and filled only from queryByParentId results, while both lookup methods
     * read it. Entries are copies, so the view's handling of the lists it receives cannot alter
     * the cache.
     */
    private final LongSparseArray<List<Region>> cacheByParentId = new LongSparseArray<>();

    @Override
    public void destroy() {
        super.destroy();

        // The model is released before the field is cleared, because after the next lines the
        // reference is gone.
        regionModel.release();
        cacheByParentId.clear();

        regionView = null;
        regionModel = null;
    }

    @Override
    public long countByParentId(Long parentId) {
        return regionModel.countByParentId(parentId);
    }

    /**
     * On a cache hit the copy goes to the view and null is returned, so a null result means the
     * data was already delivered. On a miss the model's list is sorted by name in place and
     * returned without being cached. A null parentId never hits the cache.
     */
    @Override
    public List<Region> getRegionByParentId(Long parentId, int regionType) {
        List<Region> cache = null;

        if (parentId != null) {
            cache = cacheByParentId.get(parentId);
        }

        if (cache != null) {
            regionView.onRegion(new ArrayList<>(cache));
            return null;
        }

        List<Region> list = regionModel.getRegionByParentId(parentId, regionType);
        if (list != null && !list.isEmpty()) {
            Collections.sort(list, new Comparator<Region>() {
                @Override
                public int compare(Region region1, Region region2) {
                    // Uses String.compareTo, so ordering is case-sensitive by UTF-16 code unit,
                    // for example "Zug" sorts before "aarau". A null name throws.
                    return region1.getName().compareTo(region2.getName());
                }
            });
        }

        return list;
    }

    @Override
    public void queryByParentId(final Long parentId, int region_type) {
        List<Region> cache = null;

        if (parentId != null) {
            cache = cacheByParentId.get(parentId);
        }

        if (cache != null) {
            regionView.onRegion(new ArrayList<>(cache));
            return;
        }

        regionModel.queryRegionByParentId(parentId, region_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Region>>() {
                    @Override
                    public void onNext(List<Region> regions) {
                        // After destroy the view is null, so late results are dropped and not
                        // cached either.
                        if (regionView != null) {
                            if (parentId != null) {
                                cacheByParentId.put(parentId, new ArrayList<>(regions));
                            }
                            regionView.onRegion(regions);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void selectRegion(Region region) {
        // A null selection is ignored with no view callback.
        if (region == null) {
            return;
        }

        // A count of 0 means the region has no children and the pick is final. For example, a city
        // without districts finishes here, while a province with cities opens the next level.
        // onFinish is called right away, before the upload in setupRegion completes.
        long count = countByParentId(region.getId());
        if (count == 0) {
            setupRegion(region);
            regionView.onFinish();
        } else {
            regionView.onRegionChanged(region);
        }
    }

    /**
     * 设置
     */
    private void setupRegion(Region region) {
        // Edits go to a copy, so the managed profile stays untouched until the upload succeeds.
        final UserProfile profile = accountManager.getUserProfile().copy();
        Long parentId = region.getParentId();

        List<Region> regionList = new ArrayList<>();
        regionList.add(region);

        // Each ancestor is inserted at the front, so the list ends up ordered from root to leaf.
        // For a district D under city C, under province P, under nation N, the result is [N, P, C,
        // D]. Every step is a synchronous model lookup.
        while (parentId != null) {
            Region r = regionModel.getRegionById(parentId);
            regionList.add(0, r);
            parentId = r.getParentId();
        }

        // The first three entries become nation, province and city. A deeper fourth level, such as
        // D above, is dropped. A shorter chain leaves the trailing levels null: a province picked
        // directly under a nation gives a null city.
        Region nation = regionList.isEmpty() ? null : regionList.remove(0);
        Region province = regionList.isEmpty() ? null : regionList.remove(0);
        Region city = regionList.isEmpty() ? null : regionList.remove(0);

        final String country = nation == null ? null : nation.getCode();
        final String provinceCode = province == null ? null : province.getCode();
        final String cityCode = city == null ? null : city.getCode();

        profile.setNation(country);
        profile.setProvince(provinceCode);
        profile.setCity(cityCode);

        accountModel.uploadUserProfile(profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserProfile>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(UserProfile userProfile) {
                        // The returned profile is overwritten with the chosen codes before
                        // listeners are notified, so they see the selected values whatever the
                        // server sent back.
                        userProfile.setNation(country);
                        userProfile.setProvince(provinceCode);
                        userProfile.setCity(cityCode);
                        accountManager.notifyChanged();
                    }
                });
    }
}
