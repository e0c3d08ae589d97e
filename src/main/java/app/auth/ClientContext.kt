package app.auth

/**
 * Client Context for any request that requires Device, Application, or Capabilities info.
 */
interface ClientContext : DeviceInfo, CapabilitiesInfo {
    /**
     * The OS platform of the device.
     */
    val platform: String
}
