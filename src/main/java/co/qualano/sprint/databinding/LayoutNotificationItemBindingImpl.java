/*
 * Fills a notification row from a Notification: title and content text, a date from created_at, an
 * icon through the Glide adapter with ic_notification_default passed twice, and two visibility
 * decisions. setNotification stores the entity and raises bit 0x1 of mDirtyFlags, while
 * invalidateAll sets bit 0x2. executeBindings runs the whole update when either bit is set and
 * reads every field from one local copy of the entity. A null notification is treated as empty:
 * all texts are null, created_at is 0, and unread is true.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.qualano.sprint.R;
import co.qualano.sprint.storage.room.entity.Notification;

public class LayoutNotificationItemBindingImpl extends LayoutNotificationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits 0x1 (notification set) and 0x2 (full invalidate) live here. 0x4 and 0x8 are only ever
     * set on the local copy inside executeBindings, to record whether the content was null.
     */
    private long mDirtyFlags = -1;

    public LayoutNotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, in the order used by the casts below: 0 flNotification (the root),
        // 1 icon, 2 title, 3 des, 4 date and 5 redDot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutNotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );

        this.date.setTag(null);
        this.des.setTag(null);
        this.flNotification.setTag(null);
        this.icon.setTag(null);
        this.redDot.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Invalidate all binding expressions after class creation to ensure that they are evaluated.
        invalidateAll();
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * @return {@code true} if any bindings are still dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 148 is the id setNotification sends to notifyPropertyChanged. Any other id returns
        // false.
        if (148 == variableId) {
            setNotification((Notification) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotification(@Nullable Notification Notification) {
        this.mNotification = Notification;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Notification notification = mNotification;
        String notificationContent = null;
        String notificationIcon = null;
        String notificationTitle = null;
        long notificationCreated_at = 0;
        // notification.content != null
        boolean notificationContentJavaLangObjectNull = false;
        // !notification.is_read
        boolean notificationUnread = false;

        // 0x3 covers both a new notification and a full invalidate. Either one triggers the
        // complete refresh below.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean notificationIs_read = false;
            if (notification != null) {
                notificationContent = notification.getContent();
                notificationIcon = notification.getIcon();
                notificationCreated_at = notification.getCreated_at();
                notificationTitle = notification.getTitle();
                // is_read stays false when notification is null, so redDot is given true for a
                // missing entity.
                notificationIs_read = notification.is_read();
            }

            notificationContentJavaLangObjectNull = (notificationContent) != (null);
            notificationUnread = !notificationIs_read;
            // Records the content branch in the local flags only: 0x8 for non-null content, 0x4
            // for null.
            if((dirtyFlags & 0x3L) != 0) {
                if(notificationContentJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // notification.content.length() > 0, only evaluated when the content is non-null
        boolean notificationContentLengthInt0 = (dirtyFlags & 0x8L) != 0
                && (notificationContent != null ? notificationContent.length() : 0) > 0;
        // the description is shown only for non-empty content
        boolean desVisible = (dirtyFlags & 0x3L) != 0 && notificationContentJavaLangObjectNull
                ? notificationContentLengthInt0 : false;

        // Example: content "Hi" sets 0x8 and has length 2 > 0, so des gets the text and true.
        // Content "" gives length 0 and false. Null content sets 0x4, so des gets null and false.
        if ((dirtyFlags & 0x3L) != 0) {
            // created_at falls back to 0 when there is no notification.
            DataBindingAdapters.date(this.date, notificationCreated_at);
            TextViewBindingAdapter.setText(this.des, notificationContent);
            DataBindingAdapters.visibility(this.des, desVisible);
            // The same default drawable fills both drawable arguments, each resolved from the icon
            // view's own context.
            DataBindingAdapters.loadImageWithGlide(this.icon, notificationIcon, AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_notification_default), AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_notification_default));
            DataBindingAdapters.visibility(this.redDot, notificationUnread);
            TextViewBindingAdapter.setText(this.title, notificationTitle);
        }
    }
}
