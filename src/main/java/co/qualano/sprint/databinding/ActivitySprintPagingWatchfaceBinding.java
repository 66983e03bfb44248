/*
 * Declares the public list view field and the editing property for the paging watch face screen's
 * binding, along with the static methods that inflate that layout or attach to it. The concrete
 * subclass supplies setEditing. Each inflate and bind overload ends in the deprecated form that
 * takes an explicit component, and the default component is filled in when none is given.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySprintPagingWatchfaceBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listView;

    /**
     * Written by the subclass setter and read by getEditing; it stays false until setEditing is
     * called.
     */
    @Bindable
    protected boolean mEditing;

    protected ActivitySprintPagingWatchfaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

    public abstract void setEditing(boolean editing);

    public boolean getEditing() {
        return (boolean) mEditing;
    }

    @NonNull
    public static ActivitySprintPagingWatchfaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so callers need not choose one; the layout id is fixed, so
        // this class only ever inflates activity_sprint_paging_watchface.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySprintPagingWatchfaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySprintPagingWatchfaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySprintPagingWatchfaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySprintPagingWatchfaceBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_sprint_paging_watchface, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySprintPagingWatchfaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is not attached to any view
        // group, so the caller must add it.
        return ViewDataBinding.<ActivitySprintPagingWatchfaceBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_sprint_paging_watchface, null, false, component);
    }

    @Deprecated
    public static ActivitySprintPagingWatchfaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns the general binding type for the given
        // layout id.
        return (ActivitySprintPagingWatchfaceBinding)bind(component, view, co.qualano.sprint.R.layout.activity_sprint_paging_watchface);
    }
}
