/*
 * Runs an indoor-bike race screen. The rider starts a 3-2-1-GO countdown, the record engine
 * starts, and live distance from RecordViewModel keeps moving the rider's own entry through a
 * distance ranking loaded from Room via IndoorBikeRaceViewModel. BLE sensor LiveData feeds
 * cadence, heart rate and power straight into the binding. A 30-second CountDownTimer drives the
 * progress indicator and the heart-rate/power chart, and calls stop() when it finishes. stop()
 * resets the UI, keeps the workout uuid and stops the engine; the later
 * ACTION_RECORD_ON_WORKOUT_SAVED broadcast uses that uuid to open the result dialog.
 */
package co.qualano.sprint.ui.record.indoor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.NumberFormatUtil
import ble.data.CadenceData
import ble.data.HeartRateData
import ble.data.IndoorBikeData2
import ble.data.RecordData
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentIndoorBikeBinding
import co.qualano.sprint.service.sync.WorkoutSyncService
import co.qualano.sprint.storage.room.entity.userdata.WorkoutRankData
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.ble.SearchBleSensorActivity
import co.qualano.sprint.ui.record.components.RecordEngineDBConsumer
import co.qualano.sprint.ui.record.viewmodel.RecordViewModel
import co.qualano.sprint.utils.DensityUtil
import co.qualano.sprint.utils.kt.ExceptionHandler
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.utils.ui.AlertDialogBuilder
import co.qualano.sprint.viewmodel.ble.BleSensorDataViewModel
import co.qualano.sprint.widget.GeneralLineItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import app.workout.db.WorkoutDao
import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.utils.RecordConstants
import com.evrolio.lib_record.utils.RecordSharePreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 控制骑行开始所需要的预备时间
const val startCountDown = 3_000L

// 控制骑行停止所需要的停顿时间
const val stopCountDown = 30_000L

class IndoorBikeFragment : BaseDBFragment<FragmentIndoorBikeBinding>(R.layout.fragment_indoor_bike) {

    private val viewModel: RecordViewModel by viewModels()
    internal val indoorBikeRaceViewModel: IndoorBikeRaceViewModel by viewModels()
    private val bleDataViewModel: BleSensorDataViewModel by viewModels()


    /**
     * Snapshot of the auto-pause preference taken when the fragment is constructed; onGoStart
     * turns the preference off for the race and onDestroy writes this value back, so the rider's
     * own setting survives the screen.
     */
    val isAutoPause = RecordSharePreference.getInstance().isAutoPause

    override fun initView(binding: FragmentIndoorBikeBinding) {

        // On Android 13 and later the overload with export flags is used; RECEIVER_NOT_EXPORTED
        // means broadcasts sent by other apps are not delivered to this receiver. Older versions
        // have no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(
                engineCaseReceiver,
                IntentFilter().apply { addAction("ACTION_RECORD_ON_WORKOUT_SAVED") },
                Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(
                engineCaseReceiver, IntentFilter().apply {
                    addAction("ACTION_RECORD_ON_WORKOUT_SAVED")
                })
        }

        // Seeds the started state from the engine itself, so a screen created while a recording is
        // already running shows it as running.
        binding.isEnginStart = RecordEngine.getInstance().isServiceRunning()

        binding.recyclerView.adapter = indoorBikeRankAdapter
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.setItemViewCacheSize(100)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.addItemDecoration(
            GeneralLineItemDecoration().apply {
                decorationHeight = DensityUtil.dp2px(1f)
                decorationColor = (ResourcesCompat.getColor(resources, R.color.ftms_divider, null))
            }
        )

        // Spinner entries come from R.array.rank_type; their order must match the positions
        // handled in refreshRanks (0 all, 1 and 2 by gender).
        binding.spinner.adapter = ArrayAdapter.createFromResource(
            requireContext(), R.array.rank_type, R.layout.layout_spinner_item_yellow_textview
        ).apply {
            setDropDownViewResource(R.layout.layout_spinner_dropdown_item_yellow_text)
            binding.spinner.adapter = this
        }
        // Loads the full ranking once at startup and installs the spinner listener.
        refreshRanks()

        // Each record update first moves the rider's entry by its distance and scrolls to the
        // entry's new position. Speed and distance text change only while not paused, so a pause
        // keeps the last figures. Speed is scaled by 3.6 before formatting, e.g. 10 becomes 36.
        viewModel.liveRecordData.observe(this, ExceptionHandler({ recordData: RecordData ->
            indoorBikeRankAdapter.updateComparableItem(recordData.distance) {
                linearLayoutManager.scrollToPosition(it)
            }
            if (!recordData.paused) {
                binding.tvSpeed.text = NumberFormatUtil.formatDecimal(recordData.speed * 3.6f)
                binding.tvDistance.text = NumberFormatUtil.formatKilometers(recordData.distance * 1000)
            }
        }))

