/*
 * Converts a subscription dashboard entity into the SubscriptionDetails domain model. The map
 * entry point builds the customer, the payment method and the active and inactive subscription
 * lists, and each subscription maps its optional next charge. Every date string passes through
 * parseDate, so any missing or unparseable date becomes null. Records that lack required fields
 * come back as null and are then dropped. Country lookup goes through getCountry, and the "is in
 * the future" check compares against the date from getTime.
 */
package cm

import app.factories.GetTime
import app.masterdata.usecase.GetCountry
import app.subscription.domain.Subscription
import app.subscription.domain.SubscriptionCustomerDetails
import app.subscription.domain.SubscriptionDetails
import app.subscription.domain.SubscriptionNextCharge
import app.subscription.domain.SubscriptionPaymentDetails
import app.subscription.domain.SubscriptionState
import app.tresult.getOrNull
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionDashboardCustomerEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionDashboardEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionDashboardNextChargeEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionDashboardPaymentMethodEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionDashboardSubscriptionEntity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class SubscriptionDetailsMapper(
    private val getTime: GetTime,
    private val getCountry: GetCountry,
) {
    /**
     * Keeps only the calendar date of a timestamp whose offset is in ZZZZZ form, such as +01:00 or
     * Z; the time and offset are discarded, not converted. A null input or any text not matching
     * the pattern yields null instead of throwing.
     */
    private fun parseDate(date: String?): LocalDate? = try {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        date?.let { LocalDate.from(formatter.parse(it)) }
    } catch (e: DateTimeParseException) {
        null
    }

    private suspend fun mapCustomer(entity: SubscriptionDashboardCustomerEntity): SubscriptionCustomerDetails {
        // The country code is uppercased before lookup, and a failed lookup leaves country null
        // through getOrNull. Missing text fields become empty strings.
        return SubscriptionCustomerDetails(
            fullName = entity.fullName.orEmpty(),
            city = entity.city.orEmpty(),
            country = getCountry(entity.country.orEmpty().uppercase()).getOrNull(),
            postalCode = entity.postalCode.orEmpty(),
            street = entity.addressLine1.orEmpty(),
        )
    }

    /**
     * Returns null when unitPrice, amount or currencyCode is missing. isInFuture is false when the
     * date is absent or falls on the current date, because the date must be strictly after the
     * date from getTime.
     */
    private suspend fun mapNextCharge(entity: SubscriptionDashboardNextChargeEntity): SubscriptionNextCharge? {
        val nextChargeDate = parseDate(entity.nextChargeDate)
        return SubscriptionNextCharge(
            unitPrice = entity.unitPrice ?: return null,
            nextChargeDate = nextChargeDate,
            amountOfSubscriptions = entity.amount ?: return null,
            currencyCode = entity.currencyCode ?: return null,
            chargeStartDate = parseDate(entity.chargeStartDate),
            isInFuture = nextChargeDate?.isAfter(getTime().toLocalDate()) ?: false,
        )
    }

    /**
     * Returns null unless id, issuer, a parseable expiry date and a masked number are all present.
     * The number keeps only its last four characters, so "XXXX1234" becomes "•••• 1234", and
     * shorter strings are kept whole.
     */
    private fun mapPaymentMethod(entity: SubscriptionDashboardPaymentMethodEntity): SubscriptionPaymentDetails? {
        return SubscriptionPaymentDetails(
            id = entity.id ?: return null,
            fullName = entity.fullName.orEmpty(),
            issuer = entity.issuer ?: return null,
            expiryDate = parseDate(entity.expiryDate) ?: return null,
            maskedCreditCardNumber = "•••• ${entity.maskedCreditCardNumber?.takeLast(4) ?: return null}",
        )
    }

    /**
     * Returns null unless id, startDate and endDate are present and parseable. An unmatched
     * stateCode becomes UNKNOWN, a missing or incomplete next charge becomes null, missing flags
     * default to false and cancelOption defaults to 0.
     */
    private suspend fun mapSubscription(entity: SubscriptionDashboardSubscriptionEntity): Subscription? {
        return Subscription(
            expiresDate = parseDate(entity.expiresDate),
            name = entity.name.orEmpty(),
            cancelType = entity.cancelType.orEmpty(),
            cancelOption = entity.cancelOption ?: 0,
            cancelDate = parseDate(entity.cancelDate),
            status = SubscriptionState.entries.find { it.stateCode == entity.stateCode }
                ?: SubscriptionState.UNKNOWN,
            endDate = parseDate(entity.endDate) ?: return null,
            nextCharge = entity.nextCharge?.let { mapNextCharge(it) },
            activationDate = parseDate(entity.activationDate),
            isInTrial = entity.isInTrial ?: false,
            productPlanId = entity.productPlanId.orEmpty(),
            id = entity.id ?: return null,
            hasRightOfWithdrawal = entity.hasRightOfWithdrawal ?: false,
            startDate = parseDate(entity.startDate) ?: return null,
        )
    }

    /**
     * The customer is always mapped. Subscriptions that map to null are left out silently, and
     * absent lists become empty lists.
     */
    suspend fun map(entity: SubscriptionDashboardEntity): SubscriptionDetails {
        return SubscriptionDetails(
            customer = mapCustomer(entity.customer),
            activeSubscriptions = entity.activeSubscriptions?.mapNotNull { mapSubscription(it) }
                .orEmpty(),
            activePaymentMethod = entity.activePaymentMethod?.let { mapPaymentMethod(it) },
            inactiveSubscriptions = entity.inactiveSubscriptions?.mapNotNull { mapSubscription(it) }
                .orEmpty(),
        )
    }
}
