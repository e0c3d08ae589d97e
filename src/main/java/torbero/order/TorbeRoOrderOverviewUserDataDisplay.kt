/*
 * Values and hints for an order contact form, plus a room-number disable flag and button text.
 */
package torbero.order

data class TorbeRoOrderOverviewUserDataDisplay(

    val subtitle: String,

    val firstNameHint: String,
    val firstName: String,

    val phoneNumber: String,
    val phoneNumberHint: String,

    val disableRoomNumberField: Boolean,
    val roomNumberHint: String,
    val roomNumber: String,

    val buttonText: String,


    )
