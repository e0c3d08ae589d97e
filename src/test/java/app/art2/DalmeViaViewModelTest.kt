/*
 * Tests the art guide in three parts. The first covers DalmeViaViewModel's location names and
 * filter selection, using a fake ConvenienceRepository and a Translate whose texts come from a
 * fixed map. The second reads ArtMasterDataRepository through a Retrofit MunicipalityApi. The
 * third plays the audio guide through ExoPlayerLifecycleObserver on a Robolectric activity. Remote
 * config always fails, and settings fail for any key outside texts, so Translate has only those
 * two texts to give.
 */
package app.art2

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.art.filter.DalmeViaSelection
import app.art.repository.ArtMasterDataRepository
import app.art.mapper.ArtLocationTranslator
import app.city.City
import app.city.Continent
import app.convenience.repository.ConvenienceRepository
import app.hotel4.Hotel
import app.location2.Coordinates
import app.logging.TextLogger
import app.mapper2.AssetMapper
import app.media.model.MediaSource
import app.model.art.Art
import app.model.art.Exterior
import app.model.art.Gym
import app.model.art.LivingRoom
import app.model.art.LocationType
import app.model.art.OTHER
import app.player.ExoPlayerLifecycleObserver
import app.remoteconfig.AbTestVariant
import app.remoteconfig.OblanorConstantKeys
import app.remoteconfig.RemoteConfigContainer
import app.remoteconfig2.RemoteConfigRepository
import app.settings.SettingsRepository
import app.translate.LocalizationInitUseCase
import app.translate.Translate
import app.pridevel.ArtEntityMapper
import app.tresult.TResult
import app.tresult.getOrThrow
import backend.BackendRunner
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys
import com.ralretia.app.dashboard_feature.main.PhoneAudio
import java.time.Duration
import hotel.HotelListFetcher
import kotlinx.coroutines.runBlocking
import location.Location
import masterdata.MasterDataApiProvider
import masterdata.MunicipalityApi
import membership.cancel.display.englishUserLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The art guide (J98): the hotel's art from the stand-in's master data; its location filter offers the hotel's locations, and resets on a
 * hotel change; a piece's audio guide plays from the stand-in's file.
 */
@RunWith(BackendRunner::class)
class DalmeViaViewModelTest {

    /**
     * One exception is reused as the failure of every faked call that is meant to fail.
     */
    private val offline = IllegalStateException("offline")
    private val texts = mapOf("art.location.gym" to "Gym & spa", "art.location.exterior" to "Garden")
    private val settings = object : SettingsRepository {
        override suspend fun syncSettings(): TResult<Unit> = TResult.success(Unit)
        override fun setEnabled(enable: Boolean): TResult<Unit> = TResult.success(Unit)
        override fun isEnabled(): Boolean = false
        // Only the keys in texts resolve; any other key fails, and the first test expects a
        // location whose key fails to be left out of the offered names.
        override fun getValue(key: String): TResult<String> =
            texts[key]?.let { TResult.success(it) } ?: TResult.failure(offline)
    }
    /**
     * Every call fails, so Translate gets no remote data.
     */
    private val remoteConfig = object : RemoteConfigRepository {
        override suspend fun getAppConstants(): TResult<AppConstantKeys> = TResult.failure(offline)
        override suspend fun getEntries(): TResult<List<AbTestVariant>> = TResult.failure(offline)
        override suspend fun getConfig(): TResult<RemoteConfigContainer> = TResult.failure(offline)
        override suspend fun getStringValue(key: String): TResult<String> = TResult.failure(offline)
        override suspend fun getSettings(): TResult<OblanorConstantKeys> = TResult.failure(offline)
        override suspend fun getEntryMap(): TResult<Map<String, AbTestVariant>> = TResult.failure(offline)
    }
    private val translate = Translate(
        settings, remoteConfig, LocalizationInitUseCase(settings),
        object : TextLogger {
            override fun log(text: String) {}
        },
    )

    /**
     * Only the id, the title and the location vary between pieces.
     */
    private fun art(id: String, location: LocationType) =
        Art(id, "Artist", "", "Title $id", "", null, location, "", "", "", "", "", null)

    /**
     * Records each hotel code asked for, so the test can check that the view model requests art by
     * the hotel's code.
     */
    private val requestedHotels = mutableListOf<String>()
    private val art = object : ConvenienceRepository {
        // Returns the same four pieces for any hotel: two in the gym, one outside, and one with an
        // OTHER location.
        override suspend fun getHotelItems(hotelCode: String): TResult<List<Art>> {
            requestedHotels += hotelCode
            return TResult.success(
                listOf(art("1", Gym), art("2", Gym), art("3", Exterior), art("4", OTHER(""))),
            )
        }

        override suspend fun getConvenienceAlert(id: String, hotelCode: String): TResult<Art> =
            TResult.failure(offline)
    }
    private val point = Coordinates(52.37, 4.89)
    /**
     * The id is h1 and the code is AMS, and the first test expects requestedHotels to hold AMS.
     */
    private val hotel = Hotel(
        "h1", "Amsterdam", "AMS", Location(null, point, "Street 1"), false,
        City(
            "c1", "Amsterdam", 10, point, Continent("Europe", 1),
            Country("Netherlands", "31", "NL", false, 0, "NL", "NLD", "1"), "Europe/Amsterdam",
        ),
        null, null,
    )

