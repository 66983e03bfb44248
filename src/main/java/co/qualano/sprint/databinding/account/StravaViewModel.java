/*
 * Supplies Strava card resources with the general description and an image action. getActionRes
 * gives a drawable, while getActionDes is 0.
 */
package co.qualano.sprint.databinding.account;

import co.qualano.sprint.R;

public class StravaViewModel implements ISnsModel {
    @Override
    public int getDes() {
        return R.string.st_strava_des;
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
        return R.drawable.ic_connect_with_strava;
    }

    @Override
    public int getActionDes() {
        return 0;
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
