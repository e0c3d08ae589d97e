package reservation.api

import com.ralretia.app.base_app.shared_data.ralbelor.model.BookingOverviewEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.LinkProfileEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfileEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationBalanceEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationDetailsEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationGuestRequestEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationIdentityUploadEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationImportRequestBodyEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationInvoiceAddressEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationInvoiceDetailsEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationInvoiceFolioAddressRequestEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationInvoiceResponseEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationKeyCardCanAddEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationKeyRequestBodyEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationOffersDataEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationPaymentSessionEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationPaymentSessionRequestEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationPaymentStatusEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationRoomItemEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationRoomsEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationSearchResultsEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationServiceDataEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationServiceRequestBodyEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.UpdateProfileEntity
import com.ralretia.app.base_app.shared_data.peltator.model.AmendDatesRequestEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Service for all reservation-related operations
 */
interface ReservationService {

    /**
     * Searches for reservations
     */
    @GET("my-reservation-bff/v1/reservations")
    suspend fun searchReservations(
        @Query("searchQuery") query: String?,
        @Query("lastName") lastName: String?,
        @Query(encoded=true,value = "expand") expand: String = "allowedToImport",
    ): Response<ReservationSearchResultsEntity>

    /**
     * Upload identity documents for a reservation
     */
    @POST("my-reservation-bff/v1/reservations/{reservationCode}/identity-documents")
    suspend fun uploadIdentityDocuments(
        @Path("reservationCode") reservationCode: String,
        @Body requestBody: ReservationIdentityUploadEntity
    ): Response<Unit>

    /**
     * Get folio address defaults for a reservation
     */
    @GET("my-reservation-bff/v1/reservations/{reservationCode}/folio-defaults")
    suspend fun getFolioDefaults(
        @Path("reservationCode") reservationCode: String
    ): Response<ReservationInvoiceAddressEntity>

    /**
     * Get detailed information about the reservation and associated services
     */
    @GET("my-reservation-bff/v1/reservations/{reservationCode}")
    suspend fun getReservationDetails(
        @Path("reservationCode") reservationCode: String,
        @Query(encoded = true,value = "expand") expand: String = "services,booker,timeslices,balances,allowedModifications",
    ): ReservationDetailsEntity

    /**
     * Get the service offers available for the specified reservation
     */
    @GET("my-reservation-bff/v1/reservations/{reservationCode}/services/offers")
    suspend fun getServiceOffers(
        @Path("reservationCode") reservationCode: String
    ): Response<ReservationServiceDataEntity>

    /**
     * Add the specified services to the reservation
     */
    @POST("my-reservation-bff/v1/reservations/{reservationCode}/services")
    suspend fun addServices(
        @Path("reservationCode") reservationCode: String,
        @Body requestBody: ReservationServiceRequestBodyEntity
    ): Response<Unit>

    /**
     * Cancel (unadd) a service that has been added to the reservation
     */
    @DELETE("my-reservation-bff/v1/reservations/{reservationCode}/services/{serviceCode}")
    suspend fun deleteService(
        @Path("reservationCode") reservationCode: String,
        @Path("serviceCode") serviceCode: String
    ): Response<Unit>

    /**
     * Add the specified keycards for use with the specified reservation
     */
    @POST("my-reservation-bff/v1/reservations/{reservationCode}/keycards")
    suspend fun addKeyCards(
        @Path("reservationCode") reservationCode: String,
        @Body requestBody: ReservationKeyRequestBodyEntity
    ): Response<Unit>

    /**
     * Get detailed information about the booking profile
     */
    @GET("profiles/v1/profile")
    suspend fun getProfile(
        @Query("headerIdToken") idToken: String?,
        @Query(encoded=true,value = "include") include: String?
    ): Response<ProfileEntity>

