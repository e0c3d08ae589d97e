/*
 * Pairs a variant name with its key; toString prints each on its own newline-prefixed line.
 */
package app.remoteconfig

data class AbTestVariant(
    val variantName: String,
    val variantKey: String
) {

    override fun toString(): String  {
        val result = buildString {
            append("\nAbTestVariant: $variantName")
            append("\nVariantKey: $variantKey")
        }
        return result
    }
}
