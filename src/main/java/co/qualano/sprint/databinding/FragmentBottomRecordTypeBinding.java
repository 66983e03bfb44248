/*
 * Declares the two view references and the actionHandler and isManualAdvanced variables for the
 * fragment_bottom_record_type layout, with static factories that inflate or bind it. Only a
 * subclass can set the variables. The convenience factories pass the default binding component on
 * to deprecated overloads that use this layout's resource id.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.RecordTypeActionHandler;

public abstract class FragmentBottomRecordTypeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final androidx.core.widget.NestedScrollView scDevices;
    @Bindable
    protected RecordTypeActionHandler mActionHandler;
    /**
     * A boxed Boolean, so it can be unset: getIsManualAdvanced returns null, not false, until a
     * value is set.
     */
    @Bindable
    protected Boolean mIsManualAdvanced;

    /**
     * Only llRoot and scDevices are kept as fields. The count is passed on to ViewDataBinding as
     * its number of observed local fields.
     */
    protected FragmentBottomRecordTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llRoot
        , androidx.core.widget.NestedScrollView scDevices
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.scDevices = scDevices;
    }

    public abstract void setActionHandler(@Nullable RecordTypeActionHandler ActionHandler);

    @Nullable
    public RecordTypeActionHandler getActionHandler() {
        return mActionHandler;
    }

    /**
     * The subclass supplies the setter, and passing null is allowed.
     */
    public abstract void setIsManualAdvanced(@Nullable Boolean IsManualAdvanced);

    @Nullable
    public Boolean getIsManualAdvanced() {
        return mIsManualAdvanced;
    }

    @NonNull
    public static FragmentBottomRecordTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static FragmentBottomRecordTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view hierarchy already inflated from this layout, using the default component.
     */
    public static FragmentBottomRecordTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomRecordTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentBottomRecordTypeBinding>inflateInternal(inflater, R.layout.fragment_bottom_record_type, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentBottomRecordTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentBottomRecordTypeBinding>inflateInternal(inflater, R.layout.fragment_bottom_record_type, null, false, component);
    }
    @Deprecated
    public static FragmentBottomRecordTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds against the fixed fragment_bottom_record_type id and casts the result to this
        // binding type.
        return (FragmentBottomRecordTypeBinding)bind(component, view, R.layout.fragment_bottom_record_type);
    }
}
