// Stand-in for the Adyen 3DS2 SDK's GetInstallerPackageName device parameter (the 3DS2 SDK is not
// served as the in-tree device-info code calls it): reads which package installed the app.
package com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class GetInstallerPackageName(private val application: Application) : DeviceParameter() {
    @Suppress("DEPRECATION")
    override fun getDeviceParameterResult(): DeviceParameterResult {
        val installer = application.packageManager.getInstallerPackageName(application.packageName)
            ?: return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        return DeviceParameterResult.Success.StringValue(installer)
    }
}
