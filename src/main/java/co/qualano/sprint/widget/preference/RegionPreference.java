/*
 * Preference row for one Region that asks a SelectionRegionPresenter to select that region when
 * the row is clicked. The presenter is held through a weak reference, so the row does not keep it
 * alive. Only the constructor that takes a Region and a presenter sets these fields, so rows built
 * from XML ignore clicks.
 */
package co.qualano.sprint.widget.preference;

import android.content.Context;
import android.util.AttributeSet;

import co.qualano.sprint.presenter.account.SelectionRegionPresenter;
import co.qualano.sprint.storage.db.entity.Region;

import java.lang.ref.WeakReference;

public class RegionPreference extends AccountProfilePreference {
    private Region region;
    private WeakReference<SelectionRegionPresenter> presenterRef;

    public RegionPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegionPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RegionPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RegionPreference(Context context, Region model, SelectionRegionPresenter presenter) {
        super(context);
        this.region = model;
        presenterRef = new WeakReference<>(presenter);
    }

    private void selectRegion() {
        // The click does nothing when the presenter has been garbage-collected, when no presenter
        // was supplied, or when onDetached has already cleared region.
        final SelectionRegionPresenter presenter = presenterRef != null ? presenterRef.get() : null;
        getContext();
        if (presenter != null && region != null) {
            presenter.selectRegion(region);
        }
    }

    @Override
    protected void onClick() {
        selectRegion();
    }

    @Override
    public void onDetached() {
        super.onDetached();
        // Once the row is detached, region stays null, and any later click is ignored by
        // selectRegion.
        region = null;
    }
}
