package app.font

import units.Density

/**
 * Pixel size depends on the Density passed in.
 */
internal interface FontSpec {

    val familyName: String
    val isFallback: Boolean
    fun toPixels(density: Density): Float
}