    /**
     * Get payment status for a reservation
     */
    @GET("my-reservation-bff/v1/reservations/{reservationCode}/payment/status")
    suspend fun getPaymentStatus(
        @Path("reservationCode") reservationCode: String
    ): Response<ReservationPaymentStatusEntity>

    /**
     * Create a new payment session
     */
    @POST("my-reservation-bff/v1/reservations/{reservationCode}/payment/sessions")
    suspend fun createPaymentSession(
        @Path("reservationCode") reservationCode: String,
        @Body body: ReservationPaymentSessionRequestEntity
    ): Response<ReservationPaymentSessionEntity>

    /**
     * Get links to booking data
     */
    @GET("profiles/v1/profile/bookings")
    suspend fun getBookings(
    ): BookingOverviewEntity

    /**
     * Add a reservation to a user account
     */
    @PUT("my-reservation-bff/v1/reservations/{reservationCode}/actions/add-to-profile")
    suspend fun addReservationToProfile(
        @Path("reservationCode") reservationCode: String,
        @Body requestBody: ReservationImportRequestBodyEntity
    ): Response<Unit>

    /**
     * Pre-checkin
     */
    @PUT("my-reservation-bff/v1/reservations/{reservationCode}/actions/pre-checkin")
    suspend fun preCheckin(
        @Path("reservationCode") reservationCode: String
    ): Response<Unit>

    /**
     * Check in
     */
    @PUT("my-reservation-bff/v1/reservations/{reservationCode}/actions/checkin")
    suspend fun checkIn(
        @Path("reservationCode") reservationCode: String
    ): Response<Unit>

    /**
     * Pre-checkout
     */
    @PUT("my-reservation-bff/v1/reservations/{reservationCode}/actions/pre-checkout")
    suspend fun preCheckout(
        @Path("reservationCode") reservationCode: String
    ): Response<Unit>

    /**
     * Check out
     */
    @PUT("my-reservation-bff/v1/reservations/{reservationCode}/actions/checkout")
    suspend fun checkOut(
        @Path("reservationCode") reservationCode: String
    ): Response<Unit>

    /**
     * Cancel reservation
     */
    @PUT("my-reservation-bff/v1/reservations/{reservationCode}/actions/cancel")
    suspend fun cancelReservation(
        @Path("reservationCode") reservationCode: String
    ): Response<Unit>

    /**
     * Get hotel rooms by hotel code
     */
    @GET("inventory-bff/v1/hotels/{hotelCode}/rooms")
    suspend fun getHotelRooms(
        @Path("hotelCode") hotelCode: String
    ): List<ReservationRoomItemEntity>

    /**
     * Get reservation room
     */
    @GET("my-reservation-bff/v1/reservations/{reservationCode}/room")
    suspend fun getReservationRoom(
        @Path("reservationCode") reservationCode: String
    ): ReservationRoomItemEntity

    /**
     * Replace a reservations's primary guest
     */
    @PUT("my-reservation-bff/v1/reservations/{reservationCode}/guests/primary")
    suspend fun replacePrimaryGuest(
        @Path("reservationCode") reservationCode: String,
        @Query("notifyRoles") notifyRoles: String?=null,
        @Body requestBody: ReservationGuestRequestEntity
    ): Response<Unit>

    /**
     * Add additional guest
     */
    @POST("my-reservation-bff/v1/reservations/{reservationCode}/guests/additional")
    suspend fun addAdditionalGuest(
        @Path("reservationCode") reservationCode: String,
        @Query("notifyRoles") notifyRoles: String?,
        @Body requestBody: ReservationGuestRequestEntity
    ): Response<Unit>

    /**
     * Replace the guest at the specified index in the additionalGuests collection
     */
    @PUT("my-reservation-bff/v1/reservations/{reservationCode}/guests/additional/{guestIndex}")
    suspend fun replaceAdditionalGuest(
        @Path("reservationCode") reservationCode: String,
        @Path("guestIndex") guestIndex: Int=0,
        @Query("notifyRoles") notifyRoles: String?=null,
        @Body requestBody: ReservationGuestRequestEntity
    ): Response<Unit>

