package com.evrolio.lib_record.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The scope the record pipeline processes its records in, off the main thread; one failing record does not
 * cancel the others.
 */
val recordScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
