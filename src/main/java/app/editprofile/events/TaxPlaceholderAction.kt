/*
 * Sends ValidateField keyed "editprofile.tax.placeholder" to the injected callback each time it is
 * invoked.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class TaxPlaceholderAction(private val action: (EditProfileAction) -> Unit) : () -> Unit {
    override fun invoke() {
        action(EditProfileAction.ValidateField("editprofile.tax.placeholder"))
    }
}
