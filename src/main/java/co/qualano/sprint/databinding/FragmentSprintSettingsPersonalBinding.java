/*
 * Defines the typed view holder for R.layout.fragment_sprint_settings_personal. Twelve views are
 * exposed as final fields: eight SprintSettingsEditTextView inputs and four TextViews. Three
 * bindable values are held for a binding pass: an action handler, a String-to-Boolean map and a
 * SprintSettingsViewModel, the same view model type used by the settings home binding. Their
 * setters are abstract and left to a subclass, and the getters return whatever was last stored.
 * The static inflate and bind methods add DataBindingUtil's default component and forward to
 * overloads that hand this layout id to the ViewDataBinding base.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.sprint.SprintPersonalSettingsActionHandler;
import co.qualano.sprint.databinding.sprint.SprintSettingsViewModel;
import co.qualano.sprint.widget.SprintSettingsEditTextView;

import java.util.Map;

/**
 * Abstract: a subclass must implement the three setters and decide how each value reaches the
 * views.
 */
public abstract class FragmentSprintSettingsPersonalBinding extends ViewDataBinding {

    @NonNull
    public final SprintSettingsEditTextView etSprintSettingsPersonalAge;
    @NonNull
    public final SprintSettingsEditTextView etSprintSettingsPersonalFtp;
    /**
     * Typed as a plain TextView, unlike the other et-prefixed fields, so it has none of the
     * SprintSettingsEditTextView members.
     */
    @NonNull
    public final TextView etSprintSettingsPersonalGender;
    @NonNull
    public final SprintSettingsEditTextView etSprintSettingsPersonalHeight;
    @NonNull
    public final SprintSettingsEditTextView etSprintSettingsPersonalHrThreshold;
    @NonNull
    public final SprintSettingsEditTextView etSprintSettingsPersonalLthr;
    @NonNull
    public final SprintSettingsEditTextView etSprintSettingsPersonalMhr;
    @NonNull
    public final SprintSettingsEditTextView etSprintSettingsPersonalSpeedThreshold;
    @NonNull
    public final SprintSettingsEditTextView etSprintSettingsPersonalWeight;
    @NonNull
    public final TextView tvSprintSettingsPersonalFtpUnit;
    @NonNull
    public final TextView tvSprintSettingsPersonalHrThresholdUnit;
    @NonNull
    public final TextView tvSprintSettingsPersonalSpeedThresholdUnit;

    /**
     * Protected so a subclass setter can store them; all three stay null until set, and the
     * getters then return null.
     */
    @Bindable
    protected SprintPersonalSettingsActionHandler mActionHandler;
    /**
     * This class does not read or interpret the map's keys or values; the setter's annotation
     * allows null.
     */
    @Bindable
    protected Map<String, Boolean> mSupportsMap;
    @Bindable
    protected SprintSettingsViewModel mViewModel;

    /**
     * The views arrive already cast by a subclass constructor; this constructor only stores them
     * in parameter order and passes the component, root and observable-slot count to the base
     * class.
     */
    protected FragmentSprintSettingsPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount, SprintSettingsEditTextView etSprintSettingsPersonalAge, SprintSettingsEditTextView etSprintSettingsPersonalFtp, TextView etSprintSettingsPersonalGender, SprintSettingsEditTextView etSprintSettingsPersonalHeight, SprintSettingsEditTextView etSprintSettingsPersonalHrThreshold, SprintSettingsEditTextView etSprintSettingsPersonalLthr, SprintSettingsEditTextView etSprintSettingsPersonalMhr, SprintSettingsEditTextView etSprintSettingsPersonalSpeedThreshold, SprintSettingsEditTextView etSprintSettingsPersonalWeight, TextView tvSprintSettingsPersonalFtpUnit, TextView tvSprintSettingsPersonalHrThresholdUnit, TextView tvSprintSettingsPersonalSpeedThresholdUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSprintSettingsPersonalAge = etSprintSettingsPersonalAge;
        this.etSprintSettingsPersonalFtp = etSprintSettingsPersonalFtp;
        this.etSprintSettingsPersonalGender = etSprintSettingsPersonalGender;
        this.etSprintSettingsPersonalHeight = etSprintSettingsPersonalHeight;
        this.etSprintSettingsPersonalHrThreshold = etSprintSettingsPersonalHrThreshold;
        this.etSprintSettingsPersonalLthr = etSprintSettingsPersonalLthr;
        this.etSprintSettingsPersonalMhr = etSprintSettingsPersonalMhr;
        this.etSprintSettingsPersonalSpeedThreshold = etSprintSettingsPersonalSpeedThreshold;
        this.etSprintSettingsPersonalWeight = etSprintSettingsPersonalWeight;
        this.tvSprintSettingsPersonalFtpUnit = tvSprintSettingsPersonalFtpUnit;
        this.tvSprintSettingsPersonalHrThresholdUnit = tvSprintSettingsPersonalHrThresholdUnit;
        this.tvSprintSettingsPersonalSpeedThresholdUnit = tvSprintSettingsPersonalSpeedThresholdUnit;
    }

    public abstract void setActionHandler(@Nullable SprintPersonalSettingsActionHandler actionHandler);

    @Nullable
    public SprintPersonalSettingsActionHandler getActionHandler() {
        return mActionHandler;
    }

    /**
     * Together with setActionHandler and setViewModel, this is one of three abstract setters a
     * subclass must implement for the binding to be usable.
     */
    public abstract void setSupportsMap(@Nullable Map<String, Boolean> supportsMap);

    @Nullable
    public Map<String, Boolean> getSupportsMap() {
        return mSupportsMap;
    }

    public abstract void setViewModel(@Nullable SprintSettingsViewModel viewModel);

    @Nullable
    public SprintSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSprintSettingsPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, so each public entry point ends in one of the deprecated
        // overloads below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSprintSettingsPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSprintSettingsPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentSprintSettingsPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns its binding; the result is attached
        // to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentSprintSettingsPersonalBinding>inflateInternal(inflater, R.layout.fragment_sprint_settings_personal, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentSprintSettingsPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above with no parent, so the returned view is not attached anywhere.
        return ViewDataBinding.<FragmentSprintSettingsPersonalBinding>inflateInternal(inflater, R.layout.fragment_sprint_settings_personal, null, false, component);
    }

    @Deprecated
    public static FragmentSprintSettingsPersonalBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout; the cast relies on the base bind
        // returning a binding for this layout id.
        return (FragmentSprintSettingsPersonalBinding)bind(component, view, R.layout.fragment_sprint_settings_personal);
    }
}
