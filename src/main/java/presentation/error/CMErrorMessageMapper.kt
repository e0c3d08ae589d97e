/*
 * Turns a failure into an ErrorToastPair: a translation key plus the text to show in an error
 * toast. The error code is read from an ApiException, and any other throwable is treated as
 * GENERAL. Each code then picks a key, and the shown text is usually that same key passed through
 * Translate. Only two codes take their text from somewhere else: INVALID_GRANT uses the Auth0
 * lookup and PAYMENT_ERROR uses the exception's description, and both fall back to the general
 * message.
 */
package presentation.error

import app.common.result.ApiException
import app.common.result.ErrorCode
import app.errors.translation.ErrorToastPair
import app.translate.Translate
import error.GetAuth0ErrorCodeTranslation

/**
 * Both dependencies are injected. Translate turns keys into text, and the Auth0 lookup is used
 * only for the INVALID_GRANT case.
 */
class CMErrorMessageMapper(
    private val translate: Translate,
    private val getAuth0ErrorCodeTranslation: GetAuth0ErrorCodeTranslation
) {

    /**
     * Drops the key and returns only the text, for callers that just need a message.
     */
    suspend fun map(throwable: Throwable): String = mapWithKeyPair(throwable).value

    suspend fun mapWithKeyPair(throwable: Throwable): ErrorToastPair {
        // Also covers plain exceptions such as IOException: a failed cast gives null, so the elvis
        // selects GENERAL and the user sees the general message.
        val error = (throwable as? ApiException)?.error ?: ErrorCode.GENERAL
        return when (error) {
            // These six codes, along with anything matched by the final else, all give the same
            // "error.general" key and text. A caller comparing keys therefore cannot tell them
            // apart.
            ErrorCode.GENERAL,
            ErrorCode.UNAUTHORIZED,
            ErrorCode.CANCELLED,
            ErrorCode.ACCESS_DENIED,
            ErrorCode.INVALID_REQUEST,
            ErrorCode.EMAIL_REQUIRED ->
                ErrorToastPair("error.general", translate.translate("error.general"))

            ErrorCode.ACCOUNT_ALREADY_EXISTS ->
                ErrorToastPair("error.account_already_exists", translate.translate("error.account_already_exists"))

            ErrorCode.USER_NOT_FOUND ->
                ErrorToastPair("error.user_not_found", translate.translate("error.user_not_found"))

            ErrorCode.DUPLICATE_RESERVATION ->
                ErrorToastPair("error.duplicate_reservation", translate.translate("error.duplicate_reservation"))

            // The three field-validation codes each get their own "does_not_suffice" key, so the
            // toast can name the rejected field.
            ErrorCode.INVALID_FIRST_NAME ->
                ErrorToastPair("error.first_name_does_not_suffice", translate.translate("error.first_name_does_not_suffice"))
            ErrorCode.INVALID_LAST_NAME ->
                ErrorToastPair("error.last_name_does_not_suffice", translate.translate("error.last_name_does_not_suffice"))
            ErrorCode.INVALID_EMAIL ->
                ErrorToastPair("error.email_does_not_suffice", translate.translate("error.email_does_not_suffice"))
            // A signup failure and a wrong password give the same key and text.
            ErrorCode.INVALID_SIGNUP,
            ErrorCode.INVALID_PASSWORD ->
                ErrorToastPair("login_password.error.wrong_password", translate.translate("login_password.error.wrong_password"))
            // Falls back to the general message when no Auth0 translation exists
            ErrorCode.INVALID_GRANT ->
                ErrorToastPair("invalid_grant", getAuth0ErrorCodeTranslation("INVALID_GRANT") ?: translate.translate("error.general"))
            // From this point on, every branch translates its own key, except PAYMENT_ERROR and
            // the final fallback.
            ErrorCode.PASSWORD_LEAKED ->
                ErrorToastPair("error.password_leaked", translate.translate("error.password_leaked"))
            ErrorCode.TOO_MANY_ATTEMPTS ->
                ErrorToastPair("error.too_many_attempts", translate.translate("error.too_many_attempts"))
            ErrorCode.TOO_MANY_LOGINS ->
                ErrorToastPair("error.too_many_logins", translate.translate("error.too_many_logins"))
            // This code reuses a key from the import_reservation group, as
            // IMPORT_DUPLICATE_RESERVATION does further down.
            ErrorCode.RESERVATION_NOT_FOUND ->
                ErrorToastPair("error.import_reservation.not_found", translate.translate("error.import_reservation.not_found"))

            ErrorCode.UNVERIFIED_ACCOUNT ->
                ErrorToastPair("error.unverified_email", translate.translate("error.unverified_email"))

            ErrorCode.RESERVATION_EXTRA_CANNOT_DELETE ->
                ErrorToastPair("error.delete_reservation_extra_failed", translate.translate("error.delete_reservation_extra_failed"))

            ErrorCode.RESERVATION_EXTRA_ALREADY_ADDED ->
                ErrorToastPair("error.reservation_extra_already_added", translate.translate("error.reservation_extra_already_added"))

            ErrorCode.DEEPLINK_CALLELIO_NO_SUPPORT ->
                ErrorToastPair("callelio.deeplink.toast.not_available", translate.translate("callelio.deeplink.toast.not_available"))

            // The description is used untranslated as both the key and the text. For example, a
            // description "card_declined" yields the pair ("card_declined", "card_declined"). A
            // null description, or a throwable that is not an ApiException, gives the general
            // message instead.
            ErrorCode.PAYMENT_ERROR -> {
                val errorCode = (throwable as? ApiException)?.description
                if (errorCode != null) {
                    ErrorToastPair(errorCode, errorCode)
                } else {
                    ErrorToastPair("error.general", translate.translate("error.general"))
                }
            }

            ErrorCode.IMPORT_DUPLICATE_RESERVATION ->
                ErrorToastPair("error.import_reservation.already_added", translate.translate("error.import_reservation.already_added"))

            // The three deeplink codes that follow have separate keys so each unavailable deeplink
            // case can show its own message.
            ErrorCode.DEEPLINK_RESERVATION_REQUIRED ->
                ErrorToastPair("error.deeplink.reservation_required",
                               translate.translate("error.deeplink.reservation_required"))

            ErrorCode.DEEPLINK_RESERVED_RESERVATION_REQUIRED ->
                ErrorToastPair("error.deeplink.reserved_reservation_required",
                               translate.translate("error.deeplink.reserved_reservation_required"))

            ErrorCode.DEEPLINK_CHECKOUT_UNAVAILABLE ->
                ErrorToastPair("error.deeplink.checkout_unavailable",
                               translate.translate("error.deeplink.checkout_unavailable"))

            // Any code not listed above reaches the else branch after this one and gets the
            // general message, so new ErrorCode values need no change here to compile.
            ErrorCode.DEEPLINK_UNAVAILABLE ->
                ErrorToastPair("error.deeplink_unavailable", translate.translate("error.deeplink_unavailable"))

            else ->
                ErrorToastPair("error.general", translate.translate("error.general"))
        }
    }

}
