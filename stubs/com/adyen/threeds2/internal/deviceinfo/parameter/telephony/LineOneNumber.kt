// Stand-in for the Adyen 3DS2 SDK's LineOneNumber device parameter (the 3DS2 SDK is not served as
// the in-tree device-info code calls it): reads the phone number of line 1.
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class LineOneNumber(private val application: Application) : DeviceParameter() {
    @Suppress("MissingPermission", "HardwareIds", "DEPRECATION")
    override fun getDeviceParameterResult(): DeviceParameterResult {
        val telephony = application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val number = telephony?.line1Number
            ?: return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        return DeviceParameterResult.Success.StringValue(number)
    }
}
