package com.ralretia.app.presentation.ui.login

import android.accounts.AccountManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LiveData
import app.di.lookup.ComponentLookup
import app.di2.CoreComponent
import app.di5.PresentationComponentProvider
import com.auth0.android.provider.WebAuthProvider
import com.ralretia.app.base_app.shared_data.housekeeping.model.AttributesRequestEntity
import kotlinx.coroutines.runBlocking
import app.profile.navigation.CompleteProfileForm
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.base_app.app.BaseApp
import com.ralretia.app.dashboard_feature.main.AppStartRunner
import com.ralretia.app.dashboard_feature.main.MainActivity
import com.ralretia.app.dashboard_feature.main.ShadowRenamingAccountManager
import dashboard.navigation.DashboardFragment
import com.ralretia.app.dashboard_feature.main.installBrowser
import com.ralretia.app.dashboard_feature.main.signInOnPage
import social.auth.SocialPlatform
import login.display.LoginAction
import login.display.LoginState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Signing in through the login screen's view model, as the app builds it, against the stand-in's sign-in services. */
@RunWith(AppStartRunner::class)
@Config(application = BaseApp::class, shadows = [ShadowRenamingAccountManager::class])
class SignInTest {

    private lateinit var login: LoginViewModel
    private lateinit var activity: MainActivity

    @Before
    fun startTheApp() {
        ShadowChoreographer.setPaused(true)
        installBrowser()
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        login = PresentationComponentProvider.getPresentationComponent().loginViewModel()
        // The launch routes a new user to the sign-in screen, where each test begins.
        until { shown(activity).any { it is LoginFragment } }
    }

    @Test
    fun aWrongPasswordShowsTheMessageAndTheRightOneSignsInToTheDashboard() {
        login.onLoginWithEmailPassword("alex@mail.example", "not-the-password")
        assertNotNull(await(login.errorMessage))

        login.onLoginWithEmailPassword("alex@mail.example", "Hotel-2026")
        // A complete profile: the password screen goes on to the dashboard.
        assertEquals(LoginState.LoginStateError, await(login.fullscreenError))
    }

    @Test
    fun aNewAccountCompletesItsProfileWithConsentsAndLandsOnTheDashboard() {
        login.onLoginWithEmailPassword("new@mail.example", "Hotel-2026")
        // No profile yet, and Auth0 knows no names: the complete-profile form comes next.
        assertEquals(LoginState.LoginStateSuccess, await(login.fullscreenError))
        login.clearFullscreenError()
        await(login.fullscreenError) { it == null }

        val netherlands = Country("Netherlands", "+31", "NL", false, 0, "NL", "NLD", "")
        login.resumeLogin(CompleteProfileForm("Noor", "Visser", "Utrecht", "new@mail.example", netherlands, "612345678", "+31"))
        // The profile is made, its fields and consents saved: the form goes on to the dashboard.
        assertEquals(LoginState.LoginStateError, await(login.fullscreenError))
    }

    @Test
    fun aTokenRefreshThatTheServerRefusesLogsOutToTheSignInScreen() {
        login.onLoginWithEmailPassword("alex@mail.example", "Hotel-2026")
        assertEquals(LoginState.LoginStateError, await(login.fullscreenError))
        // The session ends on the server: its tokens are refused, and so is their refresh.
        server("Tokens").let { (type, tokens) -> type.getMethod("endSessions", String::class.java).invoke(tokens, "auth0|1001") }

        // The middleware's client is the one that the logout authenticator guards: the first refused
        // call tries a refresh, the second within a minute gives up and logs out.
        val middleware = ComponentLookup.fromActivity(activity, CoreComponent::class.java).apiService().authService
        repeat(2) { assertTrue(runCatching { runBlocking { middleware.getAttributes(AttributesRequestEntity(5001)) } }.isFailure) }
        // Auth0's sign-out in the browser, which returns to the app.
        until { WebAuthProvider.resume(Intent(Intent.ACTION_VIEW, Uri.parse(SIGN_OUT_RETURN))) }
        until { shown(activity).any { it is LoginFragment } }
        assertEquals(0, AccountManager.get(activity).getAccountsByType(activity.packageName).size)
    }

