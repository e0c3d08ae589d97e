package app.data.art

import app.convenience.repository.ConvenienceRepository
import app.datasource.HotelListRepository
import app.model.art.Art
import app.repository.ArtRepository
import app.tresult.TResult
import app.tresult.getOrThrow
import app.tresult.safeRunAsync
import app.common.extension.onSuccessConcurrently

class ArtDataRepository(
    private val artRepository: HotelListRepository,
    private val artCache: ArtRepository
) : ConvenienceRepository {
    override suspend fun getConvenienceAlert(
        id: String,
        hotelCode: String
    ): TResult<Art> = TResult.safeRunAsync {
        // Goes through the cache-first lookup below, so a cache hit avoids a load.
        val artlist = getHotelItems(hotelCode).getOrThrow()
        // first throws NoSuchElementException when no art in the list has the id.
        artlist.first { it.id == id }
    }

    // Serves cached art when present; otherwise loads it and stores the result in the cache.
    override suspend fun getHotelItems(hotelCode: String): TResult<List<Art>> {
        return artCache.findArtByHotelCode(hotelCode)?.let {
            TResult.success(it)
        } ?: artRepository
            .getHotelList(hotelCode)
            .onSuccessConcurrently { artCache.saveArt(it, hotelCode) }
    }
}
