/*
 * Builds the payment session request from the return URL, setting type to "guarantee" when
 * isGuarantee is true and "fullAmount" otherwise.
 */
package reservation.mapper

import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationPaymentSessionRequestEntity

class PaymentSessionRequestFactory() {

    fun createRequest(
        isGuarantee: Boolean,
        returnUrl: String
    ): ReservationPaymentSessionRequestEntity {
        return ReservationPaymentSessionRequestEntity(
            returnUrl = returnUrl,
            type = if (isGuarantee) "guarantee" else "fullAmount"
        )
    }
}
