/*
 * Defines the typed view holder for the R.layout.fragment_sprint_settings layout: five views are
 * exposed as final fields, and an action handler and a view model are kept as bindable state whose
 * setters FragmentSprintSettingsBindingImpl implements. The static inflate and bind methods add
 * DataBindingUtil's default component and forward to the overloads that take it, and those
 * overloads pass this layout id to the ViewDataBinding base.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.sprint.SprintSettingsHomeActionHandler;
import co.qualano.sprint.databinding.sprint.SprintSettingsViewModel;

/**
 * Abstract because the two setters and the binding pass are supplied by a subclass,
 * FragmentSprintSettingsBindingImpl in this document.
 */
public abstract class FragmentSprintSettingsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout ctSprintActionUpgradeFirmware;
    @NonNull
    public final LinearLayout ctSprintSettingsReset;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvFirmwareVersion;
    @NonNull
    public final TextView tvSprintSettingsLanguage;

    /**
     * Protected so the subclass setters can write them; both are null until set, and the getters
     * below return whatever was last stored.
     */
    @Bindable
    protected SprintSettingsHomeActionHandler mActionHandler;
    @Bindable
    protected SprintSettingsViewModel mViewModel;

    /**
     * The views arrive already cast by the subclass constructor; this constructor only stores them
     * and passes the component, root and observable-slot count to the base class.
     */
    protected FragmentSprintSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ctSprintActionUpgradeFirmware, LinearLayout ctSprintSettingsReset, SwipeRefreshLayout refreshLayout, TextView tvFirmwareVersion, TextView tvSprintSettingsLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctSprintActionUpgradeFirmware = ctSprintActionUpgradeFirmware;
        this.ctSprintSettingsReset = ctSprintSettingsReset;
        this.refreshLayout = refreshLayout;
        this.tvFirmwareVersion = tvFirmwareVersion;
        this.tvSprintSettingsLanguage = tvSprintSettingsLanguage;
    }

    public abstract void setActionHandler(@Nullable SprintSettingsHomeActionHandler actionHandler);

    @Nullable
    public SprintSettingsHomeActionHandler getActionHandler() {
        return mActionHandler;
    }

    public abstract void setViewModel(@Nullable SprintSettingsViewModel viewModel);

    @Nullable
    public SprintSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSprintSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, so every public entry point ends in one of the deprecated
        // overloads below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSprintSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSprintSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentSprintSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns its binding; the result is attached
        // to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentSprintSettingsBinding>inflateInternal(inflater, R.layout.fragment_sprint_settings, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentSprintSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above with no parent, so the returned view is not attached anywhere.
        return ViewDataBinding.<FragmentSprintSettingsBinding>inflateInternal(inflater, R.layout.fragment_sprint_settings, null, false, component);
    }

    @Deprecated
    public static FragmentSprintSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout; the cast relies on the base bind
        // returning a binding for this layout id.
        return (FragmentSprintSettingsBinding)bind(component, view, R.layout.fragment_sprint_settings);
    }
}
