/*
 * Shared state and lookups for a theme. Subclasses fill in the name, dark flag, base colors and
 * the key-to-attribute map, and they implement the two-argument color, color-list and drawable
 * lookups. The one-argument lookups here pass DEFAULT_COLOR_NONE as the fallback to those lookups.
 * getResType reads an attribute's kind from the same map.
 */
package co.qualano.sprint.model.theme;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

import java.util.HashMap;

public abstract class AbsThemeImpl implements ITheme {
    protected boolean darkStyle;
    protected String name;
    protected int type;
    protected int primaryColor, accentColor, iconColor;
    protected HashMap<String, ThemeAttribute> attributeMap;

    public int getAccentColor() {
        return accentColor;
    }

    public int getIconColor() {
        return iconColor;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    /**
     * A stored zero counts as unset. For example, accentColor 0 with defaultColor 0xff16aff9
     * returns 0xff16aff9, while any nonzero stored color wins over the default.
     */
    public int getAccentColor(@ColorInt int defaultColor) {
        return accentColor != 0 ? accentColor : defaultColor;
    }

    public int getIconColor(@ColorInt int defaultColor) {
        return iconColor != 0 ? iconColor : defaultColor;
    }

    public int getPrimaryColor(@ColorInt int defaultColor) {
        return primaryColor != 0 ? primaryColor : defaultColor;
    }

    /**
     * Package-private, so only subclasses in this package set the type; they must assign the other
     * fields themselves.
     */
    AbsThemeImpl(int type) {
        this.type = type;
    }

    @Override
    public boolean darkStyle() {
        return darkStyle;
    }

    /**
     * DEFAULT_COLOR_NONE is transparent, which is zero, so a missing or wrongly typed key yields 0
     * here.
     */
    @Override
    public int getColor(String key) {
        return getColor(key, DEFAULT_COLOR_NONE);
    }

    @Override
    public ColorStateList getColorList(String key) {
        return getColorList(key, DEFAULT_COLOR_NONE);
    }

    @Override
    public Drawable getDrawable(String key) {
        return getDrawable(key, DEFAULT_COLOR_NONE);
    }

    @Override
    public int getResType(String key) {
        // Needs attributeMap to be set by the subclass first. An unknown key gives RES_TYPE_NONE
        // instead of failing.
        ThemeAttribute themeAttribute = attributeMap.get(key);
        return themeAttribute == null ? RES_TYPE_NONE : themeAttribute.type;
    }

    @Override
    public String getThemeName() {
        return name;
    }

    @Override
    public int getType() {
        return type;
    }
}
