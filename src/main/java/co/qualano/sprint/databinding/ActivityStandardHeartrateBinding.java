/*
 * Holds typed references to the views of the activity_standard_heartrate layout, along with a
 * nullable Boolean variable, isAlarEnable, whose setter the subclass implements. Static factories
 * inflate the layout or attach to a view already inflated from it. They route every call through
 * the library with this layout id, using DataBindingUtil's default component unless one is given,
 * and cast the returned subclass back to this type. The final view fields are set once by the
 * subclass constructor. The variable can change at any time through setIsAlarEnable.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.widget.BatteryIndicator;

public abstract class ActivityStandardHeartrateBinding extends ViewDataBinding {
    /**
     * Value behind getIsAlarEnable. It stays null until setIsAlarEnable or setVariable stores a
     * value, and null is kept apart from false.
     */
    @Bindable
    protected Boolean mIsAlarEnable;
    /**
     * App-specific battery widget taken from slot 7 of the mapped array.
     */
    @NonNull
    public final BatteryIndicator batteryView;
    @NonNull
    public final TextView heartrateUnitView;
    @NonNull
    public final TextView heartrateView;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llHeartrate;
    @NonNull
    public final TextView manufactureName;
    @NonNull
    public final TextView modelName;
    @NonNull
    public final TextView tvFeatures;
    @NonNull
    public final TextView tvMeasurement;
    @NonNull
    public final TextView unbindBtn;
    @NonNull
    public final TextView versionName;

    /**
     * Views arrive in field order. _localFieldCount goes straight to ViewDataBinding, and the
     * subclass passes zero for it.
     */
    protected ActivityStandardHeartrateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BatteryIndicator batteryView, TextView heartrateUnitView, TextView heartrateView, LinearLayout llContent,
            LinearLayout llHeartrate, TextView manufactureName, TextView modelName, TextView tvFeatures,
            TextView tvMeasurement, TextView unbindBtn, TextView versionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryView = batteryView;
        this.heartrateUnitView = heartrateUnitView;
        this.heartrateView = heartrateView;
        this.llContent = llContent;
        this.llHeartrate = llHeartrate;
        this.manufactureName = manufactureName;
        this.modelName = modelName;
        this.tvFeatures = tvFeatures;
        this.tvMeasurement = tvMeasurement;
        this.unbindBtn = unbindBtn;
        this.versionName = versionName;
    }

    public static ActivityStandardHeartrateBinding bind(@NonNull View view) {
        // Supplies DataBindingUtil.getDefaultComponent(), which is null unless the app has set
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStandardHeartrateBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds the existing hierarchy against this layout id; the cast holds because the library
        // builds this layout's subclass.
        return (ActivityStandardHeartrateBinding) bind(component, view, co.qualano.sprint.R.layout.activity_standard_heartrate);
    }

    @NonNull
    public static ActivityStandardHeartrateBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the component overload, which inflates with a null parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStandardHeartrateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root provides the layout parameters, and attachToRoot true also adds the tree
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStandardHeartrateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityStandardHeartrateBinding) ViewDataBinding.inflateInternal(inflater, co.qualano.sprint.R.layout.activity_standard_heartrate, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityStandardHeartrateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return (ActivityStandardHeartrateBinding) ViewDataBinding.inflateInternal(inflater, co.qualano.sprint.R.layout.activity_standard_heartrate, null, false, component);
    }

    /**
     * Implemented by the subclass, whose version only writes mIsAlarEnable.
     */
    public abstract void setIsAlarEnable(@Nullable Boolean IsAlarEnable);

    @Nullable
    public Boolean getIsAlarEnable() {
        // May return null when no value has been set.
        return mIsAlarEnable;
    }
}
