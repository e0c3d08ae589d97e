/*
 * Holds layout resource ids for day, header and footer views, plus an optional month view class
 * name.
 */
package calendar

data class ViewConfig(
    val dayViewRes: Int,
    val monthHeaderRes: Int,
    val monthFooterRes: Int,
    val monthViewClass: String?
)
