/*
 * Contact details of an order step; each field may be null.
 */
package torbero.order

data class TorbeRoOrderStepContactDetails(

    val firstName: String?,
    val phoneNumber: String?,
    val tableNumber: String?,
    val roomNumber: String?,


    )
