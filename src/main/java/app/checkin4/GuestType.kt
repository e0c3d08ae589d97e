/*
 * Role of a guest, carried per submission in PostGuestData.
 */
package app.checkin4

enum class GuestType {
    PrimaryGuest,
    InvitedGuest,
    Guest,
}
