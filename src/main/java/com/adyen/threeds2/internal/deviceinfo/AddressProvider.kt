/*
 * Supplies an Address device parameter on demand, built from the held Application.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.bluetooth.Address

internal class AddressProvider(private val application: Application) : () -> DeviceParameter {
    /**
     * Each call constructs a fresh instance; nothing is cached.
     */
    override operator fun invoke(): DeviceParameter = Address(application)
}
