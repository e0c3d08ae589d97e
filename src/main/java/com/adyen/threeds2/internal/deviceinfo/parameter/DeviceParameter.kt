/*
 * Gives each device parameter one common post-processing step: a subclass supplies a raw result,
 * and get() wraps that call. Blank strings, and lists with no non-blank entries, become a
 * NULL_OR_BLANK failure, and any thrown error becomes UNSUPPORTED_OR_DEPRECATED. Other results
 * pass through unchanged.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Success

/**
 * Represents a device related parameter.
 */
internal abstract class DeviceParameter {
    /**
     * @return the device parameter as a [DeviceParameterResult].
     */
    protected abstract fun getDeviceParameterResult(): DeviceParameterResult

    /**
     * @return the device parameter post processed as a [DeviceParameterResult].
     */
    fun get(): DeviceParameterResult =
            try {
                // Only the two string-bearing success kinds are cleaned; for example, a failure
                // returned by the subclass is returned as is.
                when (val deviceParameterResult = getDeviceParameterResult()) {
                    is Success.StringValue -> fromString(deviceParameterResult.value)
                    is Success.StringsListValue -> fromList(deviceParameterResult.value)
                    else -> deviceParameterResult
                }
            } catch (e: Throwable) {
                // Any failure while reading the parameter is reported as unsupported.
                Failure(UNSUPPORTED_OR_DEPRECATED)
            }

    private companion object {
        private fun fromString(value: String): DeviceParameterResult =
                when {
                    // Whitespace-only strings such as "  " count as blank.
                    value.isBlank() -> Failure(NULL_OR_BLANK)
                    else -> Success.StringValue(value)
                }

        private fun fromList(value: List<String>): DeviceParameterResult {
            // Blank entries are dropped, so ["a", " "] becomes ["a"], while ["", " "] becomes
            // empty and fails below.
            val filteredValues = value.filter { it.isNotBlank() }
            return when {
                filteredValues.isEmpty() -> Failure(NULL_OR_BLANK)
                else -> Success.StringsListValue(filteredValues)
            }
        }
    }
}
