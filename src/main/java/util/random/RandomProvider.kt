/*
 * Gives each thread its own Random, created on that thread's first getRandom call.
 */
package util.random

import java.util.Random

class RandomProvider : RandomSource() {
    private val threadLocalRandom = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun getRandom(): Random {
        return threadLocalRandom.get() as Random
    }
}
