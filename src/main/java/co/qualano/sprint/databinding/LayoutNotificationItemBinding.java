package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.storage.room.entity.Notification;

/**
 * Binding class for the layout layout_notification_item.xml.
 */
public abstract class LayoutNotificationItemBinding extends ViewDataBinding {
    /**
     * Source of every bound value in the item; a null value leaves text empty, date at 0 and the
     * red dot shown.
     */
    @Bindable
    protected Notification mNotification;

    /**
     * The view arguments are passed in the order declared here, which differs from their index
     * order in the subclass.
     */
    protected LayoutNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView date
        , TextView des
        , FrameLayout flNotification
        , ImageView icon
        , TextView redDot
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.des = des;
        this.flNotification = flNotification;
        this.icon = icon;
        this.redDot = redDot;
        this.title = title;
    }
    /**
     * Shows the notification's created_at value through the date adapter.
     */
    @NonNull
    public final TextView date;
    /**
     * Hidden when the content is null or empty.
     */
    @NonNull
    public final TextView des;
    @NonNull
    public final FrameLayout flNotification;
    @NonNull
    public final ImageView icon;
    /**
     * Visible only while the notification is unread.
     */
    @NonNull
    public final TextView redDot;
    @NonNull
    public final TextView title;

    /**
     * Inflates a {@link LayoutNotificationItemBinding} instance from an {@link android.view.LayoutInflater}.
     * @param inflater A {@link android.view.LayoutInflater} instance.
     * @return The {@link LayoutNotificationItemBinding} instance.
     */
    @NonNull
    public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the application-wide default binding component, so any registered binding adapters
        // apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a {@link LayoutNotificationItemBinding} instance from an {@link android.view.LayoutInflater}.
     * @param inflater A {@link android.view.LayoutInflater} instance.
     * @param bindingComponent The binding component which holds information about binding adapters.
     * @return The {@link LayoutNotificationItemBinding} instance.
     */
    @Deprecated
    @NonNull
    public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes no parent and does not attach, so layout params from the parent are not applied
        // to the root.
        return (LayoutNotificationItemBinding)inflateInternal(inflater, R.layout.layout_notification_item, null, false, bindingComponent);
    }

    /**
     * Inflates a {@link LayoutNotificationItemBinding} instance from an {@link android.view.LayoutInflater} and
     * a {@link ViewGroup}.
     * @param inflater A {@link android.view.LayoutInflater} used to inflate the view and bind to its
     * children
     * @param root A {@link ViewGroup} to be the parent.
     * @param attachToRoot True to attach the inflated view to the root {@link ViewGroup},
     * false otherwise.
     * @return The {@link LayoutNotificationItemBinding} instance.
     */
    @NonNull
    public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a {@link LayoutNotificationItemBinding} instance from an {@link android.view.LayoutInflater} and
     * a {@link ViewGroup}.
     * @param inflater A {@link android.view.LayoutInflater} used to inflate the view and bind to its
     * children
     * @param root A {@link ViewGroup} to be the parent.
     * @param attachToRoot True to attach the inflated view to the root {@link ViewGroup},
     * false otherwise.
     * @param bindingComponent The binding component which holds information about binding adapters.
     * @return The {@link LayoutNotificationItemBinding} instance.
     */
    @Deprecated
    @NonNull
    public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated view is added to root; the returned binding still
        // refers to the layout's own root.
        return (LayoutNotificationItemBinding)inflateInternal(inflater, R.layout.layout_notification_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds the {@link View} to a new {@link LayoutNotificationItemBinding} instance.
     * @param view The root {@link View} of the data binding layout.
     * @return The {@link LayoutNotificationItemBinding} instance.
     */
    public static LayoutNotificationItemBinding bind(@NonNull View view) {
        // Use for a view already inflated from layout_notification_item; any other layout fails
        // the cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the {@link View} to a new {@link LayoutNotificationItemBinding} instance.
     * @param view The root {@link View} of the data binding layout.
     * @param bindingComponent The binding component which holds information about binding adapters.
     * @return The {@link LayoutNotificationItemBinding} instance.
     */
    @Deprecated
    public static LayoutNotificationItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id lets the library check the view was inflated from this layout before
        // building the binding.
        return (LayoutNotificationItemBinding)bind(bindingComponent, view, R.layout.layout_notification_item);
    }

    /** The Notification */
    @Nullable
    public Notification getNotification() {
        // May be null until setNotification is called.
        return mNotification;
    }

    /**
     * Sets the Notification
     * @param notification Notification 
     */
    public abstract void setNotification(@Nullable Notification notification);

}
