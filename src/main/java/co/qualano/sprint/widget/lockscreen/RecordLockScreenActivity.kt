/*
 * A lock-screen activity that hosts RecordLockFragment. shouldShow is true only when the record
 * service runs, the lock-screen preference is on, and no instance of this activity is already
 * alive.
 */
package co.qualano.sprint.widget.lockscreen

import android.os.Bundle

import androidx.fragment.app.Fragment

import co.qualano.sprint.widget.lockscreen.base.LockScreenActivity

import com.lorvodex.lib.common.AppForegroundTracker
import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.utils.RecordSharePreference

class RecordLockScreenActivity : LockScreenActivity() {
    companion object {
        fun shouldShow(): Boolean {
            return RecordEngine.getInstance().isServiceRunning() && RecordSharePreference.getInstance().isShowLockScreen() &&
                    !AppForegroundTracker.getInstance().isActivityAlive(RecordLockScreenActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // finish() does not return early; super.onCreate still runs, and the activity closes once
        // creation is done.
        if (!RecordEngine.getInstance().isServiceRunning()) {
            finish()
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLockScreenFragment(): Fragment {
        return RecordLockFragment()
    }
}
