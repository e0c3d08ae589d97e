/*
 * Label and price text for one checkout line, such as nights, taxes or total.
 */
package app.checkout

data class DisplayPriceRow(
    val label: String,
    val price: String
)
