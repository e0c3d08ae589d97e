/*
 * Abstracts a suspending yes-or-no check that must be called from a coroutine.
 */
package app.callbacks

interface SuspendQuery {
    suspend fun check(): Boolean
}
