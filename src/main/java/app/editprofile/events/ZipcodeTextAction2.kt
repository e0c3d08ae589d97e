/*
 * Wraps each zipcode string in UpdateField, using the key its ValidateField counterpart sends, and
 * forwards it.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class ZipcodeTextAction2(private val action: (EditProfileAction) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        action(EditProfileAction.UpdateField("editprofile.zipcode.placeholder", it))
    }
}
