/*
 * Pairs an outlet's id with its display name as an immutable value.
 */
package dining.torbero

data class OutletIdentifier (
    val outletId: String,
    val outletName: String
)
