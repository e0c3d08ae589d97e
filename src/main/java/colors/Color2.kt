package colors

import android.graphics.Color

/**
 * Border colours of the preset mood buttons, as ARGB hex strings.
 */
object Color2 {
    const val firstColor = "#FF4F8FCC"
    const val secondColor = "#FFCC4F4F"
}

/**
 * Parses an ARGB hex string such as "#FF4F8FCC" into a colour int.
 */
fun String.toColorInt(): Int = Color.parseColor(this)
