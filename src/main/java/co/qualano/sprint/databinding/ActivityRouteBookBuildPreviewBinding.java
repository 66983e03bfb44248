/*
 * Holds the view references for the route-book preview layout and static ways to create or attach
 * them. Overloads without a component pass DataBindingUtil.getDefaultComponent(). They end in
 * ViewDataBinding.inflateInternal or the base bind with
 * R.layout.activity_route_book_build_preview. No bindable variables are declared, so only the
 * thirteen view references are exposed.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ActivityRouteBookBuildPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView itemAvgGrade;

  @NonNull
  public final TextView itemAvgGradeUnit;

  @NonNull
  public final TextView itemDistance;

  @NonNull
  public final TextView itemDistanceUnit;

  @NonNull
  public final TextView itemElevationGain;

  @NonNull
  public final TextView itemElevationGainUnit;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llPreView;

  @NonNull
  public final SwitchMaterial publicSwitcher;

  @NonNull
  public final TextView tvStartingPoint;

  /**
   * A subclass calls this with views it has already located in the inflated tree. _localFieldCount
   * is the number of observable fields that subclass watches.
   */
  protected ActivityRouteBookBuildPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText etDesc, EditText etTitle,
      TextView itemAvgGrade, TextView itemAvgGradeUnit, TextView itemDistance,
      TextView itemDistanceUnit, TextView itemElevationGain, TextView itemElevationGainUnit,
      ImageView ivLock, LinearLayout llPreView, SwitchMaterial publicSwitcher,
      TextView tvStartingPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etDesc = etDesc;
    this.etTitle = etTitle;
    this.itemAvgGrade = itemAvgGrade;
    this.itemAvgGradeUnit = itemAvgGradeUnit;
    this.itemDistance = itemDistance;
    this.itemDistanceUnit = itemDistanceUnit;
    this.itemElevationGain = itemElevationGain;
    this.itemElevationGainUnit = itemElevationGainUnit;
    this.ivLock = ivLock;
    this.llPreView = llPreView;
    this.publicSwitcher = publicSwitcher;
    this.tvStartingPoint = tvStartingPoint;
  }

  @NonNull
  public static ActivityRouteBookBuildPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so a component registered through DataBindingUtil still applies.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRouteBookBuildPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRouteBookBuildPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_book_build_preview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRouteBookBuildPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root view
    // in a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_book_build_preview, null, false, component);
  }

  public static ActivityRouteBookBuildPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRouteBookBuildPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout, because the base bind
    // picks the binding by layout id.
    return (ActivityRouteBookBuildPreviewBinding)bind(component, view, R.layout.activity_route_book_build_preview);
  }
}
