/*
 * Converts a PaymentMethodResponseEntity into a PaymentMethod, copying name, last digits and
 * subtype code as they are and turning the expiry text into a LocalDate.
 */
package payment.mapper

import com.ralretia.app.base_app.shared_data.peltator.model.PaymentMethodResponseEntity

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import payment4.PaymentMethod

class PaymentMethodMapper {
    /**
     * A null date gives null; other text must match the pattern exactly, including the literal
     * midnight time, or parse throws DateTimeParseException.
     */
    private fun parseExpiryDate(date: String?): LocalDate? {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'00:00:00")
        return date?.let { LocalDate.from(formatter.parse(it)) }
    }

    fun toPaymentCard(entity: PaymentMethodResponseEntity) = PaymentMethod(
        name = entity.name,
        expiryDate = parseExpiryDate(entity.expiryDate),
        lastDigits = entity.lastDigits,
        subTypeCode = entity.subTypeCode
    )

}
