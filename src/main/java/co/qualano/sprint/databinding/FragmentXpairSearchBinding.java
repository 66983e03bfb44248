/*
 * Holds typed references to the fourteen views with ids in the fragment_xpair_search layout, so a
 * caller can switch between the searching, found and failed panels and reach their buttons without
 * findViewById. Every inflate and bind overload ends in ViewDataBinding, which inflates or wraps
 * the layout and returns the concrete subclass that fills these fields. The overloads differ only
 * in whether the caller passes a binding component or takes the default from DataBindingUtil. The
 * fields are final and set once in the constructor, so they always point at views of one inflated
 * tree.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;

/**
 * Binding for the X-pair search: searching, found one, found several and failed panels.
 */
public abstract class FragmentXpairSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final ImageView imgSearching;

  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final LinearLayout llFound;

  @NonNull
  public final LinearLayout llFoundMore;

  @NonNull
  public final LinearLayout llFoundOne;

  @NonNull
  public final LinearLayout llSearchTips;

  @NonNull
  public final LinearLayout llSearching;

  @NonNull
  public final RecyclerView recyclerViewFoundMore;

  @NonNull
  public final TextView tvFailedDes;

  @NonNull
  public final TextView tvFoundOneTip;

  @NonNull
  public final TextView tvPairNow;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTroubleshooting;

  /**
   * Only the concrete subclass calls this, handing in each view it pulled from the array that
   * mapBindings built. _localFieldCount is the number of observable fields the binding tracks, and
   * the subclass passes zero for this layout.
   */
  protected FragmentXpairSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDevice,
      ImageView imgSearching,
      LinearLayout llFailed,
      LinearLayout llFound,
      LinearLayout llFoundMore,
      LinearLayout llFoundOne,
      LinearLayout llSearchTips,
      LinearLayout llSearching,
      RecyclerView recyclerViewFoundMore,
      TextView tvFailedDes,
      TextView tvFoundOneTip,
      TextView tvPairNow,
      TextView tvRetry,
      TextView tvTroubleshooting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDevice = imgDevice;
    this.imgSearching = imgSearching;
    this.llFailed = llFailed;
    this.llFound = llFound;
    this.llFoundMore = llFoundMore;
    this.llFoundOne = llFoundOne;
    this.llSearchTips = llSearchTips;
    this.llSearching = llSearching;
    this.recyclerViewFoundMore = recyclerViewFoundMore;
    this.tvFailedDes = tvFailedDes;
    this.tvFoundOneTip = tvFoundOneTip;
    this.tvPairNow = tvPairNow;
    this.tvRetry = tvRetry;
    this.tvTroubleshooting = tvTroubleshooting;
  }

  @NonNull
  public static FragmentXpairSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component registered through DataBindingUtil.setDefaultComponent, which is null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXpairSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_xpair_search under root and binds it. With
    // attachToRoot false, root only supplies layout parameters and the new view is not added to
    // it.
    return ViewDataBinding.<FragmentXpairSearchBinding>inflateInternal(inflater, R.layout.fragment_xpair_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXpairSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXpairSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view without parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<FragmentXpairSearchBinding>inflateInternal(inflater, R.layout.fragment_xpair_search, null, false, component);
  }

  public static FragmentXpairSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXpairSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_xpair_search layout, since the lookup is
    // keyed by that layout id and the result is cast to this type.
    return (FragmentXpairSearchBinding)bind(component, view, R.layout.fragment_xpair_search);
  }
}
