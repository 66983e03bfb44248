/*
 * Holds one unit of startup work: a TaskWork callback, a priority that orders it in TaskManager's
 * queue, an id used to spot duplicates, a status, and PopDialogs to show once it succeeds. run
 * passes the task itself to onWorkRun, and that work must later report back to TaskManager.
 */
package co.qualano.sprint.utils.inspect;

import androidx.annotation.IntDef;

import java.util.ArrayList;
import java.util.List;

public class Task implements Comparable<Task> {

    public final static int STATUS_UN_START = 0;
    public final static int STATUS_RUNNING = 1;
    public final static int STATUS_SUCCESS = 2;
    public final static int STATUS_FAIL = 3;

    private TaskWork taskWork;
    private int maxTimes = 1;
    /**
     * Never null. Dialogs added here are pushed to PopManager once the task has succeeded and
     * reaches the queue head.
     */
    private ArrayList<PopDialog> popDialogs = new ArrayList<>();
    private int priority;
    private int taskId;
    private Object object;
    @TaskStatus
    private int taskStatus = STATUS_UN_START;

    @IntDef({STATUS_UN_START, STATUS_RUNNING, STATUS_SUCCESS, STATUS_FAIL})
    public @interface TaskStatus {
    }

    /**
     * Ascending order makes the smallest number the head of a PriorityBlockingQueue; for example,
     * priority 1 comes out before 10. Task defines no equals, so list and queue removals match by
     * object identity.
     */
    @Override
    public int compareTo(Task o) {
        if (priority > o.getPriority()) {
            return 1;
        } else if (priority < o.getPriority()) {
            return -1;
        }
        return 0;
    }


    public Task addPopDialog(PopDialog w) {
        this.popDialogs.add(w);
        return this;
    }

    public Task addPopDialog(List<PopDialog> w) {
        this.popDialogs.addAll(w);
        return this;
    }

    public int getMaxTimes() {
        return maxTimes;
    }

    public Object getObject() {
        return object;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it alter this task's
     * dialogs.
     */
    public List<PopDialog> getPopdialogs() {
        return popDialogs;
    }

    public int getPriority() {
        return priority;
    }

    public int getTaskId() {
        return taskId;
    }

    @TaskStatus
    public int getTaskStatus() {
        return taskStatus;
    }

    public TaskWork getTaskWork() {
        return taskWork;
    }

    /**
     * Does nothing when no TaskWork is set. Updating the status is left to the caller.
     */
    public void run() {
        if (this.taskWork != null) {
            this.taskWork.onWorkRun(this);
        }
    }

    /**
     * default is 1
     *
     * @param maxTimes
     */
    public void setMaxTimes(int maxTimes) {
        this.maxTimes = maxTimes;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Task setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public Task setTaskId(int taskId) {

        this.taskId = taskId;
        return this;
    }


    public void setTaskStatus(@TaskStatus int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Task setTaskWork(TaskWork taskWork) {
        this.taskWork = taskWork;
        return this;
    }


    public interface TaskWork {
        void onWorkInterrupt(Task task);
        void onWorkRun(Task task);
    }

}
