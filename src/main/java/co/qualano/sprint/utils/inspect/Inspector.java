/*
 * Builds the startup and business check tasks and hands them to the shared TaskManager queue.
 * inspectRuntime queues a host-selection task and a one-time analytics report, and inspectBusiness
 * queues a request for notifications and advertisements; each then calls runTask, which starts
 * every queued task that has not started yet. Each task's work must end by calling onTaskGoSuccess
 * or onTaskInterrupt on TaskManager, and that call is how the task leaves the queue. A lower
 * priority number puts a task nearer the head. The task ids 1, 2 and 9 matter because queuing a
 * task whose id is already queued interrupts the earlier copy.
 */
package co.qualano.sprint.utils.inspect;

import android.content.Context;
import android.os.Bundle;

import app.net.HostOverrideInterceptor;
import co.qualano.sprint.kernel.advertise.AdvertiseManager;
import co.qualano.sprint.kernel.notification.NotificationManager;
import co.qualano.sprint.net.HostManager;
import co.qualano.sprint.net.model.ServerBean;
import co.qualano.sprint.storage.SharedManager;
import co.qualano.sprint.utils.SystemUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import analytics.AnalyticsEvents;

import logging.Logger;

public class Inspector {

    private static final String TAG = "Inspector";

    /**
     * Holds the latest task built by getTaskDomainCheck and is overwritten on every call.
     */
    static Task taskDomainCheck;
    static Task taskGetMessages;

    //item checking list

    static int priorityDomainCheck = 1;
    /**
     * Together with priorityDomainCheck above, these set queue order: Task.compareTo sorts
     * ascending, so the domain check at 1 is released ahead of the analytics check at 10.
     */
    static int priorityCheckUserPhoneBind = 2;
    static int priorityCheckUserAgreement = 3;
    static int priorityCheckVersionDetailShow = 5;
    static int priorityRequestUserPopWindow = 6;
    static int priorityGetMessages = 7;
    static int priorityCheckUserPopWindowTypeSlope = 8;
    static int priorityCheckUserPopWindowTypeMedal = 9;
    static int priorityFireBaseCheck = 10;

    //instance
    private static Inspector INSTANTS;

    private Inspector() {
    }

    /**
     * Lazily creates the instance with double-checked locking. Every other member is static, so
     * the instance carries no state of its own.
     */
    public static Inspector getInstance() {
        if (INSTANTS == null) {
            synchronized (Inspector.class) {
                if (INSTANTS == null) {
                    INSTANTS = new Inspector();
                }
            }
        }
        return INSTANTS;
    }


    /**
     * Builds task id 1, which fetches the global server list, picks one server and makes its
     * address the host override for later requests.
     */
    public static Task getTaskDomainCheck(Context context) {
        /**
         * 域名轮询检查
         */
        taskDomainCheck = new Task().setTaskId(1).setPriority(priorityDomainCheck).setTaskWork(new Task.TaskWork() {
            @Override
            public void onWorkRun(Task task) {
                HostManager.getInstance().getGlobalServers(new HostManager.OnHostArrivalListener() {
                    @Override
                    public void onError() {
                        // On failure the existing host settings stay unchanged. The task is marked
                        // failed and removed from the queue if it is still there.
                        TaskManager.getInstance().onTaskInterrupt(task);
                    }

                    @Override
                    public void onServers(List<ServerBean> data) {
                        // The chosen server feeds both the in-memory interceptor override and the
                        // host and region stored in SharedManager.
                        ServerBean serverBean = HostManager.getTheFastOne(data);
                        HostOverrideInterceptor.setOverrideHost(serverBean.getAddress());
                        HostOverrideInterceptor.setHostPattern("backend.example");
                        SharedManager.getInstance().setLocalHost(serverBean.getAddress());
                        SharedManager.getInstance().setLocalHostRegion(serverBean.getRegion());
                        Logger.debug(TAG, "fast one " + serverBean + " & ping = " + serverBean.getPing());
                        // Both callbacks end in onTaskInterrupt, which marks the task failed and
                        // drops it from the queue and the success list. By then the earlier
                        // onTaskGoSuccess may already have removed it.
                        TaskManager.getInstance().onTaskInterrupt(task);
                    }
                });
                // Success is reported as soon as getGlobalServers returns, not from its callbacks.
                // The task's turn at the queue head therefore does not wait for the server list.
                TaskManager.getInstance().onTaskGoSuccess(task);
            }
            @Override
            public void onWorkInterrupt(Task task) {
            }
        });
        return taskDomainCheck;
    }

