/*
 * Wraps each last-name string in UpdateField, using the key its ValidateField counterpart sends,
 * and forwards it.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class LastNameTextAction(private val action: (EditProfileAction) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        action(EditProfileAction.UpdateField("editprofile.lastname.placeholder", it))
    }
}
