/*
 * Hex color strings, mostly in six-digit #RRGGBB form, grouped as a base, dark and light shade for
 * each hue, plus grays, text colors and an error red.
 */
package com.oblanor.oblanor_android_sdk.domain.constants

object ColorConstants {
    const val WHITE = "#FFFFFF"

    const val INDIGO = "#303F9F"
    const val INDIGO_DARK = "#3F51B5"
    const val INDIGO_LIGHT = "#C5CAE9"

    const val BLUE = "#03A9F4"
    const val BLUE_DARK = "#0288D1"
    const val BLUE_LIGHT = "#B3E5FC"

    const val TEXT_COLOR_GRAY = "#616161"
    const val TEXT_COLOR_BLACK = "#212121"

    const val GREEN = "#388E3C"
    const val GREEN_DARK = "#4CAF50"
    const val GREEN_LIGHT = "#C8E6C9"

    const val RED = "#D32F2F"
    const val RED_DARK = "#F44336"
    const val RED_LIGHT = "#FFCDD2"

    const val PURPLE = "#512DA8"
    const val PURPLE_DARK = "#673AB7"
    const val PURPLE_LIGHT = "#D1C4E9"

    const val DEFAULT_GRAY_ICON_COLOR = "#727272"

    const val GRAY_300 = "#E0E0E0"

    const val GRAY_200 = "#EEEEEE"

    const val GRAY_400 = "#BDBDBD"

    const val PINK = "#C2185B"

    const val PINK_LIGHT = "#F8BBD0"
    const val PINK_DARK = "#E91E63"

    /**
     * This entry alone uses the three-digit #RGB shorthand in lowercase, so code that parses these
     * strings must handle the short form as well as six digits.
     */
    const val ERROR_RED = "#f00"
}
