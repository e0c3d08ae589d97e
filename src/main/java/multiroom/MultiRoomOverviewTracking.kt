/*
 * Declares the hook for reporting whether check-in is open, which may be null.
 */
package multiroom

interface MultiRoomOverviewTracking {
    fun trackCheckinOpen(checkinIsOpen: Boolean?)
}
