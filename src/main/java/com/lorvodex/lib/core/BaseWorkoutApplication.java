/*
 * Abstract application base for workout features. get() hands out the shared application instance
 * as this type. Subclasses supply the sensor source config, the notification for the remote
 * service, the signed-in user, user refresh and uploading of location samples.
 */
package com.lorvodex.lib.core;

import android.app.Notification;

import com.lorvodex.lib.common.BaseApplication;
import com.lorvodex.lib.core.api.entity.IWorkout;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

import profile.LocationSample;
import profile.UserProfile2;

import app.sensor.SourceConfig;

public abstract class BaseWorkoutApplication extends BaseApplication {

    /**
     * Casts the instance field inherited from BaseApplication, so it throws ClassCastException if
     * the running application does not extend this class.
     */
    public static BaseWorkoutApplication get() {
        return (BaseWorkoutApplication) instance;
    }

    public abstract SourceConfig getSourceConfig();

    public abstract Notification getRemoteServiceNotification();

    public abstract UserProfile2 getSignInUser();

    public abstract void refreshUser(long userId);

    public abstract void uploadLocationIfNeed(IGeoPoint geoPoint, LocationSample locationSample, IWorkout workout, int workoutStatus, boolean force);
}
