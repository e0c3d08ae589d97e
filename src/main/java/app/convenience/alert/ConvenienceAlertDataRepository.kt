package app.convenience.alert

import passport.session.PassportSession
import app.alert.repository.AlertContentRepository
import alerts2.AlertVisibilityFilter
import app.factories.GetTime
import app.reservation.store.ReservationStore
import convenience.mapper.ConvenienceAlertMapper
import convenience.mapper.ConvenienceAlertMinOsMapper
import convenience.mapper.KeyCardErrorReminderMapper
import convenience.mapper.ReservationTagsProvider
import app.convenience.model.ConvenienceAlert
import app.convenience.model.ReservationState
import app.keycard.domain.KeyCardListUseCase
import app.content.StayRepository
import reservationmodel.Reservation
import app.reservation.usecase2.GetReservations
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Builds the convenience alert list for the reservation store. Items come from stay info, key
 * cards and alert content.
 */
class ConvenienceAlertDataRepository(
    private val getReservations: GetReservations,
    private val getTime: GetTime,
    private val accountRepository: PassportSession,
    private val alertsContentRepository: AlertContentRepository,
    private val stateMapper: ReservationTagsProvider,
    private val alertFilter: AlertVisibilityFilter,
    private val alertMapper: ConvenienceAlertMapper,
    private val getKeyCardErrorReminder: KeyCardListUseCase,
    private val keyCardErrorReminderMapper: KeyCardErrorReminderMapper,
    private val MinOsAlertMapper: ConvenienceAlertMinOsMapper,
    private val getMinOsAlert: StayRepository
) : ReservationStore {

    // Current time, moved to the hotel's time zone when a reservation is given
    private suspend fun getReservationTime(reservation: Reservation?): ZonedDateTime =
        getTime.getTime().let { now ->
            if (reservation != null) {
                // Same instant, hotel's zone, so tags follow the hotel's local clock. An unknown
                // zone id throws DateTimeException.
                now.withZoneSameInstant(ZoneId.of(reservation.hotel.location.timeZone))
            } else {
                now
            }
        }

    /**
     * If loading alerts fails, this returns an empty list before any other source is queried.
     * Otherwise the order is the min-OS alert, then the key card reminder, then visible content
     * alerts in source order.
     */
    override suspend fun calculateReservationChanges(
        reservation: Reservation?, reservations: List<Reservation>,
        state: ReservationState
    ): List<ConvenienceAlert> = alertsContentRepository.getAlerts().fold(
        { return emptyList() }, { alerts ->
            val now = getReservationTime(reservation)
            val filteredTags = stateMapper.tagsFor(
                time = now,
                reservations = reservations,
                reservationState = state,
                reservation = reservation
            )
            val roles = accountRepository.getRoles()
            // A reminder whose id is among the account roles is left out. With no key cards there
            // is no reminder.
            val errorReminder = getKeyCardErrorReminder.getKeyCards()?.takeIf { it.id !in roles }
            // Same role check as the reminder, applied after mapping.
            val minOsAlertItem =  getMinOsAlert.getStayInfo()?.let { MinOsAlertMapper.map(it) }?.takeIf { it.id !in roles }
            (listOfNotNull(minOsAlertItem) +
                    (errorReminder?.let {listOf(keyCardErrorReminderMapper.map(it))} ?: emptyList()) +
                    alerts.filter {
                        alertFilter.isAlertVisible(it, roles, filteredTags, reservation)
                    }.map {
                        alertMapper(it, reservation)
                    })
        }
    )

    override fun cancelReservation(id: String) {
        accountRepository.deleteProfile(id)
    }
}
