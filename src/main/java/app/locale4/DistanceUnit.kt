package app.locale4

/**
 * Unit for displaying distances, with the localization key of its name.
 */
enum class DistanceUnit(val lsKey: String) {
    /**
     * lsKey is looked up through Translate to get the unit's display name.
     */
    MILES("distance_unit_miles"),
    KILOMETERS("distance_unit_kilometer")
}
