/*
 * Declares the preview screen's binding: public fields for a grid container, an image button and a
 * layout-style text view, plus two bindable properties, an action handler and a layout style
 * string. The concrete subclass implements both setters, and the getters only return the stored
 * fields. Each inflate and bind overload ends in the form that takes a component, and the default
 * component is filled in when none is passed.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.databinding.sprint.SprintPreviewActionHandler;

public abstract class ActivitySprintPreviewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout ctGridLayoutContainer;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final TextView tvLayoutStyle;

    /**
     * Both properties are null until their setters run; the getters then return whatever was last
     * set, including null.
     */
    @Bindable
    protected SprintPreviewActionHandler mActionHandler;
    @Bindable
    protected String mLayoutStyle;

    protected ActivitySprintPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout ctGridLayoutContainer
        , ImageButton imageButton
        , TextView tvLayoutStyle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctGridLayoutContainer = ctGridLayoutContainer;
        this.imageButton = imageButton;
        this.tvLayoutStyle = tvLayoutStyle;
    }

    /**
     * The subclass setter stores the value, sets its dirty bit and schedules a rebind.
     */
    public abstract void setActionHandler(@Nullable SprintPreviewActionHandler actionHandler);

    @Nullable
    public SprintPreviewActionHandler getActionHandler() {
        return mActionHandler;
    }

    public abstract void setLayoutStyle(@Nullable String layoutStyle);

    @Nullable
    public String getLayoutStyle() {
        return mLayoutStyle;
    }

    @NonNull
    public static ActivitySprintPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the overload it reaches fixes the layout id as
        // activity_sprint_preview.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySprintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySprintPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySprintPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySprintPreviewBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_sprint_preview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySprintPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the result is not attached to any view group, so the caller must add its
        // root.
        return ViewDataBinding.<ActivitySprintPreviewBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_sprint_preview, null, false, component);
    }

    @Deprecated
    public static ActivitySprintPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns the general binding type for this
        // layout id.
        return (ActivitySprintPreviewBinding)bind(component, view, co.qualano.sprint.R.layout.activity_sprint_preview);
    }
}
