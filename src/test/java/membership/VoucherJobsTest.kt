package membership

import app.voucher2.Voucher
import com.ralretia.app.base_app.app.BaseApp
import com.ralretia.app.dashboard_feature.main.AppStartRunner
import com.ralretia.app.dashboard_feature.main.await
import com.ralretia.app.dashboard_feature.main.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The vouchers (J103) through the app's graph, signed in as a guest of the stand-in's data. */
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
}
