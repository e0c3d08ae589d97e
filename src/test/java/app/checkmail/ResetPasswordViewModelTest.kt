/*
 * Drives ResetPasswordViewModel through a profile load and then a reset request, and checks what
 * it exposes in result, error and loading. Its repository is a fake AuthRepository that records
 * every address it is asked to send a code to and returns a fixed TResult, so each test picks
 * success or failure when it builds the fake. Every call is followed by idle() so that queued
 * main-looper work finishes before values are read. loadProfile always comes before resetPassword,
 * so the view model already holds the address when the reset runs.
 */
package app.checkmail

import android.os.Looper
import app.authentication.ResetPassword
import app.checkmail.mapper.ResetPasswordDisplayMapper
import app.error.mapping.ErrorMapper
import app.profile.UserProfile
import app.translate.translateOf
import app.tresult.TResult
import auth.AuthRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Resetting the password (J19): the reset email goes to the profile's address. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordViewModelTest {

    /**
     * Only sendSignInCode is implemented. Every other member throws through error(), so a flow
     * that touched sign-in, verification, deletion or sign-out would fail the test instead of
     * passing unnoticed.
     */
    private class Auth(val result: TResult<Unit>) : AuthRepository {
        val codesSent = mutableListOf<String>()
        /**
         * also records the email and still returns the fixed result, so codesSent gets one entry
         * per call, in call order.
         */
        override suspend fun sendSignInCode(email: String) = result.also { codesSent += email }
        override suspend fun signInWithPassword(email: String, password: String) = error("not used")
        override suspend fun startSocialSignIn(platform: social.auth.SocialPlatform) = error("not used")
        override suspend fun createAnonymousAccount() = error("not used")
        override suspend fun verifyCode(email: String, verificationCode: String) = error("not used")
        override suspend fun completeSocialSignIn(resumeData: social.auth.SocialProfileInfo) = error("not used")
        override fun isSignedIn() = error("not used")
        override fun isVerified() = error("not used")
        override suspend fun deleteAccount() = error("not used")
        override suspend fun signOut() = error("not used")
    }

    /**
     * The tests read only the fourth argument, the email; the other positional values just fill
     * the constructor.
     */
    private val profile = UserProfile("u1", "Ann", "Lee", "ann@example.com", null, null, null, null, null, null, false, null, null)

    /**
     * The display mapper's table holds only the "sent" title key, and the success test's expected
     * title comes from that key.
     */
    private fun viewModel(auth: Auth) = ResetPasswordViewModel(
        ErrorMapper(),
        ResetPassword(auth),
        ResetPasswordDisplayMapper(translateOf("email_sent.change_password.title" to "Check your mail")),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the reset email goes to the profile's address and the screen shows it was sent`() {
        val auth = Auth(TResult.success(Unit))
        val viewModel = viewModel(auth)
        viewModel.loadProfile(profile)
        idle()
        // A loaded profile already yields a result, and it is marked unsent before any reset.
        assertEquals(false, viewModel.result.value?.isSent)

        viewModel.resetPassword()
        idle()

        // Exactly one send, to the profile's address. A second call or another address would
        // change this list.
        assertEquals(listOf("ann@example.com"), auth.codesSent)
        assertEquals(true, viewModel.result.value?.isSent)
        assertEquals("Check your mail", viewModel.result.value?.title)
        // The sent screen's message is the address itself.
        assertEquals("ann@example.com", viewModel.result.value?.message)
        assertNull(viewModel.error.value)
    }

    @Test
    fun `a failed reset shows an error and the screen stays unsent`() {
        val viewModel = viewModel(Auth(TResult.failure(IllegalStateException("offline"))))
        viewModel.loadProfile(profile)
        idle()

        viewModel.resetPassword()
        idle()

        // The fake's failure surfaces as a non-null error, while result keeps its unsent state.
        assertNotNull(viewModel.error.value)
        assertEquals(false, viewModel.result.value?.isSent)
    }

    @Test
    fun `a failed reset ends the loading`() {
        val viewModel = viewModel(Auth(TResult.failure(IllegalStateException("offline"))))
        viewModel.loadProfile(profile)
        idle()

        viewModel.resetPassword()
        idle()

        // Loading has to drop back to false after a failure as well, not only after a success.
        assertEquals(false, viewModel.loading.value)
    }
}
