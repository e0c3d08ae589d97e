/*
 * Wraps each city string in UpdateField keyed "editprofile.city.placeholder" and forwards it to
 * the callback.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction

class CityTextAction2(private val action: (EditProfileAction) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        action(EditProfileAction.UpdateField("editprofile.city.placeholder", it))
    }
}
