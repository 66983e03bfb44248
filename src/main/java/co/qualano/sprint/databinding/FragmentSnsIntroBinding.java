package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.account.ISnsModel;

public abstract class FragmentSnsIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCopyRight;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvConnect;

  /**
   * Null until setModel runs, and getModel returns whatever value was last stored.
   */
  @Bindable
  protected ISnsModel mModel;

  /**
   * The argument order must match the Impl constructor, which passes bindings[4], [1] and [3] as
   * imgCopyRight, logo and tvConnect.
   */
  protected FragmentSnsIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCopyRight, ImageView logo, TextView tvConnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCopyRight = imgCopyRight;
    this.logo = logo;
    this.tvConnect = tvConnect;
  }

  public abstract void setModel(@Nullable ISnsModel model);

  @Nullable
  public ISnsModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSnsIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSnsIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /** @deprecated */
  @Deprecated
  public static FragmentSnsIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSnsIntroBinding>inflateInternal(inflater, R.layout.fragment_sns_intro, root, attachToRoot, component);
  }

  @NonNull
  /** @deprecated */
  @Deprecated
  public static FragmentSnsIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is left unattached, and the
    // caller must add it somewhere.
    return ViewDataBinding.<FragmentSnsIntroBinding>inflateInternal(inflater, R.layout.fragment_sns_intro, null, false, component);
  }

  public static FragmentSnsIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @Deprecated
  public static FragmentSnsIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_sns_intro, since the result is cast to this class.
    return (FragmentSnsIntroBinding)bind(component, view, R.layout.fragment_sns_intro);
  }
}
