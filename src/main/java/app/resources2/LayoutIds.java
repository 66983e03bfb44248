/*
 * Re-exports R.layout ids under their own names so chart views can inflate their layouts without
 * importing co.qualano.sprint.R. Each field name matches its layout resource name exactly, so
 * renaming a layout file means renaming its field here too.
 */
package app.resources2;

import co.qualano.sprint.R;

/**
 * Layout resource ids of the chart views; each one is the R.layout entry of the same name.
 */
public abstract class LayoutIds {
    /**
     * The interval layouts for heart rate and power come first and last; between them are the
     * chart layouts and then the section layouts for cadence, heart rate and road type.
     */
    public static final int heartrate_initerval_layout = R.layout.heartrate_initerval_layout;
    public static final int layout_altitude_chart = R.layout.layout_altitude_chart;
    public static final int layout_altitude_slope_chart = R.layout.layout_altitude_slope_chart;
    public static final int layout_cadence_chart = R.layout.layout_cadence_chart;
    public static final int layout_heart_rate_chart = R.layout.layout_heart_rate_chart;
    public static final int layout_power_chart = R.layout.layout_power_chart;
    public static final int layout_routebook_slope_chart = R.layout.layout_routebook_slope_chart;
    public static final int layout_section_cadence = R.layout.layout_section_cadence;
    public static final int layout_section_heart_rate = R.layout.layout_section_heart_rate;
    public static final int layout_section_road_type = R.layout.layout_section_road_type;
    public static final int layout_speed_altitude_chart = R.layout.layout_speed_altitude_chart;
    public static final int layout_temperature_chart = R.layout.layout_temperature_chart;
    public static final int power_initerval_layout = R.layout.power_initerval_layout;
}
