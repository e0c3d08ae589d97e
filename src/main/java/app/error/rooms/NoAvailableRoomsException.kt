/*
 * Unchecked exception with a fixed message stating that no available rooms were found.
 */
package app.error.rooms

class NoAvailableRoomsException :
    RuntimeException("There are no available rooms found.")
