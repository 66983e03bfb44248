package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

/**
 * Binding class for the layout layout_route_book_info_windows.xml.
 */
public abstract class LayoutRouteBookInfoWindowsBinding extends ViewDataBinding {
    /**
     * The view arguments are passed in the order declared here, which differs from their index
     * order in the subclass.
     */
    protected LayoutRouteBookInfoWindowsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDesc
        , TextView tvDistance
        , TextView tvDistanceUnit
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDesc = tvDesc;
        this.tvDistance = tvDistance;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvTitle = tvTitle;
    }
    /**
     * No binding expressions target these views; callers set their text directly.
     */
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvDistanceUnit;
    @NonNull
    public final TextView tvTitle;

    /**
     * Inflates a {@link LayoutRouteBookInfoWindowsBinding} instance from an {@link android.view.LayoutInflater}.
     * @param inflater A {@link android.view.LayoutInflater} instance.
     * @return The {@link LayoutRouteBookInfoWindowsBinding} instance.
     */
    @NonNull
    public static LayoutRouteBookInfoWindowsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the application-wide default binding component, so any registered binding adapters
        // apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a {@link LayoutRouteBookInfoWindowsBinding} instance from an {@link android.view.LayoutInflater}.
     * @param inflater A {@link android.view.LayoutInflater} instance.
     * @param bindingComponent The binding component which holds information about binding adapters.
     * @return The {@link LayoutRouteBookInfoWindowsBinding} instance.
     */
    @Deprecated
    @NonNull
    public static LayoutRouteBookInfoWindowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes no parent and does not attach, so layout params from the parent are not applied
        // to the root.
        return (LayoutRouteBookInfoWindowsBinding)inflateInternal(inflater, R.layout.layout_route_book_info_windows, null, false, bindingComponent);
    }

    /**
     * Inflates a {@link LayoutRouteBookInfoWindowsBinding} instance from an {@link android.view.LayoutInflater} and
     * a {@link ViewGroup}.
     * @param inflater A {@link android.view.LayoutInflater} used to inflate the view and bind to its
     * children
     * @param root A {@link ViewGroup} to be the parent.
     * @param attachToRoot True to attach the inflated view to the root {@link ViewGroup},
     * false otherwise.
     * @return The {@link LayoutRouteBookInfoWindowsBinding} instance.
     */
    @NonNull
    public static LayoutRouteBookInfoWindowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a {@link LayoutRouteBookInfoWindowsBinding} instance from an {@link android.view.LayoutInflater} and
     * a {@link ViewGroup}.
     * @param inflater A {@link android.view.LayoutInflater} used to inflate the view and bind to its
     * children
     * @param root A {@link ViewGroup} to be the parent.
     * @param attachToRoot True to attach the inflated view to the root {@link ViewGroup},
     * false otherwise.
     * @param bindingComponent The binding component which holds information about binding adapters.
     * @return The {@link LayoutRouteBookInfoWindowsBinding} instance.
     */
    @Deprecated
    @NonNull
    public static LayoutRouteBookInfoWindowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated view is added to root; the returned binding still
        // refers to the layout's own root.
        return (LayoutRouteBookInfoWindowsBinding)inflateInternal(inflater, R.layout.layout_route_book_info_windows, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds the {@link View} to a new {@link LayoutRouteBookInfoWindowsBinding} instance.
     * @param view The root {@link View} of the data binding layout.
     * @return The {@link LayoutRouteBookInfoWindowsBinding} instance.
     */
    public static LayoutRouteBookInfoWindowsBinding bind(@NonNull View view) {
        // Use for a view already inflated from layout_route_book_info_windows; any other layout
        // fails the cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the {@link View} to a new {@link LayoutRouteBookInfoWindowsBinding} instance.
     * @param view The root {@link View} of the data binding layout.
     * @param bindingComponent The binding component which holds information about binding adapters.
     * @return The {@link LayoutRouteBookInfoWindowsBinding} instance.
     */
    @Deprecated
    public static LayoutRouteBookInfoWindowsBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id lets the library check the view was inflated from this layout before
        // building the binding.
        return (LayoutRouteBookInfoWindowsBinding)bind(bindingComponent, view, R.layout.layout_route_book_info_windows);
    }

}
