/*
 * Holds the working state of a gear-profile editing screen: the gear being added or edited, the
 * positions for editing, deleting and the advanced entry, and an isOnlyOne flag. Most fields can
 * be written only through their paired record, remove or set methods. createNewGear supplies a
 * blank profile to start from.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.viewmodel

import android.app.Application

import co.qualano.sprint.repository.SGSettingRepository
import co.qualano.sprint.viewmodel.BaseViewModel

import im.evrolio.lib.devices.sprint.entity.BikeSettings
import im.evrolio.lib.devices.sprint.entity.SprintWeightVal

class FGGearProfileSettingViewModel(application: Application) : BaseViewModel(application) {

    val sgSettingRepository = SGSettingRepository.getInstance()
    /**
     * A value of -1 means no position is being edited. clearEditIndex restores it.
     */
    var editIndex = -1
        private set

    var addGear : BikeSettings? = null
        private set
    var editGear : BikeSettings? = null
        private set
    /**
     * Stays null until setDeleteIndex is first called. Nothing here resets it.
     */
    var deleteIndex: Int? = null
        private set
    var advancedIndex: Int = -1

    var isOnlyOne = false
        private set

    fun setDeleteIndex(index: Int) {
        deleteIndex = index
    }

    fun setOnleyOne(only: Boolean) {
        isOnlyOne = only
    }

    fun recordAddGear(gear: BikeSettings) {
        addGear = gear
    }

    fun removeAddGear() {
        addGear = null
    }

    fun recordEditGear(gear: BikeSettings) {
        editGear = gear
    }

    fun removeEditGear() {
        editGear = null
    }

    fun recordEditIndex(position: Int) {
        editIndex = position
    }

    fun clearEditIndex() {
        editIndex = -1
    }

    /**
     * Builds a new instance on every call, so edits to one new gear never reach another.
     */
    fun createNewGear() = BikeSettings().apply {
        name = "Bike"
        weight = SprintWeightVal("0",0)
        wheelsize = 0
    }

}
