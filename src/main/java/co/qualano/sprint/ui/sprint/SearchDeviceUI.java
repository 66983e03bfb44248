/*
 * Lists the devices the presenter finds while the screen is in front. Scanning starts in onResume
 * and stops in onPause. The presenter reports found and updated devices through the notify
 * callbacks that drive the adapter. A tap on a row stops the scan and returns that device, and
 * onDestroy releases the presenter.
 */
package co.qualano.sprint.ui.sprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import co.qualano.sprint.R;
import co.qualano.sprint.adapter.sprint.SearchSprintAdapter;
import co.qualano.sprint.presenter.sprint.SearchSprintPresenter;
import co.qualano.sprint.ui.base.BaseActivity;
import co.qualano.sprint.view.sprint.SearchSprintView;

import dagger.android.AndroidInjection;

import im.evrolio.lib.devices.api.SmartDevice;

/**
 * Scans for the devices of "EXTRA_DEVICE_TYPE"; a tapped one is handed back to the caller as
 * "EXTRA_DEVICE".
 */
public class SearchDeviceUI extends BaseActivity implements SearchSprintView {

    @Inject
    SearchSprintPresenter presenter;

    private RecyclerView recyclerView;
    private View progress;
    private SearchSprintAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Fields are injected before super.onCreate, so presenter is in place for everything that
        // follows.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_device);
        setupActionBar(true);
        // Without the extra, type 13 is searched, the same DEVICE_TYPE that SprintHomeUI sends.
        presenter.setSearchDeviceType(getIntent().getIntExtra("EXTRA_DEVICE_TYPE", 13));
        progress = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchSprintAdapter(presenter);
        recyclerView.setAdapter(adapter);
        // Click listeners are set as rows attach and cleared as they detach. A recycled view
        // therefore asks for its adapter position at click time instead of holding one bound
        // earlier.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(v -> onDeviceClick(recyclerView.getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
    }

    private void onDeviceClick(int position) {
        // NO_POSITION comes from a row whose item was just removed or not yet laid out. Both that
        // and a null from the presenter make the tap do nothing.
        SmartDevice device = position != RecyclerView.NO_POSITION ? presenter.getDevice(position) : null;
        if (device == null) {
            return;
        }
        // Scanning stops before the screen finishes; onPause would also stop it, but only later.
        presenter.stopScan();
        setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_DEVICE", device));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopScan();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onStartScan() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopScan() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDeviceUpdate(int idx) {
        adapter.notifyItemChanged(idx);
    }

    @Override
    public void notifyInsertedDevice() {
        // A newly found device is taken to be the last item, so this matches only if the presenter
        // appends found devices to the end of its list.
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
    }
}
