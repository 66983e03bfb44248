/*
 * Wraps an Android Dialog together with a priority, an id, a start and end time, a dismiss delay
 * and a listener, all assembled through the nested Builder. Instances are Comparable by priority,
 * so an ordered queue can hold them. pushToQueue hands the object to the shared PopManager, and
 * show displays the dialog only when one is set and not already visible.
 */
package co.qualano.sprint.utils.inspect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class PopDialog implements Comparable<PopDialog> {
    private int uid = 0;
    private int priority;
    private Activity mContext;
    private long startDate;
    private long endDate;
    private Dialog dialog;
    private DialogListener dialogListener;
    private long dismissDelay;

    /**
     * Sorts ascending by priority. Equal priorities compare as 0, so the order between them is
     * left to the collection that holds them.
     */
    @Override
    public int compareTo(@NonNull PopDialog o) {
        if (priority > o.getPriority()) {
            return 1;
        } else if (priority < o.getPriority()) {
            return -1;
        }
        return 0;
    }

    /**
     * Every builder field is copied here, so changing the builder afterwards does not alter an
     * already built PopDialog.
     */
    public PopDialog(Builder builder) {
        this.uid = builder.uid;
        this.priority = builder.priority;
        this.mContext = builder.context;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.dialog = builder.dialog;
        this.dismissDelay = builder.dismissDelay;
        this.dialogListener = builder.dialogListener;
    }

    /**
     * getter  function START
     */
    public Dialog getDialog() {
        return dialog;
    }

    public DialogListener getDialogListener() {
        return dialogListener;
    }

    public long getDismissDelay() {
        return dismissDelay;
    }


    public long getEndDate() {
        return endDate;
    }

    public int getPriority() {
        return priority;
    }


    public long getStartDate() {
        return startDate;
    }

    public int getUid() {
        return uid;
    }

    /**
     * Returns the Activity given to the builder, typed as a plain Context; it is null if none was
     * set.
     */
    public Context getmContext() {
        return mContext;
    }

    /**
     * getter  function END
     */

    public PopDialog pushToQueue() {
        // Returns this so the call can be chained right after build().
        PopManager.getInstance().pushToQueue(this);
        return this;
    }

    public void show() {
        // With no dialog this does nothing, and the isShowing check keeps a repeated call from
        // showing the same dialog twice.
        if (getDialog() != null && !getDialog().isShowing()) {
            getDialog().show();
        }
    }

    /**
     * Fields left unset keep their defaults: 0 for uid, priority, both dates and the delay, and
     * null for context, dialog and listener.
     */
    public static class Builder {

        private int uid = 0;
        private int priority;
        private Activity context;
        private long startDate;
        private long endDate;
        private Dialog dialog;
        private long dismissDelay;
        private DialogListener dialogListener;

        public PopDialog build() {
            return new PopDialog(this);
        }

        public Builder setContext(Activity c) {
            this.context = c;
            return this;
        }

        public Builder setDialog(Dialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public Builder setDialogListener(DialogListener d) {
            this.dialogListener = d;
            return this;
        }

        public Builder setDismissDelay(long dismissDelay) {
            this.dismissDelay = dismissDelay;
            return this;
        }

        public Builder setEndDate(long endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setStartDate(long startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder setUid(int uid) {
            this.uid = uid;
            return this;
        }
    }


    public interface DialogListener {
        void onDismiss();
        void onShow();
    }
}
