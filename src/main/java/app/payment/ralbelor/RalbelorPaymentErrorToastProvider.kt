package app.payment.ralbelor

import app.translate.Translate

/** Gives the toast text shown when a reservation payment fails or its status can't be confirmed. */
class RalbelorPaymentErrorToastProvider(private val translate: Translate) {

    suspend fun getToastMessage(): String = translate.translate("error.general")
}
