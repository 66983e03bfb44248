/*
 * Holds the pairing step's single mutable tip text, empty by default.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair.uimodel

class XPairPairUIModel(
    var pairTip: String = ""
)
