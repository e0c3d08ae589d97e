package app.theme2

import app.text.style.h0_2

/**
 * Every slot defaults to the same h0_2.d.a() value, so an omitted argument does not pick up the
 * matching AppTextStyles entry.
 */
data class AppTypography(
    val heading1: h0_2 = h0_2.d.a(),
    val heading2: h0_2 = h0_2.d.a(),
    val heading3: h0_2 = h0_2.d.a(),
    val heading4: h0_2 = h0_2.d.a(),
    val heading5: h0_2 = h0_2.d.a(),
    val heading6: h0_2 = h0_2.d.a(),

    val subtitle1: h0_2 = h0_2.d.a(),
    val subtitle2: h0_2 = h0_2.d.a(),
    val subtitle3: h0_2 = h0_2.d.a(),
    val subtitle4: h0_2 = h0_2.d.a(),

    val body: h0_2 = h0_2.d.a(),
    val bodySmall: h0_2 = h0_2.d.a(),
    val bodyTiny: h0_2 = h0_2.d.a(),
    val bodyBoldTiny: h0_2 = h0_2.d.a(),
    val bodyBold: h0_2 = h0_2.d.a(),
    val bodyBoldSmall: h0_2 = h0_2.d.a(),

    val button: h0_2 = h0_2.d.a()
)
