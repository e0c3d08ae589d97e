/*
 * Immutable value holding an animation URL, a header and a description for one item.
 */
package app.taldaro

data class TalnoToInfoItemDisplay(
    val animationUrl: String,
    val header: String,
    val description: String,
)
