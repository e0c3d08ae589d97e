// Stand-in for Adyen Checkout 5.x's SessionDropInService, the service class that a drop-in is
// started with. The stand-in drop-in starts no service, so the class only names it.
package com.adyen.checkout.dropin

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class SessionDropInService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
