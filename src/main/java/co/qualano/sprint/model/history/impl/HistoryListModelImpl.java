/*
 * Supplies the history screen with one year of workouts grouped by two-digit local month, reading
 * the local workout database and reconciling it with the server. getMonthData works from local
 * rows only: getWorkoutByYear builds the workouts per month, and a second query supplies each
 * month's distance and duration sums. requestWorkouts fetches the server list for the year and
 * merges it with local workouts by UUID. It deletes uploaded local workouts the server no longer
 * lists, saves the merged set, and emits months and their workouts newest first. requestYears
 * joins server and local years. Each public method runs its work on Schedulers.io() through just,
 * subscribeOn and flatMap.
 */
package co.qualano.sprint.model.history.impl;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.text.TextUtils;

import co.qualano.sprint.App;
import co.qualano.sprint.model.history.IHistoryListModel;
import co.qualano.sprint.net.exception.ApiException;
import co.qualano.sprint.net.history.IWorkoutClient;
import co.qualano.sprint.net.model.history.WorkoutInfo;
import co.qualano.sprint.storage.cache.CacheManager;
import co.qualano.sprint.storage.cache.CacheType;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.dao.WorkoutExtraDaoWrapper;
import co.qualano.sprint.storage.db.entity.CacheEntity;
import co.qualano.sprint.storage.db.entity.WorkoutExtra;
import co.qualano.sprint.ui.history.MonthDesc;

import com.lorvodex.lib.common.utils.NetworkState;
import com.lorvodex.lib.core.db.WorkoutContentProvider;
import com.lorvodex.lib.core.entity.Workout;
import com.lorvodex.lib.core.utils.Enums;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.workout.db.WorkoutDao;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import logging.Logger;

public class HistoryListModelImpl implements IHistoryListModel {

    /**
     * The first column turns START_TIME, stored in milliseconds, into seconds and formats its
     * month in device local time. A workout started in March reads "03", the key getWorkoutByYear
     * groups by. The other columns are read by name when each Workout is built.
     */
    private static final String[] LIST_PROJECTION = new String[]{
            "strftime('%m', START_TIME/1000,'unixepoch','localtime') as month",
            "ID",
            "SPORT",
            "SUB_SPORT",
            "UPLOAD_STATUS",
            "SERVER_ID",
            "UUID",
            "TITLE",
            "HIDDEN",
            "DISTANCE",
            "THUMBNAIL",
            "START_TIME",
            "FULL_DATA",
            "MODIFY_TIME",
            "UPLOAD_TIME",
            "LOC_SOURCE",
            "HEART_SOURCE",
            "CADENCE_SOURCE",
            "POWER_SOURCE",
            "MAX_CADENCE",
            "MAX_HEART_RATE",
            "MAX_POWER",
            "DURATION",
            "ELEVATION_GAIN",
            "ELEVATION_LOSS",
            "MAX_TEMPERATURE",
            "AVG_TEMPERATURE",
            "MAX_ALTITUDE",
            "CALORIE",
    };

    /**
     * Dereferenced by requestWorkouts and requestYears but never assigned in this class, so it has
     * to be set from the same package before either runs.
     */
    IWorkoutClient workoutClient;

    HistoryListModelImpl() {
    }


    /**
     * Returns the local year of each of the user's workouts with WORK_STATUS 32, one entry per
     * row, so a year repeats once per workout; requestYears removes the repeats. Unlike the other
     * list queries it does not include USER_ID 0 rows. It runs on the calling thread.
     */
    private List<Integer> getLocalWorkoutYearsSync(final long userId) {
        String[] columns = new String[]{
                "strftime('%Y', START_TIME/1000,'unixepoch','localtime') as year"
        };
        String selection = "WORK_STATUS=32 AND USER_ID=?";
        String[] selectionArgs = new String[]{String.valueOf(userId)};
        Cursor cursor = WorkoutDao.queryWorkoutCursor(columns, selection, selectionArgs, null, null);

        List<Integer> years = new ArrayList<>();
        while (cursor.moveToNext()) {
            // A row whose START_TIME is null makes strftime yield null, and Integer.valueOf then
            // throws NumberFormatException.
            years.add(Integer.valueOf(cursor.getString(0)));
        }
        cursor.close();
        return years;
    }

