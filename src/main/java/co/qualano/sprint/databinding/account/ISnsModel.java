/*
 * Describes one third-party service card as Android resource ids: strings, drawables and a color
 * value. Implementations return 0 where a card has no such resource.
 */
package co.qualano.sprint.databinding.account;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public interface ISnsModel {
    @StringRes
    int getDes();
    @DrawableRes
    int getLogo();
    @DrawableRes
    int getBannerBg();

    @StringRes
    int getTitle();


    @DrawableRes
    int getActionRes();

    @StringRes
    int getActionDes();


    @DrawableRes
    int geCopyRightRes();


    @ColorInt
    int getColor();
}
