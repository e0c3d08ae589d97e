// Stand-in for the Adyen 3DS2 SDK's DeviceProvisioned device parameter (the 3DS2 SDK is not served as the
// in-tree device-info code calls it): reads whether the device is provisioned from Settings.Global.
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.global

import android.app.Application
import android.provider.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class DeviceProvisioned(private val application: Application) : DeviceParameter() {
    override fun getDeviceParameterResult(): DeviceParameterResult {
        val value = Settings.Global.getString(application.contentResolver, Settings.Global.DEVICE_PROVISIONED)
            ?: return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        return DeviceParameterResult.Success.StringValue(value)
    }
}
