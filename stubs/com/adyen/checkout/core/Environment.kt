// Stand-in for Adyen Checkout 5.x's Environment (the checkout SDK is not served as the app calls it):
// names the payment region that the app picks; only the region the app uses stands here.
package com.adyen.checkout.core

class Environment private constructor(val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField
        val EUROPE = Environment("EUROPE")
    }
}
