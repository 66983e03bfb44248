/*
 * Holds two public constants, a try count of one and the tag string "Ping".
 */
package co.qualano.sprint.utils.kt;

public final class PingKt {
    public static final int TimesToTry = 1;
    public static final String TAG = "Ping";


}
