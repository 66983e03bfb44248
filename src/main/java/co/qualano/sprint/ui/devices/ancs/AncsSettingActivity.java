/*
 * Activity whose only logic is to inflate the activity_ancs_setting layout in onCreate.
 */
package co.qualano.sprint.ui.devices.ancs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import co.qualano.sprint.R;

public final class AncsSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ancs_setting);
    }
}
