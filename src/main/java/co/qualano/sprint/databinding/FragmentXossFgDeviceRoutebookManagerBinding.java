/*
 * Gives typed access to the views of the fragment_xoss_fg_device_routebook_manager layout: a list,
 * a bottom panel holding a radio group with an "all" button, and a delete text view. Callers get
 * an instance either from an inflate overload, which builds the view tree, or from bind, which
 * wraps a tree that already exists. Both paths hand the layout id to the data binding library,
 * which returns the binding for it. The layout has no bindable variables, so the class only
 * exposes its view fields.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;

public abstract class FragmentXossFgDeviceRoutebookManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottomPannel;

  @NonNull
  public final RadioButton radioAll;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDelete;

  /**
   * The views arrive already found in the inflated tree. The Impl subclass passes them in this
   * parameter order, so the two lists must stay in step.
   */
  protected FragmentXossFgDeviceRoutebookManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBottomPannel, RadioButton radioAll,
      RadioGroup radioGroup, RecyclerView recyclerView, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomPannel = llBottomPannel;
    this.radioAll = radioAll;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.tvDelete = tvDelete;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the returned root view stays unattached.
   */
  @NonNull
  public static FragmentXossFgDeviceRoutebookManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentXossFgDeviceRoutebookManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters until a container adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXossFgDeviceRoutebookManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding the library builds, and the explicit type argument makes
    // the result this class.
    return ViewDataBinding.<FragmentXossFgDeviceRoutebookManagerBinding>inflateInternal(inflater, R.layout.fragment_xoss_fg_device_routebook_manager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentXossFgDeviceRoutebookManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, with no parent and no attaching.
    return ViewDataBinding.<FragmentXossFgDeviceRoutebookManagerBinding>inflateInternal(inflater, R.layout.fragment_xoss_fg_device_routebook_manager, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the lookup goes by this layout id.
   */
  public static FragmentXossFgDeviceRoutebookManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXossFgDeviceRoutebookManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library returns the binding built for this layout id.
    return (FragmentXossFgDeviceRoutebookManagerBinding)bind(component, view, R.layout.fragment_xoss_fg_device_routebook_manager);
  }
}
