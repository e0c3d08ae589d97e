// Stand-in for the Adyen 3DS2 SDK's bluetooth Address device parameter (the 3DS2 SDK is not served
// as the in-tree device-info code calls it): reads the Bluetooth adapter's address.
package com.adyen.threeds2.internal.deviceinfo.parameter.bluetooth

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class Address(private val application: Application) : DeviceParameter() {
    @Suppress("MissingPermission")
    override fun getDeviceParameterResult(): DeviceParameterResult {
        val manager = application.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val address = manager?.adapter?.address
            ?: return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        return DeviceParameterResult.Success.StringValue(address)
    }
}
