/*
 * Sends the CountrySelector action to the injected callback each time it is invoked.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class DefaultEventAction(private val action: (EditProfileAction) -> Unit) : () -> Unit {
    override fun invoke() {
        action(EditProfileAction.CountrySelector)
    }
}
