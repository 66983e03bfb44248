/*
 * Extends the account row preference to show the user's avatar in the android.R.id.icon2 view,
 * sized to 36 dp and drawn through GlideUtil. Injection fills both the inherited userProfile and
 * this class's own profile field when the preference is attached, and onDetached clears profile
 * again. Binding therefore expects the preference to be attached.
 */
package co.qualano.sprint.widget.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.preference.PreferenceViewHolder;

import co.qualano.sprint.R;
import co.qualano.sprint.dagger.account.AccountInjector;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.utils.DensityUtil;
import co.qualano.sprint.utils.ui.GlideUtil;

public class AccountProfileAvatarPreference extends AccountProfilePreference {

    /**
     * Package-private so AccountProfileAvatarPreference_MembersInjector can assign it. Read in
     * onBindViewHolder as the avatar source.
     */
    UserProfile profile;

    public AccountProfileAvatarPreference(Context context) {
        super(context);
    }

    public AccountProfileAvatarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountProfileAvatarPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AccountProfileAvatarPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onAttached() {
        // Injection runs before super.onAttached, so profile is set before the base class does its
        // own attach work.
        AccountInjector.inject(this);
        super.onAttached();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        Context context = getContext();
        ImageView avatar = holder.itemView.findViewById(android.R.id.icon2);
        if (null != avatar) {
            // The size is changed on the existing layout params, so it takes effect at the next
            // layout. A view without params keeps its layout size.
            ViewGroup.LayoutParams params = avatar.getLayoutParams();
            if (null != params) {
                params.width = DensityUtil.dp2px(context, 36);
                params.height = DensityUtil.dp2px(context, 36);
            }
            // R.drawable.avatar_default is passed along with the avatar value and the target view.
            GlideUtil.showImageCircleWithOutCache(profile.getAvatar(),avatar,R.drawable.avatar_default);
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        this.profile = null;
    }
}
