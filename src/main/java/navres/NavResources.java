/*
 * Gives the turn-by-turn texts fixed names in one place. Every field copies the id of the R.string
 * entry with the same name, so callers pass these ints to Android's resource lookup, such as
 * Context.getString, to get the localized text. The class is abstract and holds only static
 * constants.
 */
package navres;

import co.qualano.sprint.R;

/**
 * String resource ids of the turn-by-turn texts; each one is the R.string entry of the same name.
 */
public abstract class NavResources {
    public static final int direction_east = R.string.direction_east;
    public static final int direction_left = R.string.direction_left;
    public static final int direction_north = R.string.direction_north;
    public static final int direction_northeast = R.string.direction_northeast;
    public static final int direction_right = R.string.direction_right;
    public static final int direction_sharp_left = R.string.direction_sharp_left;
    public static final int direction_sharp_right = R.string.direction_sharp_right;
    public static final int direction_slight_left = R.string.direction_slight_left;
    public static final int direction_slight_right = R.string.direction_slight_right;
    public static final int direction_south = R.string.direction_south;
    public static final int direction_southeast = R.string.direction_southeast;
    public static final int direction_southwest = R.string.direction_southwest;
    public static final int direction_straight = R.string.direction_straight;
    public static final int direction_west = R.string.direction_west;
    public static final int nav_first_step = R.string.nav_first_step;
    /**
     * Distance units for the turn texts, kilometres and metres.
     */
    public static final int str_fm_unit_km = R.string.str_fm_unit_km;
    public static final int str_fm_unit_m = R.string.str_fm_unit_m;
}
