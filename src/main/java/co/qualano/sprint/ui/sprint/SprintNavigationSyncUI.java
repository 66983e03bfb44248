/*
 * Lists the signed-in user's route books from the local database and sends the chosen ones to the
 * device through the presenter. The result of loadNavigation arrives in onRouteBook. It records
 * the server ids already on the device in onDevice and checks their rows. The import action then
 * sends only selected books whose ids are not in onDevice. Transfer progress shows in a
 * non-cancelable dialog, and each successful send adds its id to onDevice and sets the activity
 * result to OK. onRouteNeedCompress asks the user before compressRoute is called.
 */
package co.qualano.sprint.ui.sprint;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import co.qualano.sprint.R;
import co.qualano.sprint.adapter.sprint.SprintNavSyncAdapter;
import co.qualano.sprint.databinding.ActivitySprintNavigationSyncBinding;
import co.qualano.sprint.databinding.sprint.SprintNavHandler;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.presenter.sprint.SprintNavigationSyncPresenter;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.ui.dagger.DaggerActivity;
import co.qualano.sprint.ui.routebook.RouteBookCreateUI;
import co.qualano.sprint.ui.web.WebViewUI;
import co.qualano.sprint.utils.ui.DialogUtil;
import co.qualano.sprint.view.sprint.SprintNavigationSyncView;

import im.evrolio.lib.devices.core.sync.SyncManager;
import im.evrolio.lib.devices.sprint.entity.SprintNav;

/**
 * Sends the user's route books to a Sprint ("EXTRA_DEVICE_ADDRESS"): the route books already on
 * the device come checked, the checked ones not yet there are sent by the import button.
 */
public class SprintNavigationSyncUI extends DaggerActivity implements SprintNavigationSyncView {

    @Inject
    SprintNavigationSyncPresenter presenter;

    private ActivitySprintNavigationSyncBinding binding;
    private SprintNavSyncAdapter adapter;
    /**
     * Server ids of the route books known to be on the device; refilled by each load and extended
     * by each successful send.
     */
    private final List<Long> onDevice = new ArrayList<>();
    /**
     * Created on the first progress update and reused after that.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sprint_navigation_sync);
        setupActionBar(true);
        setTitle(R.string.device_sprint_nav_import_route_book);

        Long userId = AccountManager.getInstance().getUserId();
        // With no signed-in user, the list is empty and the screen shows no route books.
        List<RouteBook> routeBooks = userId != null
                ? DaoWrapperManager.getInstance().getRouteBookDaoWrapper().queryUserRoute(userId)
                : new ArrayList<>();
        // Selection changes are not acted on here; the selected books are read from the adapter at
        // import time.
        adapter = new SprintNavSyncAdapter((id, selected) -> { }, routeBooks.size());
        adapter.setRouteBooks(routeBooks);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        binding.setHasRouteBook(!routeBooks.isEmpty());
        binding.setMax(routeBooks.size());
        binding.setImportBtnText(getString(R.string.device_sprint_nav_import_route_book));
        // Pull to refresh reloads only what is on the device; the local list read in onCreate is
        // not queried again.
        binding.refreshLayout.setOnRefreshListener(this::load);
        binding.setActionHandler(new SprintNavHandler() {
            @Override
            public void onCreateRouteBook() {
                startActivity(new Intent(SprintNavigationSyncUI.this, RouteBookCreateUI.class));
            }

            @Override
            public void onImportRouteBook() {
                // For example, with books 5 and 7 selected and onDevice holding 5, only 7 is sent.
                // If every selected book is already on the device, nothing is sent.
                List<SprintNav> toSend = new ArrayList<>();
                for (RouteBook routeBook : adapter.getSelectedRouteBooks()) {
                    if (!onDevice.contains(routeBook.getServerId())) {
                        toSend.add(routeBook);
                    }
                }
                if (!toSend.isEmpty()) {
                    presenter.uploadToSprint(toSend.toArray(new SprintNav[0]));
                }
            }

            @Override
            public void onViewRouteBookManual() {
                Intent intent = new Intent(SprintNavigationSyncUI.this, WebViewUI.class);
                intent.putExtra("uri", Uri.parse("https://www.routeapp.example/#/download/gpxHow"));
                intent.putExtra("title", getString(R.string.route_book_create_how_to_import_gpx));
                intent.putExtra("extra_disable_refresh_after_finished", true);
                startActivity(intent);
            }
        });
        // The device list is requested once at creation, and the spinner stays on until
        // onRouteBook.
        load();
    }

    private void load() {
        binding.setRefreshing(true);
        presenter.loadNavigation();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before teardown so it does not outlive the window. The presenter
        // then unbinds, told whether a sync is running, and is destroyed.
        dismissProgressDialog();
        presenter.unbindSyncService(presenter.isSynchronising());
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public String getAddress() {
        // Read from the intent extras; SprintNavUI puts its arguments there.
        return getIntent().getStringExtra("EXTRA_DEVICE_ADDRESS");
    }

    @Override
    public void onAttachedToSyncManager(SyncManager syncManager) {
    }

    @Override
    public void onDetachedFromSyncManager(SyncManager syncManager) {
    }

    @Override
    public void onRouteBook(List routeBooks) {
        binding.setRefreshing(false);
        // A null result shows the parse-failure toast and leaves onDevice and the checks
        // unchanged.
        if (routeBooks == null) {
            toast(R.string.device_sprint_nav_failed_to_parse_lushu);
            return;
        }
        // Each book the device reports is recorded and checked; checks left from earlier loads are
        // not cleared here.
        onDevice.clear();
        for (Object routeBook : routeBooks) {
            long serverId = ((RouteBook) routeBook).getServerId();
            onDevice.add(serverId);
            adapter.setSelected(serverId, true);
        }
    }

    @Override
    public void showProgressDialog(int progress, int total, float speed, boolean toDevice) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // The message uses progress and total; the dialog is shown once and afterwards only
        // updated.
        progressDialog.setMessage(getString(R.string.device_sprint_nav_importing, progress, total));
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSyncResult(SprintNav nav, boolean success) {
        // Recording the id keeps a later import from sending the same book again; only RouteBook
        // results are tracked.
        if (success && nav instanceof RouteBook) {
            onDevice.add(((RouteBook) nav).getServerId());
            setResultOk();
        }
    }

    @Override
    public void onRouteNeedCompress(SprintNav nav, Object extra) {
        // Compression runs only if the user confirms; cancel drops it.
        DialogUtil.adjustDialogGravityCenter(new AlertDialog.Builder(this)
                .setMessage(R.string.device_sprint_nav_compress_route_msg)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> presenter.compressRoute(nav, extra))
                .show());
    }

    @Override
    public void setResultOk() {
        // Sets the result to OK; onSyncResult calls it after each successful send.
        setResult(Activity.RESULT_OK);
    }
}
