/*
 * Describes one device token together with its device, OS and OS version.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ProfileFcmTokenEntity(
    val token: String,
    val device: String,
    val os: String,
    val osVersion: String,
)
