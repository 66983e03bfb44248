/*
 * Runs the device search step of a pairing flow: each resume starts a scan plus a one-minute
 * timeout, and each pause stops the scan, cancels the timer and empties the list. Named devices
 * reported by the search view model's callback are added to a shared adapter under a mutex, and
 * the screen moves from searching to found. If the timer runs out first, the screen shows failed.
 * The pairing view model supplies the icon, tips, device name and search type, and receives the
 * chosen device as pairTarget. One method keeps one of the searching, found and failed panels
 * visible, and a tapped device goes either to firmware update or to pairing.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentXpairSearchBinding
import co.qualano.sprint.databinding.LayoutXpairIntroItemBinding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.search.component.BleDescriptionDevice
import co.qualano.sprint.ui.devices.search.component.SearchDeviceAdapter
import co.qualano.sprint.ui.devices.search.component.SearchDeviceViewModel
import co.qualano.sprint.ui.devices.update.UpdateDeviceIntroActivity
import co.qualano.sprint.ui.devices.xoss.sg.xpair.viewmodel.XPairViewModel
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.widget.IndicatorTipsBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class XPairSearchFragment : BaseDBFragment<FragmentXpairSearchBinding>(R.layout.fragment_xpair_search) {

    val xPairViewModel by viewModelWithScope<XPairViewModel>("VIEW_MODEL_SCOPE_X_PAIR")
    val searchViewModel by viewModelWithScope<SearchDeviceViewModel>("VIEW_MODEL_SCOPE_X_PAIR_S")

    /**
     * Last state applied by setUpUiWithState; it is null until initView runs, so the first call
     * always applies the searching layout.
     */
    var currentState: SearchState? = null

    /**
     * Created with the fragment rather than its view, so the same adapter outlives view
     * recreation; it is filled by the scan callback and emptied only by clear().
     */
    val adapter = SearchDeviceAdapter.defaultInstance()

    /**
     * Timeout started by startScan; it is cancelled by clear and on entering searching or found,
     * so only a scan that stays unanswered for the full delay reaches failed.
     */
    var jobTimeOut: Job? = null

    /**
     * Each device arrival launches its own coroutine, so this lock keeps an insertion and the
     * state update that reads adapter.data together.
     */
    var mutex = Mutex()

    init {
        // The click position indexes adapter.data directly, and the cast expects every item to be
        // a BleDescriptionDevice.
        adapter.setOnItemClickListener { _, _, position ->
            goPair(adapter.data[position] as BleDescriptionDevice)
        }
    }

    override fun initView(binding: FragmentXpairSearchBinding) {
        // set up ui state
        setUpUiWithState(SearchState.searching)

        binding.imgSearching.apply {
            val animationDrawable = ResourcesCompat.getDrawable(
                resources, R.drawable.animate_drawable_xpair_searching, null
            ) as AnimationDrawable
            animationDrawable.start()
            background = animationDrawable
        }

        // When xPairUIModel is null, neither block runs: the default image stays and no list
        // setup, callback or tips are installed.
        xPairViewModel.xPairUIModel?.run {
            binding.imgDevice.setImageResource(deviceIcon)
        }

        xPairViewModel.xPairUIModel?.run {
            // config ui
            xPairSearchUIModel?.run {
                binding.recyclerViewFoundMore.apply {
                    adapter = this@XPairSearchFragment.adapter.apply {
                        searchDeviceType = searchType
                    }

                    layoutManager = LinearLayoutManager(this@XPairSearchFragment.context)
                    itemAnimator = DefaultItemAnimator()
                }

                // Devices with a null or empty name are ignored. The first named device switches
                // the panels to found. Because found is then requested again while already found,
                // the one-or-many layout is chosen from the second arrival on, in the else branch
                // of setUpUiWithState.
                searchViewModel.deviceArrivalCallback = {
                    if (it.name?.isNotEmpty() == true) {
                        lifecycleScope.launch {
                            mutex.withLock {
                                adapter.addDevice(it)
                                setUpUiWithState(
                                    if (adapter.data.isEmpty()) SearchState.searching
                                    else SearchState.found
                                )
                            }
                        }
                    }
                }


                // config bottom tips
                for ((index, tips) in searchTips.withIndex()) {
                    // Each tip becomes a numbered row; index 0 is shown as "1".
                    val itemBinding = LayoutXpairIntroItemBinding.inflate(layoutInflater)
                    itemBinding.tvIndex.text = (index + 1).toString()
                    itemBinding.tvContent.text = tips
                    binding.llSearchTips.addView(itemBinding.root)
                }

            }
        }

        // Retry stops the scan, empties the list and resets to searching, then starts a fresh scan
        // and timer.
        binding.tvRetry.setOnClickListener {
            clear()
            startScan()
        }

        binding.tvTroubleshooting.setOnClickListener {
            // The device name is formatted into several steps and may be null when no UI model is
            // set.
            IndicatorTipsBottomSheetDialog.show(
                requireContext(),
                layoutInflater,
                IndicatorTipsBottomSheetDialog.IndicatorTipsBean(
                    listOf(
                        getString(
                            R.string.st_ensure_device_bluetooth_is_turned_on,
                            xPairViewModel.xPairUIModel?.deviceName
                        ),
                        getString(R.string.st_turn_your_phone_bluetooth_off_on),
                        getString(R.string.st_restart_your_device, xPairViewModel.xPairUIModel?.deviceName),
                        getString(R.string.st_quit_and_restart_device, xPairViewModel.xPairUIModel?.deviceName),
                        getString(R.string.st_restart_your_phone),
                    )
                )
            )
        }

        // pair immediately if user clicks
        binding.tvPairNow.setOnClickListener {
            // Pairs with the first device in the adapter, so at least one device must have been
            // found.
            goPair(adapter.getItem(0))
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping the scan and timer here keeps a timeout from firing while the screen is in the
        // background; the next onResume starts over.
        clear()
    }

    override fun onResume() {
        super.onResume()
        sendMessage(
            R.id.msg_change_title,
            getString(R.string.st_pair_your_device, xPairViewModel.xPairUIModel?.deviceName)
        )
        // Runs on every resume; the previous timer was already cancelled by clear in onPause.
        startScan()
    }

    //region change ui
    private fun setUpUiWithState(state: SearchState) {
        // Panels are switched and animated only on a real state change; repeating a state goes to
        // the else branch instead.
        if (currentState != state) {
            currentState = when (state) {
                SearchState.searching -> {
                    binding?.llSearching?.visibility = View.VISIBLE
                    binding?.llSearching?.let {
                        it.clearAnimation()
                        // Fades from the view's current alpha to fully opaque over 500 ms;
                        // clearAnimation first drops any fade still running.
                        it.startAnimation(AlphaAnimation(it.alpha, 1f).apply {
                            duration = 500
                        })
                    }
                    binding?.llFound?.visibility = View.GONE
                    binding?.llFailed?.visibility = View.GONE
                    jobTimeOut?.cancel()
                    SearchState.searching
                }
                SearchState.found -> {
                    binding?.llSearching?.visibility = View.GONE
                    binding?.llFound?.visibility = View.VISIBLE
                    binding?.llFound?.let {
                        it.clearAnimation()
                        it.startAnimation(AlphaAnimation(it.alpha, 1f).apply {
                            duration = 500
                        })
                    }
                    binding?.llFailed?.visibility = View.GONE
                    jobTimeOut?.cancel()
                    SearchState.found
                }
                SearchState.failed -> {
                    binding?.llSearching?.visibility = View.GONE
                    binding?.llFound?.visibility = View.GONE
                    binding?.llFailed?.visibility = View.VISIBLE
                    binding?.llFailed?.let {
                        it.clearAnimation()
                        it.startAnimation(AlphaAnimation(it.alpha, 1f).apply {
                            duration = 500
                        })
                    }
                    // Unlike the other two branches, this one leaves jobTimeOut alone, because
                    // failed is normally set by that job itself.
                    binding?.tvFailedDes?.text = getString(
                        R.string.we_are_having_some_trouble_locating_your_device,
                        xPairViewModel.xPairUIModel?.deviceName
                    )
                    SearchState.failed
                }
            }
        } else {
            if (currentState == SearchState.found) {
                // Example: with 3 devices the list layout is shown; with exactly 1 device the
                // single-device layout is shown, with its name in the tip text.
                if (adapter.data.size > 1) {
                    binding?.llFoundMore?.visibility = View.VISIBLE
                    binding?.llFoundOne?.visibility = View.GONE
                } else {
                    binding?.llFoundOne?.visibility = View.VISIBLE
                    binding?.llFoundMore?.visibility = View.GONE
                    binding?.tvFoundOneTip?.text =
                        getString(R.string.st_s_found, (adapter.data[0] as BleDescriptionDevice).name)
                }
            }
        }
    }
    //endregion

    private fun goFirmWareUpdate(bleDescriptionDevice: BleDescriptionDevice) {
        UpdateDeviceIntroActivity.start(
            requireContext(),
            bleDescriptionDevice.address,
            bleDescriptionDevice.name
        )
    }

    private fun goPair(device: BleDescriptionDevice) {
        // A device with itemType 1 opens the firmware update screen and finishes the hosting
        // activity; any other type navigates to the pairing step and is stored as pairTarget.
        if (device.itemType == 1) {
            goFirmWareUpdate(device)
            activity?.finish()
        } else {
            findNavController().navigate(R.id.action_XPairSearchFragment_to_XPairPairingFragment)
            xPairViewModel.pairTarget = device
        }
    }

    //region search device
    fun clear() {
        // Stops the scan before emptying the adapter and resetting to searching, so the list
        // starts empty for the next scan.
        searchViewModel.stopScan()
        adapter.clear()
        jobTimeOut?.cancel()
        setUpUiWithState(SearchState.searching)
    }

    fun startScan() {
        searchViewModel.startScan()
        // after a minute, show the failed state and stop scanning
        jobTimeOut = xossCoroutineScope.launch(Dispatchers.Default) {
            // 60 * 1000 ms is one minute; if the job is not cancelled by then, the screen shows
            // failed. Reaching the found state cancels the timer.
            delay(60 * 1000)
            // View updates must run on the main thread; binding is read with ?. because this job
            // is not tied to the view's lifecycle and may fire after the view is gone.
            withContext(Dispatchers.Main) {
                setUpUiWithState(SearchState.failed)
                searchViewModel.stopScan()
            }
        }
    }
    //endregion

}
