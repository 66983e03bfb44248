/*
 * Builds its list view in code, adding a RecyclerView filled from the file list in the intent to
 * the toolbar container layout. The same list object goes to the adapter and into the result. The
 * result is set during onCreate, so it is in place whenever the screen closes.
 */
package co.qualano.sprint.ui.devices.xoss.fg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.base.BaseActivity;
import im.evrolio.lib.devices.core.sync.FitDeviceFile;

/**
 * The device memory screen: lists the files read from the device ("file_list") with their sync
 * state, and hands the list back under the same key when it closes.
 */
public class XossDeviceMemoryUI extends BaseActivity {

    private ArrayList<FitDeviceFile> files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves files null, which is replaced by an empty list so that neither
        // the adapter nor the result gets null.
        files = getIntent().getParcelableArrayListExtra("file_list");
        if (files == null) {
            files = new ArrayList<>();
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        XossDeviceMemoryAdapter adapter = new XossDeviceMemoryAdapter();
        adapter.setDeviceFiles(files);
        recyclerView.setAdapter(adapter);
        setContentView(R.layout.layout_toolbar_container);
        ((ViewGroup) findViewById(R.id.container)).addView(recyclerView);
        setupActionBar(true);
        setTitle(R.string.st_manage_storage);
        setResultList();
    }

    private void setResultList() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("file_list", files);
        setResult(Activity.RESULT_OK, data);
    }
}
