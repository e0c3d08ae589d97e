/*
 * Serves a room's movies, TV channels, radio channels and mood settings from a remote API, and
 * links Chromecast devices to a reservation. The three content getters each return a cached list
 * for the hotel when present; otherwise they fetch, map, sort and then save the result.
 * getOverview runs all three getters in parallel and passes their results to the overview mapper.
 * The key-value store holds the linked MAC addresses per room and segment, plus per-reservation
 * flags under the "DID_SHOW_SPOTIFY_MAXIMIZED:" prefix, which clearReservationCache deletes.
 */
package app.peltator.media

import data.api.ApiProvider
import app.media.repository.MediaContentRepository
import com.ralretia.app.base_app.shared_data.peltator.model.media.LinkChromecastRequestEntity
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import hotel.room.ReservationApi
import app.common.extension.onSuccessAsync
import app.common.extension.onSuccessConcurrently
import app.hotel4.HotelDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.logger.Logger as AppLogger
import app.mapping2.AudioOnlyChannelMapper
import app.mapping2.MoodsMapper
import app.mapping2.MovieMapper
import app.mapping2.OverviewResultMapper
import app.mapping2.VideoChannelMapper
import media2.MediaChannel
import media2.MediaMovie
import media2.MediaOverview
import app.mood.MoodConfig
import app.checkin4.ReservationDetails
import app.tresult.TResult
import app.tresult.mapAsync
import app.tresult.runCatching
import app.tresult.safeRunAsync
import app.tresult.map
import app.tresult.flatMap
import app.sorting2.PrioritySorter
import storage.KeyValueStore

