// Stand-in for Adyen Checkout 5.x's SessionDropInService (the drop-in is not served): the service
// class that DropIn.startPayment is given. The stand-in drop-in starts no service, so it binds to
// nothing.
package com.adyen.checkout.dropin

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class SessionDropInService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
