package app.domain.hotel

/**
 * Determines particular attributes of a hotel room
 */
enum class RoomAttribute {
    /**
     * Room is in close distance to nearest elevator
     */
    CLOSE_TO_ELEVATOR,

    /**
     * Room is qualified as quiet
     */
    QUIET
}
