package app.logging

/**
 * Single-method text sink; callers pass preformatted log lines.
 */
interface Logger2 {
    fun log(text: String)
}
