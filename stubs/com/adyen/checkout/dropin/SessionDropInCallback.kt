// Stand-in for Adyen Checkout 5.x's SessionDropInCallback (the drop-in is not served): receives the
// outcome of a drop-in started with DropIn.startPayment.
package com.adyen.checkout.dropin

fun interface SessionDropInCallback {
    fun onDropInResult(sessionDropInResult: SessionDropInResult)
}
