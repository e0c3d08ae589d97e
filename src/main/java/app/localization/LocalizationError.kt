package app.localization

/**
 * A translation was asked for while no translations are loaded.
 */
class LocalizationError : Exception("Translations are not loaded")
