/*
 * Implements the payment service on top of the reservation API, with each call's outcome wrapped
 * in a TResult. Payment status and pending payments both come from the same payment-status
 * endpoint. getDetailedBalance loads the balance and the pending payments concurrently, then
 * passes both, together with the reservation details, to the balance mapper. The API client is
 * obtained lazily on first use.
 */
package com.ralretia.app.data.ralbelor_reservation

import app.checkin4.PaymentStatus
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.reservation.api.PaymentService
import app.tresult.TResult
import app.tresult.getOrThrow
import app.tresult.mapAsync
import app.tresult.mapCatching
import app.tresult.safeRunAsync
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationPaymentStatusSessionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import reservation.api.ReservationService
import reservation.api.ReservationServiceProvider
import reservation.mapper.BalanceMapper
import reservation.mapper.ReservationBalanceMapper
import reservation.mapper.ReservationPendingPaymentsMapper
import retrofit2.HttpException

class RalbelorReservationBalanceDataRepository internal constructor(
    apiProvider: ReservationServiceProvider,
    private val reservationBalanceMapper: ReservationBalanceMapper,
    private val reservationPendingPaymentsMapper: ReservationPendingPaymentsMapper,
    private val reservationDetailedBalanceMapper: BalanceMapper,
) : PaymentService {
    /**
     * getReservationService runs only on the first access to api, not when the repository is
     * constructed.
     */
    private val api: ReservationService by lazy {
        apiProvider.getReservationService()
    }

    override suspend fun getPaymentStatus(reservationId: String, paymentReference: String): TResult<PaymentStatus> =
        TResult.safeRunAsync { api.getPaymentStatus(reservationId) }
            .mapAsync { response ->
                if (!response.isSuccessful) throw HttpException(response)
                // A non-successful response is rethrown as HttpException just above, so a body is
                // expected here.
                val paymentDetails = response.body()!!
                    .paymentSessions
                    .firstOrNull { paymentSession ->
                        paymentSession.paymentReference == paymentReference
                    }

                // A missing session for this reference and a status code that matches no
                // PaymentStatus entry both fall back to PENDING.
                paymentDetails?.run {
                    PaymentStatus.entries.firstOrNull { paymentStatus ->
                        paymentStatus.code == status
                    }
                } ?: PaymentStatus.PENDING
            }

    override suspend fun getDetailedBalance(
        reservationDetails: ReservationDetails,
    ): TResult<ReservationDetailedBalance> =
        TResult.safeRunAsync {
            // Both async children belong to this scope, so the block waits for both, and a failure
            // in one cancels the other.
            withContext(Dispatchers.IO) {
                // Balance and pending payments are loaded in parallel
                val deferredBalance = async { api.getReservationBalance(reservationDetails.reservation.identifier.ID) }
                val deferredPayments =
                    async { getPendingPayments(reservationDetails.reservation.identifier.ID) }

                // getOrThrow turns a failed pending-payments result into an exception, so the pair
                // reaches the mapper only when both loads succeeded; first is the balance and
                // second is the payments.
                return@withContext deferredBalance.await() to deferredPayments.await().getOrThrow()
            }
        }.mapCatching { balanceWithPayments ->
            reservationDetailedBalanceMapper.mapBalance(
                entities = balanceWithPayments.first,
                pendingPayments = balanceWithPayments.second,
                reservationDetails = reservationDetails,
            )
        }

    /**
     * Uses the same endpoint as getPaymentStatus, but maps the whole body instead of filtering it
     * by payment reference.
     */
    private suspend fun getPendingPayments(reservationId: String): TResult<List<ReservationPaymentStatusSessionEntity>> =
        TResult.safeRunAsync { api.getPaymentStatus(reservationId) }
            .mapAsync { response ->
                if (!response.isSuccessful) throw HttpException(response)
                val reservationPaymentStatusDTO = response.body()!!
                reservationPendingPaymentsMapper.map(reservationPaymentStatusDTO)
            }
}
