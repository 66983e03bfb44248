/*
 * Typed access to the activity_xoss_g_choose layout. llGPannel, llGPlusPannel, tvGoOn and
 * tvSearchStatus are final fields, and mCheckG and mCheckGPlus are two @Bindable Boolean
 * variables. The setters are abstract and left to a subclass, while the getters return the fields
 * as stored, which are null until set. The inflate and bind overloads all resolve to
 * R.layout.activity_xoss_g_choose.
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

import co.qualano.sprint.R;

/**
 * Binding base for choosing between the G and G+ bike computers.
 */
public abstract class ActivityXossGChooseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGPannel;

  @NonNull
  public final LinearLayout llGPlusPannel;

  @NonNull
  public final TextView tvGoOn;

  @NonNull
  public final TextView tvSearchStatus;

  /**
   * A boxed Boolean, so it has three states: true, false, and null before any set.
   */
  @Bindable
  protected Boolean mCheckGPlus;

  @Bindable
  protected Boolean mCheckG;

  /**
   * Views come in as already-cast references, stored once and never replaced.
   */
  protected ActivityXossGChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGPannel,
      LinearLayout llGPlusPannel,
      TextView tvGoOn,
      TextView tvSearchStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGPannel = llGPannel;
    this.llGPlusPannel = llGPlusPannel;
    this.tvGoOn = tvGoOn;
    this.tvSearchStatus = tvSearchStatus;
  }

  /**
   * Abstract; the annotation allows a null argument.
   */
  public abstract void setCheckGPlus(@Nullable Boolean checkGPlus);

  @Nullable
  public Boolean getCheckGPlus() {
    return mCheckGPlus;
  }

  public abstract void setCheckG(@Nullable Boolean checkG);

  @Nullable
  public Boolean getCheckG() {
    return mCheckG;
  }

  @NonNull
  public static ActivityXossGChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXossGChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXossGChooseBinding>inflateInternal(inflater, R.layout.activity_xoss_g_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXossGChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXossGChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so no parent layout parameters.
    return ViewDataBinding.<ActivityXossGChooseBinding>inflateInternal(inflater, R.layout.activity_xoss_g_choose, null, false, component);
  }

  public static ActivityXossGChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXossGChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of an activity_xoss_g_choose tree.
    return (ActivityXossGChooseBinding)bind(component, view, R.layout.activity_xoss_g_choose);
  }
}
