package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.sg.routebook.SGDeviceRoutebookActionHandler;

/**
 * Binding class for the layout layout_no_route_book_sg.xml.
 */
public abstract class LayoutNoRouteBookSgBinding extends ViewDataBinding {
    /**
     * Read by the generated click callback; a null value makes button clicks do nothing.
     */
    @Bindable
    protected SGDeviceRoutebookActionHandler mActionHandler;

    /**
     * Takes the button already found by the subclass; the local field count passes straight to
     * ViewDataBinding.
     */
    protected LayoutNoRouteBookSgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button tvBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBtn = tvBtn;
    }
    /**
     * The only view with a binding in this layout; the subclass wires its click listener.
     */
    @NonNull
    public final Button tvBtn;

    /**
     * Inflates a {@link LayoutNoRouteBookSgBinding} instance from an {@link android.view.LayoutInflater}.
     * @param inflater A {@link android.view.LayoutInflater} instance.
     * @return The {@link LayoutNoRouteBookSgBinding} instance.
     */
    @NonNull
    public static LayoutNoRouteBookSgBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the application-wide default binding component, so any registered binding adapters
        // apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a {@link LayoutNoRouteBookSgBinding} instance from an {@link android.view.LayoutInflater}.
     * @param inflater A {@link android.view.LayoutInflater} instance.
     * @param bindingComponent The binding component which holds information about binding adapters.
     * @return The {@link LayoutNoRouteBookSgBinding} instance.
     */
    @Deprecated
    @NonNull
    public static LayoutNoRouteBookSgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes no parent and does not attach, so layout params from the parent are not applied
        // to the root.
        return (LayoutNoRouteBookSgBinding)inflateInternal(inflater, R.layout.layout_no_route_book_sg, null, false, bindingComponent);
    }

    /**
     * Inflates a {@link LayoutNoRouteBookSgBinding} instance from an {@link android.view.LayoutInflater} and
     * a {@link ViewGroup}.
     * @param inflater A {@link android.view.LayoutInflater} used to inflate the view and bind to its
     * children
     * @param root A {@link ViewGroup} to be the parent.
     * @param attachToRoot True to attach the inflated view to the root {@link ViewGroup},
     * false otherwise.
     * @return The {@link LayoutNoRouteBookSgBinding} instance.
     */
    @NonNull
    public static LayoutNoRouteBookSgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a {@link LayoutNoRouteBookSgBinding} instance from an {@link android.view.LayoutInflater} and
     * a {@link ViewGroup}.
     * @param inflater A {@link android.view.LayoutInflater} used to inflate the view and bind to its
     * children
     * @param root A {@link ViewGroup} to be the parent.
     * @param attachToRoot True to attach the inflated view to the root {@link ViewGroup},
     * false otherwise.
     * @param bindingComponent The binding component which holds information about binding adapters.
     * @return The {@link LayoutNoRouteBookSgBinding} instance.
     */
    @Deprecated
    @NonNull
    public static LayoutNoRouteBookSgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated view is added to root; the returned binding still
        // refers to the layout's own root.
        return (LayoutNoRouteBookSgBinding)inflateInternal(inflater, R.layout.layout_no_route_book_sg, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds the {@link View} to a new {@link LayoutNoRouteBookSgBinding} instance.
     * @param view The root {@link View} of the data binding layout.
     * @return The {@link LayoutNoRouteBookSgBinding} instance.
     */
    public static LayoutNoRouteBookSgBinding bind(@NonNull View view) {
        // Use for a view already inflated from layout_no_route_book_sg; any other layout fails the
        // cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the {@link View} to a new {@link LayoutNoRouteBookSgBinding} instance.
     * @param view The root {@link View} of the data binding layout.
     * @param bindingComponent The binding component which holds information about binding adapters.
     * @return The {@link LayoutNoRouteBookSgBinding} instance.
     */
    @Deprecated
    public static LayoutNoRouteBookSgBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id lets the library check the view was inflated from this layout before
        // building the binding.
        return (LayoutNoRouteBookSgBinding)bind(bindingComponent, view, R.layout.layout_no_route_book_sg);
    }

    /** The ActionHandler */
    @Nullable
    public SGDeviceRoutebookActionHandler getActionHandler() {
        // May be null until setActionHandler is called.
        return mActionHandler;
    }

    /**
     * Sets the ActionHandler
     * @param actionHandler ActionHandler 
     */
    public abstract void setActionHandler(@Nullable SGDeviceRoutebookActionHandler actionHandler);

}
