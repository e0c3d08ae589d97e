package membership

import android.content.Intent
import app.membership.CitizenPlusConfiguration
import app.payment.state.PaymentAction
import app.payment.state.PaymentState
import app.subscription.details.SubscriptionFlowData
import app.subscription.details.SubscriptionPlanData
import app.voucher2.Voucher
import com.adyen.checkout.dropin.SessionDropInResult
import com.adyen.checkout.sessions.core.SessionPaymentResult
import com.ralretia.app.base_app.app.BaseApp
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.dashboard_feature.main.AppStartRunner
import com.ralretia.app.dashboard_feature.main.await
import com.ralretia.app.dashboard_feature.main.signedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The jobs of membership.json's guests through the app's graph, signed in: mia's vouchers (J103), her payment for the membership (J102) and her past stay's invoice file (J08), ivy's past stay's badge (J104). */
@RunWith(AppStartRunner::class)
@Config(application = BaseApp::class)
class VoucherJobsTest {

    @Test
    fun `J103 an in-house stay's welcome drink becomes a voucher, whose redeeming starts its countdown once`() {
        val component = signedIn("mia@mail.example")
        // The home's stay details register the voucher; a voucher screen opened later lists it.
        val vouchers = await { component.voucherViewModel().takeIf { await { it.vouchers.value }.isNotEmpty() } }
        val voucher = vouchers.vouchers.value!!.single()
        assertEquals(Voucher.VoucherType.APP_BOOKING to false, voucher.type to voucher.isRedeemed)

        vouchers.redeemVoucherClicked(voucher.voucherId)
        await { vouchers.selectedVoucher.value?.takeIf { it.isRedeemed } }
        await { vouchers.texts.value?.get(voucher.voucherId) }
        // The stored voucher is used: the next screen shows it redeemed.
        assertTrue(component.voucherViewModel().vouchers.await().single().isRedeemed)
    }

    @Test
    fun `J102 a membership payment that is not found paid gives the pay screen back`() {
        val pay = signedIn("mia@mail.example").subscriptionPaymentViewModel()
        val payLoading = mutableListOf<Boolean>()
        CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) {
            pay.getPaymentState().collect { (it as? PaymentState.PaymentDisplay)?.let { shown -> payLoading += shown.payLoading } }
        }
        pay.loadData(SubscriptionFlowData(false, CitizenPlusConfiguration(emptyList(), null, null, null, null), selectedPlanData = SubscriptionPlanData("", "EUR", "OFFER-EUR-BASE")))
        await { pay.getPaymentState().value as? PaymentState.PaymentDisplay }
        pay.onEvent(PaymentAction.Pay)
        // The stand-in opens the cart's payment session; the payment sheet's stand-in opens none.
        await { payLoading.takeIf { true in it && it.last() == false } }
        // The sheet reports back finished; no check of the cart finds it paid, and after the fifth the pay screen is back.
        pay.onPaymentResult(SessionDropInResult.Finished(SessionPaymentResult(null, null, null, null)))
        await { pay.getPaymentState().value as? PaymentState.FullLoading }
        assertEquals(false, await { pay.getPaymentState().value as? PaymentState.PaymentDisplay }.payLoading)
    }

    @Test
    fun `J08 a middleware stay's invoice is stored and handed to another app through the file provider`() {
        val invoice = signedIn("mia@mail.example").invoiceViewModel()
        invoice.init(ReservationID.Amadeus(942021))
        val intent = invoice.intentLiveData.await()
        assertEquals("content://com.ralretia.app.fileprovider/files/invoice_942021.pdf" to "application/pdf", intent.dataString to intent.type)
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The other app reads the file that the stand-in's middleware made, through the provider (left open: closing
        // Robolectric's file descriptor needs java.io opened to it).
        val pdf = String(RuntimeEnvironment.getApplication().contentResolver.openInputStream(intent.data!!)!!.readBytes(), Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Invoice INV-RM4202-1"))
    }

    @Test
    fun `J104 a past stay's hotel badge is saved in the profile, and then its unlock shows`() {
        val unlock = signedIn("ivy@mail.example").badgeUnlockViewModel()
        unlock.scheduleBadgeDisplay()
        // Shown only once the profile's update at the stand-in took the badge.
        assertEquals("Amsterdam", unlock.badgeState.await().title)
    }

    @Test
    fun `J104 the badge overview shows the content's badges when they come before the profile`() {
        val component = signedIn("alex@mail.example")
        // The content's badges, once the launch's sync of its models has brought them.
        val badges = await { component.overviewViewModel().apply { load() }.badges.await().takeIf { it.isNotEmpty() } }
        val overview = component.passportOverviewViewModel()
        overview.setBadges(badges)
        overview.loadBadges()
        val display = overview.overview.await()
        val shown = listOfNotNull(display.header.firstEarnedBadge?.code) + display.earnedBadges.map { it.code } +
            display.lockedBadges?.lockedBadges.orEmpty().flatMap { listOfNotNull(it.key.code, it.value?.code) }
        assertEquals(listOf("app-checkin-first", "checkin-3", "stay-hotel-ams"), shown.sorted())
    }
}
