/*
 * Forwards Room invalidation notices for the given tables to a callback and registers itself with
 * a database's invalidation tracker on request.
 */
package app.paging

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.atomic.AtomicBoolean

class InvalidationObserver(
    tables: Array<String>,
    private val onInvalidated: () -> Unit,
) : InvalidationTracker.Observer(tables) {

    /**
     * Records only that registration has happened; onInvalidated never reads or resets it.
     */
    private val invalidated = AtomicBoolean(false)

    override fun onInvalidated(tables: Set<String>) {
        onInvalidated()
    }

    // Registers with the tracker at most once.
    fun startObserving(db: RoomDatabase) {
        if (invalidated.compareAndSet(false, true)) {
            db.invalidationTracker.addObserver(this)
        }
    }
}
