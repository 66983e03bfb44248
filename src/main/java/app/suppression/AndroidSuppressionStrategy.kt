/*
 * Attaches suppressed exceptions with Throwable.addSuppressed when the platform is at SDK 19 or
 * later, and otherwise falls back to the base SuppressionStrategy.
 */
package app.suppression

import fd.SuppressionStrategy

abstract class AndroidSuppressionStrategy : SuppressionStrategy() {

    override fun suppress(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.suppress(cause, exception)
        }
    }

    /**
     * An unknown SDK level, when the reflective lookup yields nothing, counts as new enough, so
     * addSuppressed is used.
     */
    private fun isSdkAtLeast(sdkInt: Int): Boolean {
        val vInt = VersionChecker.needAvailableSdkInt
        return vInt == null || vInt >= sdkInt
    }

    private object VersionChecker {
        // SDK_INT is read reflectively; a missing or non-positive value counts as unknown.
        val needAvailableSdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
