package colors

/**
 * Border colours of the preset mood buttons, as ARGB hex strings.
 */
object MoodBorderColors {
    const val firstColor = "#FF4F8FCC"
    const val secondColor = "#FFCC4F4F"
}
