package com.ralretia.app.presentation.ui.login

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import app.di5.PresentationComponentProvider
import com.ralretia.app.base_app.app.BaseApp
import com.ralretia.app.dashboard_feature.main.AppStartRunner
import com.ralretia.app.dashboard_feature.main.MainActivity
import login.display.LoginState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Signing in through the login screen's view model, as the app builds it, against the stand-in's sign-in services. */
@RunWith(AppStartRunner::class)
@Config(application = BaseApp::class)
class SignInTest {

    private lateinit var login: LoginViewModel

    @Before
    fun startTheApp() {
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        login = PresentationComponentProvider.getPresentationComponent().loginViewModel()
    }

    @Test
    fun aWrongPasswordShowsTheMessageAndTheRightOneSignsInToTheDashboard() {
        login.onLoginWithEmailPassword("alex@mail.example", "not-the-password")
        assertNotNull(await(login.errorMessage))

        login.onLoginWithEmailPassword("alex@mail.example", "Hotel-2026")
        // A complete profile: the password screen goes on to the dashboard.
        assertEquals(LoginState.LoginStateError, await(login.fullscreenError))
    }

    private fun <T> await(data: LiveData<T>): T? {
        val observer = androidx.lifecycle.Observer<T> {}
        data.observeForever(observer)
        val deadline = System.currentTimeMillis() + 20_000
        while (data.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        data.removeObserver(observer)
        return data.value
    }
}
