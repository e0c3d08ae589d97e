/*
 * Describes a font by family name and fallback flag, and converts it to pixels for a given
 * Density.
 */
package app.font

import androidx.compose.ui.unit.Density

internal interface FontSpec {

    val familyName: String
    val isFallback: Boolean
    fun toPixels(density: Density): Float
}