    /**
     * Runs the main looper until it is empty, so that posted LiveData updates have landed.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun offersTranslatedLocationsOfTheHotelAndClearsTheSelectionOnHotelChange() {
        val viewModel = DalmeViaViewModel(HotelListFetcher(art), ArtLocationTranslator(translate))
        var clears = 0
        // Counts every clear event from the start, so later checks are running totals.
        viewModel.clearFiltersEvent.observeForever { clears++ }

        val gymOnly = DalmeViaSelection(setOf<LocationType>(Gym))
        viewModel.selectFilters(gymOnly)
        idle()
        assertEquals(gymOnly, viewModel.filters.value)
        // Choosing a new selection fires the clear event once, even before any hotel is set.
        assertEquals(1, clears)

        // Loading the new hotel offers its locations and resets the selection, which is the second
        // clear.
        viewModel.onHotelChanged(hotel)
        idle()
        assertEquals(listOf("AMS"), requestedHotels)
        // Each location is offered once; one without a translation key is left out.
        assertEquals(mapOf<LocationType, String>(Gym to "Gym & spa", Exterior to "Garden"), viewModel.locationNames.value)
        // The reset value is DalmeViaSelection.empty(), compared by equality.
        assertEquals(DalmeViaSelection.empty(), viewModel.filters.value)
        assertEquals(2, clears)

        // Choosing the selection that is already set is no change, so the list is not cleared.
        viewModel.selectFilters(DalmeViaSelection.empty())
        idle()
        assertEquals(2, clears)
    }

    @Test
    fun theHotelsArtComesFromTheMasterDataWithItsLocationsAndAudio() = runBlocking {
        val api = Retrofit.Builder().baseUrl("https://content.example/").addConverterFactory(GsonConverterFactory.create()).build()
            .create(MunicipalityApi::class.java)
        val repository = ArtMasterDataRepository(ArtEntityMapper(AssetMapper()), englishUserLocale(),
            object : MasterDataApiProvider { override fun getMasterDataApi() = api })

        // Each piece is paired with its location, so both the order and the mapped locations are
        // checked.
        val amsterdam = repository.getHotelList("AMS").getOrThrow()
        assertEquals(listOf("Canal in Blue" to LivingRoom, "Iron Heron" to Exterior, "Pulse" to Gym), amsterdam.map { it.artworkTitle to it.locationInTheHotel })
        // The first piece's audio is a MediaSource.Audio with the file's full url.
        assertEquals(MediaSource.Audio("https://media.example/art/ams-canal-blue.mp3"), amsterdam.first().audio)
        // An unknown hotel code gives a failure, not an empty list.
        assertTrue(repository.getHotelList("XXX").isFailure())
    }

    /** The audio guide's player on its screen, with the states that it reports, the newest last. */
    private class GuidePlayer {
        /**
         * Declared first, so it runs before the properties below are set and before the player is
         * created.
         */
        init { PhoneAudio.install() }
        /**
         * Only play, pause and error are recorded, because loading changes add nothing.
         */
        val states = mutableListOf<String>()
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        /**
         * The observer is added to the activity's lifecycle, so the activity's pause and stop
         * reach the player.
         */
        val player = ExoPlayerLifecycleObserver(screen.get(), object : ExoPlayerLifecycleObserver.PlayerListener {
            override fun onError(isNetworkError: Boolean) { states += "error, network: $isNetworkError" }
            override fun onLoadingChanged(isLoading: Boolean) {}
            override fun onPause() { states += "paused" }
            override fun onPlay() { states += "playing" }
        }).also { screen.get().lifecycle.addObserver(it) }

        // The player works on its own thread, as the device's clock moves on.
        fun until(state: String) {
            // Up to 100 rounds, each moving the looper's clock 50 ms and sleeping 20 ms, so the
            // wait gives about 5 s of clock and 2 s of real time; once the state is reached, the
            // remaining rounds do nothing.
            repeat(100) { if (states.lastOrNull() != state) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
            assertEquals(state, states.last())
        }
    }

    @Test
    fun thePiecesAudioGuidePlaysAndPausesAndAMissingFileIsANetworkError() = with(GuidePlayer()) {
        player.loadUrl("https://media.example/art/ams-canal-blue.mp3")
        player.togglePlayback()
        until("playing")
        player.togglePlayback()
        // Pausing is reported at once, so no wait is needed here.
        assertEquals("paused", states.last())

        // A file that cannot be fetched, whose failure the player reports with isNetworkError
        // true.
        player.loadUrl("https://media.example/art/ams-pulse.mp3")
        player.togglePlayback()
        until("error, network: true")
    }

    @Test
    fun theAudioGuideThatPlaysWhenTheAppGoesToTheBackgroundPlaysOnWhenItReturns() = with(GuidePlayer()) {
        player.loadUrl("https://media.example/art/ams-canal-blue.mp3")
        player.togglePlayback()
        until("playing")
        // The states are cleared after the activity goes to the background, so only a play
        // reported on return can pass the wait.
        screen.pause().stop()
        states.clear()
        screen.start().resume()
        until("playing")
    }
}
