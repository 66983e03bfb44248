/*
 * Holds typed references to the views of the activity_standard_cadence layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory ends in a data-binding library call made with this layout id, using DataBindingUtil's
 * default component unless one is passed. The library builds the concrete subclass, and the result
 * is cast back to this type. The view fields are final and are set once by the subclass
 * constructor, so a binding never points at different views later.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.widget.BatteryIndicator;

public abstract class ActivityStandardCadenceBinding extends ViewDataBinding {
    /**
     * App-specific battery widget; the subclass takes it from slot 9 of the mapped view array.
     */
    @NonNull
    public final BatteryIndicator batteryView;
    @NonNull
    public final TextView cadenceView;
    @NonNull
    public final LinearLayout llCadence;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llSpeed;
    @NonNull
    public final TextView manufactureName;
    @NonNull
    public final TextView modelName;
    @NonNull
    public final TextView speedUnitView;
    @NonNull
    public final TextView speedView;
    @NonNull
    public final TextView unbindBtn;
    @NonNull
    public final TextView versionName;
    @NonNull
    public final TextView wheelLengthView;
    @NonNull
    public final RelativeLayout wheelSettingView;

    /**
     * Views arrive in the same order as the fields are assigned. The third argument goes straight
     * to ViewDataBinding as the count of locally observed fields, and the subclass passes zero for
     * it.
     */
    protected ActivityStandardCadenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BatteryIndicator batteryView, TextView cadenceView, LinearLayout llCadence, LinearLayout llContent,
            LinearLayout llSpeed, TextView manufactureName, TextView modelName, TextView speedUnitView,
            TextView speedView, TextView unbindBtn, TextView versionName, TextView wheelLengthView,
            RelativeLayout wheelSettingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryView = batteryView;
        this.cadenceView = cadenceView;
        this.llCadence = llCadence;
        this.llContent = llContent;
        this.llSpeed = llSpeed;
        this.manufactureName = manufactureName;
        this.modelName = modelName;
        this.speedUnitView = speedUnitView;
        this.speedView = speedView;
        this.unbindBtn = unbindBtn;
        this.versionName = versionName;
        this.wheelLengthView = wheelLengthView;
        this.wheelSettingView = wheelSettingView;
    }

    /**
     * Forwards to the two-argument overload with DataBindingUtil.getDefaultComponent(), which
     * stays null unless the app has set a default component.
     */
    public static ActivityStandardCadenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStandardCadenceBinding bind(@NonNull View view, @Nullable Object component) {
        // The library binds the view against this layout id and returns the subclass built for
        // that layout, which makes the cast succeed.
        return (ActivityStandardCadenceBinding) bind(component, view, co.qualano.sprint.R.layout.activity_standard_cadence);
    }

    @NonNull
    public static ActivityStandardCadenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the call goes through the component overload below, which
        // passes a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStandardCadenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With a non-null root, root supplies the layout parameters. When attachToRoot is also
        // true, the inflated tree is added to root as well.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStandardCadenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityStandardCadenceBinding) ViewDataBinding.inflateInternal(inflater, co.qualano.sprint.R.layout.activity_standard_cadence, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityStandardCadenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument form called with a null root and attachToRoot false.
        return (ActivityStandardCadenceBinding) ViewDataBinding.inflateInternal(inflater, co.qualano.sprint.R.layout.activity_standard_cadence, null, false, component);
    }
}
