/*
 * Supplies Strava card resources with the auto-sync tip as the description and a text-only action.
 * getActionRes is 0, while getActionDes names a string.
 */
package co.qualano.sprint.databinding.account;

import co.qualano.sprint.R;

public class StravaDisconnectViewModel implements ISnsModel {
    @Override
    public int getDes() {
        return R.string.st_strava_auto_sync_tip;
    }

    @Override
    public int getLogo() {
        return R.drawable.ic_strava_logo;
    }

    @Override
    public int getBannerBg() {
        return R.drawable.ic_sns_bg_strava;
    }

    @Override
    public int getTitle() {
        return R.string.account_settings_title_strava;
    }

    @Override
    public int getActionRes() {
        // 0 means no action image, so the action relies on getActionDes. StravaViewModel does the
        // reverse.
        return 0;
    }

    @Override
    public int getActionDes() {
        return R.string.st_connect_with_strava;
    }


    @Override
    public int geCopyRightRes() {
        return R.drawable.ic_power_by_strava;
    }


    @Override
    public int getColor() {
        return R.color.global_orange_color;
    }
}
