// Stand-in for the Adyen 3DS2 SDK's RttCallingMode device parameter (the 3DS2 SDK is not served as the
// in-tree device-info code calls it): reads the RTT calling mode from Settings.Secure.
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure

import android.app.Application
import android.provider.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class RttCallingMode(private val application: Application) : DeviceParameter() {
    override fun getDeviceParameterResult(): DeviceParameterResult {
        val value = Settings.Secure.getString(application.contentResolver, "rtt_calling_mode")
            ?: return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        return DeviceParameterResult.Success.StringValue(value)
    }
}
