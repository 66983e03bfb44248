/*
 * Sets up the recording engine from a single static entry point. A builder from RecordEngine
 * receives a weight lookup, the RecordService class and six lists of component instances. The
 * final builder call comes only after all of these have been passed in.
 */
package co.qualano.sprint.utils

import a9.b
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.record.components.RecordService
import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.utils.EngineConfig
import f9.e
import f9.g
import u8.h
import u8.k
import u8.l_2
import u8.m_2
import z8.c_2

class RecordEngineInitializer {
    companion object{
         fun initRecordEngine(){
            val builder = RecordEngine.a_2()
            // The engine reads the current user's weight through this supplier
            builder.g(EngineConfig {
                // The profile is looked up each time the supplier runs, not once here, so the
                // value reflects the account at that moment.
                val weight = AccountManager.getInstance().userProfile.weight
                weight
            })
            // This passes the class object rather than an instance; the same class is also given
            // to v8.d further down.
            builder.i(
                RecordService::class.java)
            builder.f(
                listOf(b(), d9.a_2(), c_2())
            )
            builder.e(
                listOf(
                    f9.b(),
                    f9.a_2(),
                    f9.c_2(),
                    f9.f(),
                    g(),
                    e()
                ))
            builder.d(
                listOf(
                    x8.b(),
                    x8.d(),
                    RecordTimeController()
                ))
            builder.h(
                listOf(
                    e9.c_2()
                ))
            // listOf keeps these entries in the order written.
            builder.b(
                listOf(
                    u8.d(),
                    u8.e(),
                    m_2(),
                    u8.b(),
                    u8.f(),
                    h(),
                    l_2(),
                    u8.g(),
                    u8.c_2(),
                    k(),
                ))
            builder.c(
                listOf(
                    v8.a_2(),
                    v8.d(RecordService::class.java),
                    v8.b(),
                    v8.c_2()
                ))
            builder.a()
        }
    }
}
