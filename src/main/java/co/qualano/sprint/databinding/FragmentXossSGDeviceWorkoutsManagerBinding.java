/*
 * Typed handle for the device ride manager layout. The list, a bottom panel with a radio group, a
 * delete text and a sync-again text are public final fields set once by the subclass constructor.
 * Static inflate overloads build the layout and bind wraps an existing root. Each returns the
 * implementation behind this abstract type through the base class's generic helpers.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;

/**
 * Binding for managing the rides on the device: list, sync again and delete panel.
 */
public abstract class FragmentXossSGDeviceWorkoutsManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottomPannel;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDelete;

  /**
   * Unlike the route book manager, this layout adds this second action text next to delete.
   */
  @NonNull
  public final TextView tvReSync;

  /**
   * Parameter order fixes which view lands in which field. The subclass must pass delete before
   * sync again, even though their slots are 5 and 4.
   */
  protected FragmentXossSGDeviceWorkoutsManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottomPannel,
      RadioGroup radioGroup,
      RecyclerView recyclerView,
      TextView tvDelete,
      TextView tvReSync) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomPannel = llBottomPannel;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.tvDelete = tvDelete;
    this.tvReSync = tvReSync;
  }

  @NonNull
  public static FragmentXossSGDeviceWorkoutsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXossSGDeviceWorkoutsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is given, root only supplies layout parameters and the
    // view is not added.
    return ViewDataBinding.<FragmentXossSGDeviceWorkoutsManagerBinding>inflateInternal(inflater, R.layout.fragment_xoss_s_g_device_workouts_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXossSGDeviceWorkoutsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXossSGDeviceWorkoutsManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentXossSGDeviceWorkoutsManagerBinding>inflateInternal(inflater, R.layout.fragment_xoss_s_g_device_workouts_manager, null, false, component);
  }

  public static FragmentXossSGDeviceWorkoutsManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXossSGDeviceWorkoutsManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed must be the root of this layout, because the returned binding is cast to
    // this type.
    return (FragmentXossSGDeviceWorkoutsManagerBinding)bind(component, view, R.layout.fragment_xoss_s_g_device_workouts_manager);
  }
}
