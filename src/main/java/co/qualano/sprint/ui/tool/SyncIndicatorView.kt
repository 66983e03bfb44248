/*
 * Shows a sync-status bar whose look comes from a data-bound layout, driven by one SyncState value
 * stored in the binding. The init block inflates the layout into this FrameLayout, gives the
 * binding the context and starts in NormalState. applyState is the single entry point for changes:
 * it writes the state to the binding and switches visibility. currentState reads the same binding
 * variable back. Each SyncState constant implements ISyncItem, supplying the icon, tip text and
 * colours for its state.
 */
package co.qualano.sprint.ui.tool

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutSyncIndicatorBinding

class SyncIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init, before applyState or currentState can run, so later reads never hit
     * an uninitialised lateinit.
     */
    private lateinit var binding: LayoutSyncIndicatorBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_sync_indicator,
            this,
            true
        )
        // Every ISyncItem method except getIcon needs a Context, so the binding is given one along
        // with the state.
        binding.context = context
        // Starting in NormalState leaves the view GONE until a caller applies another state.
        applyState(SyncState.NormalState)
    }

    fun applyState(state: SyncState) {
        binding.syncState = state
        // Only NormalState hides the view; every other state shows it, SyncSuccessState included.
        visibility = if (state == SyncState.NormalState) View.GONE else View.VISIBLE
    }

    /**
     * Typed as ISyncItem although the stored value is a SyncState; if the binding holds null,
     * callers get NormalState.
     */
    val currentState: ISyncItem
        get() {
            val state = binding.syncState
            return state ?: SyncState.NormalState
        }

    /**
     * Each method returns a drawable id, a tip string or a colour int, and the last three resolve
     * resources through the given Context.
     */
    interface ISyncItem {
        fun getIcon(): Int
        fun getTipString(context: Context): String
        fun getTextColor(context: Context): Int
        fun getBackgroundColor(context: Context): Int
    }


    /**
     * Every constant overrides all four ISyncItem methods, and all five use white text.
     */
    enum class SyncState : ISyncItem {

        /**
         * This state and UnSyncedOneState share the not-synced icon and common_red background;
         * only their tip strings differ.
         */
        UnSyncedState {
            override fun getIcon(): Int {
                return R.drawable.ic_not_synced
            }

            override fun getTipString(context: Context): String {
                return context.getString(R.string.st_has_un_sync_item)
            }

            override fun getTextColor(context: Context): Int {
                return ResourcesCompat.getColor(
                    context.resources,
                    R.color.white,
                    null
                )
            }


            override fun getBackgroundColor(context: Context): Int {
                return ResourcesCompat.getColor(
                    context.resources,
                    R.color.common_red,
                    null
                )
            }
        },
        UnSyncedOneState {
            override fun getIcon(): Int {
                return R.drawable.ic_not_synced
            }

            override fun getTipString(context: Context): String {
                return context.getString(R.string.st_un_sync_track_item)
            }

            override fun getTextColor(context: Context): Int {
                return ResourcesCompat.getColor(
                    context.resources,
                    R.color.white,
                    null
                )
            }

            override fun getBackgroundColor(context: Context): Int {
                return ResourcesCompat.getColor(
                    context.resources,
                    R.color.common_red,
                    null
                )
            }
        },
        /**
         * The only state using the loading icon, shown on a yellow background.
         */
        SyncingState {
            override fun getIcon(): Int {
                return R.drawable.ic_loading
            }

            override fun getTipString(context: Context): String {
                return context.getString(R.string.st_syncing)
            }

            override fun getTextColor(context: Context): Int {
                return ResourcesCompat.getColor(
                    context.resources,
                    R.color.white,
                    null
                )
            }

            override fun getBackgroundColor(context: Context): Int {
                return ResourcesCompat.getColor(
                    context.resources,
                    R.color.color_yellow_FFAF25,
                    null
                )
            }
        },
        SyncSuccessState {
            override fun getIcon(): Int {
                return R.drawable.ic_sync_success
            }

            override fun getTipString(context: Context): String {
                return context.getString(R.string.st_sync_success)
            }

            override fun getTextColor(context: Context): Int {
                return ResourcesCompat.getColor(
                    context.resources,
                    R.color.white,
                    null
                )
            }

            override fun getBackgroundColor(context: Context): Int {
                return ResourcesCompat.getColor(
                    context.resources,
                    R.color.md_green_400,
                    null
                )
            }
        },
        /**
         * The state applyState treats as hidden; it reuses the success icon.
         */
        NormalState {
            override fun getIcon(): Int {
                return R.drawable.ic_sync_success
            }

            override fun getTipString(context: Context): String {
                return ""
            }

            override fun getTextColor(context: Context): Int {
                return ResourcesCompat.getColor(
                    context.resources,
                    R.color.white,
                    null
                )
            }

            override fun getBackgroundColor(context: Context): Int {
                // Returns 0 rather than a colour resource; read as an ARGB int, 0x00000000 is
                // fully transparent.
                return 0
            }
        }
    }
}
