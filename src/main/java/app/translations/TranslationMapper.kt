/*
 * Folds each Contentful entry into a map from its "key" field to its "translation" field; a
 * repeated key keeps the later value.
 */
package app.translations

import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAEntry

class TranslationMapper() {

    fun mapTranslations(translationEntries: CDAArray): Map<String, String> =
        translationEntries.entries().values.fold(emptyMap()) { acc, resource ->
            val entry = resource as CDAEntry
            acc.plus(entry.getField<String>("key")!! to entry.getField<String>("translation")!!)
        }
}
