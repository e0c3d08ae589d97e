/*
 * Holds client identity, version and platform strings; subclasses may override the internal
 * values, not environment.
 */
package app.sdk.config

open class SdkConfig(
    internal open val sdkVersion: String,
    internal open val clientUserAgent: String,
    internal open val requestPlatform: String,
    internal open val clientId: String,
    private val environment: String,
)
