/*
 * Edits a waypoint's title and description, shown from the "title" and "content" extras.
 * Confirming returns the trimmed text together with the unchanged "position", and uses the
 * original value for any field left blank.
 */
package co.qualano.sprint.ui.routebook;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityRouteBookWayPointEditBinding;
import co.qualano.sprint.databinding.routebook.RouteBookWayPointEditBindingHandle;
import co.qualano.sprint.ui.base.BaseActivity;

public class RouteBookWayPointEditUI extends BaseActivity {

    private ActivityRouteBookWayPointEditBinding wayPointEditBinding;

    /**
     * The values passed in are kept as fallbacks for blank input.
     */
    private String title;
    private String content;
    /**
     * Defaults to 0 and is sent back unchanged so the caller knows which waypoint was edited.
     */
    private int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wayPointEditBinding = DataBindingUtil.setContentView(this, R.layout.activity_route_book_way_point_edit);
        wayPointEditBinding.setHandle(new RouteBookWayPointEditBindingHandle() {
            @Override
            public void confirm() {
                confirmEdit();
            }
        });
        setupActionBar(true);
        setTitle(R.string.route_book_way_point_edit_title);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        position = getIntent().getIntExtra("position", 0);

        wayPointEditBinding.setTitle(title);
        wayPointEditBinding.setDesc(content);

    }


    public void confirmEdit() {
        // The text is trimmed, so whitespace-only input counts as empty and the original title is
        // kept; this is null if no title extra was given. A 25-character title shows the length
        // toast and returns nothing.
        String title = wayPointEditBinding.waypointTitleView.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            title = this.title;
        } else if (title.length() > 24) {
            toast(R.string.route_book_edit_title_length_limit);
            return;
        }

        // Uses the same fallback rule as the title, with a 2000-character limit.
        String content = wayPointEditBinding.waypointDescView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            content = this.content;
        } else if (content.length() > 2000) {
            toast(R.string.route_book_edit_desc_length_limit);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        setResult(RESULT_OK, intent);
        finish();
    }

}
