/*
 * Holds the executors and item callback for asynchronous list diffing, built through Builder.
 */
package app.list.config

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AsyncDifferConfig(
    val mainThreadExecutor: Executor?, val backgroundThreadExecutor: Executor,
    val diffCallback: DiffUtil.ItemCallback<*>
) {
    class Builder(private val mDiffCallback: DiffUtil.ItemCallback<*>) {
        private var mainThreadExecutor: Executor? = null
        private var backgroundThreadExecutor: Executor? = null
        /**
         * When no background executor was chosen, every Builder shares one lazily created pool of
         * two threads. It is created under LOCK so concurrent first builds do not each start a
         * pool.
         */
        fun build(): AsyncDifferConfig {
            if (backgroundThreadExecutor == null) {
                synchronized(LOCK) {
                    if (sDiffExecutor == null) {
                        sDiffExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundThreadExecutor = sDiffExecutor
            }
            return AsyncDifferConfig(
                mainThreadExecutor, backgroundThreadExecutor!!,
                mDiffCallback
            )
        }

        companion object {
            private val LOCK: Any = Any()

            /**
             * Static across all Builder instances; once created it is reused and never shut down
             * here.
             */
            private var sDiffExecutor: Executor? = null
        }
    }
}
