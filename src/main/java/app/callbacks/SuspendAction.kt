/*
 * Abstracts one suspending operation that takes no arguments and returns nothing.
 */
package app.callbacks

interface SuspendAction {
    suspend fun run()
}
