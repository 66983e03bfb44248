/*
 * Declares the views and the click handler variable of the device choice layout used with
 * ChooseDeviceGuideActivity. Seven final view fields are set once by the subclass constructor.
 * mHandler is the only mutable state, and it is written only through the abstract setHandler,
 * which the subclass implements to also flag a rebind and notify observers. The inflate overloads
 * all reach inflateInternal with the activity_choose_device layout, and bind wraps a view already
 * inflated from it; both use the default DataBindingComponent unless one is given.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.ui.guide.ChooseDeviceGuideActivity;

public abstract class ActivityChooseDeviceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBcM1;
    @NonNull
    public final LinearLayout llBcM2;
    @NonNull
    public final LinearLayout llCyclePlus;
    @NonNull
    public final LinearLayout llXossG;
    @NonNull
    public final LinearLayout llXossSprint;
    @NonNull
    public final ScrollView scDevices;
    @NonNull
    public final TextView tvDevices;
    /**
     * Marked Bindable so that changes to it can be announced through notifyPropertyChanged; it
     * stays null until setHandler runs.
     */
    @Bindable
    protected ChooseDeviceGuideActivity.ActionHandler mHandler;

    /**
     * The five LinearLayouts are the tappable entries whose click listeners the subclass attaches;
     * the ScrollView and TextView are only held as references.
     */
    protected ActivityChooseDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBcM1, LinearLayout llBcM2, LinearLayout llCyclePlus, LinearLayout llXossG, LinearLayout llXossSprint, ScrollView scDevices, TextView tvDevices) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBcM1 = llBcM1;
        this.llBcM2 = llBcM2;
        this.llCyclePlus = llCyclePlus;
        this.llXossG = llXossG;
        this.llXossSprint = llXossSprint;
        this.scDevices = scDevices;
        this.tvDevices = tvDevices;
    }

    @NonNull
    public static ActivityChooseDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChooseDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChooseDeviceBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_choose_device, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChooseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChooseDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChooseDeviceBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_choose_device, null, false, component);
    }

    public static ActivityChooseDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChooseDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChooseDeviceBinding)bind(component, view, co.qualano.sprint.R.layout.activity_choose_device);
    }

    /**
     * Null is accepted, and clicks then do nothing because each listener checks the handler before
     * calling it.
     */
    public abstract void setHandler(@Nullable ChooseDeviceGuideActivity.ActionHandler handler);

    @Nullable
    public ChooseDeviceGuideActivity.ActionHandler getHandler() {
        // Returns whatever setHandler last stored, or null before any call.
        return mHandler;
    }
}
