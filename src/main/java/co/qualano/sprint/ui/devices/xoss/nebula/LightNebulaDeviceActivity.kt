/*
 * Drives the control screen for a connected BLE light. Each button, switch and dialog choice sends
 * one command to the light controller that ControllerProvider returns for deviceAddress. Once
 * connected, the screen waits for the device's init controller to be ready, then runs
 * onDeviceValid. That method streams battery level and machine status into the views, reads the
 * animation file over YModem and requests firmware details. Machine status updates both the state
 * binding and the animation carousel. While a connection attempt is pending, a delayed DFU scan
 * starts, and onDeviceConnected stops it.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityLightNebulaDeviceBinding
import co.qualano.sprint.databinding.DataBindingAdapters
import co.qualano.sprint.ui.ble.sensors.BaseSensorActivity
import co.qualano.sprint.ui.devices.update.UpdateDeviceIntroActivity
import co.qualano.sprint.ui.devices.xoss.nebula.nebula.NebulaViewModel
import co.qualano.sprint.ui.web.bridge.NebulaDataLayoutBridgeActivity
import co.qualano.sprint.utils.kt.runOnMainThread
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.viewmodel.firmware.FirmwareUpdateViewModel
import co.qualano.sprint.widget.galleryrecyclerview.GalleryLayoutManager
import co.qualano.sprint.widget.galleryrecyclerview.RecyclerViewAdapter
import co.qualano.sprint.widget.galleryrecyclerview.Transformer
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightMode
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightMachineStatus
import ble.transfer.requestFile
import app.ble.AppStorageHelper
import device.ControllerFactory
import app.controller.DisInfoController
import utils.NetworkUtils
import app.ble.gatt.ControllerProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The layout comes from the constructor argument so that getLayoutId can return it; by default it
 * is the Nebula device layout.
 */
class LightNebulaDeviceActivity(@LayoutRes private val layoutId:Int = R.layout.activity_light_nebula_device) : BaseSensorActivity<ActivityLightNebulaDeviceBinding>(){

    /**
     * Both view models come from the activity's viewModels delegate, so they live as long as this
     * activity's ViewModelStore.
     */
    val nebulaViewModel:NebulaViewModel by viewModels()
    val firmwareUpdateViewModel:FirmwareUpdateViewModel by viewModels()
    /**
     * Each entry of imgs is a pair whose first value is an animation id, as read in onItemSelected
     * and setUpUIByLightMachineStatus.
     */
    val adapter:RecyclerViewAdapter by lazy {
        RecyclerViewAdapter(this)
    }
    val manager:GalleryLayoutManager by lazy {
        GalleryLayoutManager()
    }
    var isFileGet :Boolean = false

    /**
     * When false, the next carousel selection sends no command and only sets the flag back to
     * true.
     */
    var selectedByUser:Boolean = true

