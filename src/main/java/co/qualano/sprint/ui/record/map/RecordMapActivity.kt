/*
 * Hosts a RecordMapFragment that fills the activity's content view.
 */
package co.qualano.sprint.ui.record.map

import android.os.Bundle
import co.qualano.sprint.ui.base.BaseActivity
import co.qualano.sprint.ui.map.RecordMapFragment

/**
 * The map of the ride being recorded, full screen.
 */
class RecordMapActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a first create. After a recreation the fragment manager restores the
        // fragment, and replacing it again would throw that one away.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, RecordMapFragment())
                .commit()
        }
    }
}