    /**
     * time zero in UTC time zone
     */
    private Calendar getUtcCalender() {
        // Callers set YEAR on the result to year and to year + 1. Because every other field then
        // reads local midnight of the first day, the two times bound that year in local time as a
        // half-open range for START_TIME queries.
        Calendar calendar = Calendar.getInstance();//default time zone is local
        calendar.setTimeInMillis(0L);
        // shift by the local zone and DST offsets so the local fields read the epoch
        calendar.add(Calendar.MILLISECOND, -(calendar.get(Calendar.ZONE_OFFSET)
                + calendar.get(Calendar.DST_OFFSET)));
        return calendar;
    }

    /**
     * Loads the workouts with START_TIME in [startTime, endTime), owned by userId or by USER_ID 0
     * and with WORK_STATUS 32, keyed by two-digit month. Rows arrive newest first and are
     * appended, so each month's list stays newest first. A month with no workouts has no key, not
     * an empty list.
     */
    private HashMap<String, List<Workout>> getWorkoutByYear(long startTime, long endTime, long userId) {
        HashMap<String, List<Workout>> workoutsOfYear = new HashMap<>();
        String[] selectionArgs = {
                String.valueOf(userId),
                String.valueOf(startTime),
                String.valueOf(endTime)
        };
        String selection = "(USER_ID=? or USER_ID=0) and START_TIME>=? and START_TIME<? and WORK_STATUS=32";
        Cursor cursor = WorkoutDao.queryWorkoutCursor(LIST_PROJECTION, selection,
                selectionArgs, "START_TIME DESC", null);
        while (cursor.moveToNext()) {
            // Columns are found by name, so the "month" alias and the column list in
            // LIST_PROJECTION must stay in step with these reads.
            String month = cursor.getString(cursor.getColumnIndex("month"));
            List<Workout> workouts = workoutsOfYear.get(month);
            if (workouts == null) {
                workouts = new LinkedList<>();
                workoutsOfYear.put(month, workouts);
            }
            Workout workout = new Workout();
            workout.setId(cursor.getLong(cursor.getColumnIndex("ID")));
            workout.setSport(cursor.getInt(cursor.getColumnIndex("SPORT")));
            workout.setSubSport(cursor.getInt(cursor.getColumnIndex("SUB_SPORT")));
            workout.setUploadStatus(cursor.getShort(cursor.getColumnIndex("UPLOAD_STATUS")));

            workout.setServerId(cursor.getLong(cursor.getColumnIndex("SERVER_ID")));
            workout.setUuid(cursor.getString(cursor.getColumnIndex("UUID")));
            workout.setTitle(cursor.getString(cursor.getColumnIndex("TITLE")));
            workout.setHidden(cursor.getInt(cursor.getColumnIndex("HIDDEN")));
            workout.setDistance(cursor.getDouble(cursor.getColumnIndex("DISTANCE")));
            workout.setThumbnail(cursor.getString(cursor.getColumnIndex("THUMBNAIL")));
            workout.setStartTime(cursor.getLong(cursor.getColumnIndex("START_TIME")));
            // FULL_DATA is stored as an integer, and any nonzero value counts as true.
            workout.setFullData(cursor.getInt(cursor.getColumnIndex("FULL_DATA")) != 0);
            workout.setModifyTime(cursor.getLong(cursor.getColumnIndex("MODIFY_TIME")));
            workout.setUploadTime(cursor.getLong(cursor.getColumnIndex("UPLOAD_TIME")));
            workout.setLocSource(cursor.getInt(cursor.getColumnIndex("LOC_SOURCE")));
            workout.setHeartSource(cursor.getInt(cursor.getColumnIndex("HEART_SOURCE")));
            workout.setCadenceSource(cursor.getInt(cursor.getColumnIndex("CADENCE_SOURCE")));
            workout.setPowerSource(cursor.getInt(cursor.getColumnIndex("POWER_SOURCE")));
            workout.setMaxCadence(cursor.getInt(cursor.getColumnIndex("MAX_CADENCE")));
            workout.setMaxHeartRate(cursor.getInt(cursor.getColumnIndex("MAX_HEART_RATE")));
            workout.setMaxPower(cursor.getInt(cursor.getColumnIndex("MAX_POWER")));
            workout.setDuration(cursor.getLong(cursor.getColumnIndex("DURATION")));
            workout.setElevationGain(cursor.getFloat(cursor.getColumnIndex("ELEVATION_GAIN")));
            workout.setElevationLoss(cursor.getFloat(cursor.getColumnIndex("ELEVATION_LOSS")));

            workout.setMaxTemperature(cursor.getFloat(cursor.getColumnIndex("MAX_TEMPERATURE")));
            workout.setAvgTemperature(cursor.getFloat(cursor.getColumnIndex("AVG_TEMPERATURE")));
            workout.setMaxAltitude(cursor.getFloat(cursor.getColumnIndex("MAX_ALTITUDE")));
            workout.setCalorie(cursor.getInt(cursor.getColumnIndex("CALORIE")));

            // Rows stored with USER_ID 0 are also given the requested user ID here, on the
            // in-memory object only; the stored row is not changed.
            workout.setUserId(userId);
            workouts.add(workout);
        }

        cursor.close();

        return workoutsOfYear;
    }

