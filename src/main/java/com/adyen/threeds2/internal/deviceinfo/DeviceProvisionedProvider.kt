/*
 * Wraps construction of the DeviceProvisioned parameter behind a no-argument function, so it is
 * deferred until invoked.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.DeviceProvisioned

/**
 * Usable anywhere a () -> DeviceParameter producer is expected.
 */
internal class DeviceProvisionedProvider(private val application: Application) : () -> DeviceParameter {
    override operator fun invoke(): DeviceParameter = DeviceProvisioned(application)
}
