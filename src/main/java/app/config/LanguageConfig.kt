package app.config

/**
 * Languages whose content ships in the pre-seeded content databases; every other language is
 * synced from Contentful when the user picks it.
 */
object LanguageConfig {
    val CONTENTFUL_PRE_SEED_LANGUAGES = arrayOf("en")
}
