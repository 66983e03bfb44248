package co.qualano.sprint;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.core.ProviderTables;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$app;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.workout.RemoteSharedPreference;
import auth.OAuthModel;
import co.qualano.sprint.storage.SharedManager;
import co.qualano.sprint.ui.web.TrainingPeaksAuthorizeUI;

import stubs.server.ApiServer;

/**
 * The application every Robolectric test of this module runs: Robolectric takes a class named
 * Test + the manifest's application class in its package in place of it. It is the program's App,
 * with the API host setting the code reads (KEY_LOCAL_HOST, as LoginActivity's server pick stores
 * it) pointed at the local API stand-in and the object storage's key settings set before
 * App.onCreate, whose Inspector already asks the server list, so no test calls a host the code
 * names. The hosts the code names that have a stand-in here reach it through the API stand-in's
 * tunnel ({@link #OUTSIDE_HOSTS}). It also hands ARouter its route tables
 * ({@link #registerRouteTables()}).
 */
public class TestApp extends App {

    /**
     * The hosts the code names whose stand-ins the API stand-in holds: its own servers (the server
     * list and API host of HostManager and ApiClientConfigs.DEFAULT_HOST; the default stored host and
     * host pattern of SharedManager, Inspector and LoginActivity; the staging host and the debugging
     * address of ApiClientConfigs), reached whatever host pattern the app has switched to, and the
     * route-book search's place search (RouteBookService.requestGeoEvrolioByKey).
     */
    private static final List<String> OUTSIDE_HOSTS = List.of("api.example", "backend.example", "staging.example",
            "203.0.113.10", "geo.example");

    private static ApiServer api;

    /**
     * The API stand-in of this test JVM, started on first use with its data in a fresh folder.
     */
    public static synchronized ApiServer api() {
        if (api == null) {
            try {
                File data = Files.createTempDirectory("api-stand-in").toFile();
                api = ApiServer.start(data, 0, OUTSIDE_HOSTS.toArray(new String[0]));
            } catch (Exception e) {
                throw new IllegalStateException("API stand-in did not start", e);
            }
            for (String[] property : api.trustStoreProperties()) {
                System.setProperty(property[0], property[1]);
            }
            sendOutsideHostsThrough(api.proxy());
        }
        return api;
    }

    /**
     * Requests for the outside hosts go through the tunnel (OkHttp takes the JVM's proxy setting
     * when a client is built); the others as before.
     */
    private static void sendOutsideHostsThrough(InetSocketAddress tunnel) {
        ProxySelector before = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return OUTSIDE_HOSTS.contains(uri.getHost()) ? List.of(new Proxy(Proxy.Type.HTTP, tunnel)) : before.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                before.connectFailed(uri, address, e);
            }
        });
    }

    @Override
    public void onCreate() {
        freshSettings();
        SharedManager.getInstance().setLocalHost(api().host());
        // the object storage's keys (the stand-in's object store, on the API host)
        RemoteSharedPreference.getInstance().setValue("KEY_STORAGE_ACCESS_KEY_ID", "app-storage");
        RemoteSharedPreference.getInstance().setValue("KEY_STORAGE_SECRET_KEY", "app-storage-secret");
        // the second training service's sign-in: its authorize page and token endpoint
        System.setProperty(TrainingPeaksAuthorizeUI.AUTHORIZE_URL_PROPERTY, "https://" + api().host() + "/oauth/authorize");
        System.setProperty(OAuthModel.TOKEN_URL_PROPERTY, "https://" + api().host() + "/oauth/token");
        registerRouteTables();
        super.onCreate();
    }

    /**
     * Each test's app is a new process: SharedManager and WorkoutOpenHelper (process statics) are
     * built again over this app's settings and files, so no test reads the device guide's flag, the
     * stored page or the rides an earlier test left.
     */
    private static void freshSettings() {
        try {
            for (Class<?> single : List.of(SharedManager.class, Class.forName("com.lorvodex.lib.core.db.WorkoutOpenHelper"))) {
                Field instance = single.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ARouter.init (App.onCreate) looks for its route tables by scanning the app's dex files, which
     * a JVM has none of, and then takes its interceptor service (/arouter/service/interceptor) from
     * them. So the groups named by ARouter's own root table and the app's (AppRouteTables) are
     * added before that with ARouter's call for adding a route group, and their service tables
     * (the app's path replacer) to its service index. ARouter is set up once per
     * process: what an App of an earlier test in this JVM set up (with that App as its context) is
     * let go first, as ARouter allows in debug mode, which App always turns on.
     */
    private static void registerRouteTables() {
        if (ARouter.debuggable()) {
            ARouter.getInstance().destroy();
        }
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$arouterapi().loadInto(groups);
        new ARouter$$Root$$app().loadInto(groups);
        try {
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("route tables", e);
        }
        ProviderTables.register(new ARouter$$Providers$$arouterapi(), new ARouter$$Providers$$app());
    }
}
