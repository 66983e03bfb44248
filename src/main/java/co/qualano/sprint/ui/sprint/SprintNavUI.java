/*
 * Shows the route books the presenter loads for a device in a list, and keeps a count and an empty
 * state in the binding. Every resume and every pull to refresh starts a load. onLushu replaces the
 * held list, and onDelete removes one book from it by server id. Both then push the list to the
 * adapter and update the count. The adapter is handed the presenter itself.
 */
package co.qualano.sprint.ui.sprint;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import co.qualano.sprint.R;
import co.qualano.sprint.adapter.sprint.SprintNavListAdapter;
import co.qualano.sprint.databinding.FragmentSprintNavBinding;
import co.qualano.sprint.databinding.sprint.SprintNavHandler;
import co.qualano.sprint.presenter.sprint.SprintNavigationPresenter;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.ui.dagger.DaggerFragment;
import co.qualano.sprint.ui.routebook.RouteBookCreateUI;
import co.qualano.sprint.ui.web.WebViewUI;
import co.qualano.sprint.view.sprint.SprintNavigationView;

/**
 * The route books on a Sprint ("EXTRA_DEVICE_ADDRESS"), each with a delete button, and the way to
 * import more.
 */
public class SprintNavUI extends DaggerFragment implements SprintNavigationView {

    @Inject
    SprintNavigationPresenter presenter;

    private FragmentSprintNavBinding binding;
    private SprintNavListAdapter adapter;
    /**
     * Starts empty, so a delete result arriving before any load walks an empty list.
     */
    private List<RouteBook> routeBooks = new ArrayList<>();

    @Override
    public String getAddress() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getString("EXTRA_DEVICE_ADDRESS") : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sprint_nav, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new SprintNavListAdapter(presenter);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);
        // Whether importing is offered is read once from the presenter's connection state, when
        // the view is built.
        binding.setCanImport(presenter.isConnected());
        binding.setOnRefreshListener(this::load);
        binding.setActionHandler(new SprintNavHandler() {
            @Override
            public void onCreateRouteBook() {
                startActivity(new Intent(getActivity(), RouteBookCreateUI.class));
            }

            @Override
            public void onImportRouteBook() {
                Intent intent = new Intent(getActivity(), SprintNavigationSyncUI.class);
                if (getArguments() != null) {
                    // Passes on the fragment's arguments, including EXTRA_DEVICE_ADDRESS, so
                    // SprintNavigationSyncUI reads the same address from its intent.
                    intent.putExtras(getArguments());
                }
                startActivity(intent);
            }

            @Override
            public void onViewRouteBookManual() {
                Intent intent = new Intent(getActivity(), WebViewUI.class);
                // Opens the GPX how-to page in WebViewUI, with its title and the
                // extra_disable_refresh_after_finished flag set.
                intent.putExtra("uri", Uri.parse("https://www.routeapp.example/#/download/gpxHow"));
                intent.putExtra("title", getString(R.string.route_book_create_how_to_import_gpx));
                intent.putExtra("extra_disable_refresh_after_finished", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume also reloads the list after returning from the create or import
        // screens.
        load();
    }

    private void load() {
        binding.setRefreshing(true);
        presenter.loadSprintNavigationLushu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onLushu(List<RouteBook> routeBooks) {
        binding.setRefreshing(false);
        // A null list shows the parse-failure toast and keeps the previous list.
        if (routeBooks == null) {
            toast(R.string.device_sprint_nav_failed_to_parse_lushu);
            return;
        }
        // Copied, so removals in onDelete change this fragment's list and not the caller's.
        this.routeBooks = new ArrayList<>(routeBooks);
        adapter.setRouteBookList(this.routeBooks);
        binding.setHasRouteBook(!this.routeBooks.isEmpty());
        binding.setTotal(this.routeBooks.size());
    }

    @Override
    public void onDelete(long id, boolean success) {
        // A failed delete only shows a toast and leaves the list as it is.
        if (!success) {
            toast(R.string.route_book_edit_delete_error_toast);
            return;
        }
        toast(R.string.route_book_edit_delete_success_toast);
        // Removes only the first book whose server id equals id; if none matches, the list is
        // pushed unchanged. For example, ids [12, 40] with id 40 leave [12] and a total of 1.
        for (int i = 0; i < routeBooks.size(); i++) {
            if (routeBooks.get(i).getServerId() == id) {
                routeBooks.remove(i);
                break;
            }
        }
        adapter.setRouteBookList(routeBooks);
        binding.setHasRouteBook(!routeBooks.isEmpty());
        binding.setTotal(routeBooks.size());
    }
}
