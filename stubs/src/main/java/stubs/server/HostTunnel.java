package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the name service and routes that would take the app to the hosts it names for its
 * own servers (which are not here): a ProxySelector that sends every connection to one of
 * {@link #HOSTS} through an HTTP CONNECT tunnel on this machine's loopback, which joins it to the
 * API stand-in's port. The stand-in's certificate names the same hosts ({@link #subjectAltNames()}),
 * so a request to any of them reaches the stand-in whatever host pattern the app's
 * HostOverrideInterceptor holds. Other hosts get no proxy.
 */
public final class HostTunnel extends ProxySelector {

    /**
     * The hosts the app names for its own servers: the server list and API host (HostManager,
     * ApiClientConfigs.DEFAULT_HOST), the default stored host and host pattern (SharedManager,
     * Inspector, LoginActivity), the staging host and the debugging address (ApiClientConfigs).
     */
    public static final List<String> HOSTS = Arrays.asList("api.example", "backend.example", "staging.example", "203.0.113.10");

    private final ServerSocket socket;
    private final int target;

    private HostTunnel(ServerSocket socket, int target) {
        this.socket = socket;
        this.target = target;
    }

    /**
     * Starts the tunnel on a free loopback port; it joins the hosts to 127.0.0.1:targetPort.
     */
    public static HostTunnel start(int targetPort) throws IOException {
        HostTunnel tunnel = new HostTunnel(new ServerSocket(0, 50, InetAddress.getLoopbackAddress()), targetPort);
        daemon(() -> {
            while (!tunnel.socket.isClosed()) {
                try {
                    Socket client = tunnel.socket.accept();
                    daemon(() -> tunnel.serve(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return tunnel;
    }

    /**
     * The keytool SAN entries for {@link #HOSTS}, e.g. "DNS:api.example,...,IP:203.0.113.10".
     */
    static String subjectAltNames() {
        StringBuilder names = new StringBuilder();
        for (String host : HOSTS) {
            names.append(names.length() > 0 ? "," : "").append(Character.isDigit(host.charAt(0)) ? "IP:" : "DNS:").append(host);
        }
        return names.toString();
    }

    @Override
    public List<Proxy> select(URI uri) {
        if (uri.getHost() != null && HOSTS.contains(uri.getHost())) {
            return Collections.singletonList(new Proxy(Proxy.Type.HTTP, socket.getLocalSocketAddress()));
        }
        return Collections.singletonList(Proxy.NO_PROXY);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress address, IOException e) {
    }

    /**
     * Reads "CONNECT host:port HTTP/1.1" and its headers, then pipes the connection both ways to
     * the stand-in when the host is one of HOSTS.
     */
    private void serve(Socket client) {
        try (Socket in = client) {
            String request = head(in.getInputStream());
            String[] words = request.split(" ");
            String host = words.length > 1 ? words[1].substring(0, Math.max(0, words[1].lastIndexOf(':'))) : "";
            OutputStream reply = in.getOutputStream();
            if (!"CONNECT".equals(words[0]) || !HOSTS.contains(host)) {
                reply.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            try (Socket out = new Socket()) {
                out.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), target));
                reply.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                reply.flush();
                Thread back = daemon(() -> pipe(out, in));
                pipe(in, out);
                back.join();
            }
        } catch (IOException | InterruptedException e) {
            // the app closed the connection
        }
    }

    /**
     * The request head up to the blank line, read a byte at a time so nothing after it is taken.
     */
    private static String head(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            if (head.toString(StandardCharsets.US_ASCII).endsWith("\r\n\r\n")) {
                break;
            }
        }
        return head.toString(StandardCharsets.US_ASCII);
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // either side closed
        }
    }

    private static Thread daemon(Runnable work) {
        Thread thread = new Thread(work, "host-tunnel");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
