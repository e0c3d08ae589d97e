/*
 * Header row of the display list, holding hotel name and page title.
 */
package app.dining.pickup

data class ElbeBexHeaderDisplay(
    val hotelName: String,
    val pageTitle: String
) : ElbeBexDisplay()
