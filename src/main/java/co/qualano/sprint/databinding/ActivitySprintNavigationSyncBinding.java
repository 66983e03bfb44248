/*
 * Declares the navigation-sync layout binding: four views with ids and five bindable variables.
 * Each variable has a getter here and an abstract setter that the subclass implements. The static
 * inflate and bind factories resolve to activity_sprint_navigation_sync and fill in
 * DataBindingUtil's default component when none is given.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.sprint.SprintNavHandler;

public abstract class ActivitySprintNavigationSyncBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvImport;
    /**
     * Until their setters run, the primitive bindables hold false or 0 and the String and handler
     * fields hold null.
     */
    @Bindable
    protected boolean mHasRouteBook;
    @Bindable
    protected String mImportBtnText;
    @Bindable
    protected int mMax;
    @Bindable
    protected boolean mRefreshing;
    @Bindable
    protected SprintNavHandler mActionHandler;

    /**
     * Keeps the four views with ids that the subclass hands over after mapping the layout;
     * _localFieldCount is passed straight to the base class.
     */
    protected ActivitySprintNavigationSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentView, SwipeRefreshLayout refreshLayout, RecyclerView rvList, TextView tvImport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvImport = tvImport;
    }

    /**
     * Each getter returns the field as last stored; storing the value and refreshing views are
     * left to the subclass's setter.
     */
    public abstract void setHasRouteBook(boolean hasRouteBook);

    public boolean getHasRouteBook() {
        return mHasRouteBook;
    }

    public abstract void setImportBtnText(@Nullable String importBtnText);

    @Nullable
    public String getImportBtnText() {
        return mImportBtnText;
    }

    public abstract void setMax(int max);

    public int getMax() {
        return mMax;
    }

    public abstract void setRefreshing(boolean refreshing);

    public boolean getRefreshing() {
        return mRefreshing;
    }

    public abstract void setActionHandler(@Nullable SprintNavHandler actionHandler);

    @Nullable
    public SprintNavHandler getActionHandler() {
        return mActionHandler;
    }

    @NonNull
    public static ActivitySprintNavigationSyncBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, through the deprecated overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySprintNavigationSyncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySprintNavigationSyncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySprintNavigationSyncBinding>inflateInternal(inflater, R.layout.activity_sprint_navigation_sync, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySprintNavigationSyncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself.
        return ViewDataBinding.<ActivitySprintNavigationSyncBinding>inflateInternal(inflater, R.layout.activity_sprint_navigation_sync, null, false, component);
    }

    public static ActivitySprintNavigationSyncBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySprintNavigationSyncBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the binding that the base class finds for this layout id on the given view.
        return (ActivitySprintNavigationSyncBinding)bind(component, view, R.layout.activity_sprint_navigation_sync);
    }
}
