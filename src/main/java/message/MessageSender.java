/*
 * sendMessage puts a message, optionally delayed, on a main-looper Handler. When the message comes
 * due, handleMessage unpacks it and dispatch offers it to the hosts. Messages still pending can be
 * cancelled by what alone, or by what and object together.
 */
package message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import messaging.ActivityUiHost;

/**
 * App-wide message bus of the screens: messages are posted on the main looper and handed to the
 * registered hosts, the last registered first, until one of them consumes it.
 */
public class MessageSender {

    private final List<ActivityUiHost> hosts = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // peekData returns the bundle without creating one, so hosts get null when none was
            // set.
            dispatch(msg.what, msg.arg1, msg.arg2, msg.obj, msg.peekData());
        }
    };

    public void register(ActivityUiHost host) {
        // A host is registered at most once.
        if (!hosts.contains(host)) {
            hosts.add(host);
        }
    }

    public void unregister(ActivityUiHost host) {
        hosts.remove(host);
    }

    public void sendMessage(int what, int arg1, int arg2, Object obj, Bundle data, long delay) {
        Message message = handler.obtainMessage(what, arg1, arg2, obj);
        if (data != null) {
            message.setData(data);
        }
        // A negative delay is treated as 0.
        handler.sendMessageDelayed(message, Math.max(0, delay));
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public void removeMessagesWithObject(int what, Object obj) {
        // Removes only pending messages with this what whose obj is the given object.
        handler.removeMessages(what, obj);
    }

    private void dispatch(int what, int arg1, int arg2, Object obj, Bundle data) {
        // A copy, so a host may unregister (finish) while it handles the message.
        List<ActivityUiHost> receivers = new ArrayList<>(hosts);
        // The walk runs from the end of the list, so the host registered last answers first; a
        // host returning true stops the walk.
        for (int i = receivers.size() - 1; i >= 0; i--) {
            if (receivers.get(i).onMessage(what, arg1, arg2, obj, data)) {
                return;
            }
        }
    }
}
