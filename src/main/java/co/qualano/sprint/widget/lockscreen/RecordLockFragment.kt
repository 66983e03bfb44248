/*
 * Shows the running record on the lock screen. onCreate observes the view model's live record data
 * and pushes each record that is not paused into the recyclerview's dashboardAdapter. initView
 * seeds the adapter with the engine's current record, but only while the record service runs, and
 * then sets the adapter's theme.
 */
package co.qualano.sprint.widget.lockscreen

import android.os.Bundle

import androidx.fragment.app.viewModels

import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentRecordLockBinding
import co.qualano.sprint.model.theme.ThemeManager
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.record.viewmodel.RecordViewModel

import com.evrolio.lib_record.RecordEngine

class RecordLockFragment :
    BaseDBFragment<FragmentRecordLockBinding>(R.layout.fragment_record_lock) {

    private val viewMode: RecordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment itself is the lifecycle owner here, so updates can arrive while no view is
        // bound; the safe calls on binding drop them then.
        viewMode.liveRecordData.observe(this) {
            if (!it.isPaused()) {
                binding?.recyclerview?.dashboardAdapter?.update(it)
            }
        }
    }

    override fun initView(binding: FragmentRecordLockBinding) {

        if (RecordEngine.getInstance().isServiceRunning()) {
            // A null current record leaves the adapter as it was.
            RecordEngine.getInstance().currentRecord?.let {
                binding.recyclerview.dashboardAdapter.update(it)
            }
        }

        binding.recyclerview.dashboardAdapter.theme = ThemeManager.getInstance().getTheme(1, true, true)
    }

    companion object {
    }
}
