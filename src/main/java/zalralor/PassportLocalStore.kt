/*
 * Contract for checking and clearing a stored passport, keyed by reservation id.
 */
package zalralor

interface PassportLocalStore {
    fun hasPassport(reservationId: String): Boolean
    fun clearPassport(reservationId: String)
}
