/*
 * Holds the inflated fragment_sprint_map view tree, made up of a map item container, a root
 * container, a tips text view and a SwipeRefreshLayout. It also holds seven bindable values: two
 * click listeners, a refresh listener, a refreshing flag, two Boolean state flags and a
 * remaining-memory string. The setters are abstract and must be implemented by a concrete binding,
 * while the getters return the stored fields. Instances come from the inflate overloads, which
 * resolve to inflateInternal with R.layout.fragment_sprint_map, or from bind on a view that
 * already exists.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;

public abstract class FragmentSprintMapBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ctMapItems;

  @NonNull
  public final LinearLayout ctMapRoot;

  @NonNull
  public final TextView mineBindMobileTips;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  protected View.OnClickListener mAddMapListener;

  /**
   * Boxed Boolean, so null is a third state besides true and false, and the field stays null until
   * setHasMapInDevice is called.
   */
  @Bindable
  protected Boolean mHasMapInDevice;

  @Bindable
  protected Boolean mIsInitialized;

  @Bindable
  protected View.OnClickListener mMapHelpListener;

  @Bindable
  protected SwipeRefreshLayout.OnRefreshListener mOnRefreshListener;

  /**
   * Primitive boolean, so unlike the Boolean fields it starts as false rather than null before
   * setRefreshing runs.
   */
  @Bindable
  protected boolean mRefreshing;

  @Bindable
  protected String mRemainingMemory;

  /**
   * The four view references are set here, and because they are final they are never reassigned.
   */
  protected FragmentSprintMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ctMapItems, LinearLayout ctMapRoot, TextView mineBindMobileTips,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctMapItems = ctMapItems;
    this.ctMapRoot = ctMapRoot;
    this.mineBindMobileTips = mineBindMobileTips;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setAddMapListener(@Nullable View.OnClickListener addMapListener);

  @Nullable
  public View.OnClickListener getAddMapListener() {
    return mAddMapListener;
  }

  public abstract void setHasMapInDevice(@Nullable Boolean hasMapInDevice);

  @Nullable
  public Boolean getHasMapInDevice() {
    return mHasMapInDevice;
  }

  public abstract void setIsInitialized(@Nullable Boolean isInitialized);

  @Nullable
  public Boolean getIsInitialized() {
    return mIsInitialized;
  }

  public abstract void setMapHelpListener(@Nullable View.OnClickListener mapHelpListener);

  @Nullable
  public View.OnClickListener getMapHelpListener() {
    return mMapHelpListener;
  }

  public abstract void setOnRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener onRefreshListener);

  @Nullable
  public SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
    return mOnRefreshListener;
  }

  /**
   * Takes a primitive, so unlike the other setters it cannot receive null.
   */
  public abstract void setRefreshing(boolean refreshing);

  public boolean getRefreshing() {
    return mRefreshing;
  }

  public abstract void setRemainingMemory(@Nullable String remainingMemory);

  @Nullable
  public String getRemainingMemory() {
    return mRemainingMemory;
  }

  @NonNull
  public static FragmentSprintMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil's global default component keeps this overload equivalent to the
    // deprecated four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSprintMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /** @deprecated */
  @Deprecated
  public static FragmentSprintMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot then has no effect, and the caller must add the returned root
    // itself.
    return ViewDataBinding.<FragmentSprintMapBinding>inflateInternal(inflater, R.layout.fragment_sprint_map, root, attachToRoot, component);
  }

  @NonNull
  /** @deprecated */
  @Deprecated
  public static FragmentSprintMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSprintMapBinding>inflateInternal(inflater, R.layout.fragment_sprint_map, null, false, component);
  }

  public static FragmentSprintMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @Deprecated
  public static FragmentSprintMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_sprint_map, since the result is cast to this class.
    return (FragmentSprintMapBinding)bind(component, view, R.layout.fragment_sprint_map);
  }
}
