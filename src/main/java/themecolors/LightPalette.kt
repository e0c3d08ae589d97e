/*
 * Defines a second fixed palette of Compose colors as private ARGB constants and re-exports each
 * through a read-only getter. White, black, gray16, orange and yellow hold the same values as
 * their DarkPalette counterparts, while the other entries differ.
 */
package themecolors

import androidx.compose.ui.graphics.Color

object LightPalette {
    private val white = Color(0xffffffffL)
    private val gray92 = Color(0xffecebeaL)
    private val gray78 = Color(0xffc9c7c5L)
    private val gray68 = Color(0xffb0adabL)
    /**
     * whiteAlpha60 and whiteAlpha50 keep white's color bytes and lower only the leading alpha
     * byte, to 0x99 and 0x80, so whatever lies beneath shows through.
     */
    private val whiteAlpha60 = Color(0x99ffffffL)
    private val whiteAlpha50 = Color(0x80ffffffL)
    /**
     * Partly transparent form of gray68, with the same color bytes.
     */
    private val gray68Alpha50 = Color(0x80b0adabL)
    private val gray40 = Color(0xff66676bL)
    private val gray22 = Color(0xff30373dL)
    private val gray16 = Color(0xff2b2826L)
    private val gray11 = Color(0xff1a1b1eL)
    private val gray3 = Color(0xff080707L)
    private val black = Color(0xff000000L)
    private val lightBlue = Color(0xff6ec4faL)
    private val blue = Color(0xff007addL)
    private val navy = Color(0xff16325cL)
    private val red = Color(0xffd4504cL)
    private val orange = Color(0xffffb75dL)
    private val green = Color(0xff4bca81L)
    private val yellow = Color(0xfffcc003L)

    val Black: Color get() = black
    val Gray11: Color get() = gray11
    val Gray3: Color get() = gray3
    val LightBlue: Color get() = lightBlue
    val Blue: Color get() = blue
    val Navy: Color get() = navy
    val Green: Color get() = green
    val Gray78: Color get() = gray78
    val Gray68: Color get() = gray68
    val WhiteAlpha60: Color get() = whiteAlpha60
    val WhiteAlpha50: Color get() = whiteAlpha50
    val Gray68Alpha50: Color get() = gray68Alpha50
    val Gray40: Color get() = gray40
    val Gray22: Color get() = gray22
    val Gray16: Color get() = gray16
    val Red: Color get() = red
    val White: Color get() = white
    val Gray92: Color get() = gray92
    val Yellow: Color get() = yellow
    val Orange: Color get() = orange
}
