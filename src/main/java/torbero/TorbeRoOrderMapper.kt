/*
 * Builds the flat TorbeRoLegacyOrderEntity for an order from either an InstantProfile or an
 * AccountProfile, plus an optional push token. Both paths share the same formatting. The order
 * time becomes an HH:mm:ss string with no date or zone, and all items collapse into one text
 * field. A null table number or token becomes an empty string.
 */
package torbero

import account.AccountProfile
import com.ralretia.app.torbero.data.legacyorder.model.TorbeRoLegacyOrderEntity
import instant.profile.InstantProfile
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import order.TorbeRoOrder
import order.TorbeRoOrderItem

class TorbeRoOrderMapper {

    private fun formatTime(time: ZonedDateTime): String {
        // Only the time of day in the order's own zone is kept. For example, 9:05:07 in the
        // evening formats as 21:05:07, and the date is lost.
        return time.format(DateTimeFormatter.ofPattern("HH:mm:ss"))
    }

    private fun formatItems(items: List<TorbeRoOrderItem>): String {
        val itemDescriptionFormatter = { item: TorbeRoOrderItem ->
            "${item.name} ${item.supplement ?: ""} quantity: ${item.quantity}"
        }

        // Each item renders as name, supplement and quantity; a null supplement leaves two spaces,
        // as in "Tea  quantity: 2". Items are joined by newline, comma, newline, and an empty list
        // gives an empty string.
        return items.joinToString("\n,\n") {
            itemDescriptionFormatter(it)
        }
    }

    fun toEntity(
        profile: InstantProfile,
        order: TorbeRoOrder,
        firebaseId: String?,
    ): TorbeRoLegacyOrderEntity {
        // The nullable InstantProfile fields default to empty strings. roomNumber is passed as is
        // here, whereas toFormEntity defaults it to empty.
        return TorbeRoLegacyOrderEntity(
            hotelCode = order.hotelCode,
            room = order.roomNumber,
            email = profile.email ?: "",
            created = formatTime(order.time),
            firstName = profile.firstName ?: "",
            lastName = profile.lastName ?: "",
            totalPrice = order.formattedPrice,
            comment = order.comment,
            items = formatItems(order.items),
            type = order.type.type,
            table = order.tableNumber ?: "",
            payment = order.payment.type,
            pushToken = firebaseId ?: "",
            phonenumber = profile.phoneNumber ?: ""
        )
    }

    fun toFormEntity(
        userData: AccountProfile,
        order: TorbeRoOrder,
        firebaseId: String?,
    ): TorbeRoLegacyOrderEntity {
        // The AccountProfile fields are passed straight through with no empty-string defaults,
        // unlike the InstantProfile fields in toEntity.
        return TorbeRoLegacyOrderEntity(
            hotelCode = order.hotelCode,
            room = order.roomNumber ?: "",
            email = userData.email,
            created = formatTime(order.time),
            firstName = userData.firstName,
            lastName = userData.lastName,
            totalPrice = order.formattedPrice,
            comment = order.comment,
            items = formatItems(order.items),
            type = order.type.type,
            table = order.tableNumber ?: "",
            payment = order.payment.type,
            pushToken = firebaseId ?: "",
            phonenumber = userData.phoneNumber,
        )
    }
}
