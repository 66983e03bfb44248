/*
 * Copies the "wid" launch extra into workoutId; with no extras or no such key, the field keeps the
 * value it already has.
 */
package co.qualano.sprint.ui.web.bridge

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * What ARouter.inject fills in ReArActivity (its @Autowired field; ARouter's compiler is not in
 * this build): the workout id of a /workout/rear deep link's "wid" query key.
 */
class `ReArActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ReArActivity
        substitute.workoutId = substitute.intent.extras?.getString("wid") ?: substitute.workoutId
    }
}
