/*
 * Declares the views and bindable variables for the settings-screen layout binding, and provides
 * static entry points that inflate that layout or bind an already inflated view. A subclass hands
 * five views with ids to the constructor, which stores them as final fields. The setters for the
 * action handler, the support map and the view model are abstract, and the getters return the
 * protected fields those setters fill.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentXossGSettingsBinding extends ViewDataBinding {

    /**
     * Public view fields are assigned once in the constructor and are never null.
     */
    @NonNull
    public final android.widget.LinearLayout ctSprintActionUpgradeFirmware;

    @NonNull
    public final android.widget.LinearLayout ctSprintSettingsReset;

    @NonNull
    public final android.widget.LinearLayout dataContainer;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    @NonNull
    public final android.widget.TextView tvFirmwareVersion;

    /**
     * Filled by the subclass's setter; the getter returns null until that setter runs.
     */
    @Bindable
    protected co.qualano.sprint.databinding.sprint.XossGSettingsHomeActionHandler mActionHandler;

    /**
     * Maps String keys to Boolean flags; null until setSupportsMap is called.
     */
    @Bindable
    protected java.util.Map<String, Boolean> mSupportsMap;

    @Bindable
    protected co.qualano.sprint.databinding.sprint.XossGSettingsViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to track for this layout.
     */
    protected FragmentXossGSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout ctSprintActionUpgradeFirmware, android.widget.LinearLayout ctSprintSettingsReset,
        android.widget.LinearLayout dataContainer, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
        android.widget.TextView tvFirmwareVersion) {
        super(_bindingComponent, _root, _localFieldCount);

        this.ctSprintActionUpgradeFirmware = ctSprintActionUpgradeFirmware;
        this.ctSprintSettingsReset = ctSprintSettingsReset;
        this.dataContainer = dataContainer;
        this.refreshLayout = refreshLayout;
        this.tvFirmwareVersion = tvFirmwareVersion;
    }

    public abstract void setActionHandler(@Nullable co.qualano.sprint.databinding.sprint.XossGSettingsHomeActionHandler actionHandler);

    @Nullable
    public co.qualano.sprint.databinding.sprint.XossGSettingsHomeActionHandler getActionHandler() {
        return mActionHandler;
    }

    public abstract void setSupportsMap(@Nullable java.util.Map<String, Boolean> supportsMap);

    @Nullable
    public java.util.Map<String, Boolean> getSupportsMap() {
        return mSupportsMap;
    }

    public abstract void setViewModel(@Nullable co.qualano.sprint.databinding.sprint.XossGSettingsViewModel viewModel);

    @Nullable
    public co.qualano.sprint.databinding.sprint.XossGSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentXossGSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentXossGSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * For a view already inflated from this layout, typically its root.
     */
    public static FragmentXossGSettingsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentXossGSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and returns the binding created for that layout,
        // typed to this class.
        return androidx.databinding.ViewDataBinding.<FragmentXossGSettingsBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.fragment_xoss_g_settings, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentXossGSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentXossGSettingsBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.fragment_xoss_g_settings, null, false, component);
    }
    @Deprecated
    public static FragmentXossGSettingsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind returns a general binding, so the result is cast to this type.
        return (FragmentXossGSettingsBinding)bind(component, view, co.qualano.sprint.R.layout.fragment_xoss_g_settings);
    }
}
