/*
 * Account preference row with a large avatar header and a notification icon. AccountInjector fills
 * the profile field in onAttached, and onDetached sets it back to null. Each bind loads the avatar
 * as a circle, makes the header open the profile screen and makes the icon open notifications. The
 * bind also stores the icon view so that setNotificationNum can attach a badge to it.
 */
package co.qualano.sprint.widget.preference;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.preference.PreferenceViewHolder;

import co.qualano.sprint.R;
import co.qualano.sprint.dagger.account.AccountInjector;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.ui.account.AccountProfileUI;
import co.qualano.sprint.ui.account.notification.NotificationActivity;
import co.qualano.sprint.utils.ui.GlideUtil;
import co.qualano.sprint.widget.BadgeView;

public class ProfileAvatarPreference extends AccountProfilePreference {
    ImageView imgNotification;
    UserProfile profile;
    BadgeView notificationBadgeView;


    public ProfileAvatarPreference(Context context) {
        super(context);
    }

    public ProfileAvatarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileAvatarPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProfileAvatarPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initViews(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.initViews(context, attrs, defStyleAttr, defStyleRes);
        // The layout is set after super.initViews, so it replaces any layout resource the base
        // class chose.
        setLayoutResource(R.layout.layout_account_generic_preference_big_avator);
    }

    @Override
    public void onAttached() {
        // Injection runs before super.onAttached, so the injected fields are already set when the
        // base class handles the attach.
        AccountInjector.inject(this);
        super.onAttached();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ImageView avatar = holder.itemView.findViewById(R.id.userAvatar);
        // The avatar view may be missing from the layout, and then the image load is skipped.
        // profile is not checked for null, so this bind reads the value injected in onAttached.
        if (avatar != null)
            GlideUtil.showImageCircleWithOutCache(profile.getAvatar(), avatar, R.drawable.avatar_default);
        holder.itemView.findViewById(R.id.ll_header).setOnClickListener(v -> {
            getContext().startActivity(new Intent(getContext(), AccountProfileUI.class));
        });

        // This reference is kept after the bind returns. setNotificationNum relies on it, and it
        // points at the icon from the most recent bind.
        imgNotification = holder.itemView.findViewById(R.id.img_notification);
        imgNotification.setOnClickListener(v -> {
            getContext().startActivity(new Intent(getContext(), NotificationActivity.class));
        });

        getSummary();
    }

    @Override
    public void onDetached() {
        super.onDetached();
        profile = null;
    }

    /**
     * @param num 通知数量
     */
    public void setNotificationNum(int num) {
        // The badge can be created only after a bind has stored imgNotification. Before the first
        // bind a positive count is ignored. The badge is created once and reused by later calls.
        if (num > 0 && imgNotification != null) {
            if (notificationBadgeView == null) {
                notificationBadgeView = new BadgeView(getContext())
                        .setAutoHide(true)
                        .setHideOnNull(true)
                        .setBadgeMargin(0, 0, 13, 0)
                        .toTargetView(imgNotification);
            }
            // Counts above 99 are capped. For example, a count of 150 shows 99 and a count of 7
            // shows 7.
            notificationBadgeView.setBadgeCount(Math.min(num, 99));
        } else {
            // A zero or negative count hides an existing badge. If no badge was ever created, the
            // call does nothing.
            if (notificationBadgeView != null) {
                notificationBadgeView.hideBadge();
            }
        }
    }
}
