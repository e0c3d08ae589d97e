/*
 * Returns a new array of 18 opaque ARGB colours, parsed on every call, that steps round the hue
 * circle from yellow through red, magenta, blue, cyan and green back toward yellow.
 */
package app.palette2

import android.graphics.Color

object ColorPalette {
	fun colorStops(): IntArray {
		return intArrayOf(
				Color.parseColor("#FFFFFF00"),
				Color.parseColor("#FFFFAA00"),
				Color.parseColor("#FFFF5500"),
				Color.parseColor("#FFFF0000"),
				Color.parseColor("#FFFF0055"),
				Color.parseColor("#FFFF00AA"),
				Color.parseColor("#FFFF00FF"),
				Color.parseColor("#FFAA00FF"),
				Color.parseColor("#FF5500FF"),
				Color.parseColor("#FF0000FF"),
				Color.parseColor("#FF0055FF"),
				Color.parseColor("#FF00AAFF"),
				Color.parseColor("#FF00FFFF"),
				Color.parseColor("#FF00FFAA"),
				Color.parseColor("#FF00FF55"),
				Color.parseColor("#FF24FF24"),
				Color.parseColor("#FF80FF41"),
				Color.parseColor("#FFAAFF00")
		)
	}
}
