package roomcontrol4

/**
 * The room control pages and their tab buttons.
 */
enum class RoomControlType {
    COLORS,
    LIGHTS,
    BLINDS,
    CURTAINS,
    CLIMATE,
    MOODS,
}
