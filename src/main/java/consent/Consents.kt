/*
 * Holds one yes-or-no flag for each email topic a user may consent to.
 */
package consent

data class Consents(
    val emailReservation: Boolean,
    val emailPromotion: Boolean,
    val emailNews: Boolean,
    val emailInspiration: Boolean,
    val emailHotelOpening: Boolean,
)
