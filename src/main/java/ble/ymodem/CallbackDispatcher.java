/*
 * Moves transfer callbacks from whatever thread raises them onto the main thread before any
 * TransferListener sees them. Each on* method packs its arguments into a Message for a Handler
 * bound to the main Looper. handleMessage unpacks the message and calls the matching notify
 * method, which walks a snapshot of the listeners. One queue carries all three kinds of callback,
 * so listeners see them in posting order, and never before the posting call has returned.
 */
package ble.ymodem;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives callbacks on any thread and passes them on to the registered TransferListeners on
 * the main thread, in the order they were received.
 */
public class CallbackDispatcher implements TransferListener {

    private DispatchHandler handler = new DispatchHandler(this);

    /**
     * This stays null until the first addListener call, and the notify methods treat null as
     * having no listeners. Duplicates are kept, so a listener added twice gets every callback
     * twice.
     */
    private CopyOnWriteArrayList listeners;

    private void notifyCmdStatus(CommandFrame commandFrame, int result, byte[] respBytes) {
        Object[] tempListeners = null;
        if (null != listeners) {
            // toArray takes a snapshot, so a callback that adds or removes listeners affects only
            // later deliveries, not this loop.
            tempListeners = listeners.toArray();
        }
        if (null != tempListeners) {
            for (Object listener : tempListeners) {
                // Every element must be a TransferListener, or the cast throws.
                TransferListener transferListener = (TransferListener) listener;
                transferListener.onCmdStatus(commandFrame, result, respBytes);
            }
        }
    }

    private void notifyFileReceived(String filePath) {
        Object[] tempListeners = null;
        if (null != listeners) {
            tempListeners = listeners.toArray();
        }
        if (null != tempListeners) {
            for (Object listener : tempListeners) {
                TransferListener transferListener = (TransferListener) listener;
                transferListener.onFileReceived(filePath);
            }
        }
    }

    private void notifyProgressUpdate(CommandFrame commandFrame, float progress) {
        Object[] tempListeners = null;
        if (null != listeners) {
            tempListeners = listeners.toArray();
        }
        if (tempListeners != null) {
            for (Object listener : tempListeners) {
                TransferListener transferListener = (TransferListener) listener;
                transferListener.onProgressUpdate(commandFrame, progress);
            }
        }
    }

    @Override
    public void onCmdStatus(CommandFrame commandFrame, int result, byte[] respBytes) {
        Object pair = new Pair(commandFrame, respBytes);
        // A Message has only two int slots and one object slot. The frame and the response bytes
        // therefore share a Pair in obj, and result rides in arg2, which handleMessage reads back;
        // arg1 stays 0.
        handler.obtainMessage(MSG_ON_CMD_STATUS, 0, result, pair).sendToTarget();
    }

    @Override
    public void onFileReceived(String filePath) {
        handler.obtainMessage(MSG_ON_FILE_RECEIVED, filePath).sendToTarget();
    }

    @Override
    public void onProgressUpdate(CommandFrame commandFrame, float percent) {
        Message msg = handler.obtainMessage(MSG_ON_PROGRESS_UPDATE, commandFrame);
        Bundle data = new Bundle();
        // A float has no slot of its own in Message, so it travels in the data Bundle under
        // KEY_PROGRESS.
        data.putFloat(KEY_PROGRESS, percent);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    public void addListener(TransferListener transferListener) {
        if (null == listeners) {
            listeners = new CopyOnWriteArrayList();
        }
        listeners.add(transferListener);
    }

    public void removeListener(TransferListener transferListener) {
        if (null != listeners && null != transferListener) {
            // CopyOnWriteArrayList.remove drops only the first equal entry, so a listener added
            // twice needs two calls to remove. Removing null, or a listener that was never added,
            // does nothing.
            listeners.remove(transferListener);
        }
    }

    /**
     * handleMessage switches on these codes, so they must stay distinct; a message with any other
     * what is ignored.
     */
    private static final int MSG_ON_PROGRESS_UPDATE = 0;
    private static final int MSG_ON_FILE_RECEIVED = 1;
    private static final int MSG_ON_CMD_STATUS = 3;


    private static final String KEY_PROGRESS = "progress";


    private static class DispatchHandler extends Handler {
        WeakReference ownerRef;

        public DispatchHandler(CallbackDispatcher dispatcher) {
            super(Looper.getMainLooper());
            // The handler holds its dispatcher only weakly, so messages still waiting in the main
            // queue do not keep the dispatcher from being collected.
            this.ownerRef = new WeakReference(dispatcher);
        }

        @Override
        public void handleMessage(Message msg) {
            CallbackDispatcher dispatcher = (CallbackDispatcher) ownerRef.get();
            // Once the dispatcher has been collected, any message still pending is dropped instead
            // of delivered.
            if (dispatcher == null) {
                return;
            }
            CommandFrame commandFrame;
            String filePath;
            Bundle data = msg.getData();
            switch (msg.what) {
                case MSG_ON_PROGRESS_UPDATE:
                    commandFrame = (CommandFrame) msg.obj;
                    float percent = 0;
                    // msg.getData() returns an empty Bundle when none was set, so a missing key
                    // yields a progress of 0.
                    if (data.containsKey(KEY_PROGRESS)) {
                        percent = data.getFloat(KEY_PROGRESS);
                    }
                    dispatcher.notifyProgressUpdate(commandFrame, percent);
                    break;

                case MSG_ON_FILE_RECEIVED:
                    filePath = (String) msg.obj;
                    dispatcher.notifyFileReceived(filePath);
                    break;
                case MSG_ON_CMD_STATUS:
                    Pair pair = (Pair) msg.obj;
                    dispatcher.notifyCmdStatus((CommandFrame) pair.first, msg.arg2, (byte[]) pair.second);
                    break;
                default:
                    break;
            }
        }

    }
}
