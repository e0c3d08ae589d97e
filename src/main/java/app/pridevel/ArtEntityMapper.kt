package app.pridevel

import com.ralretia.app.base_app.shared_data.masterdata.art.model.ArtEntity
import app.mapper2.AssetMapper
import app.media.model.MediaSource
import app.model.art.Art
import app.model.art.Cloud
import app.model.art.Exterior
import app.model.art.Gym
import app.model.art.LivingRoom
import app.model.art.OTHER
import app.model.art.SocietyMeetingRooms

class ArtEntityMapper(
    private val assetMapper: AssetMapper,
) {
    /**
     * If entryTitle, artistName or artworkTitle is null, this throws NullPointerException. Other
     * text fields become empty strings. A location that doesn't exactly match one of the strings
     * below becomes OTHER, and a null location becomes an empty one. The image and audio
     * casts throw if assetMapper returns another media kind.
     */
    fun toArtwork(entity: ArtEntity) =
        Art(
            id = entity.entryTitle!!,
            artistName = entity.artistName!!,
            artistDescription = entity.artistDescription.orEmpty(),
            artworkTitle = entity.artworkTitle!!,
            artworkDescription = entity.artworkDescription.orEmpty(),
            image = entity.image?.let { assetMapper.toMedia(it) as MediaSource.Static },
            locationInTheHotel = when (entity.locationInTheHotel) {
                "gym" -> Gym
                "exterior" -> Exterior
                "cloudM" -> Cloud
                "living room" -> LivingRoom
                "societyM meeting rooms" -> SocietyMeetingRooms
                else -> OTHER(entity.locationInTheHotel ?: "")
            },
            year = entity.year.orEmpty(),
            medium = entity.medium.orEmpty(),
            size = entity.size.orEmpty(),
            ctaText = entity.ctaText.orEmpty(),
            ctaUrl = entity.ctaUrl.orEmpty(),
            audio = entity.audio?.let { assetMapper.toMedia(it) as MediaSource.Audio },
        )
}
