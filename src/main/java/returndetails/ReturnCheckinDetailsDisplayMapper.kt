/*
 * Builds the display state for the return check-in details screen from reservation, check-in
 * state, balance and profile data. The screen carries translated text for the title, extras,
 * guests, invoice, house rules and continue button. map produces a full Data state. updateBalance,
 * setTalraToAccepted and setLoading each return a copy of an existing state with one part changed,
 * and pass any non-Data state through unchanged. mapError wraps the shared full-screen error
 * display instead. Translation and availability checks are suspend calls, so all public mappers
 * run in a coroutine.
 */
package returndetails

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.checkin4.CheckinStatesData
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra
import app.checkin4.hasAmountDue
import app.checkin4.isSameDayStay
import app.checkin4.isStayActive
import app.error.FullScreenErrorDisplayMapper
import app.language2.GetUserLocale
import app.mapper4.GuestsCardMapper
import app.profile.UserProfile
import app.reservation.balance.ReservationBalanceDisplayMapper
import app.translate.Translate
import app.ui.model.ToggleDisplay
import app.tresult.getOrElse
import pricing.PriceCurrencyMapper
import checkin.details.state.CheckinDetailsEvent
import checkin.details.state.ReturnCheckinDetailsButton
import checkin.details.state.ReturnCheckinDetailsGuests
import checkin.details.state.ReturnCheckinDetailsInvoice
import checkin.details.state.ReturnCheckinDetailsItem
import checkin.details.state.ReturnCheckinDetailsState
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesState
import reservation.checkin2.CheckinAvailabilityCheck
import reservation.checkin2.DigitalKeyAvailabilityCheck

/**
 * Holds only injected collaborators and no mutable state, so each result depends only on the
 * arguments and what those collaborators return.
 */
