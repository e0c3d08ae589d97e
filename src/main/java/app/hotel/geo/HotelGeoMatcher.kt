/*
 * Matches only when the entity's hotel code equals the given one and its inHotel flag is true.
 */
package app.hotel.geo

import com.ralretia.app.base_app.shared_data.peltator.model.IpGeoLocationEntity

class HotelGeoMatcher {
    fun matchesHotel(hotelCode: String, entity: IpGeoLocationEntity): Boolean {
        return hotelCode == entity.hotelCode && entity.inHotel
    }
}
