/*
 * Builds fixed privacy settings items: a toggle row with set texts and an action button, and a
 * wrapped item holding a new row.
 */
package app.privacy

import app.settings.model.ActionButton
import app.settings.model.SettingsItem

object PrivacySettingsFactory {

    fun createToggleRow(): SettingsItem.Toggle {
        val welcomeMessage = ActionButton("done, close this screen", true, null)
        return SettingsItem.Toggle("change Spotify privacy settings", "toggle off to make your profile private", welcomeMessage)
    }

    fun createToggleState(): SettingsItem {
        return SettingsItem.Wrapped(createToggleRow())
    }
}
