/*
 * Shows the current length, then either a filtered list of the tyre table or a numeric field. Both
 * paths end in onLengthChosen, which turns millimetres into metres and returns or stores them
 * before closing. Everything shown or typed is in millimetres, while the stored value and the
 * result are in metres.
 */
package co.qualano.sprint.ui.tool.wheel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import app.workout.RemoteSharedPreference
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityWheelLengthSettingBinding
import co.qualano.sprint.ui.base.BaseDBActivity

/**
 * Wheel circumference, typed in millimetres ("auto" false) or picked from the reference table of
 * tyre sizes ("auto" true). A screen started for a result gets the length in metres back as
 * "wheelDiameterLength" (the gear editors, which pass their current size in millimetres as
 * "size"); otherwise the length is stored as the phone's "key_wheel_length" that the speed sensor
 * screens and the distance calculation read.
 */
class WheelLengthSettingActivity : BaseDBActivity<ActivityWheelLengthSettingBinding>() {

    override fun getLayoutId() = R.layout.activity_wheel_length_setting

    override fun initView(binding: ActivityWheelLengthSettingBinding) {
        setTitle(R.string.st_set_up_circumference)
        // A size extra in millimetres wins over the stored value. The stored metres, default
        // 2.171, become 2171 mm.
        val currentLength = if (intent.hasExtra("size")) {
            intent.getIntExtra("size", 0)
        } else {
            (RemoteSharedPreference.getInstance().getFloat(KEY_WHEEL_LENGTH, 2.171f) * 1000).toInt()
        }
        binding.tvCurrentLength.text = "${currentLength}mm"

        if (intent.getBooleanExtra("auto", false)) {
            binding.llInput.visibility = View.GONE
            binding.tvInputTips.visibility = View.GONE
            // Each row reads like "700 x 25C  2105mm", the form the click handler parses back.
            val adapter = ArrayAdapter(this, R.layout.wheel_len_item, WHEEL_SIZES.map { "${it.first}  ${it.second}mm" })
            binding.listView.adapter = adapter
            // The typed text narrows the table to the tyre sizes that contain it.
            binding.inputView.doAfterTextChanged { adapter.filter.filter(it) }
            binding.listView.setOnItemClickListener { _, _, position, _ ->
                val item = adapter.getItem(position) ?: return@setOnItemClickListener
                // Takes the text after the last space and strips "mm", so "700 x 25C  2105mm"
                // gives 2105. The position counts the filtered rows, so getItem returns the row
                // that was tapped.
                onLengthChosen(item.substringAfterLast(' ').removeSuffix("mm").toInt())
            }
        } else {
            binding.listView.visibility = View.GONE
            binding.tvInputTips.setText(R.string.st_input_wheel_size)
            // A length of zero or less leaves the field empty instead of showing 0.
            if (currentLength > 0) {
                binding.inputView.setText(currentLength.toString())
            }
            binding.inputView.setOnEditorActionListener { view, actionId, _ ->
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return@setOnEditorActionListener false
                }
                val length = view.text.toString().trim().toIntOrNull()
                // Non-numbers and values outside 500 to 3000 inclusive only show the tip again:
                // 499 is refused and 3000 is accepted.
                if (length == null || length !in MIN_LENGTH..MAX_LENGTH) {
                    toast(R.string.st_input_wheel_size)
                } else {
                    onLengthChosen(length)
                }
                // The action counts as handled even when refused, so the screen stays for a new
                // entry.
                true
            }
        }
    }

    private fun onLengthChosen(lengthInMillimetres: Int) {
        // 2105 mm becomes 2.105 m.
        val metres = lengthInMillimetres / 1000f
        // callingActivity is set only when the screen was started for a result. In that case the
        // caller gets the length and the phone setting is left alone; a plain start writes the
        // setting.
        if (callingActivity != null) {
            setResult(Activity.RESULT_OK, Intent().putExtra("wheelDiameterLength", metres))
        } else {
            RemoteSharedPreference.getInstance().setValue(KEY_WHEEL_LENGTH, metres)
        }
        finish()
    }

    companion object {
        private const val KEY_WHEEL_LENGTH = "key_wheel_length"
        /**
         * Bounds in millimetres for typed lengths only; rows from the table are not checked
         * against them.
         */
        private const val MIN_LENGTH = 500
        private const val MAX_LENGTH = 3000

        /** Common tyre sizes and their rolling circumference in millimetres. */
        private val WHEEL_SIZES = listOf(
            "16 x 1.75" to 1272,
            "20 x 1.75" to 1515,
            "24 x 1.75" to 1890,
            "26 x 1.5" to 1985,
            "26 x 1.95" to 2050,
            "26 x 2.1" to 2068,
            "27.5 x 2.1" to 2148,
            "27.5 x 2.25" to 2182,
            "29 x 2.1" to 2288,
            "29 x 2.3" to 2326,
            "650 x 23C" to 1990,
            "700 x 23C" to 2096,
            "700 x 25C" to 2105,
            "700 x 28C" to 2136,
            "700 x 32C" to 2155,
            "700 x 35C" to 2168,
            "700 x 38C" to 2180,
            "700 x 40C" to 2200,
            "700 x 45C" to 2242,
        )
    }
}
