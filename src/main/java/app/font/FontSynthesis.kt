/*
 * Fakes bold or slant on a loaded Typeface when the chosen font file does not match the requested
 * weight or style, gated by the receiver Int's synthesis settings. Any object that is not a
 * Typeface is returned unchanged.
 */
package app.font

import android.graphics.Typeface
import android.os.Build

internal fun Int.applySynthesis(
    typeface: Any,
    font: FontVariant,
    requestedWeight: FontWeight,
    requestedStyle: Int

): Any {
    if(typeface !is Typeface){
        return typeface
    }
    // Bold is faked only when the request is at or above SemiBold and the font is below it, so a
    // lighter request on a heavier font never triggers it.
    val needAndCanSynthesizeBold = isWeightSynthesisEnabled(this) &&
            requestedWeight != font.weight && requestedWeight >= FontWeight.SemiBold && font.weight < FontWeight.SemiBold
    val needAndCanSynthesizeStyle = isStyleSynthesisEnabled(this) &&
            !requestedStyle.matches(font.style)
    return when {
        needAndCanSynthesizeStyle || needAndCanSynthesizeBold -> {
            // Below API 28 only Typeface.create's style flags are used. From 28 on, an exact
            // weight and an italic flag are passed, keeping the font's own value for whichever
            // attribute needs no synthesis.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                Typeface.create(
                    typeface,
                    synthesisFlags(needAndCanSynthesizeBold, needAndCanSynthesizeStyle && requestedStyle.matches(italic()))
                )
            } else {
                val weight = if (needAndCanSynthesizeBold) {
                    requestedWeight.weight
                } else {
                    font.weight.weight
                }
                val italic = if (needAndCanSynthesizeStyle) {
                    requestedStyle.matches(italic())
                } else {
                    font.style.matches(italic())
                }
                VariableTypefaceFactoryImpl.create(typeface, weight, italic)
            }
        }
        else -> typeface
    }
}