    /**
     * Builds task id 2 at priority 10, the largest number listed, so it sits behind the domain
     * check in the queue.
     */
    public static Task getTaskFireBaseEventCheck(Context context) {
        /**
         * Reports once whether Google Play services are available
         */
        Task taskFireBaseEventCheck = new Task().setTaskId(2).setPriority(priorityFireBaseCheck).setTaskWork(new Task.TaskWork() {
            @Override
            public void onWorkRun(Task task) {
                // Success is reported before any event is logged, so the queue can move on
                // whatever the logging below does.
                TaskManager.getInstance().onTaskGoSuccess(task);
                // Each event is sent at most once per stored flag. The flag reads as true when
                // unset and is written false after logging, so later runs skip the block.
                if (SharedManager.getInstance().getBoolean(AnalyticsEvents.ACTIVITY_RECOGNITION_EVENT, true)) {
                    boolean isExist = false;
                    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                        isExist = true;
                    }
                    Bundle firebaseEvent = new Bundle();
                    firebaseEvent.putBoolean("device_activity_recognition_api_exist", isExist);
                    firebaseEvent.putString("device_type", "Android");
                    // Brand and system version are joined with no separator.
                    firebaseEvent.putString("device_name", SystemUtil.getDeviceBrand() + SystemUtil.getSystemVersion());
                    FirebaseAnalytics.getInstance(context).logEvent(AnalyticsEvents.ACTIVITY_RECOGNITION_EVENT, firebaseEvent);
                    Logger.debug(TAG, AnalyticsEvents.ACTIVITY_RECOGNITION_EVENT + " exist:  " + isExist);

                    //event is called, set flag to false
                    SharedManager.getInstance().setValue(AnalyticsEvents.ACTIVITY_RECOGNITION_EVENT, false);
                }

                // This second event repeats the Play services availability check but is gated by
                // its own flag, independent of the first.
                if (SharedManager.getInstance().getBoolean(AnalyticsEvents.GMS_EVENT, true)) {
                    boolean isExist = false;
                    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                        isExist = true;
                    }
                    Bundle firebaseEvent = new Bundle();
                    firebaseEvent.putBoolean("gms_exist", isExist);
                    firebaseEvent.putString("device_type", "Android");
                    firebaseEvent.putString("device_name", SystemUtil.getDeviceBrand() + SystemUtil.getSystemVersion());
                    FirebaseAnalytics.getInstance(context).logEvent(AnalyticsEvents.GMS_EVENT, firebaseEvent);
                    Logger.debug(TAG, AnalyticsEvents.GMS_EVENT + " exist:  " + isExist);

                    //event is called, set flag to false
                    SharedManager.getInstance().setValue(AnalyticsEvents.GMS_EVENT, false);
                }
            }
            @Override
            public void onWorkInterrupt(Task task) {
            }
        });
        return taskFireBaseEventCheck;
    }

    /**
     * Builds task id 9, which reports success right after both request calls return, without
     * waiting for their results.
     */
    public static Task getTaskGetMessages(Context context) {
        /**
         * 请求新信息  通知  +  活动
         */
        return new Task().setTaskId(9).setPriority(priorityGetMessages).setTaskWork(new Task.TaskWork() {
            @Override
            public void onWorkRun(Task task) {
                NotificationManager.Companion.getInstance().requestNotifications();
                AdvertiseManager.Companion.getInstance().requestAdvertises();
                TaskManager.getInstance().onTaskGoSuccess(task);
            }
            @Override
            public void onWorkInterrupt(Task task) {
            }
        });
    }

    /**
     * Queues only the messages task, but runTask also starts any other queued task that is still
     * un-started.
     */
    public static void inspectBusiness(Context context) {
        TaskManager.getInstance().pushToQueue(getTaskGetMessages(context));
        TaskManager.getInstance().runTask();

    }

    /**
     * Queues the domain check and the analytics task in one chain. Pushing either again while a
     * copy is queued interrupts the older copy first.
     */
    public static void inspectRuntime(Context context) {
        TaskManager.getInstance().pushToQueue(getTaskDomainCheck(context)).pushToQueue(getTaskFireBaseEventCheck(context));
        TaskManager.getInstance().runTask();
    }

    /**
     * Calls every queued task's onWorkInterrupt, then empties the queue. The three task works
     * built here have empty interrupt handlers.
     */
    public static void interruptAllTask() {
        TaskManager.getInstance().interruptAllTasks();
    }


}
