/*
 * Holds one server entry with address, port, protocol, region and ping; only ping has a setter, so
 * it alone can change after the bean is filled.
 */
package co.qualano.sprint.net.model;

import androidx.annotation.NonNull;

public class ServerBean {

    private String address;
    private double ping;
    private int port;
    private String protocol;
    private String region;

    public String getAddress() {
        return address;
    }

    public double getPing() {
        return ping;
    }

    public int getPort() {
        return port;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getRegion() {
        return region;
    }

    public void setPing(double ping) {
        this.ping = ping;
    }

    @NonNull
    @Override
    public String toString() {
        // Printing the bean shows only its region.
        return getRegion();
    }
}
