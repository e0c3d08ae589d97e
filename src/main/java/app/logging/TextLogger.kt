/*
 * Declares a single sink that accepts one piece of text to log.
 */
package app.logging

interface TextLogger {
    fun log(text: String)
}
