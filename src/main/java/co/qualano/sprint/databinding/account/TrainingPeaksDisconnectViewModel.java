package co.qualano.sprint.databinding.account;

import co.qualano.sprint.R;

public class TrainingPeaksDisconnectViewModel implements ISnsModel {
    @Override
    public int getDes() {
        return R.string.st_tp_auto_sync_tip;
    }

    @Override
    public int getLogo() {
        return R.drawable.ic_traningpeak_logo;
    }

    @Override
    public int getBannerBg() {
        return R.drawable.ic_sns_bg_tp;
    }

    @Override
    public int getTitle() {
        return R.string.account_settings_title_trainingpeaks;
    }

    @Override
    public int getActionRes() {
        return 0;
    }

    @Override
    public int getActionDes() {
        return R.string.st_connect_with_trainingpeaks;
    }


    @Override
    public int geCopyRightRes() {
        return 0;
    }

    @Override
    public int getColor() {
        return R.color.global_blue_dark_color;
    }
}
