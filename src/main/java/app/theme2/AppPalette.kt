/*
 * Defines the app's fixed colours as top-level opaque Color values, and exposes a subset of them,
 * plus two role names, through the AppPalette object.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Each literal is 0xAARRGGBB, and the leading FF makes every colour here fully opaque.
 */
val White = Color(0xFFFFFFFF)
val Black = Color(0xFF000000)

val Palette3 = Color(0xFFFF0038)
val Palette4 = Color(0xFF00AFEF)
val Palette5 = Color(0xFF03D386)
val Palette6 = Color(0xFFFF7219)
val Palette7 = Color(0xFF5E31E8)
val Palette8 = Color(0xFFFFF1CC)
val Palette9 = Color(0xFFFFBA00)
val Palette10 = Color(0xFFCF002D)
val Palette11 = Color(0xFF292929)
val Palette12 = Color(0xFF5A5A5A)
val Palette13 = Color(0xFFB8B8B8)
val Palette14 = Color(0xFFDDDDDD)
val Palette15 = Color(0xFFEEEEEE)
val Palette16 = Color(0xFFFAFAFB)
val Palette17 = Color(0xFF454545)
val Palette18 = Color(0xFFF9F9F9)
val Palette19 = Color(0xFF191919)

/** The palette under the names that views read as AppPalette.x. */
object AppPalette {
    val white = White
    val black = Black
    val palette3 = Palette3
    val palette4 = Palette4
    val palette5 = Palette5
    val palette6 = Palette6
    val palette7 = Palette7
    val palette9 = Palette9
    val palette11 = Palette11
    val palette12 = Palette12
    val palette13 = Palette13
    // headerText and sheetBackground both resolve to White, so editing White changes both roles.
    val headerText = White
    val sheetBackground = White
}