class PeltaTorMediaDataRepository(
    apiProvider: ApiProvider,
    private val cacheRepository: MediaContentRepository,
    private val movieMapper: MovieMapper,
    private val tvChannelMapper: VideoChannelMapper,
    private val radioChannelMapper: AudioOnlyChannelMapper,
    private val overviewMapper: OverviewResultMapper,
    private val mediaSorter: PrioritySorter,
    private val storageRepository: KeyValueStore,
    private val moodsConfigMapper: MoodsMapper,
) : ReservationApi {

    /**
     * The API property is not read until the first network call. Kotlin's default lazy is
     * synchronized, so the parallel getters in getOverview share one instance.
     */
    private val apiProviderLazy = lazy { apiProvider.peltaTorApi }
    private fun resolveApiProvider() = apiProviderLazy.value

    // Storage key for the set of Chromecast MAC addresses already linked for a room and segment
    private fun chromecastStorageKey(reservationDetails: ReservationDetails) =
        "PELTATOR_CHROMECAST_STORAGE:${reservationDetails.assignedRoom}${reservationDetails.segmentCode}"

    /**
     * A missing set yields null, and the == true comparison turns that null into false.
     */
    private fun isMacAddressStored(reservationDetails: ReservationDetails, macAddress: String): Boolean =
        storageRepository.getStringSet(chromecastStorageKey(reservationDetails), null)?.contains(macAddress) == true

    private fun saveMacAddress(reservationDetails: ReservationDetails, macAddress: String) {
        // Copies the stored set, or starts an empty one. Adding an address that is already present
        // leaves the set unchanged, and the result replaces the stored set under the same key.
        val macAddresses = storageRepository.getStringSet(chromecastStorageKey(reservationDetails), null)?.toMutableSet() ?: mutableSetOf()
        macAddresses.add(macAddress)
        storageRepository.putStringSet(chromecastStorageKey(reservationDetails), macAddresses)
    }

    override suspend fun getMovies(
        details: HotelDetails,
        roomNumber: String,
    ): TResult<List<MediaMovie>> {
        // The cache is keyed by hotel id only, so roomNumber matters only when a fetch happens.
        cacheRepository.getMovies(details.hotel.id)?.let { cachedMovies ->
            return TResult.Success(cachedMovies)
        }

        // A fetch failure becomes a failed TResult, and later steps are skipped. Null movies map
        // to an empty list. The channel-priority sort runs before the movie-priority sort, and
        // only a successful list is saved to the cache.
        return TResult.safeRunAsync { resolveApiProvider().fetchMovies(details.hotel.id, roomNumber) }
            .flatMap { movieResponse -> TResult.runCatching { movieMapper.toMovies(movieResponse.movies.orEmpty()) } }
            .mapAsync { mediaSorter.sortChannelsByPriority(details, it) }
            .mapAsync { mediaSorter.sortMoviesByPriority(details, it) }
            .onSuccessConcurrently { cacheRepository.saveMovies(details.hotel.id, it) }
    }

    override suspend fun getOverview(
        details: HotelDetails,
        roomNumber: String,
    ): TResult<MediaOverview> =
        TResult.safeRunAsync {
            // Each getter returns a TResult, so a failed fetch reaches the mapper as a failure
            // value rather than cancelling the other two.
            withContext(Dispatchers.IO) {
                val movies = async { getMovies(details, roomNumber) }
                val tvChannels = async { getTVChannels(details, roomNumber) }
                val radioChannels = async { getRadioChannels(details, roomNumber) }

                // All three requests are already running; awaiting them in this order only fixes
                // the argument order.
                overviewMapper.mapOverview(
                    details,
                    movies.await(),
                    tvChannels.await(),
                    radioChannels.await(),
                )
            }
        }

    /**
     * Only the per-reservation display flags are removed; the linked Chromecast sets stay stored.
     */
    override suspend fun clearReservationCache() {
        storageRepository.getAll()
            .keys
            .filter { it.startsWith("DID_SHOW_SPOTIFY_MAXIMIZED:") }
            .forEach { storageRepository.remove(it) }
    }

    override suspend fun getTVChannels(
        details: HotelDetails,
        roomNumber: String,
    ): TResult<List<MediaChannel>> {
        cacheRepository.getChannels(details.hotel.id)?.let { cachedChannels ->
            return TResult.Success(cachedChannels)
        }

        // This uses the same endpoint as getRadioChannels; only the mapper and the sorter differ.
        return TResult.safeRunAsync { resolveApiProvider().fetchChannels(details.hotel.id, roomNumber) }
            .flatMap { TResult.runCatching { tvChannelMapper.toVideoChannels(it.channels.orEmpty()) } }
            .mapAsync { mediaSorter.sortTvChannelsByPriority(details, it) }
            .onSuccessConcurrently { cacheRepository.saveChannels(details.hotel.id, it) }
    }

    override suspend fun getRadioChannels(
        details: HotelDetails,
        roomNumber: String,
    ): TResult<List<MediaChannel>> {
        // Cached under a key of their own: the hotel's id keys its TV channels.
        val radioKey = "${details.hotel.id}:radio"
        // Without the ":radio" suffix, radio and TV lists would overwrite each other in the cache.
        cacheRepository.getChannels(radioKey)?.let { cachedChannels ->
            return TResult.Success(cachedChannels)
        }

        return TResult.safeRunAsync { resolveApiProvider().fetchChannels(details.hotel.id, roomNumber) }
            .flatMap { TResult.runCatching { radioChannelMapper.toAudioOnlyChannels(it.channels.orEmpty()) } }
            .mapAsync { mediaSorter.sortLiveChannelsByPriority(details, it) }
            .onSuccessConcurrently { cacheRepository.saveChannels(radioKey, it) }
    }

    override suspend fun linkChromeCastIfNeeded(
        reservationDetails: ReservationDetails,
        macAddress: String,
        force: Boolean,
    ): TResult<Unit> {
        AppLogger.log(macAddress)

        // When force is true the stored check is skipped and the link request is always sent.
        if (!force && isMacAddressStored(reservationDetails, macAddress)) {
            return TResult.success(Unit)
        }

        return TResult.safeRunAsync {
            resolveApiProvider().linkChromecast(
                reservationDetails.hotelDetails.hotel.id,
                reservationDetails.assignedRoom!!,
                LinkChromecastRequestEntity(
                    macAddress,
                    reservationDetails.reservation.identifier.ID
                ),
            )
        }.onSuccessAsync { saveMacAddress(reservationDetails, macAddress) }
            .flatMap {
                // The MAC address is stored only after a successful link, so a failed link is
                // retried on the next call. This step drops the API response and returns Unit.
                TResult.runCatching {
                    Unit
                }
            }
    }

    override suspend fun getMoodsConfig(
        hotelId: String,
        roomNumber: String,
    ): TResult<List<MoodConfig>> {
        // Mood settings are never cached. A null moods field throws inside runCatching and yields
        // a failure.
        return TResult.safeRunAsync { resolveApiProvider().fetchMoodsConfig(hotelId, roomNumber) }
            .flatMap { TResult.runCatching { moodsConfigMapper.toMoods(it.moods!!) } }
    }

    override fun hasPendingCheckIn(reservationDetails: ReservationDetails): Boolean {
        // Returns true once any set, even an empty one, is stored for this room and segment, which
        // happens after the first successful link.
        return storageRepository.getStringSet(chromecastStorageKey(reservationDetails), null) != null
    }

    override suspend fun isReservationActive(reservationId: ReservationID): Boolean {
        // Check if SpotifyMaximized was already shown for current reservation ID
        val getShowSpotifyMaximized = storageRepository.getBoolean("DID_SHOW_SPOTIFY_MAXIMIZED:${reservationId.ID}", false)
        // The first call for a reservation returns true and sets the flag, so later calls return
        // false until clearReservationCache removes it. For example, reservation "A" gets true,
        // then false, then true again after a clear.
        if (getShowSpotifyMaximized) {
            return false // Return false if already shown for this reservation
        }
        // If not shown, remember it in storage and return true
        storageRepository.putBoolean("DID_SHOW_SPOTIFY_MAXIMIZED:${reservationId.ID}", true)
        return true
    }

    companion object
}
