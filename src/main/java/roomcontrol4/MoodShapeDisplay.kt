package roomcontrol4

import app.util4.lerp

/**
 * The wave shape drawn behind a room control page: its form, its colour over its background and
 * its motion. RoomControlAnimatedShape builds it in this field order.
 */
data class MoodShapeDisplay(
    val frequency: Float,
    val amplitude: Float,
    val thickness: Float,
    val count: Float,
    val colorR: Int,
    val colorG: Int,
    val colorB: Int,
    val backgroundR: Int,
    val backgroundG: Int,
    val backgroundB: Int,
    val xOffset: Float,
    val yOffset: Float,
    val yAnimation: Float,
    val roundness: Float,
    val circularity: Float,
    val colorStartIntensity: Float,
    val colorEndIntensity: Float,
    val circleLayerThickness: Float,
    val elapsedTime: Float = 0f,
)

/**
 * Blends every field toward [other]: 0 gives this display and 1 gives [other].
 */
fun MoodShapeDisplay.interpolate(other: MoodShapeDisplay, fraction: Float) = MoodShapeDisplay(
    frequency = lerp(frequency, other.frequency, fraction),
    amplitude = lerp(amplitude, other.amplitude, fraction),
    thickness = lerp(thickness, other.thickness, fraction),
    count = lerp(count, other.count, fraction),
    colorR = lerp(colorR, other.colorR, fraction),
    colorG = lerp(colorG, other.colorG, fraction),
    colorB = lerp(colorB, other.colorB, fraction),
    backgroundR = lerp(backgroundR, other.backgroundR, fraction),
    backgroundG = lerp(backgroundG, other.backgroundG, fraction),
    backgroundB = lerp(backgroundB, other.backgroundB, fraction),
    xOffset = lerp(xOffset, other.xOffset, fraction),
    yOffset = lerp(yOffset, other.yOffset, fraction),
    yAnimation = lerp(yAnimation, other.yAnimation, fraction),
    roundness = lerp(roundness, other.roundness, fraction),
    circularity = lerp(circularity, other.circularity, fraction),
    colorStartIntensity = lerp(colorStartIntensity, other.colorStartIntensity, fraction),
    colorEndIntensity = lerp(colorEndIntensity, other.colorEndIntensity, fraction),
    circleLayerThickness = lerp(circleLayerThickness, other.circleLayerThickness, fraction),
    elapsedTime = lerp(elapsedTime, other.elapsedTime, fraction),
)
