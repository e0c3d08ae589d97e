/*
 * Builds the display rows for the add-extras screen from a reservation's details, its balance and
 * the user's pending toggles. On the first call, `map` loads the translated texts into `text`, and
 * every formatting helper reads them, so the helpers only work after that load. Already chosen
 * extras come first and default to checked. Available extras follow and default to unchecked. An
 * available extra is dropped if its type is already chosen (unless that type is UNSPECIFIED), or
 * if it is early check-in and that is not open. The `modified` map, keyed by uuid, overrides
 * either default.
 */
package app.addextras.mapper

import app.checkin3.IsEarlyEarlyCheckinOpen
import app.checkin4.Reservation
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra
import app.checkin4.ReservationExtra.ExtraType
import app.checkin4.ReservationExtra.PriceUnit as ExtraUnit
import pricing.PriceCurrencyMapper
import app.snackbar.Emoji
import app.translate.Translate
import app.tresult.getOrThrow
import app.ui.addextras.ReservationExtraText
import app.ui.addextras.toReservationBuilder
import booking.addextras.AddExtrasExtraDisplay

class AddExtrasMapper(
    private val priceMapper: PriceCurrencyMapper,
    private val isEarlyEarlyCheckinOpen: IsEarlyEarlyCheckinOpen,
    private val translate: Translate,
) {
    /**
     * Set only inside `map`, so reading it from a helper before the first `map` call throws.
     */
    private lateinit var text: ReservationExtraText

    /**
     * Returns null when the extra or its currency is null, or when the extra is complementary;
     * otherwise formats `subTotal` in that currency.
     */
    private fun ReservationExtra?.formatPrice(): String? = this?.let { extra ->
        extra.currency?.let { currency ->
            val result = priceMapper.format(extra.subTotal, currency)
            return@let if (extra.isComplementary) null else result
        }
    }

    /**
     * Uses only the first entry of `subPrices`, so an empty list yields null.
     */
    private fun ReservationExtra?.formatFirstPrice(): String? = this?.let { extra ->
        extra.currency?.let { currency ->
            val price = extra.subPrices.firstOrNull()?.let { priceMapper.format(it, currency) }
            return@let if (extra.isComplementary) null else price
        }
    }

    /**
     * Check-in and check-out on the same calendar date count as one day, since both year and
     * day-of-year must match.
     */
    private fun Reservation.isSingleDay(): Boolean =
        checkInDateNoTime.year == checkOutDateNoTime.year
                && checkInDateNoTime.dayOfYear == checkOutDateNoTime.dayOfYear

    private fun ExtraType.mapType(): Emoji? = when (this) {
        ExtraType.BREAKFAST -> Emoji.BREAKFAST
        ExtraType.LATE_CHECKOUT -> Emoji.LATE_CHECKOUT
        else -> null
    }

    /**
     * Removable extras get null, so only locked extras show a label, chosen by whether they are
     * checked.
     */
    private fun getCheckLabel(removable: Boolean, checked: Boolean): String? = when {
        !removable && checked -> text.removeLockedSubtitle
        !removable && !checked -> text.addLockedSubtitle
        else -> null
    }

    private fun getCheckDescription(removable: Boolean, checked: Boolean, name: String): String? =
        when {
            !removable && checked -> text.removeLockedTitle.replace("[EXTRA]", name)
            !removable && !checked -> text.addLockedTitle.replace("[EXTRA]", name)
            else -> null
        }

    /**
     * Example: a removable, unpaid extra on a two-night stay is enabled; the same extra on a
     * same-day stay is disabled.
     */
    private fun ReservationExtra.toExtraItem(
        checked: Boolean,
        extraIsPaid: Boolean,
        isSingleDay: Boolean,
        bookingCode: String,
    ): AddExtrasExtraDisplay = AddExtrasExtraDisplay(
        id = uuid,
        title = name,
        subtitle = description,
        price = formatPrice(),
        subPrice = formatFirstPrice(),
        enabled = isRemovable && !extraIsPaid && !isSingleDay,
        check = checked,
        priceUnit = formatUnits(),
        lockedEmoji = type.mapType(),
        lockedSubtitle = getCheckDescription(isRemovable, checked, name),
        lockedTitle = getCheckLabel(isRemovable, checked),
        initialChatMessage = text.initialChatMessage.replace(
            "[EXTRA_NAME]",
            name,
        ).replace("[BOOKING_CODE]", bookingCode),
        extra = this,
    )

    /**
     * Example: [PER_PERSON, PER_NIGHT] fills the `perUnit` template with the person text, then the
     * night text, and joins the two with "/". Other units are skipped, and no known units gives
     * "".
     */
    private fun ReservationExtra.formatUnits(): String = priceUnits
        .mapNotNull { getUnitName(it) }
        .toList()
        .joinToString(separator = "/") { text.perUnit.replace("[PRICE_UNIT_NAME]", it) }

    private fun getUnitName(unit: ExtraUnit): String? {
        return when (unit) {
            ExtraUnit.PER_PERSON -> text.person
            ExtraUnit.PER_ROOM -> text.room
            ExtraUnit.PER_NIGHT -> text.night
            else -> null
        }
    }

    internal suspend fun map(
        reservationDetails: ReservationDetails,
        balance: ReservationDetailedBalance,
        modified: Map<String, Boolean>,
    ): List<AddExtrasExtraDisplay> {
        // The translated texts are loaded once and reused afterwards
        if (!this::text.isInitialized) {
            // `getOrThrow` passes a failed translation up to the caller. `text` then stays
            // uninitialized, so the next call tries again.
            text = translate.translateModel(ReservationExtraText().toReservationBuilder())
                .getOrThrow() as ReservationExtraText
        }
        val chosenExtras = reservationDetails.chosenExtras
        val chosenExtraTypes = chosenExtras.map { it.type }
        val isSingleDay = reservationDetails.reservation.isSingleDay()
        val chosen = chosenExtras
            .map {
                it.toExtraItem(
                    modified[it.uuid] ?: true,
                    balance.areExtrasPaid,
                    isSingleDay,
                    reservationDetails.segmentCode,
                )
            }
        val other = reservationDetails.availableExtras
            .filterNot {
                // UNSPECIFIED extras are never hidden just because another UNSPECIFIED extra is
                // chosen.
                chosenExtraTypes.contains(it.type) && it.type != ExtraType.UNSPECIFIED
            }
            .filter {
                if (it.type == ExtraType.EARLY_CHECKIN) isEarlyEarlyCheckinOpen(reservationDetails) else true
            }
            .map { it.toExtraItem(modified[it.uuid] ?: false, false, isSingleDay, reservationDetails.segmentCode) }
        return chosen + other
    }
}