        // Sensor readings are handed to the binding unchanged; each arrival replaces the previous
        // value.
        bleDataViewModel.cadenceLiveData.observe(this, ExceptionHandler({ cadenceData: CadenceData ->
            binding.cd = cadenceData
        }))

        bleDataViewModel.heartRateLiveData.observe(this, ExceptionHandler({ hrData: HeartRateData ->
            binding.hr = hrData
        }))

        bleDataViewModel.indoorBikeLiveData.observe(this, ExceptionHandler({ indoorBikeData: IndoorBikeData2 ->
            binding.power = indoorBikeData
        }))

        // Long-pressing the rank title opens a confirmation dialog; only the positive button runs
        // DelayedRefreshRanks, in xossCoroutineScope after the dialog is dismissed. Returning true
        // consumes the long click.
        binding.tvRank.setOnLongClickListener {

            AlertDialogBuilder(requireContext())
                .setMessage("\u662f\u5426\u6e05\u9664\u699c\u5355\u6210\u7ee9\uff1f")
                .setPositiveButton("\u662f") { dialog, _ ->
                    dialog.dismiss()
                    xossCoroutineScope.launch { DelayedRefreshRanks(this@IndoorBikeFragment).run() }
                }
                .setNegativeButton("\u5426") { dialog, _ ->
                    dialog.dismiss()
                }.show()
            true
        }

        // All three sensor tiles open the same sensor search screen with the same device-type
        // extra.
        binding.llPower.setOnClickListener { goSearch() }
        binding.llHr.setOnClickListener { goSearch() }
        binding.llCadence.setOnClickListener { goSearch() }

        binding.tvStart.setOnClickListener { startCountDown() }

        // Exit goes through the activity's back handling rather than finishing it directly.
        binding.tvExit.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun goSearch() {
        startActivity(Intent(activity, SearchBleSensorActivity::class.java).apply {
            putExtra("EXTRA_DEVICE_TYPE", 1000)
        })
    }

    /**
     * Lazy because requireContext() is only valid once the fragment is attached; the same manager
     * scrolls the list in the record observer and in showStaticRanksAll.
     */
    val linearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    val recordEngine = RecordEngine.getInstance()

