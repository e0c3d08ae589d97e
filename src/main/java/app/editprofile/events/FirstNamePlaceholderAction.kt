/*
 * Sends ValidateField keyed "editprofile.firstname.placeholder" to the injected callback each time
 * it is invoked.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class FirstNamePlaceholderAction(private val action: (EditProfileAction) -> Unit) : () -> Unit {
    override fun invoke() {
        action(EditProfileAction.ValidateField("editprofile.firstname.placeholder"))
    }
}
