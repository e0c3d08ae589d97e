/*
 * Builds a share text from the translated share message, one space and the given URL.
 */
package app.elreto.mapper

import app.translate.Translate

class MyCmShareMessageProvider(
    private val translate: Translate
) {
    suspend fun map(url: String): String = buildString {
        append(translate.translate("my_ralretia.about.share_app.message"))
        append(' ')
        append(url)
    }

    private companion object
}
