/*
 * A frame that shows one image ad for an ad path set in XML. The ad can carry a tap event, and its
 * close button is shown by default. The ad container stays hidden until, on attach,
 * `AdvertiseManager` returns an ad for that path and the current user through the view tree's
 * lifecycle owner. A returned ad is shown only when it has an image and is not closed. Glide loads
 * the image, a tap sends the event and opens the ad's links, and closing is allowed only for
 * logged-in users.
 */
package co.qualano.sprint.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.util.ToastUtil
import co.qualano.sprint.R
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.kernel.advertise.AdvertiseManager
import co.qualano.sprint.scheme.XossDeepLinkActivity
import co.qualano.sprint.utils.event.FirebaseEventUtils
import co.qualano.sprint.utils.kt.setVisibleIf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class XossStaticAd @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent attaches the layout and returns this FrameLayout, so root is
     * the view itself.
     */
    var root: View = LayoutInflater.from(context).inflate(R.layout.layout_static_ad_pic, this)
    var containerView = root.findViewById<FrameLayout>(R.id.container)
    var closeView = root.findViewById<FrameLayout>(R.id.fl_close)
    var adView = root.findViewById<ImageView>(R.id.img_ad)
    var path: String? = null
    var event: String? = null
    var closeable: Boolean? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.XossStaticAd).apply {
            // Attributes are read by index within the XossStaticAd styleable.
            path = getString(2)
            event = getString(1)
            // Defaults to true when the attribute is absent, so closeable is never null after
            // this.
            closeable = getBoolean(0, true)
            recycle()
        }

        containerView.visibility = View.GONE
        closeable?.run {
            closeView.visibility = if (this) View.VISIBLE else View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no path or no lifecycle owner, no request is made and the container stays hidden; a
        // logged-out user is sent as uid 0.
        val path = path ?: return
        val uid = AccountManager.getInstance().userId ?: 0L
        val owner = findViewTreeLifecycleOwner() ?: return
        AdvertiseManager.getInstance().getAdvertiseByPathLive(owner, path, uid) { advertise ->
            containerView.setVisibleIf(advertise != null)
            if (advertise != null) {
                // This overrides the line above: an ad without an image, or one already closed,
                // stays hidden.
                containerView.setVisibleIf(advertise.img != null && !advertise.closed)
                // Closing tells the manager and hides this whole view, not just the container;
                // without a login it only shows a toast.
                closeView.setOnClickListener {
                    if (AccountManager.getInstance().isLogged) {
                        AdvertiseManager.getInstance().advertiseClosed(advertise)
                        visibility = View.GONE
                    } else {
                        ToastUtil.showShortResId(context, R.string.please_login_first)
                    }
                }
                advertise.img?.run {
                    try {
                        // A failure while starting the load is printed and ignored, and the click
                        // listener below is still attached.
                        Glide.with(context).load(this).diskCacheStrategy(DiskCacheStrategy.ALL).into(adView)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    // Both the web link and the dynamic link are dispatched when both are present,
                    // after the optional event is sent.
                    adView.setOnClickListener {
                        event?.run {
                            FirebaseEventUtils.getInstance().send(this)
                        }
                        advertise.link?.web?.run {
                            XossDeepLinkActivity.dispatch(this)
                        }
                        advertise.link?.dynamic?.run {
                            XossDeepLinkActivity.dispatch(this)
                        }
                    }
                }
            }
        }
    }
}
