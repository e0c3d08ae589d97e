/*
 * Converts stored payment-method entities into PaymentCard models. Each card's expiry date comes
 * from its month and two-digit year and is compared with the current time from getTime.
 */
package payment.card

import app.factories.GetTime
import app.payment.model.PaymentCard
import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfilePaymentMethodEntity
import java.time.YearMonth

class PaymentCardMapper(private val getTime: GetTime) {
    /**
     * Expiry is the month's last day, with 2000 added to the year. For example, year 27 and month
     * 3 give 2027-03-31, so the card counts as expired from 2027-04-01.
     */
    private suspend fun mapToPaymentCard(entity: ProfilePaymentMethodEntity) = PaymentCard(
        id = entity.id,
        cardHolderName = entity.holderName,
        finalDigits = entity.lastFour,
        type = entity.name ?: "",
        expiryDate = YearMonth.of(entity.expiryYear.toInt() + 2000, entity.expiryMonth.toInt())
            .atEndOfMonth(),
        isExpired = getTime.now().toLocalDate()
            .isAfter(
                YearMonth.of(entity.expiryYear.toInt() + 2000, entity.expiryMonth.toInt())
                    .atEndOfMonth()
        )
    )

    /**
     * A null list yields an empty list.
     */
    suspend fun mapToPaymentCards(entities: List<ProfilePaymentMethodEntity>?) = entities
        ?.map { mapToPaymentCard(it) } ?: emptyList()

    companion object
}
