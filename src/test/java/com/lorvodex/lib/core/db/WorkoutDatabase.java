/*
 * Prepares the workout content provider for a Robolectric test. It replaces the application's
 * meta-data, through Robolectric's package-manager shadow, with a bundle holding RECORD_VERSION 1.
 * Only then does it register WorkoutContentProvider under its authority.
 */
package com.lorvodex.lib.core.db;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Sets up the workout database for a test: the schema version the app's manifest gives, and the provider. */
public final class WorkoutDatabase {

    private WorkoutDatabase() {
    }

    public static void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The package info is the shadow's live, mutable copy, so assigning its meta-data takes
        // effect for later lookups. The assignment replaces any meta-data already there rather
        // than merging with it.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        Bundle metaData = new Bundle();
        metaData.putInt("RECORD_VERSION", 1);
        info.applicationInfo.metaData = metaData;
        // Set up after the meta-data, so the version is in place before the provider is created.
        Robolectric.setupContentProvider(WorkoutContentProvider.class, WorkoutContentProvider.authority);
    }
}
