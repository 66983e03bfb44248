/*
 * Supplies the calling thread's ThreadLocalRandom, so each thread draws from its own generator.
 */
package app.random

import app.random.base.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadRandomSource : RandomSource() {
    override fun createRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
