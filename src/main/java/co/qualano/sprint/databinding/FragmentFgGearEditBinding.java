/*
 * Declares the bindable state for the fragment_fg_gear_edit layout: a unit type string, a
 * BikeSettings gear, a GearEditState and a GearEditActionHandler. Each is read through a getter
 * and written through an abstract setter that a subclass implements. Static inflate and bind
 * methods produce an instance from a LayoutInflater or an already inflated view through
 * ViewDataBinding.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.GearEditActionHandler;
import co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.GearEditState;

import im.evrolio.lib.devices.sprint.entity.BikeSettings;

public abstract class FragmentFgGearEditBinding extends ViewDataBinding {

    /**
     * These fields hold whatever the subclass setters last stored. Each is null until set.
     */
    @Bindable
    protected String mUnitType;
    @Bindable
    protected BikeSettings mGear;
    @Bindable
    protected GearEditState mState;
    @Bindable
    protected GearEditActionHandler mActionHandler;

    public abstract void setUnitType(@Nullable String UnitType);

    public abstract void setGear(@Nullable BikeSettings Gear);

    public abstract void setState(@Nullable GearEditState State);

    public abstract void setActionHandler(@Nullable GearEditActionHandler ActionHandler);

    /**
     * Holds the LinearLayout the subclass passes in, available to callers without a view lookup.
     */
    @NonNull
    public final LinearLayout dataContainer;

    protected FragmentFgGearEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout dataContainer
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.dataContainer = dataContainer;
    }

    @Nullable
    public String getUnitType() {
        return mUnitType;
    }

    @Nullable
    public BikeSettings getGear() {
        return mGear;
    }

    @Nullable
    public GearEditState getState() {
        return mState;
    }

    @Nullable
    public GearEditActionHandler getActionHandler() {
        return mActionHandler;
    }

    @NonNull
    public static FragmentFgGearEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached layout with the default binding component, equivalent to passing a
        // null root and false for attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFgGearEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFgGearEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding for
        // R.layout.fragment_fg_gear_edit.
        return (FragmentFgGearEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fg_gear_edit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentFgGearEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentFgGearEditBinding) ViewDataBinding.inflateInternal(inflater, co.qualano.sprint.R.layout.fragment_fg_gear_edit, null, false, component);
    }

    public static FragmentFgGearEditBinding bind(@NonNull View view) {
        // Uses the default binding component and expects a view inflated from
        // fragment_fg_gear_edit.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFgGearEditBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind is given this layout id, and its result is cast to this type.
        return (FragmentFgGearEditBinding)ViewDataBinding.bind(component, view, co.qualano.sprint.R.layout.fragment_fg_gear_edit);
    }
}
