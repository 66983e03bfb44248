/*
 * Declares the views and handler that the nav-and-map layout binding exposes, plus static
 * factories that inflate or bind that layout and return the binding. The inflate and bind
 * overloads without a component fill in DataBindingUtil's default component. The deprecated
 * overloads pass the given component and the layout id to the base class. setActionHandler is
 * abstract, so the subclass decides what a new handler triggers.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.sprint.SprintNavMapHandler;

public abstract class ActivitySprintNavAndMapBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final RadioGroup lushuTopSelector;
    @NonNull
    public final RadioButton rbSprintMap;
    @NonNull
    public final RadioButton rbSprintNav;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Returned by getActionHandler and read by the subclass when a radio button changes; null
     * until a handler is set.
     */
    @Bindable
    protected SprintNavMapHandler mActionHandler;

    /**
     * Stores the views the subclass took from the layout; _localFieldCount tells the base class
     * how many observable fields the subclass watches.
     */
    protected ActivitySprintNavAndMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout fragmentContainer, RadioGroup lushuTopSelector, RadioButton rbSprintMap, RadioButton rbSprintNav,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.lushuTopSelector = lushuTopSelector;
        this.rbSprintMap = rbSprintMap;
        this.rbSprintNav = rbSprintNav;
        this.toolbar = toolbar;
    }

    public abstract void setActionHandler(@Nullable SprintNavMapHandler actionHandler);

    @Nullable
    public SprintNavMapHandler getActionHandler() {
        return mActionHandler;
    }

    @NonNull
    public static ActivitySprintNavAndMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, through the deprecated overload further down.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySprintNavAndMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySprintNavAndMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySprintNavAndMapBinding>inflateInternal(inflater, R.layout.activity_sprint_nav_and_map, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySprintNavAndMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself.
        return ViewDataBinding.<ActivitySprintNavAndMapBinding>inflateInternal(inflater, R.layout.activity_sprint_nav_and_map, null, false, component);
    }

    public static ActivitySprintNavAndMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySprintNavAndMapBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding for this layout id on the given view and casts it to this type.
        return (ActivitySprintNavAndMapBinding)bind(component, view, R.layout.activity_sprint_nav_and_map);
    }
}
