/*
 * Builds asterisk strings of fixed or random length.
 */
package masking

object MaskGenerator {

    fun asteriskMask(size: Int): String {
        return (0 until size).joinToString("") { "*" }
    }

    fun randomAsteriskMask(minSize: Int, maxSize: Int): String {
        // The range is inclusive on both ends; random throws if minSize exceeds maxSize.
        val randomSize = (minSize..maxSize).random()
        return (0 until randomSize).joinToString("") { "*" }
    }
}
