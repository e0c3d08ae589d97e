/*
 * Lazily yields a LineOneNumber parameter by handing it the Application captured at construction.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.LineOneNumber

internal class LineOneNumberProvider(private val application: Application) : () -> DeviceParameter {
    /**
     * No caching: repeated calls give distinct instances.
     */
    override operator fun invoke(): DeviceParameter = LineOneNumber(application)
}
