/*
 * Sends ValidateField keyed "editprofile.lastname.placeholder" to the injected callback each time
 * it is invoked.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class LastNamePlaceholderAction(private val action: (EditProfileAction) -> Unit) : () -> Unit {
    override fun invoke() {
        action(EditProfileAction.ValidateField("editprofile.lastname.placeholder"))
    }
}
