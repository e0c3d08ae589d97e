// Stand-in for Adyen Checkout 5.x's CheckoutSession (sessions-core is not served).
package com.adyen.checkout.sessions.core

class CheckoutSession(val sessionModel: SessionModel)
