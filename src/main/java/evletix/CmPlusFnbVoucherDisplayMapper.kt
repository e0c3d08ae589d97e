/*
 * Builds the content state for the voucher page. Once loaded, it holds the translated title and
 * description. While loading, asterisk masks stand in as placeholders.
 */
package evletix

import masking.MaskGenerator
import app.placeholder.ContentState
import app.translate.Translate

class CmPlusFnbVoucherDisplayMapper internal constructor(private val translate: Translate) {

    companion object {}

    suspend fun mapData(): ContentState {
        val title = translate.translate("my_ralretia_plus.fnb_voucher_page.title")
        val description = translate.translate("my_ralretia_plus.fnb_voucher_page.description")

        return ContentState.Data(
            title = title,
            description = description
        )
    }

    /**
     * The title mask has length 32 and the description mask has length 100, so placeholders of
     * those sizes show until mapData supplies the translated text.
     */
    fun getDefaultDisplay(): ContentState = ContentState.Loading(
        placeholderData = ContentState.Data(
            title = MaskGenerator.asteriskMask(32),
            description = MaskGenerator.asteriskMask(100)
        )
    )
}
