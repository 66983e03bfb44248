/*
 * Abstract data-binding class for the bottom-sheet tips layout, exposing its content LinearLayout
 * and close TextView as final fields. Every static factory resolves to one of two library calls
 * carrying this layout's resource id: inflate overloads end in ViewDataBinding.inflateInternal and
 * bind overloads in ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package co.qualano.sprint.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class FragmentBottomSheetTipsWithIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvClose;

    /**
     * The fields are assigned only here, so a subclass must find both views in the inflated tree
     * before calling this constructor; the first three arguments go straight to ViewDataBinding.
     */
    protected FragmentBottomSheetTipsWithIndicatorBinding(Object _bindingComponent,
            View _root, int _localFieldCount, LinearLayout llContent, TextView tvClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.tvClose = tvClose;
    }

    @NonNull
    public static FragmentBottomSheetTipsWithIndicatorBinding inflate(
            @NonNull android.view.LayoutInflater inflater) {
        // Goes through the component overload, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBottomSheetTipsWithIndicatorBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view that is already inflated instead of creating one; the cast assumes the
        // binding made for this layout id is of this type.
        return (FragmentBottomSheetTipsWithIndicatorBinding)bind(component, view, R.layout.fragment_bottom_sheet_tips_with_indicator);
    }

    @NonNull
    public static FragmentBottomSheetTipsWithIndicatorBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBottomSheetTipsWithIndicatorBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentBottomSheetTipsWithIndicatorBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_tips_with_indicator, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentBottomSheetTipsWithIndicatorBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBottomSheetTipsWithIndicatorBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_tips_with_indicator, null, false, component);
    }

    public static FragmentBottomSheetTipsWithIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
