/*
 * Holds typed references to twenty views of the fragment_xoss_g layout: buttons, images, section
 * layouts, a memory bar, a workout list and status texts. It also holds two bindable variables, an
 * XossGHomeViewModel and an XossDeviceHomeUI.SprintHomeActionHandler. Instances come from the
 * inflate overloads or from bind on an existing view, all resolved by the fragment_xoss_g layout
 * id. The variable setters are abstract, so a concrete subclass decides how the model or handler
 * reaches the views. The getters only return the last stored value.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.sprint.XossGHomeViewModel;
import co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI;

public abstract class FragmentXossGBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSync;

  @NonNull
  public final Button btnXossConnect;

  @NonNull
  public final Button btnXossDisconnect;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llMemoryManager;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llUpdateG;

  @NonNull
  public final ProgressBar pbMemory;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final RecyclerView rvWorkouts;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDevices;

  @NonNull
  public final TextView tvNoSyncNum;

  @NonNull
  public final TextView tvSetting;

  /**
   * Holds a LinearLayout, so code that uses it must not treat it as a TextView.
   */
  @NonNull
  public final LinearLayout tvTipSyncStrava;

  @NonNull
  public final TextView tvXossGMemory;

  /**
   * Returned by getViewModel. It is null until setViewModel stores a model.
   */
  @Bindable
  protected XossGHomeViewModel mViewModel;

  /**
   * Returned by getActionHandler. It is null until setActionHandler stores one.
   */
  @Bindable
  protected XossDeviceHomeUI.SprintHomeActionHandler mActionHandler;

  /**
   * The subclass must pass the twenty views in exactly this order. Neighbouring parameters share
   * types, such as the runs of TextView and LinearLayout, so a swap would still compile but bind
   * the wrong views.
   */
  protected FragmentXossGBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSync, Button btnXossConnect, Button btnXossDisconnect, ImageView ivAvatar,
      ImageView ivDevice, ImageView ivLoading, LinearLayout llMemoryManager, LinearLayout llSetting,
      LinearLayout llUpdateG, ProgressBar pbMemory, TextView rightBtn, RecyclerView rvWorkouts,
      TextView tvBadge, TextView tvConnectStatus, TextView tvDesc, TextView tvDevices,
      TextView tvNoSyncNum, TextView tvSetting, LinearLayout tvTipSyncStrava,
      TextView tvXossGMemory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSync = btnSync;
    this.btnXossConnect = btnXossConnect;
    this.btnXossDisconnect = btnXossDisconnect;
    this.ivAvatar = ivAvatar;
    this.ivDevice = ivDevice;
    this.ivLoading = ivLoading;
    this.llMemoryManager = llMemoryManager;
    this.llSetting = llSetting;
    this.llUpdateG = llUpdateG;
    this.pbMemory = pbMemory;
    this.rightBtn = rightBtn;
    this.rvWorkouts = rvWorkouts;
    this.tvBadge = tvBadge;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDesc = tvDesc;
    this.tvDevices = tvDevices;
    this.tvNoSyncNum = tvNoSyncNum;
    this.tvSetting = tvSetting;
    this.tvTipSyncStrava = tvTipSyncStrava;
    this.tvXossGMemory = tvXossGMemory;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model is stored and when the views
   * refresh.
   */
  public abstract void setViewModel(@Nullable XossGHomeViewModel viewModel);

  @Nullable
  public XossGHomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Also abstract, and the value is stored in mActionHandler for the getter.
   */
  public abstract void setActionHandler(@Nullable XossDeviceHomeUI.SprintHomeActionHandler actionHandler);

  @Nullable
  public XossDeviceHomeUI.SprintHomeActionHandler getActionHandler() {
    return mActionHandler;
  }

  @NonNull
  public static FragmentXossGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentXossGBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXossGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding, and the type argument fixes the return type.
    return ViewDataBinding.<FragmentXossGBinding>inflateInternal(inflater, R.layout.fragment_xoss_g, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentXossGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<FragmentXossGBinding>inflateInternal(inflater, R.layout.fragment_xoss_g, null, false, component);
  }

  /**
   * The view must be this layout's root, because lookup uses this layout id.
   */
  public static FragmentXossGBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXossGBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library returns the binding created for fragment_xoss_g.
    return (FragmentXossGBinding)bind(component, view, R.layout.fragment_xoss_g);
  }
}
