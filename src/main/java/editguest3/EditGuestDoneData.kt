/*
 * Carries a single flag telling whether the guest is the current user.
 */
package editguest3

data class EditGuestDoneData(
    val guestIsCurrentUser: Boolean,
)