    /**
     * Long-pressing a rank row offers a delete menu; the row is removed from the database through
     * the view model and from the adapter list at the position captured when the press happened.
     */
    internal val indoorBikeRankAdapter = IndoorBikeRankAdapter().apply {
        setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            PopupMenu(requireContext(), view, Gravity.BOTTOM).apply {
                inflate(R.menu.menu_delete)
                setOnMenuItemClickListener { item ->
                    if (item.itemId == R.id.delete) {
                        // The item is read before removeAt; reversing the two would shift the list
                        // and delete the following row from the database instead.
                        indoorBikeRaceViewModel.deleteRank(getItem(position))
                        adapter.data.removeAt(position)
                        adapter.notifyItemRemoved(position)
                    }
                    true
                }
            }.show()
            true
        }
    }


    /**
     * Resets the filter to position 0 and shows the full list, then installs the listener that
     * maps the other positions to gender queries.
     */
    internal fun refreshRanks() {
        binding?.spinner?.setSelection(0)
        showStaticRanksAll()

        binding?.spinner?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // Position 1 queries gender 0 and position 2 gender 1; any other position is
                    // ignored and the list stays as it is.
                    when (position) {
                        0 -> {
                            showStaticRanksAll()
                        }
                        1 -> {
                            showStaticRanksMale()
                        }
                        2 -> {
                            showStaticRanksFemale()
                        }
                    }
                }
            }
    }

    /**
     * The timer is cancelled first so no further onTick or onFinish runs, which would otherwise
     * call stop() and stop the engine after the screen is gone. The preference is then restored
     * and the receiver registered in initView is unregistered.
     */
    override fun onDestroy() {
        stopCountDownTimer.cancel()
        super.onDestroy()
        RecordSharePreference.getInstance().isAutoPause = isAutoPause
        requireContext().unregisterReceiver(engineCaseReceiver)
    }

    /**
     * Listens for the workout-saved broadcast and shows the result for the workout whose uuid
     * stop() stored; the dialog is opened from the main dispatcher.
     */
    private val engineCaseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "ACTION_RECORD_ON_WORKOUT_SAVED" -> {
                    xossCoroutineScope.launch(Dispatchers.Main) {
                        showResultDialog()
                    }
                }
            }
        }
    }

    /**
     * Counts 30 s down in 1 s ticks. Each tick updates the number, the progress indicator and adds
     * a chart point; finishing restores the blue indicator colour and calls stop().
     */
    internal val stopCountDownTimer = object : CountDownTimer(30 * 1000L, 1000L) {
        override fun onFinish() {
            binding?.progress?.setIndicatorColor(
                ResourcesCompat.getColor(
                    resources, R.color.ftms_blue, null
                )
            )
            stop()
        }

        override fun onTick(skip: Long) {
            // Integer division truncates: 27,400 ms left gives 27, and the chart point lands at x
            // = 30 - 27 = 3 s elapsed.
            val curSecond = (skip / 1000).toInt()
            binding?.tvCountDown?.text = curSecond.toString()
            binding?.progress?.max = 30
            binding?.progress?.progress = curSecond

            // The ranges overlap at 10 and 20 and the first match wins: 10 and below is red, 11 to
            // 20 yellow, 21 to 30 blue.
            when (curSecond) {
                in 0..10 -> {
                    binding?.progress?.setIndicatorColor(Color.RED)
                }
                in 10..20 -> {
                    binding?.progress?.setIndicatorColor(
                        ResourcesCompat.getColor(
                            resources, R.color.global_yellow_color, null
                        )
                    )
                }
                in 20..30 -> {
                    binding?.progress?.setIndicatorColor(
                        ResourcesCompat.getColor(
                            resources, R.color.ftms_blue, null
                        )
                    )
                }
            }

            updateChart(30 - curSecond)
        }
    }

    /**
     * Last heart rate drawn, and the number of zero readings replaced by it since the counter last
     * reset; both persist across ticks.
     */
    var lastHr = 0f
    var hrErrorCount = 0

    /**
     * Plots one point at x = elapsed seconds from the latest record data; nothing is drawn until
     * record data has arrived, and missing power is drawn as 0.
     */
    private fun updateChart(hrPower: Int) {

        xossCoroutineScope.launch {
            viewModel.liveRecordData.value?.apply {
                var hr = heartRateData?.bpm?.toFloat() ?: 0f
                // Missing heart rate readings fall back to the last value until the error count reaches 3
                if (hr == 0f) {
                    // With lastHr 120, four zero readings in a row plot 120, 120, 120 and then 0,
                    // after which the counter starts again from 0.
                    if (hrErrorCount == 3) {
                        hr = 0f
                        hrErrorCount = 0
                    } else {
                        hr = lastHr
                        hrErrorCount++
                    }
                }
                binding?.lineChart?.update(hrPower.toFloat(), hr, powerData?.power?.toFloat() ?: 0f)
                lastHr = hr
            }
        }
    }

    /**
     * Clears both chart series on the main thread; resetUi calls it so a new race starts from an
     * empty chart.
     */
    private fun resetChart() {
        xossCoroutineScope.launch {
            withContext(Dispatchers.Main) {
                binding?.lineChart?.reset()
            }
        }
    }

    /**
     * Loads all ranks off the main thread, then replaces the list on main. When insertRank is
     * given it is appended as the rider's comparable entry and the list scrolls to the end, so the
     * entry starts last and climbs as updateComparableItem raises its distance.
     */
    internal fun showStaticRanksAll(insertRank: WorkoutRankData? = null) {
        xossCoroutineScope.launch(Dispatchers.IO) {
            val ranks = indoorBikeRaceViewModel.getRankAll()
            withContext(Dispatchers.Main) {
                indoorBikeRankAdapter.setList(ranks)
                insertRank?.let {
                    indoorBikeRankAdapter.insertComparableItem(it)
                    linearLayoutManager.smoothScrollToPosition(
                        binding?.recyclerView, RecyclerView.State(),
                        indoorBikeRankAdapter.data.size
                    )
                }
            }
        }
    }

    /**
     * Filter position 2; queries gender value 1.
     */
    private fun showStaticRanksFemale() {
        xossCoroutineScope.launch(Dispatchers.IO) {
            val ranks = indoorBikeRaceViewModel.getRankByGender(1)
            withContext(Dispatchers.Main) {
                indoorBikeRankAdapter.setList(ranks)
            }
        }
    }

    private fun showStaticRanksMale() {
        xossCoroutineScope.launch(Dispatchers.IO) {
            val ranks = indoorBikeRaceViewModel.getRankByGender(0)
            withContext(Dispatchers.Main) {
                indoorBikeRankAdapter.setList(ranks)
            }
        }
    }

    /**
     * Looks the workout up by the uuid stop() stored; if no workout is returned, no dialog
     * appears.
     */
    fun showResultDialog() {

        xossCoroutineScope.launch {

            WorkoutDao.getWorkoutByUuid(tempWorkoutId)?.let { workout ->
                withContext(Dispatchers.Main) {
                    // The dialog saves the pending rank entry (tempWorkoutRank), if any, with the result.
                    IndoorBikeResultDialog(this@IndoorBikeFragment, workout).show()
                }
            }
        }
    }

    /**
     * 静止开启倒计时 30s
     */
    fun startCountDown() {

        // Shows the overlay, then steps the label through 3, 2, 1 and GO one second apart, each
        // with a 300 ms scale-in. View updates are posted to the label so they run on its UI
        // thread whatever dispatcher the coroutine uses.
        binding?.startCountDown = true
        xossCoroutineScope.launch {
            binding?.tvStartCountDown?.post {
                binding?.tvStartCountDown?.text = "3"
                binding?.tvStartCountDown?.apply {
                    clearAnimation()
                    // Scales both axes from 0 to 1 around the label's own centre (pivot at 0.5 of
                    // its width and height).
                    val scaleAnim = ScaleAnimation(
                        0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                    ).apply {
                        duration = 300
                    }
                    startAnimation(scaleAnim)
                }
            }
            delay(1000)
            binding?.tvStartCountDown?.post {
                binding?.tvStartCountDown?.text = "2"
                binding?.tvStartCountDown?.apply {
                    clearAnimation()
                    val scaleAnim = ScaleAnimation(
                        0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                    ).apply {
                        duration = 300
                    }
                    startAnimation(scaleAnim)
                }
            }
            delay(1000)
            binding?.tvStartCountDown?.post {
                binding?.tvStartCountDown?.text = "1"
                binding?.tvStartCountDown?.apply {
                    clearAnimation()
                    val scaleAnim = ScaleAnimation(
                        0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                    ).apply {
                        duration = 300
                    }
                    startAnimation(scaleAnim)
                }
            }
            delay(1000)
            binding?.tvStartCountDown?.post {
                binding?.tvStartCountDown?.text = "GO"
                binding?.tvStartCountDown?.apply {
                    clearAnimation()
                    val scaleAnim = ScaleAnimation(
                        0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                    ).apply {
                        duration = 300
                    }
                    startAnimation(scaleAnim)
                }
            }

            // Hides the overlay first, then starts the engine, then the timer (with the rider's
            // entry among the ranks), so the first tick finds the engine running.
            withContext(Dispatchers.Main) {
                binding?.startCountDown = false
                onGoStart()
                OnGoStartAction(this@IndoorBikeFragment).run()
            }

        }
    }

    /**
     * uuid of the workout captured by the last stop(), read later by showResultDialog.
     */
    var tempWorkoutId: String? = null

    var tempWorkoutRank: WorkoutRankData? = null

    /**
     * Auto-pause is turned off so the race is not auto-paused, the engine starts in indoor-bike
     * mode, and the started flag flips 800 ms later, once the GO animation has had time to play.
     */
    fun onGoStart() {
        RecordSharePreference.getInstance().isAutoPause = false
        RecordEngine.getInstance().start(RecordConstants.EngineSportType.SPORT_TYPE_INDOOR_BIKE)
        binding?.tvStartCountDown?.text = "GO"
        binding?.tvStartCountDown?.apply {
            clearAnimation()
            val scaleAnim = ScaleAnimation(
                0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 300
            }
            startAnimation(scaleAnim)
        }
        xossCoroutineScope.launch {
            delay(800)
            withContext(Dispatchers.Main) {
                binding?.isEnginStart = true
            }
        }
    }

    /**
     * Returns every race widget to its idle state: 30 on the counter with a full indicator, zero
     * speed and distance, and an empty chart.
     */
    fun resetUi() {
        binding?.isEnginStart = false
        binding?.startCountDown = false
        binding?.tvCountDown?.text = "30"
        binding?.progress?.max = 30
        binding?.progress?.progress = 30
        binding?.tvSpeed?.text = "0"
        binding?.tvDistance?.text = "0.0"
        resetChart()
    }

    fun stop() {
        // Resets the UI before stopping the engine. Auto sync is queued 500 ms later so the
        // workout has time to be saved before upload. The race's workout, which the recording
        // made once it started, is the one the result dialog shows when it is saved.
        ExceptionHandler({
            resetUi()
            // Read before stopEngine so the uuid of the race just recorded is kept for
            // showResultDialog.
            tempWorkoutId = RecordEngineDBConsumer.instance.workout?.uuid
            recordEngine.stopEngine()
            App.get().handler.postDelayed({
                WorkoutSyncService.startAutoSync(context)
            }, 500)
        })
    }

}
