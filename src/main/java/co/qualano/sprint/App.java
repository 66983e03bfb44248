/*
 * Application subclass that builds the app's shared services at process start and offers toast and
 * top-snackbar helpers. onCreate first runs initSystem in every process: database configuration,
 * the dependency component that fills deviceManager, deviceProvider and androidInjector,
 * device-library wiring with its auto-save and sync tasks, the crash handler, AccountManager and
 * the record engine. Only the process whose name equals the package name then gets foreground
 * tracking, the MessageSender, network state with its receiver, manifest metadata, runtime
 * inspection and the screen-lock receiver. initDevices reads the injected fields, so injection has
 * to come before it. The toast helpers post through the inherited handler, while the snackbar
 * helpers show only when an activity is resumed in the foreground.
 */
package co.qualano.sprint;

import android.app.Notification;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.multidex.MultiDex;

import device.DeviceHolder;
import device.DeviceManager;
import device.DeviceProvider;

import co.qualano.sprint.common.entity.IXUser;
import co.qualano.sprint.common.model.ConnectivityChangedReceiver;
import co.qualano.sprint.dagger.DaggerXOSSApplicationComponent;
import co.qualano.sprint.dagger.XOSSApplicationComponent;
import co.qualano.sprint.devices.config.AppDeviceConfiguration;
import co.qualano.sprint.devices.config.AppDeviceLogger;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.storage.SharedManager;
import co.qualano.sprint.storage.db.DatabaseConfig;
import co.qualano.sprint.ui.devices.utils.XossDeviceAutoSaver;
import co.qualano.sprint.ui.devices.utils.XossDeviceDisAutoSaver;
import co.qualano.sprint.ui.devices.xoss.operator.sync.XossDeviceAutoSyncManager;
import co.qualano.sprint.ui.devices.xoss.operator.tasks.AutoRegisterTask;
import co.qualano.sprint.ui.devices.xoss.operator.tasks.Chileaf600SyncTask;
import co.qualano.sprint.ui.devices.xoss.operator.tasks.XossBCM1SyncTask;
import co.qualano.sprint.ui.devices.xoss.operator.tasks.XossBCM2SyncTask;
import co.qualano.sprint.ui.devices.xoss.operator.tasks.XossCycPlusM1SyncTask;
import co.qualano.sprint.ui.devices.xoss.operator.tasks.XossCycPlusM2SyncTask;
import co.qualano.sprint.ui.devices.xoss.operator.tasks.XossGSyncTask;
import co.qualano.sprint.ui.devices.xoss.operator.tasks.XossNAVSyncTask;
import co.qualano.sprint.ui.devices.xoss.operator.tasks.XossSprintSyncTask;
import co.qualano.sprint.ui.devices.xoss.operator.tasks.XossX2PPLXSyncTask;
import co.qualano.sprint.ui.devices.xoss.operator.tasks.XossX2PSyncTask;
import co.qualano.sprint.ui.devices.xoss.operator.timertask.Chileaf600TimerTask;
import co.qualano.sprint.ui.devices.xoss.operator.timertask.XossCycplusM1TimerTask;
import co.qualano.sprint.ui.devices.xoss.operator.timertask.XossCycplusM2TimerTask;
import co.qualano.sprint.ui.devices.xoss.operator.timertask.XossGTimerTask;
import co.qualano.sprint.ui.devices.xoss.operator.timertask.XossNavTimerTask;
import co.qualano.sprint.ui.devices.xoss.operator.timertask.XossSprintTimerTask;
import co.qualano.sprint.ui.record.components.RecordEngineInitializer;
import co.qualano.sprint.utils.BleBondStateWatcher;
import co.qualano.sprint.utils.inspect.Inspector;
import co.qualano.sprint.widget.TopSnackBar;
import co.qualano.sprint.widget.lockscreen.base.LockScreenIntentReceiver;

import com.lorvodex.lib.common.AppForegroundTracker;
import com.lorvodex.lib.common.storage.SharedPreferenceStore;
import com.lorvodex.lib.common.utils.NetworkState;
import com.lorvodex.lib.core.BaseWorkoutApplication;
import com.lorvodex.lib.core.api.entity.IWorkout;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.ble.AppStorageHelper;

import java.io.File;
import java.util.Optional;

import profile.LocationSample;

import dagger.android.HasAndroidInjector;

import database.DatabaseConfiguration;

import app.sensor.SourceConfig;

import message.MessageSender;

import util.DecimalRounding;
import util.ProcessUtil;
import utils.NetworkUtils;

import crash.CrashHandler;
import crash.CrashLogger;

