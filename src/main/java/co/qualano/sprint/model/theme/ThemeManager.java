/*
 * Process-wide cache of themes keyed by type, all built for one dark or light style taken from
 * SharedManager's night mode on first use. A classic theme built for that style is always cached
 * and serves as the fallback. After the night mode changes, loadThemes must be called with the new
 * style. Until then the strict getTheme throws, while the lenient overload can still build a theme
 * of either style on demand.
 */
package co.qualano.sprint.model.theme;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import co.qualano.sprint.storage.SharedManager;

import java.util.List;

public class ThemeManager {
    /**
     * Entries are normally built for the current darkStyle; the lenient getTheme caches only
     * matching ones.
     */
    private SparseArray<ITheme> themeCache = new SparseArray<>();
    private ITheme defaultTheme;

    /**
     * Types built when loadThemes is given a null list.
     */
    private static final int[] ALL_THEME_TYPE = new int[]{
            ITheme.TYPE_CLASSIC,
            ITheme.TYPE_CLASSIC_PRO,
            ITheme.TYPE_RUNNING,
            ITheme.TYPE_AUTO_DASHBOARD,
            ITheme.TYPE_WALKING,
            ITheme.TYPE_COMPASS
    };

    /**
     * Never builds a theme: it returns the cached one, or defaultTheme for an uncached type.
     */
    public ITheme getTheme(@ITheme.ThemeType int type, boolean darkStyle) {
        if (this.darkStyle != darkStyle) {
            throw new IllegalStateException(
                    "Cannot found theme with current " + (this.darkStyle ? "dark" : "light") + " style (expected "
                            + (darkStyle ? "dark" : "light") + " style). Did you call loadThemes after change night " +
                            "mode ?");
        }
        return themeCache.get(type, defaultTheme);
    }

    /**
     * Lenient lookup: a cached theme of the other style is ignored. With createIfNeeded, a new
     * theme is built, and it goes in the cache only when darkStyle matches the manager's style.
     * Otherwise defaultTheme is returned.
     */
    public ITheme getTheme(@ITheme.ThemeType int type, boolean darkStyle, boolean createIfNeeded) {
        ITheme theme = themeCache.get(type);
        if (theme != null && theme.darkStyle() != darkStyle) {
            theme = null;
        }
        if (createIfNeeded && theme == null) {
            theme = ThemeFactory.create(type, darkStyle);
            if (this.darkStyle == darkStyle) {
                themeCache.put(type, theme);
            }
        }
        return theme == null ? defaultTheme : theme;
    }

    /**
     * Seeds the cache with the classic theme, so a lookup always has a fallback.
     */
    private ThemeManager(boolean darkStyle) {
        this.darkStyle = darkStyle;
        defaultTheme = ThemeFactory.create(ITheme.TYPE_CLASSIC, darkStyle);
        themeCache.put(ITheme.TYPE_CLASSIC, defaultTheme);
    }

    private static ThemeManager instance;

    /**
     * Created lazily on first call, taking the current night-mode flag at that moment.
     */
    public static ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager(SharedManager.getInstance().isNightMode());
        }
        return instance;
    }

    /**
     * Drops the instance, so the next getInstance reads night mode again and starts a fresh cache.
     */
    public static void release() {
        if (instance != null) {
            instance.themeCache.clear();
            instance = null;
        }
    }

    /**
     * The style that defaultTheme and the cached themes were built for.
     */
    private boolean darkStyle;

    /**
     * On a style change, the old cache is discarded and a new default is built. With the same
     * style, old instances are reused. For example, a cache of CLASSIC and RUNNING loaded with
     * [RUNNING, WALKING] keeps the same RUNNING, builds WALKING, and holds only those three types.
     */
    public void loadThemes(@Nullable List<Integer> themeType, boolean darkStyle) {
        SparseArray<ITheme> oldCaches = null;
        if (this.darkStyle != darkStyle) {
            defaultTheme = ThemeFactory.create(ITheme.TYPE_CLASSIC, darkStyle);
            this.darkStyle = darkStyle;
        } else if (themeCache.size() > 0) {
            oldCaches = themeCache.clone();
        }
        if (themeCache.size() > 0) {
            themeCache.clear();
        }
        // CLASSIC is always present after a load, even if the list omits it.
        themeCache.put(ITheme.TYPE_CLASSIC, defaultTheme);
        if (themeType == null) {
            for (int typ : ALL_THEME_TYPE) {
                // Skips types already placed, such as CLASSIC or a type listed twice.
                if (themeCache.get(typ) != null) {
                    continue;
                }
                ITheme theme = oldCaches == null ? null : oldCaches.get(typ);
                if (theme == null) {
                    theme = ThemeFactory.create(typ, darkStyle);
                }
                themeCache.put(typ, theme);
            }
        } else {
            for (Integer typ : themeType) {
                if (themeCache.get(typ) != null) {
                    continue;
                }
                ITheme theme = oldCaches == null ? null : oldCaches.get(typ);
                if (theme == null) {
                    theme = ThemeFactory.create(typ, darkStyle);
                }
                themeCache.put(typ, theme);
            }
        }
    }
}
