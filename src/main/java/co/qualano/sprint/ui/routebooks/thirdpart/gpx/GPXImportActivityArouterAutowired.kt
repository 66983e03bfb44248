/*
 * Fills GPXImportActivity.uri from the "uri" key of the launching intent's extras. When there are
 * no extras, or the key is missing, the existing value is kept.
 */
package co.qualano.sprint.ui.routebooks.thirdpart.gpx

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GPXImportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GPXImportActivity
        substitute.uri = if (substitute.intent.extras == null) substitute.uri else substitute.intent.extras!!.getString("uri", substitute.uri)
    }
}
