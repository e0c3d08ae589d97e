/*
 * Three connection states with integer codes 0 to 2; the code is not kept as a property.
 */
package app.network7

enum class ConnectionStatus(value: Int) {
    Unknown(0), Offline(1), Connected(2)
}
