/*
 * Reads QrCodeFragment's two flags from its argument Bundle; a missing key falls back to false.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.qrcode

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of QrCodeFragment, under the keys that ReservationDetailsOverviewDirections.toQrCode
 * and MobileKeyNavActions.actionToQrCodeFragment write (SafeArgs form).
 */
data class QrCodeFragmentArgs(
    val isSecondCard: Boolean = false,
    val fromMobileKey: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrCodeFragmentArgs {
            // The class loader is set on the bundle before any key is read.
            bundle.classLoader = QrCodeFragmentArgs::class.java.classLoader
            // A bundle holding only isSecondCard=true gives isSecondCard true and fromMobileKey
            // false; an empty bundle gives both false.
            return QrCodeFragmentArgs(
                isSecondCard = if (bundle.containsKey("isSecondCard")) bundle.getBoolean("isSecondCard") else false,
                fromMobileKey = if (bundle.containsKey("fromMobileKey")) bundle.getBoolean("fromMobileKey") else false,
            )
        }
    }
}
