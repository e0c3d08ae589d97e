package com.ralretia.app.base_app.domain.remote_config.model.keep

/**
 * data carrier class for the app platform constants from remote config
 **/
data class AppPlatformConstantKeys(
    val versionRequired: String?,
    val versionAvailable: String?,
    val updateUrl: String,
    val appDisabled: Boolean,
    val minimumOsVersion: String?,
    val minimumOsVersionDate: String?
)
