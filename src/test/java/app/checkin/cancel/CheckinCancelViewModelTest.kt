/*
 * Runs CheckinCancelViewModel with its real display mapper and a two-entry translation table, then
 * reads the display it publishes after init. The screen helper builds a new view model for each
 * fee, so the two calls in the test share no state.
 */
package app.checkin.cancel

import android.os.Looper
import app.checkin.cancel2.CheckinCancelBookingDisplayMapper
import app.translate.translateOf
import checkin.booking.CheckinCancelBookingDisplay
import checkin.checkinStatesData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pricing.PriceCurrencyMapper

/** Cancelling the reservation during check-in (J64): the screen names the stay and any fee. */
@RunWith(RobolectricTestRunner::class)
class CheckinCancelViewModelTest {

    /**
     * Observes state before init so the published display is caught, then idles the main looper so
     * queued work finishes; the !! fails the test if nothing was shown.
     */
    private fun screen(fee: Float): CheckinCancelBookingDisplay {
        // [NIGHTS] and [GUESTS] are filled by the mapper; the shared reservation data gives one
        // night and one guest, which yields 1 night, 1 guest.
        val translate = translateOf(
            "checkin.cancel_reservation.fee_details" to "A fee applies",
            "checkin.cancel_reservation.details" to "[NIGHTS] night, [GUESTS] guest",
        )
        val viewModel = CheckinCancelViewModel(CheckinCancelBookingDisplayMapper(translate, PriceCurrencyMapper()))
        var shown: CheckinCancelBookingDisplay? = null
        viewModel.state.observeForever { shown = it }
        viewModel.init(checkinStatesData().reservationDetails, fee)
        shadowOf(Looper.getMainLooper()).idle()
        return shown!!
    }

    @Test
    fun `a fee above one is announced with its amount in the hotel's currency, no fee is not, and the stay is named`() {
        val withFee = screen(25f)
        assertEquals("A fee applies", withFee.feeDetails)
        // Checks only that the amount text holds 25 and the euro sign, leaving its exact layout
        // free.
        assertTrue(withFee.cancellationFeeAmount, withFee.cancellationFeeAmount.contains("25") && withFee.cancellationFeeAmount.contains("€"))
        assertEquals("Hotel" to "1 night, 1 guest", withFee.hotel to withFee.details)

        val noFee = screen(0f)
        // A zero fee gives no fee text at all.
        assertNull(noFee.feeDetails)
    }
}