    @Test
    fun theBrowserSignInsRedirectSignsIn() {
        login.onRenlaTroClicked(SocialPlatform.GOOGLE)
        var authentication: Intent? = null
        until { shadowOf(activity.application).nextStartedActivity?.also { authentication = it } != null }
        val page = authentication!!.getParcelableExtra<Uri>("com.auth0.android.EXTRA_AUTHORIZE_URI")!!
        // The hosted page checks the password and redirects to the app with a code for this sign-in's nonce.
        WebAuthProvider.resume(Intent(Intent.ACTION_VIEW, Uri.parse(signInOnPage(page, "kim@mail.example", "Hotel-2026")!!)))
        assertEquals(LoginState.LoginStateError, await(login.fullscreenError))
    }

    @Test
    fun aSignedInUserStartingTheAppAgainIsRoutedToTheDashboard() {
        login.onLoginWithEmailPassword("alex@mail.example", "Hotel-2026")
        assertEquals(LoginState.LoginStateError, await(login.fullscreenError))
        val again = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        until { shown(again).any { it is DashboardFragment } }
        assertTrue(shown(again).any { it is DashboardFragment })
    }

    @Test
    fun aWrongEmailedCodeShowsTheMessageAndTheMailedLinkSignsIn() {
        val magicLink = PresentationComponentProvider.getPresentationComponent().loginMagicLinkViewModel()
        magicLink.requestMagicLink("sam@mail.example", LoginAction.MAGIC_LINK)
        // No one is signed in: Auth0's browser sign-out comes first, and returns to the app.
        until { WebAuthProvider.resume(Intent(Intent.ACTION_VIEW, Uri.parse(SIGN_OUT_RETURN))) }
        assertNotNull(await(magicLink.display))
        val code = Regex("email\\?code=(\\d{6})").find(mails().last())!!.groupValues[1]

        // A wrong code: Auth0 refuses it (invalid_grant), and the content's Auth0 message for it shows.
        login.onMagicLinkCode(if (code == "000000") "000001" else "000000")
        assertEquals("This code is wrong or was used already. Ask for a new one.", await(login.errorMessage))
        login.onMagicLinkCode(code)
        assertEquals(LoginState.LoginStateError, await(login.fullscreenError))
    }

    @Test
    fun aForgottenPasswordMailsACode() {
        val magicLink = PresentationComponentProvider.getPresentationComponent().loginMagicLinkViewModel()
        val mails = mails().size
        magicLink.requestMagicLink("alex@mail.example", LoginAction.FORGOT_PASSWORD)
        assertNotNull(await(magicLink.display))
        assertEquals(mails + 1, mails().size)
        assertTrue(mails().last().startsWith("To: alex@mail.example"))
    }

    /** The stand-in's own object [name]: the server's copy, loaded outside the sandbox (a sandbox of the suite may hold another). */
    private fun server(name: String) = ClassLoader.getSystemClassLoader().loadClass("backend.$name").let { it to it.getField("INSTANCE").get(null) }

    private fun mails() = server("Backend").let { (type, backend) -> type.getMethod("getMails").invoke(backend) as List<*> }.map { it.toString() }

    private fun shown(activity: MainActivity) = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }

    private fun <T> await(data: LiveData<T>, done: (T?) -> Boolean = { it != null }): T? {
        val observer = androidx.lifecycle.Observer<T> {}
        data.observeForever(observer)
        until { done(data.value) }
        data.removeObserver(observer)
        return data.value
    }

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private companion object {
        const val SIGN_OUT_RETURN = "com.sample.app://login.sample.example/android/com.ralretia.app/callback"
    }
}
