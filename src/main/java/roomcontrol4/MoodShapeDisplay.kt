package roomcontrol4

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
