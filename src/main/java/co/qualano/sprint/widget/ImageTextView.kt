/*
 * A text view whose compound drawables take explicit sizes per side instead of their intrinsic
 * sizes. `init` reads a width and height for each side from styled attributes, then
 * `applyDrawablesSize` sets bounds on the drawables present. It re-applies them with
 * `setCompoundDrawables`, which uses those bounds. `setDrawableBounds` keeps the drawable's
 * intrinsic aspect ratio when only one of width or height is nonzero. Indices 0 to 3 mean left,
 * top, right and bottom, matching `compoundDrawables` and the companion constants.
 */
package co.qualano.sprint.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import co.qualano.sprint.R
import co.qualano.sprint.utils.DensityUtil

class ImageTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs){

    private val defaultSize = DensityUtil.dp2px(8F).toInt()

    private var mLeftWidth = defaultSize
    private var mLeftHeight = defaultSize
    private var mTopWidth = defaultSize
    private var mTopHeight = defaultSize
    private var mRightWidth = defaultSize
    private var mRightHeight = defaultSize
    private var mBottomWidth = defaultSize
    private var mBottomHeight = defaultSize

    init {
        val attribute = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView)
        // A missing attribute yields 0, which `setDrawableBounds` treats as "derive from the other
        // dimension".
        mLeftWidth = attribute.getDimensionPixelOffset(R.styleable.ImageTextView_leftSrc_Width, 0)
        mLeftHeight = attribute.getDimensionPixelOffset(R.styleable.ImageTextView_leftSrc_Height, 0)

        mTopWidth = attribute.getDimensionPixelOffset(R.styleable.ImageTextView_topSrc_Width, 0)
        mTopHeight = attribute.getDimensionPixelOffset(R.styleable.ImageTextView_topSrc_Height, 0)

        mRightWidth = attribute.getDimensionPixelOffset(R.styleable.ImageTextView_rightSrc_Width, 0)
        mRightHeight = attribute.getDimensionPixelOffset(R.styleable.ImageTextView_rightSrc_Height, 0)

        mBottomWidth = attribute.getDimensionPixelOffset(R.styleable.ImageTextView_bottomSrc_Width, 0)
        mBottomHeight = attribute.getDimensionPixelOffset(R.styleable.ImageTextView_bottomSrc_Height, 0)
        // All values are read before the `TypedArray` is recycled, as it may not be used
        // afterwards.
        attribute.recycle()
        applyDrawablesSize()
    }

    private fun applyDrawablesSize() {
        val compoundDrawables = compoundDrawables
        for (i in compoundDrawables.indices) {
            when (i) {
                0-> setDrawableBounds(compoundDrawables[0], mLeftWidth, mLeftHeight)
                1-> setDrawableBounds(compoundDrawables[1], mTopWidth, mTopHeight)
                2-> setDrawableBounds(compoundDrawables[2], mRightWidth, mRightHeight)
                3-> setDrawableBounds(compoundDrawables[3], mBottomWidth, mBottomHeight)

                else -> continue
            }
        }
        // Unlike `setCompoundDrawablesWithIntrinsicBounds`, this keeps the bounds just set.
        setCompoundDrawables(
            compoundDrawables[0], compoundDrawables[1],
            compoundDrawables[2], compoundDrawables[3]
        )
    }


    private fun setDrawableBounds(drawable: Drawable?, width: Int, height: Int) {
        if (drawable == null) return
        // Height over width; e.g. an intrinsic size of 48x24 gives 0.5.
        val ratio = drawable.intrinsicHeight.toDouble() / drawable.intrinsicWidth.toDouble()
        drawable.setBounds(0, 0, width, height)
        val rect = drawable.bounds
        // With both sizes 0 the bounds stay at 0,0,0,0.
        if (rect.right == 0 && rect.bottom == 0) return
        // Example: width 0, height 20 and ratio 0.5 give a width of 40.
        if (rect.right == 0) {
            rect.right = (rect.bottom / ratio).toInt()
            drawable.bounds = rect
        }
        // Example: width 30 and ratio 0.5 give a height of 15.
        if (rect.bottom == 0) {
            rect.bottom = (rect.right * ratio).toInt()
            drawable.bounds = rect
        }
    }

    /**
     * `index` must be 0 to 3 or the array access throws; the stored size for that side is left
     * unchanged.
     */
    fun removeDrawable(index:Int){
        val compoundDrawables = compoundDrawables
        compoundDrawables[index] = null
        setCompoundDrawables(
            compoundDrawables[0], compoundDrawables[1],
            compoundDrawables[2], compoundDrawables[3]
        )
    }

    /**
     * A null drawable returns early and leaves the side as it was. `width` and `height` size only
     * this drawable and are not stored in the side's size fields.
     */
    fun setDrawable(index: Int, drawable: Drawable?, width: Int, height: Int) {
        drawable ?: return
        val compoundDrawables = compoundDrawables
        setDrawableBounds(drawable, width, height)
        compoundDrawables[index] = drawable
        setCompoundDrawables(
            compoundDrawables[0], compoundDrawables[1],
            compoundDrawables[2], compoundDrawables[3]
        )
    }


    /**
     * Stores the size for later use and resizes any drawable already on that side. An index
     * outside 0 to 3 stores nothing but still re-applies the current drawables.
     */
    fun setDrawablesSize(index: Int, w: Int, h: Int) {
        val compoundDrawables = compoundDrawables
        when (index) {
            0->{
                mLeftWidth = w
                mLeftHeight = h
                setDrawableBounds(compoundDrawables[0], mLeftWidth, mLeftHeight)
            }
            1->{
                mTopWidth = w
                mTopHeight = h
                setDrawableBounds(compoundDrawables[1], mTopWidth, mTopHeight)
            }
            2->{
                mRightWidth = w
                mRightHeight = h
                setDrawableBounds(compoundDrawables[2], mRightWidth, mRightHeight)
            }
            3->{
                mBottomWidth = w
                mBottomHeight = h
                setDrawableBounds(compoundDrawables[3], mBottomWidth, mBottomHeight)
            }
        }
        setCompoundDrawables(
            compoundDrawables[0], compoundDrawables[1],
            compoundDrawables[2], compoundDrawables[3]
        )
    }



    companion object {
        const val LEFT = 0
        const val TOP = 1
        const val RIGHT = 2
        const val BOTTOM = 3
    }
}
