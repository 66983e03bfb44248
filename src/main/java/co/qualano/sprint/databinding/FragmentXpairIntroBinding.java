/*
 * Typed handle for the X-pair introduction layout, exposing the tips container and the action text
 * as public final fields. The inflate overloads build the layout, with or without a parent and
 * component, and bind wraps an existing root. All of them resolve to the implementation class
 * through ViewDataBinding's helpers.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

/**
 * Binding for the X-pair introduction: tips and the action button.
 */
public abstract class FragmentXpairIntroBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvAction;

  /**
   * The subclass passes the tips container first and the action text second, matching these
   * fields.
   */
  protected FragmentXpairIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTips,
      TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTips = llTips;
    this.tvAction = tvAction;
  }

  @NonNull
  public static FragmentXpairIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. When attachToRoot is true, the result is already a child of
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXpairIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentXpairIntroBinding>inflateInternal(inflater, R.layout.fragment_xpair_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXpairIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXpairIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout_ attributes on the root are dropped until the caller adds the
    // view.
    return ViewDataBinding.<FragmentXpairIntroBinding>inflateInternal(inflater, R.layout.fragment_xpair_intro, null, false, component);
  }

  public static FragmentXpairIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXpairIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Use only on a root from this same layout.
    return (FragmentXpairIntroBinding)bind(component, view, R.layout.fragment_xpair_intro);
  }
}
