/*
 * Decides whether an incoming URI is an email deep link that carries a code.
 */
package app.deeplink2

import android.net.Uri

internal class EmailDeepLinkMatcher {
    fun isEmailDeepLink(intentData: Uri?): Boolean {
        // The == true comparisons make a null URI, path or parameter set yield false instead of
        // throwing.
        return intentData?.path?.startsWith(EMAIL_PATH) == true
            && intentData.queryParameterNames?.contains(CODE_QUERY_PARAMETER) == true
    }

    companion object {
        private const val EMAIL_PATH = "/email"
        private const val CODE_QUERY_PARAMETER = "code"
    }
}
