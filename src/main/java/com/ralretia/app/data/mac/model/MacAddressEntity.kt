/*
 * Wraps one non-null MAC address string as a value object with data-class equality.
 */
package com.ralretia.app.data.mac.model

data class MacAddressEntity(
    val macAddress: String,
)
