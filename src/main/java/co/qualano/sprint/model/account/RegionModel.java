/*
 * Declares region lookups: synchronous reads by id, code or parent, a count of children, a load
 * step exposed as an Observable, and Observable queries whose level sets how deep children are
 * filled.
 */
package co.qualano.sprint.model.account;

import co.qualano.sprint.storage.db.entity.Region;

import java.util.List;

import rx.Observable;

public interface RegionModel {

    void release();

    long countByParentId(Long parentId);

    Region getRegionById(Long id);

    //The level of depth
    List<Region> getRegionByParentId(Long parentId, int level);

    Observable<Boolean> loadRegion();

    Region queryRegionByCode(Long code);

    Observable<Region> queryRegionById(Long id, int level);

    Observable<Region> queryRegionByName(String name, int level);

    Observable<List<Region>> queryRegionByParentId(Long parentId, int level);
}
