/*
 * Abstracts a suspending call that receives a single on/off flag.
 */
package app.callbacks

interface SuspendToggle {
    suspend fun setEnabled(enabled: Boolean)
}
