/*
 * Re-exports R.drawable ids under their own names so chart code need not import
 * co.qualano.sprint.R.
 */
package app.resources2;

import co.qualano.sprint.R;

/**
 * Drawable resource ids of the chart views; each one is the R.drawable entry of the same name.
 */
public abstract class DrawableIds {
    /**
     * Five fade drawables, each named by colour.
     */
    public static final int fade_blue = R.drawable.fade_blue;
    public static final int fade_grey = R.drawable.fade_grey;
    public static final int fade_light_orange = R.drawable.fade_light_orange;
    public static final int fade_orange = R.drawable.fade_orange;
    public static final int fade_red = R.drawable.fade_red;
    /**
     * Four numbered ic_att_level icons, 1 to 4, plus ic_att_level_hc_s, which a lookup by level
     * number cannot reach and must handle separately.
     */
    public static final int ic_att_level_1_s = R.drawable.ic_att_level_1_s;
    public static final int ic_att_level_2_s = R.drawable.ic_att_level_2_s;
    public static final int ic_att_level_3_s = R.drawable.ic_att_level_3_s;
    public static final int ic_att_level_4_s = R.drawable.ic_att_level_4_s;
    public static final int ic_att_level_hc_s = R.drawable.ic_att_level_hc_s;
}
