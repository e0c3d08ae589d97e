/*
 * Wraps each legacy2 service type in a sealed class, attaching the room or table number where that
 * service needs one.
 */
package app.torbero.legacy4

sealed class ServiceType(
    val type: app.torbero.legacy2.ServiceType?
) {

    /**
     * Carries a null legacy type.
     */
    object NoServiceType : ServiceType(null)

    data class RoomServiceType(
        val roomNumber: String
    ) : ServiceType(app.torbero.legacy2.ServiceType.ROOM_SERVICE)

    object PickupServiceType : ServiceType(app.torbero.legacy2.ServiceType.PICKUP_SERVICE)

    data class TableServiceType(
        val tableNumber: String
    ) : ServiceType(app.torbero.legacy2.ServiceType.TABLE_SERVICE)

}
