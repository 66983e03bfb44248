/*
 * Searches for points of interest near a geo point passed in the "geoType" extra. The search
 * starts when the keyboard's search action fires: the keyboard is hidden, the text is checked, a
 * cancellable loading dialog is shown and the query goes to the injected presenter. The presenter
 * calls onSearchResult, which fills the adapter. Tapping a result returns it under "poiSearch"
 * with RESULT_OK and closes the screen.
 */
package co.qualano.sprint.ui.routebook;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Inject;

import helper.ActivityHelper;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityRouteBookPoiSearchBinding;
import co.qualano.sprint.databinding.routebook.RouteBookPoiSearch;
import co.qualano.sprint.databinding.routebook.RouteBookPoiSearchListBindingHandle;
import co.qualano.sprint.presenter.routebook.RouteBookPoiSearchPresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity;
import co.qualano.sprint.ui.routebook.adapter.GooglePoiSearchAdapter;
import co.qualano.sprint.view.routebook.RouteBookPoiSearchView;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.util.List;

public class RouteBookPoiSearchUI extends DaggerActivity implements RouteBookPoiSearchView {

    /**
     * Not private, so the injector in the same package can assign searchPresenter directly.
     */
    ActivityRouteBookPoiSearchBinding poiSearchBinding;

    @Inject
    RouteBookPoiSearchPresenter searchPresenter;
    private GooglePoiSearchAdapter adapter;
    private IGeoPoint geoPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        poiSearchBinding = DataBindingUtil.setContentView(this, R.layout.activity_route_book_poi_search);

        // Without a point there is nothing to search around, so the activity is finished.
        geoPoint = getIntent().getParcelableExtra("geoType");
        if (geoPoint == null) {
            finish();
        }

        adapter = new GooglePoiSearchAdapter();
        // The chosen result is the only data this screen returns.
        adapter.setPoiSearchListBindingHandle(new RouteBookPoiSearchListBindingHandle() {
            @Override
            public void onSearchPoiSelected(RouteBookPoiSearch poiSearch) {
                Intent intent = new Intent();
                intent.putExtra("poiSearch", poiSearch);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        poiSearchBinding.poiResultList.setLayoutManager(new LinearLayoutManager(this));
        poiSearchBinding.poiResultList.setAdapter(adapter);

        poiSearchBinding.searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false lets other actions, such as
                // done or next, get their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchPoi();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchPresenter.destroy();
    }

    private void searchPoi() {
        // Hides the keyboard first so the loading dialog and results are not covered by it.
        ActivityHelper.hideSoftInput(poiSearchBinding.searchText);
        String content = poiSearchBinding.searchText.getText().toString();
        // Empty text shows a toast and sends no request.
        if (TextUtils.isEmpty(content)) {
            toast(R.string.route_book_create_search_input_null_toast);
        } else {
            showLoadingDialog(R.string.dialog_searching, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling both stops the presenter's search and tells the user.
                    searchPresenter.cancelRouteBookPoiSearch();
                    toast(R.string.route_book_create_search_cancel);
                }
            });
            searchPresenter.loadRouteBookPoiSearch(content, geoPoint);
        }
    }

    @Override
    public void onSearchResult(List<RouteBookPoiSearch> result) {
        // A null or empty result shows a toast and leaves the adapter untouched, so earlier
        // results stay visible.
        if (result == null || result.size() == 0) {
            toast(R.string.route_book_create_search_no_result_toast);
        } else {
            adapter.setRouteBookPoiList(result);
        }
    }


}
