package style.resolved

/** A resolved style without any value. */
object EmptyResolvedStyle : ResolvedStyle() {
    override fun count(): Int = 0

    override fun getIndex(at: Int): Int = throw IndexOutOfBoundsException("No attribute at $at")

    override fun hasValue(index: Int): Boolean = false
}
