/*
 * Reduces a payment status entity's sessions to the pending ones that have not yet expired. A
 * session expires at its parsed timestamp plus a configured number of seconds, and that moment is
 * compared with the current time from the time provider.
 */
package reservation.mapper

import app.checkin4.PaymentStatus
import app.config.AppConstantKeysUseCase
import app.date.DateParser
import app.factories.GetTime
import app.tresult.getOrNull
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationPaymentStatusEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationPaymentStatusSessionEntity

class ReservationPendingPaymentsMapper(
    private val appConfigConstants: AppConstantKeysUseCase,
    private val timeProvider: GetTime,
    private val timestampMapper: DateParser,
) {

    suspend fun map(entity: ReservationPaymentStatusEntity): List<ReservationPaymentStatusSessionEntity> {
        val constants = appConfigConstants.fetchAppConstants().getOrNull()
        // If the constants cannot be fetched, the window is 0 seconds, so a pending session is
        // kept only when its timestamp lies in the future.
        val pendingPaymentExpirationSeconds = constants?.pendingPaymentExpirationSeconds ?: 0L

        return entity.paymentSessions
            .filter { it.status == PaymentStatus.PENDING.code }
            .filter { paymentSession ->
                val timeZoned = timestampMapper.parseZonedDateTime(paymentSession.timestamp)
                var zonedCreationTime = timeProvider()

                zonedCreationTime =
                    zonedCreationTime.withZoneSameInstant(timeZoned.zone)

                val paymentExpirationTime = timeZoned.plusSeconds(pendingPaymentExpirationSeconds)

                // Example: timestamp 10:00:00 and a window of 900 s give expiry 10:15:00. At
                // 10:14:59 the session is kept. At exactly 10:15:00 it is dropped, because isAfter
                // is strict.
                paymentExpirationTime.isAfter(zonedCreationTime)
            }
    }
}
