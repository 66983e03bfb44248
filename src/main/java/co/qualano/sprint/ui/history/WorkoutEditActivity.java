/*
 * Loads one workout through the presenter into a bound data model. Save copies the edited title
 * and description into the model and passes the workout to the presenter. Delete passes it to the
 * presenter unchanged. The presenter reports back through onSaveResult and onDeleteResult, and
 * only a success finishes the activity with a result.
 */
package co.qualano.sprint.ui.history;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityWorkoutEditBinding;
import co.qualano.sprint.databinding.history.WorkoutEditDataModel;
import co.qualano.sprint.presenter.history.IWorkoutEditPresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity;
import co.qualano.sprint.view.history.IWorkoutEditView;

import com.lorvodex.lib.core.entity.Workout;

/**
 * Edits the title and description of the workout of the "workout_id" extra, or deletes it; the
 * result (RESULT_OK with "update_pos" or "delete_pos" from the "list_pos" extra) tells the list.
 */
public class WorkoutEditActivity extends DaggerActivity implements IWorkoutEditView {

    /**
     * Package-visible so WorkoutEditActivity_MembersInjector can set it before onCreate uses it.
     */
    IWorkoutEditPresenter editPresenter;

    private ActivityWorkoutEditBinding binding;
    /**
     * Exists from construction, so it can be bound in onCreate before any workout has loaded.
     */
    private final WorkoutEditDataModel dataModel = new WorkoutEditDataModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_workout_edit);
        setupActionBar(true);
        binding.setViewModel(dataModel);
        binding.workoutEditSave.setOnClickListener(v -> {
            // Both buttons do nothing until onLoadWorkout has supplied a workout.
            if (dataModel.getWorkout() != null) {
                // The text fields are read only on save, so edits reach the model only when the
                // user saves.
                dataModel.setTitle(binding.WorkoutTitle.getText().toString());
                dataModel.setDesc(binding.WorkoutDesc.getText().toString());
                editPresenter.saveWorkout(dataModel.getWorkout());
            }
        });
        binding.workoutEditDelete.setOnClickListener(v -> {
            if (dataModel.getWorkout() != null) {
                editPresenter.deleteWorkout(dataModel.getWorkout());
            }
        });
        // A missing extra loads id 0.
        editPresenter.loadWorkout(getIntent().getLongExtra("workout_id", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        editPresenter.destroy();
    }

    @Override
    public void onLoadWorkout(Workout workout) {
        dataModel.setWorkout(workout);
        // Binds the model again so the layout shows the newly loaded workout.
        binding.setViewModel(dataModel);
    }

    @Override
    public void onSaveResult(boolean success) {
        if (success) {
            // On failure the screen stays open and no result is set.
            finishWithResult("update_pos");
        }
    }

    @Override
    public void onDeleteResult(boolean success) {
        if (success) {
            finishWithResult("delete_pos");
        }
    }

    private void finishWithResult(String positionKey) {
        Intent data = new Intent();
        // The position comes back under the key that tells the list what happened; without
        // "list_pos" it is -1.
        data.putExtra(positionKey, getIntent().getIntExtra("list_pos", -1));
        data.putExtra("workout_id", getIntent().getLongExtra("workout_id", 0));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void exit() {
        // Finishes without calling setResult.
        finish();
    }
}
