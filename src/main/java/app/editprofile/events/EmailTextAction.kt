/*
 * Wraps each email string in UpdateField keyed "editprofile.email.placeholder" and forwards it to
 * the callback.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class EmailTextAction(private val action: (EditProfileAction) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        action(EditProfileAction.UpdateField("editprofile.email.placeholder", it))
    }
}
