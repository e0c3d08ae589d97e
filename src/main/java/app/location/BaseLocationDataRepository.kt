/*
 * Gets the device's current coordinates once from a fused location client and turns them into
 * distance scores for one target or for a list of them. getCurrentLocation wraps the
 * callback-based update API in a suspending call limited to five seconds. Both scoring methods
 * call it first and pass any of its failures through unchanged.
 */
package app.location

import android.annotation.SuppressLint
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import errors.LocationAvailabilityException
import errors.LocationUnavailableException
import app.common.extension.onFinished
import app.location2.Coordinates
import app.instant3.InstantAppChecker
import app.logger.Logger as Logger2
import notify.ChannelSettingsProvider
import providers.DistanceCalculator
import location.scoring.LocationScorer
import app.tresult.TResult
import app.tresult.getOrThrow
import app.tresult.onFailure
import app.tresult.runCatching
import app.tresult.safeRunAsync
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

public class BaseLocationDataRepository(
    private val permissionRepository: ChannelSettingsProvider,
    private val distanceCalculator: DistanceCalculator,
    private val isInstantApp: InstantAppChecker,
    private val locationProvider: FusedLocationProviderClient?,
) : LocationScorer {

    /**
     * Reduces location callbacks to one result function: lost availability becomes a
     * LocationAvailabilityException failure, and a result batch yields only its first location, so
     * an empty batch produces nothing.
     */
    private class LocationCallbackAdapter(
        private val callback: (TResult<Coordinates>) -> Unit
    ) : LocationCallback() {
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            if (!locationAvailability.isLocationAvailable) {
                callback(TResult.Failure(LocationAvailabilityException()))
            }
        }

        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.locations.firstOrNull()?.let {
                callback(TResult.Success(Coordinates(it.latitude, it.longitude)))
            }
        }
    }

    /**
     * A null provider or an instant app fails at once with LocationUnavailableException, without
     * requesting updates.
     */
    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(): TResult<Coordinates> =
        if (isInstantApp.isInstantApp() || locationProvider == null) {
            TResult.Failure(LocationUnavailableException())
        } else {
            var callback: LocationCallbackAdapter? = null
            // Guards cont.resume, because the adapter can fire more than once (an availability
            // failure followed by a location, or repeated updates), and resuming a continuation
            // twice throws IllegalStateException.
            var resumed = false
            // If the five-second block returns null, a TimeoutException is thrown; getOrThrow
            // rethrows an inner failure, so safeRunAsync sees every failure through one path.
            TResult.safeRunAsync {
                // Waits up to five seconds for the first location update
                (withTimeoutOrNull(5000) {
                    suspendCancellableCoroutine<TResult<Coordinates>> { cont ->
                        if (!permissionRepository.isGranted) {
                            // Permission is checked before anything is registered, so a denial
                            // resumes with SecurityException and leaves callback null.
                            cont.resume(TResult.Failure(SecurityException()))
                        } else {
                            val bestUpdate = LocationRequest().apply {
                                setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                            }
                            callback = LocationCallbackAdapter { result ->
                                if (!resumed) {
                                    resumed = true
                                    cont.resume(result)
                                }
                            }
                            callback?.let {
                                locationProvider.requestLocationUpdates(bestUpdate, it, null)
                            }
                        }
                    }
                } ?: throw TimeoutException()).getOrThrow()
            }
                .onFinished {
                    // Runs after success, failure or timeout; callback is non-null only when
                    // updates were actually requested.
                    callback?.let {
                        locationProvider.removeLocationUpdates(it)
                    }
                }
                .onFailure {
                    Logger2.error("location failed")
                }
        }

    /**
     * Distance from the fetched location to the given point; an exception from the calculator
     * becomes a failure through runCatching.
     */
    override suspend fun getLocationScore(location: Coordinates): TResult<Float> {
        return when (val currentLocation = getCurrentLocation()) {
            is TResult.Success -> TResult.runCatching {
                distanceCalculator.distanceBetween(currentLocation.value, location)
            }

            is TResult.Failure -> currentLocation
        }
    }

    /**
     * Fetches the location once and reuses it for every pair, passing the target first and the
     * current location second, the reverse of getLocationScore. An empty list still needs a
     * successful fetch, and one throwing pair fails the whole list.
     */
    override suspend fun <T> scoreLocations(locations: List<Pair<T, Coordinates>>): TResult<List<Pair<T, Float>>> =
        when (val currentLocation = getCurrentLocation()) {
            is TResult.Success -> TResult.runCatching {
                locations.map { pair ->
                    pair.first to distanceCalculator.distanceBetween(
                        pair.second,
                        currentLocation.value
                    )
                }
            }

            is TResult.Failure -> currentLocation
        }
}
