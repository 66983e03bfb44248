/*
 * Holds the gear-editing screen's transient state: the gear being added or edited, the edit and
 * delete indices, and an only-one flag, each set and cleared by the screen through small setters.
 * createGearBike and editGearBike send a gear to SGSettingRepository inside execute with a loading
 * indicator. Each then emits the gear the server returns on gearEditFlow for observers to apply.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting

import android.app.Application
import co.qualano.sprint.repository.SGSettingRepository
import co.qualano.sprint.viewmodel.BaseViewModel
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.Gear
import kotlinx.coroutines.flow.MutableSharedFlow

class GearProfileSettingViewModel(application: Application) : BaseViewModel(application) {

    val sgSettingRepository = SGSettingRepository.getInstance()

    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and a
     * value emitted with no collector is lost.
     */
    val gearEditFlow = MutableSharedFlow<Gear>()

    var addGear : Gear? = null
        private set

    var editGear : Gear? = null
        private set

    /**
     * -1 means no edit is in progress, and clearEditIndex restores it.
     */
    var editIndex : Int = -1
        private set

    var deleteIndex : Int? = null
        private set

    var isOnlyOne = false
        private set

    fun setDeleteIndex(index: Int){
        this.deleteIndex = index
    }

    fun setOnleyOne(isOnlyOne: Boolean){
        this.isOnlyOne = isOnlyOne
    }

    fun createNewGear() = Gear(false, 0, null, null, "Bike", "bike", 0, null, null)

    fun recordAddGear(gear: Gear){
        this.addGear = gear
    }

    fun recordEditGear(gear: Gear){
        this.editGear = gear
    }

    fun removeAddGear(){
        this.addGear = null
    }

    fun removeEditGear(){
        this.editGear = null
    }

    fun recordEditIndex(editIndex: Int){
        this.editIndex = editIndex
    }

    fun clearEditIndex(){
        this.editIndex = -1
    }

    //create gear
    fun createGearBike(gear: Gear) {

        // If the response has null data, the !! throws inside the block and nothing is emitted.
        execute(
            block = {
                val resultBean = sgSettingRepository.createGearBike(gear)

                gearEditFlow.emit(resultBean.data!!)
            },
            showLoading = true
        )
    }

    //edit gear
    fun editGearBike(id: Int, gear: Gear) {
        // The gear's id is passed separately from the gear itself, and the returned gear is
        // emitted the same way as on create.
        execute(
            block = {
                val resultBean = sgSettingRepository.editGearBike(id , gear)

                gearEditFlow.emit(resultBean.data!!)
            },
            showLoading = true
        )
    }

}
