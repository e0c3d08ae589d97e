package network

/**
 * Tells whether the device has a connected network.
 */
interface NetworkStatus {
    fun isConnected(): Boolean
}
