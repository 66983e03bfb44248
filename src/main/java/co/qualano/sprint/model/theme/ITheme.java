/*
 * Defines a theme's read-only interface: a dark flag, three base colors with and without
 * fallbacks, and lookups of colors, color lists and drawables by string key. It also holds the
 * type ids, resource-kind ids and attribute key names. The lookups resolve these keys against each
 * theme's attribute map.
 */
package co.qualano.sprint.model.theme;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ITheme {
    /**
     * Color.TRANSPARENT is zero, which the lookups treat as having no fallback; StaticThemeImpl
     * returns a null drawable for it.
     */
    int DEFAULT_COLOR_NONE = Color.TRANSPARENT;

    /**
     * Theme type ids, which ThemeFactory.create switches on and ThemeManager uses as cache keys.
     */
    int TYPE_CLASSIC = 1;
    int TYPE_CLASSIC_PRO = 2;
    int TYPE_RUNNING = 3;
    int TYPE_WALKING = 4;
    int TYPE_COMPASS = 5;
    int TYPE_AUTO_DASHBOARD = 100;

    /**
     * Source-retention IntDef: it only guides lint checks on annotated parameters and does not
     * reject other ints at runtime.
     */
    @IntDef({TYPE_CLASSIC, TYPE_CLASSIC_PRO, TYPE_RUNNING, TYPE_WALKING, TYPE_AUTO_DASHBOARD, TYPE_COMPASS})
    @Retention(RetentionPolicy.SOURCE)
    @interface ThemeType {
    }

    /**
     * Kinds of resource an attribute holds, stored in ThemeAttribute.type; NONE also marks an
     * unparsed or unknown kind.
     */
    int RES_TYPE_NONE = 0;
    int RES_TYPE_COLOR = 1;
    int RES_TYPE_COLOR_LIST = 2;
    int RES_TYPE_DRAWABLE = 3;

    @IntDef({RES_TYPE_NONE, RES_TYPE_COLOR, RES_TYPE_COLOR_LIST, RES_TYPE_DRAWABLE})
    @Retention(RetentionPolicy.SOURCE)
    @interface ResType {
    }

    boolean darkStyle();

    @ColorInt
    int getAccentColor();

    @ColorInt
    int getIconColor();

    @ColorInt
    int getPrimaryColor();

    @ColorInt
    int getAccentColor(@ColorInt int defaultColor);

    @ColorInt
    int getIconColor(@ColorInt int defaultColor);

    @ColorInt
    int getPrimaryColor(@ColorInt int defaultColor);

    int getResType(String name);

    @ColorInt
    int getColor(String name);

    /**
     * Returns defaultColor when the key is absent or is not registered as a color.
     */
    @ColorInt
    int getColor(String name, @ColorInt int defaultColor);

    ColorStateList getColorList(String name);

    ColorStateList getColorList(String name, @ColorInt int defaultColor);

    Drawable getDrawable(String name);

    Drawable getDrawable(String name, @ColorInt int defaultColor);

    String getThemeName();

    int getType();

    /**
     * Attribute keys that are looked up in a theme's map; the factory registers some of them as
     * colors and others as drawables.
     */
    String DRAWABLE_NAME_DASHBOARD_BG = "sport_dashboard_bg";
    String COLOR_SPORT_FONT = "sport_font_color";
    String COLOR_SPORT_FONT_UNIT = "sport_font_unit_color";
    String COLOR_SPORT_FONT_CADENCE = "sport_cadence_font_color";
    String COLOR_SPORT_FONT_HEART_RATE = "sport_heart_rate_font_color";
    String COLOR_SPORT_FONT_POWER = "sport_power_font_color";
    String COLOR_SPORT_FONT_SPEED = "sport_power_font_speed";
    String COLOR_PRIMARY = "theme_primary_color";
    String COLOR_ICON_TINT = "theme_icon_tint_color";
    String COLOR_ACCENT = "theme_accent_color";

    String DRAWABLE_DASHBOARD_SPORT_ITEM_SPEED = "drawable_dashboard_sport_item_speed";
    String DRAWABLE_DASHBOARD_SPORT_ITEM_HEART_RATE = "drawable_dashboard_sport_item_heart_rate";
    String DRAWABLE_DASHBOARD_SPORT_ITEM_POWER = "drawable_dashboard_sport_item_power";
    String DRAWABLE_DASHBOARD_SPORT_ITEM_CADENCE = "drawable_dashboard_sport_item_cadence";

    String DRAWABLE_DASHBOARD_SPORT_ITEM_EDIT_BG = "dashboard_sport_item_edit_bg";

    String DRAWABLE_DASHBOARD_THUMB_BG = "dashboard_thumb_bg";

}
