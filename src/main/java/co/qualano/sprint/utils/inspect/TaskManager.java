/*
 * Keeps a priority queue of tasks and releases their pop-up dialogs in queue order. A task that
 * succeeds is recorded in tasksSuccess. Its dialogs go to PopManager and it leaves the queue only
 * once it is the head, after which checkFirstAndNotify repeats for the new head. onTaskInterrupt
 * drops a task without showing its dialogs and lets the next head proceed. Most changes to the
 * queue and the success list run inside synchronized(this).
 */
package co.qualano.sprint.utils.inspect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

import logging.Logger;

public class TaskManager {


    private static TaskManager INSTANCE;

    /**
     * The head is the task with the smallest priority number, per Task.compareTo.
     */
    private PriorityBlockingQueue<Task> queue = new PriorityBlockingQueue<>();
    /**
     * Holds tasks that have succeeded but still wait for the tasks ahead of them to leave the
     * queue.
     */
    private ArrayList<Task> tasksSuccess = new ArrayList<>();

    public void pushToPopManager(PopDialog pop) {
        PopManager.getInstance().pushToQueue(pop);
    }

    public void pushToPopManager(List<PopDialog> pop) {
        for (PopDialog popDialog : pop) {
            PopManager.getInstance().pushToQueue(popDialog);
        }
    }

    public static TaskManager getInstance() {
        if (INSTANCE == null) {
            synchronized (TaskManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TaskManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Matches by task id rather than identity, so a newly built task with the same id counts as
     * already queued.
     */
    private boolean isAlreadyInQueue(Task t, PriorityBlockingQueue<Task> queue) {
        Iterator<Task> iterator = queue.iterator();
        while (iterator.hasNext()) {
            Task task = iterator.next();
            if (task.getTaskId() == t.getTaskId()) {
                return true;
            }
        }

        return false;
    }

    private boolean isTaskFirstPriority(Task task) {
       synchronized (this){
           // element throws NoSuchElementException on an empty queue, so this needs at least one
           // queued task.
           Task firstTask = queue.element();
           Logger.debug("RM isTaskFirstPriority", "Task " + task.getTaskId() + "   |    firstTask :" + firstTask.getTaskId());
           if (firstTask.getTaskId() == task.getTaskId()) {
               return true;
           }
       }

        return false;
    }

    private void notifyTaskPopDialog(Task task) {
        // Pushes all of the task's dialogs first, then asks PopManager once to show the next one.
        if (task.getPopdialogs() != null && task.getPopdialogs().size() > 0) {
            pushToPopManager(task.getPopdialogs());
            PopManager.getInstance().showNextPopDialog();
        }
    }

    private TaskManager removeFromQueue(Task task) {
       synchronized (this){
           queue.remove(task);
           Logger.debug("RM removeFromQueue", "Task " + task.getTaskId());
       }

        return this;
    }

    public void checkFirstAndNotify() {
        synchronized (this) {
            // An empty queue ends the recursion.
            if (queue.size() == 0) {
                return;
            }
            Task task = queue.element();
            Logger.debug("RM checkFirstAndNotify", "Task " + task.getTaskId() + "  status" + task.getTaskStatus());

            // Example: the queue holds priority 1 then 10, and task 10 has already succeeded. When
            // task 1 succeeds it is handled here and removed. The recursive call then finds task
            // 10 at the head and in tasksSuccess, and releases it as well.
            if (tasksSuccess.contains(task)) {
                notifyTaskPopDialog(task);
                removeFromQueue(task);
                tasksSuccess.remove(task);
                checkFirstAndNotify();
            }
        }
    }

    /**
     * Returns the first queued task with this id, or null when there is none.
     */
    public Task getTaskFromQueue(int taskid) {
        if (queue != null) {
            Iterator<Task> iterator = queue.iterator();
            while (iterator.hasNext()) {
                Task task = iterator.next();
                if (task.getTaskId() == taskid) {
                    return task;
                }
            }
        }
        return null;
    }

    public void interruptAllTasks() {
        if (queue != null) {
            Iterator<Task> iterator = queue.iterator();
            while (iterator.hasNext()) {
                Task task = iterator.next();
                // An exception from one task's interrupt handler is printed and does not stop the
                // remaining tasks from being interrupted.
                try {
                    if (task.getTaskWork() != null) {
                        task.getTaskWork().onWorkInterrupt(task);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The statuses of the cleared tasks are left unchanged.
            tasksSuccess.clear();
            queue.clear();
        }
    }

    public void onTaskGoSuccess(Task t) {
       synchronized (this){
           t.setTaskStatus(Task.STATUS_SUCCESS);
           tasksSuccess.add(t);
           Logger.debug("RM onTaskGoSuccess", " Task " + t.getTaskId() + " status" + t.getTaskStatus());
           // The head shows its dialogs now; a task further back waits in tasksSuccess, and
           // checkFirstAndNotify shows its dialogs once the tasks ahead of it leave the queue.
           if (isTaskFirstPriority(t)) {
               checkFirstAndNotify();
           }
       }

    }

    public void onTaskInterrupt(Task t) {
       synchronized (this){
           t.setTaskStatus(Task.STATUS_FAIL);
           Logger.debug("RM onTaskInterrupt", "Task " + t.getTaskId());
           removeFromQueue(t);    //we should remove task from queue which explain it  execute  or  just abandon
           // Dropping the task from tasksSuccess as well means a failed task's dialogs are never
           // shown.
           tasksSuccess.remove(t);
           // The new head may be a task that already succeeded, so it is checked right away.
           checkFirstAndNotify();
       }
    }

    public TaskManager pushToQueue(Task t) {
        // An existing task with the same id is interrupted and removed before the new one is
        // added, so queuing an id twice replaces the old copy.
        if (isAlreadyInQueue(t, queue)) {
            Task mt = getTaskFromQueue(t.getTaskId());
            if (mt != null) {
                onTaskInterrupt(mt);
            }
        }

        queue.add(t);
        return this;
    }

    /**
     * Starts every queued task that is still un-started. Tasks already running or finished are
     * skipped, so a repeated call does not rerun them. The iterator is weakly consistent, so tasks
     * removed by their own callbacks during the loop do not break it.
     */
    public void runTask() {
        if (queue != null) {
            Iterator<Task> iterator = queue.iterator();
            while (iterator.hasNext()) {
                Task task = iterator.next();
                // An exception from one task's work is printed, and the loop continues with the
                // remaining tasks.
                try {

                    if (task.getTaskStatus() == Task.STATUS_UN_START) {
                        task.run();
                        task.setTaskStatus(Task.STATUS_RUNNING);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


}
