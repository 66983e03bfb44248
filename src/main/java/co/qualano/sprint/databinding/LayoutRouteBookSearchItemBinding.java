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
 * Binding class for the layout layout_route_book_search_item.xml.
 */
public abstract class LayoutRouteBookSearchItemBinding extends ViewDataBinding {
    /**
     * View references only; this binding declares no variables.
     */
    protected LayoutRouteBookSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDesc
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    /**
     * Inflates a {@link LayoutRouteBookSearchItemBinding} instance from an {@link android.view.LayoutInflater}.
     * @param inflater A {@link android.view.LayoutInflater} instance.
     * @return The {@link LayoutRouteBookSearchItemBinding} instance.
     */
    @NonNull
    public static LayoutRouteBookSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the application-wide default binding component, so any registered binding adapters
        // apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a {@link LayoutRouteBookSearchItemBinding} instance from an {@link android.view.LayoutInflater}.
     * @param inflater A {@link android.view.LayoutInflater} instance.
     * @param bindingComponent The binding component which holds information about binding adapters.
     * @return The {@link LayoutRouteBookSearchItemBinding} instance.
     */
    @Deprecated
    @NonNull
    public static LayoutRouteBookSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes no parent and does not attach, so layout params from the parent are not applied
        // to the root.
        return (LayoutRouteBookSearchItemBinding)inflateInternal(inflater, R.layout.layout_route_book_search_item, null, false, bindingComponent);
    }

    /**
     * Inflates a {@link LayoutRouteBookSearchItemBinding} instance from an {@link android.view.LayoutInflater} and
     * a {@link ViewGroup}.
     * @param inflater A {@link android.view.LayoutInflater} used to inflate the view and bind to its
     * children
     * @param root A {@link ViewGroup} to be the parent.
     * @param attachToRoot True to attach the inflated view to the root {@link ViewGroup},
     * false otherwise.
     * @return The {@link LayoutRouteBookSearchItemBinding} instance.
     */
    @NonNull
    public static LayoutRouteBookSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a {@link LayoutRouteBookSearchItemBinding} instance from an {@link android.view.LayoutInflater} and
     * a {@link ViewGroup}.
     * @param inflater A {@link android.view.LayoutInflater} used to inflate the view and bind to its
     * children
     * @param root A {@link ViewGroup} to be the parent.
     * @param attachToRoot True to attach the inflated view to the root {@link ViewGroup},
     * false otherwise.
     * @param bindingComponent The binding component which holds information about binding adapters.
     * @return The {@link LayoutRouteBookSearchItemBinding} instance.
     */
    @Deprecated
    @NonNull
    public static LayoutRouteBookSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated view is added to root; the returned binding still
        // refers to the layout's own root.
        return (LayoutRouteBookSearchItemBinding)inflateInternal(inflater, R.layout.layout_route_book_search_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds the {@link View} to a new {@link LayoutRouteBookSearchItemBinding} instance.
     * @param view The root {@link View} of the data binding layout.
     * @return The {@link LayoutRouteBookSearchItemBinding} instance.
     */
    public static LayoutRouteBookSearchItemBinding bind(@NonNull View view) {
        // Use for a view already inflated from layout_route_book_search_item; any other layout
        // fails the cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the {@link View} to a new {@link LayoutRouteBookSearchItemBinding} instance.
     * @param view The root {@link View} of the data binding layout.
     * @param bindingComponent The binding component which holds information about binding adapters.
     * @return The {@link LayoutRouteBookSearchItemBinding} instance.
     */
    @Deprecated
    public static LayoutRouteBookSearchItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id lets the library check the view was inflated from this layout before
        // building the binding.
        return (LayoutRouteBookSearchItemBinding)bind(bindingComponent, view, R.layout.layout_route_book_search_item);
    }

}
