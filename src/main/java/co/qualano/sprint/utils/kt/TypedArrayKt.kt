/*
 * Reads styled attributes from a TypedArray, giving null when a color is unset or the drawable
 * lookup throws.
 */
package co.qualano.sprint.utils.kt

import android.content.res.TypedArray
import android.graphics.drawable.Drawable

fun TypedArray.getColorOrNull(index: Int) = if (hasValue(index)) getColor(index, 0) else null

fun TypedArray.getDrawableOrNull(index: Int): Drawable? = try {
    getDrawable(index)
} catch (e: Exception) {
    null
}
