/*
 * Builds the user-details section of the order overview. It translates fixed keys through
 * InstantTranslate and fills in the user's first name, phone number and room number. Hint keys are
 * picked by whether a value is already known, and null inputs become empty strings in the display.
 */
package app.torbero.overview

import app.translation.InstantTranslate
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import torbero.order.TorbeRoOrderOverviewUserDataDisplay

class TorbeRoOrderOverviewUserDataDisplayMapper(
    private val translate: InstantTranslate,
) {
    /**
     * Each translate call suspends in turn. The room field's state comes from menuInfo.roomNumber,
     * not the roomNumber argument. For example, a menu room of "204" with a null argument gives a
     * disabled, empty field. A blank menu room such as " " leaves the field enabled, because that
     * test uses isNullOrBlank, but it still selects the order-overview hint, because the hint test
     * uses isNullOrEmpty.
     */
    suspend fun map(
        menuInfo: TorbeRoSelectedOutletMenuInfo,
        firstName: String?,
        roomNumber: String?,
        phoneNumber: String?,
    ): TorbeRoOrderOverviewUserDataDisplay {
        return TorbeRoOrderOverviewUserDataDisplay(
            subtitle = translate(
                "fnb.order_overview.user_details.description",
            ),
            firstNameHint = translate(
                if (firstName.isNullOrEmpty().not()) {
                    "fnb.contact_details.first_name.placeholder"
                } else {
                    "fnb.order_overview.user_details.first_name.placeholder"
                },
            ),
            firstName = firstName.orEmpty(),
            phoneNumber = phoneNumber.orEmpty(),
            phoneNumberHint = translate(
                "fnb.contact_details.phone_number.placeholder",
            ),
            disableRoomNumberField = !menuInfo.roomNumber.isNullOrBlank(),
            roomNumberHint = translate(
                if (menuInfo.roomNumber.isNullOrEmpty().not()) {
                    "fnb.order_overview.user_details.room_number.placeholder"
                } else {
                    "fnb.contact_details.room_number.placeholder"
                },
            ),
            roomNumber = roomNumber.orEmpty(),
            buttonText = translate("fnb.order_steps.next_button.serviceType.title"),
        )
    }
}
