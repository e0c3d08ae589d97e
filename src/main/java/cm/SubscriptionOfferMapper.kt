/*
 * Builds one domain offer for the annual plan from the backend offer list. selectOffer filters
 * bookable annual offers, picks a promo-code offer, then passes each currency's pricing with its
 * discount into toOffer. toOffer calls toPricing per currency, which uses toFreeTrial for trials
 * and the selected offer's billing interval for discount periods. Promo-free offers supply
 * reference prices for showing the undiscounted amount.
 */
package cm

import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionBillingEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionDiscountEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionOfferEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionOfferListEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionPricingEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionTrialEntity
import app.subscription.domain.DiscountType
import app.subscription.domain.SubscriptionDiscountUnit
import app.subscription.domain.SubscriptionOffer
import app.subscription.domain.SubscriptionOfferCurrency
import app.subscription.domain.SubscriptionOfferDiscountPeriod
import app.subscription.domain.SubscriptionOfferTrialPeriod
import app.subscription.domain.SubscriptionPlan

class SubscriptionOfferMapper {

    /**
     * The order of checks sets precedence: a trial wins over any percentage, and a percentage with
     * a duration beats a plain percentage; e.g. percentage 20 and duration 3 gives
     * PERCENTAGE_DISCOUNT_PERIOD, percentage 20 with null duration gives PERCENTAGE_DISCOUNT, and
     * a null entity gives NO_DISCOUNT.
     */
    private fun toDiscountType(entity: SubscriptionDiscountEntity?): DiscountType {
        return when {
            (entity?.freeTrial?.length ?: 0) > 0 -> DiscountType.TRIAL_DISCOUNT
            (entity?.percentage ?: 0) > 0 && (entity?.duration ?: 0) > 0 -> DiscountType.PERCENTAGE_DISCOUNT_PERIOD
            (entity?.percentage ?: 0) > 0 -> DiscountType.PERCENTAGE_DISCOUNT
            else -> DiscountType.NO_DISCOUNT
        }
    }

    private fun toFreeTrial(entity: SubscriptionTrialEntity?): SubscriptionOfferTrialPeriod? {
        return entity?.let {
            SubscriptionOfferTrialPeriod(
                duration = it.length ?: return null,
                type = SubscriptionDiscountUnit.entries.find { unitEntity -> unitEntity.unit == it.unit } ?: return null
            )
        }
    }

    private fun toPricing(
        currency: SubscriptionPricingEntity,
        originalCurrency: SubscriptionPricingEntity?,
        discountEntity: SubscriptionDiscountEntity?,
        billingData: SubscriptionBillingEntity,
    ): SubscriptionOfferCurrency {
        return SubscriptionOfferCurrency(
            currencyCode = currency.currency,
            annualPrice = currency.totalGrossAmount,
            totalDiscount = discountEntity?.fixedAmount ?: 0.0,
            trial = toFreeTrial(discountEntity?.freeTrial),
            discount = discountEntity?.let {
                SubscriptionOfferDiscountPeriod(
                    duration = (it.duration ?: 0) * (billingData.intervalLength ?: 0),
                    type = SubscriptionDiscountUnit.entries.find { unitEntity -> unitEntity.unit == billingData.intervalUnit }
                        ?: return@let null,
                    percentage = it.percentage ?: 0
                )
            },
            notDiscountedAnnualPrice = originalCurrency?.totalGrossAmount,
            discountPercentage = discountEntity?.percentage ?: 0
        )
    }

    private fun toOffer(
        entity: SubscriptionOfferEntity,
        currencies: List<Pair<SubscriptionPricingEntity, SubscriptionDiscountEntity?>>,
        discountType: DiscountType?,
        promoCode: String?,
        originalCurrency: List<SubscriptionPricingEntity>? = null
    ): SubscriptionOffer {
        return SubscriptionOffer(
            offerId = entity.offerId,
            promoCode = promoCode,
            currencies = currencies.map { (currency, discount) ->
                val originalPrice = originalCurrency?.find { it.currency == currency.currency }
                // Every currency uses the billing data of the passed entity, not of the offer that
                // produced that currency's pair.
                toPricing(currency, originalPrice, discount, entity.subscription.billingData)
            },
            discountType = discountType
        )
    }

    fun selectOffer(
        entities: SubscriptionOfferListEntity,
        preferredPromoCode: String?
    ): SubscriptionOffer {
        // Only annual offers that may be booked are considered; every later step works on this
        // list.
        val validOffer = entities.subscriptionOffers.filter {
            it.subscription.code == SubscriptionPlan.ANNUAL.code && it.validation.isAllowedToBook
        }

        // Without a preferred code, the first offer carrying any promo code is taken
        val selectedOffer =
            validOffer.find {
                if (preferredPromoCode != null) it.subscription.promoCode == preferredPromoCode
                else it.subscription.promoCode != null
            }

        return if (selectedOffer != null) {
            // Each offer sharing the selected promo code contributes one currency entry.
            val currenciesWithPromoCode =
                validOffer.filter { it.subscription.promoCode == selectedOffer.subscription.promoCode }
            toOffer(
                entity = selectedOffer,
                currencies =  currenciesWithPromoCode.map {
                    it.totalAmount to it.subscription.discount
                },
                discountType = toDiscountType(selectedOffer.subscription.discount),
                promoCode = selectedOffer.subscription.promoCode,
                originalCurrency = validOffer.filter { it.subscription.promoCode == null }
                    .map { it.totalAmount }
            )
        } else {
            // Throws NullPointerException when no annual bookable offer exists.
            val offer = validOffer.firstOrNull()!!
            toOffer(
                entity = offer,
                currencies = validOffer.map { it.totalAmount to it.subscription.discount },
                discountType = if (preferredPromoCode != null && preferredPromoCode != "non-existing-coupon-code-to-ensure-peltator-returning-promocode-free-offer") {
                    DiscountType.NO_DISCOUNT
                } else null,
                promoCode = if (preferredPromoCode != null && preferredPromoCode != "non-existing-coupon-code-to-ensure-peltator-returning-promocode-free-offer") {
                    preferredPromoCode
                } else null,
            )
        }
    }
}
