package app.chat.connection

import app.network7.ConnectionStatus

/**
 * The chat's live connection, as ChatEvent.Connection reports it.
 */
object ChatConnection {
    /**
     * A change of the connection to [status].
     */
    data class Event(val status: ConnectionStatus)
}
