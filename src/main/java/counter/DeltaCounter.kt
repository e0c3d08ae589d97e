/*
 * Mutable counter whose add increases count by the given amount.
 */
package counter

data class DeltaCounter(var count: Int = 0) {

    fun add(that: Int) { count += that }
}
