/*
 * Exposes the single LockableViewPager of the delete account intro layout and the ways to inflate
 * or bind that layout. Every path ends in inflateInternal or bind with the
 * activity_delete_account_intro layout id, and the overloads without a component pass
 * DataBindingUtil's default. The subclass supplies the pager once through the protected
 * constructor.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvodex.lib.common.view.LockableViewPager;

public abstract class ActivityDeleteAccountIntroBinding extends ViewDataBinding {
    @NonNull
    public final LockableViewPager lockableViewPager;

    /**
     * _localFieldCount is passed straight to the parent, and the subclass passes zero because it
     * observes no fields.
     */
    protected ActivityDeleteAccountIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, LockableViewPager lockableViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lockableViewPager = lockableViewPager;
    }

    @NonNull
    public static ActivityDeleteAccountIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeleteAccountIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root, if given, only provides layout parameters and does not
        // receive the inflated view.
        return ViewDataBinding.<ActivityDeleteAccountIntroBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_delete_account_intro, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDeleteAccountIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeleteAccountIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false inflates the layout standalone.
        return ViewDataBinding.<ActivityDeleteAccountIntroBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_delete_account_intro, null, false, component);
    }

    public static ActivityDeleteAccountIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeleteAccountIntroBinding bind(@NonNull View view, @Nullable Object component) {
        // Use this only on a view inflated from this layout, since the result is cast to this
        // type.
        return (ActivityDeleteAccountIntroBinding) bind(component, view, co.qualano.sprint.R.layout.activity_delete_account_intro);
    }
}
