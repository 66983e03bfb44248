/*
 * Groups a device's name and drawable icon with its intro, search and pair step models.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair.uimodel

import androidx.annotation.DrawableRes

data class XPairUIModel(
    var deviceName: String,
    @DrawableRes var deviceIcon: Int = 0,

    var xPairIntroUIModel: XPairIntroUIModel,
    var xPairSearchUIModel: XPairSearchUIModel,
    var xPairPairUIModel: XPairPairUIModel
)
