package app.domain.hotel

/**
 * codes can hold several entries; image may be null.
 */
class HotelRoomFeature (val codes:List<String>,val name:String,val description:String,val image:String?)
