/*
 * Wraps a string, and toString returns the wrapped value unchanged.
 */
package holder

class StringHolder(
    private var value: String
) {
    override fun toString() = value
}
