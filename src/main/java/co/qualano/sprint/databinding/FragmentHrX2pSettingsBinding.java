/*
 * Gives typed access to the fragment_hr_x2p_settings layout, with a LinearLayout data container
 * and a TextView txtTz. It also holds three bindable values: an action handler, an
 * HRUserProfileSettings object and a unit type string. Their setters are abstract and left to a
 * concrete subclass, while the getters here just return the protected fields. The static inflate
 * and bind overloads create the layout or attach to it, and those without a component pass the
 * default component through.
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

import co.qualano.sprint.R;
import co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.X2PUseProfileSettingActionHandler;

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.HRUserProfileSettings;

public abstract class FragmentHrX2pSettingsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout dataContainer;

    @NonNull
    public final TextView txtTz;

    /**
     * Starts null, so getActionHandler returns null until some code stores a handler in this
     * field.
     */
    @Bindable
    protected X2PUseProfileSettingActionHandler mActionHandler;

    @Bindable
    protected HRUserProfileSettings mSettings;

    /**
     * Held as a plain String with no format check in this class, and the setter's annotation
     * allows null.
     */
    @Bindable
    protected String mUnitType;

    /**
     * Unlike the bindable fields, the two view references are final and fixed once construction is
     * done.
     */
    protected FragmentHrX2pSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout dataContainer, TextView txtTz) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataContainer = dataContainer;
        this.txtTz = txtTz;
    }

    /**
     * The getter below reads mActionHandler directly, so it shows a new handler only if the
     * implementation writes that field.
     */
    public abstract void setActionHandler(@Nullable X2PUseProfileSettingActionHandler actionHandler);

    @Nullable
    public X2PUseProfileSettingActionHandler getActionHandler() {
        return mActionHandler;
    }

    public abstract void setSettings(@Nullable HRUserProfileSettings settings);

    @Nullable
    public HRUserProfileSettings getSettings() {
        return mSettings;
    }

    public abstract void setUnitType(@Nullable String unitType);

    @Nullable
    public String getUnitType() {
        return mUnitType;
    }

    @NonNull
    public static FragmentHrX2pSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHrX2pSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, no parent layout params are applied, and the
        // caller must add the returned root view.
        return (FragmentHrX2pSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hr_x2p_settings, null, false, component);
    }

    @NonNull
    public static FragmentHrX2pSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHrX2pSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through unchanged, so a non-null root with attachToRoot
        // true attaches the inflated layout to it.
        return (FragmentHrX2pSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hr_x2p_settings, root, attachToRoot, component);
    }

    public static FragmentHrX2pSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHrX2pSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class for this view, and the result is cast to this
        // type.
        return (FragmentHrX2pSettingsBinding)bind(component, view, R.layout.fragment_hr_x2p_settings);
    }
}
