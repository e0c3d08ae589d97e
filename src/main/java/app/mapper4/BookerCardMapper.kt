/*
 * Builds the booker card for a guest from a translated header, the guest's full name and email on
 * two lines, and a line-limit value from Strings.
 */
package app.mapper4

import cards.BookerCardModel
import app.checkin4.Guest
import app.resources2.Strings
import app.translate.Translate

class BookerCardMapper(
    private val translate: Translate
) {

    companion object

    private fun formatGuest(guest: Guest): String {
        return "${guest.firstName} ${guest.lastName}\n${guest.email}"
    }

    suspend fun map(
        guest: Guest
    ): BookerCardModel {

        // map has to suspend because the header text comes from the suspending translate call.
        return BookerCardModel(
            title = translate.translate(
                key = "reservation_details.booker_card.header"
            ),
            body = formatGuest(guest = guest),
            bodyTextStyle = Strings.bookerCardMaxLines,
        )
    }
}
