/*
 * Contract for reporting a nullable check-in-open flag to a listener.
 */
package app.checkin.tracking3

interface CheckinInfoListener {
    fun reportCheckinInfo(checkinIsOpen: Boolean?)
}
