package app.auth

/**
 * Interface for capabilities versioning of the client service.
 */
interface CapabilitiesInfo {
    /**
     * The client version.
     */
    val clientVersion: String

    /**
     * The capabilities version.
     */
    val capabilitiesVersion: String
}
