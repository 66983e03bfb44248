/*
 * Region picker contract: looking up Region entries by parent id and type, with or without a
 * returned list, counting entries by parent id, and selecting one.
 */
package co.qualano.sprint.presenter.account;

import co.qualano.sprint.presenter.IPresenter;
import co.qualano.sprint.storage.db.entity.Region;

import java.util.List;

public interface SelectionRegionPresenter extends IPresenter {

    void queryByParentId(Long parentId, int type);

    List<Region> getRegionByParentId(Long parentId, int type);

    long countByParentId(Long parentId);

    void selectRegion(Region region);
}
