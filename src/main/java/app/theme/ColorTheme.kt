/*
 * Colour settings in which auto and background are fixed but light and dark can be changed.
 */
package app.theme

class ColorTheme(
    val auto: Boolean = false,
    val background: Int = 0xFFFFBBAA.toInt(),
    light: Int = 0xFFFFFFFF.toInt(),
    dark: Int = 0xFFE57373.toInt(),
) {
    var light: Int = light
    var dark: Int = dark
}
