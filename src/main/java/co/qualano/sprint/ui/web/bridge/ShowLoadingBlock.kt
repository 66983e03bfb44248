/*
 * When invoked, it opens the activity's loading dialog with the loading text and false as the
 * second argument.
 */
package co.qualano.sprint.ui.web.bridge

import co.qualano.sprint.R

class ShowLoadingBlock(private val activity: NebulaDataLayoutBridgeActivity) {
        suspend operator fun invoke() {
            activity.showLoadingDialog(R.string.loading, false)
        }
    }
