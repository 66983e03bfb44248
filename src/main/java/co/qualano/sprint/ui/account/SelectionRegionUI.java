/*
 * Shows one level of the region list and passes a deeper choice back up. onCreate builds the list
 * fragment only on a fresh start. onActivityResult closes this level with RESULT_OK when a level
 * it opened under request code 1 did the same, so a pick several levels down unwinds the whole
 * chain.
 */
package co.qualano.sprint.ui.account;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.dagger.DaggerActivity;

/**
 * One level of the country/region picker: shows the regions under the "key_parent_id" extra (the
 * top level without it) in a {@link RegionPreferenceUI}, under the "title" extra. A choice made
 * on a deeper level ends every level with RESULT_OK.
 */
public class SelectionRegionUI extends DaggerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_toolbar_container);
        setupActionBar(true);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        // On re-creation the fragment manager has already restored the fragment, so a new one is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            RegionPreferenceUI fragment = new RegionPreferenceUI();
            Bundle arguments = new Bundle();
            arguments.putLong("key_parent_id", getIntent().getLongExtra("key_parent_id", -1L));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel from the deeper level, or any other request code, keeps this level open for
        // another pick.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
