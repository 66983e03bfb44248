package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.account.ISnsModel;
import co.qualano.sprint.kernel.account.SnsInfo;

public abstract class FragmentSnsStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCopyRight;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView tvConnect;

  /**
   * Set independently of mModel, so either one may be null while the other is present.
   */
  @Bindable
  protected SnsInfo mInfo;

  @Bindable
  protected ISnsModel mModel;

  /**
   * The parameter order matches the Impl call, which passes bindings[4], [1], [5] and [6].
   */
  protected FragmentSnsStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCopyRight, ImageView ivAvatar, LinearLayout llState, TextView tvConnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCopyRight = imgCopyRight;
    this.ivAvatar = ivAvatar;
    this.llState = llState;
    this.tvConnect = tvConnect;
  }

  public abstract void setInfo(@Nullable SnsInfo info);

  @Nullable
  public SnsInfo getInfo() {
    return mInfo;
  }

  public abstract void setModel(@Nullable ISnsModel model);

  @Nullable
  public ISnsModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSnsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSnsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /** @deprecated */
  @Deprecated
  public static FragmentSnsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, which fixes the layout to R.layout.fragment_sns_status.
    return ViewDataBinding.<FragmentSnsStatusBinding>inflateInternal(inflater, R.layout.fragment_sns_status, root, attachToRoot, component);
  }

  @NonNull
  /** @deprecated */
  @Deprecated
  public static FragmentSnsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSnsStatusBinding>inflateInternal(inflater, R.layout.fragment_sns_status, null, false, component);
  }

  /**
   * The supplied view must be this layout's root, since the result is cast to this class.
   */
  public static FragmentSnsStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @Deprecated
  public static FragmentSnsStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSnsStatusBinding)bind(component, view, R.layout.fragment_sns_status);
  }
}
