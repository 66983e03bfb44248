/*
 * Gives typed access to the views of the GPX import layout and builds instances either by
 * inflating R.layout.activity_gpx_import or by attaching to a view tree that already holds it.
 * Overloads without a component argument fill in DataBindingUtil's default component and defer to
 * the overloads that take one. Those overloads hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Every view field is final and assigned
 * once in the constructor, so the references cannot change for the life of the binding.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ActivityGpxImportBinding extends ViewDataBinding {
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
  public final FrameLayout mapContainerPreview;

  @NonNull
  public final SwitchMaterial publicSwitcher;

  @NonNull
  public final TextView tvStartingPoint;

  /**
   * Subclasses pass in views already located in the inflated tree. _localFieldCount is forwarded
   * to ViewDataBinding as the number of observable fields it must track, and
   * ActivityGpxImportBindingImpl passes 0.
   */
  protected ActivityGpxImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditText etDesc, EditText etTitle, TextView itemAvgGrade,
      TextView itemAvgGradeUnit, TextView itemDistance, TextView itemDistanceUnit,
      TextView itemElevationGain, TextView itemElevationGainUnit, ImageView ivLock,
      LinearLayout llPreView, FrameLayout mapContainerPreview, SwitchMaterial publicSwitcher,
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
    this.mapContainerPreview = mapContainerPreview;
    this.publicSwitcher = publicSwitcher;
    this.tvStartingPoint = tvStartingPoint;
  }

  @NonNull
  public static ActivityGpxImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with the default component, so the layout is inflated
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGpxImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGpxImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root only lends layout parameters unless attachToRoot is true, in
    // which case the inflated view is also added to it.
    return ViewDataBinding.<ActivityGpxImportBinding>inflateInternal(inflater, R.layout.activity_gpx_import, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGpxImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree with no parent layout parameters
    // applied.
    return ViewDataBinding.<ActivityGpxImportBinding>inflateInternal(inflater, R.layout.activity_gpx_import, null, false, component);
  }

  public static ActivityGpxImportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGpxImportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_gpx_import layout.
    return (ActivityGpxImportBinding) ViewDataBinding.bind(component, view, R.layout.activity_gpx_import);
  }
}
