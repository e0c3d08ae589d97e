/*
 * Exception type with no message or cause of its own.
 */
package app.convenience2

class DisplayException : Exception()
