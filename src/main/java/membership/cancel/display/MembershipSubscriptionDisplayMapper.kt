/*
 * Turns subscription domain data and membership configuration into the screen states for the
 * membership page: a purchase state for non-subscribers and an overview state for subscribers. The
 * public map methods gather translated strings through suspend Translate calls, build styled
 * AnnotatedString titles and prices, and pack them into NonSubscriberState or SubscriberState.
 * Subscription details and the cancel dialog are handed to the two injected mappers, and currency
 * symbols come from the symbol cache and the price mapper. Both titles carry an inline icon whose
 * placeholder id ties getAnnotatedTitle to getInlineContent, so each state receives both together.
 */
package membership.cancel.display

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.common.extension.decimalSeparator
import app.common.extension.fractionPart
import app.common.extension.groupDigits
import app.common.extension.integerPart
import app.currency.CurrencySymbolCache
import app.error.FullScreenErrorDisplayMapper
import app.errors.IconRes
import app.factories.GetTime
import app.language2.GetUserLocale
import app.membership.CitizenPlusConfiguration as PlusMembershipConfiguration
import pricing.PriceCurrencyMapper
import app.profile.SubscriptionBenefits
import app.elriria.findServiceWindow
import app.subscription.details.MyCmSubscriptionCurrencyDisplay as CurrencyDisplay
import app.subscription.details.MembershipPerk
import app.subscription.details.MyCmSubscriptionPayPriceDisplay as PayPriceDisplay
import app.subscription.details.MyCmSubscriptionPerkButtonDisplay as PerkButtonDisplay
import app.subscription.details.MyCmSubscriptionPerkDisplay as PerkDisplay
import app.subscription.details.SubscriptionButton
import app.subscription.details.SubscriptionDetailsAction
import app.subscription.details.SubscriptionDetailsAction.ApplyDiscountCode
import app.subscription.details.SubscriptionDetailsAction.OpenCoworking
import app.subscription.details.SubscriptionDetailsAction.OpenFnb
import app.subscription.details.SubscriptionDetailsAction.OpenPerksPage
import app.subscription.details.SubscriptionDetailsAction.OpenedSavingsDialog
import app.subscription.details.SubscriptionDetailsAction.RemoveDiscountCode
import app.subscription.details.MyCmSubscriptionPlanDisplay as SubscriptionPlanDisplay
import app.subscription.details.MyCmSubscriptionPromoDisplay as SubscriptionPromoDisplay
import app.subscription.details.MyCmSubscriptionPromoValidationDisplay as SubscriptionPromoValidationDisplay
import app.subscription.details.MyCmSubscriptionSavingsDialogDisplay as SubscriptionSavingsDialogDisplay
import app.subscription.details.MyCmSubscriptionSavingsDisplay as SubscriptionSavingsDisplay
import app.subscription.details.SubscriptionState
import app.subscription.details.SubscriptionState.NonSubscriberData as NonSubscriberState
import app.subscription.details.SubscriptionState.SubscriberData as SubscriberState
import app.subscription.domain.DiscountType
import app.subscription.domain.SubscriptionDetails
import app.subscription.domain.SubscriptionInvoice
import app.subscription.domain.SubscriptionOffer
import app.subscription.domain.SubscriptionOfferCurrency
import app.subscription.toast.SubscriptionPreviewDataProvider
import app.theme2.AppPalette
import app.theme2.AppTextStyles
import app.theme2.Dimens
import app.translate.Translate
import java.util.Locale
import poi.PointOfInterest
import promotion.SubscriptionPromotionDisplay as PromotionDisplay
import androidx.compose.ui.res.painterResource

/**
 * Mapper responsible for transforming domain models into UI-ready [SubscriptionState] models.
 * Handles formatting of perks, pricing, promo codes, and subscription status.
 */
