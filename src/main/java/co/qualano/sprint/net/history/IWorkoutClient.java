/*
 * Contract for the remote workout store: delete, edit or fetch one workout by server id, fetch a
 * year's workout list and the list of years, and upload a workout with its extra data. Five of the
 * six calls declare IOException; the upload declares no checked exception.
 */
package co.qualano.sprint.net.history;

import java.io.IOException;

import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.history.WorkoutInfo;
import co.qualano.sprint.net.model.history.WorkoutListResult;
import co.qualano.sprint.storage.db.entity.WorkoutExtra;

import com.google.gson.JsonObject;
import com.lorvodex.lib.core.entity.Workout;

import org.json.JSONException;

public interface IWorkoutClient {

    GenericResponse<Object> deleteWorkout(long serverId) throws IOException;

    GenericResponse<JsonObject> modifyWorkout(Workout workout) throws JSONException, IOException;

    WorkoutInfo requestWorkoutDetail(long serverId) throws IOException;

    WorkoutListResult requestWorkoutList(int year) throws IOException;

    Integer[] requestYears() throws IOException;

    GenericResponse<JsonObject> uploadWorkout(WorkoutInfo workoutInfo, WorkoutExtra workoutExtra);
}
