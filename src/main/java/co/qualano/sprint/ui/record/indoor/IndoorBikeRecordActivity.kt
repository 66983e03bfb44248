/*
 * Hosts the indoor-bike record screen in a window that slides up from the bottom on entry and down
 * on exit. Content transitions must be requested before setContentView adds content, so onCreate
 * sets them first. Launcher.start opens the activity with a scene-transition bundle so those
 * transitions play.
 */
package co.qualano.sprint.ui.record.indoor

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.transition.Explode
import android.transition.TransitionInflater
import android.view.Window
import co.qualano.sprint.R
import co.qualano.sprint.ui.base.BaseActivity

/**
 * IndoorBike record activity
 */
class IndoorBikeRecordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        val slide =
            TransitionInflater.from(this).inflateTransition(R.transition.slide_bottom_in)
        val slideOut =
            TransitionInflater.from(this).inflateTransition(R.transition.slide_bottom_out)

        window.enterTransition = slide
        window.exitTransition = slideOut
        // Returning to this activity from another one uses a 300 ms explode transition instead of
        // the slide.
        window.reenterTransition = Explode().setDuration(300L)

        setContentView(R.layout.activity_indoor_bike_record)
    }

    companion object Launcher {
        /**
         * Takes an Activity because makeSceneTransitionAnimation needs one to build the transition
         * bundle.
         */
        fun start(context: Activity) {
            context.startActivity(
                Intent(context, IndoorBikeRecordActivity::class.java),
                ActivityOptions.makeSceneTransitionAnimation(context)
                    .toBundle()
            )
        }
    }
}
