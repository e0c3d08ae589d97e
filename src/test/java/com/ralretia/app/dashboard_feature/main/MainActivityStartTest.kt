package com.ralretia.app.dashboard_feature.main

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ralretia.app.R
import com.ralretia.app.base_app.app.BaseApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppStartRunner::class)
@Config(application = BaseApp::class)
class MainActivityStartTest {

    @Test
    fun aNewUserStartsTheAppAndLandsOnTheSignInScreen() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

        val screen = awaitScreen(navHost)
        assertTrue("on $screen", screen?.javaClass?.simpleName == "LoginFragment")
    }

    /** The launch check loads content off the main thread; its result is routed on the main looper. */
    private fun awaitScreen(navHost: NavHostFragment): Fragment? {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            navHost.childFragmentManager.primaryNavigationFragment?.let { return it }
            Thread.sleep(50)
        }
        return null
    }
}
