package app.palette2

import roomcontrol4.MoodShapeDisplay

/**
 * The mood shape each room control page starts from before its controls report a state. Every
 * shape starts on the grey (41) that the colour mappers treat as "off", each with its own form.
 */
object PaletteColors {
    private fun base(
        frequency: Float,
        count: Float,
        circularity: Float = 0f,
    ) = MoodShapeDisplay(
        frequency = frequency,
        amplitude = 0.2f,
        thickness = 0.5f,
        count = count,
        colorR = 41,
        colorG = 41,
        colorB = 41,
        backgroundR = 0,
        backgroundG = 0,
        backgroundB = 0,
        xOffset = 0.1f,
        yOffset = 0f,
        yAnimation = 0f,
        roundness = 1f,
        circularity = circularity,
        colorStartIntensity = 0f,
        colorEndIntensity = 1f,
        circleLayerThickness = 1f,
    )

    fun colors() = base(frequency = 2.5f, count = 4f)

    fun lights() = base(frequency = 2f, count = 4f)

    fun blinds() = base(frequency = 1f, count = 6f)

    fun curtains() = base(frequency = 3f, count = 6f)

    fun climate() = base(frequency = 2.5f, count = 5f, circularity = 1f)

    fun moods() = base(frequency = 1.5f, count = 8f, circularity = 0.5f)
}
