/*
 * Abstract base for BbcpProtocol implementations that reports support as false and keeps a fixed
 * service UUID and an enabled flag.
 */
package bbcp;

import java.util.UUID;

public abstract class ProtocolDefaults implements BbcpProtocol {
    private static final UUID SERVICE_UUID = new UUID(45088566677504L, -9223371485494954757L);
    private static boolean enabled = true;

    public static boolean isSupported() {
        return false;
    }
}
