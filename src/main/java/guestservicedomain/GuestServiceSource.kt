package guestservicedomain

/**
 * Guest-service data as the activity component hands it out (CoreComponent.guestServiceSource).
 * Nothing calls a member of it yet.
 */
interface GuestServiceSource
