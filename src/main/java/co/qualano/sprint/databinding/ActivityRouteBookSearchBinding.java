/*
 * Exposes the views of the activity_route_book_search layout and one bindable variable, the
 * RouteBookSearchActivity.ViewActionHandler that receives the screen's button actions. Every
 * static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with this
 * layout's id. The forms without a component argument use DataBindingUtil's default component. The
 * concrete subclass finds the views, implements setActionHandler and wires the click listeners
 * that call into the handler.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.routebooks.search.RouteBookSearchActivity;

public abstract class ActivityRouteBookSearchBinding extends ViewDataBinding {
    /**
     * Read when a bound click fires, not when the listener is attached, so a handler set after
     * inflation still receives clicks; while it is null those clicks do nothing.
     */
    @Bindable
    protected RouteBookSearchActivity.ViewActionHandler mActionHandler;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final EditText edSearch;
    @NonNull
    public final ImageView imClear;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Expects a view inflated from activity_route_book_search, and uses the default component.
     */
    public static ActivityRouteBookSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRouteBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRouteBookSearchBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityRouteBookSearchBinding) bind(obj, view, R.layout.activity_route_book_search);
    }

    /**
     * z is the attach flag; when it is false, a non-null viewGroup only lends layout params to the
     * root.
     */
    @NonNull
    public static ActivityRouteBookSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRouteBookSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityRouteBookSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_book_search, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    @Deprecated
    @NonNull
    public static ActivityRouteBookSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        return (ActivityRouteBookSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_book_search, null, false, obj);
    }

    /**
     * i is forwarded as the number of observable fields; the five views become final fields and
     * cannot be replaced later.
     */
    protected ActivityRouteBookSearchBinding(Object obj, View view, int i, TextView btnSave, EditText edSearch, ImageView imClear, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(obj, view, i);
        this.btnSave = btnSave;
        this.edSearch = edSearch;
        this.imClear = imClear;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Returns null until setActionHandler has been called.
     */
    @Nullable
    public RouteBookSearchActivity.ViewActionHandler getActionHandler() {
        return this.mActionHandler;
    }

    public abstract void setActionHandler(@Nullable RouteBookSearchActivity.ViewActionHandler viewActionHandler);
}
