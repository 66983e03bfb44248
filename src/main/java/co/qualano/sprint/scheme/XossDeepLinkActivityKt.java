/*
 * Holds a single log tag constant for the deep link activity.
 */
package co.qualano.sprint.scheme;

public final class XossDeepLinkActivityKt {

    public static final String TAG = "XossDeepLinkActivity";

}
