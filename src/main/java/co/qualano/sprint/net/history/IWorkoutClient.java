package co.qualano.sprint.net.history;

import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.history.WorkoutInfo;
import co.qualano.sprint.net.model.history.WorkoutListResult;
import co.qualano.sprint.storage.db.entity.WorkoutExtra;

import com.google.gson.JsonObject;
import com.lorvodex.lib.core.entity.Workout;

import org.json.JSONException;

/**
 * Server calls for workout history; implementations throw ApiException subclasses when a response
 * fails the check.
 */
public interface IWorkoutClient {

    GenericResponse<Object> deleteWorkout(long serverId);

    GenericResponse<JsonObject> modifyWorkout(Workout workout) throws JSONException;

    WorkoutInfo requestWorkoutDetail(long serverId);

    /**
     * The year is inserted into the request path, so it must be a whole calendar year.
     */
    WorkoutListResult requestWorkoutList(int year);

    Integer[] requestYears();

    GenericResponse<JsonObject> uploadWorkout(WorkoutInfo workoutInfo, WorkoutExtra workoutExtra);
}
