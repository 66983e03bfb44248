/*
 * Abstract application base that exposes itself through a static instance and gives shared code
 * one place to get app-specific values. The constructor stores the instance, so get() works as
 * soon as the framework has built the application. onCreate then creates a main-thread handler and
 * initializes ARouter, with its log and debug modes on when the subclass reports debug mode.
 * Subclasses supply version, preferences, user id, paths, database settings, a receiver permission
 * and text for the BASIC_STRINGS ids. The external-dir methods map type constants to folders.
 */
package com.lorvodex.lib.common;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvodex.lib.common.storage.SharedPreferenceStore;

import java.io.File;

import database.DatabaseConfiguration;
import filesync.FileSyncUtils;

/**
 * common application
 */

public abstract class BaseApplication extends Application {

    protected static BaseApplication instance = null;

    public abstract boolean isDebugMode();

    public abstract String getVersionName();

    public abstract SharedPreferenceStore getSharedPreference();

    public abstract long getCurrentUserId();

    /**
     * @return base private external dir
     */
    public abstract String getBaseExternalPath();

    /**
     * @return database configuration
     */
    public abstract DatabaseConfiguration getDBConfiguration();

    /**
     * @return receiver required permission
     */
    public abstract String getReceiverPrivatePermission();


    /**
     * Keys passed to getBasicStrings; each subclass decides the text for each id.
     */
    public static final int BASIC_STRINGS_GPS_LOCATED = 1;  //GPS已定位
    public static final int BASIC_STRINGS_GPS_LOCATE_FAILED = 2;  //GPS未定位
    public static final int BASIC_STRINGS_WORKOUT_TOO_SHORT = 3;  //运动距离太短
    public static final int BASIC_STRINGS_TTS_UNAVAILABLE = 4;  //语音播报不可用
    public static final int BASIC_STRINGS_SD_FAILED = 5; //SD卡操作失败

    /**
     * @return private strings required by common project, value could be null
     */
    public abstract String getBasicStrings(int which);

    /**
     * Null until onCreate runs, so getHandler returns null if it is called earlier.
     */
    protected Handler handler;

    //log目录
    public static final int EXTERNAL_DIR_TYPE_LOG = 3;
    //应用级别的log导出
    public static final int EXTERNAL_DIR_TYPE_DEBUG = 1;
    /**
     * Maps to the folder "engin" in both methods below.
     */
    public static final int EXTERNAL_DIR_TYPE_ENGIN = 2;
    //临时文件
    public static final int EXTERNAL_DIR_TYPE_TEMP = 4;
    //线路数据地址
    public static final int EXTERNAL_DIR_TYPE_ROUTE = 5;
    //开发者数据
    public static final int EXTERNAL_DIR_TYPE_DEV = 6;
    //设备数据
    public static final int EXTERNAL_DIR_TYPE_DEVICE = 7;

    /**
     * Each type resolves through FileSyncUtils.getDirPath with the same segments that
     * getExternalFolderName returns as a name. For example, DEBUG passes "log" and "debug",
     * nesting it under the LOG folder, and an unknown type gets the no-argument path. A new type
     * has to be added to both switches to keep them in step.
     */
    public String getExternalDir(int type) {
        switch (type) {
            case EXTERNAL_DIR_TYPE_LOG:
                return FileSyncUtils.getDirPath("log");
            case EXTERNAL_DIR_TYPE_DEBUG:
                return FileSyncUtils.getDirPath("log", "debug");
            case EXTERNAL_DIR_TYPE_ENGIN:
                return FileSyncUtils.getDirPath("engin");
            case EXTERNAL_DIR_TYPE_TEMP:
                return FileSyncUtils.getDirPath("temp");
            case EXTERNAL_DIR_TYPE_ROUTE:
                return FileSyncUtils.getDirPath("routeBook");
            case EXTERNAL_DIR_TYPE_DEV:
                return FileSyncUtils.getDirPath("dev");
            case EXTERNAL_DIR_TYPE_DEVICE:
                return FileSyncUtils.getDirPath("Devices");
            default:
                return FileSyncUtils.getDirPath();
        }
    }

    /**
     * Returns the relative folder name; DEBUG gives "log/debug" where the separator is '/', and an
     * unknown type returns the separator alone.
     */
    public String getExternalFolderName(int type) {
        switch (type) {
            case EXTERNAL_DIR_TYPE_LOG:
                return "log";
            case EXTERNAL_DIR_TYPE_DEBUG:
                return "log" + File.separator + "debug";
            case EXTERNAL_DIR_TYPE_ENGIN:
                return "engin";
            case EXTERNAL_DIR_TYPE_TEMP:
                return "temp";
            case EXTERNAL_DIR_TYPE_ROUTE:
                return "routeBook";
            case EXTERNAL_DIR_TYPE_DEV:
                return "dev";
            case EXTERNAL_DIR_TYPE_DEVICE:
                return "Devices";
            default:
                return File.separator;
        }
    }

    /**
     * Set at construction, so the last constructed instance wins and get() returns null before any
     * instance exists.
     */
    public BaseApplication() {
        super();
        instance = this;
    }

    public static BaseApplication get() {
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Builds "Android: <release>, <brand>, <model>; Version: <name>, <code>". If the package info
     * lookup throws, the stack trace is printed and only the part before the semicolon is
     * returned.
     */
    public String getDeviceInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append("Android: ").append(Build.VERSION.RELEASE)
                .append(", ").append(Build.BRAND)
                .append(", ").append(Build.MODEL);

        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            builder.append("; Version: ").append(info.versionName)
                    .append(", ").append(info.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before initARouter, so the handler exists even if router setup fails.
        handler = new Handler(Looper.getMainLooper());
        initARouter();
    }


    /**
     * Log and debug modes are switched on before init so that init runs with them. Any exception
     * is printed and swallowed, so onCreate completes either way.
     */
    private void initARouter() {
        try {
            if (isDebugMode()) {
                ARouter.openLog();
                ARouter.openDebug();
            }
            ARouter.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
