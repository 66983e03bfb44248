/*
 * Shows the history screen by inflating the activity_history layout once the base activity's own
 * setup has run.
 */
package co.qualano.sprint.ui.history;

import android.os.Bundle;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.base.BaseActivity;

/**
 * 历史记录
 */
public class HistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
    }
}
