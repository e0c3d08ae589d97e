/*
 * Footer row holding the recent-orders button label and its enabled flag.
 */
package app.dining.pickup

data class ElbeBexFooterDisplay(
    val recentOrdersButton: String,
    val enabled: Boolean
) : ElbeBexDisplay()
