/*
 * Produces a GetInstallerPackageName parameter from the stored Application whenever the provider
 * is called as a function.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName

internal class InstallerPackageNameProvider(private val application: Application) : () -> DeviceParameter {
    /**
     * Every invocation builds a separate object.
     */
    override operator fun invoke(): DeviceParameter = GetInstallerPackageName(application)
}
