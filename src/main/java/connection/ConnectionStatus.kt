package connection

/**
 * Whether the stored notification token has been registered with the messaging service.
 */
enum class ConnectionStatus {
    Unregistered,
    Registered,
}
