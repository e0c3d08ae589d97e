/*
 * Names the IPTV supplier; it currently has a single constant.
 */
package app.hotel4

enum class IptvSupplier {
    NEVAYAGOODBITS
}
