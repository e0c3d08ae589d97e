/*
 * Decides whether the guest is inside the hotel for a given hotel code. In non-release builds a
 * stored flag can force true. Off Wi-Fi the answer is false. Otherwise the public API's IP
 * geolocation is matched against the hotel code. isInHotel and setInHotel read and write that same
 * flag.
 */
package app.inhotel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.common.extension.isRelease
import app.hotel.geo.HotelGeoMatcher
import app.hotel6.HotelStatusGateway
import app.tresult.TResult
import app.tresult.runCatching
import app.tresult.safeRunAsync
import data.api.PeltaTorPublicApi
import data.api.PeltaTorApiProvider
import storage.KeyValueStore

class InHotelDataRepository(
    private val peltatorApiProvider: PeltaTorApiProvider,
    private val mapper: HotelGeoMatcher,
    private val context: Context,
    private val storageRepository: KeyValueStore,
) : HotelStatusGateway {

    /**
     * The provider is only asked for the API on the first geolocation call, not at construction.
     */
    private val hotelApiLazy = lazy { peltatorApiProvider.getPublicApi() }
    private val hotelApi: PeltaTorPublicApi
        get() = hotelApiLazy.value

    /**
     * Re-evaluated on every access. It is false when the service is unavailable or there is no
     * active network.
     */
    private val isOnWifi: Boolean
        get() {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            return if (connectivityManager != null) {
                val network = connectivityManager.activeNetwork
                val capabilities = connectivityManager.getNetworkCapabilities(network)

                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
            } else {
                false
            }
        }

    override suspend fun checkGuestInHotel(hotelCode: String): TResult<Boolean> {
        return when {
            // Checked before Wi-Fi, so a forced flag yields true even when offline.
            !isRelease("release") && storageRepository.getBoolean(KEY_FORCE_IN_HOTEL, false) -> TResult.success(true)
            !isOnWifi -> TResult.success(false)
            else -> {
                // A failed API call is returned unchanged. An exception thrown while matching
                // becomes a Failure through runCatching.
                when (val result = TResult.safeRunAsync { hotelApi.getIpGeoLocation() }) {
                    is TResult.Failure -> result
                    is TResult.Success -> TResult.runCatching {
                        mapper.matchesHotel(hotelCode, result.value)
                    }
                }
            }
        }
    }

    /**
     * Reads the stored flag directly, without the build check that checkGuestInHotel applies.
     */
    override fun isInHotel(): Boolean = storageRepository.getBoolean(KEY_FORCE_IN_HOTEL, false)

    override fun setInHotel(isInHotel: Boolean) {
        storageRepository.putBoolean(KEY_FORCE_IN_HOTEL, isInHotel)
    }

    companion object {
        private const val KEY_FORCE_IN_HOTEL = "forceInHotel"
    }
}