public class App extends BaseWorkoutApplication implements DeviceHolder , HasAndroidInjector {

    /**
     * Built in initSystem; null until onCreate has run.
     */
    private XOSSApplicationComponent applicationComponent;
    /**
     * Set only by initMetaData, which runs only in the main process, so other processes keep null.
     */
    private String googleKey;
    /**
     * Assigned only during main-process setup in initAppForMainProcess.
     */
    private MessageSender messageSender;
    /**
     * Kept as a field so releaseReceiver can unregister the same instance that initNetwork
     * registered.
     */
    private ConnectivityChangedReceiver connectivityChangedReceiver;
    /**
     * Created with the App object itself, but registered only in the main process.
     */
    private LockScreenIntentReceiver lockScreenIntentReceiver = new LockScreenIntentReceiver();
    /**
     * Static, set at startup by initNetwork and on each change by ConnectivityChangedReceiver;
     * stays null in processes other than the main one.
     */
    public static NetworkState networkState;

    @Override
    public DatabaseConfiguration getDBConfiguration() {
        // Depends on DatabaseConfig.init, which initSystem calls through initDataBase before
        // anything else.
        return DatabaseConfig.getInstance().getConfiguration();
    }

    /**
     * Package-private rather than private so App_MembersInjector, in the same package, can assign
     * these fields.
     */
    DeviceProvider deviceProvider;
    DeviceManager deviceManager;

    @Override
    public DeviceManager getDeviceManager() {
        return deviceManager;
    }

    @Override
    public DeviceProvider getDeviceProvider() {
        return deviceProvider;
    }

    @NonNull
    public MessageSender getMessageSender() {
        return messageSender;
    }

    @Override
    public IXUser getSignInUser() {
        // Reads AccountManager's current profile; AccountManager.initialize runs near the end of
        // initSystem.
        return AccountManager.getInstance().getUserProfile();
    }

    @Override
    public SourceConfig getSourceConfig() {
        return null;
    }

    @Override
    public void uploadLocationIfNeed(IGeoPoint point, LocationSample sample, IWorkout data, int type, boolean isLast) {

    }

