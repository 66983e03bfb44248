/*
 * Declares the typed binding for the fragment_gear_profile_setting layout and exposes its add-bike
 * text, gear list and notice views as public fields. The static factories either inflate that
 * layout or bind an existing view tree. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated overloads, which do the work through ViewDataBinding and
 * cast the result.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;

public abstract class FragmentGearProfileSettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView addNewBike;
    @NonNull
    public final RecyclerView rvGear;
    @NonNull
    public final TextView txtUseNotice;

    protected FragmentGearProfileSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addNewBike, RecyclerView rvGear, TextView txtUseNotice
        ) {
        // The local field count is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewBike = addNewBike;
        this.rvGear = rvGear;
        this.txtUseNotice = txtUseNotice;
    }

    @NonNull
    public static FragmentGearProfileSettingBinding inflate(@NonNull LayoutInflater INFLATER) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return FragmentGearProfileSettingBinding.inflate(INFLATER, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGearProfileSettingBinding bind(@NonNull View root) {
        return FragmentGearProfileSettingBinding.bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGearProfileSettingBinding inflate(@NonNull LayoutInflater INFLATER, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return FragmentGearProfileSettingBinding.inflate(INFLATER, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGearProfileSettingBinding inflate(@NonNull LayoutInflater INFLATER, @Nullable Object COMPONENT) {
        // The cast relies on this layout resource resolving to a binding of this type.
        return (FragmentGearProfileSettingBinding) ViewDataBinding.inflateInternal(INFLATER, R.layout.fragment_gear_profile_setting, null, false, COMPONENT);
    }

    @Deprecated
    public static FragmentGearProfileSettingBinding bind(@NonNull View root, @Nullable Object COMPONENT) {
        // Expects a root that was inflated from fragment_gear_profile_setting.
        return (FragmentGearProfileSettingBinding) ViewDataBinding.bind(COMPONENT, root, R.layout.fragment_gear_profile_setting);
    }

    @Deprecated
    @NonNull
    public static FragmentGearProfileSettingBinding inflate(@NonNull LayoutInflater INFLATER, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object COMPONENT) {
        return (FragmentGearProfileSettingBinding) ViewDataBinding.inflateInternal(INFLATER, R.layout.fragment_gear_profile_setting, root, attachToRoot, COMPONENT);
    }
}
