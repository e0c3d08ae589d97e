/*
 * Wraps each street string in UpdateField keyed "editprofile.street.placeholder" and forwards it
 * to the callback.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class StreetTextAction(private val action: (EditProfileAction) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        action(EditProfileAction.UpdateField("editprofile.street.placeholder", it))
    }
}
