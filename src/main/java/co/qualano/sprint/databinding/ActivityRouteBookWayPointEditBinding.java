/*
 * Exposes the views of the activity_route_book_way_point_edit layout together with three bindable
 * variables: a title string, a description string and a RouteBookWayPointEditBindingHandle. The
 * getters return the stored values, while the matching setters are abstract and supplied by the
 * concrete subclass. The concrete subclass also finds the views and hands them to the protected
 * constructor. The static bind and inflate overloads end in ViewDataBinding.bind or
 * inflateInternal with this layout's id, and the short forms use DataBindingUtil's default
 * component.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.routebook.RouteBookWayPointEditBindingHandle;

public abstract class ActivityRouteBookWayPointEditBinding extends ViewDataBinding {
    /**
     * Each of the three variables is null until its setter has run, and its getter returns that
     * null as is.
     */
    @Bindable
    protected String mDesc;
    @Bindable
    protected RouteBookWayPointEditBindingHandle mHandle;
    @Bindable
    protected String mTitle;
    @NonNull
    public final TextView downBtn;
    @NonNull
    public final TextView line;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final EditText waypointDescView;
    @NonNull
    public final EditText waypointTitleView;

    /**
     * Expects a view inflated from activity_route_book_way_point_edit, and uses the default
     * component.
     */
    public static ActivityRouteBookWayPointEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRouteBookWayPointEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRouteBookWayPointEditBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityRouteBookWayPointEditBinding) bind(obj, view, R.layout.activity_route_book_way_point_edit);
    }

    /**
     * z chooses whether the root is attached to viewGroup; when it is false, a non-null viewGroup
     * only lends layout params to the root.
     */
    @NonNull
    public static ActivityRouteBookWayPointEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRouteBookWayPointEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityRouteBookWayPointEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_book_way_point_edit, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and no attaching, so the root takes no layout params from a
     * container.
     */
    @Deprecated
    @NonNull
    public static ActivityRouteBookWayPointEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        return (ActivityRouteBookWayPointEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_book_way_point_edit, null, false, obj);
    }

    /**
     * i is forwarded as the number of observable fields, and the five views are stored once in
     * final fields.
     */
    protected ActivityRouteBookWayPointEditBinding(Object obj, View view, int i, TextView downBtn, TextView line, TextView tvDesc, EditText waypointDescView, EditText waypointTitleView) {
        super(obj, view, i);
        this.downBtn = downBtn;
        this.line = line;
        this.tvDesc = tvDesc;
        this.waypointDescView = waypointDescView;
        this.waypointTitleView = waypointTitleView;
    }

    @Nullable
    public String getDesc() {
        return this.mDesc;
    }

    @Nullable
    public RouteBookWayPointEditBindingHandle getHandle() {
        return this.mHandle;
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    /**
     * The setters are abstract, so the subclass decides whether a new value marks the binding
     * dirty and requests a rebind.
     */
    public abstract void setDesc(@Nullable String str);

    public abstract void setHandle(@Nullable RouteBookWayPointEditBindingHandle routeBookWayPointEditBindingHandle);

    public abstract void setTitle(@Nullable String str);
}
