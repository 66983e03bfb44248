/*
 * Holds the route-book detail screen's 26 view references and three bindable values: unit type,
 * route book and send result. Getters return the protected fields. Setters are abstract, so a
 * subclass decides how each value is stored and which views it refreshes. Static inflate and bind
 * methods create or attach the binding for R.layout.activity_route_book_detail, using the default
 * component when none is given.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.storage.room.entity.routebook.RouteBook;
import co.qualano.sprint.widget.DistinctClimbIconsView;
import co.qualano.sprint.widget.NoItemClickLinearLayout;
import co.qualano.sprint.widget.RadiusImageView;
import co.qualano.sprint.widget.RouteBookDownloadButton;

import com.lorvodex.lib.chart.line.RouteBookAltitudeChartView;

public abstract class ActivityRouteBookDetailBinding extends ViewDataBinding {
  @NonNull
  public final DistinctClimbIconsView distinctClimbIconsView;

  @NonNull
  public final RouteBookDownloadButton downloadBtn;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final RadiusImageView imgRear;

  @NonNull
  public final TextView itemRoutebookAvg;

  @NonNull
  public final TextView itemRoutebookAvgUnit;

  @NonNull
  public final TextView itemRoutebookDistance;

  @NonNull
  public final TextView itemRoutebookDistanceUnit;

  @NonNull
  public final TextView itemRoutebookElevation;

  @NonNull
  public final TextView itemRoutebookElevationGainUnit;

  @NonNull
  public final LinearLayout llClimbIntro;

  @NonNull
  public final LinearLayout llDataContainer;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llDownloaded;

  @NonNull
  public final LinearLayout llImportDevice;

  @NonNull
  public final NoItemClickLinearLayout llLike;

  @NonNull
  public final LinearLayout llNavi;

  @NonNull
  public final LinearLayout llRear;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final RouteBookAltitudeChartView routeAltitudeChartView;

  @NonNull
  public final TextView tvClimbsNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCreateTime;

  @NonNull
  public final TextView txtLikeCount;

  @NonNull
  public final View vDownloadGap;

  @Bindable
  protected String mUnitType;

  @Bindable
  protected RouteBook mRoutebook;

  /**
   * Boxed Boolean, so besides true and false it can be null, for example before any setSendResult
   * call.
   */
  @Bindable
  protected Boolean mSendResult;

  /**
   * Parameter order matches field order. A subclass passes each view already located in the
   * inflated tree.
   */
  protected ActivityRouteBookDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DistinctClimbIconsView distinctClimbIconsView,
      RouteBookDownloadButton downloadBtn, ImageView imgLike, ImageView imgMap,
      RadiusImageView imgRear, TextView itemRoutebookAvg, TextView itemRoutebookAvgUnit,
      TextView itemRoutebookDistance, TextView itemRoutebookDistanceUnit,
      TextView itemRoutebookElevation, TextView itemRoutebookElevationGainUnit,
      LinearLayout llClimbIntro, LinearLayout llDataContainer, LinearLayout llDownload,
      LinearLayout llDownloaded, LinearLayout llImportDevice, NoItemClickLinearLayout llLike,
      LinearLayout llNavi, LinearLayout llRear, LinearLayout llUpdate,
      RouteBookAltitudeChartView routeAltitudeChartView, TextView tvClimbsNum, TextView tvTitle,
      TextView txtCreateTime, TextView txtLikeCount, View vDownloadGap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distinctClimbIconsView = distinctClimbIconsView;
    this.downloadBtn = downloadBtn;
    this.imgLike = imgLike;
    this.imgMap = imgMap;
    this.imgRear = imgRear;
    this.itemRoutebookAvg = itemRoutebookAvg;
    this.itemRoutebookAvgUnit = itemRoutebookAvgUnit;
    this.itemRoutebookDistance = itemRoutebookDistance;
    this.itemRoutebookDistanceUnit = itemRoutebookDistanceUnit;
    this.itemRoutebookElevation = itemRoutebookElevation;
    this.itemRoutebookElevationGainUnit = itemRoutebookElevationGainUnit;
    this.llClimbIntro = llClimbIntro;
    this.llDataContainer = llDataContainer;
    this.llDownload = llDownload;
    this.llDownloaded = llDownloaded;
    this.llImportDevice = llImportDevice;
    this.llLike = llLike;
    this.llNavi = llNavi;
    this.llRear = llRear;
    this.llUpdate = llUpdate;
    this.routeAltitudeChartView = routeAltitudeChartView;
    this.tvClimbsNum = tvClimbsNum;
    this.tvTitle = tvTitle;
    this.txtCreateTime = txtCreateTime;
    this.txtLikeCount = txtLikeCount;
    this.vDownloadGap = vDownloadGap;
  }

  @Nullable
  public String getUnitType() {
    // Returns whatever the subclass setter last stored, or null if nothing has been set.
    return mUnitType;
  }

  /**
   * Abstract, so the subclass controls storage, change notification and any rebind for this value.
   */
  public abstract void setUnitType(@Nullable String unitType);

  @Nullable
  public RouteBook getRoutebook() {
    return mRoutebook;
  }

  public abstract void setRoutebook(@Nullable RouteBook routebook);

  @Nullable
  public Boolean getSendResult() {
    return mSendResult;
  }

  public abstract void setSendResult(@Nullable Boolean sendResult);

  @NonNull
  public static ActivityRouteBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which in turn reaches inflateInternal with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRouteBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root view is returned unattached; root then only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRouteBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload below, which both pass the same layout
    // id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_book_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRouteBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_book_detail, null, false, component);
  }

  public static ActivityRouteBookDetailBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRouteBookDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from this layout, because the base bind selects
    // the binding by layout id.
    return (ActivityRouteBookDetailBinding)bind(component, view, R.layout.activity_route_book_detail);
  }
}
