/*
 * Exposes the three views of the activity_route_book_poi_search layout that carry ids, a search
 * container, its text field and the results list, as typed final fields. The static bind and
 * inflate overloads resolve to ViewDataBinding.bind or inflateInternal with this layout's id, and
 * the short forms supply DataBindingUtil's default component. The class declares no bindable
 * variables, so the concrete subclass only finds the views and hands them to the protected
 * constructor.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;

public abstract class ActivityRouteBookPoiSearchBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView poiResultList;
    @NonNull
    public final EditText searchText;
    @NonNull
    public final LinearLayout searchView;

    /**
     * Expects a view inflated from activity_route_book_poi_search, and uses the default component.
     */
    public static ActivityRouteBookPoiSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRouteBookPoiSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRouteBookPoiSearchBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityRouteBookPoiSearchBinding) bind(obj, view, R.layout.activity_route_book_poi_search);
    }

    /**
     * z decides whether the root is attached to viewGroup; when it is false, a non-null viewGroup
     * still provides layout params for the root.
     */
    @NonNull
    public static ActivityRouteBookPoiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRouteBookPoiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityRouteBookPoiSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_book_poi_search, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout params come from no
     * container.
     */
    @Deprecated
    @NonNull
    public static ActivityRouteBookPoiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        return (ActivityRouteBookPoiSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_book_poi_search, null, false, obj);
    }

    /**
     * The view arguments are stored in final fields in the order given, and i is passed through as
     * the count of observed fields.
     */
    protected ActivityRouteBookPoiSearchBinding(Object obj, View view, int i, RecyclerView poiResultList, EditText searchText, LinearLayout searchView) {
        super(obj, view, i);
        this.poiResultList = poiResultList;
        this.searchText = searchText;
        this.searchView = searchView;
    }
}
