/*
 * Declares a contract for types that report an integer count.
 */
package app.common

interface Countable {
    fun count(): Int
}
