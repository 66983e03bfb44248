/*
 * Lazily creates one SportContextImpl and returns that same instance to every get() caller; get is
 * synchronized, so concurrent first calls create only one.
 */
package co.qualano.sprint.ui.record.dashboard.component

import co.qualano.sprint.model.sportitem.ISportContext
import co.qualano.sprint.model.sportitem.SportContextImpl

interface IDashBoard {

    object SportContextWrapper {
        private var instance: ISportContext? = null

        private fun getInstance() = instance ?: SportContextImpl().also { instance = it }

        @Synchronized
        fun get(): ISportContext = getInstance()!!
    }
}
