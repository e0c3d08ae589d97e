package logging

/**
 * Receives the delivery handlers' log lines, each with the tag of its source.
 */
interface DeliveryLogger {
    fun log(tag: String, message: String)
}
