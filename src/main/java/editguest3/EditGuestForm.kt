/*
 * Holds the guest's names, email and optional notify choice, and is Java-serializable.
 */
package editguest3

import java.io.Serializable

data class EditGuestForm(
    val firstName: String,
    val lastName: String,
    val email: String,
    val notify: Boolean?,
) : Serializable
