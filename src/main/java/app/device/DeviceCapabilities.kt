package app.device

/**
 * The set of entry types and features that this client declares to the messaging service. Its
 * version changes with the client's, so that a stored registration is renewed after an update.
 */
object DeviceCapabilities {
    const val capabilitiesVersion: String = "1.5.1"
}
