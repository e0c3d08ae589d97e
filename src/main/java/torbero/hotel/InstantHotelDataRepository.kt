/*
 * Builds TorbeRoSwitchInfo values for one hotel or for all hotels by loading hotel data and
 * content outlets concurrently on the IO dispatcher. It then chooses between an outlet-based menu
 * and a legacy menu for each hotel. A hotel with outlets gets each outlet mapped through
 * MenuSetupMapper and a null legacyMenu. Otherwise its legacy hotel entity is fetched and reduced
 * to TorbeRoLegacyMenuInfo, and menu is null. The single-hotel path treats a failed outlet fetch
 * like an empty outlet list, while the all-hotels path fails as a whole on it but silently drops
 * hotels whose legacy menu yields nothing.
 */
package torbero.hotel

import com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model.TorbeRoLegacyHotelEntity
import com.ralretia.app.torbero.data.torbero.contentful.model.TorbeRoContentOutletEntity
import app.torbero.contentful.InstantContentDataRepository as TorbeRoOutletRepository
import app.torbero.TorbeRoLegacyMenuMapper
import app.hotel4.Hotel
import app.hotel3.HotelRepository
import app.data.hotel.HotelRepository as InstantHotelRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.torbero.legacy2.TorbeRoLegacyMenuInfo
import app.torbero.legacy2.OutletType
import melnelio.TorbeRoRepository
import torbero.mapper.MenuSetupMapper
import app.torbero.switching.TorbeRoSwitchInfo
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.getOrThrow
import app.tresult.safeRunAsync

/**
 * Holds no mutable state of its own, so its methods depend only on the injected repositories and
 * mappers.
 */
