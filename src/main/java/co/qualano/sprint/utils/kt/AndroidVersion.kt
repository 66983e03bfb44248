@file:JvmName("AndroidVersionKt")

package co.qualano.sprint.utils.kt

import android.os.Build

/**
 * The Android version with its API level, such as "14 (API 34)".
 */
fun getFullAndroidVersion(): String = "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
