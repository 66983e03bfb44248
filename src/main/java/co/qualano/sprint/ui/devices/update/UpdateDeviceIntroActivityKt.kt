/*
 * Defines the scope key that viewModelWithScope receives for the firmware view model.
 */
package co.qualano.sprint.ui.devices.update

const val SCOPE_FIRM_WARE_UPDATE = "SCOPE_FIRM_WARE_UPDATE"
