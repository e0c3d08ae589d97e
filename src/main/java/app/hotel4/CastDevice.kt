/*
 * Lists the kinds of cast device; CHROMECAST is the only one.
 */
package app.hotel4

enum class CastDevice {
    CHROMECAST
}
