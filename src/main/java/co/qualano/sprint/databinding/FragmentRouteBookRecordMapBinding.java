/*
 * Gives typed access to the fragment_route_book_record_map layout through final references to its
 * two floating action buttons, the close-navigation image, the navigation bar, the map container
 * and a SportMapDashBoard. inflate builds the layout from the resource and bind wraps an existing
 * view; the overloads without a component pass DataBindingUtil's default component onward. The
 * concrete subclass picks each view out of the inflated tree and hands the views to the protected
 * constructor in the order its parameters declare.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.record.dashboard.SportMapDashBoard;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentRouteBookRecordMapBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabClose;

  @NonNull
  public final FloatingActionButton fabLocation;

  @NonNull
  public final ImageView imgCloseNavi;

  @NonNull
  public final LinearLayout llNaviBar;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Holds a SportMapDashBoard; the field takes its name from the R.id.recyclerview id that the
   * subclass maps into this slot.
   */
  @NonNull
  public final SportMapDashBoard recyclerview;

  /**
   * The subclass passes views by position, so reordering these parameters without changing its
   * casts would put the wrong view in a field or fail a cast.
   */
  protected FragmentRouteBookRecordMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabClose, FloatingActionButton fabLocation,
      ImageView imgCloseNavi, LinearLayout llNaviBar, FrameLayout mapContainer,
      SportMapDashBoard recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabClose = fabClose;
    this.fabLocation = fabLocation;
    this.imgCloseNavi = imgCloseNavi;
    this.llNaviBar = llNaviBar;
    this.mapContainer = mapContainer;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentRouteBookRecordMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRouteBookRecordMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouteBookRecordMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_route_book_record_map and returns the binding tied to the new root; when
    // attachToRoot is true the view is also added to root.
    return ViewDataBinding.<FragmentRouteBookRecordMapBinding>inflateInternal(inflater, R.layout.fragment_route_book_record_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRouteBookRecordMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRouteBookRecordMapBinding>inflateInternal(inflater, R.layout.fragment_route_book_record_map, null, false, component);
  }

  public static FragmentRouteBookRecordMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouteBookRecordMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this binding's implementation class for the
    // given view.
    return (FragmentRouteBookRecordMapBinding)bind(component, view, R.layout.fragment_route_book_record_map);
  }
}
