/*
 * Contract for reporting a Throwable from the keycard, general or passport flow.
 */
package app.obletec

interface FlowErrorTracking {

    fun reportKeycardError(error: Throwable)

    fun reportGeneralError(error: Throwable)

    fun reportPassportError(error: Throwable)
}
