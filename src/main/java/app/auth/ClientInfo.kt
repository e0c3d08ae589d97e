package app.auth

/**
 * Interface for providing client app and device-specific information.
 */
interface ClientInfo {
    /**
     * The name of the app that the client service is hosted in.
     */
    val appName: String

    /**
     * The device type of the client.
     */
    val deviceType: String

    /**
     * The OS name of the device.
     */
    val osName: String
}
