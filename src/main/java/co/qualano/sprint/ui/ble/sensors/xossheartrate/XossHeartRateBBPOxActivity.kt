/*
 * Screen that runs a blood-oxygen reading for the device whose address arrives in the intent. On
 * each resume it asks the view model for a pulse-oximeter reading, sets the binding's state to
 * operating, refreshes the stored last result and starts a one-minute timeout. Observed live data
 * either moves the state to finished and saves the value with a timestamp, or marks it failed when
 * no value is present. The timeout marks a still-operating state as failed. The remeasure and
 * retry buttons repeat the resume steps.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import androidx.lifecycle.lifecycleScope
import app.util.DateUtil
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityXossHeartRateBbpoxBinding
import co.qualano.sprint.storage.SharedManager
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel.XossHeartrateX2ProViewModel
import co.qualano.sprint.ui.web.WebViewUI
import co.qualano.sprint.utils.kt.xossCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class XossHeartRateBBPOxActivity(private val layoutId:Int = R.layout.activity_xoss_heart_rate_bbpox) : BaseDBActivity<ActivityXossHeartRateBbpoxBinding>() {

    var countDownScope: Job? = null
    val MEASURE_OPRATING = 1//正在测量
    val MEASURE_FINISHED = 2//测量完成
    val MEASURE_FAILED = 3//测量失败

    /**
     * The scope key includes address, so address must be read from the intent before this lazy
     * value is first touched, as initView does.
     */
    val deviceViewModel: XossHeartrateX2ProViewModel by lazy {
        createViewModelFromScope("XossFGDeviceScope$address", XossHeartrateX2ProViewModel::class.java)
    }

    @JvmField
    var address: String? = null
    override fun initView(binding: ActivityXossHeartRateBbpoxBinding) {
        address = intent.getStringExtra("EXTRA_DEVICE_ADDRESS")
        setupActionBar(true)
        title = getString(R.string.st_measure_blood_ox)
        val deviceType = activity?.intent?.getIntExtra("EXTRA_DEVICE_TYPE", 28)
        val deviceName = activity?.intent?.getStringExtra("EXTRA_DEVICE_NAME")
        // Initialisation runs only when all three extras are present and the scoped view model
        // reports it is not yet initialised.
        if (address != null && deviceType != null && deviceName != null && !deviceViewModel.isInitAll) {
            deviceViewModel.init(address!!, deviceName, deviceType)
        }
        lifecycleScope.launchWhenResumed {
            deviceViewModel.heartRatePLXLiveData.observe(this@XossHeartRateBBPOxActivity) {
                // A null pair or a null first value takes the run branch and marks failure; a
                // value of zero or below changes nothing, so only the timeout can end that
                // attempt.
                it?.first?.let { value ->
                    if (value > 0.0f) {
                        // toInt truncates, so 97.6 shows as 97.
                        binding.txtOxValue.text = "${it.first?.toInt()}"
                        setLastMeasureTime()
                        SharedManager.getInstance()
                            .setBbpOxMeasuredTimeAndValue(address,System.currentTimeMillis(),value)
                        binding?.measurementState = MEASURE_FINISHED
                        // Stops the pending timeout once a valid reading has arrived.
                        countDownScope?.let {
                            if (it.isActive) {
                                it.cancel()
                            }
                        }
                    }
                } ?: run {
                    binding?.measurementState = MEASURE_FAILED
                }
            }
        }
        // Restarts a reading: resets the shown value to "--" and restarts the timeout.
        binding.btnRemeasure.setOnClickListener {
            deviceViewModel.requestPulseOximeter(1)
            binding?.measurementState = MEASURE_OPRATING
            binding.txtOxValue.text = "--"
            setLastMeasureTime()
            startTimeOutCountDown()
        }
        binding.txtRetry.setOnClickListener {
            deviceViewModel.requestPulseOximeter(1)
            binding?.measurementState = MEASURE_OPRATING
            binding.txtOxValue.text = "--"
            setLastMeasureTime()
            startTimeOutCountDown()
            snack(R.string.retry)
        }
        binding.imgInfo.setOnClickListener {
            WebViewUI.start(context, "",
                "https://support.example/hc/support/articles/1706860566-how-to-measure-blood-oxygen")
        }
    }


    /**
     * A stored time of 0 or a value of 0 counts as no earlier reading and clears both fields;
     * otherwise a value of 98.7 shows as "98%".
     */
    fun setLastMeasureTime() {
        val oxLast = SharedManager.getInstance().getBbpOxMeasuredTimeAndValue(address)
        if (oxLast.first == 0L || oxLast.second == 0f) {
            binding?.lastMeasurementTime = null
            binding?.lastMeasurement = null
        } else {
            binding?.lastMeasurementTime = DateUtil.formatDate(oxLast.first!!, 0)
            binding?.lastMeasurement = "${oxLast.second!!.toInt()}%"
        }
    }

    // Marks the measurement as failed if no result arrived within a minute
    private fun startTimeOutCountDown() {
        // Each call cancels the previous job before launching a new one, and keeps only the latest
        // in countDownScope.
        countDownScope?.cancel()
        countDownScope = xossCoroutineScope.launch {
            // 60 * 1000 gives 60,000 milliseconds, one minute.
            delay(60 * 1000)
            // The state check keeps a reading that finished before the timeout fires from being
            // overwritten.
            if(binding?.measurementState == MEASURE_OPRATING){
                binding?.measurementState = MEASURE_FAILED
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Each return to the foreground starts a new reading and timeout, not only the first launch.
     */
    override fun onResume() {
        super.onResume()
        deviceViewModel.requestPulseOximeter(1)
        binding?.measurementState = MEASURE_OPRATING
        setLastMeasureTime()
        startTimeOutCountDown()
    }


}
