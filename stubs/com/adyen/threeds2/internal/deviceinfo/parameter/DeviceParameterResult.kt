// Stand-in for the Adyen 3DS2 SDK's DeviceParameterResult (the 3DS2 SDK is not served as the
// in-tree device-info code calls it): a device parameter read either succeeds with a text or a
// list of texts, or fails with a reason.
package com.adyen.threeds2.internal.deviceinfo.parameter

internal sealed class DeviceParameterResult {
    sealed class Success : DeviceParameterResult() {
        data class StringValue(val value: String) : Success()
        data class StringsListValue(val value: List<String>) : Success()
    }

    data class Failure(val reason: Reason) : DeviceParameterResult() {
        enum class Reason { NULL_OR_BLANK, UNSUPPORTED_OR_DEPRECATED }
    }
}
