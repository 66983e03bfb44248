/*
 * Re-exports R.color ids under their own names so chart code can refer to colours without
 * importing co.qualano.sprint.R. Each field holds the same int as its R entry, so it can be passed
 * wherever a colour resource id is expected. The class is abstract and holds nothing but these
 * ids.
 */
package app.resources2;

import co.qualano.sprint.R;

/**
 * Colour resource ids of the chart views; each one is the R.color entry of the same name.
 */
public abstract class ColorIds {
    public static final int c666666 = R.color.c666666;
    /**
     * General chart colours; each field name must match its R.color entry, since renaming the
     * resource breaks this line at compile time.
     */
    public static final int chart_blue = R.color.chart_blue;
    public static final int chart_gray = R.color.chart_gray;
    public static final int chart_purple = R.color.chart_purple;
    public static final int chart_red = R.color.chart_red;
    public static final int chart_yellow = R.color.chart_yellow;
    public static final int grey_f7f7f7 = R.color.grey_f7f7f7;
    /**
     * Colours of the history charts; the two zone sets below come in plain and select forms, one
     * pair per zone.
     */
    public static final int history_chart_driver_color = R.color.history_chart_driver_color;
    public static final int history_chart_light_blue_color = R.color.history_chart_light_blue_color;
    /**
     * Heart-rate zone colours in select form, z1 to z5. There are five heart-rate zones here
     * against seven power zones, so code that indexes zones cannot use one range for both.
     */
    public static final int history_heart_rate_interval_select_z1 = R.color.history_heart_rate_interval_select_z1;
    public static final int history_heart_rate_interval_select_z2 = R.color.history_heart_rate_interval_select_z2;
    public static final int history_heart_rate_interval_select_z3 = R.color.history_heart_rate_interval_select_z3;
    public static final int history_heart_rate_interval_select_z4 = R.color.history_heart_rate_interval_select_z4;
    public static final int history_heart_rate_interval_select_z5 = R.color.history_heart_rate_interval_select_z5;
    /**
     * Plain heart-rate zone colours, z1 to z5, matched to the select set above by zone number.
     */
    public static final int history_heart_rate_interval_z1 = R.color.history_heart_rate_interval_z1;
    public static final int history_heart_rate_interval_z2 = R.color.history_heart_rate_interval_z2;
    public static final int history_heart_rate_interval_z3 = R.color.history_heart_rate_interval_z3;
    public static final int history_heart_rate_interval_z4 = R.color.history_heart_rate_interval_z4;
    public static final int history_heart_rate_interval_z5 = R.color.history_heart_rate_interval_z5;
    /**
     * Power zone colours in select form, z1 to z7.
     */
    public static final int history_power_interval_select_z1 = R.color.history_power_interval_select_z1;
    public static final int history_power_interval_select_z2 = R.color.history_power_interval_select_z2;
    public static final int history_power_interval_select_z3 = R.color.history_power_interval_select_z3;
    public static final int history_power_interval_select_z4 = R.color.history_power_interval_select_z4;
    public static final int history_power_interval_select_z5 = R.color.history_power_interval_select_z5;
    public static final int history_power_interval_select_z6 = R.color.history_power_interval_select_z6;
    public static final int history_power_interval_select_z7 = R.color.history_power_interval_select_z7;
    /**
     * Plain power zone colours, z1 to z7, paired by number with the select set above.
     */
    public static final int history_power_interval_z1 = R.color.history_power_interval_z1;
    public static final int history_power_interval_z2 = R.color.history_power_interval_z2;
    public static final int history_power_interval_z3 = R.color.history_power_interval_z3;
    public static final int history_power_interval_z4 = R.color.history_power_interval_z4;
    public static final int history_power_interval_z5 = R.color.history_power_interval_z5;
    public static final int history_power_interval_z6 = R.color.history_power_interval_z6;
    public static final int history_power_interval_z7 = R.color.history_power_interval_z7;
    public static final int md_yellow_700 = R.color.md_yellow_700;
    public static final int road_red = R.color.road_red;
    /**
     * Route and route-book chart colours: fill, label, line, normal and touch-line entries, plus a
     * second fill colour, route_chart_fill_color_e6.
     */
    public static final int route_book_chart_line_color = R.color.route_book_chart_line_color;
    public static final int route_chart_fill_color = R.color.route_chart_fill_color;
    public static final int route_chart_fill_color_e6 = R.color.route_chart_fill_color_e6;
    public static final int route_chart_label_color = R.color.route_chart_label_color;
    public static final int route_chart_line_color = R.color.route_chart_line_color;
    public static final int route_chart_normal_color = R.color.route_chart_normal_color;
    public static final int route_chart_touch_line_color = R.color.route_chart_touch_line_color;
    /**
     * Section background colours for the ca items, indexed 0 to 4, giving five entries.
     */
    public static final int section_item_ca_bg_0_color = R.color.section_item_ca_bg_0_color;
    public static final int section_item_ca_bg_1_color = R.color.section_item_ca_bg_1_color;
    public static final int section_item_ca_bg_2_color = R.color.section_item_ca_bg_2_color;
    public static final int section_item_ca_bg_3_color = R.color.section_item_ca_bg_3_color;
    public static final int section_item_ca_bg_4_color = R.color.section_item_ca_bg_4_color;
    /**
     * Section background colours for the hr items, indexed 0 to 5. That makes six entries, one
     * more than the ca set, so the two sets cannot share a bound.
     */
    public static final int section_item_hr_bg_0_color = R.color.section_item_hr_bg_0_color;
    public static final int section_item_hr_bg_1_color = R.color.section_item_hr_bg_1_color;
    public static final int section_item_hr_bg_2_color = R.color.section_item_hr_bg_2_color;
    public static final int section_item_hr_bg_3_color = R.color.section_item_hr_bg_3_color;
    public static final int section_item_hr_bg_4_color = R.color.section_item_hr_bg_4_color;
    public static final int section_item_hr_bg_5_color = R.color.section_item_hr_bg_5_color;
    public static final int white = R.color.white;
}
