/*
 * Gives typed access to the seven referenced views of the activity_xoss_device_fgsetting_entry
 * layout: a toolbar with three title text views, a save frame, a plain view named viewDot and a
 * FragmentContainerView. Instances come from bind, for an already inflated view, or from inflate.
 * The overloads without a component argument add the default binding component and pass through to
 * the deprecated forms, which call the base class with this layout's id and cast the result. The
 * subclass finds the views and hands them to the protected constructor.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import co.qualano.sprint.R;

public abstract class ActivityXossDeviceFgsettingEntryBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flSave;

    @NonNull
    public final FragmentContainerView navHostFragment;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView toolbarTitleLeft;

    @NonNull
    public final TextView toolbarTitleRight;

    @NonNull
    public final View viewDot;

    /**
     * The argument order must match the subclass's call. Swapping the three TextView arguments
     * would still compile but would put the wrong views in the title fields.
     */
    protected ActivityXossDeviceFgsettingEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flSave,
            FragmentContainerView navHostFragment, Toolbar toolbar, TextView toolbarTitle, TextView toolbarTitleLeft,
            TextView toolbarTitleRight, View viewDot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flSave = flSave;
        this.navHostFragment = navHostFragment;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.toolbarTitleLeft = toolbarTitleLeft;
        this.toolbarTitleRight = toolbarTitleRight;
        this.viewDot = viewDot;
    }

    public static ActivityXossDeviceFgsettingEntryBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityXossDeviceFgsettingEntryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityXossDeviceFgsettingEntryBinding) bind(component, view, R.layout.activity_xoss_device_fgsetting_entry);
    }

    @NonNull
    public static ActivityXossDeviceFgsettingEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityXossDeviceFgsettingEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false give a tree that is not attached to any parent.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ActivityXossDeviceFgsettingEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root is used only
        // to work out layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityXossDeviceFgsettingEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here, with this layout's id and the caller's root and attach
        // choice.
        return (ActivityXossDeviceFgsettingEntryBinding) inflateInternal(inflater, R.layout.activity_xoss_device_fgsetting_entry, root, attachToRoot, component);
    }
}
