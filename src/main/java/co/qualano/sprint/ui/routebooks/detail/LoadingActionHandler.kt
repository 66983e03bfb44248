/*
 * Turns context actions into the activity's loading dialog: show opens it and hide closes it,
 * while finish and refresh do nothing.
 */
package co.qualano.sprint.ui.routebooks.detail

import co.qualano.sprint.R
import co.qualano.sprint.viewmodel.ContextAction

class LoadingActionHandler(private val activity: RouteBookDetailActivity) :
    ContextAction.ActionHandler {
    override fun onShowLoading(show: String?) {
        // The passed string is ignored; the message is always the loading resource.
        activity.showLoadingDialog(R.string.loading, true)
    }

    override fun onHideLoading(hide: String?) {
        activity.dismissLoadingDialog()
    }

    override fun onFinish(finish: String?) {
    }

    override fun onReFresh(refresh: String?) {
    }

}
