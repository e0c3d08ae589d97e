/*
 * Builds the app's text styles as shared TextStyle constants. Each style pairs a size, and
 * sometimes a line height, with one of two families that each wrap a single Layouts font resource.
 * No style sets weight or color, so those are left to the font file and to where the style is
 * applied.
 */
package app.theme2

import app.resources2.Layouts
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.sp

/**
 * The font families are declared before the styles because object properties initialise top to
 * bottom, so the styles must come after them.
 */
object AppTextStyles {

    // Font families built from a single font resource each
    val PrimaryFontFamily = FontFamily(Font(Layouts.layoutB))
    val SecondaryFontFamily = FontFamily(Font(Layouts.layoutA))

    val heading1 = TextStyle(
        fontSize = 80.sp,
        fontFamily = PrimaryFontFamily
    )

    val heading2 = TextStyle(
        fontSize = 60.sp,
        fontFamily = PrimaryFontFamily
    )

    val heading3 = TextStyle(
        fontSize = 50.sp,
        fontFamily = PrimaryFontFamily
    )

    /**
     * heading4 is the only heading with an explicit lineHeight: 42.sp for 40.sp text, a ratio of
     * 1.05.
     */
    val heading4 = TextStyle(
        fontSize = 40.sp,
        lineHeight = 42.sp,
        fontFamily = PrimaryFontFamily
    )

    val heading5 = TextStyle(
        fontSize = 32.sp,
        fontFamily = PrimaryFontFamily
    )

    val heading6 = TextStyle(
        fontSize = 24.sp,
        fontFamily = PrimaryFontFamily
    )

    val subtitle1 = TextStyle(
        fontSize = 20.sp,
        fontFamily = PrimaryFontFamily
    )

    val subtitle2 = TextStyle(
        fontSize = 18.sp,
        fontFamily = PrimaryFontFamily
    )

    val subtitle3 = TextStyle(
        fontSize = 16.sp,
        fontFamily = SecondaryFontFamily
    )

    val subtitle4 = TextStyle(
        fontSize = 14.sp,
        fontFamily = PrimaryFontFamily
    )

    /**
     * body and bodySmall (16/26), bodyBold and bodyBoldSmall (14/20), and bodyTiny and
     * bodyBoldTiny (12/18) each differ only by family.
     */
    val body = TextStyle(
        fontSize = 16.sp,
        lineHeight = 26.sp,
        fontFamily = SecondaryFontFamily
    )

    val bodyBold = TextStyle(
        fontSize = 14.sp,
        lineHeight = 20.sp,
        fontFamily = SecondaryFontFamily
    )

    val bodyTiny = TextStyle(
        fontSize = 12.sp,
        lineHeight = 18.sp,
        fontFamily = SecondaryFontFamily
    )

    val bodyBoldTiny = TextStyle(
        fontSize = 12.sp,
        lineHeight = 18.sp,
        fontFamily = PrimaryFontFamily
    )

    val bodySmall = TextStyle(
        fontSize = 16.sp,
        lineHeight = 26.sp,
        fontFamily = PrimaryFontFamily
    )

    val bodyBoldSmall = TextStyle(
        fontSize = 14.sp,
        lineHeight = 20.sp,
        fontFamily = PrimaryFontFamily
    )

    /**
     * button has the same size and family as bodySmall but no line height.
     */
    val button = TextStyle(
        fontSize = 16.sp,
        fontFamily = PrimaryFontFamily
    )
}
