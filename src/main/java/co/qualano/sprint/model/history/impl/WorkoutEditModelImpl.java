/*
 * Deletes, loads and saves workouts, keeping the server and the local database in step. A workout
 * with a positive server id is first changed on the server through the injected client, and the
 * local store is changed only after the server reports success. A workout without a server id goes
 * straight to the local DAO. The Observable methods do their work on the io scheduler when
 * subscribed, while deleteLocalWorkout runs synchronously on the caller's thread.
 */
package co.qualano.sprint.model.history.impl;

import android.text.TextUtils;
import android.util.Log;

import co.qualano.sprint.model.history.IWorkoutEditModel;
import co.qualano.sprint.net.history.IWorkoutClient;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.dao.WorkoutExtraDaoWrapper;
import co.qualano.sprint.storage.db.entity.WorkoutExtra;

import app.workout.db.WorkoutDao;

import com.lorvodex.lib.core.api.entity.IWorkout;
import com.lorvodex.lib.core.entity.Workout;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.json.JSONException;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WorkoutEditModelImpl implements IWorkoutEditModel {
    @Inject
    IWorkoutClient workoutClient;

    WorkoutEditModelImpl() {
    }

    @Override
    public Boolean deleteLocalWorkout(IWorkout workout) {
        // Removes the extra record and its stored file first, then the track points, pace points,
        // segments and workout row. The extra and pace points are found by UUID, while the track
        // points and segments are found by the numeric id.
        WorkoutExtraDaoWrapper extraDao = DaoWrapperManager.getInstance().getWorkoutExtraDaoWrapper();
        WorkoutExtra extra = extraDao.getByUUID(workout.getUuid());
        if(extra != null && !TextUtils.isEmpty(extra.getFitPath())) {
            File fitFile = new File(extra.getFitPath());
            if(fitFile.exists()) {
                // A failed file delete is only logged. The database rows are still removed, so the
                // file can be left on disk.
                if(!fitFile.delete()) {
                    Log.w("Workout Edit", "delete workout file failed: " + fitFile);
                }
            }
        }

        if(extra != null) {
            extraDao.delete(extra);

        }

        WorkoutDao.deleteTrackPoints("WORKOUT_ID=?", new String[]{String.valueOf(workout.getId())});
        WorkoutDao.deletePacePoints("WORKOUT_UUID=?", new String[]{workout.getUuid()});
        WorkoutDao.deleteSegments("WORKOUT_ID=?", new String[]{String.valueOf(workout.getId())});
        // Returns true only when the workout row delete reports at least one affected row. The
        // counts from the earlier child deletes are ignored.
        return WorkoutDao.deleteWorkout(workout) > 0;
    }

    @Override
    public Observable<Boolean> deleteWorkout(final Workout workout) {
        return Observable.just(workout)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Workout, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Workout workout) {
                        // A server id of zero or below means the workout exists only locally, so
                        // only the local delete runs.
                        if(workout.getServerId() > 0) {
                            try {
                                if(workoutClient.deleteWorkout(workout.getServerId()).isSuccess()) {
                                    return Observable.just(deleteLocalWorkout(workout));
                                }
                                // A response without success leaves the local rows in place and
                                // emits false rather than an error.
                                return Observable.just(false);
                            } catch (IOException e) {
                                // an error mentioning 204 still falls through to the local delete
                                if(!e.getMessage().contains("204")) {
                                    // Any other IOException ends the stream with that error and
                                    // keeps the local copy.
                                    return Observable.error(e);
                                }
                            }
                        }
                        return Observable.just(deleteLocalWorkout(workout));
                    }
                });
    }

    @Override
    public Observable<Workout> queryWorkout(long workoutId) {
        return Observable.just(workoutId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Workout>>() {
                    @Override
                    public Observable<Workout> call(Long workoutId) {
                        // Emits whatever the DAO returns for this id, with no extra handling when
                        // nothing matches.
                        return Observable.just(WorkoutDao.getWorkoutById(workoutId));
                    }
                });
    }

    @Override
    public Observable<Boolean> saveWorkout(Workout workout) {
        return Observable.just(workout)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Workout, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Workout workout) {
                        // Follows the same server-first rule as deleteWorkout: an uploaded workout
                        // is saved locally only after modifyWorkout succeeds, so a rejected remote
                        // change never reaches the database.
                        if(workout.getServerId() > 0) {
                            try {
                                if(workoutClient.modifyWorkout(workout).isSuccess()) {
                                    return Observable.just(WorkoutDao.saveWorkout(workout) > 0);
                                } else {
                                    return Observable.just(false);
                                }
                            } catch (JSONException|IOException e) {
                                // Unlike deleteWorkout, no error message is tolerated here. Both
                                // JSON and IO failures end the stream with an error.
                                return Observable.error(e);
                            }
                        } else {
                            // For a local-only workout, the result is true when saveWorkout
                            // returns a positive count.
                            return Observable.just(WorkoutDao.saveWorkout(workout) > 0);
                        }
                    }
                });
    }
}
