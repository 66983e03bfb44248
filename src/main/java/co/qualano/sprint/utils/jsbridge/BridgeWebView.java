/*
 * Keeps the bridge state in the handler map, the map of callbacks waiting for the page's answers,
 * the queue of calls made before the bridge exists, and the jsLoaded flag, none of them
 * synchronized, so they are meant to be used from the main thread only. Messages from the page
 * arrive through NativeInterface and are posted to the main thread before any state is read. The
 * web client must call onPageStarted and then onPageFinished for each page, since only
 * onPageFinished injects the script and releases the queue.
 */
package co.qualano.sprint.utils.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView with a two-way message bridge between the app and the page. Once a page has loaded
 * ({@link #onPageFinished}), the page has {@code window.WebViewJavascriptBridge} with
 * {@code callHandler(name, data, callback)} to call the handlers the app registered, and
 * {@code registerHandler(name, function(data, reply))} for the handlers the app calls with
 * {@link #callHandler}; a {@code WebViewJavascriptBridgeReady} event tells the page it is there.
 * Messages are JSON objects {handlerName, data, callbackId} and answers {responseId, responseData},
 * sent to the app through a JavaScript interface and to the page through evaluateJavascript.
 */
public class BridgeWebView extends WebView {

    static final String NATIVE_INTERFACE = "SprintBridgeNative";

    /**
     * Returns at once if the page already has the bridge, so running it twice keeps the page's
     * registered handlers. The page's callback ids start with js_ and the app's with java_, so the
     * two sides' ids never collide. A message with responseId settles and forgets a waiting
     * callback; any other runs the named handler with a reply that does nothing when the app sent
     * no callbackId.
     */
    static final String BRIDGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=1;"
            + "function send(m){window." + NATIVE_INTERFACE + ".send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){var m={handlerName:name,data:data};"
            + "if(cb){var id='js_'+(uid++)+'_'+Date.now();callbacks[id]=cb;m.callbackId=id;}send(m);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb){cb(m.responseData);}return;}"
            + "var reply=m.callbackId?function(d){send({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var h=handlers[m.handlerName];if(h){h(m.data,reply);}}"
            + "};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    /**
     * Keyed by the java_ ids made in callHandler; an entry leaves only when its answer arrives.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final List<String> pendingMessages = new ArrayList<>();
    private boolean jsLoaded;
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeInterface(), NATIVE_INTERFACE);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        handlers.remove(handlerName);
    }

    /**
     * Calls the page's handler; calls made before the page has the bridge wait for it.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            // org.json drops a key put with a null value, so null data reaches the page's handler
            // as undefined.
            message.put("data", data);
            if (callBack != null) {
                // A counter plus the clock keeps ids distinct: the third call gets java_3_
                // followed by the current milliseconds.
                String callbackId = "java_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        // Before onPageFinished of the current page the script may not exist, so the message is
        // queued rather than lost.
        if (jsLoaded) {
            dispatchToPage(message.toString());
        } else {
            pendingMessages.add(message.toString());
        }
    }

    /**
     * Whether the loaded page has the bridge.
     */
    public boolean isJSLoaded() {
        return jsLoaded;
    }

    /**
     * Puts the bridge into the page that has just loaded and sends the calls that waited for it;
     * the web client calls it when a page finishes.
     */
    public void onPageFinished() {
        // The script is evaluated before the waiting messages, which call into the object it
        // creates.
        evaluateJavascript(BRIDGE_SCRIPT, null);
        jsLoaded = true;
        // The queue is copied and emptied first, so each waiting call is sent once even if
        // onPageFinished runs again.
        List<String> messages = new ArrayList<>(pendingMessages);
        pendingMessages.clear();
        for (String message : messages) {
            dispatchToPage(message);
        }
    }

    /**
     * A new page starts: it has no bridge until it finishes.
     */
    public void onPageStarted() {
        // Calls made from now until onPageFinished are queued, since the new page has lost the old
        // page's bridge and handlers.
        jsLoaded = false;
    }

    private void dispatchToPage(String messageJson) {
        // JSONObject.quote turns the message text into an escaped JavaScript string literal, which
        // _handleMessageFromNative parses with JSON.parse.
        evaluateJavascript("window.WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(messageJson) + ");", null);
    }

    /**
     * A message of the page: the answer to one of the app's calls, or a call of a handler.
     */
    void handleMessageFromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        // optString with a null fallback gives null when the key is absent, which tells a call
        // from an answer.
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callBack = responseCallbacks.remove(responseId);
            if (callBack != null) {
                // isNull covers both an absent key and JSON null; any other value arrives as text,
                // so a number 5 comes as "5" and an object as its JSON.
                callBack.onCallBack(message.isNull("responseData") ? null : message.optString("responseData"));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        BridgeHandler handler = handlers.get(message.optString("handlerName"));
        // A call for an unregistered name is dropped, and its page callback is never answered.
        if (handler == null) {
            return;
        }
        handler.handler(message.isNull("data") ? null : message.optString("data"), data -> {
            if (callbackId == null) {
                return;
            }
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.put("responseData", data);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            // The handler may answer from any thread, while WebView calls belong on the main
            // thread, hence the post.
            mainHandler.post(() -> dispatchToPage(response.toString()));
        });
    }

    private class NativeInterface {
        @JavascriptInterface
        public void send(final String json) {
            // JavaScript-interface methods run on a WebView background thread, so the message is
            // moved to the main thread where the maps are used.
            mainHandler.post(() -> handleMessageFromPage(json));
        }
    }
}
