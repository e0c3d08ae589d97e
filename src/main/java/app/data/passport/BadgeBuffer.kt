/*
 * Gathers badges under a mutex and, after a 2000 ms quiet period, hands the pending list to one
 * consumer, then drops what it handed on. append and onEmit share both the list and the lock.
 */
package app.data.passport

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import passport.badges.NewPassportBadge

internal class BadgeBuffer() {
    private val badges = mutableListOf<NewPassportBadge>()
    private val mutex = Mutex()

    private val emissions = MutableSharedFlow<List<NewPassportBadge>>(
        replay = 0,
        extraBufferCapacity = 50)

    suspend fun append(badge: NewPassportBadge) {
        mutex.withLock {
            badges.add(badge)
            emissions.emit(badges)
        }
    }

    suspend fun onEmit(consumer: suspend (List<NewPassportBadge>) -> Unit) {
        // debounce drops any list followed by another within 2000 ms, so a burst of appends yields
        // one delivery.
        emissions.debounce(2000).collectLatest {
            mutex.withLock {
                // Only one badge per badge type and hotel is handed on.
                consumer(
                    it.distinctBy {
                        it.badgeType to it.hotel?.id
                    }
                )
                // Removes every delivered badge, including duplicates the consumer never saw.
                badges.removeAll(it)
            }
        }
    }

    companion object
}
