package app.torbero.legacy2

/**
 * Service types offered as order options
 * e.g. @[ROOM_SERVICE] , @[TABLE_SERVICE] , @[PICKUP_SERVICE]
 */
enum class ServiceType(val type: String) {
    /**
     * Each constant pairs with its own distinct lowercase type string.
     */
    ROOM_SERVICE("room"),
    TABLE_SERVICE("table"),
    PICKUP_SERVICE("pickup")
}
