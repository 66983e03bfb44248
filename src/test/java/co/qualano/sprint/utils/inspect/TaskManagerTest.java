/*
 * Drives the TaskManager and PopManager singletons under Robolectric to check how queued tasks and
 * their dialogs interact. Each test builds tasks through a helper that logs their run and
 * interrupt callbacks and can attach a dialog with the task's own uid and priority. The tests push
 * the tasks to the queue, mark them finished out of order with onTaskGoSuccess, then idle the main
 * looper so posted dialog work runs before asserting. Both managers outlive a test, so tearDown
 * empties them every time.
 */
package co.qualano.sprint.utils.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start's inspection tasks (Inspector) run at once, but a task's dialogs are shown only when
 * every task ahead of it in priority has finished.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {

    /**
     * A fresh activity for each test, used as the context of every dialog.
     */
    private Activity activity;
    /**
     * Collects "run N", "interrupt N" and "show N" in call order; JUnit makes a new test instance
     * per method, so it starts empty.
     */
    private final List<String> log = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its dialogs can really
        // show.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The managers are singletons, so without this the queue and the shown dialog would leak
        // into the next test.
        TaskManager.getInstance().interruptAllTasks();
        PopManager.getInstance().clear();
        // Runs whatever the two calls above posted to the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the dialog the task's id as uid and the task's priority; a null dialog leaves the task
     * without one so a test can attach its own.
     */
    private Task task(int id, int priority, AlertDialog dialog) {
        Task task = new Task().setTaskId(id).setPriority(priority).setTaskWork(new Task.TaskWork() {
            @Override
            public void onWorkInterrupt(Task t) {
                log.add("interrupt " + t.getTaskId());
            }

            @Override
            public void onWorkRun(Task t) {
                log.add("run " + t.getTaskId());
            }
        });
        if (dialog != null) {
            task.addPopDialog(new PopDialog.Builder().setUid(id).setPriority(priority)
                    .setContext(activity).setDialog(dialog).build());
        }
        return task;
    }

    @Test
    public void dialogsOfALaterTaskWaitForTheTaskAheadOfIt() {
        AlertDialog first = new AlertDialog.Builder(activity).setMessage("first").create();
        AlertDialog second = new AlertDialog.Builder(activity).setMessage("second").create();
        Task head = task(1, 1, first);
        Task behind = task(2, 2, second);
        TaskManager.getInstance().pushToQueue(head).pushToQueue(behind);

        // runTask starts every queued task at once: both onWorkRun callbacks fire before either
        // task has finished.
        TaskManager.getInstance().runTask();
        assertTrue(log.contains("run 1"));
        assertTrue(log.contains("run 2"));

        // The task behind finishes first, but its dialog stays hidden while the head is
        // unfinished.
        TaskManager.getInstance().onTaskGoSuccess(behind);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());

        TaskManager.getInstance().onTaskGoSuccess(head);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isShowing());
        // The head's dialog is up and the second stays hidden behind it.
        assertFalse(second.isShowing());
    }

    @Test
    public void dialogsOfATaskThatFinishedEarlyAreShownOnceAfterTheTasksAheadOfIt() {
        // Built without dialogs so each one can be attached below with a listener that logs when
        // it shows.
        Task first = task(1, 1, null);
        Task second = task(2, 2, null);
        Task third = task(3, 3, null);
        for (Task t : new Task[]{first, second, third}) {
            AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("task " + t.getTaskId()).create();
            t.addPopDialog(new PopDialog.Builder().setUid(t.getTaskId()).setPriority(t.getPriority())
                    .setContext(activity).setDialog(dialog).setDialogListener(new PopDialog.DialogListener() {
                        @Override
                        public void onDismiss() {
                        }

                        @Override
                        public void onShow() {
                            log.add("show " + t.getTaskId());
                        }
                    }).build());
        }
        TaskManager.getInstance().pushToQueue(first).pushToQueue(second).pushToQueue(third);

        // Third finishes before first; second is still running, so only the first's dialog shows,
        // and dismissing it brings up nothing.
        TaskManager.getInstance().onTaskGoSuccess(third);
        TaskManager.getInstance().onTaskGoSuccess(first);
        shadowOf(Looper.getMainLooper()).idle();
        PopManager.getInstance().dismissCurrent();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("show 1"), log);

        // Finishing second frees both second and the already finished third: each dismissCurrent
        // plus idle lets the next dialog show, and third shows exactly once.
        TaskManager.getInstance().onTaskGoSuccess(second);
        shadowOf(Looper.getMainLooper()).idle();
        PopManager.getInstance().dismissCurrent();
        shadowOf(Looper.getMainLooper()).idle();
        PopManager.getInstance().dismissCurrent();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("show 1", "show 2", "show 3"), log);
    }

    @Test
    public void aTaskThatFinishedBehindTheHeadLeavesTheQueueWhenTheHeadFinishes() {
        Task head = task(1, 1, null);
        Task behind = task(2, 2, null);
        TaskManager.getInstance().pushToQueue(head).pushToQueue(behind);

        // Finishing out of order: task 2 is done before the head, and both have left the queue
        // once the head is done.
        TaskManager.getInstance().onTaskGoSuccess(behind);
        TaskManager.getInstance().onTaskGoSuccess(head);
        assertNull(TaskManager.getInstance().getTaskFromQueue(2));
    }

    @Test
    public void aTaskPushedAgainReplacesTheQueuedOne() {
        // Same id 7 twice: the second push marks the first task STATUS_FAIL and the queue hands
        // back the new one.
        Task queued = task(7, 1, null);
        Task again = task(7, 1, null);
        TaskManager.getInstance().pushToQueue(queued).pushToQueue(again);

        assertEquals(Task.STATUS_FAIL, queued.getTaskStatus());
        assertEquals(again, TaskManager.getInstance().getTaskFromQueue(7));
    }
}
