/*
 * Wraps each phone string in UpdateField keyed "editprofile.phone.placeholder" and forwards it to
 * the callback.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class PhoneTextAction(private val action: (EditProfileAction) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        action(EditProfileAction.UpdateField("editprofile.phone.placeholder", it))
    }
}
