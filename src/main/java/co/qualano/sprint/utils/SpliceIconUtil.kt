/*
 * Builds one drawable that shows several icons side by side, mainly to summarise which data a
 * workout holds. generateWorkoutSpliceIcon turns the workout's power, cadence, heart-rate and
 * location-source fields into drawable resource ids. getDrawables loads those ids.
 * generateSpliceIcon then paints the loaded drawables from left to right onto a single bitmap. The
 * companion object hands out one shared instance through SingletonHolder.
 */
package co.qualano.sprint.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.res.ResourcesCompat

import co.qualano.sprint.R
import co.qualano.sprint.utils.kt.SingletonHolder

import com.lorvodex.lib.core.api.entity.IWorkout

import co.qualano.sprint.utils.DensityUtil

class SpliceIconUtil {

    companion object :SingletonHolder<SpliceIconUtil>(::SpliceIconUtil)

    /**
     * Dropping id 0 removes the placeholder that an unmatched locSource adds, and mapNotNull also
     * drops any id that does not resolve to a drawable.
     */
    private fun getDrawables(context:Context,resIds:List<Int>):List<Drawable>{
        return resIds.filter { r->r!= 0 }.mapNotNull {r->ResourcesCompat.getDrawable(context.resources,r,null) }
    }

    fun generateSpliceIcon(
        context: Context,
        targetSizeDp: Float,
        spaceDp: Float,
        icons: List<Drawable?>
    ): Drawable? {
        // An empty list yields null. A single icon is not placed on a strip: it is scaled to a
        // fixed 16dp square, ignoring targetSizeDp and spaceDp.
        if (icons.isEmpty()) {
            return null
        }
        if (icons.size == 1) {
            val iconSize = DensityUtil.dp2px(16f)
            return BitmapHelper.zoomDrawable(
                icons[0],
                iconSize,
                iconSize
            )
        }
        // Each slot is the icon width plus the spacing. With three icons, 16dp size and 6dp
        // spacing, the bitmap is three 22dp slots wide and 16dp tall, so the spacing after the
        // last icon is also included.
        val iconTotalWidth =
            DensityUtil.dp2px(targetSizeDp) + DensityUtil.dpToPx(
                context,
                spaceDp
            )

        val bitmap = Bitmap.createBitmap(
            iconTotalWidth * icons.size,
            DensityUtil.dp2px(targetSizeDp),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        var left = 0
        // A null entry is skipped without advancing left, so later icons close the gap. The bitmap
        // width was still computed from the full list size.
        icons.forEach { d ->
            if (d == null) {
                return@forEach
            }
            // Each drawable gets a square of targetSizeDp at the top edge, starting at the current
            // slot's left edge. This call changes the bounds on the drawable object itself.
            d.setBounds(
                left,
                0 / 2,
                left + DensityUtil.dp2px(targetSizeDp),
                0 / 2 + DensityUtil.dp2px(targetSizeDp)
            )
            d.draw(canvas)
            left += iconTotalWidth
        }
        return BitmapDrawable(context.resources, bitmap)
    }


    fun generateWorkoutSpliceIcon(
        context: Context,
        workout: IWorkout
    ): Drawable? {
        //拼接功率，心率，踏频，来源数据对应icon，其中心率和踏频有可能有数据的来源是0
        val drawables = mutableListOf<Int>()
        // A source of -1 or any positive value counts as having data, as does any positive
        // maximum. The order of these checks sets the strip order: power, cadence, heart rate,
        // then the location icon.
        val hasPowerData = (workout.powerSource == -1 || workout.powerSource > 0) || workout.maxPower > 0
        if (hasPowerData) {
            drawables.add(R.drawable.icon_workout_power)
        }
        // A positive maxCadence only counts when it is not 255. Any cadenceSource of -1 or above 0
        // counts on its own.
        val hasCadenceData =
            (workout.cadenceSource == -1|| workout.cadenceSource > 0) ||
                    (workout.maxCadence > 0 && workout.maxCadence != 255)
        if (hasCadenceData) {
            drawables.add(R.drawable.icon_workout_cad)
        }
        val hasHeartRateData =(workout.heartSource == -1|| workout.heartSource > 0) ||
                workout.maxHeartRate > 0 && workout.maxHeartRate != 255
        if (hasHeartRateData) {
            drawables.add(R.drawable.icon_workout_hr)
        }
        // Several locSource codes share one icon. An unlisted code adds 0, which getDrawables
        // later removes, so the strip then holds only the sensor icons.
        drawables.add(
            when (workout.locSource) {
            11,
            12,
            15,
            16,
            17,
            18,
            27,
            28,
            29,
            30 ->  R.drawable.icon_workout_xoss_g
            10 ->  R.drawable.icon_workout_xoss_sprint

                40 -> R.drawable.ic_cycplus_m1_icon
                41 ->R.drawable.ic_cycplus_m2_icon

                20,
                21,
                22 -> R.drawable.ic_workout_nav_type

            else -> 0
        })
        // Workout strips use 16dp icons with 6dp spacing. A workout with a single icon falls into
        // the fixed 16dp single-icon branch.
        return generateSpliceIcon(context,
            16f,
            6f,
            getDrawables(context,drawables))
    }

}
