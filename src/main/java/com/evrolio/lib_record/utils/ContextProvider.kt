package com.evrolio.lib_record.utils

import android.content.Context
import com.lorvodex.lib.common.BaseApplication

/**
 * The application context the record engine and its parts work in.
 */
object ContextProvider {
    @JvmStatic
    fun getAppContext(): Context = BaseApplication.get().applicationContext
}
