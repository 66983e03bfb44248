/*
 * Base binding for the registry intro screen. It exposes four TextViews (already member, sign with
 * email, Facebook and Google) as final fields and has no bindable variables. The static inflate
 * and bind overloads create or attach an instance for R.layout.activity_registry_intro; the
 * shorter forms use DataBindingUtil's default component.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class ActivityRegistryIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAlreadyMember;

  @NonNull
  public final TextView tvSignEmail;

  @NonNull
  public final TextView tvSignFacebook;

  @NonNull
  public final TextView tvSignGoogle;

  /**
   * The TextViews arrive already looked up by the subclass, and each one is kept for the life of
   * the binding.
   */
  protected ActivityRegistryIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAlreadyMember, TextView tvSignEmail,
      TextView tvSignFacebook, TextView tvSignGoogle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlreadyMember = tvAlreadyMember;
    this.tvSignEmail = tvSignEmail;
    this.tvSignFacebook = tvSignFacebook;
    this.tvSignGoogle = tvSignGoogle;
  }

  @NonNull
  public static ActivityRegistryIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form with the default component, which inflates without a parent
    // and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegistryIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistryIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates activity_registry_intro and returns its binding. The new view is
    // added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityRegistryIntroBinding>inflateInternal(inflater, R.layout.activity_registry_intro, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityRegistryIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityRegistryIntroBinding>inflateInternal(inflater, R.layout.activity_registry_intro, null, false, bindingComponent);
  }

  public static ActivityRegistryIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistryIntroBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view should be the root of activity_registry_intro, because the binding is looked up or
    // created for that layout id and then cast.
    return (ActivityRegistryIntroBinding)bind(bindingComponent, view, R.layout.activity_registry_intro);
  }
}
