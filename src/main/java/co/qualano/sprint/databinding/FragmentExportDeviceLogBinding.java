/*
 * Abstract binding for fragment_export_device_log. It exposes six views as final fields: the email
 * and data EditTexts, the agree row with its image, the privacy TextView and the submit Button.
 * Its constructor takes the views in a fixed parameter order, and an implementing class passes the
 * mapped views in that order. Instances come from the inflate overloads, which all pass this
 * layout id to inflateInternal, or from bind on an existing root view.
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

/**
 * Binding for exporting the device log by mail.
 */
public abstract class FragmentExportDeviceLogBinding extends ViewDataBinding {
  /**
   * Set once from the implementing class's slot for btn_submit. The field is never null after
   * construction.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etData;

  @NonNull
  public final EditText etEmail;

  /**
   * The image inside the agree row. It is kept separate from llAgree so that each can be reached
   * on its own.
   */
  @NonNull
  public final ImageView imgAgree;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final TextView txtPrivacy;

  /**
   * The parameters follow field name order, not the order of the views in the layout. An
   * implementing class must match this order, or views land in the wrong fields.
   */
  protected FragmentExportDeviceLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      EditText etData,
      EditText etEmail,
      ImageView imgAgree,
      LinearLayout llAgree,
      TextView txtPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etData = etData;
    this.etEmail = etEmail;
    this.imgAgree = imgAgree;
    this.llAgree = llAgree;
    this.txtPrivacy = txtPrivacy;
  }

  /**
   * The parent may be null. When attachToRoot is false, the returned root is not added to the
   * parent.
   */
  @NonNull
  public static FragmentExportDeviceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExportDeviceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExportDeviceLogBinding>inflateInternal(inflater, R.layout.fragment_export_device_log, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attach, with the default component.
   */
  @NonNull
  public static FragmentExportDeviceLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExportDeviceLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentExportDeviceLogBinding>inflateInternal(inflater, R.layout.fragment_export_device_log, null, false, component);
  }

  /**
   * The view must be the root of a fragment_export_device_log tree. The binding found for it is
   * cast to this type.
   */
  public static FragmentExportDeviceLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExportDeviceLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExportDeviceLogBinding)bind(component, view, R.layout.fragment_export_device_log);
  }
}
