/*
 * Manages a reusable pool of subscriber slots under this object's lock. allocateSlot creates the
 * array with 2 entries and doubles it whenever every slot is taken. It then scans circularly from
 * nextSlotIndex until a slot's tryAllocate succeeds, and counts the new subscriber. freeSlot
 * lowers the count and takes the waiters from the slot. Those waiters are resumed only after the
 * lock is released, and the lazily created subscriptionCount state is updated outside the lock in
 * both directions.
 */
package coroutines.flow.shared

import kotlin.coroutines.resume
import kotlinx.coroutines.flow.StateFlow

internal abstract class SharedFlowBase {
    protected var slots: Array<SharedFlowSlot<*>?>? = null
        private set

    protected var nSubscribers: Int = 0
        private set

    private var nextSlotIndex: Int = 0

    private var _subscriptionCount: SubscriptionCountState? = null

    // Created lazily on first request
    val subscriptionCount: StateFlow<Int>
        get() = synchronized(this) {
            var _subscriptionCount = _subscriptionCount
            if (_subscriptionCount == null) {
                _subscriptionCount = SubscriptionCountState(this.nSubscribers)
                this._subscriptionCount = _subscriptionCount
            }
            _subscriptionCount
        }

    protected abstract fun createSlot(): SharedFlowSlot<*>

    protected abstract fun createSlotArray(size: Int): Array<SharedFlowSlot<*>?>

    @Suppress("UNCHECKED_CAST")
    protected fun allocateSlot(): SharedFlowSlot<*> {
        // The count state is read inside the lock, but update runs after the lock is released.
        val subscriptionCount: SubscriptionCountState?

        val slot = synchronized(this) {
            // Allocate slots
            var slots = slots
            if (slots == null) {
                slots = createSlotArray(2).also { this.slots = it }
            } else if (nSubscribers >= slots.size) {
                // Growth keeps nSubscribers below the array size, so the scan can reach a slot
                // that is not in use. For example, with 2 of 2 slots taken, a third subscriber
                // grows the array to 4.
                slots = slots.copyOf(2 * slots.size).also { this.slots = it }
            }

            var index = nextSlotIndex
            var slot: SharedFlowSlot<*>

            while (true) {
                // Empty entries are filled lazily, and the index wraps to 0 at the end of the
                // array.
                slot = slots[index] ?: createSlot().also { slots[index] = it }

                index++

                if (index >= slots.size) {
                    index = 0
                }

                val tryAllocate = (slot as SharedFlowSlot<Any>).tryAllocate(this)

                if (tryAllocate) break
            }

            // The next scan starts just after the slot that was allocated.
            nextSlotIndex = index

            nSubscribers++

            subscriptionCount = _subscriptionCount

            slot
        }

        // Increment the subscriptionCount
        subscriptionCount?.update(1)

        return slot
    }

    @Suppress("UNCHECKED_CAST")
    protected fun freeSlot(slot: SharedFlowSlot<*>) {
        val subscriptionCount: SubscriptionCountState?

        val resumes = synchronized(this) {
            nSubscribers--

            subscriptionCount = _subscriptionCount

            if (nSubscribers == 0) {
                // Once no subscribers remain, scanning restarts from the first slot.
                nextSlotIndex = 0
            }

            (slot as SharedFlowSlot<Any>).takeWaiters(this)
        }

        // Resume the continuations released by the slot
        resumes.forEach {
            // Null entries from takeWaiters are skipped.
            it?.resume(Unit)
        }

        // Decrement the subscriptionCount
        subscriptionCount?.update(-1)
    }
}
