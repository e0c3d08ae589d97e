package auth2

import app.translate.Translate

class EmailVerificationTextProvider(private val translator: Translate) {
    private companion object {
        private const val EMAIL_VERIFICATION_SUCCESS_TITLE_KEY = "email_verification.success_toast.title"
    }

    /**
     * The result that the email verification link reports for a verified address.
     */
    val successValue = "true"

    /**
     * Suspends on every call because the title is translated afresh each time.
     */
    suspend fun fetchSuccessToastTitle(): String {
        return translator.translate(EMAIL_VERIFICATION_SUCCESS_TITLE_KEY)
    }
}
