package app.theme2

import app.resources2.Layouts
import app.text.style.h0_2
import app.font.m_2
import app.font.q_2
import r3.w_2

/**
 * Keep both font families above the styles: object properties initialise in textual order, and
 * every style reads one.
 */
object AppTextStyles {

    // Font families built from a single font resource each
    val PrimaryFontFamily = m_2.a(q_2.b(Layouts.layoutB))
    /**
     * Primary is built from layoutB and Secondary from layoutA, not the other way round.
     */
    val SecondaryFontFamily = m_2.a(q_2.b(Layouts.layoutA))

    val heading1 = h0_2(
        fontSize = w_2.f(80),
        fontFamily = PrimaryFontFamily
    )

    val heading2 = h0_2(
        fontSize = w_2.f(60),
        fontFamily = PrimaryFontFamily
    )

    val heading3 = h0_2(
        fontSize = w_2.f(50),
        fontFamily = PrimaryFontFamily
    )

    /**
     * heading4 is the only heading with an explicit lineHeight: 42 against fontSize 40.
     */
    val heading4 = h0_2(
        fontSize = w_2.f(40),
        lineHeight = w_2.f(42),
        fontFamily = PrimaryFontFamily
    )

    val heading5 = h0_2(
        fontSize = w_2.f(32),
        fontFamily = PrimaryFontFamily
    )

    val heading6 = h0_2(
        fontSize = w_2.f(24),
        fontFamily = PrimaryFontFamily
    )

    val subtitle1 = h0_2(
        fontSize = w_2.f(20),
        fontFamily = PrimaryFontFamily
    )

    val subtitle2 = h0_2(
        fontSize = w_2.f(18),
        fontFamily = PrimaryFontFamily
    )

    /**
     * subtitle3 is the only subtitle on SecondaryFontFamily.
     */
    val subtitle3 = h0_2(
        fontSize = w_2.f(16),
        fontFamily = SecondaryFontFamily
    )

    val subtitle4 = h0_2(
        fontSize = w_2.f(14),
        fontFamily = PrimaryFontFamily
    )

    val body = h0_2(
        fontSize = w_2.f(16),
        lineHeight = w_2.f(26),
        fontFamily = SecondaryFontFamily
    )

    val bodyBold = h0_2(
        fontSize = w_2.f(14),
        lineHeight = w_2.f(20),
        fontFamily = SecondaryFontFamily
    )

    val bodyTiny = h0_2(
        fontSize = w_2.f(12),
        lineHeight = w_2.f(18),
        fontFamily = SecondaryFontFamily
    )

    val bodyBoldTiny = h0_2(
        fontSize = w_2.f(12),
        lineHeight = w_2.f(18),
        fontFamily = PrimaryFontFamily
    )

    /**
     * bodySmall matches body's 16 size and 26 lineHeight; only the font family differs.
     */
    val bodySmall = h0_2(
        fontSize = w_2.f(16),
        lineHeight = w_2.f(26),
        fontFamily = PrimaryFontFamily
    )

    val bodyBoldSmall = h0_2(
        fontSize = w_2.f(14),
        lineHeight = w_2.f(20),
        fontFamily = PrimaryFontFamily
    )

    val button = h0_2(
        fontSize = w_2.f(16),
        fontFamily = PrimaryFontFamily
    )
}
