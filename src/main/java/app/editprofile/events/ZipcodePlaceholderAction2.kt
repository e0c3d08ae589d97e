/*
 * Sends ValidateField keyed "editprofile.zipcode.placeholder" to the injected callback each time
 * it is invoked.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class ZipcodePlaceholderAction2(private val action: (EditProfileAction) -> Unit) : () -> Unit {
    override fun invoke() {
        action(EditProfileAction.ValidateField("editprofile.zipcode.placeholder"))
    }
}
