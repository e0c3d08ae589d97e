/*
 * Builds BookingFlowViewModel on the real cart repository, payment mapper and cart mapper,
 * replacing only the checkout API, the hotel repository and the rate plan repository with edge
 * lambdas. loadData fetches the cart by id through getCartV2, and the mapper prices it and
 * resolves its hotel and rate plan. The result appears in viewStateFlow once the main looper is
 * idled.
 */
package booking.flow

import android.os.Looper
import app.booking.mapper.BookingCartMapper
import app.booking.payment2.PurchaseCartPaymentMapper
import app.booking.tracking.BookingPaymentTrackerImpl
import app.datasource.RatePlanRepository
import app.hotel2.HotelDetailsUseCase
import app.tresult.TResult
import booking.usecase.GetBookingCartUrl
import checkin.checkinStatesData
import checkin.edge
import com.google.gson.Gson
import com.ralretia.app.base_app.shared_data.masterdata.booking.model.RatePlanEntity
import com.ralretia.app.base_app.shared_data.peltator.model.CartEntityV2
import com.ralretia.app.domain.booking.model.keep.BookingCartUrlData
import data.api.ApiProvider
import data.api.CheckoutApi
import data.booking.BookingDataRepository
import java.time.LocalDate
import loyalty.codes.CitizenCodeRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import screen.GetCurrentScreenCategory

/** The booking flow loads the cart that the booking web app hands over, as the graph builds it. */
@RunWith(RobolectricTestRunner::class)
class BookingFlowViewModelTest {

    /**
     * The cart holds one hotel room from 5 to 7 March with rate plan FLEX and booking code BK-1.
     * The price breakdown has a gross total of 321.456, tax of 31.456 and two hotelRoom lines of
     * 150.25 each, which the rounding and sum checks below use.
     */
    private val cartJson = """
        {"id":"C-17","status":{"statusCode":"OPEN","failureReason":null},
         "summary":{
          "products":{"hotelRooms":[{"bookingCode":"BK-1","reservationCode":"RS-1","hotelCode":"AMS",
            "guestsPerRoom":2,"minGuaranteeType":"CC","arrival":"2026-03-05","departure":"2026-03-07",
            "ratePlan":{"ratePlanId":"1","ratePlanCode":"FLEX","baseRatePlanCode":"FLEX"},
            "roomType":{},"extraServices":[],
            "totalAmount":{"totalGrossAmount":300.0,"totalGrossAmountExcl":270.0,"totalTaxAmount":30.0,"totalNetAmount":270.0,"currency":"EUR"}}]},
          "priceBreakdown":{
           "totalAmount":{"totalGrossAmount":321.456,"totalGrossAmountExcl":290.0,"totalTaxAmount":31.456,"totalNetAmount":290.0,"currency":"EUR"},
           "totalAmountPerProduct":[
            {"productType":"hotelRoom","productId":"r1","productCode":"A1K","quantity":1,
             "totalAmount":{"totalGrossAmount":150.25,"totalGrossAmountExcl":0.0,"totalTaxAmount":0.0,"totalNetAmount":0.0,"currency":"EUR"}},
            {"productType":"hotelRoom","productId":"r2","productCode":"A1K","quantity":1,
             "totalAmount":{"totalGrossAmount":150.25,"totalGrossAmountExcl":0.0,"totalTaxAmount":0.0,"totalNetAmount":0.0,"currency":"EUR"}}]}}}
    """.trimIndent()

    private fun viewModel(cartReply: Response<CartEntityV2>): BookingFlowViewModel {
        // Answers getCartV2 with the prepared reply and any other checkout call with Unit.
        val checkoutApi = edge<CheckoutApi> { name, _ -> if (name == "getCartV2") cartReply else Unit }
        val api = object : ApiProvider {
            // Any use of the other API throws, so the test fails if loading the cart touches it.
            override val peltaTorApi get() = throw UnsupportedOperationException()
            override val checkoutApi = checkoutApi
        }
        val hotels = edge<CitizenCodeRepository> { _, _ -> TResult.success(checkinStatesData().reservationDetails.hotelDetails) }
        // Only the code FLEX resolves, to the name Flexible; any other rate plan code gets a
        // failure.
        val ratePlans = edge<RatePlanRepository> { _, args ->
            if (args[0] == "FLEX") TResult.success(RatePlanEntity("Flexible")) else TResult.failure(NoSuchElementException())
        }
        return BookingFlowViewModel(
            GetBookingCartUrl(
                BookingDataRepository(api, PurchaseCartPaymentMapper(), BookingCartMapper(HotelDetailsUseCase(hotels), ratePlans))
            ),
            BookingPaymentTrackerImpl(edge(), GetCurrentScreenCategory()),
        )
    }

    /**
     * Cart C-17 with the same 5 to 7 March stay as the cart itself.
     */
    private val urlData = BookingCartUrlData("C-17", LocalDate.of(2026, 3, 5), LocalDate.of(2026, 3, 7), 1, 2)

    /**
     * Runs queued main-looper work so the load started by loadData finishes before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the handed-over cart becomes the flow's price overview`() {
        val viewModel = viewModel(Response.success(Gson().fromJson(cartJson, CartEntityV2::class.java)))

        viewModel.loadData(urlData)
        idle()

        // The !! fails if the view state is still null after idling.
        val cart = viewModel.viewStateFlow.value!!.cartData
        assertEquals("C-17", cart.cartId)
        // 5 to 7 March is two nights.
        assertEquals(2, cart.nights)
        assertEquals("Flexible", cart.ratePlan)
        // Only the room lines make the nights' price; totals are rounded to cents.
        assertEquals(300.5, cart.totalNightsPrice, 0.0)
        // 31.456 rounds to 31.46 and 321.456 to 321.46.
        assertEquals(31.46, cart.taxes, 0.0)
        assertEquals(321.46, cart.total, 0.0)
        assertEquals("EUR", cart.currency)
        assertEquals("BK-1", cart.bookingCodeV2)
    }
}
