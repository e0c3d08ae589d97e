/*
 * Entry activity that shows the order screen for a hotel outlet, filling its arguments from one of
 * three sources. After an optional hand-off to the main app, injection and layout inflation, it
 * either restores a saved navigation back stack or picks a source by link host. The sources are an
 * asynchronously resolved AppsFlyer deep link, launch extras, or the URI's path and query
 * parameters. Every source ends in openTorbeRoOrder, which builds the fragment arguments and
 * navigates. The back stack is saved under "nav_state" in onSaveInstanceState and read back in
 * both onCreate and onRestoreInstanceState.
 */
package com.ralretia.app.torbero

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.ralretia.app.base_app.app.BaseActivity
import melvero.TorbeRoMelveRoFragmentArgs
import injection.createComponent
import instantapp.InstantAppDetector
import navgraph.NavIds
import res.Ids
import res.Layouts
import app.tresult.TResult
import app.tresult.onFailure
import app.tresult.onSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class InstantTorbeRoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first, before injection and super.onCreate, and looks only at the launch intent's
        // extras and data.
        redirectToMainApp(intent)
        createComponent(application = application).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(Layouts.activityInstantTorbeRo)
        savedInstanceState?.let {
            if (it.containsKey("nav_state")) {
                // The "nav_state" key is written by onSaveInstanceState below. The restored back
                // stack already holds the order screen, so it is not opened again.
                getNavController().restoreState(it.getBundle("nav_state"))
                return
            }
        }

        // The two AppsFlyer hosts resolve their values asynchronously. Any other host, or an
        // intent with no data, goes first to the extras and then to URI parsing.
        when (intent?.data?.host) {
            "link.ralretia.com", "ralretia.onelink.me" -> {
                handleAppsFlyerDeepLink()
            }
            else -> {
                // A non-null "hotelCode" extra wins over the URI, so URI values are read only when
                // that extra is absent.
                if (openFromIntentExtras()) return
                openTorbeRoOrder(
                    hotelCode = intent.data?.extractPathSegment(),
                    roomNumber = intent.data?.getQueryParameter("room"),
                    outlet = intent.data?.getQueryParameter("outlet"),
                    tableNumber = intent.data?.getQueryParameter("table"),
                    inHouseHotelCode = null,
                    isDeepLink = false,
                    canChargeToRoom = false,
                    reservationId = intent.getStringExtra("reservationId")
                )
            }
        }
    }

    /**
     * Returns true only when it has opened the screen. The other extras are read only in that
     * case, and the order id comes from the "orderNumber" key.
     */
    private fun openFromIntentExtras(): Boolean {
        val hotelCode = intent.getStringExtra("hotelCode")
        if (hotelCode != null) {
            openTorbeRoOrder(
                hotelCode = hotelCode,
                outlet = intent.getStringExtra("outlet"),
                roomNumber = intent.getStringExtra("roomNumber"),
                tableNumber = intent.getStringExtra("tableNumber"),
                inHouseHotelCode = intent.getStringExtra("inHouseHotelCode"),
                isDeepLink = intent.getBooleanExtra("isDeepLink", false),
                orderId = intent.getStringExtra("orderNumber"),
                canChargeToRoom = intent.getBooleanExtra("canChargeToRoom", false),
                reservationId = intent.getStringExtra("reservationId"),
            )
            return true
        }
        return false
    }

    // The hotel code is the second dash-separated part of the path.
    private fun Uri.extractPathSegment(): String? {
        // Removing every slash merges segments: "/a/b-C" becomes "ab-C" and yields "C". A path
        // with no dash yields null.
        val cleanPath = this.path?.replace("/", "")
        return cleanPath?.split("-")?.getOrNull(1)
    }

    private fun getNavController(): NavController {
        // The non-null cast throws if the id finds no fragment or a fragment of another type.
        val navHostFragment =
            supportFragmentManager.findFragmentById(Ids.navHostFragment) as NavHostFragment
        return navHostFragment.navController
    }

    private fun handleAppsFlyerDeepLink() {
        // The coroutine runs on the main dispatcher, so navigation happens on the main thread.
        // suspendCoroutine waits until the AppsFlyer callback resumes it.
        CoroutineScope(Dispatchers.Main).launch {
            val deepLinkResult =
                suspendCoroutine<TResult<DeepLink>> { continuation ->
                    AppsFlyerLib.getInstance().subscribeForDeepLink { deepLinkResult ->

                        if (deepLinkResult.status == DeepLinkResult.Status.FOUND) {
                            continuation.resume(TResult.success(deepLinkResult.deepLink))
                        } else {
                            continuation.resume(TResult.failure(NullPointerException()))
                        }
                    }
                }

            deepLinkResult
                .onSuccess { deepLink ->
                    val hotelCode = deepLink.getStringValue("deep_link_sub6") ?: deepLink
                        .getStringValue("hotel")
                    val roomNumber = deepLink.getStringValue("roomNumber")
                    val tableNumber = deepLink.getStringValue("deep_link_sub8") ?: deepLink
                        .getStringValue("tableNumber")
                    val outlet = deepLink.getStringValue("deep_link_sub7") ?: deepLink
                        .getStringValue("outlet")
                    // These two values come from the launch intent, not from the deep link.
                    val canChargeToRoom = intent.getBooleanExtra("canChargeToRoom", false)
                    val reservationId = intent.getStringExtra("reservationId")
                    openTorbeRoOrder(
                        hotelCode = hotelCode,
                        outlet = outlet,
                        roomNumber = roomNumber,
                        tableNumber = tableNumber,
                        inHouseHotelCode = null,
                        canChargeToRoom = canChargeToRoom,
                        isDeepLink = false,
                        reservationId = reservationId
                    )
                }
                .onFailure {
                    // When no deep link is found, the order screen still opens, with every
                    // argument null or false.
                    openTorbeRoOrder(
                        hotelCode = null,
                        outlet = null,
                        roomNumber = null,
                        tableNumber = null,
                        inHouseHotelCode = null,
                        isDeepLink = false,
                        orderId = null,
                        canChargeToRoom = false,
                        reservationId = null
                    )
                }
        }
    }

    private fun redirectToMainApp(intent: Intent) {
        // A launch flagged with "mainAppSource" is never redirected, so a hand-off from the main
        // app is not sent back to it.
        val fromMainApp = intent.getBooleanExtra("mainAppSource", false)
        if (!fromMainApp && canRedirectToMainApp()) {
            val redirectTo = Intent(Intent.ACTION_VIEW)
            redirectTo.component = ComponentName(
                "com.ralretia.app",
                "com.ralretia.app.dashboard_feature.main.MainActivity"
            )
            redirectTo.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data?.let {
                redirectTo.data = "https://${it.host}/foodandbeveragemenu?${it.query}".toUri()
            }
            startActivity(redirectTo)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getBundle returns null when "nav_state" was never saved.
        getNavController().restoreState(savedInstanceState.getBundle("nav_state"))
    }

    private fun canRedirectToMainApp(): Boolean {
        // Redirecting is allowed only when this check reports false.
        val isResident = InstantAppDetector.isInstantApp(application)
        return !isResident
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // The controller's back stack is stored under the key that onCreate and
        // onRestoreInstanceState look for.
        savedInstanceState.putBundle("nav_state", getNavController().saveState())
    }

    private fun openTorbeRoOrder(
        hotelCode: String?,
        outlet: String?,
        roomNumber: String?,
        tableNumber: String?,
        inHouseHotelCode: String?,
        isDeepLink: Boolean,
        orderId: String? = null,
        canChargeToRoom: Boolean,
        reservationId: String?,
    ) {
        // orderId keeps its null default in every call except the extras path. isDeepLink is true
        // only when the extras request it.
        val args = TorbeRoMelveRoFragmentArgs(
            reservationId = reservationId,
            hotelCode = hotelCode,
            outlet = outlet,
            roomNumber = roomNumber,
            tableNumber = tableNumber,
            fromDeeplink = isDeepLink,
            inHouseHotelCode = inHouseHotelCode,
            orderId = orderId,
            canChargeToRoom = canChargeToRoom,
        ).toBundle()

        // The arguments bundle is what the torbeRoMelveRo destination reads through its generated
        // args class.
        getNavController().navigate(NavIds.torbeRoMelveRo, args)
    }
}
