/*
 * Wraps each state string in UpdateField keyed "editprofile.state.placeholder" and forwards it to
 * the callback.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class StateTextAction(private val action: (EditProfileAction) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        action(EditProfileAction.UpdateField("editprofile.state.placeholder", it))
    }
}
