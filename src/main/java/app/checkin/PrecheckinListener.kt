/*
 * Callback for reporting that a pre-check-in has been confirmed.
 */
package app.checkin

interface PrecheckinListener {
    fun trackConfirmed()
}
