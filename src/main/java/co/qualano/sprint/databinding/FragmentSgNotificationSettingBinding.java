/*
 * Declares the binding for the notification settings layout. It exposes the data container, a
 * swipe refresh layout and two switches, and lets callers inflate the layout or bind an existing
 * view. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_sg_notification_setting, and both bind overloads end in ViewDataBinding.bind
 * with the same layout, so the concrete binding for that layout is what comes back.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class FragmentSgNotificationSettingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout dataContainer;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final SwitchMaterial swCall;

    @NonNull
    public final SwitchMaterial swMsg;

    protected FragmentSgNotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout dataContainer
        , SwipeRefreshLayout refreshLayout
        , SwitchMaterial swCall
        , SwitchMaterial swMsg
    ) {
        // The local field count is passed up unchanged, and the four views are kept as final
        // fields for direct access.
        super(_bindingComponent, _root, _localFieldCount);
        this.dataContainer = dataContainer;
        this.refreshLayout = refreshLayout;
        this.swCall = swCall;
        this.swMsg = swMsg;
    }

    @NonNull
    public static FragmentSgNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no component argument, the default component from DataBindingUtil is used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSgNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false mean the inflated view is not attached to any parent.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static FragmentSgNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSgNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because this layout resource maps to a subclass of this type.
        return (FragmentSgNotificationSettingBinding)ViewDataBinding.<FragmentSgNotificationSettingBinding>inflateInternal(inflater, R.layout.fragment_sg_notification_setting, root, attachToRoot, component);
    }

    public static FragmentSgNotificationSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSgNotificationSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the same layout, or the returned binding will not be of this
        // type and the cast fails.
        return (FragmentSgNotificationSettingBinding)bind(component, view, R.layout.fragment_sg_notification_setting);
    }
}
