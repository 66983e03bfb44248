/*
 * Builds the fixed theme for each type and dark or light style. First it picks the name and base
 * colors per type, then it appends the four sport-item icons shared by all types. Next it adds
 * background and font colors, with a separate set for TYPE_CLASSIC_PRO, and finally the edit
 * background.
 */
package co.qualano.sprint.model.theme;

import co.qualano.sprint.R;

public class ThemeFactory {

    /**
     * Dark and light differ only in background, font and unit colors; the four metric colors are
     * the same for both.
     */
    private static void appendCommonAttrs(StaticThemeImpl.Builder builder, boolean darkStyle) {
        if (darkStyle) {
            // The dashboard background key is registered as a color resource, so it is read
            // through getColor or getColorList.
            builder.appendColor(ITheme.DRAWABLE_NAME_DASHBOARD_BG, R.color.theme_classic_dark_bg);
            builder.appendColor(ITheme.COLOR_SPORT_FONT, R.color.theme_classic_dark_font);
            builder.appendColor(ITheme.COLOR_SPORT_FONT_UNIT, R.color.theme_classic_dark_font_unit);
        } else {
            builder.appendColor(ITheme.DRAWABLE_NAME_DASHBOARD_BG, R.color.theme_classic_bg);
            builder.appendColor(ITheme.COLOR_SPORT_FONT, R.color.theme_classic_font);
            builder.appendColor(ITheme.COLOR_SPORT_FONT_UNIT, R.color.theme_classic_font_unit);
        }
        builder.appendColor(ITheme.COLOR_SPORT_FONT_CADENCE, R.color.theme_classic_cadence);
        builder.appendColor(ITheme.COLOR_SPORT_FONT_HEART_RATE, R.color.theme_classic_heart_rate);
        builder.appendColor(ITheme.COLOR_SPORT_FONT_POWER, R.color.theme_classic_power);
        builder.appendColor(ITheme.COLOR_SPORT_FONT_SPEED, R.color.theme_classic_speed);
    }

    /**
     * Picks colors by type, not by the dark flag. TYPE_CLASSIC_PRO gets a fixed background with
     * the dark font colors, even though the theme itself is marked light.
     */
    private static void appendProCommonAttrs(StaticThemeImpl.Builder builder, int type) {
        if (type == ITheme.TYPE_CLASSIC_PRO) {
            builder.appendColor(ITheme.DRAWABLE_NAME_DASHBOARD_BG, R.color.color_2e373e);
            builder.appendColor(ITheme.COLOR_SPORT_FONT, R.color.theme_classic_dark_font);
            builder.appendColor(ITheme.COLOR_SPORT_FONT_UNIT, R.color.theme_classic_dark_font_unit);
        } else {
            builder.appendColor(ITheme.DRAWABLE_NAME_DASHBOARD_BG, R.color.theme_classic_bg);
            builder.appendColor(ITheme.COLOR_SPORT_FONT, R.color.theme_classic_font);
            builder.appendColor(ITheme.COLOR_SPORT_FONT_UNIT, R.color.theme_classic_font_unit);
        }
        builder.appendColor(ITheme.COLOR_SPORT_FONT_CADENCE, R.color.theme_classic_cadence);
        builder.appendColor(ITheme.COLOR_SPORT_FONT_HEART_RATE, R.color.theme_classic_heart_rate);
        builder.appendColor(ITheme.COLOR_SPORT_FONT_POWER, R.color.theme_classic_power);
        builder.appendColor(ITheme.COLOR_SPORT_FONT_SPEED, R.color.theme_classic_speed);
    }