class ReturnCheckinDetailsDisplayMapper(
    private val translate: Translate,
    private val getUserLocale: GetUserLocale,
    private val priceMapper: PriceCurrencyMapper,
    private val guestsCardMapper: GuestsCardMapper,
    private val canModifyReservationGuestsDetails: DigitalKeyAvailabilityCheck,
    private val canModifyReservationGuestAmount: CheckinAvailabilityCheck,
    private val errorMapper: FullScreenErrorDisplayMapper,
    private val balanceMapper: ReservationBalanceDisplayMapper,
) {

    /**
     * Matches by type only: an available extra is hidden as soon as any chosen extra has the same
     * type, even if it is a different item.
     */
    private fun isNewExtra(reservationDetails: ReservationDetails, extra: ReservationExtra): Boolean {
        val existingExtraTypes = reservationDetails.chosenExtras.map { it.type }
        return !existingExtraTypes.contains(extra.type)
    }

    /**
     * Returns null when the extra has no currency or is complementary, so complementary extras
     * never show a price.
     */
    private fun formatExtraPrice(extra: ReservationExtra): String? =
        extra.currency?.let {
            priceMapper.format(extra.subTotal, it).takeIf { !extra.isComplementary }
        }

    /**
     * The non-local return makes the whole function yield null when subPrices is empty, which lets
     * mapExtras fall back to formatExtraPrice and the subtotal.
     */
    private fun formatFirstExtraPrice(extra: ReservationExtra?): String? =
        extra?.currency?.let {
            priceMapper.format(extra.subPrices.firstOrNull() ?: return null, it)
                .takeIf { !extra.isComplementary }
        }

    private suspend fun mapExtras(reservationDetails: ReservationDetails): List<ReturnCheckinDetailsItem> {
        // Same-day stays show no extras section content at all, neither chosen extras nor offers.
        if (reservationDetails.reservation.isSameDayStay) return emptyList()

        // Chosen extras are shown switched on and disabled, so they cannot be removed here. The
        // toggle description is the price, a newline, then the unit text, and it is null when
        // neither price can be formatted.
        val selectedExtras = reservationDetails.chosenExtras.map { extra ->
            ReturnCheckinDetailsItem(
                toggle = ToggleDisplay(
                    label = extra.name,
                    description = formatFirstExtraPrice(extra)?.let { price ->
                        "$price" + "\n" + mapToPriceUnit(extra)
                    } ?: formatExtraPrice(extra)?.let { price ->
                        "$price" + "\n" + mapToPriceUnit(extra)
                    },
                    toggled = true,
                    enabled = false,
                ),
                description = extra.description ?: ""
            )
        }

        // Offers skip types already chosen. UNSPECIFIED extras are always kept, because their type
        // cannot tell them apart from chosen ones.
        val preselectedOffers = reservationDetails.availableExtras
            .filter {
                isNewExtra(reservationDetails, it)
                        || it.type == ReservationExtra.ExtraType.UNSPECIFIED
            }
            .map { extra ->
                ReturnCheckinDetailsItem(
                    toggle = ToggleDisplay(
                        label = extra.name,
                        description = formatFirstExtraPrice(extra)?.let { price ->
                            "$price" + "\n" + mapToPriceUnit(extra)
                        } ?: formatExtraPrice(extra)?.let { price ->
                            "$price" + "\n" + mapToPriceUnit(extra)
                        },
                        toggled = false,
                        enabled = reservationDetails.reservation.isStayActive,
                    ),
                    description = extra.description ?: "",
                    event = CheckinDetailsEvent.ExtraEvent(extra = extra)
                )
            }

        // Chosen extras are listed first, followed by the offers.
        return selectedExtras + preselectedOffers
    }

    private suspend fun mapGuest(
        statesData: CheckinStatesData,
        profile: UserProfile,
    ): ReturnCheckinDetailsGuests {

        // A failed check counts as false, so an error hides guest editing instead of failing the
        // whole screen.
        val canModifyGuestsDetailsValue = canModifyReservationGuestsDetails
            .isDigitalKeyAvailable(statesData.reservationDetails)
            .getOrElse {
                false
            }

        // Handled the same way: a failed check-in availability result disables adding guests.
        val canModifyGuestAmountValue = canModifyReservationGuestAmount
            .isCheckinAvailable(statesData.reservationDetails)
            .getOrElse {
                false
            }

        val guestData = guestsCardMapper.map(
            details = statesData.reservationDetails,
            userProfile = profile,
            canModifyGuests = canModifyGuestsDetailsValue,
            canAddNewGuests = canModifyGuestAmountValue,
        )

        return ReturnCheckinDetailsGuests(overview = guestData)
    }

    /**
     * Each known unit label is put into the per-unit template at [PRICE_UNIT_NAME], and duplicates
     * are dropped by toSet. The results are joined with "/": PER_PERSON plus PER_NIGHT gives the
     * person text, a slash, then the night text. Unknown units give an empty string.
     */
    private suspend fun mapToPriceUnit(extra: ReservationExtra): String {
        val pricePerUnit = translate.translate("checkin_extras.price_unit.per_unit")

        val priceUnit = extra.priceUnits.toList().mapNotNull {
            getPriceUnitLabel(it)
        }.toSet().joinToString("/") { priceUnitName ->
            pricePerUnit.replace("[PRICE_UNIT_NAME]", priceUnitName)
        }

        return priceUnit
    }

    /**
     * Only the three listed units have labels; any other unit yields null and is dropped by
     * mapToPriceUnit.
     */
    private suspend fun getPriceUnitLabel(unit: ReservationExtra.PriceUnit): String? = when (unit) {
        ReservationExtra.PriceUnit.PER_PERSON -> translate.translate("checkin_extras.price_unit.person")
        ReservationExtra.PriceUnit.PER_ROOM -> translate.translate("checkin_extras.price_unit.room")
        ReservationExtra.PriceUnit.PER_NIGHT -> translate.translate("checkin_extras.price_unit.night")
        else -> null
    }

    /**
     * True only when the primary guest's passport state is NOT_NEEDED and either the balance has
     * an amount due or a guarantee is needed. A null balance passes only through guaranteeNeeded.
     */
    private fun canSkipPayment(
        statesData: CheckinStatesData,
        balance: ReservationDetailedBalance?,
    ) = statesData.checkinStates.passportStatePrimaryGuest == CheckinStatesState.NOT_NEEDED
            && (balance?.hasAmountDue() == true || statesData.guaranteeNeeded)

    suspend fun map(
        statesData: CheckinStatesData,
        balance: ReservationDetailedBalance?,
        hasAcceptedTalraTo: Boolean,
        profile: UserProfile,
    ): ReturnCheckinDetailsState {
        // This flag decides whether the balance breakdown appears at all.
        val showPayment = canSkipPayment(statesData, balance)

        // Null when there is no balance or payment is not shown. Its presence then chooses the
        // button text and the PaymentEvent flag.
        val balanceBox = balance?.takeIf { showPayment }?.let {
            balanceMapper.mapBalanceBox(it)
        }

        val title = translate.translate("return_checkin.details.title")

        val subtitle = translate.translate("return_checkin.details.extras.title")

        val rulesTitle = translate.translate("return_checkin.details.talrato.title")

        // The title carries a placeholder where the tappable rules text is inserted
        val parts = rulesTitle.split("[RULES]")

        // Text before the placeholder is added first, then the bold underlined rules text, then
        // the text after the last placeholder.
        val talraTo = buildAnnotatedString {
            append(parts.firstOrNull())
            // The "house_rules" tag with an empty item marks the rules span so a click handler can
            // find it. pop closes the span right after the styled text.
            pushStringAnnotation("house_rules", "")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)) {
                append(translate.translate("return_checkin.details.talrato.rules"))
            }
            pop()
            append(parts.last())
        }

        val extras = mapExtras(statesData.reservationDetails)
        val guests = mapGuest(statesData, profile)

        val invoiceTitle = translate.translate("return_checkin.details.invoice.title")

        // A null invoice address means none has been entered yet, which makes the button read
        // "add" instead of "edit".
        val invoiceToBeFetched = statesData.invoiceAddress

        // An empty company name is turned into null, the same as a missing one.
        val companyName = invoiceToBeFetched?.companyName.takeUnless { it.isNullOrEmpty() }
        // Joins only the parts that are present with ", ". With a null city, only the address line
        // and country name appear, separated by one comma.
        val invoiceAddress = invoiceToBeFetched?.address?.let {
            listOfNotNull(
                it.addressLine1,
                it.city,
                it.country?.name
            ).joinToString(", ")
        }

        val invoiceEditText = translate.translate(
            if (invoiceToBeFetched == null)
                "return_checkin.details.invoice.add"
            else
                "return_checkin.details.invoice.edit"
        )

        val invoice = ReturnCheckinDetailsInvoice(
            title = invoiceTitle,
            companyName = companyName,
            address = invoiceAddress,
            button = ReturnCheckinDetailsButton(
                text = invoiceEditText,
                event = CheckinDetailsEvent.NavigateEvent(
                    invoiceAddress = invoiceToBeFetched,
                    propertyCode = statesData.reservationDetails.hotelDetails.hotel.id,
                ),
                enabled = true,
                loading = false,
            ),
        )

        // Order matters: both branches need a balance box, so the guarantee case must be tested
        // before the plain pay case.
        val continueButtonTextKey = when {
            balanceBox != null && statesData.guaranteeNeeded -> {
                "return_checkin.details.confirm_button.guarantee"
            }

            balanceBox != null -> {
                "return_checkin.details.confirm_button.pay"
            }

            else -> {
                "return_checkin.details.confirm_button.continue"
            }
        }

        val continueButtonText = translate.translate(continueButtonTextKey)

        // The continue button stays disabled until the house rules are accepted;
        // setTalraToAccepted keeps the two in sync.
        val isNextEnabled = hasAcceptedTalraTo

        val continueButton = ReturnCheckinDetailsButton(
            text = continueButtonText,
            event = CheckinDetailsEvent.PaymentEvent(balanceBox != null),
            enabled = isNextEnabled,
            loading = false,
        )

        // The button's enabled state and talraToAccepted start from the same flag, matching what
        // setTalraToAccepted keeps later.
        val data = ReturnCheckinDetailsState.Data(
            title = title,
            extrasHeader = subtitle,
            extras = extras,
            guests = guests,
            invoiceAddress = invoice,
            continueButton = continueButton,
            breakdownItems = balanceBox,
            talraToText = talraTo,
            talraToAccepted = hasAcceptedTalraTo,
        )

        return data
    }

    /**
     * Delegates to the shared full-screen error mapper and only wraps its result in this screen's
     * Error state.
     */
    suspend fun mapError(
        throwable: Throwable,
        onPrimaryButtonClicked: (() -> Unit)? = null,
    ): ReturnCheckinDetailsState.Error = errorMapper.mapError(throwable, onPrimaryButtonClicked).let {
        ReturnCheckinDetailsState.Error(it)
    }

    /**
     * Only the breakdown is replaced. Button text and event keep whatever map chose earlier.
     */
    suspend fun updateBalance(
        display: ReturnCheckinDetailsState,
        statesData: CheckinStatesData,
        balance: ReservationDetailedBalance,
    ): ReturnCheckinDetailsState {
        if (display !is ReturnCheckinDetailsState.Data) return display

        // When the payment rule fails for the new balance, the state is returned as is, so an
        // earlier breakdown stays in place.
        if (!canSkipPayment(statesData, balance)) return display

        val balanceBox = balanceMapper.mapBalanceBox(balance)

        return display.copy(breakdownItems = balanceBox)
    }

    /**
     * Updates the checkbox flag and the continue button together so they cannot drift apart.
     */
    suspend fun setTalraToAccepted(display: ReturnCheckinDetailsState, accepted: Boolean): ReturnCheckinDetailsState {
        if (display !is ReturnCheckinDetailsState.Data) {
            return display
        }

        return display.copy(
            continueButton = display.continueButton.copy(
                enabled = accepted
            ),
            talraToAccepted = accepted
        )
    }

    /**
     * Changes only the continue button's loading flag and leaves its enabled state untouched.
     */
    suspend fun setLoading(display: ReturnCheckinDetailsState, isLoading: Boolean): ReturnCheckinDetailsState {
        if (display !is ReturnCheckinDetailsState.Data) return display

        return display.copy(
            continueButton = display.continueButton.copy(
                loading = isLoading
            )
        )
    }

    companion object {}
}
