/*
 * Sends ValidateField keyed "editprofile.state.placeholder" to the injected callback each time it
 * is invoked.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class StatePlaceholderAction(private val action: (EditProfileAction) -> Unit) : () -> Unit {
    override fun invoke() {
        action(EditProfileAction.ValidateField("editprofile.state.placeholder"))
    }
}
