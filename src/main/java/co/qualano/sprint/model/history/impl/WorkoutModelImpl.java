/*
 * Reads workout details, statistics and track points from the local database, refreshes workout
 * details from the server, and obtains a workout's FIT file to rebuild its track points. Every
 * Observable method does its work on the io scheduler when subscribed. requestWorkoutPoint uses a
 * FIT file already on disk, or else downloads one from the URL stored in the workout's extra
 * record and saves the new path back. parseFitPoints then streams points from a FitFileImporter
 * through a PublishSubject, writes them to the database in batches, and emits the reloaded list
 * once. updateSections is a synchronous helper.
 */
package co.qualano.sprint.model.history.impl;

import android.content.ContentProviderOperation;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.text.TextUtils;

import app.stats.RideStats;
import app.workout.CadenceSectionFactory;
import app.workout.db.WorkoutDao;

import co.qualano.sprint.App;
import co.qualano.sprint.model.history.IWorkoutModel;
import co.qualano.sprint.net.IFileDownloadClient;
import co.qualano.sprint.net.history.IWorkoutClient;
import co.qualano.sprint.net.model.history.WorkoutInfo;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.dao.WorkoutExtraDaoWrapper;
import co.qualano.sprint.storage.db.entity.WorkoutExtra;

import com.lorvodex.lib.core.db.WorkoutContentProvider;
import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.internal.producers.SingleDelayedProducer;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import segment.CadenceSegmentParser;

public class WorkoutModelImpl implements IWorkoutModel {
    /**
     * Fetched once when the model is constructed, so DaoWrapperManager must be usable by then.
     * Every method below shares this one wrapper.
     */
    private WorkoutExtraDaoWrapper extraDao = DaoWrapperManager.getInstance().getWorkoutExtraDaoWrapper();

    @Inject
    IWorkoutClient workoutClient;
    @Inject
    IFileDownloadClient downloadClient;

    WorkoutModelImpl() {
    }

