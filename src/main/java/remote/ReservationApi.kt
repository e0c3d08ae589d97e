/*
 * Declares the reservation calls that Retrofit turns into POST requests, each sending its request
 * object as the body. The paths are relative, so they resolve against the base URL of the Retrofit
 * instance that builds this interface. Every method is a suspend function, so it must be called
 * from a coroutine. For these body-typed returns, Retrofit throws an HttpException when the status
 * is not successful rather than returning a value.
 */
package remote

import com.ralretia.app.base_app.shared_data.housekeeping.model.AttributesRequestEntity
import com.ralretia.app.base_app.shared_data.housekeeping.model.ReservationAttributeEntity
import com.ralretia.app.base_app.shared_data.housekeeping.model.UpdateAttributesEntity
import com.ralretia.app.base_app.shared_data.invoice.model.InvoiceFileEntity
import com.ralretia.app.base_app.shared_data.invoice.model.InvoiceRequestEntity
import com.ralretia.app.base_app.shared_data.ireckon.model.ApiEmptyResponseEntity
import com.ralretia.app.base_app.shared_data.ireckon.model.ApiResponseEntity
import com.ralretia.app.base_app.shared_data.ireckon.model.SingleApiResponseEntity
import com.ralretia.app.base_app.shared_data.ireckon.model.details.ReservationDetailsEntity
import com.ralretia.app.base_app.shared_data.ireckon.model.details.ReservationDetailsRequestEntity
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * IReckon middleware reservation calls.
 */
interface ReservationApi {
    /**
     * The reply is wrapped in ApiResponseEntity with ReservationAttributeEntity as its type
     * argument. getInvoice and getProformaInvoice below use the same wrapper.
     */
    @POST("reservations/attributes")
    suspend fun getAttributes(@Body request: AttributesRequestEntity): ApiResponseEntity<ReservationAttributeEntity>

    /**
     * The update replies through the empty-response wrapper, so the caller gets no attribute
     * values back from it.
     */
    @POST("reservations/attributes/update")
    suspend fun updateAttributes(@Body request: UpdateAttributesEntity): ApiEmptyResponseEntity

    /**
     * The type argument is nullable, so the single-item wrapper may carry no details, and callers
     * must handle null.
     */
    @POST("reservations/details")
    suspend fun getReservationDetails(@Body request: ReservationDetailsRequestEntity): SingleApiResponseEntity<ReservationDetailsEntity?>

    /** The reservation's invoice, its PDF as base64 in FileData. */
    @POST("reservations/invoice")
    suspend fun getInvoice(@Body request: InvoiceRequestEntity): ApiResponseEntity<InvoiceFileEntity>

    /** The reservation's proforma invoice, in the same form. */
    @POST("reservations/proforma")
    suspend fun getProformaInvoice(@Body request: InvoiceRequestEntity): ApiResponseEntity<InvoiceFileEntity>
}
