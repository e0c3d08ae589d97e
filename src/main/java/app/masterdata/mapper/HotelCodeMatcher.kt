/*
 * Reports true only for three fixed hotel codes, compared exactly and case-sensitively.
 */
package app.masterdata.mapper

class HotelCodeMatcher {
    fun isSpecialBrand(hotelCode: String) = when (hotelCode) {
        "PRODT",
        "virtu",
        "methy",
        -> true
        else -> false
    }
}
