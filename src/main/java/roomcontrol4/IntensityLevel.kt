package roomcontrol4

/**
 * How much drawing work the mood shape does per frame.
 */
enum class IntensityLevel {
    HIGH,
    MEDIUM,
    LOW,
}
