package app.torbero.legacy4

/**
 * type is null only for NoServiceType; the room and table variants also carry their number.
 */
sealed class ServiceType(
    val type: legacy.ServiceType?
) {

    object NoServiceType : ServiceType(null)

    data class RoomService(
        val roomNumber: String
    ) : ServiceType(legacy.ServiceType.ROOM_SERVICE)

    object PickupServiceType : ServiceType(legacy.ServiceType.PICKUP_SERVICE)

    data class TableService(
        val tableNumber: String
    ) : ServiceType(legacy.ServiceType.TABLE_SERVICE)

}
