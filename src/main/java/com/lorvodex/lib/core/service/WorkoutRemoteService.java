/*
 * Runs the workout recording service: a Binder stub answers display and control calls from other
 * processes, while onStartCommand decides whether a session begins. startSport opens GPS when the
 * sport needs it, then sets sporting, takes a partial wake lock, goes foreground, listens to call
 * state, builds the track processor, activates the source, starts a one-second display timer and
 * schedules a periodic daemon job. stopSport undoes those steps and clears sporting last. The
 * flags, the processors and displayPoint are read and written by binder calls, the timer thread
 * and lifecycle callbacks.
 */
package com.lorvodex.lib.core.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;

import com.lorvodex.lib.common.BaseApplication;
import com.lorvodex.lib.common.daemon.DaemonService;
import com.lorvodex.lib.common.storage.OnSPChangedListener;
import com.lorvodex.lib.core.BaseWorkoutApplication;
import com.lorvodex.lib.core.calc.data.DisplayPoint;
import com.lorvodex.lib.core.entity.Workout;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.workout.db.WorkoutDao;
import app.workout.processor.ProcessorFactory;
import logging.Logger;
import app.workout.RemoteSharedPreference;
import core.WorkoutProcessor;
import record.RecordHelper;
import source.SourceManager;
import app.track.TrackRecord;
import util.SourceFlags;

public class WorkoutRemoteService extends Service {

    private static final String TAG = "WorkoutRemoteService";
    private static final String ACTION_AUTO_START = "im.evrolio.WorkoutService_AutoStart";

    /**
     * Holds the value returned by JobScheduler.schedule; while it is not positive, cancelDaemonJob
     * scans all pending jobs instead.
     */
    private int jobId = 0;
    /**
     * Lets the timer run the screen and call check at most once per minute; startTrackTimer resets
     * it to the current time.
     */
    private long lastCheckTime = 0;

    private PowerManager.WakeLock wakeLock;
    /**
     * Updated only while the phone listener is registered, which is from startSport to stopSport.
     */
    private boolean inCall = false;
    private boolean ready = false;
    /**
     * True from just after the GPS check in startSport until the end of stopSport. It makes
     * onStartCommand ignore new start intents and makes stopSport return early when no session
     * runs.
     */
    private boolean sporting = false;
    /**
     * Lets pauseSport and resumeSport each reach SourceManager only on a real change of state.
     */
    private boolean paused = false;

    /**
     * Written by the timer, by getDisplayPoint when idle and by getAltDisplayPoint, so it holds
     * whichever result was computed last.
     */
    private DisplayPoint displayPoint;
    /**
     * Exists only during a session: built in startSport and released in stopSport.
     */
    private WorkoutProcessor trackProcessor;
    private Timer timer;
    private WorkoutProcessor altProcessor;
    /**
     * sportProcessor and altProcessor are created on first use and kept until releaseAll in
     * onDestroy.
     */
    private WorkoutProcessor sportProcessor;