    override fun initView(binding: ActivityLightNebulaDeviceBinding) {
        super.initView(binding)

        // Whether the light turns on or off is decided from the controller's last known machine
        // status, not from the view.
        binding.imgLightSwitcher.setOnClickListener {
            switchLightStateOnOrOff()
        }

        // The animation page needs network access; it opens with the device's type, address and
        // name, and without a connection it only shows a snackbar.
        binding.llAnimations.setOnClickListener {
            device?.run {
                if (NetworkUtils.isConnected()){
                    NebulaDataLayoutBridgeActivity.launch(
                        context,
                        type,
                        address,
                        name
                    )
                }else{
                    snack(R.string.tips_check_network)
                }
            }
        }


        binding.llUpdate.setOnClickListener {
            device?.run {
                UpdateDeviceIntroActivity.start(context,address,name)
            }
        }

        // The change listener also fires when the checked state is set from code, for example
        // while rendering device status. Only a pressed switch sends a command. The toggle then
        // reads the device status, not the new checked value b.
        binding.swNav.setOnCheckedChangeListener { compoundButton, b ->
            if (binding.swNav.isPressed){
                openOrCloseNav()
            }
        }

        binding.swBrake.setOnCheckedChangeListener { compoundButton, b ->
            if (binding.swBrake.isPressed){
                openOrCloseBrakeDetection()
            }
        }

        binding.swTeam.setOnCheckedChangeListener { compoundButton, b ->
            if (binding.swTeam.isPressed){
                openOrCloseTeamFlashAnimation()
            }
        }

        // A temporary left-signal mode, with empty success and failure callbacks, so the result is
        // ignored.
        binding.imgNavLeft.setOnClickListener {
            ControllerProvider.getLightDeviceController2(deviceAddress).run {
                setLightMode(LightMode.LeftSignalOnTemp,{

                },{
                })
            }
        }

        binding.imgNavRight.setOnClickListener {
            ControllerProvider.getLightDeviceController2(deviceAddress).run {
                setLightMode(LightMode.RightSignalOnTemp,{

                },{
                })
            }
        }

        // Labels are built in the same order as the when branches below, so a dialog index maps
        // straight to a sleep setting.
        binding.llAutoSleep.setOnClickListener {
            val autoSleepOptions = arrayOf(
                getString(R.string.close),
                getString(R.string.st_n_seconds,"30"),
                getString(R.string.st_n_minute,"1"),
                getString(R.string.st_n_minutes,"2"),
                getString(R.string.st_n_minutes,"5")
            )
            androidx.appcompat.app.AlertDialog.Builder(this)
                .apply {
                    setTitle(getString(R.string.st_auto_sleep))
                    setItems(autoSleepOptions
                        , object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                dialog?.dismiss()
                                // The index matches the order of the autoSleepOptions array; seconds are 0 for
                                // off, then 30, 60, 120 and 300.
                                when(which){
                                    0->{
                                        setAutoSleepTime(false, 0)
                                    }
                                    1->{
                                        setAutoSleepTime(true, 30)
                                    }
                                    2->{
                                        setAutoSleepTime(true, 60)
                                    }
                                    3->{
                                        setAutoSleepTime(true, 120)
                                    }
                                    4->{
                                        setAutoSleepTime(true, 300)
                                    }
                                    else->{

                                    }
                                }


                            }

                        })
                    // Cancel only closes the dialog and changes no device setting.
                    setNegativeButton(R.string.cancel
                        , object : DialogInterface.OnClickListener {
                            override fun onClick(dialogInterface: DialogInterface?, i: Int) {
                                dialogInterface?.run {
                                    dismiss()
                                }

                            }

                        })

                }
                .show()
        }

        //设置属性(必选),用于指定RecyclerView
        manager.attach(binding.recyclerView,1000000)

        //设置属性(可选),切换缩放,透明度等用
        manager.setItemTransformer(Transformer())

        // The gallery manager is attached before the adapter is set and before the listeners are
        // added.
        binding.recyclerView.setAdapter(adapter)
        //设置item的点击事件
        //这里的positio为相对于数据集的position，即对任意i有0=<i<items.size
        adapter.setmOnItemClickListener { view, position ->
            //如果你想让点击谁就让谁居中，那么add这个item_onclick,否则去掉
            binding.recyclerView.smoothScrollToPosition(position.toInt())
        }

        //设置选中监听
        manager.setOnItemSelectedListener(object : GalleryLayoutManager.OnItemSelectedListener {
            // Positions can run past the list size, so the modulo maps them back; with 5 images,
            // position 12 selects index 2. An empty list makes the modulo throw, and the catch
            // prints it.
            override fun onItemSelected(recyclerView: RecyclerView?, item: View?, position: Int) {
                try {
                    if (selectedByUser){
                        setCurrentAnimationID(adapter.imgs[position % adapter.imgs.size].first)

                    }else {
                        selectedByUser = true
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })

        // Observation starts only once the activity first reaches the resumed state.
        lifecycleScope.launchWhenResumed {
            firmwareUpdateViewModel.tempFirmwareDetailEntity
                .observe(this@LightNebulaDeviceActivity) {

                }
        }
        lifecycleScope.launchWhenResumed {
            nebulaViewModel.dfuDeviceScanResultLiveData
                .observe(this@LightNebulaDeviceActivity) {

                }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_device_home_nebula,menu)
        return true
    }

    /**
     * Stops the DFU scan that onDeviceConnecting may have started, then shows progress until the
     * device is valid.
     */
    override fun onDeviceConnected() {
        super.onDeviceConnected()

        nebulaViewModel.stopDfuScanner()

        val self = binding
        self?.run {
            binding?.progressBar?.post {
                binding?.progressBar?.visibility = View.VISIBLE
            }
        }

        val deviceController = ControllerProvider.getInitStateController2(deviceAddress)
        // If init is not finished, the callback runs onDeviceValid once and then clears itself.
        // Otherwise onDeviceValid runs right away.
        if (!deviceController.isReady()) {
            deviceController.setCallback {
                binding?.progressBar?.post {
                    binding?.progressBar?.visibility = View.VISIBLE
                }
                onDeviceValid()
                deviceController.clearCallback2()
            }
        } else {
            self?.run {
                binding?.progressBar?.post {
                    binding?.progressBar?.visibility = View.VISIBLE
                }
            }
            onDeviceValid()
        }
    }

    /**
     * Called only after the init controller is ready. Battery and light controllers are fetched
     * once, and their flows are collected while the activity is resumed.
     */
    private fun onDeviceValid() {


        val light = ControllerProvider.getLightDeviceController2(deviceAddress)
        val battery = ControllerProvider.getBatteryController2(deviceAddress)
        lifecycleScope.launchWhenResumed {
            // Draws the current battery value first, or 0 when none is known, so the icon is set
            // before the collect below delivers anything.
            runOnUiThread {
                DataBindingAdapters.setBatteryImg(
                    binding?.imgBattery,
                    battery.getBatteryInfo()?.value ?: 0
                )
            }

            battery.getBatteryInfo()?.collect {
                runOnUiThread {
                    DataBindingAdapters.setBatteryImg(binding?.imgBattery, it)
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            // Each machine status emission re-renders the switches, the on/off state and the
            // carousel selection.
            light.machineStatus?.collect {
                setUpUIByLightMachineStatus(it)
            }
        }

        lifecycleScope.launchWhenResumed {
            nebulaViewModel.nebulaAnimUrls.observe(this@LightNebulaDeviceActivity){
                ShowNebulaAnimations(this@LightNebulaDeviceActivity).invoke(it)
            }
        }

        // The collectors above only launch coroutines, so progress hides without waiting for their
        // first values.
        binding?.run {
            progressBar?.post {
                progressBar?.visibility = View.GONE
            }
        }


        lifecycleScope.launchWhenResumed {
            readAnimationFile {

            }
        }

        // If device info is already available, the firmware request starts now. Otherwise it is
        // tried once after 300 ms while resumed, without checking again, so that path waits 600 ms
        // in total with the delay inside setUpDisInfo.
        val dis = ControllerProvider.getDisInfoController2(deviceAddress)
        dis?.run {
            if(dis.getDeviceInfo()?.value == true){
                setUpDisInfo(dis)
            }else{
                lifecycleScope.launchWhenResumed {
                    delay(300)
                    setUpDisInfo(dis)
                }
            }
        }

    }

   /**
    * Waits 300 ms, reads model, serial, manufacturer, firmware and hardware from the device, and
    * passes them to the firmware update request. Its result callback does nothing.
    */
   internal fun setUpDisInfo(disInfo:DisInfoController){
        xossCoroutineScope.launch {
            delay(300)
            val details = disInfo.getDeviceDetails()
            firmwareUpdateViewModel.requestFirmwareForNormalDevice(details.model,details.serial,details.manufacturer,details.firmware,details.hardware){ _, _ ->

            }
        }
    }

    /**
     * After a delay, starts scanning for the device in DFU mode.
     */
    override fun onDeviceConnecting() {
        // Besides the delayed scan, marks the UI unconnected and shows progress right away.
        super.onDeviceConnecting()

        lifecycle.coroutineScope.launchWhenResumed {
            delay(10 * 1000)
            device?.run {
                // The scan starts only if the device is still not a connected address after 10
                // seconds.
                if (!AppStorageHelper.isConnectedAddress(device?.address?:"")){
                    nebulaViewModel.startDfuScanner(address)
                }
            }
        }
        setUILightState(LightDeviceState.UNCONNECTED)
        binding?.run {
            progressBar?.post {
                progressBar?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the view state changes here; the DFU scan is not started again.
     */
    override fun onDeviceDisConnected() {
        super.onDeviceDisConnected()
        setUILightState(LightDeviceState.UNCONNECTED)
    }

    override fun onGetDeviceManufacture(manufacture: String) {
        super.onGetDeviceManufacture(manufacture)
    }

    override fun onGetDeviceModel(model: String) {
        super.onGetDeviceModel(model)
    }

    override fun onGetDeviceFirmwareVersion(firmwareVersion: String) {
        super.onGetDeviceFirmwareVersion(firmwareVersion)

    }


    /**
     * Runs on the main dispatcher, so callers on background flows or threads can update the
     * binding.
     */
    fun setUILightState(lightDeviceState: LightDeviceState){
        lifecycleScope.launch(Dispatchers.Main) {
            binding?.setDeviceState(lightDeviceState)
        }
    }


    /**
     * A null status renders as OFF. Then the carousel scrolls to the item whose id matches the
     * status's animation id, and nothing scrolls when no id matches.
     */
    fun setUpUIByLightMachineStatus(lightMachineStatus: LightMachineStatus?){
        lifecycleScope.launch(Dispatchers.Main) {
            val self = binding
            self?.setMachineStatus(lightMachineStatus)
            // Only isLightOn == true counts as ON; false or a missing status both give OFF.
            setUILightState( if( lightMachineStatus?.isLightOn == true) {
                LightDeviceState.ON
            }else{
                LightDeviceState.OFF
            })
            lightMachineStatus?.lightFunctionStatus?.run {
                val animationID = getAnimationID()
                try {
                    adapter.imgs?.run {
                        val curSelectedPosition = manager.curSelectedPosition
                        val pos = indexOfFirst { pair ->
                            pair.first?.toLong() == animationID.toLong()
                        }.takeIf { it >= 0 }

                        (if (curSelectedPosition > size) {
                            pos?.let {
                                binding?.recyclerView?.smoothScrollToPosition(
                                    manager.curSelectedPosition / size * adapter.imgs.size + it
                                )
                            }
                        } else {
                            // When there is no match, let returns null and the elvis branch writes
                            // the log line.
                            pos?.let {
                                binding?.recyclerView?.smoothScrollToPosition(it)
                            }
                        }) ?: Log.d("setUpUIByLight","adapter.imgs == null")

                    }?:Log.d("setUpUIByLight","adapter.imgs == null")
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Closes the screen when asked and returns true to mark the message as handled; any other
     * message returns false.
     */
    override fun onMessage(what: Int, arg1: Int, arg2: Int, obj: Any?, data: Bundle?): Boolean {
        when (what) {
            R.id.msg_close_device_home -> {
                finish()
                return true
            }
        }
        return false
    }

    /**
     * Both items still fall through to the superclass handler, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.menu_item_reset){
            resetDevice()
        }else if (item.itemId == R.id.menu_item_remove){
            unBoundDevice()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null controller or status counts as off, so the light is switched on. Only failures give
     * feedback, as a toast.
     */
    private fun switchLightStateOnOrOff(){
        ControllerProvider.getLightDeviceController2(deviceAddress)?.run {
            if(machineStatus?.value?.isLightOn == true){
                setLightMode(LightMode.Off,{

                },{
                    toast(R.string.st_switch_mode_failed)
                })
            }else{
                setLightMode(LightMode.LightOn,{

                },{
                    toast(R.string.st_switch_mode_failed)
                })
            }
        }

    }

    /**
     * Sends the opposite of the current navigation flag; an unknown flag counts as off, so the
     * first press enables it. Brake detection and team flash below follow the same pattern.
     */
    private fun openOrCloseNav(){
        ControllerProvider.getLightDeviceController2(deviceAddress).run {
            setNavigation(!(machineStatus?.value?.lightFunctionStatus?.isNavigationEnable == true),{

            },{

            })
        }

    }


    private fun openOrCloseBrakeDetection(){
        ControllerProvider.getLightDeviceController2(deviceAddress).run {
            setBrakeDetection(!(machineStatus?.value?.lightFunctionStatus?.isBrakeEnable == true),{

            },{

            })
        }

    }

    private fun openOrCloseTeamFlashAnimation(){
        ControllerProvider.getLightDeviceController2(deviceAddress).run {
            setTeamFlashAnimation(!(machineStatus?.value?.lightFunctionStatus?.isTeamAnimationEnable == true),{

            },{

            })
        }

    }


    /**
     * Both reset callbacks post empty blocks to the main thread, so the screen shows no result.
     */
    private fun resetDevice(){
        ControllerProvider.getLightDeviceController2(deviceAddress).run {
            reset({
                runOnMainThread {
                }
            },{
                runOnMainThread {
                }
            })
        }

    }

    /**
     * Called from the carousel when the user picks an animation; the id is the first value of the
     * chosen image pair.
     */
    private fun setCurrentAnimationID(id:Int){
        ControllerProvider.getLightDeviceController2(deviceAddress).run {
            setCurrentAnimation(id,{

            }, AnimationIdLightAction(this))
        }

    }

    /**
     * The dialog's close option calls this with enable false and 0 seconds.
     */
    private fun setAutoSleepTime(enable:Boolean,seconds:Int){
        val controller = ControllerProvider.getLightDeviceController2(deviceAddress)

        // Once the light takes enable, the chosen seconds follow (only when enabled).
        controller.setAutoSleep(enable, SetAutoSleepTimeAction(enable, controller, seconds),
            SleepTimeLightAction(controller))

    }

    /**
     * Opens a YModem link to the device in xossCoroutineScope and waits 300 ms before requesting
     * the file. done runs from inside AnimationFileCallback, which is given this activity.
     */
    private  fun readAnimationFile(done:()->Unit){

        xossCoroutineScope.launch {
            val device = ControllerFactory.createYModem(deviceAddress)
            runOnMainThread {
            }
            delay(300)

            device?.requestFile(AnimationFileCallback(this@LightNebulaDeviceActivity) {
                done()

            })
        }
    }


}
