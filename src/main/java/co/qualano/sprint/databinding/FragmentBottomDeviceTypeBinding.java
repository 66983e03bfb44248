/*
 * Declares the view references and the actionHandler variable for the fragment_bottom_device_type
 * layout, plus static factories that inflate or bind that layout. The subclass supplies
 * setActionHandler. Each convenience overload passes the default binding component to a deprecated
 * overload, which inflates or binds with this layout's resource id.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.DeviceTypeActionHandler;

public abstract class FragmentBottomDeviceTypeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBcM1;
    @NonNull
    public final LinearLayout llBcM2;
    @NonNull
    public final LinearLayout llCl600;
    @NonNull
    public final LinearLayout llCyclePlus;
    @NonNull
    public final LinearLayout llCyclePlusM2;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final LinearLayout llXossDevices;
    @NonNull
    public final LinearLayout llXossG;
    @NonNull
    public final LinearLayout llXossNav;
    @NonNull
    public final LinearLayout llXossSprint;
    @NonNull
    public final androidx.core.widget.NestedScrollView scDevices;
    /**
     * Written only through the subclass setter, so getActionHandler returns null until a handler
     * is set.
     */
    @Bindable
    protected DeviceTypeActionHandler mActionHandler;

    /**
     * Receives the views already found in the inflated layout and keeps them in the public final
     * fields. The count is passed on to ViewDataBinding as its number of observed local fields.
     */
    protected FragmentBottomDeviceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llBcM1
        , LinearLayout llBcM2
        , LinearLayout llCl600
        , LinearLayout llCyclePlus
        , LinearLayout llCyclePlusM2
        , LinearLayout llRoot
        , LinearLayout llXossDevices
        , LinearLayout llXossG
        , LinearLayout llXossNav
        , LinearLayout llXossSprint
        , androidx.core.widget.NestedScrollView scDevices
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBcM1 = llBcM1;
        this.llBcM2 = llBcM2;
        this.llCl600 = llCl600;
        this.llCyclePlus = llCyclePlus;
        this.llCyclePlusM2 = llCyclePlusM2;
        this.llRoot = llRoot;
        this.llXossDevices = llXossDevices;
        this.llXossG = llXossG;
        this.llXossNav = llXossNav;
        this.llXossSprint = llXossSprint;
        this.scDevices = scDevices;
    }

    public abstract void setActionHandler(@Nullable DeviceTypeActionHandler ActionHandler);

    @Nullable
    public DeviceTypeActionHandler getActionHandler() {
        return mActionHandler;
    }

    @NonNull
    public static FragmentBottomDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, the same as passing a null root and false.
     */
    @NonNull
    public static FragmentBottomDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view hierarchy that was already inflated from this layout, using the default
     * component.
     */
    public static FragmentBottomDeviceTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentBottomDeviceTypeBinding>inflateInternal(inflater, R.layout.fragment_bottom_device_type, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentBottomDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentBottomDeviceTypeBinding>inflateInternal(inflater, R.layout.fragment_bottom_device_type, null, false, component);
    }
    @Deprecated
    public static FragmentBottomDeviceTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds against the fixed fragment_bottom_device_type id and casts the result to this
        // binding type.
        return (FragmentBottomDeviceTypeBinding)bind(component, view, R.layout.fragment_bottom_device_type);
    }
}
