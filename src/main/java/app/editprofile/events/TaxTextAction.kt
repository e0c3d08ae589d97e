/*
 * Wraps each tax string in UpdateField keyed "editprofile.tax.placeholder" and forwards it to the
 * callback.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class TaxTextAction(private val action: (EditProfileAction) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        action(EditProfileAction.UpdateField("editprofile.tax.placeholder", it))
    }
}
