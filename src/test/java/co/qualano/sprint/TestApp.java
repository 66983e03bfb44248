package co.qualano.sprint;

import java.io.File;
import java.nio.file.Files;

import co.qualano.sprint.storage.SharedManager;

import stubs.server.ApiServer;

/**
 * The application every Robolectric test of this module runs: Robolectric takes a class named
 * Test + the manifest's application class in its package in place of it. It is the program's App,
 * with the API host setting the code reads (KEY_LOCAL_HOST, as LoginActivity's server pick stores
 * it) pointed at the local API stand-in before App.onCreate, whose Inspector already asks the
 * server list, so no test calls a host the code names.
 */
public class TestApp extends App {

    private static ApiServer api;

    /**
     * The API stand-in of this test JVM, started on first use with its data in a fresh folder.
     */
    public static synchronized ApiServer api() {
        if (api == null) {
            try {
                File data = Files.createTempDirectory("api-stand-in").toFile();
                api = ApiServer.start(data, 0);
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
        super.onCreate();
    }
}
