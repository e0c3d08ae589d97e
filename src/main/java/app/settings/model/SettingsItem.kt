package app.settings.model

/**
 * A row of a settings list: a toggle with its title, description and action button, or another
 * row wrapped as a plain item.
 */
sealed class SettingsItem {

    data class Toggle(
        val title: String,
        val description: String,
        val action: ActionButton,
    ) : SettingsItem()

    data class Wrapped(val item: SettingsItem) : SettingsItem()
}
