/*
 * Exposes the title and description of one mutable Workout for editing, writing changes straight
 * into that object rather than keeping a copy. Without a workout, the getters return null and the
 * setters do nothing. None of the accessors are @Bindable and none notify.
 */
package co.qualano.sprint.databinding.history;

import androidx.databinding.BaseObservable;

import com.lorvodex.lib.core.entity.Workout;

public class WorkoutEditDataModel extends BaseObservable {

    private Workout workout;

    public String getDesc() {
        return workout == null ? null : workout.getDescription();
    }

    public String getTitle() {
        return workout == null ? null : workout.getTitle();
    }

    public Workout getWorkout() {
        return workout;
    }

    public void setDesc(String ds) {
        if (workout != null) {
            workout.setDescription(ds);
        }
    }

    public void setTitle(String title) {
        if (workout != null) {
            workout.setTitle(title);
        }
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }
}
