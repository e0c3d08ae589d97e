/*
 * Builds the screen model for one art item: it copies most fields from Art, joins medium, size and
 * year into one details line, and asks ArtLocationTranslator for the location text.
 */
package app.art.mapper

import app.model2.ArtItemDisplay
import app.model.art.Art

class ArtItemDisplayMapper(
    private val locationMapper: ArtLocationTranslator
) {

    /**
     * Suspends only because translating the location suspends. Blank CTA text or URL becomes null.
     */
    suspend fun map(item: Art): ArtItemDisplay {
        return ArtItemDisplay(
            id = item.id,
            image = item.image,
            artworkTitle = item.artworkTitle,
            artistName = item.artistName,
            artworkDetails = buildAddressLine(item),
            location = locationMapper.translateLocation(item.locationInTheHotel),
            artworkDescription = item.artworkDescription,
            artistDescription = item.artistDescription,
            ctaTitle = item.ctaText.ifBlank { null },
            ctaUrl = item.ctaUrl.ifBlank { null },
            audio = item.audio
        )
    }

    private fun buildAddressLine(item: Art): String? {
        val pieces = listOf(
            item.medium.ifBlank { null }?.trim(),
            item.size.ifBlank { null }?.trim(),
            item.year.ifBlank { null }?.trim()
        ).filterNotNull()

        // Example: medium "Oil ", blank size and year "1990" give "Oil | 1990". If all three are
        // blank the result is null, not an empty string.
        return pieces.takeIf { it.isNotEmpty() }?.joinToString(" | ")
    }
}
