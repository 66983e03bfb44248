/*
 * Shows the current user's route books in a list with pull-to-refresh. The injected
 * RouteBookListPresenter does the loading and reports back through the RouteBookListView
 * callbacks: startRefresh, refreshCompleted and loadRouteBookList. One binding handle is shared by
 * the page layout and the adapter; it opens the create and detail screens for a result, and an OK
 * result reloads with sync. The host activity must implement EmptyListListener and is told after
 * every load whether the list is empty. A refresh message also reloads the list.
 */
package co.qualano.sprint.ui.routebook.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.databinding.FragmentRoutebookListBinding;
import co.qualano.sprint.databinding.routebook.RouteBookListBindingBean;
import co.qualano.sprint.databinding.routebook.RouteBookListBindingHandle;
import co.qualano.sprint.presenter.routebook.RouteBookListPresenter;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.ui.dagger.DaggerFragment;
import co.qualano.sprint.ui.routebook.RouteBookCreateUI;
import co.qualano.sprint.ui.routebook.RouteBookDetailUI;
import co.qualano.sprint.ui.routebook.adapter.RouteBookListAdapter;
import co.qualano.sprint.view.routebook.RouteBookListView;

import java.util.List;

/**
 * Route book list page.
 */
public class RouteBookListFragment extends DaggerFragment implements RouteBookListView {
    /**
     * Set in onAttach from the host activity; receives true for an empty result and false
     * otherwise.
     */
    private EmptyListListener emptyListListener;
    private FragmentRoutebookListBinding routeBookListBinding;
    private RouteBookListAdapter adapter;
    private RouteBookListBindingBean bookListBindingBean;
    private RouteBookListBindingHandle bindingHandle;

    @Inject
    RouteBookListPresenter listPresenter;
    /**
     * Neither request code is checked in onActivityResult; an OK result from either screen reloads
     * the list.
     */
    public static final int REQUEST_CODE_CREATE_ROUTE = 101;
    public static final int REQUEST_CODE_DETAIL_ROUTE = 102;

    public static RouteBookListFragment newInstance() {
        return new RouteBookListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept for the rest of the lifecycle; startRefresh, refreshCompleted and the handle all
        // reach views through it, so they need onCreateView to have run.
        routeBookListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_routebook_list, container, false);
        return routeBookListBinding.getRoot();
    }

    @Override
    protected boolean registerMessageEvent() {
        return true;
    }

    public interface EmptyListListener {
        public void onEmptyRefreshUi(boolean isVisibility);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts as not empty, so the empty state stays hidden until the first load reports.
        bookListBindingBean = new RouteBookListBindingBean(false);
        routeBookListBinding.setModel(bookListBindingBean);
        // The same handle instance goes to the page layout and to the adapter, so card taps and
        // page buttons share these actions.
        bindingHandle = new RouteBookListBindingHandle() {
            @Override
            public void createRouteBook() {
                Intent intent = new Intent(getActivity(), RouteBookCreateUI.class);
                startActivityForResult(intent, REQUEST_CODE_CREATE_ROUTE);
            }

            @Override
            public void onViewRouteBookManual() {

            }

            @Override
            public void goToRouteBookInfo(RouteBook routeBook) {
                Intent intent = new Intent(getActivity(), RouteBookDetailUI.class);
                // Both the local id and the server id are passed, under the keys route_id and
                // serviceId.
                intent.putExtra("route_id", routeBook.getId());
                intent.putExtra("serviceId", routeBook.getServerId());
                startActivityForResult(intent, REQUEST_CODE_DETAIL_ROUTE);
            }
        };
        routeBookListBinding.setHandle(bindingHandle);
        adapter = new RouteBookListAdapter();
        adapter.setBookListBindingHandle(bindingHandle);
        routeBookListBinding.routeBookListRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        routeBookListBinding.routeBookListRecycle.setAdapter(adapter);
        // Resolved with the activity's theme; if it comes back null, the list has no dividers.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.line_divider_route_list, getActivity().getTheme());
        if (drawable != null) {
            DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            divider.setDrawable(drawable);
            routeBookListBinding.routeBookListRecycle.addItemDecoration(divider);
        }

        routeBookListBinding.routeBookListRefreshLayout.setColorSchemeResources(R.color.md_red_500,
                R.color.md_yellow_500,
                R.color.md_green_500,
                R.color.md_light_blue_500);
        routeBookListBinding.routeBookListRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh loads without sync, while the first load, OK results and refresh
                // messages all load with sync.
                routeBookListBinding.routeBookListRefreshLayout.setRefreshing(true);
                refreshList(false);
            }
        });

        refreshList(true);

    }

    private void refreshList(boolean needSync) {
        // Always loads for the user App reports as current, so switching user needs a new load.
        listPresenter.loadRouteBookList(App.get().getCurrentUserId(), needSync);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // EmptyListListener.
        emptyListListener = (EmptyListListener) getActivity();
    }

    @Override
    public void loadRouteBookList(List<RouteBook> routeBookList, boolean isAll) {
        // Null and empty count the same. For such a result the adapter is not updated; only the
        // bean flag and the listener report it.
        bookListBindingBean.setEmpty(routeBookList == null || routeBookList.size() == 0);
        if (routeBookList == null || routeBookList.size() == 0) {
            if (emptyListListener != null) {
                emptyListListener.onEmptyRefreshUi(true);
            }
        } else {
            if (emptyListListener != null) {
                emptyListListener.onEmptyRefreshUi(false);
            }
            adapter.setRouteBookList(routeBookList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads with sync for any request code that returns RESULT_OK; canceled results change
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            refreshList(true);
        }
    }

    @Override
    public boolean onMessage(int id, int arg1, int arg2, Object obj, Bundle bundle) {
        // Handles only the route-list refresh message and passes any other id to the base class.
        if (id == R.id.msg_id_refresh_route_list) {
            refreshList(true);
            return true;
        }
        return super.onMessage(id, arg1, arg2, obj, bundle);
    }

    @Override
    public void startRefresh() {
        // The isRefreshing check means a spinner already started by a pull is left as it is.
        if (!routeBookListBinding.routeBookListRefreshLayout.isRefreshing()) {
            routeBookListBinding.routeBookListRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void refreshCompleted() {
        if (routeBookListBinding.routeBookListRefreshLayout.isRefreshing()) {
            routeBookListBinding.routeBookListRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter lives as long as the fragment instance, not just its view, so it is
        // released here rather than in onDestroyView.
        listPresenter.destroy();
    }
}
