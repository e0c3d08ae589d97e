/*
 * Checks EmailDeepLinkMatcher, which accepts a URI only when it has the email path and a code
 * query parameter. Robolectric supplies a working android.net.Uri for parsing.
 */
package app.deeplink2

import android.net.Uri
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailDeepLinkMatcherTest {
    private val matcher = EmailDeepLinkMatcher()

    @Test
    fun `a sign-in link from the email carries its code`() {
        assertTrue(matcher.isEmailDeepLink(Uri.parse("https://login.hotelapp.example/email?code=123456")))
    }

    @Test
    fun `a link without the code or outside the email path is no sign-in link`() {
        // Each case lacks one condition: no code, a different path, or no URI at all. A null URI
        // gives false rather than an exception.
        assertFalse(matcher.isEmailDeepLink(Uri.parse("https://login.hotelapp.example/email")))
        assertFalse(matcher.isEmailDeepLink(Uri.parse("https://login.hotelapp.example/other?code=1")))
        assertFalse(matcher.isEmailDeepLink(null))
    }
}
