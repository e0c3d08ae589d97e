/*
 * Sends ValidateField keyed "editprofile.email.placeholder" to the injected callback each time it
 * is invoked.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class EmailPlaceholderAction(private val action: (EditProfileAction) -> Unit) : () -> Unit {
    override fun invoke() {
        action(EditProfileAction.ValidateField("editprofile.email.placeholder"))
    }
}
