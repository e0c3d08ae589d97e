/*
 * Sends ValidateField keyed "editprofile.company.placeholder" to the injected callback each time
 * it is invoked.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class CompanyPlaceholderAction(private val action: (EditProfileAction) -> Unit) : () -> Unit {
    override fun invoke() {
        action(EditProfileAction.ValidateField("editprofile.company.placeholder"))
    }
}
