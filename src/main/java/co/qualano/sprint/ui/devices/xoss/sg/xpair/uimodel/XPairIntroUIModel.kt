/*
 * Holds the intro screen's state: banner entries, tip strings and a string resource id for the
 * action button, all mutable with empty or zero defaults.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair.uimodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.banner.BannerTitleProvider

class XPairIntroUIModel(
    var bannerInfo: List<BannerData> = emptyList(),
    var tips: List<String> = emptyList(),
    @StringRes var actionString: Int = 0
) {
    /**
     * Exposes a drawable resource id and title to the banner through BannerTitleProvider.
     */
    class BannerData(@DrawableRes val image: Int, val title: String) : BannerTitleProvider {
        /**
         * Hands the banner the drawable resource id as an Int.
         */
        override fun getXBannerUrl(): Int {
            return image
        }

        override fun getXBannerTitle(): String {
            return title
        }
    }
}
