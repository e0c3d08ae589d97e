/*
 * The defaults are translation keys, and the loader's fetch replaces them with translated text.
 */
package art.details

data class ArtDetailsText(
    val moreInfoTitle: String = "art.detail.more_info.title",
    val audioGuideTitle: String = "art.detail.more_info.audio_guide.title",
)
