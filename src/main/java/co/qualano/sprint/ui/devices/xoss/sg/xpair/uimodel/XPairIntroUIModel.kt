package co.qualano.sprint.ui.devices.xoss.sg.xpair.uimodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import banner.BannerEntity

/**
 * actionString defaults to zero, meaning no string resource is set.
 */
class XPairIntroUIModel(
    var bannerInfo: List<BannerData> = emptyList(),
    var tips: List<String> = emptyList(),
    @StringRes var actionString: Int = 0
) {
    /**
     * Exposes a drawable resource id and title to the banner through BannerEntity.
     */
    class BannerData(@DrawableRes val image: Int, val title: String) : BannerEntity {
        override fun getXBannerUrl(): Int {
            return image
        }

        override fun getXBannerTitle(): String {
            return title
        }
    }
}