    private IWorkoutRemoteService.Stub binder = new IWorkoutRemoteService.Stub() {

        @Override
        public DisplayPoint getDisplayPoint() {
            Logger.info(TAG, "IWorkoutRemoteService.Stub, getDisplayPoint, isSporting = " + sporting);

            // When idle, each call processes the current source point on demand; during a session
            // it returns whatever the last write to displayPoint stored.
            if (!sporting) {
                if (sportProcessor == null) {
                    sportProcessor = ProcessorFactory.create(1);
                    sportProcessor.init(null);
                }
                TrackRecord point = SourceManager.getInstance().getCurrentPoint();
                displayPoint = sportProcessor.process(point);
            }

            return displayPoint;
        }

        @Override
        public void setTime(long time) {
        }

        @Override
        public boolean isSporting() {
            return sporting;
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public DisplayPoint getAltDisplayPoint() {
            if (altProcessor == null) {
                // Unlike getDisplayPoint, this always recomputes, whether or not a session is
                // running.
                altProcessor = ProcessorFactory.create(11);
                altProcessor.init(null);
            }

            TrackRecord point = SourceManager.getInstance().getAltPoint();
            displayPoint = altProcessor.process(point);
            return displayPoint;
        }

        @Override
        public void flushPoints() {
            // Does nothing outside a session, because trackProcessor is null then.
            if (trackProcessor != null) {
                trackProcessor.flushPoint(false);
            }
        }

        @Override
        public void stopSport() {
            WorkoutRemoteService.this.stopSport();
        }

        @Override
        public void pauseTrack() {
            pauseSport();
        }

        @Override
        public void resumeTrack() {
            resumeSport();
        }
    };

    private PhoneStateListener phoneStateListener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Ringing and off-hook both count as in a call; any other state clears the flag.
            if (state == TelephonyManager.CALL_STATE_RINGING
                    || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                inCall = true;
            } else {
                inCall = false;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    private OnSPChangedListener spListener = new OnSPChangedListener() {

        @Override
        public void onSPChanged(String key, Object data) {
            // Changes to these watch keys are ignored.
            if ("key_pebble_watch".equals(key)
                    || "key_android_wear".equals(key)
                    || "key_tencent_watch".equals(key)
                    || "key_maibu_watch".equals(key)) {
                return;
            }

            // These keys are passed on only while a track processor exists, so changes made
            // outside a session are not applied here.
            if ("key_tts_distance".equals(key) || "key_tts_duration".equals(key)) {
                if (trackProcessor != null) {
                    trackProcessor.updateConfigs(key, data);
                }
            } else if ("key_altitude_source".equals(key) 
                    || "key_manual_altitude_adjust_value".equals(key)) {
                if (trackProcessor != null) {
                    trackProcessor.updateConfigs(key, data);
                }
            } else if ("key_user_id".equals(key)) {
                // The value is cast to Long, so data for this key must be a Long or the cast
                // throws ClassCastException.
                BaseWorkoutApplication.get().refreshUser((Long) data);
            }
        }
    };

    public WorkoutRemoteService() {
    }

    private void listenPhoneState() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private boolean isScreenOn() {
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        return pm.isInteractive();
    }

    private void pauseSport() {
        // Repeated calls have no effect, so SourceManager.pause runs once per paused period.
        if (paused) {
            return;
        }
        paused = true;
        SourceManager.getInstance().pause();
    }

    private boolean openGps() {
        boolean isOpen = SourceManager.getInstance().openGps();
        Logger.info(TAG, "[" + TAG + "] openGps: " + isOpen);
        return isOpen;
    }

    private DisplayPoint processPoint(TrackRecord point) {
        if (trackProcessor != null) {
            return trackProcessor.process(point);
        }
        return null;
    }

    private void updateDisplay() {
        TrackRecord point = SourceManager.getInstance().getCurrentPoint();
        displayPoint = processPoint(point);
        pushDisplay(displayPoint);
    }

    /**
     * Marks the service ready once SourceManager is set up and ends by pausing the source. paused
     * then stays true through startSport, so the source keeps its paused state until a resumeTrack
     * call arrives.
     */
    private void initService() {
        BaseWorkoutApplication.get().getSourceConfig();

        SourceManager.init(null);

        ready = true;
        registerSpListener();

        this.displayPoint = new DisplayPoint();
        pauseSport();
    }

    private void pushDisplay(DisplayPoint point) {

    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.debug(TAG, "onBind ======= ");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initService();
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy ======= ");
        super.onDestroy();

        // The session is stopped before the processors, the preference listener and SourceManager
        // are released; ready becomes false only at the end of releaseAll.
        stopSport();
        releaseAll();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug(TAG, "onStartCommand ======= " + intent + ", flags = " + flags + ", startId = " + startId);

        // While a session runs, new start intents are ignored. A null intent, which the system
        // delivers when it restarts a sticky service, is ignored as well.
        if (sporting) {
            return START_STICKY;
        }

        if (intent == null) {
            return START_STICKY;
        }

        boolean isDaemon = intent.getBooleanExtra("daemon", false);
        // These static flags are overwritten from the extras on every start intent that gets this
        // far.
        SourceFlags.recordOpen = intent.getBooleanExtra("record_open", false);
        SourceFlags.simulateLocation = intent.getBooleanExtra("simulate_location", false);
        RecordHelper.getInstance().start(SourceFlags.recordOpen, isDaemon);

        if (!isDaemon) {
            // A missing or non-positive workout_id gives a null workout, and startSport then falls
            // back to the sport-type preference.
            long workoutId = intent.getLongExtra("workout_id", 0);
            Workout lastWorkout = workoutId > 0 ? WorkoutDao.getWorkoutById(workoutId) : null;
            startSport(lastWorkout);

        } else {
            // daemon start.
            Logger.warn(TAG, "onStartCommand, daemon!!!");
            try {
                // The daemon path restarts the latest workout of the stored user (-1 when no user
                // is stored). If there is no workout or any step throws, the service stops itself.
                long userId = BaseApplication.get().getSharedPreference().getLong("key_user_id", -1);
                Workout w = WorkoutDao.getLatestWorkout(userId);
                if (w != null) {
                    if (w.getCadenceSource() == 2 || w.getCadenceSource() == 1) {
                        // pauseSport has no effect here if the source is still paused from
                        // initService.
                        pauseSport();
                    }
                    startSport(w);
                    Intent autoStartIntent = new Intent(ACTION_AUTO_START);
                    // The broadcast is limited to this app's own package.
                    autoStartIntent.setPackage(getApplicationContext().getPackageName());
                    sendBroadcast(autoStartIntent);
                } else {
                    stopSelf();
                }
            } catch (Exception e) {
                stopSelf();
            }
        }
        return Service.START_STICKY;
    }

    private void registerSpListener() {
        RemoteSharedPreference.getInstance().registerSPChangedListener(spListener);
    }

    private void releaseAll() {

        releaseProcessors();
        unregisterSpListener();
        releaseResources();

        ready = false;
    }

    private void releaseResources() {
        SourceManager.release();
        RemoteSharedPreference.releaseInstance();
    }

    private void stopListenPhone() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    private void releaseProcessors() {

        if (trackProcessor != null) {
            trackProcessor.release();
            trackProcessor = null;
        }

        if (sportProcessor != null) {
            sportProcessor.release();
            sportProcessor = null;
        }

        if (altProcessor != null) {
            altProcessor.release();
            altProcessor = null;
        }
    }

    private void releaseTrackProcessor() {
        if (trackProcessor != null) {
            trackProcessor.release();
            trackProcessor = null;
        }
    }

    private void releaseWakeLock() {
        Logger.debug("dev", "releaseWakeLock ============== ");
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    private void startForegroundNotify() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = BaseWorkoutApplication.get().getRemoteServiceNotification();
        // The same notification id is used by stopForegroundNotify to cancel it.
        startForeground(7637, notification);
        notificationManager.notify(7637, notification);
    }

    private void scheduleDaemonJob() {
        JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        JobInfo.Builder b = new JobInfo.Builder(1, new ComponentName(getApplicationContext(), DaemonService.class));
        // Points the job at DaemonService with a 30-second period and passes this class's name in
        // the extras.
        b.setPeriodic(30 * DateUtils.SECOND_IN_MILLIS);

        PersistableBundle bundle = new PersistableBundle();
        bundle.putStringArray("daemon-serviceName", new String[] { WorkoutRemoteService.class.getName() });
        b.setExtras(bundle);

        try {
            // A value of 0 or below is only logged; any positive value is what cancelDaemonJob
            // later passes to cancel.
            jobId = jobScheduler.schedule(b.build());
            if (jobId <= 0) {
                Logger.error("daemon", "start job service failed.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startSport(Workout w) {
        Logger.info(TAG, "[" + TAG + "] startSport, lastWorkout = " + w);

        // Without a workout, the stored sport type (default 2) decides; with a workout, its sport
        // does. Either way the value 10 skips the GPS step. If GPS fails to open, stopSport
        // returns at once because sporting is still false, so there is nothing to undo.
        if (w == null) {
            int sportType = RemoteSharedPreference.getInstance().getInt("key_sport_type", 2);
            if (sportType != 10) {
                if (!openGps()) {
                    stopSport();
                    return;
                }
            }
        } else {
            if (!isSportWorkout(w)) {
                if (!openGps()) {
                    stopSport();
                    return;
                }
            }
        }

        // Set before the resources are acquired, so a later stopSport will release all of them.
        sporting = true;

        acquireWakeLock();

        startForegroundNotify();

        listenPhoneState();

        initTrackProcessor(w);

        configureTrack(w);

        applyWorkout(w);

        startTrackTimer();

        scheduleDaemonJob();
    }

    private boolean isSportWorkout(Workout w) {
        return w != null && w.getSport() == 10;
    }

    private void initTrackProcessor(Workout w) {
        trackProcessor = ProcessorFactory.create(2);
        trackProcessor.init(null, w);
    }

    private void applyWorkout(Workout w) {

    }

    private void configureTrack(Workout w) {
        // With no workout the step value is 0.
        SourceManager.getInstance().setStep(w == null ? 0 : w.getStep());
        SourceManager.getInstance().setActive(true);
    }

    private void startTrackTimer() {
        // An existing timer is reused. A new one runs the task on its own thread, starting at once
        // and then every 1000 ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    updateDisplay();
                    // Example: the timer starts at t = 0 s. At 61 s the check runs and resets
                    // lastCheckTime, and bringToFront is called only if the screen is off, no call
                    // is active and the preference (default true) allows it.
                    if (System.currentTimeMillis() - lastCheckTime > 60 * 1000) {
                        lastCheckTime = System.currentTimeMillis();
                        if (!isScreenOn()
                                && !inCall
                                && RemoteSharedPreference.getInstance().getBoolean("key_app_auto_front", true)) {
                            bringToFront();
                        }
                    }
                }
            }, 0, 1000);
        }
        Logger.verbose("WorkoutRemoteService", "startTrackEngine");
        lastCheckTime = System.currentTimeMillis();
    }

    private void cancelDaemonJob() {
        JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            // A positive jobId cancels that job alone; otherwise every pending job whose service
            // class is DaemonService is cancelled.
            if (jobId > 0) {
                jobScheduler.cancel(jobId);

            } else {
                // remove all daemon jobs.
                List<JobInfo> jobs = jobScheduler.getAllPendingJobs();
                for (JobInfo info : jobs) {
                    if (info.getService().getClassName().equals(DaemonService.class.getName())) {
                        jobScheduler.cancel(info.getId());
                    }
                }
            }
        }
    }

