/*
 * Reads workouts that still need uploading from the local workout store, uploads one to the server
 * with its FIT file record, and separately pushes a FIT file to Amazon S3 and stores the resulting
 * URL. The query methods and setSyncFailed each wrap one database step in an Observable on the io
 * scheduler. sync first makes sure a WorkoutExtra with a FIT path exists, building the FIT file
 * from track points when none is stored. It then, on io, saves segments, encodes the track, marks
 * the workout Uploading, calls the workout client and writes the server's reply back to both
 * records. uploadFitToAWS feeds the S3 transfer result into a subject and saves the URL through
 * publishFitUrl, whose subscription is kept in getUrlSubscription so unsubscribing can stop it.
 */
package co.qualano.sprint.model.history.impl;

import android.text.TextUtils;

import co.qualano.sprint.dagger.aws.AwsConfigs;
import co.qualano.sprint.model.history.IWorkoutSyncModel;
import co.qualano.sprint.net.exception.BadRequestException;
import co.qualano.sprint.net.history.IWorkoutClient;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.history.WorkoutInfo;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.dao.WorkoutExtraDaoWrapper;
import co.qualano.sprint.storage.db.entity.WorkoutExtra;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;
import com.lorvodex.lib.core.utils.Enums;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.stats.RideStats;
import app.workout.WorkoutExporter;
import app.workout.db.WorkoutDao;

import app.ble.AppStorageHelper;

import im.evrolio.lib.devices.sync.WorkoutFitFileBuilder;

import org.json.JSONException;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import logging.Logger;

public class WorkoutSyncModelImpl implements IWorkoutSyncModel {


    private static final String TAG = "WorkoutSync";
    private Logger logger;
    /**
     * Holds the subscription started by publishFitUrl; the unsubscribe action in uploadFitToAWS
     * stops it if it is still active. A later completed upload replaces it, so only the latest one
     * is reachable.
     */
    private Subscription getUrlSubscription;

    /**
     * Server client used by sync; it is set by the members injector, so it is null until injection
     * has run.
     */
    IWorkoutClient workoutClient;

    /**
     * Upload helper bound by its qualifier to a bucket and region; uploadFitToAWS starts, looks up
     * and cancels transfers through it.
     */
    @AwsConfigs(bucket = "xoss-production-private", region = "us-east-1")
    TransferUtility transferUtility;


    /**
     * Used only to build the object URL once a transfer has completed.
     */
    @AwsConfigs(region = "us-east-1")
    AmazonS3Client amazonS3Client;

    /**
     * Package-private and empty: instances come from the factory, which then injects the three
     * fields.
     */
    WorkoutSyncModelImpl() {

    }

    /**
     * Emits the workout on io, or a single null item when the id is unknown, when locSource is 2
     * and the workout is not synchronised, or when it has no stored track points; callers get a
     * null item, not an empty stream.
     */
    @Override
    public Observable<Workout> queryUnSyncWorkout(long workoutId) {
        return Observable.just(workoutId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Workout>>() {
                    @Override
                    public Observable<Workout> call(Long workoutId) {
                        Workout workout = WorkoutDao.getWorkoutById(workoutId);
                        if (workout == null) {
                            return Observable.just(null);
                        }
                        if (workout.getLocSource() == 2 && !workout.isSynchronise()) {
                            return Observable.just(null);
                        }
                        //过滤没有轨迹点的ride
                        if (WorkoutDao.countTrackPointsByWorkout(workout.getId()) <= 0) {
                            return Observable.just(null);
                        }
                        return Observable.just(workout);
                    }
                });
    }

    /**
     * 取出未同步的ride
     */
    @Override
    public Observable<List<Workout>> queryUnSyncWorkouts(long userId) {
        return Observable.just(userId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<Workout>>>() {

                    @Override
                    public Observable<List<Workout>> call(Long userId) {
                        // Selects workouts with WORK_STATUS 32 that belong to this user or to user
                        // id 0 and whose upload status is NotUpload, newest start time first; the
                        // two ? placeholders take the selectionArg values in order.
                        String selection = "WORK_STATUS = 32 and (USER_ID=? or USER_ID=0) and UPLOAD_STATUS=?";
                        String[] selectionArg = new String[]{String.valueOf(userId), String.valueOf(Workout.ParseUploadStatus(Enums.UploadStatus.NotUpload))};
                        String sortOrder = "START_TIME DESC";
                        List<Workout> list = WorkoutDao.getWorkouts(selection, selectionArg, sortOrder);

                        //过滤 locSource 为 2 且未同步的ride
                        List<Workout> removeList = new ArrayList<>();
                        // A null or empty result is emitted as is, so subscribers may receive
                        // null.
                        if (list != null && !list.isEmpty()) {
                            for (Workout workout : list) {
                                if (workout.getLocSource() == 2 && !workout.isSynchronise()) {
                                    removeList.add(workout);
                                }
                            }
                            if (removeList.size() > 0) {
                                list.removeAll(removeList);
                            }
                        }


                        return Observable.just(list);
                    }
                });
    }

