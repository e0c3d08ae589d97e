/*
 * Keeps a list of translation sources together in one object.
 */
package translator.holder

import translator.source.TranslationSource

class TranslatorHolder(val translators: List<TranslationSource>)
