package app.domain.hotel

/**
 * Describes possible fan speeds
 */
enum class FanSpeed {
    /**
     * Declared from OFF up to HIGH, then AUTO, so ordinal order isn't pure speed.
     */
    OFF,
    LOW,
    MEDIUM,
    HIGH,
    AUTO
}
