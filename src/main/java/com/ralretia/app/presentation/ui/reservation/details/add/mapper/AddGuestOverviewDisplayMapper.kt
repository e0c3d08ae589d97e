/*
 * Turns guest edit data plus optional modification and balance results into the display model for
 * the add-guest confirmation screen. The header and button texts are translated, and the balance
 * section is built by ReservationBalanceDisplayMapper.
 */
package com.ralretia.app.presentation.ui.reservation.details.add.mapper

import app.guest.display.AddGuestOverviewDisplay
import app.modifications.CalculatedModifications
import app.reservation.balance.ReservationBalanceDisplayMapper
import app.checkin4.ReservationDetailedBalance
import app.translate.Translate
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData

class AddGuestOverviewDisplayMapper(
    private val reservationBalanceDisplayMapper: ReservationBalanceDisplayMapper,
    private val translate: Translate
) {
    companion object {}

    /**
     * The header replaces [INDEX] with the guest index, so index 2 yields the header with 2 in
     * that place, while the tag text stays a literal "guest 2". If formData is null, the name
     * becomes the string "null null" and the email is null. A balance section is built only when
     * both balance and modifications are non-null; otherwise it is null.
     */
    suspend fun map(
        data: EditGuestData,
        modifications: CalculatedModifications?,
        balance: ReservationDetailedBalance?,
    ): AddGuestOverviewDisplay = AddGuestOverviewDisplay(
        title = translate.translate("reservation_add_guest.confirm_guest.header", "[INDEX]" to data.guestIndex.toString()),
        guestTagText = "guest ${data.guestIndex}",
        guestName = "${data.formData?.firstName} ${data.formData?.lastName}",
        guestEmail = data.formData?.email,
        primaryButtonText = translate.translate("reservation_add_guest.confirm_button"),
        secondaryButtonText = translate.translate("reservation_add_guest.cancel_button"),
        balance = if(balance == null || modifications == null) null else reservationBalanceDisplayMapper.mapToModificationDisplay(balance, modifications)
    )
}
