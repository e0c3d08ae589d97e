/*
 * Reports the current time as milliseconds since the Unix epoch.
 */
package app.clock

class WallClock {
    fun now(): Long = System.currentTimeMillis()
}
