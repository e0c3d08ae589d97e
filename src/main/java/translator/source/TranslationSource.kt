package translator.source

/**
 * One source of translations, as TranslatorHolder lists them.
 */
interface TranslationSource
