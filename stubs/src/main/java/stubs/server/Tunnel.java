package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the way from the app to the hosts it names whose stand-ins the API stand-in holds
 * (the app's own servers: the server-list, API, stored, staging and debugging hosts; and the place
 * search, {@link Places}): an HTTP proxy on this machine's loopback address that answers each
 * CONNECT with a tunnel to the API stand-in, whatever host it names. A run sends the requests for
 * those hosts here with its proxy setting; the API stand-in's certificate names them.
 */
final class Tunnel {

    private final ServerSocket socket;
    private final int target;
    private final ExecutorService executor;

    private Tunnel(ServerSocket socket, int target, ExecutorService executor) {
        this.socket = socket;
        this.target = target;
        this.executor = executor;
    }

    /**
     * Starts the proxy on a free loopback port; its tunnels end at the loopback port target.
     */
    static Tunnel start(int target, ExecutorService executor) throws IOException {
        Tunnel tunnel = new Tunnel(new ServerSocket(0, 64, InetAddress.getLoopbackAddress()), target, executor);
        executor.execute(tunnel::accept);
        return tunnel;
    }

    InetSocketAddress address() {
        return new InetSocketAddress(socket.getInetAddress(), socket.getLocalPort());
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                executor.execute(() -> serve(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * Reads the request line and headers; a CONNECT gets "200" and then the bytes both ways until
     * either side closes, anything else a 405.
     */
    private void serve(Socket client) {
        try (Socket from = client) {
            InputStream in = from.getInputStream();
            OutputStream out = from.getOutputStream();
            String request = line(in);
            while (!line(in).isEmpty()) {
                // the request's headers say nothing the tunnel needs
            }
            if (!request.startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            try (Socket to = new Socket(InetAddress.getLoopbackAddress(), target)) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                executor.execute(() -> copy(in, to));
                copy(to.getInputStream(), from);
            }
        } catch (IOException e) {
            // the app or the server closed the tunnel
        }
    }

    /**
     * Copies until the end of in, then ends the output of to.
     */
    private static void copy(InputStream in, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) >= 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // the other side is gone
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) {
                throw new IOException("request ended");
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.US_ASCII);
    }
}
