package app.common.extension

/**
 * This function convert Airport to a group of airports
 */
fun String.airportGroup(): List<String> {
    // A code outside the listed pairs maps to a single-element list holding itself.
    var airportList: ArrayList<String> = arrayListOf(this)

    // Checks run in order and the first match wins; the whole pair is returned in fixed order.
    if (arrayListOf("VRS", "LAB").containsIgnoreCase(this, true)) {
        airportList = arrayListOf("VRS", "LAB")
    } else if (arrayListOf("WTC", "AMZ").containsIgnoreCase(this, true)) {
        airportList = arrayListOf("WTC", "AMZ")
    } else if (arrayListOf("CDG", "PCG").containsIgnoreCase(this, true)) {
        airportList = arrayListOf("CDG", "PCG")
    } else if (arrayListOf("LBA", "LBS").containsIgnoreCase(this, true)) {
        airportList = arrayListOf("LBA", "LBS")
    }
    return airportList
}

/**
 * This function returns the last element of a List
 */
fun List<String>.last() = this.asIterable().last()
