/*
 * Sends ValidateField keyed "editprofile.city.placeholder" to the injected callback each time it
 * is invoked.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class CityPlaceholderAction(private val action: (EditProfileAction) -> Unit) : () -> Unit {
    override fun invoke() {
        action(EditProfileAction.ValidateField("editprofile.city.placeholder"))
    }
}