    private void stopSport() {
        Logger.info(TAG, ("[" + TAG + "] stopSport <<<< isSporting = " + sporting));

        // With no session running, nothing is done, so an onDestroy that follows a binder
        // stopSport does no second teardown.
        if (!sporting) {
            return;
        }

        stopSensors();

        stopRecording();

        // The timer is cancelled and purged before the track processor it uses is released, which
        // stops any further scheduled updates from reaching that processor.
        cancelTimer();

        clearExtras();

        releaseTrackProcessor();

        stopForegroundNotify();

        stopListenPhone();

        releaseWakeLock();

        SourceManager.getInstance().reset();

        RecordHelper.getInstance().stop();

        cancelDaemonJob();

        // Cleared only after all teardown steps, so a start intent arriving meanwhile is still
        // ignored.
        sporting = false;

        Logger.info(TAG, "[" + TAG + "] stopSport >>>>");
    }

    private void stopRecording() {
        SourceManager.getInstance().stopTrack();
        SourceManager.getInstance().stopStep();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private void unregisterSpListener() {
        RemoteSharedPreference.getInstance().unregisterSPChangedListener(spListener);
    }

    private void acquireWakeLock() {
        Logger.debug("dev", "acquireWakeLock ============== ");
        try {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (pm == null)
                return;

            // A PARTIAL_WAKE_LOCK keeps the CPU running while the screen is off. Any exception is
            // swallowed, and the session then continues without the lock.
            if (wakeLock == null) {
                wakeLock = pm
                        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "tag");
                if (wakeLock == null)
                    return;
            }

            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
                wakeLock.isHeld();
            }
        } catch (Exception e) {
        }
    }

    private void stopForegroundNotify() {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // stopForeground(true) removes the notification, and the explicit cancel also clears
            // the copy posted with notify; any exception is only printed.
            stopForeground(true);
            notificationManager.cancel(7637);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resumeSport() {
        // The source is resumed only after a matching pause; otherwise the call has no effect.
        if (!paused) {
            return;
        }
        SourceManager.getInstance().resume();
        paused = false;
    }

    private void clearExtras() {

    }

    private void stopSensors() {
        SourceManager.getInstance().stopSensors();
    }

    public void bringToFront() {

    }
}
