/*
 * Theme whose attributes map string keys to Android resource ids, which are resolved through the
 * app's Resources against an optional native theme. Callers build it with the nested Builder: a
 * constructor call with the base values, then append calls per key, an optional setTheme, and
 * build. Each typed getter checks that the stored kind matches before loading the resource;
 * otherwise it falls back to the supplied default.
 */
package co.qualano.sprint.model.theme;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import co.qualano.sprint.App;

import java.util.HashMap;

public class StaticThemeImpl extends AbsThemeImpl {

    private Resources.Theme mNativeTheme;

    private StaticThemeImpl(int type, String name, boolean darkStyle, int primaryColor, int accentColor,
                            int iconColor, HashMap<String, ThemeAttribute> attributeMap, Resources.Theme nativeTheme) {
        super(type);
        this.name = name;
        this.darkStyle = darkStyle;
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
        this.iconColor = iconColor;
        this.attributeMap = attributeMap;
        this.mNativeTheme = nativeTheme;
    }

    @Override
    public int getColor(String name, @ColorInt int defaultColor) {
        ThemeAttribute resAttr = attributeMap.get(name);
        if (resAttr == null || resAttr.type != RES_TYPE_COLOR || resAttr.val == null) {
            return defaultColor;
        }
        // val holds the resource id put there by the Builder's append methods.
        int resId = (int) resAttr.val;
        Resources res = App.get().getResources();
        // Before API 23 there is no theme-aware overload, so mNativeTheme is ignored there.
        if (Build.VERSION.SDK_INT < 23) {
            return res.getColor(resId);
        } else {
            return res.getColor(resId, mNativeTheme);
        }
    }

    @Override
    public ColorStateList getColorList(String name, @ColorInt int defaultColor) {
        ThemeAttribute resAttr = attributeMap.get(name);
        // A plain color resource is accepted as well, since it loads as a single-state list.
        if (resAttr == null || (resAttr.type != RES_TYPE_COLOR && resAttr.type != RES_TYPE_COLOR_LIST)
                || resAttr.val == null) {
            // The fallback is a one-state list that uses defaultColor for every state.
            return ColorStateList.valueOf(defaultColor);
        }
        int resId = (int) resAttr.val;
        Resources res = App.get().getResources();
        if (Build.VERSION.SDK_INT < 23) {
            return res.getColorStateList(resId);
        } else {
            return res.getColorStateList(resId, mNativeTheme);
        }
    }

    @Override
    public Drawable getDrawable(String name, @ColorInt int defaultColor) {
        ThemeAttribute resAttr = attributeMap.get(name);
        if (resAttr == null || resAttr.type != RES_TYPE_DRAWABLE || resAttr.val == null) {
            // A zero default (DEFAULT_COLOR_NONE) gives null rather than a transparent
            // ColorDrawable.
            return defaultColor == 0 ? null : new ColorDrawable(defaultColor);
        }
        int resId = (int) resAttr.val;
        // ResourcesCompat chooses the right API for the device. mNativeTheme stays null unless
        // setTheme was called.
        return ResourcesCompat.getDrawable(App.get().getResources(), resId, mNativeTheme);
    }

    /**
     * Collects the values for one theme; fields set here are passed unchanged to the private
     * constructor.
     */
    public static class Builder {
        private int type;
        private HashMap<String, ThemeAttribute> attributeMap;
        private boolean darkStyle;
        private String name;
        private int primaryColor;
        private int accentColor;
        private int iconColor;
        private Resources.Theme theme;

        public Builder(int type, String name, boolean darkStyle, int primaryColor, int accentColor, int iconColor) {
            this.type = type;
            this.name = name;
            this.darkStyle = darkStyle;
            this.primaryColor = primaryColor;
            this.accentColor = accentColor;
            this.iconColor = iconColor;
            attributeMap = new HashMap<>();
        }

        /**
         * A later append with the same name replaces the earlier entry, because the map is keyed
         * by name.
         */
        public Builder append(String name, int type, Object val) {
            ThemeAttribute attr = new ThemeAttribute(type, val);
            attributeMap.put(name, attr);
            return this;
        }

        public Builder appendColor(String name, @ColorRes int resId) {
            return append(name, ITheme.RES_TYPE_COLOR, resId);
        }

        public Builder appendColorList(String name, @ColorRes int resId) {
            return append(name, ITheme.RES_TYPE_COLOR_LIST, resId);
        }

        public Builder appendDrawable(String name, @DrawableRes int resId) {
            return append(name, ITheme.RES_TYPE_DRAWABLE, resId);
        }

        /**
         * The built theme keeps this builder's map itself, so appends made on this builder after
         * build show up in that theme.
         */
        public ITheme build() {
            return new StaticThemeImpl(type, name, darkStyle, primaryColor, accentColor, iconColor, attributeMap,
                                       theme);
        }

        /**
         * Optional. It can be called at any point before build, and it sets the theme used to
         * resolve theme attributes inside resources.
         */
        public Builder setTheme(Resources.Theme theme) {
            this.theme = theme;
            return this;
        }
    }
}
