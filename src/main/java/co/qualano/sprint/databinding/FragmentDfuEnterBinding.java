/*
 * Declares the single typed view of the fragment_dfu_enter layout, a button, along with static
 * inflate and bind entry points. These pass that fixed layout id to the data binding library. No
 * bindable variable or abstract setter is declared.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class FragmentDfuEnterBinding extends ViewDataBinding {
  @NonNull
  public final Button btEnter;

  protected FragmentDfuEnterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    // btEnter is public so the owning screen can wire it itself, since no listener or expression
    // is attached to it in binding code.
    this.btEnter = btEnter;
  }

  @NonNull
  public static FragmentDfuEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component and delegate to
    // the deprecated overloads below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDfuEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDfuEnterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDfuEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDfuEnterBinding>inflateInternal(inflater, R.layout.fragment_dfu_enter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDfuEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a view that is not attached to any parent.
    return ViewDataBinding.<FragmentDfuEnterBinding>inflateInternal(inflater, R.layout.fragment_dfu_enter, null, false, component);
  }

  @Deprecated
  public static FragmentDfuEnterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library returns for this layout id on the given view.
    return (FragmentDfuEnterBinding)bind(component, view, R.layout.fragment_dfu_enter);
  }
}
