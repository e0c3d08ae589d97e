/*
 * Wraps each first-name string in UpdateField, using the key its ValidateField counterpart sends,
 * and forwards it.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class FirstNameTextAction(private val action: (EditProfileAction) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        action(EditProfileAction.UpdateField("editprofile.firstname.placeholder", it))
    }
}
