package com.adyen.checkout.redirect

import android.content.Context

/**
 * Stand-in for Adyen Checkout's redirect component (com.adyen.checkout:redirect is not served).
 * Only the member the app calls: the URL a payment redirect returns to, built from the app's own
 * package name so that it points back at this app.
 */
class RedirectComponent private constructor() {
    companion object {
        @JvmStatic
        fun getReturnUrl(context: Context): String = "${context.packageName}://checkout/redirect"
    }
}
