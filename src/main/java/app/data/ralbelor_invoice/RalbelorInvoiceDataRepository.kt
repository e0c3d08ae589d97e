/*
 * Implements the invoice repository on top of the reservation API, wrapping each remote call in
 * TResult.safeRunAsync. Fetching the invoice number takes two calls: it lists the reservation's
 * invoices, then loads the details of the first one. Fetching an address chooses its endpoint by
 * reservation status, and may then write the address back through updateInvoiceAddress.
 */
package app.data.ralbelor_invoice

import app.checkin4.Reservation
import app.common.extension.onSuccessAsync
import app.invoice.mapper.RalbelorInvoiceAddressMapper
import app.tresult.TResult
import app.tresult.getOrProcess as doOnFailure
import app.tresult.mapCatching
import app.tresult.safeRunAsync
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import invoice.RalbelorInvoiceRepository
import reservation.api.ReservationServiceProvider
import retrofit2.HttpException

class RalbelorInvoiceDataRepository(
    private val ralbelorInvoiceAddressMapper: RalbelorInvoiceAddressMapper,
    apiProvider: ReservationServiceProvider,
) : RalbelorInvoiceRepository {

    /**
     * Resolved on first access, so creating the repository does not call the provider.
     */
    private val api by lazy { apiProvider.getReservationService() }

    override suspend fun fetchInvoiceNumber(id: String): TResult<String> {
        val invoices = TResult.safeRunAsync { api.getReservationInvoices(id) }
        // An empty invoice list makes first() throw inside mapCatching; doOnFailure then returns
        // that failure from the function, so the details call is skipped.
        val invoiceId = invoices.mapCatching { it.invoices.first().id }
            .doOnFailure { return it }
        val details = TResult.safeRunAsync {
            api.getInvoiceDetails(
                reservationCode = id,
                invoiceId = invoiceId,
            )
        }

        return details.mapCatching {
            // A missing pdf throws here inside mapCatching instead of yielding a null string.
            it.pdf!!
        }
    }

    override suspend fun updateInvoiceAddress(
        address: RalbelorInvoiceAddress,
        updateInProfile: Boolean,
    ): TResult<Unit> = TResult.safeRunAsync {
        val response = api.updateFolioDebitor(
            reservationCode = address.reservationId.id,
            folioId = address.folioId,
            requestBody = ralbelorInvoiceAddressMapper.toFolioAddressRequest(address, updateInProfile),
        )
        // Retrofit does not throw on non-2xx codes for a Response, so the failure is raised here
        // for safeRunAsync to report.
        if (!response.isSuccessful) throw HttpException(response)
    }

    override suspend fun fetchInvoiceAddress(
        id: ReservationID.Ralbelor,
        status: Reservation.ReservationStatus,
    ): TResult<RalbelorInvoiceAddress> = TResult.safeRunAsync {
        // Only reserved and in-house stays read folio defaults; every other status goes straight
        // to the balance.
        if (status == Reservation.ReservationStatus.RESERVED || status == Reservation.ReservationStatus.IN_HOUSE) {
            val response = api.getFolioDefaults(id.id)
            when {
                // The body is taken as non-null once the status is successful.
                response.isSuccessful -> ralbelorInvoiceAddressMapper.mapResponse(response.body()!!, id)
                // No folio defaults yet: fall back to the reservation balance
                response.code() == 404 -> api.getReservationBalance(reservationCode = id.id)
                    .let { ralbelorInvoiceAddressMapper.mapBalanceResponse(it, id) }

                else -> throw HttpException(response)
            }
        } else {
            api.getReservationBalance(reservationCode = id.id)
                .let { ralbelorInvoiceAddressMapper.mapBalanceResponse(it, id) }
        }
    }.onSuccessAsync { address: RalbelorInvoiceAddress ->
        if (address.mayUpdateAddress) {
            // The address is written back to the folio, without updating the profile, whenever
            // the mapped address allows updating.
            updateInvoiceAddress(address, updateInProfile = false)
        }
    }
}
