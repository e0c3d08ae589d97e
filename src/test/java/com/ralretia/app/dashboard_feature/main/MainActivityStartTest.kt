/*
 * Starts MainActivity from a launcher intent, with AppStartRunner's content providers and backend,
 * and checks where navigation lands and how a payment return link is handled. awaitScreen drives
 * the main looper until the nav host has a primary fragment, since the launch check finishes on
 * another thread. The second test then delivers a view link through newIntent. It checks the
 * payment result, and that the shown fragment is the same one as before.
 */
package com.ralretia.app.dashboard_feature.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.payment2.PaymentResultViewModel
import com.ralretia.app.R
import com.ralretia.app.base_app.app.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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

        // A new user is expected on the login fragment; the class is compared by its simple name.
        val screen = awaitScreen(navHost)
        assertTrue("on $screen", screen?.javaClass?.simpleName == "LoginFragment")
    }

    /** J77: a payment's return link, handed to the running app, reaches PaymentResultViewModel, and the screen stays. */
    @Test
    fun aPaymentsReturnLinkReachesThePaymentResultAndLeavesTheScreen() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val screen = awaitScreen(navHost)

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://paymentresult?redirectResult=X1"))
        // newIntent hands the link to the already running activity, as onNewIntent does on a
        // device, instead of starting a new one.
        controller.newIntent(link)
        shadowOf(Looper.getMainLooper()).idle()

        // ViewModelProvider over the activity returns the activity-scoped instance, so the result
        // the activity handed it can be read here.
        val payment = ViewModelProvider(controller.get())[PaymentResultViewModel::class.java]
        assertEquals(link.data, payment.result.value?.data)
        // assertSame requires the very same fragment instance, so the link caused no navigation.
        assertSame(screen, navHost.childFragmentManager.primaryNavigationFragment)
    }

    /** The launch check loads content off the main thread; its result is routed on the main looper. */
    private fun awaitScreen(navHost: NavHostFragment): Fragment? {
        // Gives up after a minute and returns null, which the first test shows in its failure
        // message.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            navHost.childFragmentManager.primaryNavigationFragment?.let { return it }
            // Sleeps between polls so background work can post its result to the main looper.
            Thread.sleep(50)
        }
        return null
    }
}
