/*
 * Connects the HTTP library's cookie hooks to a local database table of AppCookie rows, but only
 * for URLs that start with ApiClientConfigs.BASE_URL. Other URLs get no cookies and have none
 * saved. Saved cookies are sent back on every matching request until clear deletes them.
 */
package co.qualano.sprint.net;

import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.AppCookie;

import app.dao.DaoProxy;

import com.lorvodex.lib.net.core.ConfigMarker;
import com.lorvodex.lib.net.core.Cookie;

import java.util.ArrayList;
import java.util.List;

public class AppCookieProvider implements ConfigMarker {

    @Override
    public List<Cookie> loadForRequest(String url) {
        List<Cookie> cookies = new ArrayList<>();
        if (url.startsWith(ApiClientConfigs.BASE_URL)) {
            // Loads every stored row, regardless of the request path or the cookie's domain.
            List<AppCookie> list = DaoWrapperManager.getInstance().getDaoWrapper(AppCookie.class).queryBuilder().list();
            for (AppCookie appCookie : list) {
                cookies.add(new Cookie.Builder()
                        .setComment(appCookie.getDomain())
                        .setName(appCookie.getName())
                        .setValue(appCookie.getValue())
                        .build());
            }
        }


        return cookies;
    }

    @Override
    public void saveFromResponse(String url, List<Cookie> cookies) {
        // A null list is ignored. Each cookie becomes a new AppCookie, and insertOrReplace
        // replaces any existing row that has the same key.
        if (url.startsWith(ApiClientConfigs.BASE_URL) && cookies != null) {
            DaoProxy daoProxy = DaoWrapperManager.getInstance().getDaoWrapper(AppCookie.class);
            for (Cookie cookie : cookies) {
                AppCookie appCookie = new AppCookie();
                appCookie.setName(cookie.getName());
                appCookie.setValue(cookie.getValue());
                appCookie.setDomain(cookie.getDomain());
                daoProxy.insertOrReplace(appCookie);
            }
        }
    }

    /**
     * Deletes every stored cookie row.
     */
    public static void clear() {
        DaoWrapperManager.getInstance().getDaoWrapper(AppCookie.class).deleteAll();
    }
}