class MyCmSubscriptionDisplayMapper(
    private val translate: Translate,
    private val fullScreenErrorMapper: FullScreenErrorDisplayMapper,
    private val subscriptionDetailsDisplayMapper: MyCmSubscriptionDetailsDisplayMapper,
    private val subscriptionCancelDialogDisplayMapper: CancelDialogDisplayMapper,
    private val getTime: GetTime,
    private val currencySymbolCache: CurrencySymbolCache,
    private val priceCurrencyMapper: PriceCurrencyMapper,
    private val getUserLocale: GetUserLocale,
) {
    companion object {
        /**
         * Marker inside the translated title text; getAnnotatedTitle splits on it and puts the
         * inline icon where it stood.
         */
        private const val PLUS_ICON_TAG = "[PLUS_ICON]"
        /**
         * Shared id between appendInlineContent in the title and the key of the map from
         * getInlineContent; if the two differ, the icon is not drawn.
         */
        private const val INLINE_CONTENT_TAG = "imageId"

        // Line breaks arrive as a literal backslash followed by "n"
        private const val RawLineBreak = "\\n"
    }

    /**
     * Builds a price in three spans: an optional struck-through price, the symbol and integer part
     * in large bold type, then the two decimals in smaller bold type.
     */
    private suspend fun formatPriceText(
        currencySymbol: String,
        annualPrice: Double,
        price: Double?,
    ) =
        buildAnnotatedString {
            // Locale.ROOT keeps the separator a dot, so the split below always finds it; for
            // example 129.5 formats to "129.50" and splits into "129" and "50".
            val parts = String
                .format(Locale.ROOT, "%.2f", annualPrice)
                .split(".")

            // The dot is put back here because split removed it; with symbol "€" and 129.5 this
            // span reads "€129." and the decimal span reads "50".
            val integerText = currencySymbol + parts.first() + "."
            val decimalText = parts.last()

            withStyle(
                SpanStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTextStyles.PrimaryFontFamily,
                    textDecoration = TextDecoration.LineThrough,
                )
            ) {
                // Discounted price, if any
                if (price != null) {
                    // The Double is appended as is, not with two decimals; when price is null this
                    // span stays empty but its style is still opened.
                    append("$currencySymbol$price ")
                }
            }

            withStyle(
                SpanStyle(
                    fontSize = 34.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTextStyles.PrimaryFontFamily,
                )
            ) {
                // Currency symbol and integer part
                append(integerText)
            }

            withStyle(
                SpanStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTextStyles.PrimaryFontFamily,
                )
            ) {
                // Decimal part
                append(decimalText)
            }
        }

    /**
     * Picks the subscribed or non-subscribed title key, then places the inline icon id where the
     * translation holds the plus-icon marker.
     */
    private suspend fun getAnnotatedTitle(isSubscribed: Boolean): AnnotatedString {
        val translationKey = if (isSubscribed) {
            "my_ralretia_plus.title.subscribed"
        } else {
            "my_ralretia_plus.title.not_subscribed"
        }
        val text = translate.translate(translationKey)
        // With one marker the list holds the text before and after it, used as the first and last
        // pieces below.
        val result = text.split(PLUS_ICON_TAG)
        return buildAnnotatedString {
            // Each side goes through appendTextLines so a raw backslash-n sequence in the
            // translation becomes a real line break.
            appendTextLines(result.first())
            appendInlineContent(INLINE_CONTENT_TAG)
            appendTextLines(result.last())
        }
    }

    /**
     * Builds the savings figure: currency symbol and locale-grouped integer part in 32sp bold,
     * then the locale's decimal separator and fraction part in smaller 24sp bold.
     */
    private suspend fun getBenefitsText(
        benefits: SubscriptionBenefits,
    ): AnnotatedString {
        // Read once so the grouping and the decimal separator below follow the same user locale.
        val locale = getUserLocale.getLocale()
        return buildAnnotatedString {
            withStyle(
                SpanStyle(
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTextStyles.PrimaryFontFamily,
                )
            ) {
                // The symbol comes from the price currency mapper here, while the offer prices use
                // the symbol cache.
                append(priceCurrencyMapper.currencySymbol(benefits.benefitCurrency))
                append(
                    benefits
                        .benefitAmount
                        .integerPart
                        .toIntOrNull()
                        ?.groupDigits(locale)
                )
            }
            withStyle(
                SpanStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTextStyles.PrimaryFontFamily,
                )
            ) {
                // The separator is taken from the locale rather than the fraction part, so both
                // spans agree with the grouping above.
                append(decimalSeparator(locale) + benefits.benefitAmount.fractionPart)
            }
        }
    }

    /**
     * Banner for coworking; its click event carries the given URL, and it is only built when the
     * subscriber has one.
     */
    private suspend fun getCoworkingPromo(coworkingUrl: String) = PromotionDisplay(
        title = translate.translate("my_ralretia_plus.banner.coworking.title"),
        description = translate.translate("my_ralretia_plus.banner.coworking.subtitle"),
        clickEvent = OpenCoworking(coworkingUrl),
        imageBackgroundColor = AppPalette.black,
        image = IconRes.coworking
    )

    /**
     * Voucher banner with a fixed click event; mapDataSubscriber always includes it.
     */
    private suspend fun getFnbVoucher() = PromotionDisplay(
        title = translate.translate("my_ralretia_plus.fnb_voucher_card.title"),
        description = translate.translate("my_ralretia_plus.fnb_voucher_card.subtitle"),
        clickEvent = OpenFnb,
        imageBackgroundColor = AppPalette.black,
        image = IconRes.fnbVoucher
    )

    /**
     * Returns the inline content map that the title's icon id resolves against when the text is
     * drawn.
     */
    private fun getInlineContent() = mapOf(
        INLINE_CONTENT_TAG to InlineTextContent(
            Placeholder(
                width = Dimens.durationShort,
                height = Dimens.durationLong,
                PlaceholderVerticalAlign.Center,
            ),
        ) {
            // The icon has no content description, so it is skipped by accessibility services.
            Icon(painterResource(IconRes.RalreTiaPlus), contentDescription = null)
        }
    )

    /**
     * Makes one perk per MembershipPerk entry, in declaration order, with a local image and no
     * icon URL.
     */
    private suspend fun getSubscriberPerks(): List<PerkDisplay> {
        return MembershipPerk.entries.map { item ->
            PerkDisplay(
                iconUrl = null,
                name = translate.translate(
                    item.title
                ),
                imageResId = item.image,
                action = if (item.cta != null) {
                    // Only perks with a call to action get a click event that opens the perks page
                    // for that entry.
                    OpenPerksPage(item)
                } else {
                    null
                }
            )
        }
    }

    /**
     * Lists every offered currency as "symbol - code", for example "€ - EUR", marking the one
     * whose code equals the selected code exactly.
     */
    private suspend fun mapCurrencyOptions(
        currencies: List<SubscriptionOfferCurrency>,
        selectedCurrency: String,
    ) = currencies.map {
        CurrencyDisplay(
            name = currencySymbolCache.getSymbol(it.currencyCode) + " - " + it.currencyCode,
            currency = it,
            selected = it.currencyCode == selectedCurrency
        )
    }

    /**
     * Builds the message shown under an applied promo code, chosen by the offer's discount type
     * and filled from the entry for the promo currency.
     */
    private suspend fun mapPromoValidation(
        planOffers: SubscriptionOffer?,
        promoCodeCurrency: String,
    ): SubscriptionPromoValidationDisplay {
        // Looks up the offer entry for the promo currency; if none matches, the trial and discount
        // values below are null.
        val currency =
            planOffers?.currencies?.firstOrNull { it.currencyCode == promoCodeCurrency }
        val trialDiscount =
            currency?.trial
        val discount =
            currency?.discount
        // There is no else branch, so a new DiscountType value makes this when fail to compile
        // until it gets a case.
        return when (planOffers?.discountType) {
            DiscountType.TRIAL_DISCOUNT -> {
                // A duration of exactly one picks the singular key; any other value, including a
                // missing one, picks the plural key with the amount filled in.
                val label = if (trialDiscount?.duration != 1) {
                    // The interval word is itself a translation key from the trial type,
                    // translated first and then put into the outer string; a 3-month trial fills
                    // amount "3" and the plural interval text.
                    translate.translate(
                        "cmplus.membership_purchase_overview.discount.free_trial.plural",
                        "[AMOUNT]" to "${trialDiscount?.duration}",
                        "[INTERVAL]" to translate.translate(trialDiscount?.type?.translationPlural.orEmpty())
                    )
                } else {
                    translate.translate(
                        "cmplus.membership_purchase_overview.discount.free_trial.singular",
                        "[INTERVAL]" to translate.translate(trialDiscount?.type?.translationSingular.orEmpty())
                    )
                }

                SubscriptionPromoValidationDisplay(
                    text = label,
                    color = AppPalette.palette5,
                    success = true,
                )
            }

            DiscountType.PERCENTAGE_DISCOUNT_PERIOD -> {
                // Same singular and plural rule as the trial case, with the currency's percentage
                // added to both forms.
                val label = if (discount?.duration != 1) {
                    translate.translate(
                        "cmplus.membership_purchase_overview.discount.percentage.plural",
                        "[PERCENTAGE]" to "${currency?.discountPercentage}",
                        "[AMOUNT]" to "${discount?.duration}",
                        "[INTERVAL]" to translate.translate(discount?.type?.translationPlural.orEmpty())
                    )
                } else {
                    translate.translate(
                        "cmplus.membership_purchase_overview.discount.percentage.singular",
                        "[PERCENTAGE]" to "${currency?.discountPercentage}",
                        "[INTERVAL]" to translate.translate(discount?.type?.translationSingular.orEmpty())
                    )
                }

                SubscriptionPromoValidationDisplay(
                    text = label,
                    color = AppPalette.palette5,
                    success = true,
                )
            }

            // A plain percentage discount has no period, so only the percentage is filled, with a
            // percent sign added, for example 20 becomes "20%".
            DiscountType.PERCENTAGE_DISCOUNT -> {
                val label =
                    translate.translate(
                        "cmplus.membership_purchase_overview.promo_code.success.annual_discount",
                        "[AMOUNT]" to "${currency?.discountPercentage}%"
                    )
                SubscriptionPromoValidationDisplay(
                    text = label,
                    color = AppPalette.palette5,
                    success = true,
                )
            }

            // A missing offer or no discount counts as a failed code: failure text, the other
            // palette color and success false.
            null, DiscountType.NO_DISCOUNT -> SubscriptionPromoValidationDisplay(
                text = translate.translate("cmplus.membership_purchase_overview.promo_code.failure"),
                color = AppPalette.palette3,
                success = false,
            )
        }
    }

    /**
     * Builds the promo input state; the code counts as applied only when it equals the promo code
     * stored on the offer.
     */
    private suspend fun mapDiscount(
        planOffers: SubscriptionOffer?,
        promoCode: String,
        promoCodeCurrency: String,
    ) : SubscriptionPromoDisplay {
        // A null offer gives null here, which never equals the entered string, so the code counts
        // as not applied.
        val isApplied = planOffers?.promoCode == promoCode
        // The button is enabled only for a non-blank code, and both its label and event switch
        // between apply and remove with isApplied.
        return SubscriptionPromoDisplay(
            hint = translate.translate("cmplus.membership_purchase_overview.promo_code.placeholder"),
            promoCode = promoCode,
            buttonEnabled = promoCode.isNotBlank(),
            button = getPromoButtonLabel(isApplied),
            buttonLoading = false,
            validation = if (isApplied) {
                // Validation text appears only once the code is applied; before that the field
                // shows no message.
                mapPromoValidation(
                    planOffers = planOffers,
                    promoCodeCurrency = promoCodeCurrency,
                )
            } else {
                null
            },
            buttonEvent = if (isApplied) {
                RemoveDiscountCode
            } else {
                ApplyDiscountCode
            }
        )
    }

    /**
     * Returns null when the chosen currency is not in the offer, so the purchase screen can render
     * without a plan card.
     */
    private suspend fun mapOfferPlan(
        plan: SubscriptionOffer,
        planCurrency: String,
    ): SubscriptionPlanDisplay? {
        val currency =
            plan.currencies.firstOrNull { it.currencyCode == planCurrency } ?: return null
        // The price has no struck-through part and no original price, since this plan card shows
        // only the annual price.
        return SubscriptionPlanDisplay(
            price = formatPriceText(
                currencySymbol = currencySymbolCache.getSymbol(currency.currencyCode),
                annualPrice = currency.annualPrice,
                price = null
            ),
            discountedFromPrice = null,
            priceDescription = translate.translate("cmplus.membership_purchase_price.overview.yearly_frequency_description"),
            priceLoading = false,
        )
    }

    /**
     * Point-of-interest perks use the remote icon URL and never have a click action.
     */
    private fun mapPointOfInterest(
        it: PointOfInterest
    ) = PerkDisplay(
        iconUrl = it.iconUrl,
        imageResId = null,
        name = it.name,
        action = null,
    )

    /**
     * Splits on the literal backslash-n and adds a newline after every line except the last, so
     * "A\\nB" becomes "A", newline, "B" with no trailing break.
     */
    private fun AnnotatedString.Builder.appendTextLines(text: String) {
        val lines = text.split(RawLineBreak)
        lines
            .forEachIndexed { index, line ->
                if (index != lines.lastIndex) {
                    appendLine(line)
                } else {
                    append(line)
                }
            }
    }

    /**
     * Public so callers outside these map methods can relabel the button, for example while a code
     * is being applied or removed.
     */
    suspend fun getPromoButtonLabel(promoActive: Boolean): String {
        return if (promoActive) {
            translate.translate("cmplus.membership_purchase_overview.promo_code.button.remove")
        } else {
            translate.translate("cmplus.membership_purchase_overview.promo_code.button.apply")
        }
    }

    /**
     * Builds the purchase screen for non-subscribers; the calls run one after another, each
     * translating its own strings.
     */
    suspend fun mapDataNonSubscriber(
        config: PlusMembershipConfiguration,
        offers: SubscriptionOffer,
        currencyCode: String,
        promoCode: String,
    ):
        SubscriptionState {
        val title = getAnnotatedTitle(
            isSubscribed = false,
        )
        val inlineContent = getInlineContent()
        // Non-subscriber perks come from the configuration's point-of-interest list, while
        // subscribers see the fixed MembershipPerk entries.
        val perks = config.membershipPerks.map(::mapPointOfInterest)
        // May be null when currencyCode is not offered; mapPayPrice below then shows an empty
        // price.
        val plan = mapOfferPlan(
            plan = offers,
            planCurrency = currencyCode,
        )
        val currencies = mapCurrencyOptions(
            currencies = offers.currencies,
            selectedCurrency = currencyCode,
        )
        val discountLabel = translate.translate("cmplus.membership_purchase_overview.promo_code.title")
        val discountSubtitle = translate.translate("cmplus.membership_purchase_overview.promo_code.description")
        // The selected currency also serves as the promo currency, so the validation message reads
        // the same currency entry as the plan.
        val discount = mapDiscount(
            planOffers = offers,
            promoCode = promoCode,
            promoCodeCurrency = currencyCode
        )
        val playButton = SubscriptionButton(
            text = translate.translate("cmplus.membership_purchase_overview.button.continue"),
            event = SubscriptionDetailsAction.SubmitPlan,
        )
        val payPrice = mapPayPrice(
            plan = offers,
            selectedCurrency = currencyCode,
        )
        val subscriptionLabel = translate.translate("cmplus.membership_purchase_overview.subtitle")
        return NonSubscriberState(
            title = title,
            titleInlineContent = inlineContent,
            subscriptionLabel = subscriptionLabel,
            membershipPerks = perks,
            currencies = currencies,
            plan = plan,
            promoHeader = discountLabel,
            promoDescription = discountSubtitle,
            promoField = discount,
            payPrice = payPrice,
            button = playButton,
        )
    }

    /**
     * Builds the subscriber overview; every piece that depends on optional data is left null when
     * that data is missing.
     */
    suspend fun mapDataSubscriber(
        config: PlusMembershipConfiguration,
        benefits: SubscriptionBenefits?,
        subscriptionDetails: SubscriptionDetails?,
        invoices: List<SubscriptionInvoice>,
        coworkingUrl: String?,
    ): SubscriptionState {
        val title = getAnnotatedTitle(
            isSubscribed = true,
        )
        val inlineContent = getInlineContent()

        val perks = getSubscriberPerks()
        val button = PerkButtonDisplay(
            expandText = translate.translate("my_ralretia_plus.button.expand_perks"),
            collapseText = translate.translate("my_ralretia_plus.button.collapse_perks"),
        )
        // The details button exists only when the configuration has an external URL, which its
        // event opens.
        val faqButton = config.externalInspireUrl?.let {
            SubscriptionButton(
                text = translate.translate("my_ralretia_plus.button.more_details"),
                event = SubscriptionDetailsAction.OpenFaq(
                    url = it,
                ),
            )
        }

        // listOfNotNull drops the coworking banner when no URL is given, so the list holds one or
        // two banners, coworking first.
        val promotions = listOfNotNull(
            coworkingUrl?.let {
                getCoworkingPromo(
                    coworkingUrl = coworkingUrl,
                )
            },
            getFnbVoucher(),
        )

        val activeSubscription =
            subscriptionDetails?.run {
                // The service window is looked up for today's date from getTime, so the shown
                // subscription depends on when the mapper runs.
                val currentDate = getTime().toLocalDate()
                findServiceWindow(currentDate)
            }
        val subscriptionDetailsDisplay =
            subscriptionDetails?.run {
                // Details are mapped only when both subscription details and a service window for
                // today exist; otherwise they are null.
                activeSubscription?.run {
                    subscriptionDetailsDisplayMapper.map(
                        customerDetails = customer,
                        subscription = this,
                        paymentDetails = activePaymentMethod,
                        invoices = invoices,
                    )
                }
            }

        val cancelDialog =
            subscriptionDetails?.run {
                // The cancel dialog is built from the first entry of activeSubscriptions, not from
                // the window found above, and is null when that list is empty.
                activeSubscriptions.firstOrNull()?.let { subscription ->
                    subscriptionCancelDialogDisplayMapper.map(subscription)
                }
            }

        // The stays card appears only with more than zero reservations and shows the count in 32sp
        // bold.
        val totalStays = benefits
            ?.takeIf {
                it.totalReservations > 0
            }
            ?.let {
                SubscriptionSavingsDisplay(
                    title = translate.translate("my_ralretia_plus.total_stays.title"),
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                fontSize = 32.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppTextStyles.PrimaryFontFamily,
                            )
                        ) {
                            append("${it.totalReservations}")
                        }
                    },
                    image = IconRes.totalStays
                )
            }

        // The savings card appears only for a positive amount, and tapping it sends
        // OpenedSavingsDialog(true) to show the dialog built below.
        val totalSavings = benefits
            ?.takeIf { it.benefitAmount > 0.0 }
            ?.let {
                SubscriptionSavingsDisplay(
                    title = translate.translate("my_ralretia_plus.total_savings.title"),
                    text = getBenefitsText(it),
                    event = OpenedSavingsDialog(opened = true),
                    image = IconRes.totalSavings
                )
            }

        // Always built, even without a savings card; its OK button sends
        // OpenedSavingsDialog(false) to close it.
        val dialog = SubscriptionSavingsDialogDisplay(
            title = translate.translate("my_ralretia_plus.total_savings.info.title"),
            text = translate.translate("my_ralretia_plus.total_savings.info.description"),
            button = SubscriptionButton(
                text = translate.translate("my_ralretia_plus.total_savings.button_ok"),
                event = OpenedSavingsDialog(opened = false)
            )
        )

        return SubscriberState(
            title = title,
            titleInlineContent = inlineContent,
            promotions = promotions,
            stays = totalStays,
            savings = totalSavings,
            savingsDialog = dialog,
            membershipPerks = perks,
            membershipPerksButton = button,
            details = subscriptionDetailsDisplay,
            cancelDialog = cancelDialog,
            button = faqButton,
        )
    }

    /**
     * Returns the preview provider's state, so a failed load still shows a fully filled screen.
     */
    fun getFallbackState(): SubscriptionState =
        SubscriptionPreviewDataProvider.buildPreviewState()

    suspend fun mapPayPrice(
        plan: SubscriptionOffer,
        selectedCurrency: String,
    ): PayPriceDisplay {
        val currency = plan.currencies.firstOrNull { it.currencyCode == selectedCurrency }
        // When the selected currency is not offered, the price is left empty.
        // This uses the Double's own string form rather than the two-decimal format of
        // formatPriceText. For example, 129.5 shows as "129.5" after the symbol.
        val price = currency?.let { "${currencySymbolCache.getSymbol(it.currencyCode)}${it.annualPrice}" }.orEmpty()
        // Both discount types get the same highlighted percentage label; every other type,
        // including no discount, shows the plain per-year label.
        return when (plan.discountType) {
            // Trial offers mark the price bar as fancy with the free-trial label.
            DiscountType.TRIAL_DISCOUNT -> {
                PayPriceDisplay(
                    price = price,
                    label = translate.translate("cmplus.membership_purchase_overview.price_bar.discount.free_trial"),
                    isFancy = true,
                    priceLoading = false
                )
            }

            DiscountType.PERCENTAGE_DISCOUNT_PERIOD,
            DiscountType.PERCENTAGE_DISCOUNT -> {
                PayPriceDisplay(
                    price = price,
                    label = translate.translate("cmplus.membership_purchase_overview.price_bar.discount.percentage"),
                    isFancy = true,
                    priceLoading = false,
                )
            }

            else -> {
                PayPriceDisplay(
                    price = price,
                    label = translate.translate("cmplus.membership_purchase_overview.price_bar.description.per_year"),
                    isFancy = false,
                    priceLoading = false
                )
            }
        }
    }

}
