package co.qualano.sprint;

import java.io.File;
import java.net.ProxySelector;
import java.nio.file.Files;

import co.qualano.sprint.storage.SharedManager;

import stubs.server.ApiServer;
import stubs.server.HostTunnel;

/**
 * The application every Robolectric test of this module runs: Robolectric takes a class named
 * Test + the manifest's application class in its package in place of it. It is the program's App,
 * with the API host setting the code reads (KEY_LOCAL_HOST, as LoginActivity's server pick stores
 * it) pointed at the local API stand-in before App.onCreate, whose Inspector already asks the
 * server list, so no test calls a host the code names. The hosts the code names for its own
 * servers reach the same stand-in through a tunnel (HostTunnel), whatever host pattern is set.
 */
public class TestApp extends App {

    private static ApiServer api;
    private static HostTunnel tunnel;

    /**
     * The API stand-in of this test JVM, started on first use with its data in a fresh folder.
     */
    public static synchronized ApiServer api() {
        if (api == null) {
            try {
                File data = Files.createTempDirectory("api-stand-in").toFile();
                api = ApiServer.start(data, 0);
                tunnel = HostTunnel.start(api.port());
            } catch (Exception e) {
                throw new IllegalStateException("API stand-in did not start", e);
            }
            for (String[] property : api.trustStoreProperties()) {
                System.setProperty(property[0], property[1]);
            }
        }
        return api;
    }

    @Override
    public void onCreate() {
        SharedManager.getInstance().setLocalHost(api().host());
        ProxySelector.setDefault(tunnel);
        super.onCreate();
    }
}
