// Stand-in for Adyen Checkout 5.x's CheckoutException (checkout-core is not served).
package com.adyen.checkout.core.exception

open class CheckoutException(errorMessage: String, cause: Throwable? = null) :
    RuntimeException(errorMessage, cause)
