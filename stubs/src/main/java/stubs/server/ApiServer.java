package stubs.server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's HTTP API server (which is not here): a plain JDK HTTPS server on this
 * machine's loopback address that serves the endpoints the app's clients call, with the JSON
 * envelope they parse, and keeps what it is sent in JSON files under the data folder it is given.
 * The app reaches it through its own host setting (KEY_LOCAL_HOST = "127.0.0.1:&lt;port&gt;").
 *
 * <p>At start it makes a self-signed certificate for 127.0.0.1 and the outside hosts it is given
 * ({@link #start(File, int, String...)}) with the JDK's keytool (once per data folder) and writes
 * tls/server.p12, tls/server.crt and tls/truststore.p12 (password {@link #TLS_PASSWORD}) there,
 * so the run that starts it can trust it through the javax.net.ssl.trustStore system properties
 * ({@link #trustStoreProperties()}).
 *
 * <p>Start: {@code java -cp stubs/target/classes:<gson.jar> stubs.server.ApiServer <dataDir> <port>},
 * or in-process {@code ApiServer.start(dataDir, port)} (port 0 picks a free one).
 */
public final class ApiServer {

    public static final String TLS_PASSWORD = "stand-in";

    interface Handler {
        void handle(Exchange exchange, Matcher path) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String regex, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final File dataDir;
    private final Store store;
    private final ObjectStore objects;
    private HttpsServer server;
    private ExecutorService executor;
    private Tunnel tunnel;

    private ApiServer(File dataDir) {
        this.dataDir = dataDir;
        this.store = new Store(dataDir);
        this.objects = new ObjectStore(new File(dataDir, "s3"));
        new Accounts(store).register(this);
        new Activities(store).register(this);
        new RouteBooks(store).register(this);
        new Directions(store).register(this);
        new Notices(store).register(this);
        new Devices(store).register(this);
        new Places(store).register(this);
        new TrainingPlatform(store).register(this);
    }

    /**
     * Adds a route; the regex is matched against the whole path with no leading or trailing
     * slash and no repeated slashes, e.g. "api/v2/notify/(\d+)/read".
     */
    void on(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, handler));
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: ApiServer <dataDir> <port>");
            System.exit(2);
        }
        ApiServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("API stand-in at https://" + server.host() + "/ (data " + server.dataDir.getAbsolutePath()
                + ", trust store " + server.trustStore().getAbsolutePath() + ")");
    }

    /**
     * Starts the server on 127.0.0.1:port (0 = any free port) with its data in dataDir. It also
     * answers for the outside hosts given (whose stand-ins it holds, such as the place search):
     * its certificate names them, and {@link #proxy()} tunnels their requests to it.
     */
    public static ApiServer start(File dataDir, int port, String... outsideHosts) throws Exception {
        if (!dataDir.isDirectory() && !dataDir.mkdirs()) {
            throw new IOException("cannot create " + dataDir);
        }
        ApiServer api = new ApiServer(dataDir);
        SSLContext ssl = api.makeTls(outsideHosts);
        api.server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        api.server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        api.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        api.server.setExecutor(api.executor);
        api.server.createContext("/", http -> new Exchange(http).run(api::dispatch));
        api.server.start();
        if (outsideHosts.length > 0) {
            api.tunnel = Tunnel.start(api.port(), api.executor);
        }
        api.store.writeServerListIfMissing(api.host());
        return api;
    }

    public void stop() {
        if (tunnel != null) {
            tunnel.stop();
        }
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The value the app's KEY_LOCAL_HOST preference takes to reach this server.
     */
    public String host() {
        return "127.0.0.1:" + port();
    }

    /**
     * The HTTP proxy that tunnels requests for the outside hosts given at start to this server
     * (null when none were given).
     */
    public InetSocketAddress proxy() {
        return tunnel == null ? null : tunnel.address();
    }

    public File dataDir() {
        return dataDir;
    }

    public File trustStore() {
        return new File(dataDir, "tls/truststore.p12");
    }

    /**
     * The javax.net.ssl system properties that make a JVM trust this server's certificate.
     */
    public String[][] trustStoreProperties() {
        return new String[][]{
                {"javax.net.ssl.trustStore", trustStore().getAbsolutePath()},
                {"javax.net.ssl.trustStorePassword", TLS_PASSWORD},
                {"javax.net.ssl.trustStoreType", "PKCS12"}};
    }

    private void dispatch(Exchange exchange) throws Exception {
        String path = exchange.path();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (matcher.matches()) {
                pathKnown = true;
                if (route.method.equals(exchange.method())) {
                    exchange.body();
                    // One request at a time changes the data folder.
                    synchronized (store) {
                        route.handler.handle(exchange, matcher);
                    }
                    return;
                }
            }
        }
        if (pathKnown) {
            throw new ApiError(405, "Method \"" + exchange.method() + "\" not allowed.");
        }
        if (path.startsWith("media/")) {
            exchange.sendFile(store.file(path.substring("media/".length())));
            return;
        }
        if (!path.startsWith("api/") && path.indexOf('/') > 0) {
            // Anything else of the form <bucket>/<key> is the object storage the AWS client is
            // pointed at (path-style addressing, which the client uses for an IP endpoint).
            objects.handle(exchange);
            return;
        }
        throw new ApiError(404, "Not found.");
    }

    private SSLContext makeTls(String[] outsideHosts) throws Exception {
        File tls = new File(dataDir, "tls");
        File keyStoreFile = new File(tls, "server.p12");
        File certFile = new File(tls, "server.crt");
        File trustFile = new File(tls, "truststore.p12");
        if (!keyStoreFile.isFile() || !trustFile.isFile()) {
            if (!tls.isDirectory() && !tls.mkdirs()) {
                throw new IOException("cannot create " + tls);
            }
            keyStoreFile.delete();
            certFile.delete();
            trustFile.delete();
            StringBuilder names = new StringBuilder("SAN=IP:127.0.0.1,DNS:localhost");
            for (String host : outsideHosts) {
                names.append(Character.isDigit(host.charAt(0)) ? ",IP:" : ",DNS:").append(host);
            }
            keytool("-genkeypair", "-alias", "api", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", names.toString(),
                    "-keystore", keyStoreFile.getPath(), "-storetype", "PKCS12",
                    "-storepass", TLS_PASSWORD, "-keypass", TLS_PASSWORD);
            keytool("-exportcert", "-rfc", "-alias", "api", "-keystore", keyStoreFile.getPath(),
                    "-storetype", "PKCS12", "-storepass", TLS_PASSWORD, "-file", certFile.getPath());
            keytool("-importcert", "-noprompt", "-alias", "api", "-file", certFile.getPath(),
                    "-keystore", trustFile.getPath(), "-storetype", "PKCS12", "-storepass", TLS_PASSWORD);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, TLS_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, TLS_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        for (String arg : args) {
            command.add(arg);
        }
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }
}
