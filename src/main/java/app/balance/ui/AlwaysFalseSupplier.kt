/*
 * Supplies one shared function that always returns false.
 */
package app.balance.ui

internal object AlwaysFalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
