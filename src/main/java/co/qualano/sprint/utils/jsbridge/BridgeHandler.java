/*
 * Called on the main thread; data is null when the page sent none, and answering through the
 * function is optional.
 */
package co.qualano.sprint.utils.jsbridge;

/**
 * A handler the page can call by name through {@code WebViewJavascriptBridge.callHandler}
 * (registered with {@link BridgeWebView#registerHandler}); it answers through the function.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