    /**
     * Delete the guest at the specified index from the additionalGuests collection
     */
    @DELETE("my-reservation-bff/v1/reservations/{reservationCode}/guests/additional/{guestIndex}")
    suspend fun deleteAdditionalGuest(
        @Path("reservationCode") reservationCode: String,
        @Path("guestIndex") guestIndex: Int=0,
    ): Response<Unit>

    /**
     * Update the debitor address of the specified folio
     */
    @PUT("my-reservation-bff/v1/reservations/{reservationCode}/{folioId}/debitor")
    suspend fun updateFolioDebitor(
        @Path("reservationCode") reservationCode: String,
        @Path("folioId") folioId: String,
        @Body requestBody: ReservationInvoiceFolioAddressRequestEntity
    ): Response<Unit>

    /**
     * Check if a user can add key cards
     */
    @GET("my-reservation-bff/v1/reservations/{reservationCode}/keycards/can-add")
    suspend fun canAddKeyCard(
        @Path("reservationCode") reservationCode: String,
    ): ReservationKeyCardCanAddEntity

    /**
     * Get invoices for a reservation
     */
    @GET("my-reservation-bff/v1/reservations/{reservationCode}/invoices")
    suspend fun getReservationInvoices(
        @Path("reservationCode") reservationCode: String,
    ): ReservationInvoiceResponseEntity

    /**
     * Get invoice details
     */
    @GET("my-reservation-bff/v1/reservations/{reservationCode}/invoices/{invoiceId}")
    suspend fun getInvoiceDetails(
        @Path("reservationCode") reservationCode: String,
        @Path("invoiceId") invoiceId: String,
        @Query(encoded=true,value = "expand") expand: String="pdf",
    ): ReservationInvoiceDetailsEntity

    /**
     * Update profile
     */
    @PATCH("profiles/v1/profile/fields")
    suspend fun updateProfile(
        @Body requestBody: UpdateProfileEntity,
    ): Response<Unit>

    /**
     * Get available rooms
     */
    @GET("my-reservation-bff/v1/reservations/{reservationCode}/available-rooms")
    suspend fun getAvailableRooms(
        @Path("reservationCode") reservationCode: String,
    ): ReservationRoomsEntity

    /**
     * Assign room
     */
    @PUT("my-reservation-bff/v1/reservations/{reservationCode}/actions/assign-room/{roomNumber}")
    suspend fun assignRoom(
        @Path("reservationCode") reservationCode: String,
        @Path("roomNumber") roomNumber: String
    ): Response<Unit>

    /**
     * Get reservation balance
     */
    @GET("my-reservation-bff/v1/reservations/{reservationCode}/folios")
    suspend fun getReservationBalance(
        @Path("reservationCode") reservationCode: String
    ): ReservationBalanceEntity

    /**
     * Link profile to app
     */
    @POST("profiles/v1/profile")
    suspend fun linkProfile(
        @Query("headerIdToken") idToken: String?,
        @Body requestBody: LinkProfileEntity
    ): Response<Unit>

    /**
     * Get available date offers
     */
    @GET("my-reservation-bff/v1/reservations/{reservationCode}/offers")
    suspend fun getAvailableDateOffers(
        @Path("reservationCode") reservationCode: String,
        @Query("arrivalDate") arrivalDate: String?=null,
        @Query("departureDate") departureDate: String?=null,
        @Query("adults") adults: String?=null,
        @Query("promoCode") promoCode: String?=null
    ): ReservationOffersDataEntity

    /**
     * Amend reservation dates
     */
    @PUT("my-reservation-bff/v1/reservations/{reservationCode}/actions/amend")
    suspend fun amendDates(
        @Path("reservationCode") reservationCode: String,
        @Body requestBody: AmendDatesRequestEntity
    ): Response<Unit>
}
