/*
 * Defers building the RttCallingMode parameter until the provider is invoked, passing along the
 * held Application.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.RttCallingMode

/**
 * Implementing the function type allows plain call syntax on instances.
 */
internal class RttCallingModeProvider(private val application: Application) : () -> DeviceParameter {
    override operator fun invoke(): DeviceParameter = RttCallingMode(application)
}
