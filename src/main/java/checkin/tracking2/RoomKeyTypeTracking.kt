/*
 * Declares how the app reports which kind of room key a guest uses.
 */
package checkin.tracking2

interface RoomKeyTypeTracking {
    fun trackKeycardType()
    fun trackMobileKeyType()
}