    public void showToast(@StringRes int resId) {
        // Posted through the inherited handler rather than shown directly, unlike
        // toast(CharSequence), which calls show on the caller's thread.
        handler.post(() -> Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_SHORT).show());
    }

    public void showToast(String msg) {
        handler.post(() -> Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
    }

    public void snackTop(@StringRes int res) {
        // Both checks are needed: being in the foreground does not by itself mean a resumed
        // activity exists, and getWindow on null would throw. When either check fails, the message
        // is dropped without notice.
        if (AppForegroundTracker.getInstance().isForeground() && AppForegroundTracker.getInstance().getResumedActivity() != null) {
            TopSnackBar.Companion.makeText(AppForegroundTracker.getInstance().getResumedActivity().getWindow().getDecorView(),
                    res, TopSnackBar.Companion.getLENGTH_SHORT()).showWithAnimate();
        }
    }

    public void snackTop(@StringRes int res, @ColorRes int bgColor, @ColorRes int msgColor) {
        if (AppForegroundTracker.getInstance().isForeground() && AppForegroundTracker.getInstance().getResumedActivity() != null) {
            TopSnackBar.Companion.makeText(AppForegroundTracker.getInstance().getResumedActivity().getWindow().getDecorView(),
                    res, TopSnackBar.Companion.getLENGTH_SHORT(),
                    bgColor, msgColor).showWithAnimate();
        }
    }

    public void snackTopLong(@StringRes int res) {
        if (AppForegroundTracker.getInstance().isForeground() && AppForegroundTracker.getInstance().getResumedActivity() != null) {
            TopSnackBar.Companion.makeText(AppForegroundTracker.getInstance().getResumedActivity().getWindow().getDecorView(),
                    res, TopSnackBar.Companion.getLENGTH_LONG()).showWithAnimate();
        }
    }

    public void snackTopLong(@StringRes int res, @ColorRes int bgColor, @ColorRes int msgColor) {
        if (AppForegroundTracker.getInstance().isForeground() && AppForegroundTracker.getInstance().getResumedActivity() != null) {
            TopSnackBar.Companion.makeText(AppForegroundTracker.getInstance().getResumedActivity().getWindow().getDecorView(),
                    res, TopSnackBar.Companion.getLENGTH_LONG(),
                    bgColor, msgColor).showWithAnimate();
        }
    }

    /**
     * Resolves the resource to text and delegates, so it has the same threading rule as
     * toast(CharSequence).
     */
    public void toast(@StringRes int res) {
        toast(getString(res));
    }

    public void toast(CharSequence msg) {
        // Shown immediately on the calling thread, so the caller must be on a thread with a
        // Looper.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void snackTop(CharSequence msg) {
        if (AppForegroundTracker.getInstance().isForeground() && AppForegroundTracker.getInstance().getResumedActivity() != null) {
            TopSnackBar.Companion.makeText(AppForegroundTracker.getInstance().getResumedActivity().getWindow().getDecorView(),
                    msg, TopSnackBar.Companion.getLENGTH_SHORT()).showWithAnimate();
        }
    }

    public void snackTopLong(CharSequence msg) {
        if (AppForegroundTracker.getInstance().isForeground() && AppForegroundTracker.getInstance().getResumedActivity() != null) {
            TopSnackBar.Companion.makeText(AppForegroundTracker.getInstance().getResumedActivity().getWindow().getDecorView(),
                    msg, TopSnackBar.Companion.getLENGTH_LONG()).showWithAnimate();
        }
    }

    public void snackTop(CharSequence msg, @ColorRes int bgColor, @ColorRes int msgColor) {
        if (AppForegroundTracker.getInstance().isForeground() && AppForegroundTracker.getInstance().getResumedActivity() != null) {
            TopSnackBar.Companion.makeText(AppForegroundTracker.getInstance().getResumedActivity().getWindow().getDecorView(),
                    msg, TopSnackBar.Companion.getLENGTH_SHORT(),
                    bgColor, msgColor).showWithAnimate();
        }
    }

    public void snackTopLong(CharSequence msg, @ColorRes int bgColor, @ColorRes int msgColor) {
        if (AppForegroundTracker.getInstance().isForeground() && AppForegroundTracker.getInstance().getResumedActivity() != null) {
            TopSnackBar.Companion.makeText(AppForegroundTracker.getInstance().getResumedActivity().getWindow().getDecorView(),
                    msg, TopSnackBar.Companion.getLENGTH_LONG(),
                    bgColor, msgColor).showWithAnimate();
        }
    }

    /**
     * Casts the base class's static instance; this fails with ClassCastException if that instance
     * is not an App.
     */
    public static App get() {
        return (App) instance;
    }

    private void initAppForMainProcess() {
        // Called only from onCreate, after the process name check.
        AppForegroundTracker.register(App.this);
        messageSender = new MessageSender();
        initNetwork();
        initMetaData();
        initRunTimeTask();
        initScreenLockReceiver();
    }

    private void initDevices() {
        // The storage helper receives the App before the device library's manager is configured.
        AppStorageHelper.setApp(this);
        // The device library's own manager (app.bluetooth), not the injected device.DeviceManager.
        app.bluetooth.DeviceManager
                .getInstance(this)
                .setDeviceRepository(deviceProvider)
                .setBluetoothHelper(new AppDeviceConfiguration())
                .setDataStore(new AppDeviceLogger());
        // Runs after the device library's manager is given the injected deviceProvider, which must
        // already be set by inject().
        deviceManager.init(this);
        // These starters run after deviceManager.init, so the device layer is ready before the
        // auto-save and sync helpers start.
        XossDeviceAutoSaver.Companion.getInstance().start();
        // Registers eleven sync tasks with setUp and six timer tasks with setUpTimerTask on the
        // same chained manager, and calls start only after both lists are in place.
        XossDeviceAutoSyncManager.Companion.getInstance().setUp(
                new AutoRegisterTask(),
                new XossX2PPLXSyncTask(),
                new XossX2PSyncTask(),
                new XossNAVSyncTask(),
                new XossSprintSyncTask(),
                new XossGSyncTask(),
                new XossBCM1SyncTask(),
                new XossBCM2SyncTask(),
                new XossCycPlusM1SyncTask(),
                new XossCycPlusM2SyncTask(),
                new Chileaf600SyncTask()

        ).setUpTimerTask(
                new XossGTimerTask(),
                new XossNavTimerTask(),
                new XossSprintTimerTask(),
                new Chileaf600TimerTask(),
                new XossCycplusM1TimerTask(),
                new XossCycplusM2TimerTask()
        ).start();
        XossDeviceDisAutoSaver.Companion.getInstance().start();
        BleBondStateWatcher.Companion.getInstance().start();
    }

    private void initNetwork() {
        // Any value other than 0 or 1 falls to the default branch and becomes disable.
        switch (NetworkUtils.getNetworkType(this)) {
            case 0:   //有网状态 移动网络
                networkState = NetworkState.mobile;
                break;
            case 1:     //有网状态 Wifi
                networkState = NetworkState.wifi;
                break;
            default:    //当前无网络连接
                networkState = NetworkState.disable;
        }

        // The initial state is computed synchronously above, so networkState already holds a value
        // before the first connectivity broadcast reaches the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityChangedReceiver = new ConnectivityChangedReceiver();
        registerReceiver(connectivityChangedReceiver, filter);
    }

    private void initRunTimeTask(){
        Inspector.inspectRuntime(this);
    }

    private void initScreenLockReceiver() {
        lockScreenIntentReceiver.registerScreenActionReceiver(this);
    }

    private void initSystem() {
        // Runs first so DatabaseConfig is ready before injection and device setup, which may read
        // getDBConfiguration.
        initDataBase();
        applicationComponent = DaggerXOSSApplicationComponent.builder()
                .build();
        // Fills deviceManager, deviceProvider and androidInjector; initDevices, which runs next,
        // passes deviceProvider to the device library, so moving it above this line would pass
        // null.
        applicationComponent.inject(App.this);
        initDevices();
        // The crash handler is installed only here, so exceptions thrown earlier in initSystem do
        // not reach it.
        initLog();
        AccountManager.initialize(this);
        // init RecordEngine
        RecordEngineInitializer.Companion.initRecordEngine();
    }

    private void releaseReceiver() {
        // Undoes the registrations made by initNetwork and initScreenLockReceiver.
        unregisterReceiver(connectivityChangedReceiver);
        lockScreenIntentReceiver.unRegisterScreenActionReceiver(this);
    }

    /**
     * Set by App_MembersInjector and returned as-is by androidInjector.
     */
    DispatchingAndroidInjector androidInjector;

    @Override
    public AndroidInjector androidInjector() {
        return androidInjector;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super.attachBaseContext so a base context exists; it loads the secondary
        // dex files before any class in them is needed.
        MultiDex.install(this);
    }

    public XOSSApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    @Override
    public String getBaseExternalPath() {
        // With the '/' separator this returns "/xoss".
        return File.separator + "xoss";
    }

    @Override
    public String getBasicStrings(int id) {
        // Only ids 5 and 3 map to string resources; any other id returns null, so callers must
        // handle null.
        switch (id) {
            case 5:
                return getString(R.string.sd_card_create_file_failed);
            case 3:
                return getString(R.string.workout_too_short);
            default:
                return null;
        }
    }

    public String getGoogleKey() {
        return googleKey;
    }

    @Override
    public String getReceiverPrivatePermission() {
        return "co.qualano.permission_receiver";
    }

    @Override
    public Notification getRemoteServiceNotification() {
        return null;
    }

    @Override
    public SharedPreferenceStore getSharedPreference() {
        return SharedManager.getInstance();
    }

    @Override
    public long getCurrentUserId() {
        // Optional turns a null user id into 0, so when no user id is set this returns 0.
        return Optional.ofNullable(AccountManager.getInstance().getUserId()).orElse(0L);
    }

    @Override
    public String getVersionName() {
        return DecimalRounding.getVersionName();
    }

    public void initDataBase() {
        DatabaseConfig.init(this);
    }

    public void initLog() {
        try {
            // Crash logs go to a "crash" subfolder of the external log directory; if resolving it
            // throws, the catch keeps the previous default handler.
            File crashLogDir = new File(getExternalDir(EXTERNAL_DIR_TYPE_LOG), "crash");
            // Replaces the process-wide default uncaught-exception handler for every thread.
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(crashLogDir, new CrashLogger(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initMetaData() {
        try {
            // GET_META_DATA is required; without it, the metaData bundle of the returned
            // ApplicationInfo is not filled in.
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            googleKey = bundle.getString("com.google.service.API_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, googleKey stays null.
            e.printStackTrace();
        }
    }

    @Override
    public boolean isDebugMode() {
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs in every process, including any secondary process of the app.
        initSystem();
        String currentProcessName = ProcessUtil.getCurrentProcessName();
        // By default the main process is named after the package; a null name is treated as not
        // the main process.
        if (currentProcessName != null && currentProcessName.equals(getPackageName())) {
            // main process init
            initAppForMainProcess();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        releaseReceiver();
    }

    @Override
    public void onTrimMemory(int level) {
        // Calls clear on the database configuration at every trim level before passing the level
        // to the base class.
        DatabaseConfig.getInstance().getConfiguration().clear();
        super.onTrimMemory(level);
    }

    @Override
    public void refreshUser(long userId) {
        AccountManager.getInstance().refreshUser(userId);
    }

    public void showLongToast(String msg) {
        // Same handler posting as showToast(String), but with LENGTH_LONG.
        handler.post(() -> Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show());
    }
}
