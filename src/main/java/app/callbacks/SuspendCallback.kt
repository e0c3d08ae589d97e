/*
 * Same shape as SuspendAction: a single suspending, argument-free run call with no result.
 */
package app.callbacks

interface SuspendCallback {
    suspend fun run()
}
