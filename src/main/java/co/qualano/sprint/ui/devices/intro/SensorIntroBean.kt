/*
 * Holds a sensor intro screen's device type, title, image, target activity and button text;
 * Serializable so it fits intent extras.
 */
package co.qualano.sprint.ui.devices.intro

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.qualano.sprint.R
import java.io.Serializable

data class SensorIntroBean(
    var deviceType: Int,
    @StringRes var title: Int,
    @DrawableRes var imgRes: Int,
    var actionTargetActivity: Class<*>,
    @StringRes var actionText: Int = R.string.connect
) : Serializable
