/*
 * Builds the display model for a reservation's open-balance card, or returns null when the
 * reservation is cancelled, a no-show or of unknown status. map puts together a translated header,
 * body, button label and accessibility text, a navigation destination to the open-balance screen
 * and a formatted amount due. The overview flag and whether the reservation counts as ongoing
 * decide which translation keys the private helpers pick.
 */
package ki0

import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType
import com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewDirections
import reservation.display.ReservationDetailsOpenBalanceCardDisplay
import pricing.PriceCurrencyMapper
import app.checkin4.Reservation.ReservationStatus
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.checkin4.getAmountDue
import app.translate.Translate
import app.convenience.usecase.IsReservationOngoing
import androidx.navigation.NavDirections

class ReservationDetailsOpenBalanceCardMapper(
    private val translate: Translate,
    private val isCurrentOrUpcomingReservation: IsReservationOngoing,
    private val priceMapper: PriceCurrencyMapper,
) {
    /**
     * The first matching case wins. In overview mode an open balance shows the pay label, then the
     * guarantee label, then the plain view label. Outside overview mode a reservation that is not
     * ongoing gets the invoice label and any other gets the breakdown label.
     */
    private suspend fun getButtonText(
        details: ReservationDetails,
        balance: ReservationDetailedBalance?,
        overview: Boolean,
    ): String =
        when {
            overview && details.hasOpenBalanceRalbelor -> {
                translate.translate("reservation_details_overview.open_balance.action_pay")
            }

            // Only reached when there is no open balance, so a reserved booking that is not yet
            // guaranteed is asked to be guaranteed instead.
            overview && details.reservation.status == ReservationStatus.RESERVED && !details.isGuaranteed() -> {
                translate.translate("reservation_details_overview.open_balance.action_guarantee")
            }

            overview -> {
                translate.translate("reservation_details_overview.open_balance.action_view")
            }

            !isCurrentOrUpcomingReservation(details.reservation) -> {
                translate.translate("reservation_details.open_balance.invoice_button")
            }

            else -> {
                translate.translate("reservation_details.open_balance.breakdown_button")
            }
        }

    /**
     * The destination is the same for both modes: the open-balance screen with the overview
     * balance type and this reservation's identifier.
     */
    private suspend fun getIcon(details: ReservationDetails): NavDirections =
        ReservationDetailsOverviewDirections.toOpenBalance(BalanceType.RESERVATION_DETAILS_OVERVIEW, details.reservation.identifier)

    private suspend fun getHeader(
        details: ReservationDetails,
        overview: Boolean,
    ): String =
        when {
            // A reservation that is not ongoing gets the invoice header whatever the overview flag
            // is.
            !isCurrentOrUpcomingReservation(details.reservation) -> {
                translate.translate("reservation_details.open_balance.invoice_header")
            }

            else -> {
                when {
                    overview -> {
                        translate.translate("reservation_details_overview.open_balance.title")
                    }

                    else -> {
                        translate.translate("reservation_details.open_balance.to_be_paid_header")
                    }
                }
            }
        }

    suspend fun map(
        details: ReservationDetails,
        balance: ReservationDetailedBalance?,
        overview: Boolean,
    ): ReservationDetailsOpenBalanceCardDisplay? {
        // These three statuses produce no card at all, so callers must handle a null result.
        if (details.reservation.status.run { this == ReservationStatus.CANCELLED || this == ReservationStatus.NO_SHOW || this == ReservationStatus.UNKNOWN }) {
            return null
        }
        return ReservationDetailsOpenBalanceCardDisplay(
            header = getHeader(details, overview),
            body = translate.translate("reservation_details.open_balance.body"),
            buttonText = getButtonText(
                details = details,
                balance = balance,
                overview = overview,
            ),
            destination = getIcon(details),
            price = balance
                ?.getAmountDue()
                ?.let {
                    // The price stays null when balance is null or has no amount due; otherwise
                    // the amount is turned into a Double and formatted with the hotel's currency
                    // code.
                    priceMapper.format(
                        price = it.toDouble(),
                        currencyCode = details.hotelDetails.currencyCode,
                    )
                },
            buttonAccessibilityAction = translate.translate("accessibility.destination.view_open_balance.action"),
        )
    }

    companion object
}
