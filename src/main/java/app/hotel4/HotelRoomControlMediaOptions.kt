/*
 * Groups media settings; the four priority lists are non-null strings, while highlight, casting,
 * supplier and address-retrieval URL may be null.
 */
package app.hotel4

data class HotelRoomControlMediaOptions(
    val highlightItemId: String?,
    val highlightItemType: String?,
    val televisionChannelPriorityList: String,
    val moviePriorityList: String,
    val channelMPriorityList: String,
    val radioChannelPriorityList: String,
    val castingOption: CastDevice?,
    val iptvSupplier: IptvSupplier?,
    val chromecastMacAddressRetrievalUrl: String?
)
