/*
 * Checks how SubscriptionOfferMapper chooses the subscription offer to sell from an offer list and
 * a promo code. The builder makes offers that differ only in id, currency, price, promo code,
 * subscription code, bookability and discount. The fixed list mixes a monthly plan, a non-bookable
 * one, two discounted offers and a plain one. Each test shows which offers the mapper keeps and
 * how their prices and discount come out.
 */
package cm

import app.subscription.domain.DiscountType
import app.subscription.domain.SubscriptionDiscountUnit
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionBillingEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionDiscountEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionOfferEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionOfferListEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionPricingEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionTrialEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionValidationEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The plan offered for purchase: annual, bookable offers only, picked by promo code. */
class SubscriptionOfferMapperTest {

    /**
     * Every offer bills monthly, one unit at a time, with no trial and no expiry; only the listed
     * parameters vary.
     */
    private fun offer(
        id: String,
        currency: String,
        price: Double,
        promo: String?,
        code: String = "lanlator+annual",
        bookable: Boolean = true,
        discount: SubscriptionDiscountEntity? = null,
    ) = SubscriptionOfferEntity(
        offerId = id,
        expiryDate = null,
        subscription = SubscriptionEntity(
            name = "plus", code = code, bulkSubscriptionCode = "", bulkSubscriptionUnitCount = 1,
            billingData = SubscriptionBillingEntity("months", 1, null),
            trialPeriod = SubscriptionTrialEntity(null, null),
            promoCode = promo, discount = discount,
        ),
        totalAmount = SubscriptionPricingEntity(0, price, price, 0.0, price, currency),
        validation = SubscriptionValidationEntity(bookable, null),
    )

    private val spring = SubscriptionDiscountEntity(percentage = 20, fixedAmount = 5.0, duration = 3, freeTrial = null)

    /**
     * Order matters: the discounted EUR offer comes before the plain EUR one, and both tests
     * expect the first kept offer's id.
     */
    private val offers = SubscriptionOfferListEntity(
        listOf(
            offer("monthly", "EUR", 9.0, "SPRING", code = "lanlator+monthly"),
            offer("closed", "GBP", 80.0, "SPRING", bookable = false),
            offer("spring-eur", "EUR", 79.0, "SPRING", discount = spring),
            offer("plain-eur", "EUR", 99.0, null),
            offer("spring-usd", "USD", 89.0, "SPRING", discount = spring),
        )
    )

    @Test
    fun promoCodePicksTheAnnualBookableOffersSharingIt() {
        val result = SubscriptionOfferMapper().selectOffer(offers, "SPRING")

        assertEquals("spring-eur", result.offerId)
        assertEquals("SPRING", result.promoCode)
        assertEquals(DiscountType.PERCENTAGE_DISCOUNT_PERIOD, result.discountType)
        // The monthly and non-bookable offers are dropped. The plain EUR offer gets no entry of
        // its own here; its 99.0 reappears below as the EUR undiscounted price.
        assertEquals(listOf("EUR", "USD"), result.currencies.map { it.currencyCode })
        val eur = result.currencies.first()
        assertEquals(79.0, eur.annualPrice, 0.0)
        assertEquals(99.0, eur.notDiscountedAnnualPrice!!, 0.0)
        // USD has no offer without the promo, so it has no undiscounted price.
        assertNull(result.currencies[1].notDiscountedAnnualPrice)
        assertEquals(3, eur.discount!!.duration)
        // The discount's unit comes from the billing period's "months".
        assertEquals(SubscriptionDiscountUnit.entries.first { it.unit == "months" }, eur.discount!!.type)
    }

    @Test
    fun unknownPromoCodeFallsBackToTheFirstOfferWithoutDiscount() {
        val result = SubscriptionOfferMapper().selectOffer(offers, "WINTER")

        assertEquals("spring-eur", result.offerId)
        assertEquals("WINTER", result.promoCode)
        assertEquals(DiscountType.NO_DISCOUNT, result.discountType)
        // With a code no offer shares, all three annual bookable offers are kept, EUR twice. The
        // result still carries the requested code.
        assertEquals(listOf("EUR", "EUR", "USD"), result.currencies.map { it.currencyCode })
    }
}
