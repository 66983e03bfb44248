/*
 * Gives typed access to the views of the fragment_gpx_map_preview layout: a map container, a
 * waypoint indicator and a center view. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * overload that takes one. A concrete subclass supplies the three views to the constructor.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.WayPointIndicator;

public abstract class FragmentGpxMapPreviewBinding extends ViewDataBinding {
    @NonNull
    public final WayPointIndicator mapCenterIndicator;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final View viewCenter;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and each view reference is stored as
     * given and cannot be replaced later because the fields are final.
     */
    protected FragmentGpxMapPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WayPointIndicator mapCenterIndicator, FrameLayout mapContainer, View viewCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapCenterIndicator = mapCenterIndicator;
        this.mapContainer = mapContainer;
        this.viewCenter = viewCenter;
    }

    @NonNull
    public static FragmentGpxMapPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGpxMapPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a root view that is not yet in any
        // hierarchy, so the caller must add it.
        return (FragmentGpxMapPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gpx_map_preview, null, false, component);
    }

    @NonNull
    public static FragmentGpxMapPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGpxMapPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is not null, the layout's root view is added to root
        // before the binding is returned.
        return (FragmentGpxMapPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gpx_map_preview, root, attachToRoot, component);
    }

    public static FragmentGpxMapPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGpxMapPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to build for this view, and the
        // result is cast to this type.
        return (FragmentGpxMapPreviewBinding)bind(component, view, R.layout.fragment_gpx_map_preview);
    }
}
