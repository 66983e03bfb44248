/*
 * Read-only holder for one parsed page of rides. The JSON key results fills workoutInfos, which
 * stays null if that key is absent.
 */
package co.qualano.sprint.net.model.history;

import com.google.gson.annotations.SerializedName;

/**
 * One page of the rides of a year: count covers all pages, next and previous link the
 * neighbouring pages.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class WorkoutListResult {

    private int count;

    private String next;

    private String previous;

    @SerializedName("results")
    private WorkoutInfo[] workoutInfos;

    public WorkoutInfo[] getWorkoutInfos() {
        return workoutInfos;
    }
}
