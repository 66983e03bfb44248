/*
 * Declares the abstract binding for the route book detail UI layout. It holds final references to
 * the layout's views and the bindable view model, while a subclass implements setViewModel and the
 * binding pass. The static inflate and bind methods are the entry points. Each overload without a
 * component fills in the default one and ends in inflateInternal or bind with the
 * activity_route_book_detail_ui layout. The views arrive through the protected constructor in its
 * parameter order.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.routebook.RouteDetailDataModel;
import co.qualano.sprint.widget.RouteWayPointMarkerInfo;
import co.qualano.sprint.widget.VerticalTextView;

import com.lorvodex.lib.chart.line.AltitudeChartView;

public abstract class ActivityRouteBookDetailUiBinding extends ViewDataBinding {
  @NonNull
  public final AltitudeChartView altitudeChartView;

  @NonNull
  public final LinearLayout altitudeLayout;

  @NonNull
  public final TextView avgGain;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView elevationGain;

  @NonNull
  public final TextView elevationLoss;

  @NonNull
  public final FrameLayout mapContent;

  @NonNull
  public final TextView mapTileChooseBtn;

  @NonNull
  public final LinearLayout routeBookDetail;

  @NonNull
  public final ImageView routeBookDetailArrow;

  @NonNull
  public final TextView routeBookDetailText;

  @NonNull
  public final TextView routeServiceId;

  @NonNull
  public final TextView routeTitle;

  @NonNull
  public final ImageView sportStyle;

  @NonNull
  public final VerticalTextView tvStationName;

  @NonNull
  public final RouteWayPointMarkerInfo wayPointMarkInfo;

  /**
   * Read by getViewModel and written by the subclass setter; it is null until a model is set and
   * may be set back to null.
   */
  @Bindable
  protected RouteDetailDataModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks, and the
   * implementation passes 1 for the view model. Each view reference is stored exactly as passed.
   */
  protected ActivityRouteBookDetailUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AltitudeChartView altitudeChartView, LinearLayout altitudeLayout, TextView avgGain,
      TextView distance, TextView elevationGain, TextView elevationLoss, FrameLayout mapContent,
      TextView mapTileChooseBtn, LinearLayout routeBookDetail, ImageView routeBookDetailArrow,
      TextView routeBookDetailText, TextView routeServiceId, TextView routeTitle,
      ImageView sportStyle, VerticalTextView tvStationName, RouteWayPointMarkerInfo wayPointMarkInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.altitudeChartView = altitudeChartView;
    this.altitudeLayout = altitudeLayout;
    this.avgGain = avgGain;
    this.distance = distance;
    this.elevationGain = elevationGain;
    this.elevationLoss = elevationLoss;
    this.mapContent = mapContent;
    this.mapTileChooseBtn = mapTileChooseBtn;
    this.routeBookDetail = routeBookDetail;
    this.routeBookDetailArrow = routeBookDetailArrow;
    this.routeBookDetailText = routeBookDetailText;
    this.routeServiceId = routeServiceId;
    this.routeTitle = routeTitle;
    this.sportStyle = sportStyle;
    this.tvStationName = tvStationName;
    this.wayPointMarkInfo = wayPointMarkInfo;
  }

  /**
   * In ActivityRouteBookDetailUiBindingImpl this stores the model, listens to its property changes
   * and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable RouteDetailDataModel viewModel);

  @Nullable
  public RouteDetailDataModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRouteBookDetailUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned without being attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRouteBookDetailUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only takes effect when parent is non-null, as with LayoutInflater.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRouteBookDetailUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Uses the given component instead of the default; the no-component overloads all lead here or
    // to the overload below.
    return ViewDataBinding.<ActivityRouteBookDetailUiBinding>inflateInternal(inflater, R.layout.activity_route_book_detail_ui, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRouteBookDetailUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRouteBookDetailUiBinding>inflateInternal(inflater, R.layout.activity_route_book_detail_ui, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout; the result is cast to this type.
   */
  public static ActivityRouteBookDetailUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRouteBookDetailUiBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRouteBookDetailUiBinding)bind(component, view, R.layout.activity_route_book_detail_ui);
  }
}
