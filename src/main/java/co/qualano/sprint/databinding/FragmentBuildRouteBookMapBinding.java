/*
 * Abstract data-binding class for the route-book map layout, exposing a FrameLayout map container,
 * a WayPointIndicator and a plain View named viewCenter as final fields. The static factories all
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource
 * id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package co.qualano.sprint.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.WayPointIndicator;

public abstract class FragmentBuildRouteBookMapBinding extends ViewDataBinding {
    @NonNull
    public final WayPointIndicator mapCenterIndicator;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final View viewCenter;

    /**
     * The parameter order is indicator, container, then center view, which differs from the slot
     * order the concrete subclass uses, so arguments must be matched by name and not by layout
     * position.
     */
    protected FragmentBuildRouteBookMapBinding(Object _bindingComponent, View _root,
            int _localFieldCount, WayPointIndicator mapCenterIndicator, FrameLayout mapContainer,
            View viewCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapCenterIndicator = mapCenterIndicator;
        this.mapContainer = mapContainer;
        this.viewCenter = viewCenter;
    }

    @NonNull
    public static FragmentBuildRouteBookMapBinding inflate(
            @NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBuildRouteBookMapBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing view that is already inflated; the cast assumes the binding built for
        // this layout id is of this type.
        return (FragmentBuildRouteBookMapBinding)bind(component, view, R.layout.fragment_build_route_book_map);
    }

    @NonNull
    public static FragmentBuildRouteBookMapBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root,
            boolean attachToRoot) {
        // A non-null root supplies layout params, and with attachToRoot false the inflated tree is
        // returned without being added to that root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBuildRouteBookMapBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentBuildRouteBookMapBinding>inflateInternal(inflater, R.layout.fragment_build_route_book_map, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentBuildRouteBookMapBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the root view gets no layout params from a container.
        return ViewDataBinding.<FragmentBuildRouteBookMapBinding>inflateInternal(inflater, R.layout.fragment_build_route_book_map, null, false, component);
    }

    public static FragmentBuildRouteBookMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
