/*
 * Abstract binding for the ride map layout. It exposes two FloatingActionButtons, fabClose and
 * fabLocation, and a DefaultDashBoard in the field recyclerview. The layout has no variables, so
 * the class only holds the views and offers the helpers that build it. Every inflate overload ends
 * in inflateInternal with R.layout.fragment_record_map, and bind wraps a view already inflated
 * from that layout. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.record.dashboard.DefaultDashBoard;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the ride map: dashboard and the location and close buttons.
 */
public abstract class FragmentRecordMapBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabClose;

  @NonNull
  public final FloatingActionButton fabLocation;

  @NonNull
  public final DefaultDashBoard recyclerview;

  /**
   * The views arrive already cast, in the order close button, location button, dashboard, and each
   * is kept in its final field.
   */
  protected FragmentRecordMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabClose,
      FloatingActionButton fabLocation,
      DefaultDashBoard recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabClose = fabClose;
    this.fabLocation = fabLocation;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentRecordMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordMapBinding>inflateInternal(inflater, R.layout.fragment_record_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without parent layout parameters.
    return ViewDataBinding.<FragmentRecordMapBinding>inflateInternal(inflater, R.layout.fragment_record_map, null, false, component);
  }

  public static FragmentRecordMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_record_map for the cast to FragmentRecordMapBinding to
    // match.
    return (FragmentRecordMapBinding)bind(component, view, R.layout.fragment_record_map);
  }
}
