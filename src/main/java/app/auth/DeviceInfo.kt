package app.auth

/**
 * Interface for providing client device and application specific information.
 */
interface DeviceInfo : ClientInfo {
    /**
     * The clients device identifier.
     */
    val deviceId: String
}
