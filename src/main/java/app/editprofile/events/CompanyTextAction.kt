/*
 * Wraps each company string in UpdateField, using the key its ValidateField counterpart sends, and
 * forwards it.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class CompanyTextAction(private val action: (EditProfileAction) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        action(EditProfileAction.UpdateField("editprofile.company.placeholder", it))
    }
}
