/*
 * Answers from the page arrive on the main thread, with null data when none was sent.
 */
package co.qualano.sprint.utils.jsbridge;

/**
 * The answer to a bridge call: the page's answer to {@link BridgeWebView#callHandler}, or the
 * app's answer to a call of the page that a {@link BridgeHandler} took.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
