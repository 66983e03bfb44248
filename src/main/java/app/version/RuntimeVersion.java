/*
 * Gives RuntimeVersionInfo.CURRENT as text, or null when that class cannot be loaded.
 */
package app.version;

import runtime.RuntimeVersionInfo;

public abstract class RuntimeVersion {
    public static String getRuntimeVersion() {
        try {
            return RuntimeVersionInfo.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            // Version class not available at runtime
            return null;
        }
    }
}
