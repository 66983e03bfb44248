/*
 * Shows a dialog summarising a workout's distance, power, cadence and heart rate, and asks for a
 * nickname and gender. show() inflates the layout, sets the window's enter, exit and reenter
 * transitions, shows the dialog, and then fills in the summary fields and default inputs. Saving
 * copies the workout figures and the entered values into the fragment's tempWorkoutRank and passes
 * it to ShowResultDialogSave inside a coroutine.
 */
package co.qualano.sprint.ui.record.indoor

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.transition.Explode
import android.transition.TransitionInflater
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import app.util.NumberFormatUtil

import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutIndoorBikeSaveDialogBinding
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.utils.ui.AlertDialogBuilder

import com.lorvodex.lib.core.entity.Workout

import kotlinx.coroutines.launch

/**
 * Holds the fragment itself, so tempWorkoutRank is read when save is clicked, not when the dialog
 * is built.
 */
internal class IndoorBikeResultDialog(
    private val fragment: IndoorBikeFragment,
    private val workout: Workout
) {

    /**
     * Call only while the fragment is attached, because each requireContext() call throws
     * otherwise.
     */
    fun show() {
        val binding: LayoutIndoorBikeSaveDialogBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(fragment.requireContext()),
                R.layout.layout_indoor_bike_save_dialog,
                null,
                false
            )
        val dialog = AlertDialogBuilder(fragment.requireContext())
            .setCancelable(false)
            .setView(binding.root)
            .create()

        val enterTransition =
            TransitionInflater.from(fragment.requireContext())
                .inflateTransition(R.transition.slide_bottom_in)
        val exitTransition =
            TransitionInflater.from(fragment.requireContext())
                .inflateTransition(R.transition.slide_bottom_out)
        dialog.window?.enterTransition = enterTransition
        dialog.window?.exitTransition = exitTransition
        dialog.window?.reenterTransition = Explode().setDuration(300)
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        binding.tvDistance.text = NumberFormatUtil.formatKilometers(workout.distance * 1000)
        // toInt() truncates, so an average power of 187.9 shows as 187.
        binding.tvAvgPower.text = workout.avgPower.toInt().toString()
        binding.tvMaxPower.text = workout.maxPower.toInt().toString()
        binding.tvAvgCadence.text = workout.avgCadence.toString()
        binding.tvMaxCadence.text = workout.maxCadence.toString()
        binding.tvAvgHr.text = workout.avgHeartRate.toString()
        binding.tvMaxHr.text = workout.maxHeartRate.toString()
        // Default nickname: a fixed prefix followed by four random digits
        binding.edNikeName.setText(
            "骑手 ${(Math.random() * 10).toInt()}${(Math.random() * 10).toInt()}${(Math.random() * 10).toInt()}${(Math.random() * 10).toInt()}"
        )
        // Male is preselected, so an untouched group saves gender 0.
        binding.radioGroup.check(R.id.radio_male)

        binding.imgClear.setOnClickListener {
            binding.edNikeName.setText("")
        }
        binding.tvSave.setOnClickListener {
            // The dialog closes before any saving; if tempWorkoutRank is null, nothing is stored
            // or launched.
            dialog.dismiss()
            fragment.tempWorkoutRank?.let {
                it.distance = workout.distance
                it.nikeName = binding.edNikeName.text.toString()
                // Any selection other than the male button maps to 1.
                it.gender = if (binding.radioGroup.checkedRadioButtonId == R.id.radio_male) {
                    0
                } else {
                    1
                }
                it.distance = workout.distance
                it.avgPower = workout.avgPower
                it.maxPower = workout.maxPower
                // Heart rate and cadence are stored as Double in the rank record.
                it.avgHr = workout.avgHeartRate.toDouble()
                it.maxHr = workout.maxHeartRate.toDouble()
                it.avgCadence = workout.avgCadence.toDouble()
                it.maxCadence = workout.maxCadence.toDouble()
                it.workoutId = workout.uuid.toString()
                // The save is launched in a coroutine, so the click handler does not wait for it.
                xossCoroutineScope.launch { ShowResultDialogSave(fragment, it).run() }
            }
        }
    }
}
