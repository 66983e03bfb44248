/*
 * Serves two typefaces loaded from app assets, chosen by id: 1 gives Bebas Neue, 2 gives Futura,
 * and any other id gives null.
 */
package app.font;

import android.graphics.Typeface;

import com.lorvodex.lib.common.BaseApplication;

public class TypefaceProvider {

    private static volatile TypefaceProvider instance = null;

    /**
     * Both fonts load during class initialization, so BaseApplication.get() must already return
     * the application at that point.
     */
    private static Typeface bebasNeueFont = Typeface.createFromAsset(BaseApplication.get().getAssets(), "fonts/BebasNeue-Regular.ttf");

    private static Typeface futuraFont = Typeface.createFromAsset(BaseApplication.get().getAssets(), "fonts/Futura_LT_Condensed_Extra_Bold.ttf");

    private TypefaceProvider() {

    }

    /**
     * Double-checked locking on the volatile field creates a single instance, which holds no state
     * of its own.
     */
    public static TypefaceProvider getInstance() {

        if (instance == null) {
            synchronized (TypefaceProvider.class) {
                if (instance == null) {
                    instance = new TypefaceProvider();
                }
            }
        }

        return instance;
    }

    public Typeface getTypeface(int id) {

        switch (id) {
            case 1:
                return bebasNeueFont;

            case 2:
                return futuraFont;

            default:
                return null;
        }
    }
}
