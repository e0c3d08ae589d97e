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
import og1.t_2
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import tg1.n_2
import tg1.o_2
import tg1.p_2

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
    ): t_2<ReservationSearchResultsEntity>

    /**
     * Upload identity documents for a reservation
     */
    @o_2("my-reservation-bff/v1/reservations/{reservationCode}/identity-documents")
    suspend fun uploadIdentityDocuments(
        @Path("reservationCode") reservationCode: String,
        @Body requestBody: ReservationIdentityUploadEntity
    ): t_2<Unit>

    /**
     * Get folio address defaults for a reservation
     */
    @GET("my-reservation-bff/v1/reservations/{reservationCode}/folio-defaults")
    suspend fun getFolioDefaults(
        @Path("reservationCode") reservationCode: String
    ): t_2<ReservationInvoiceAddressEntity>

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
    ): t_2<ReservationServiceDataEntity>

    /**
     * Add the specified services to the reservation
     */
    @o_2("my-reservation-bff/v1/reservations/{reservationCode}/services")
    suspend fun addServices(
        @Path("reservationCode") reservationCode: String,
        @Body requestBody: ReservationServiceRequestBodyEntity
    ): t_2<Unit>

    /**
     * Cancel (unadd) a service that has been added to the reservation
     */
    @DELETE("my-reservation-bff/v1/reservations/{reservationCode}/services/{serviceCode}")
    suspend fun deleteService(
        @Path("reservationCode") reservationCode: String,
        @Path("serviceCode") serviceCode: String
    ): t_2<Unit>

    /**
     * Add the specified keycards for use with the specified reservation
     */
    @o_2("my-reservation-bff/v1/reservations/{reservationCode}/keycards")
    suspend fun addKeyCards(
        @Path("reservationCode") reservationCode: String,
        @Body requestBody: ReservationKeyRequestBodyEntity
    ): t_2<Unit>

    /**
     * Get detailed information about the booking profile
     */
    @GET("profiles/v1/profile")
    suspend fun getProfile(
        @Query("headerIdToken") idToken: String?,
        @Query(encoded=true,value = "include") include: String?
    ): t_2<ProfileEntity>

    /**
     * Get payment status for a reservation
     */
    @GET("my-reservation-bff/v1/reservations/{reservationCode}/payment/status")
    suspend fun getPaymentStatus(
        @Path("reservationCode") reservationCode: String
    ): t_2<ReservationPaymentStatusEntity>

    /**
     * Create a new payment session
     */
    @o_2("my-reservation-bff/v1/reservations/{reservationCode}/payment/sessions")
    suspend fun createPaymentSession(
        @Path("reservationCode") reservationCode: String,
        @Body body: ReservationPaymentSessionRequestEntity
    ): t_2<ReservationPaymentSessionEntity>

    /**
     * Get links to booking data
     */
    @GET("profiles/v1/profile/bookings")
    suspend fun getBookings(
    ): BookingOverviewEntity

    /**
     * Add a reservation to a user account
     */
    @p_2("my-reservation-bff/v1/reservations/{reservationCode}/actions/add-to-profile")
    suspend fun addReservationToProfile(
        @Path("reservationCode") reservationCode: String,
        @Body requestBody: ReservationImportRequestBodyEntity
    ): t_2<Unit>

    /**
     * Pre-checkin
     */
    @p_2("my-reservation-bff/v1/reservations/{reservationCode}/actions/pre-checkin")
    suspend fun preCheckin(
        @Path("reservationCode") reservationCode: String
    ): t_2<Unit>

    /**
     * Check in
     */
    @p_2("my-reservation-bff/v1/reservations/{reservationCode}/actions/checkin")
    suspend fun checkIn(
        @Path("reservationCode") reservationCode: String
    ): t_2<Unit>

    /**
     * Pre-checkout
     */
    @p_2("my-reservation-bff/v1/reservations/{reservationCode}/actions/pre-checkout")
    suspend fun preCheckout(
        @Path("reservationCode") reservationCode: String
    ): t_2<Unit>

    /**
     * Check out
     */
    @p_2("my-reservation-bff/v1/reservations/{reservationCode}/actions/checkout")
    suspend fun checkOut(
        @Path("reservationCode") reservationCode: String
    ): t_2<Unit>

    /**
     * Cancel reservation
     */
    @p_2("my-reservation-bff/v1/reservations/{reservationCode}/actions/cancel")
    suspend fun cancelReservation(
        @Path("reservationCode") reservationCode: String
    ): t_2<Unit>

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
    @p_2("my-reservation-bff/v1/reservations/{reservationCode}/guests/primary")
    suspend fun replacePrimaryGuest(
        @Path("reservationCode") reservationCode: String,
        @Query("notifyRoles") notifyRoles: String?=null,
        @Body requestBody: ReservationGuestRequestEntity
    ): t_2<Unit>

    /**
     * Add additional guest
     */
    @o_2("my-reservation-bff/v1/reservations/{reservationCode}/guests/additional")
    suspend fun addAdditionalGuest(
        @Path("reservationCode") reservationCode: String,
        @Query("notifyRoles") notifyRoles: String?,
        @Body requestBody: ReservationGuestRequestEntity
    ): t_2<Unit>

    /**
     * Replace the guest at the specified index in the additionalGuests collection
     */
    @p_2("my-reservation-bff/v1/reservations/{reservationCode}/guests/additional/{guestIndex}")
    suspend fun replaceAdditionalGuest(
        @Path("reservationCode") reservationCode: String,
        @Path("guestIndex") guestIndex: Int=0,
        @Query("notifyRoles") notifyRoles: String?=null,
        @Body requestBody: ReservationGuestRequestEntity
    ): t_2<Unit>

    /**
     * Delete the guest at the specified index from the additionalGuests collection
     */
    @DELETE("my-reservation-bff/v1/reservations/{reservationCode}/guests/additional/{guestIndex}")
    suspend fun deleteAdditionalGuest(
        @Path("reservationCode") reservationCode: String,
        @Path("guestIndex") guestIndex: Int=0,
    ): t_2<Unit>

    /**
     * Update the debitor address of the specified folio
     */
    @p_2("my-reservation-bff/v1/reservations/{reservationCode}/{folioId}/debitor")
    suspend fun updateFolioDebitor(
        @Path("reservationCode") reservationCode: String,
        @Path("folioId") folioId: String,
        @Body requestBody: ReservationInvoiceFolioAddressRequestEntity
    ): t_2<Unit>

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
    @n_2("profiles/v1/profile/fields")
    suspend fun updateProfile(
        @Body requestBody: UpdateProfileEntity,
    ): t_2<Unit>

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
    @p_2("my-reservation-bff/v1/reservations/{reservationCode}/actions/assign-room/{roomNumber}")
    suspend fun assignRoom(
        @Path("reservationCode") reservationCode: String,
        @Path("roomNumber") roomNumber: String
    ): t_2<Unit>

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
    @o_2("profiles/v1/profile")
    suspend fun linkProfile(
        @Query("headerIdToken") idToken: String?,
        @Body requestBody: LinkProfileEntity
    ): t_2<Unit>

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
    @p_2("my-reservation-bff/v1/reservations/{reservationCode}/actions/amend")
    suspend fun amendDates(
        @Path("reservationCode") reservationCode: String,
        @Body requestBody: AmendDatesRequestEntity
    ): t_2<Unit>
}
