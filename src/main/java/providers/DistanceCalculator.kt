package providers

import android.location.Location
import app.location2.Coordinates

/**
 * Straight-line (WGS84) distance between two points, in kilometres, as the location repositories
 * compare it with their radii in km.
 */
class DistanceCalculator {
    fun distanceBetween(from: Coordinates, to: Coordinates): Float {
        val results = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
        return results[0] / METRES_PER_KM
    }

    private companion object {
        const val METRES_PER_KM = 1000f
    }
}
