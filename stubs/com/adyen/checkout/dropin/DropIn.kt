// Stand-in for Adyen Checkout 5.x's DropIn (the drop-in and its payment sheet are not served).
// A payment service is not rebuilt: starting a payment opens no sheet and collects nothing; the
// registered callback receives CancelledByUser at once, so every payment stays unpaid.
package com.adyen.checkout.dropin

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.adyen.checkout.dropin.internal.ui.model.SessionDropInResultContractParams
import com.adyen.checkout.sessions.core.CheckoutSession

object DropIn {

    /** Registers [callback] for the results of the drop-ins that [fragment] starts. */
    fun registerForDropInResult(
        fragment: Fragment,
        callback: SessionDropInCallback,
    ): ActivityResultLauncher<SessionDropInResultContractParams> =
        fragment.registerForActivityResult(UnpaidDropInContract()) { callback.onDropInResult(it) }

    /**
     * Launches the drop-in for [checkoutSession] (with [serviceClass] handling its session calls);
     * the stand-in answers through the launcher.
     */
    fun startPayment(
        context: Context,
        dropInLauncher: ActivityResultLauncher<SessionDropInResultContractParams>,
        checkoutSession: CheckoutSession,
        dropInConfiguration: DropInConfiguration,
        serviceClass: Class<out SessionDropInService>? = null,
    ) {
        dropInLauncher.launch(SessionDropInResultContractParams(checkoutSession, dropInConfiguration))
    }

    /** Answers every launch synchronously with CancelledByUser: no activity is started. */
    private class UnpaidDropInContract :
        ActivityResultContract<SessionDropInResultContractParams, SessionDropInResult>() {

        override fun createIntent(context: Context, input: SessionDropInResultContractParams): Intent = Intent()

        override fun getSynchronousResult(
            context: Context,
            input: SessionDropInResultContractParams,
        ): SynchronousResult<SessionDropInResult> = SynchronousResult(SessionDropInResult.CancelledByUser())

        override fun parseResult(resultCode: Int, intent: Intent?): SessionDropInResult =
            SessionDropInResult.CancelledByUser()
    }
}
