/*
 * Shows the route book list screen. It binds a model that starts out empty, plus a handle that
 * opens the create screen and a help page. It hosts RouteBookListFragment, which reports back
 * through onEmptyRefreshUi whether the list is empty. When the create screen returns RESULT_OK for
 * request code 101, a refresh message is sent.
 */
package co.qualano.sprint.ui.routebook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityRoutebookListUiBinding;
import co.qualano.sprint.databinding.routebook.RouteBookListBindingBean;
import co.qualano.sprint.databinding.routebook.RouteBookListBindingHandle;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.ui.dagger.DaggerActivity;
import co.qualano.sprint.ui.routebook.fragment.RouteBookListFragment;
import co.qualano.sprint.ui.web.WebViewUI;
import co.qualano.sprint.utils.event.FirebaseEventUtils;

import analytics.AnalyticsEvents;

public class RouteBookListUI extends DaggerActivity implements RouteBookListFragment.EmptyListListener {

    private ActivityRoutebookListUiBinding routebookListBinding;

    private RouteBookListFragment fragment;

    private RouteBookListBindingBean listModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        routebookListBinding = DataBindingUtil.setContentView(this, R.layout.activity_routebook_list_ui);
        initView();
    }

    public void initView() {
        setupActionBar(true);
        setTitle(R.string.route_book_list_title);

        // Starts as empty until the fragment reports through onEmptyRefreshUi.
        listModel = new RouteBookListBindingBean(true);
        routebookListBinding.setModel(listModel);
        routebookListBinding.setHandle(new RouteBookListBindingHandle() {
            @Override
            public void goToRouteBookInfo(RouteBook book) {
            }

            @Override
            public void createRouteBook() {
                Intent intent = new Intent(getActivity(), RouteBookCreateUI.class);
                // The request code 101 is matched in onActivityResult to trigger a refresh.
                startActivityForResult(intent, 101);
            }

            @Override
            public void onViewRouteBookManual() {

                Intent intent = new Intent(RouteBookListUI.this, WebViewUI.class);
                intent.putExtra("uri", Uri.parse("https://www.routeapp.example/#/download/gpxHow"));
                intent.putExtra("title", getString(R.string.route_book_create_how_to_import_gpx));
                // These three extras are read by WebViewUI. The last one turns off refreshing once
                // the page has loaded.
                intent.putExtra("extra_disable_refresh_after_finished", true);
                startActivity(intent);
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses a fragment restored after recreation instead of adding a second copy to the same
        // container.
        fragment = (RouteBookListFragment) fragmentManager.findFragmentById(R.id.routeBookListFragment);
        if (fragment == null) {
            fragment = RouteBookListFragment.newInstance();
            fragmentManager.beginTransaction().add(R.id.routeBookListFragment, fragment).commit();
        }

        FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.ROUTE_BOOK_LIST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Only a successful create triggers the refresh message. A cancelled create returns
            // another result code and is ignored.
            sendMessage(R.id.msg_id_refresh_route_list);
        }
    }

    @Override
    public void onEmptyRefreshUi(boolean result) {
        listModel.setEmpty(result);
        // Setting the same model again makes the binding re-read the changed empty flag.
        routebookListBinding.setModel(listModel);
    }
}
