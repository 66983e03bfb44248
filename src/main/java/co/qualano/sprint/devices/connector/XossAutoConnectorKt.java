/*
 * Holds a single public log tag constant, "AutoConnector".
 */
package co.qualano.sprint.devices.connector;

public final class XossAutoConnectorKt {

    public static final String TAG = "AutoConnector";

}
