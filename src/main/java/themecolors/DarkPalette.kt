/*
 * Holds a fixed palette of Compose colors as private ARGB constants and exposes each one through a
 * read-only public property whose getter returns the matching constant, so callers see only the
 * capitalized names.
 */
package themecolors

import androidx.compose.ui.graphics.Color

object DarkPalette {
    private val white = Color(0xffffffffL)
    private val gray98 = Color(0xfffafaf9L)
    private val gray95 = Color(0xfff3f2f2L)
    private val gray86 = Color(0xffdddbdaL)
    private val gray82 = Color(0xffced0d2L)
    private val gray70 = Color(0xffb3b3b3L)
    private val gray43 = Color(0xff706e6bL)
    /**
     * Shares gray43's color bytes but has a leading alpha byte of 0x80 instead of 0xff, so it
     * draws partly transparent.
     */
    private val gray43Alpha50 = Color(0x80706e6bL)
    private val gray16 = Color(0xff2b2826L)
    private val black = Color(0xff000000L)
    private val blue = Color(0xff0070d2L)
    private val darkBlue = Color(0xff014485L)
    private val navy = Color(0xff062680L)
    private val red = Color(0xffa61a14L)
    private val green = Color(0xff04844bL)
    private val orange = Color(0xffffb75dL)
    private val yellow = Color(0xfffcc003L)

    /**
     * Each getter returns the stored constant, so repeated reads give equal values.
     */
    val Black: Color get() = black
    val Blue: Color get() = blue
    val DarkBlue: Color get() = darkBlue
    val Navy: Color get() = navy
    val Green: Color get() = green
    val Gray70: Color get() = gray70
    val Gray43: Color get() = gray43
    val Gray43Alpha50: Color get() = gray43Alpha50
    val Gray16: Color get() = gray16
    val Red: Color get() = red
    val White: Color get() = white
    val Gray98: Color get() = gray98
    val Gray95: Color get() = gray95
    val Gray86: Color get() = gray86
    val Gray82: Color get() = gray82
    val Yellow: Color get() = yellow
    val Orange: Color get() = orange
}
