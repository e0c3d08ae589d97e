/*
 * Builds a TtsDefaultRate parameter from the stored Application each time this provider is called.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.TtsDefaultRate

internal class TtsDefaultRateProvider(private val application: Application) : () -> DeviceParameter {
    /**
     * The result is typed as DeviceParameter, hiding the concrete class from callers.
     */
    override operator fun invoke(): DeviceParameter = TtsDefaultRate(application)
}
