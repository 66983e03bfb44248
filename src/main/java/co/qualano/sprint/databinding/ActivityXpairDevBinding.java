/*
 * Gives typed access to the activity_xpair_dev layout: a RecyclerView and two text views. It
 * declares no bindable variables. inflate and bind pass the layout id to ViewDataBinding, which
 * returns the subclass instance that assigns these fields once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;

/**
 * Abstract so the subclass maps inflated views to the three fields.
 */
public abstract class ActivityXpairDevBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGetBounded;

  @NonNull
  public final TextView tvGetServerBoundedDevice;

  /**
   * The subclass passes the views positionally, so this parameter order and its calls must stay in
   * step.
   */
  protected ActivityXpairDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvGetBounded, TextView tvGetServerBoundedDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvGetBounded = tvGetBounded;
    this.tvGetServerBoundedDevice = tvGetServerBoundedDevice;
  }

  /**
   * Default component, no parent, root not attached.
   */
  @NonNull
  public static ActivityXpairDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters; attachToRoot true also adds the view to it.
   */
  @NonNull
  public static ActivityXpairDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the two-argument component form.
   */
  @Deprecated
  @NonNull
  public static ActivityXpairDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXpairDevBinding>inflateInternal(inflater, R.layout.activity_xpair_dev, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityXpairDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityXpairDevBinding>inflateInternal(inflater, R.layout.activity_xpair_dev, null, false, component);
  }

  /**
   * For a view tree that already exists; binds it with the default component.
   */
  public static ActivityXpairDevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXpairDevBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against this layout id and narrows it to this type.
    return (ActivityXpairDevBinding)bind(component, view, R.layout.activity_xpair_dev);
  }
}
