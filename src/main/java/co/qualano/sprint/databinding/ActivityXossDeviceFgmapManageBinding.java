/*
 * Wraps the activity_xoss_device_fgmap_manage layout, whose one referenced view is the
 * fragmentContainer FrameLayout. Static bind and inflate entry points return it typed: overloads
 * without a component add the default one and delegate to the deprecated forms, which call the
 * base class with this layout's id and cast the result.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class ActivityXossDeviceFgmapManageBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * The subclass hands the frame layout over already found, so the public field can be final and
     * non-null.
     */
    protected ActivityXossDeviceFgmapManageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    public static ActivityXossDeviceFgmapManageBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityXossDeviceFgmapManageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityXossDeviceFgmapManageBinding) bind(component, view, R.layout.activity_xoss_device_fgmap_manage);
    }

    @NonNull
    public static ActivityXossDeviceFgmapManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityXossDeviceFgmapManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns the inflated tree detached.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ActivityXossDeviceFgmapManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityXossDeviceFgmapManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The base class returns a general ViewDataBinding, which is why the result is cast to
        // this type.
        return (ActivityXossDeviceFgmapManageBinding) inflateInternal(inflater, R.layout.activity_xoss_device_fgmap_manage, root, attachToRoot, component);
    }
}
