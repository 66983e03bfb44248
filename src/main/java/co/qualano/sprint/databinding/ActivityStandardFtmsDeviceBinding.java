/*
 * Holds typed references to the views of the activity_standard_ftms_device layout: text fields for
 * power, cadence, speed, resistance level and wheel circumference, a resistance SeekBar, and
 * device name and version labels. Static factories either inflate the layout or attach to a view
 * already inflated from it. Every path ends in a library call carrying this layout id, with
 * DataBindingUtil's default component unless the caller passes one. The library returns the
 * concrete subclass, which is cast to this type. The final view fields are set once by the
 * subclass constructor.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStandardFtmsDeviceBinding extends ViewDataBinding {
    /**
     * Root of the layout; the subclass fills it from slot 0 of the mapped array rather than from
     * an id entry.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llSpeed;
    @NonNull
    public final RelativeLayout llWhell;
    @NonNull
    public final TextView manufactureName;
    @NonNull
    public final TextView modelName;
    /**
     * Resistance-level SeekBar shown next to tvResistanceLevel. No listener is attached here, so
     * callers wire their own.
     */
    @NonNull
    public final SeekBar seekbarResistanceLevel;
    @NonNull
    public final TextView speedUnitView;
    @NonNull
    public final TextView tvCadence;
    @NonNull
    public final TextView tvPower;
    @NonNull
    public final TextView tvResistanceLevel;
    @NonNull
    public final TextView tvSpeed;
    @NonNull
    public final TextView tvWheelCircumference;
    @NonNull
    public final TextView unbindBtn;
    @NonNull
    public final TextView versionName;

    /**
     * Views arrive in field order. _localFieldCount is handed to ViewDataBinding unchanged, and
     * the subclass passes zero for it.
     */
    protected ActivityStandardFtmsDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, LinearLayout llContent, LinearLayout llSpeed, RelativeLayout llWhell,
            TextView manufactureName, TextView modelName, SeekBar seekbarResistanceLevel, TextView speedUnitView,
            TextView tvCadence, TextView tvPower, TextView tvResistanceLevel, TextView tvSpeed,
            TextView tvWheelCircumference, TextView unbindBtn, TextView versionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.llContent = llContent;
        this.llSpeed = llSpeed;
        this.llWhell = llWhell;
        this.manufactureName = manufactureName;
        this.modelName = modelName;
        this.seekbarResistanceLevel = seekbarResistanceLevel;
        this.speedUnitView = speedUnitView;
        this.tvCadence = tvCadence;
        this.tvPower = tvPower;
        this.tvResistanceLevel = tvResistanceLevel;
        this.tvSpeed = tvSpeed;
        this.tvWheelCircumference = tvWheelCircumference;
        this.unbindBtn = unbindBtn;
        this.versionName = versionName;
    }

    public static ActivityStandardFtmsDeviceBinding bind(@NonNull View view) {
        // Uses DataBindingUtil.getDefaultComponent(), which is null unless the app has set one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStandardFtmsDeviceBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds the existing view hierarchy against this layout id; the cast relies on the library
        // creating the matching subclass.
        return (ActivityStandardFtmsDeviceBinding) bind(component, view, co.qualano.sprint.R.layout.activity_standard_ftms_device);
    }

    @NonNull
    public static ActivityStandardFtmsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload, so the layout is inflated with a null parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStandardFtmsDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies the layout parameters. When attachToRoot is also true, the
        // inflated tree is added to root as well.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStandardFtmsDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityStandardFtmsDeviceBinding) ViewDataBinding.inflateInternal(inflater, co.qualano.sprint.R.layout.activity_standard_ftms_device, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityStandardFtmsDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument form with root null and attachToRoot false.
        return (ActivityStandardFtmsDeviceBinding) ViewDataBinding.inflateInternal(inflater, co.qualano.sprint.R.layout.activity_standard_ftms_device, null, false, component);
    }
}
