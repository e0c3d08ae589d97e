/*
 * Callbacks that report whether a room assignment succeeded or failed.
 */
package app.checkin

interface RoomAssignmentListener {
    fun trackSuccess()
    fun trackFailure()
}
