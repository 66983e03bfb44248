/*
 * Re-exports six R.array ids under their own names so chart code need not import
 * co.qualano.sprint.R; each titles array has a matching des or descs array beside it.
 */
package app.resources2;

import co.qualano.sprint.R;

/**
 * String-array resource ids of the zone charts; each one is the R.array entry of the same name.
 */
public abstract class ArrayResources {
    public static final int heartrate_interval_des = R.array.heartrate_interval_des;
    public static final int heartrate_interval_titles = R.array.heartrate_interval_titles;
    public static final int heartrate_sections_descs = R.array.heartrate_sections_descs;
    public static final int heartrate_sections_titles = R.array.heartrate_sections_titles;
    public static final int power_interval_des = R.array.power_interval_des;
    public static final int power_interval_titles = R.array.power_interval_titles;
}