    /**
     * @param month     two-digit month, e.g. "01"
     * @param monthData dataSet of all month,we will add month data in it
     */
    private void insertMonthWorkout(String month, HashMap<String, MonthDesc> dataMap,
                                    List<MonthDesc> monthData, Workout workout) {

        // The map gives lookup by month and the list keeps the output order, so a new MonthDesc
        // has to go into both. Each call adds the workout's duration and distance to the month
        // totals. For example, workouts of 30 and 45 minutes in "05" give one MonthDesc with 75
        // minutes. Passing the same workout twice counts it twice.
        MonthDesc monthDesc = dataMap.get(month);

        if (monthDesc == null) {
            monthDesc = new MonthDesc(month, 0, 0, new ArrayList<Workout>());
            //monthData is not the dataMap value list, we should add the monthDesc
            dataMap.put(month, monthDesc);
            monthData.add(monthDesc);
        }

        monthDesc.addDuration(workout.getDuration());
        monthDesc.addDistance(workout.getDistance());
        monthDesc.itemDataSet.add(workout);

    }

    /**
     * Runs in two phases. First it deletes each removed workout together with its track points,
     * pace points, segments, extra record and local FIT file. Then it gives the merged workouts
     * the local row IDs that match their UUIDs and saves them all through WorkoutDao.saveWorkouts.
     */
    private void saveNewWorkout(long userId, long startTime, long endTime, HashMap<String, MonthDesc> yearData,
                                ArrayList<Workout> removeWorkouts)
            throws RemoteException, OperationApplicationException {
        //delete remote deleted
        ArrayList<ContentProviderOperation> operations = new ArrayList<>(removeWorkouts.size());
        String where;
        String[] selectionArgs;
        WorkoutExtraDaoWrapper workoutExtraDaoWrapper =
                DaoWrapperManager.getInstance().getWorkoutExtraDaoWrapper();
        for (Workout workout : removeWorkouts) {
            where = "WORKOUT_ID=?";
            selectionArgs = new String[]{String.valueOf(workout.getId())};
            // Track points and segments are matched by the local ID, pace points by the UUID. The
            // child deletes are queued before the workout row's delete, and the batch runs them in
            // that order.
            operations.add(ContentProviderOperation.newDelete(WorkoutContentProvider.trackPointUri)
                    .withSelection(where, selectionArgs).build());

            // delete points pace
            where = "WORKOUT_UUID=?";
            selectionArgs = new String[]{workout.getUuid()};
            operations.add(ContentProviderOperation.newDelete(WorkoutContentProvider.pacePointUri)
                    .withSelection(where, selectionArgs).build());

            // delete point segment
            where = "WORKOUT_ID=?";
            selectionArgs = new String[]{String.valueOf(workout.getId())};
            operations.add(ContentProviderOperation.newDelete(WorkoutContentProvider.segmentUri)
                    .withSelection(where, selectionArgs).build());

            //delete workout
            operations.add(ContentProviderOperation.newDelete(
                    ContentUris.withAppendedId(WorkoutContentProvider.workoutUri, workout.getId()))
                    .withYieldAllowed(true).build());

            //remove fit file
            WorkoutExtra workoutExtra = workoutExtraDaoWrapper.getByUUID(workout.getUuid());
            if (workoutExtra != null && !TextUtils.isEmpty(workoutExtra.getFitPath())) {
                File localFitFile = new File(workoutExtra.getFitPath());
                // The file is deleted only if it exists; a failed delete is logged and does not
                // stop the loop.
                if (localFitFile.exists() && !localFitFile.delete()) {
                    Logger.warn("history", "delete locale fit file failed: " + localFitFile);
                }
            }
            Logger.info("history", "saveNewWorkout: remove" + workout.getTitle());
        }
        //delete workout extra
        workoutExtraDaoWrapper.deleteByWorkouts(removeWorkouts);
        //execute delete workouts
        WorkoutDao.applyOperations(operations);

        HashMap<String, Long> uuidMapIds = new HashMap<>();
        // This lookup matches USER_ID and the time range only, with no WORK_STATUS filter and
        // without USER_ID 0 rows, so only the user's own rows in the year can lend their IDs.
        Cursor cursor = WorkoutDao.queryWorkoutCursor(new String[]{"ID", "UUID"},
                "USER_ID=? and START_TIME>=? and START_TIME<?",
                new String[]{String.valueOf(userId), String.valueOf(startTime), String.valueOf(endTime)},
                null, null);
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            String uuid = cursor.getString(1);
            uuidMapIds.put(uuid, id);
        }
        cursor.close();
        List<Workout> insertWorkouts = new ArrayList<>();
        for (MonthDesc monthDesc : yearData.values()) {
            for (Workout trackYearItem : monthDesc.itemDataSet) {
                // A workout whose UUID has no local row keeps whatever ID it already carries.
                if (uuidMapIds.get(trackYearItem.getUuid()) != null) {
                    trackYearItem.setId(uuidMapIds.get(trackYearItem.getUuid()));
                }
                insertWorkouts.add(trackYearItem);
            }
        }
        WorkoutDao.saveWorkouts(insertWorkouts);
    }

    /**
     * Uses a lookup by UUID to decide between updating the stored extra record and inserting a new
     * one built from the info's UUID, FIT file and FIT URL.
     */
    private void saveOrUpdateWorkoutExtra(WorkoutInfo workoutInfo) {
        WorkoutExtraDaoWrapper workoutExtraDaoWrapper =
                DaoWrapperManager.getInstance().getWorkoutExtraDaoWrapper();
        WorkoutExtra workoutExtra = workoutExtraDaoWrapper.getByUUID(workoutInfo.getUuid());
        if (workoutExtra != null) {
            workoutExtra.setFitPath(workoutExtra.getFitUrl());
            workoutExtra.setFitUrl(workoutExtra.getFitUrl());
            workoutExtraDaoWrapper.update(workoutExtra);
        } else {
            workoutExtra = new WorkoutExtra(
                    workoutInfo.getUuid(),
                    workoutInfo.getFitFile(),
                    workoutInfo.getFitUrl());
            workoutExtraDaoWrapper.insert(workoutExtra);
        }
    }

    private void sortMonthData(List<MonthDesc> data) {
        // sort data
        Collections.sort(data, new Comparator<MonthDesc>() {
            @Override
            public int compare(MonthDesc left, MonthDesc right) {
                // Months sort by numeric value, highest first, so "03", "11" and "07" come out as
                // "11", "07", "03". Subtracting values from 1 to 12 cannot overflow.
                return Integer.valueOf(right.month) - Integer.valueOf(left.month);
            }
        });
        // sort item data of month
        Comparator<Workout> workoutDescComparator = new Comparator<Workout>() {
            @Override
            public int compare(Workout left, Workout right) {
                // Start times are compared rather than subtracted, since a long difference cast to
                // int could change sign; later starts come first.
                return right.getStartTime() == left.getStartTime() ? 0 :
                        right.getStartTime() > left.getStartTime() ? 1 : -1;
            }
        };
        for (MonthDesc monthDesc : data) {
            Collections.sort(monthDesc.itemDataSet, workoutDescComparator);
        }
    }

    /**
     * Works from local data only: both queries use the same user, range and WORK_STATUS filter, so
     * each month returned by the sums query also has a workout list in workoutsOfYear. The month
     * list is in cursor order and is not passed through sortMonthData.
     */
    @Override
    public Observable<List<MonthDesc>> getMonthData(final int year, final long userId) {
        return Observable
                .just(year)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Integer, Observable<List<MonthDesc>>>() {
                    @Override
                    public Observable<List<MonthDesc>> call(Integer year) {
                        // 只计算有效的运动 - workStatus = 32
                        final String[] columns = new String[]{
                                "strftime('%m', START_TIME/1000,'unixepoch','localtime') as month",
                                "SUM(DISTANCE)",
                                "SUM(DURATION)"
                        };
                        Calendar calendar = getUtcCalender();
                        calendar.set(Calendar.YEAR, year);
                        long startTime = calendar.getTimeInMillis();
                        // The same calendar, moved one year on, gives the exclusive end of the
                        // range.
                        calendar.set(Calendar.YEAR, year + 1);
                        long endTime = calendar.getTimeInMillis();
                        String[] selectionArgs = {
                                String.valueOf(userId),
                                String.valueOf(startTime),
                                String.valueOf(endTime)
                        };
                        // 如果是未同步的运动, USER_ID = 0, 也属于该用户的
                        String selection = "(workout.USER_ID=? or workout.USER_ID=0)"
                                + " and START_TIME>=? and START_TIME<? and WORK_STATUS=32";

                        HashMap<String, List<Workout>> workoutsOfYear =
                                getWorkoutByYear(startTime, endTime, userId);

                        Cursor cursor = WorkoutDao.queryWorkoutCursor(
                                columns,
                                selection,
                                selectionArgs,
                                "START_TIME DESC",
                                "month"
                        );

                        List<MonthDesc> data = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Each row holds the month string and that month's distance and
                            // duration sums, which become the MonthDesc totals instead of sums
                            // over the list.
                            String month = cursor.getString(0);
                            double distance = cursor.getDouble(1);
                            long duration = cursor.getLong(2);
                            data.add(new MonthDesc(month, distance, duration, workoutsOfYear.get(month)));
                        }
                        cursor.close();

                        return Observable.just(data);
                    }
                });
    }

    /**
     * Emits the first cached HistoryYears entry for the user, or null when the cache has none, so
     * subscribers have to handle a null item.
     */
    @Override
    public Observable<CacheEntity> loadCachedYears(final long userId) {

        return Observable.just(userId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<CacheEntity>>() {
                    @Override
                    public Observable<CacheEntity> call(Long userId) {
                        List<CacheEntity> cacheEntities = CacheManager.getInstance().getCache(CacheType.HistoryYears, userId);
                        return Observable.just((cacheEntities != null && !cacheEntities.isEmpty()) ? cacheEntities.get(0) : null);
                    }
                });
    }


    /**
     * Re-reads a single workout by its local ID on the io scheduler and emits whatever WorkoutDao
     * returns.
     */
    @Override
    public Observable<Workout> refreshWorkout(long workoutId) {
        return Observable.just(workoutId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Workout>>() {
                    @Override
                    public Observable<Workout> call(Long id) {
                        Workout workout = WorkoutDao.getWorkoutById(id);
                        return Observable.just(workout);
                    }
                });
    }

    /**
     * Network or API failures on the server list end the stream with that error before any local
     * change. Server workouts are matched to local ones by UUID. Local workouts left unmatched are
     * deleted if they were uploaded more than 60 seconds ago, and otherwise kept. The result is
     * saved before the sorted months are emitted.
     */
    @Override
    public Observable<List<MonthDesc>> requestWorkouts(
            final int year,
            final long userId,
            final Map<String, List<Workout>> localWorkoutData) {

        return Observable.just(year)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Integer, Observable<List<MonthDesc>>>() {
                    @Override
                    public Observable<List<MonthDesc>> call(Integer year) {
                        WorkoutInfo[] remoteWorkouts;
                        try {
                            remoteWorkouts = workoutClient.requestWorkoutList(year).getWorkoutInfos();
                        } catch (IOException | ApiException e) {
                            return Observable.error(e);
                        }

                        Calendar calendar = getUtcCalender();
                        calendar.set(Calendar.YEAR, year);
                        long startTime = calendar.getTimeInMillis();
                        calendar.set(Calendar.YEAR, year + 1);
                        long endTime = calendar.getTimeInMillis();

                        HashMap<String, Workout> localWorkoutMap = new HashMap<>();
                        // When the caller gives no map, the local set comes from the database: the
                        // user's own rows only, WORK_STATUS 32, and loc_source 2 rows only if
                        // synchronise is set. A caller map is used as given, keys ignored, so it
                        // may include USER_ID 0 workouts that the database branch leaves out.
                        if (localWorkoutData == null) {
                            List<Workout> localWorkouts = WorkoutDao.getWorkouts(
                                    "USER_ID=?"
                                            + " and START_TIME>=?"
                                            + " and START_TIME<?"
                                            + " and WORK_STATUS=32"
                                            + " and (loc_source<>2 or synchronise=1)",
                                    new String[]{String.valueOf(userId),
                                            String.valueOf(startTime),
                                            String.valueOf(endTime)},
                                    null);
                            if (localWorkouts != null) {
                                for (Workout localWorkout : localWorkouts) {
                                    localWorkoutMap.put(localWorkout.getUuid(), localWorkout);
                                }
                            }
                        } else {
                            for (List<Workout> workouts : localWorkoutData.values()) {
                                for (Workout workout : workouts) {
                                    localWorkoutMap.put(workout.getUuid(), workout);
                                }
                            }
                        }

                        // Decimal Number format
                        DecimalFormat decimalFormat = new DecimalFormat("00");
                        // The pattern "00" pads the month number to two digits, so 3 becomes "03"
                        // and matches the strftime month keys used elsewhere.
                        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                        symbols.setDecimalSeparator('.');
                        decimalFormat.setDecimalFormatSymbols(symbols);

                        HashMap<String, MonthDesc> months = new HashMap<>();
                        List<MonthDesc> data = new ArrayList<>();

                        // Local workouts are compared with this uploaded status to decide whether
                        // server data may overwrite them and whether they may be deleted.
                        short uploadStatus = Workout.ParseUploadStatus(Enums.UploadStatus.Uploaded);
                        for (WorkoutInfo remoteWorkout : remoteWorkouts) {
                            Workout workout = remoteWorkout.convert();
                            // Removing the match here leaves only local workouts the server did
                            // not list in the map once the loop ends.
                            Workout localWorkout = localWorkoutMap.remove(workout.getUuid());
                            // Setting synchronise lets a later database load find this workout,
                            // because that query only admits loc_source 2 rows that have
                            // synchronise set.
                            if (workout.getLocSource() == 2) {
                                workout.setSynchronise(true);
                            }
                            if (localWorkout != null) {
                                // Only uploaded local workouts take server values; one with local
                                // changes not yet uploaded keeps its own data.
                                if (localWorkout.getUploadStatus() == uploadStatus) {
                                    boolean needUpdate = localWorkout.getModifyTime() < workout.getModifyTime();
                                    // For example, a local modify time of 1000 against a server
                                    // time of 2000 sets needUpdate, and full data is cleared so
                                    // the detailed data counts as stale. With equal times nothing
                                    // is copied and full data is left as it was.
                                    localWorkout.setFullData(localWorkout.isFullData() && !needUpdate);
                                    if (needUpdate) {
                                        //need update by remote data
                                /*
                                 * USER_ID & FULL_DATA & WORK_STATUS & ID & EXTERNAL_ID & UPLOAD_TIME
                                 * donot save :
                                 *  KEY_POINT
                                 *  FIT_FILE
                                 */
                                        localWorkout.setModifyTime(workout.getModifyTime());

                                        localWorkout.setSport(workout.getSport());
                                        localWorkout.setSubSport(workout.getSubSport());
                                        localWorkout.setServerId(workout.getServerId());
                                        localWorkout.setTitle(workout.getTitle());
                                        localWorkout.setHidden(workout.getHidden());

                                        localWorkout.setDistance(workout.getDistance());
                                        localWorkout.setCredits(workout.getCredits());
                                        localWorkout.setPowerSource(workout.getPowerSource());
                                        localWorkout.setCadenceSource(workout.getCadenceSource());
                                        localWorkout.setHeartSource(workout.getHeartSource());
                                        localWorkout.setLocSource(workout.getLocSource());
                                        localWorkout.setMaxSpeed(workout.getMaxSpeed());
                                        localWorkout.setAvgSpeed(workout.getAvgSpeed());
                                        localWorkout.setElevationGain(workout.getElevationGain());

                                        localWorkout.setUuid(workout.getUuid());
                                        localWorkout.setThumbnail(workout.getThumbnail());
                                        localWorkout.setStartTime(workout.getStartTime());
                                        localWorkout.setDuration(workout.getDuration());

                                        localWorkout.setAvgTemperature(workout.getAvgTemperature());
                                        localWorkout.setMaxTemperature(workout.getMaxTemperature());

                                        localWorkout.setAvgCadence(workout.getAvgCadence());
                                        localWorkout.setMaxCadence(workout.getMaxCadence());
                                        localWorkout.setMaxPower(workout.getMaxPower());

                                        localWorkout.setAvgPower(workout.getAvgPower());
                                        localWorkout.setCalorie(workout.getCalorie());
                                    }
                                }
                                // The local object stands in for the server one whether or not
                                // fields were copied, so it keeps its local ID and any fields not
                                // copied.
                                workout = localWorkout;
                            } else {
                                // Workouts new from the server start without full data, belong to
                                // the requesting user and get WORK_STATUS 32, so the
                                // status-filtered queries in this class find them once saved.
                                workout.setFullData(false);
                                workout.setUserId(userId);
                                workout.setWorkStatus(32);
                            }
                            // The calendar is reused in the local zone, so the month matches
                            // strftime's localtime month.
                            calendar.setTimeInMillis(workout.getStartTime());
                            String month = decimalFormat.format(calendar.get(Calendar.MONTH) + 1);
                            insertMonthWorkout(month, months, data, workout);
                        }

                        // Every unmatched local workout starts as a deletion candidate; the loop
                        // below takes back the ones to keep and lists them under their month.
                        ArrayList<Workout> removeWorkouts = new ArrayList<>(localWorkoutMap.values());
                        // 避免删除刚刚保存的
                        for (Workout workout : localWorkoutMap.values()) {
                            // A workout that was never uploaded exists only on this device, so it
                            // is kept and shown.
                            if (workout.getUploadStatus() != uploadStatus) {
                                removeWorkouts.remove(workout);
                                calendar.setTimeInMillis(workout.getStartTime());
                                String month = decimalFormat.format(calendar.get(Calendar.MONTH) + 1);
                                insertMonthWorkout(month, months, data, workout);
                                continue;
                            }
                            // An upload within the last 60000 ms keeps the workout: an upload
                            // 30000 ms ago is kept, one 90000 ms ago is deleted.
                            if (System.currentTimeMillis() - workout.getUploadTime() < 60 * 1000L) {
                                removeWorkouts.remove(workout);
                                calendar.setTimeInMillis(workout.getStartTime());
                                String month = decimalFormat.format(calendar.get(Calendar.MONTH) + 1);
                                insertMonthWorkout(month, months, data, workout);
                            }
                        }
                        try {
                            // Deletions and saves both happen before the months are sorted, so a
                            // failure here ends the stream with the error and no list is emitted.
                            saveNewWorkout(userId, startTime, endTime, months, removeWorkouts);
                        } catch (RemoteException | OperationApplicationException e) {
                            return Observable.error(e);
                        }
                        sortMonthData(data);
                        return Observable.just(data);
                    }
                });
    }

    /**
     * If the server call throws IOException only local years are returned; other years from the
     * server are merged with local ones. A local year already in the list is skipped, so a year
     * found on many local rows is added once, and the result is sorted oldest first.
     */
    @Override
    public Observable<List<Integer>> requestYears(final long userId) {
        return Observable.just(userId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<Integer>>>() {
                    @Override
                    public Observable<List<Integer>> call(Long ownerId) {

                        List<Integer> years = new ArrayList<>();
                        try {
                            years = new ArrayList<>(Arrays.asList(workoutClient.requestYears()));
                        } catch (IOException e) {
                            if (App.networkState == NetworkState.wifi) {
                                // fall back to local years only
                            }
                        }

                        List<Integer> localYears = getLocalWorkoutYearsSync(ownerId);
                        for (Integer year : localYears) {
                            if (!years.contains(year)) {
                                years.add(year);
                            }
                        }

                        Collections.sort(years, new Comparator<Integer>() {
                            @Override
                            public int compare(Integer lhs, Integer rhs) {
                                if (rhs.equals(lhs)) {
                                    return 0;
                                }
                                // Returning -1 when rhs is larger puts the smaller year first,
                                // giving ascending order.
                                return rhs > lhs ? -1 : 1;
                            }
                        });
                        return Observable.just(years);
                    }
                });
    }


}