    @Override
    public Observable<Workout> queryWorkoutDetail(long id) {
        return Observable.just(id)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Workout>>() {
                    @Override
                    public Observable<Workout> call(Long workoutId) {
                        return Observable.just(WorkoutDao.getWorkoutById(workoutId));
                    }
                });
    }

    @Override
    public Observable<RideStats> queryWorkoutExtraInfo(long id) {
        return Observable.just(id)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<RideStats>>() {
                    @Override
                    public Observable<RideStats> call(Long workoutId) {
                        return Observable.just(WorkoutDao.getWorkoutStats(workoutId));
                    }
                });
    }

    @Override
    public Observable<List<TrackPoint>> queryWorkoutPoints(long workoutId) {
        return Observable.just(workoutId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<TrackPoint>>>() {
                    @Override
                    public Observable<List<TrackPoint>> call(Long workoutId) {
                        List<TrackPoint> points = WorkoutDao.getTrackPointsWithDetails(workoutId);
                        // A missing or empty result is emitted as a single null rather than an
                        // empty list, so subscribers must check for null.
                        if(points == null || points.isEmpty()) {
                            return Observable.just(null);
                        } else {
                            return Observable.just(points);
                        }
                    }
                });
    }

    @Override
    public Observable<Workout> requestWorkoutDetail(long id) {
        return Observable.just(id)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Workout>>() {
                    @Override
                    public Observable<Workout> call(Long serverId) {
                        try {
                            // The id here is a server id, not a local row id. It is sent to the
                            // server and also used for the getWorkoutByServerId lookup below.
                            WorkoutInfo info = workoutClient.requestWorkoutDetail(serverId);
                            Workout workout = info.convert();
                            WorkoutExtra extra = info.convertExtra();
                            // Inserts the extra when this UUID has none. Otherwise only the FIT
                            // URL is updated, and only when it changed, so a locally saved FIT
                            // path survives the refresh.
                            WorkoutExtra localExtra = extraDao.getByUUID(workout.getUuid());
                            if(localExtra == null) {
                                extraDao.insert(extra);
                            } else if(!TextUtils.equals(localExtra.getFitUrl(), extra.getFitUrl())) {
                                localExtra.setFitUrl(extra.getFitUrl());
                                extraDao.update(localExtra);
                            }

                            // A server workout with no local row is emitted but not saved. When a
                            // local row exists, its id and sub-sport are kept, so the save
                            // overwrites that row instead of adding one, and the workout is marked
                            // as full data.
                            Workout localWorkout = WorkoutDao.getWorkoutByServerId(serverId);
                            if(localWorkout != null) {
                                workout.setId(localWorkout.getId());
                                workout.setSubSport(localWorkout.getSubSport());
                                workout.setFullData(true);
                                WorkoutDao.saveWorkout(workout);
                            }
                            return Observable.just(workout);
                        } catch (IOException e) {
                            return Observable.error(e);
                        }
                    }
                });
    }

    @Override
    public Observable<List<TrackPoint>> requestWorkoutPoint(Workout workout) {
        return Observable.just(workout)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Workout, Observable<List<TrackPoint>>>() {
                    @Override
                    public Observable<List<TrackPoint>> call(Workout workout) {
                        // Sources are tried in this order: an existing local FIT file, then a
                        // download from the stored URL. If the extra is missing or has neither,
                        // the stream ends with IllegalStateException.
                        WorkoutExtra extra = extraDao.getByUUID(workout.getUuid());
                        if(extra != null) {
                            if(!TextUtils.isEmpty(extra.getFitPath())) {
                                File fitFile = new File(extra.getFitPath());
                                if(fitFile.exists()) {
                                    return parseFitPoints(workout, fitFile);
                                }
                            }

                            if(!TextUtils.isEmpty(extra.getFitUrl())) {
                                // Downloads go to workout/fit/ under the app's external files
                                // directory, one file per workout named by its UUID plus ".fit".
                                File saveDir = new File(App.get().getExternalFilesDir(null), "workout/fit/");
                                if(!saveDir.exists() && !saveDir.mkdirs()) {
                                    return Observable.error(new IllegalAccessException("cannot create save dir: " + saveDir));
                                }

                                File saveFile = new File(saveDir, workout.getUuid() + ".fit");
                                try {
                                    File downloadFile = downloadClient.download(extra.getFitUrl(), saveFile.getAbsolutePath());
                                    // The new path is stored only when the download returned a
                                    // file, so later calls find it locally and skip the download.
                                    if(downloadFile != null) {
                                        extra.setFitPath(downloadFile.getAbsolutePath());
                                        extraDao.update(extra);
                                    }
                                    return parseFitPoints(workout, downloadFile);
                                } catch (IOException e) {
                                    return Observable.error(e);
                                }
                            }
                        }
                        return Observable.error(new IllegalStateException("No fit file or url found! can not download fit file." + extra));
                    }
                });
    }

    private Observable<List<TrackPoint>> parseFitPoints(final Workout workout, File fitFile) {
        // The importer is only started in doOnSubscribe, so no import work happens until the
        // returned Observable is subscribed.
        final PublishSubject<TrackPoint> subject = PublishSubject.create();
        final FitFileImporter importer = new FitFileImporter(workout, fitFile, subject);
        return subject
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Removes this workout's existing track points before importing, so a
                        // re-import replaces them instead of duplicating them.
                        WorkoutDao.deleteTrackPoints("WORKOUT_ID=?",
                                new String[]{String.valueOf(workout.getId())});
                        importer.start();
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        // If the subscription ends before the subject has completed, as after an
                        // error or an early unsubscribe, the partly written points are deleted
                        // again.
                        if(!subject.hasCompleted()) {
                            WorkoutDao.deleteTrackPoints("WORKOUT_ID=?",
                                    new String[]{String.valueOf(workout.getId())});
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                // stores imported points in batches and emits the stored list once the import completes
                .lift(new Observable.Operator<List<TrackPoint>, TrackPoint>() {
                    @Override
                    public Subscriber<? super TrackPoint> call(final Subscriber<? super List<TrackPoint>> subscriber) {
                        // The producer delivers one value and then completes the downstream
                        // subscriber, once it has both a value and a request.
                        final SingleDelayedProducer<List<TrackPoint>> producer = new SingleDelayedProducer<>(subscriber);
                        final Subscriber<TrackPoint> pointSubscriber = new Subscriber<TrackPoint>() {
                            // The completed flag makes onCompleted act only once and turns later
                            // onNext calls into no-ops. cachePoints holds the points not yet
                            // written.
                            boolean completed;
                            LinkedList<TrackPoint> cachePoints = new LinkedList<>();
                            @Override
                            public void onCompleted() {
                                if(!completed) {
                                    completed = true;
                                    storePoint();
                                    // Reloads from the database instead of emitting the cache, so
                                    // the list is what the database now holds for this workout,
                                    // with every batch included.
                                    List<TrackPoint> points = WorkoutDao.getTrackPointsWithDetails(workout.getId());
                                    producer.setValue(points);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors go straight downstream. Cached points that were not yet
                                // flushed are not written.
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(TrackPoint point) {
                                if(!completed) {
                                    cachePoints.add(point);
                                    // Flushes when the cache exceeds 1000 points, that is on the
                                    // 1001st point, so each mid-stream batch holds 1001 inserts.
                                    // The remainder is written in onCompleted.
                                    if(cachePoints.size() > 1000) {
                                        storePoint();
                                    }
                                }
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                // Requests on the producer up front, so the list is delivered as
                                // soon as setValue is called, whatever the downstream has
                                // requested.
                                producer.request(Long.MAX_VALUE);
                            }

                            private void storePoint() {
                                if(cachePoints.isEmpty()) {
                                    return;
                                }
                                // Each point becomes one insert on the track point URI, and all of
                                // them are applied as one batch. Yield is allowed per operation,
                                // so a long batch can let other database work through.
                                ArrayList<ContentProviderOperation> operations = new ArrayList<>(cachePoints.size());
                                for(TrackPoint point: cachePoints) {
                                    operations.add(ContentProviderOperation.newInsert(WorkoutContentProvider.trackPointUri)
                                            .withValues(point.toContentValues())
                                            .withYieldAllowed(true)
                                            .build());
                                }

                                try {
                                    WorkoutDao.applyOperations(operations);
                                } catch (RemoteException | OperationApplicationException e) {
                                    // A failed batch is reported downstream, but the cache is
                                    // still cleared, so those points are dropped and not retried.
                                    subscriber.onError(e);
                                }
                                cachePoints.clear();
                            }
                        };
                        // Ties pointSubscriber to the downstream subscription, so unsubscribing
                        // downstream also unsubscribes pointSubscriber.
                        subscriber.add(pointSubscriber);
                        subscriber.setProducer(producer);
                        return pointSubscriber;
                    }
                });
    }

    @Override
    public boolean updateSections(Workout workout) {
        // Builds a cadence segment string only when the workout has a max cadence above zero and
        // no segment stored yet. It returns true only when the workout changed. Nothing is saved
        // here, so the caller must persist the workout.
        if(workout.getMaxCadence() > 0 && TextUtils.isEmpty(workout.getSegmentCa())) {
            CadenceSegmentParser parser = CadenceSectionFactory.createCadenceSection(workout);
            if(parser != null) {
                workout.setSegmentCa(parser.serialize());
                return true;
            }
        }

        return false;
    }
}