    /**
     * The builder stays null for a type not listed below, so the first append after the switch
     * throws NullPointerException.
     */
    public static ITheme create(int type, boolean darkStyle) {
        StaticThemeImpl.Builder builder = null;
        switch (type) {
            case ITheme.TYPE_CLASSIC:
                if (darkStyle) {
                    // The dark classic theme uses opaque white for primary, accent and icon
                    // colors.
                    builder = new StaticThemeImpl.Builder(ITheme.TYPE_CLASSIC, "classic_dark", true, 0xffffffff,
                                                          0xffffffff, 0xffffffff);
                } else {
                    builder = new StaticThemeImpl.Builder(ITheme.TYPE_CLASSIC, "classic", false, 0xff333333,
                                                          0xff16aff9, 0xff808080);
                }
                break;
            case ITheme.TYPE_CLASSIC_PRO:
                // darkStyle is ignored here, so the result is always named classic_pro and marked
                // light.
                builder = new StaticThemeImpl.Builder(ITheme.TYPE_CLASSIC_PRO, "classic_pro", false, 0xff333333,
                                                      0xff16aff9, 0xff808080);
                builder.appendDrawable(ITheme.DRAWABLE_DASHBOARD_SPORT_ITEM_EDIT_BG, R.drawable.sport_item_edit_state);
                break;
            case ITheme.TYPE_RUNNING:
                if (darkStyle) {
                    builder = new StaticThemeImpl.Builder(ITheme.TYPE_RUNNING, "running_dark", true, 0xffffffff,
                                                          0xff16aff9, 0xffffffff);
                } else {
                    builder = new StaticThemeImpl.Builder(ITheme.TYPE_RUNNING, "running", false, 0xff333333, 0xff16aff9,
                                                          0xff808080);
                }
                break;
            case ITheme.TYPE_WALKING:
                if (darkStyle) {
                    builder = new StaticThemeImpl.Builder(ITheme.TYPE_WALKING, "walking_dark", true, 0xffffffff,
                                                          0xff16aff9, 0xffffffff);
                } else {
                    builder = new StaticThemeImpl.Builder(ITheme.TYPE_WALKING, "walking", false, 0xff333333, 0xff16aff9,
                                                          0xff808080);
                }
                break;
            case ITheme.TYPE_COMPASS:
                if (darkStyle) {
                    builder = new StaticThemeImpl.Builder(ITheme.TYPE_COMPASS, "compass_dark", true, 0xffffffff,
                                                          0xff16aff9, 0xffffffff);
                } else {
                    builder = new StaticThemeImpl.Builder(ITheme.TYPE_COMPASS, "compass", false, 0xff333333, 0xff16aff9,
                                                          0xff808080);
                }
                break;
            case ITheme.TYPE_AUTO_DASHBOARD:
                if (darkStyle) {
                    builder = new StaticThemeImpl.Builder(ITheme.TYPE_AUTO_DASHBOARD, "auto_classic_dark", true,
                                                          0xffffffff, 0xff16aff9, 0xffffffff);
                } else {
                    builder = new StaticThemeImpl.Builder(ITheme.TYPE_AUTO_DASHBOARD, "auto_classic", false, 0xff333333,
                                                          0xff16aff9, 0xff808080);
                }
                break;
        }

        builder.appendDrawable(ITheme.DRAWABLE_DASHBOARD_SPORT_ITEM_SPEED, R.drawable.ic_smart_speed);
        builder.appendDrawable(ITheme.DRAWABLE_DASHBOARD_SPORT_ITEM_HEART_RATE, R.drawable.ic_smart_heart_rate);
        builder.appendDrawable(ITheme.DRAWABLE_DASHBOARD_SPORT_ITEM_POWER, R.drawable.ic_smart_power);
        builder.appendDrawable(ITheme.DRAWABLE_DASHBOARD_SPORT_ITEM_CADENCE, R.drawable.ic_smart_cadence);

        // TYPE_CLASSIC_PRO uses its own font and background set, and every other type uses the one
        // chosen by darkStyle.
        if (type == ITheme.TYPE_CLASSIC_PRO) {
            appendProCommonAttrs(builder, type);
        } else {
            appendCommonAttrs(builder, darkStyle);
        }
        // Every type gets the same edit-state background as a drawable.
        builder.appendDrawable(ITheme.DRAWABLE_DASHBOARD_SPORT_ITEM_EDIT_BG, R.drawable.sport_item_edit_state);
        return builder.build();
    }
}
