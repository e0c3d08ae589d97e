/*
 * Wraps each Boolean it receives in SaveToProfileToggle and passes it to the injected callback.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class BooleanFlagAction(private val action: (EditProfileAction) -> Unit) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        action(EditProfileAction.SaveToProfileToggle(it))
    }
}
