/*
 * Holds typed references to the six referenced views of the activity_wheel_length_setting layout:
 * an input field, its TextInputLayout wrapper and the LinearLayout around them, a list, and two
 * text labels. It also offers static ways to get an instance, either by binding a view that is
 * already inflated or by inflating the layout. The overloads without a component argument fill in
 * the default binding component and pass through to the deprecated forms, which call the base
 * class's bind or inflateInternal with this layout's id. The subclass finds the views and hands
 * them to the protected constructor.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityWheelLengthSettingBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText inputView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final TextInputLayout searchView;

    @NonNull
    public final TextView tvCurrentLength;

    @NonNull
    public final TextView tvInputTips;

    /**
     * Only subclasses call this constructor. _localFieldCount tells the base class how many
     * observable slots the subclass will register. The views arrive already located, which is why
     * every field can be final.
     */
    protected ActivityWheelLengthSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText inputView,
            ListView listView, LinearLayout llInput, TextInputLayout searchView, TextView tvCurrentLength, TextView tvInputTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputView = inputView;
        this.listView = listView;
        this.llInput = llInput;
        this.searchView = searchView;
        this.tvCurrentLength = tvCurrentLength;
        this.tvInputTips = tvInputTips;
    }

    public static ActivityWheelLengthSettingBinding bind(@NonNull View view) {
        // Binds with the default binding component. The base class returns a general
        // ViewDataBinding, which the two-argument form casts to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWheelLengthSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWheelLengthSettingBinding) bind(component, view, R.layout.activity_wheel_length_setting);
    }

    @NonNull
    public static ActivityWheelLengthSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWheelLengthSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns the inflated tree detached from any parent.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ActivityWheelLengthSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWheelLengthSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // This is where every inflate overload ends. The caller's root and attachToRoot are passed
        // through unchanged together with this layout's id.
        return (ActivityWheelLengthSettingBinding) inflateInternal(inflater, R.layout.activity_wheel_length_setting, root, attachToRoot, component);
    }
}