    /**
     * Puts the status back to NotUpload and saves it, so queryUnSyncWorkouts finds the workout
     * again; the same instance is emitted.
     */
    @Override
    public Observable<Workout> setSyncFailed(Workout workout) {
        return Observable.just(workout)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Workout, Workout>() {
                    @Override
                    public Workout call(Workout workout) {
                        workout.setUploadStatus(Enums.UploadStatus.NotUpload);
                        WorkoutDao.saveWorkout(workout);
                        return workout;
                    }
                });
    }

    /**
     * The extra lookup and FIT building below run on the calling thread when sync is called, not
     * on subscription; only the upload stage moves to io, and problems found here come back as
     * error Observables rather than thrown exceptions.
     */
    @Override
    public Observable<Workout> sync(final Workout workout) {

       final WorkoutExtra workoutExtra;

        WorkoutExtra extra = extraDao.getByUUID(workout.getUuid());
        if (extra == null) {
            List<TrackPoint> trackPoints = WorkoutDao.getTrackPointsByWorkout(workout.getId());
            // Without a stored extra, a FIT file is built only when the first track point has
            // source 1; otherwise the sync fails at once.
            if (trackPoints.size() > 0 && trackPoints.get(0).getSource() == 1) {

                // The file name is the numeric sum of user id and start time turned into a string,
                // e.g. user 7 and start time 1000 give "1007".
                WorkoutFitFileBuilder fitFileBuilder = new WorkoutFitFileBuilder(
                        AppStorageHelper.getWorkDir(22, null),
                        String.valueOf(workout.getUserId() + workout.getStartTime())
                );

                File fitFile = fitFileBuilder.build(workout, trackPoints);
                // The new extra holds the FIT path and an empty URL; the record returned by insert
                // is what the rest of the method uses.
                extra = extraDao.insert(new WorkoutExtra(workout.getUuid(), fitFile.getPath(), ""));
            } else {
                return Observable.error(new IllegalStateException("No such workout extra found ! uuid=" + workout.getUuid()));
            }
        }

        // An existing extra without a path is rejected the same way.
        if (TextUtils.isEmpty(extra.getFitPath())) {
            return Observable.error(new IllegalStateException("No such workout fit found ! uuid=" + workout.getUuid()));
        }

        // Copied into a final local so the inner function can read it.
        workoutExtra = extra;

        return Observable.just(workout)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Workout, Observable<Workout>>() {
                    @Override
                    public Observable<Workout> call(final Workout workout) {

                        RideStats rideStats = WorkoutDao.getWorkoutStats(workout.getId());
                        try {
                            WorkoutExporter.saveSegments(workout);
                            // The encoded track is stored on the workout so the WorkoutInfo built
                            // next carries it; a JSONException from either export step ends the
                            // sync before any status change.
                            String encodeTrackPoints = WorkoutExporter.encodeTrackPoints(workout.getId(), 100.0, workout.getLocSource(), 0);
                            workout.setEncodingPoints(encodeTrackPoints);
                        } catch (JSONException e) {
                            return Observable.error(e);
                        }

                        WorkoutInfo workoutInfo = new WorkoutInfo(workout);
                        workoutInfo.setMaxAltitude(rideStats.getAscent());
                        workoutInfo.setAvgAltitude(rideStats.getSpeed());


                        // Saved as Uploading before the network call; on every failure that does
                        // not delete the workout it stays Uploading until setSyncFailed resets it.
                        workout.setUploadStatus(Enums.UploadStatus.Uploading);
                        WorkoutDao.saveWorkout(workout);

                        try {

                            Logger.info(TAG, "uploading workout | id" + workout.getId() + "|fit path:" + workoutExtra.getFitPath());
                            GenericResponse<JsonObject> response = workoutClient.uploadWorkout(workoutInfo, workoutExtra);
                            // A non-success reply becomes an error and leaves both stored records
                            // as they were after the Uploading save.
                            if (response.isSuccess()) {
                                // The server copy supplies the server id, the timestamps (in
                                // seconds; the Workout keeps milliseconds, as convert() does) and
                                // the FIT URL that are stored back locally.
                                WorkoutInfo workoutResponse = gson.fromJson(response.getData(), WorkoutInfo.class);

                                workout.setServerId(workoutResponse.getId());
                                workout.setUploadTime(workoutResponse.getUploadTime() * 1000);
                                workout.setModifyTime(workoutResponse.getModifyTime() * 1000);
                                workout.setUploadStatus(Enums.UploadStatus.Uploaded);
                                WorkoutDao.saveWorkout(workout);

                                // The extra keeps the FIT URL returned by the server.
                                workoutExtra.setFitUrl(workoutResponse.getFitFile());
                                extraDao.save(workoutExtra);
                                Logger.info(TAG, "Upload workout succeed! Server ID #" + workoutResponse.getId());

                                return Observable.just(workout);
                            } else {
                                return Observable.error(new IllegalStateException("Upload failed ! #" + workoutInfo.getId()));
                            }

                        } catch (BadRequestException e) {
                            // The error body is parsed as a GenericResponse; a null result skips
                            // both code checks and falls through to the empty-file check.
                            GenericResponse<JsonObject> errorResp = e.bodyAsType(new TypeToken<GenericResponse<JsonObject>>() {
                            }.getType());

                            // Code 20101 deletes the local workout.
                            if (errorResp != null && errorResp.getCode() == 20101) {
                                log("upload workout error.", e);
                                WorkoutDao.deleteWorkout(workout);
                            } else if (errorResp != null && errorResp.getCode() == 20102) {
                                // For code 20102 a fresh UUID is written to both the workout and
                                // its extra, so a later sync sends a new identifier.
                                log("upload workout error.Duplicate UUID ,please reSync", e);

                                //重新生成uuid ,重新同步
                                workout.setUuid(UUID.randomUUID().toString());
                                workoutExtra.setUuid(workout.getUuid());
                                extraDao.update(workoutExtra);
                                WorkoutDao.saveWorkout(workout);
                            } else {
                                //fit 文件为空时删除 workout
                                File file = new File(workoutExtra.getFitPath());
                                // File.length() returns 0 for a missing file, so a missing, empty
                                // or one-byte FIT file causes the workout to be deleted.
                                if (file.length() <= 1) {
                                    log("The Fit file is empty, delete it: " + workoutExtra.getFitPath(), e);
                                    WorkoutDao.deleteWorkout(workout);
                                }

                            }
                            // Every bad-request branch still emits the original exception.
                            return Observable.error(e);

                        } catch (Exception e) {
                            log("upload workout error.", e);
                            return Observable.error(e);
                        }
                    }
                });
    }


    private void log(String msg, Throwable t) {
    }


    /**
     * Initialised with the other instance fields before the constructor body runs, so every method
     * can use it.
     */
    private WorkoutExtraDaoWrapper extraDao = DaoWrapperManager.getInstance().getWorkoutExtraDaoWrapper();

    /**
     * Path checks fail fast as error Observables; otherwise the upload starts right away at call
     * time, before anyone subscribes.
     */
    @Override
    public Observable<String> uploadFitToAWS(final WorkoutExtra workoutExtra) {

        String fitPath = workoutExtra.getFitPath();
        if (TextUtils.isEmpty(fitPath)) {
            return Observable.error(new IllegalStateException("fit path is empty !"));
        }

        final File file = new File(fitPath);
        if (!file.exists()) {
            return Observable.error(new FileNotFoundException("No such file : " + file.getAbsolutePath()));
        }

        String name = file.getName();

        String extension = "";
        // For "ride.fit" lastIndexOf gives 4 and extension ".fit", so the key becomes
        // activity_fit_files/<uuid>.fit; a name without a dot gives a key ending in the bare UUID.
        int idx = name.lastIndexOf(".");
        if (idx != -1) {
            extension = name.substring(idx, name.length());
        }

        String prefix = workoutExtra.getUuid();
        final String key = "activity_fit_files/" + prefix + extension;

        final TransferObserver observer = transferUtility.upload(key, file);


        // A PublishSubject does not replay, so a subscriber arriving after the transfer finished
        // misses the URL; it is raw-typed, which lets publishFitUrl take it as an
        // Observer<String>.
        final PublishSubject finalPublishSubject = PublishSubject.create();
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED is acted on; every other state emits nothing.
                if (state == TransferState.COMPLETED) {

                    // The URL is built and saved only while the transfer record can still be
                    // found.
                    if (transferUtility.getTransferById(observer.getId()) != null) {
                        URL url = amazonS3Client.getUrl("xoss-production-private", key);
                        workoutExtra.setFitUrl(url.toString());
                        // publishFitUrl subscribes the subject itself, so the saved URL is emitted
                        // and the subject then completes.
                        publishFitUrl(workoutExtra, finalPublishSubject);
                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

            }

            @Override
            public void onError(int id, Exception ex) {
                finalPublishSubject.onError(ex);
                WorkoutSyncModelImpl.this.log("upload fit file error.", ex);
            }
        });

        // Unsubscribing cancels the transfer and stops a pending save started by publishFitUrl.
        return finalPublishSubject.doOnUnsubscribe(new Action0() {
            @Override
            public void call() {
                WorkoutSyncModelImpl.this.transferUtility.cancel(observer.getId());
                if (WorkoutSyncModelImpl.this.getUrlSubscription != null && !WorkoutSyncModelImpl.this.getUrlSubscription.isUnsubscribed()) {
                    getUrlSubscription.unsubscribe();
                }
            }
        });
    }


    /**
     * Default Gson that sync uses to turn the server's JSON data into a WorkoutInfo.
     */
    private Gson gson = new GsonBuilder()
            .create();


    /**
     * Saves the extra with its new URL on io and emits that URL into the given observer; the
     * subscription is stored in the field before being returned.
     */
    private Subscription publishFitUrl(final WorkoutExtra workoutExtra, Observer<String> observer) {

        return getUrlSubscription = Observable.just(workoutExtra)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<WorkoutExtra, Observable<String>>() {
                    @Override
                    public Observable<String> call(WorkoutExtra workoutExtra) {
                        extraDao.save(workoutExtra);
                        return Observable.just(workoutExtra.getFitUrl());
                    }
                })
                .subscribe(observer);

    }
}
