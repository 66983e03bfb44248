package co.qualano.sprint.utils.inspect;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Shows at most one queued dialog at a time, taking the lowest priority value first and skipping
 * expired entries.
 */
public class PopManager {

    private static PopManager INSTANCE;
    private static int MSG_SHOW = 1;
    private static int MSG_DISMISS = 2;

    /**
     * Static while the queue is per instance; shared only because the manager is a singleton.
     */
    private static PopDialog popDialogCurrent;
    private PriorityBlockingQueue<PopDialog> queue = new PriorityBlockingQueue<>();
    /**
     * The handler is bound to the looper of the thread that creates the manager, so the first
     * getInstance call should happen on the main thread.
     */
    private IncomingHandler handler = new IncomingHandler(this);


    static class IncomingHandler extends Handler {

        /**
         * Weak so a pending message does not keep the manager alive.
         */
        private final WeakReference<PopManager> popManger;

        IncomingHandler(PopManager popManger) {
            this.popManger = new WeakReference<>(popManger);
        }

        @Override
        public void handleMessage(Message msg) {
            // Exceptions from show or dismiss, for example on a finished activity, are printed and
            // dropped so the handler keeps running.
            try {
                PopManager popManager = popManger.get();
                PopDialog popDialog = (PopDialog) msg.obj;
                if (popManager == null || popDialog == null) {
                    return;
                }
                if (msg.what == MSG_SHOW && popDialog.getDialog() != null) {
                    if (!popDialog.getDialog().isShowing()) {
                        popDialog.getDialog().show();
                        if (popDialog.getDialogListener() != null)
                            popDialog.getDialogListener().onShow();
                    }

                } else if (msg.what == MSG_DISMISS && popDialog.getDialog() != null && popDialog.getDialog().isShowing()) {
                    popDialog.getDialog().dismiss();
                    if (popDialog.getDialogListener() != null)
                        popDialog.getDialogListener().onDismiss();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void dismissDialog(PopDialog popDialog) {
        // Cleared before the message is sent, so showNextPopDialog can move on while the dismiss
        // is still pending.
        popDialogCurrent = null;

        Message m = new Message();
        m.obj = popDialog;
        m.what = MSG_DISMISS;
        handler.sendMessage(m);
    }

    public static PopManager getInstance() {
        if (INSTANCE == null) {
            synchronized (PopManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PopManager();
                }
            }
        }

        return INSTANCE;
    }

    private void showDialog(PopDialog popDialog) {
        PopManager.popDialogCurrent = popDialog;
        Message m = new Message();
        m.obj = popDialog;
        m.what = MSG_SHOW;
        handler.sendMessage(m);
    }

    /**
     * clear the queue and dismiss the current dialog
     */
    public void clear() {
        if (queue != null && queue.size() > 0)
            queue.clear();
        dismissCurrent();
    }

    /**
     * Dismisses the shown dialog, then drops the queue head, assumed to be that same dialog, and
     * shows the next one.
     */
    public void dismissCurrent() {
        if (popDialogCurrent != null) {
            dismissDialog(popDialogCurrent);
        }
        removeTop();
        showNextPopDialog();
    }

    public boolean isAlreadyInQueue(PopDialog dialog) {
        Iterator<PopDialog> iterator = queue.iterator();
        while (iterator.hasNext()) {
            PopDialog queuedDialog = iterator.next();
            if (queuedDialog.getUid() == dialog.getUid()) {
                return true;
            }
        }
        return false;
    }

    public boolean isOutOfDialogDate(PopDialog popDialog) {
        long currentTime = System.currentTimeMillis();
        // The window applies only when both dates are positive; e.g. start 1000 and end 2000 hides
        // the dialog at time 2500.
        return popDialog.getStartDate() > 0 && popDialog.getEndDate() > 0 && (currentTime < popDialog.getStartDate() || currentTime > popDialog.getEndDate());
    }

    public void pushToQueue(PopDialog dialog) {
        // Duplicate uids are ignored, so the first dialog queued under a uid wins.
        if (!isAlreadyInQueue(dialog)) {
            this.queue.add(dialog);
        }
    }

    public void removeTop() {
        queue.poll();  //poll  去除并返回  , peek 仅返回
    }

    public void showNextPopDialog() {
        if (queue == null || queue.size() == 0) return;
        // Returns while a dialog is showing; the head is then shown later by dismissCurrent.
        if (popDialogCurrent != null && popDialogCurrent.getDialog().isShowing())
            return;

        // element throws on an empty queue rather than returning null; the size check above guards
        // it.
        PopDialog popDialog = queue.element();  //element 仅返回    ,  poll 去除并返回           null 为空  ,不报错

        if (popDialog == null) {
            return;
        }

        // Expired entries are removed one at a time, recursing until one is in date or the queue
        // is empty.
        if (isOutOfDialogDate(popDialog)) {
            this.removeTop();
            showNextPopDialog();
            return;
        }
        showDialog(popDialog);

    }

}
