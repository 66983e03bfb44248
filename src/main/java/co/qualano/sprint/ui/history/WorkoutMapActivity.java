/*
 * Places a WorkoutMapFragment for the intent's workout id over the whole content area.
 */
package co.qualano.sprint.ui.history;

import android.os.Bundle;

import androidx.annotation.Nullable;

import co.qualano.sprint.ui.base.BaseActivity;

/**
 * The map of a workout (the "workout_id" extra), full screen.
 */
public class WorkoutMapActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so a new one would
        // only be added on top of it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, WorkoutMapFragment.newInstance(getIntent().getLongExtra("workout_id", 0)))
                    .commit();
        }
    }
}
