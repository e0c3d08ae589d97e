package providers

import android.location.Location
import app.location2.Location2

/**
 * Great-circle distance between two coordinates, in kilometres (callers compare it with radii in
 * km).
 */
class DistanceCalculator {

    fun distanceBetween(from: Location2, to: Location2): Float {
        val meters = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, meters)
        return meters[0] / METERS_PER_KILOMETER
    }

    private companion object {
        const val METERS_PER_KILOMETER = 1000f
    }
}
