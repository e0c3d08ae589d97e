/*
 * Builds the default Consents value, with every listed email consent turned on.
 */
package app.consent

import consent.Consents

class ConsentDefaults {
    fun defaultSettings(): Consents =
        Consents(
            emailReservation = true,
            emailPromotion = true,
            emailNews = true,
            emailInspiration = true,
            emailHotelOpening = true
        )
}
