/*
 * Wraps an Int color value as its own type, compared by value.
 */
package ui.values

data class ColorValue(val colorValue: Int)
