/*
 * Only one exact supplier string is recognised; null, other casing or any other value maps to
 * null.
 */
package app.masterdata.mapper

import app.hotel4.IptvSupplier

class MediaIptvMapper {
    fun map(supplier: String?): IptvSupplier? {
        return when (supplier) {
            "NevayaPeltator" -> IptvSupplier.NEVAYAGOODBITS
            else -> null
        }
    }
}