class InstantHotelDataRepository(
    private val torbeRoContentRepository: TorbeRoOutletRepository,
    private val menuMapper: TorbeRoLegacyMenuMapper,
    private val torbeRoOutletSetupMapper: MenuSetupMapper,
    private val instantHotelRepository: InstantHotelRepository,
    private val legacyTorbeRoMenuRepository: TorbeRoRepository,
) : HotelRepository {
    override suspend fun getHotelByCode(hotelCode: String): TResult<TorbeRoSwitchInfo> =
        withContext(Dispatchers.IO) {
            // Both async blocks start before either is awaited, so the outlet and hotel fetches
            // overlap instead of running back to back.
            val outlets =
                async { torbeRoContentRepository.getTorbeRoOutlets(hotelCode) }
            val hotel = async { instantHotelRepository.fetchHotelOverview(hotelCode) }
            mapHotel(hotel.await(), outlets.await())
        }

    override suspend fun getAllHotels(): TResult<List<TorbeRoSwitchInfo>> =
        withContext(Dispatchers.IO) {
            // Outlets are fetched without a hotel code here and later matched to hotels by their
            // hotel field in mapHotels.
            val outlets = async { torbeRoContentRepository.getTorbeRoOutlets() }
            val hotels = async { instantHotelRepository.fetchHotels() }
            mapHotels(hotels.await(), outlets.await())
        }

    private suspend fun mapHotel(
        hotelRequest: TResult<Hotel>,
        outletRequest: TResult<List<TorbeRoContentOutletEntity>>
    ): TResult<TorbeRoSwitchInfo> {
        // A failed hotel fetch is returned as is, and the outlet result is then ignored entirely.
        return when (hotelRequest) {
            is TResult.Failure -> hotelRequest
            is TResult.Success -> {
                val hotel = hotelRequest.value
                // A failed outlet fetch becomes null here and so leads to the legacy branch below,
                // the same as having no outlets.
                val outlets = outletRequest.getOrNull()
                TResult.safeRunAsync {
                    if (outlets?.isNotEmpty() == true) {
                        val menuSetups = outlets.map { torbeRoOutletSetupMapper.map(it) }
                        return@safeRunAsync TorbeRoSwitchInfo(
                            legacyMenu = null,
                            menu = menuSetups,
                            hotel = hotel
                        )
                    } else {
                        // No outlets configured for this hotel: fall back to the legacy menu
                        val legacyMenu =
                            legacyTorbeRoMenuRepository.fetchLegacyHotel(hotel.hotelCode).getOrThrow()
                        // mapInstantHotelLegacy can return null, so this result may carry neither
                        // a legacyMenu nor a menu.
                        val legacyInfo = mapInstantHotelLegacy(legacyMenu, hotel)
                        return@safeRunAsync TorbeRoSwitchInfo(
                            legacyMenu = legacyInfo,
                            menu = null,
                            hotel = hotel
                        )
                    }
                }
            }
        }
    }


    private suspend fun mapHotels(
        hotelsRequest: TResult<List<Hotel>>,
        menuSetupsRequest: TResult<List<TorbeRoContentOutletEntity>>,
    ): TResult<List<TorbeRoSwitchInfo>> {
        // Failures are checked in order, hotels first and then outlets, and either one fails the
        // whole list, unlike mapHotel, which tolerates an outlet failure.
        return when (hotelsRequest) {
            is TResult.Failure -> hotelsRequest
            is TResult.Success -> {
                val hotels = hotelsRequest.value
                when (menuSetupsRequest) {
                    is TResult.Failure -> menuSetupsRequest
                    is TResult.Success -> {
                        val contents = menuSetupsRequest.value
                        TResult.safeRunAsync {
                            // Hotels whose legacy menu cannot be loaded or mapped are left out
                            hotels.mapNotNull { hotel ->
                                val hotelContents = contents.filter { it.hotel == hotel.hotelCode }
                                when {
                                    // The filter above scans every outlet once per hotel, so 20
                                    // hotels with 300 outlets cost 6000 comparisons.
                                    hotelContents.isNotEmpty() -> {
                                        TorbeRoSwitchInfo(
                                            legacyMenu = null,
                                            menu = hotelContents.map {
                                                torbeRoOutletSetupMapper.map(it)
                                            },
                                            hotel = hotel
                                        )
                                    }

                                    else -> {
                                        // Legacy menus are fetched one hotel at a time inside the
                                        // loop, so hotels without outlets add their fetches one
                                        // after another.
                                        when (val legacyMenu =
                                            legacyTorbeRoMenuRepository.fetchLegacyHotel(hotel.hotelCode)) {
                                            is TResult.Failure -> null
                                            is TResult.Success -> {
                                                // A null from the mapper drops this hotel from the
                                                // list, just as a failed fetch does.
                                                mapInstantHotelLegacy(
                                                    legacyMenu.value,
                                                    hotel
                                                )?.let { legacyInfo ->
                                                    TorbeRoSwitchInfo(
                                                        legacyMenu = legacyInfo,
                                                        menu = null,
                                                        hotel = hotel
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    private suspend fun mapInstantHotelLegacy(
        menu: TorbeRoLegacyHotelEntity?,
        hotel: Hotel,
    ): TorbeRoLegacyMenuInfo? {
        // Each menu is mapped with the hotel's city name, and a mapping failure becomes null, so
        // it counts the same as a missing menu.
        val save = menu?.fbCloudm?.let { menuMapper.map(it, hotel.city.name).getOrNull() }
        val grub = menu?.fbOrderMenu?.let { menuMapper.map(it, hotel.city.name).getOrNull() }

        // Both menus present means the outlet type can't be decided
        val outlet = when {
            // For example, if only fbOrderMenu maps successfully, grub is set and save is null,
            // which yields CANTEENM. If neither maps, the method returns null instead of an info
            // object.
            save != null && grub != null -> OutletType.UNKNOWN
            save != null -> OutletType.CLOUDM
            grub != null -> OutletType.CANTEENM
            else -> return null
        }

        // save fills cloudOrderMenu and grub fills canteenOrderMenu. Under UNKNOWN both fields are
        // set, and otherwise exactly one is.
        return TorbeRoLegacyMenuInfo(
            canteenOrderMenu = grub,
            cloudOrderMenu = save,
            outletType = outlet
        )
    }
}
