/*
 * Declares the view references and bindable state of the sprint navigation screen, leaving the
 * setters abstract for a subclass to implement. The static inflate and bind methods create or
 * attach a binding for R.layout.fragment_sprint_nav. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one. The
 * getters return the protected fields that the subclass setters assign.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.sprint.SprintNavHandler;

public abstract class FragmentSprintNavBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from a view the subclass found in the inflated layout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    /**
     * These fields are written by the subclass setters; the getters below read them directly and
     * trigger no rebind.
     */
    @Bindable
    protected boolean mCanImport;
    @Bindable
    protected int mTotal;
    @Bindable
    protected int mImported;
    @Bindable
    protected SprintNavHandler mActionHandler;
    @Bindable
    protected boolean mHasRouteBook;
    @Bindable
    protected SwipeRefreshLayout.OnRefreshListener mOnRefreshListener;
    @Bindable
    protected boolean mRefreshing;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
     * ViewDataBinding.
     */
    protected FragmentSprintNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       SwipeRefreshLayout refreshLayout, RecyclerView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }

    public abstract void setImported(int imported);


    public abstract void setTotal(int total);

    @NonNull
    public static FragmentSprintNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setCanImport(boolean canImport);

    @NonNull
    @Deprecated
    public static FragmentSprintNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not
        // attached anywhere.
        return ((FragmentSprintNavBinding) inflateInternal(inflater, R.layout.fragment_sprint_nav, null, false, component));
    }

    @NonNull
    public static FragmentSprintNavBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload with the default component, so it also
        // inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSprintNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentSprintNavBinding) inflateInternal(inflater, R.layout.fragment_sprint_nav, root, attachToRoot, component));
    }

    public static FragmentSprintNavBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSprintNavBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view of this layout that is already inflated instead of inflating a new one; the
        // result is cast to this type.
        return ((FragmentSprintNavBinding) ViewDataBinding.bind(component, view, R.layout.fragment_sprint_nav));
    }

    public abstract void setActionHandler(@Nullable SprintNavHandler ActionHandler);

    public abstract void setHasRouteBook(boolean HasRouteBook);

    public boolean getCanImport() {
        return mCanImport;
    }

    public int getTotal() {
        return mTotal;
    }

    public int getImported() {
        return mImported;
    }

    @Nullable
    public SprintNavHandler getActionHandler() {
        return mActionHandler;
    }

    public abstract void setOnRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener OnRefreshListener);

    public abstract void setRefreshing(boolean Refreshing);

    public boolean getHasRouteBook() {
        return mHasRouteBook;
    }

    @Nullable
    public SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        return mOnRefreshListener;
    }

    public boolean getRefreshing() {
        return mRefreshing;
    }
}
