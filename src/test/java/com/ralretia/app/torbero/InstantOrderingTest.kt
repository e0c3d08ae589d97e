package com.ralretia.app.torbero

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.di.lookup.ComponentLookup
import app.di2.CoreComponent
import app.di5.PresentationComponentProvider
import app.torbero.args.TorbeRoFlowViewModel
import app.torbero.basket.TorbeRoBasketViewModel
import app.dining.pickup.ElbeBexFooterDisplay
import app.dining.pickup.ElbeBexOutletDisplay
import app.fnb.orderdisplay.DisplayItem
import app.torbero.status.OrderStatus
import app.tresult.getOrThrow
import bu.TorbeRoOrderMenuFoodDrinkDisplay
import com.ralretia.app.base_app.app.BaseApp
import com.ralretia.app.dashboard_feature.main.AppStartRunner
import com.ralretia.app.dashboard_feature.main.MainActivity
import com.ralretia.app.torbero.presentation.ui.torbero.elbebex.TorbeRoElbeBexFragment
import com.ralretia.app.torbero.presentation.ui.torbero.flow.TorbeRoFlowFragment
import com.ralretia.app.torbero.presentation.ui.torbero.order.menu.TorbeRoOrderFragment
import dining.torbero.ServiceType
import dining.torbero.ServingType
import dining.torbero.TorbeRoBasketItem
import dining.torbero.toTorbeRoDetails
import kotlinx.coroutines.runBlocking
import order.status.OrderStatus as OrderStatusValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import permission.PermissionInfo
import presentation.PresentationComponentHolder
import torbero.order.menu.TorbeRoOrderViewModel
import com.ralretia.app.torbero.presentation.ui.torbero.recentorders.TorbeRoRecentOrdersViewModel
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.confirmorder.TorbeRoConfirmOrderFragment
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.flow.TorbeRoLegacyFlowFragment
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.order.TorbeRoLegacyOrderFragment
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.order.TorbeRoLegacyOrderViewModel
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.pickservice.TorbeRoLegacyPickServiceFragment
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.success.TorbeRoLegacySuccessFragment
import com.ralretia.app.torbero.presentation.ui.webview.InstantWebViewFragment
import account.AccountProfile
import app.foodorder.OrderItem
import app.torbero.confirmorder.ConfirmOrderViewModel
import app.torbero.legacy3.TorbeRoLegacyFlowViewModel
import android.content.Context
import app.dashboard.torbero.DashboardTorbeRoRecentOrderMapper
import app.domain.datetime.GetTimeInHotelTimeZone
import app.factories.GetTime
import app.hotel2.HotelByCodeUseCase
import app.tresult.TResult
import checkin.checkinStatesData
import checkin.edge
import com.ralretia.app.base_app.shared_data.peltator.model.TorbeRoOrderStatusEntity
import dining.torbero.mapper.TorbeRoOrderStatusItemMapper
import dining.torbero.mapper.TorbeRoOrderStatusMapper
import java.time.LocalDateTime
import java.time.ZonedDateTime
import time.TimeSource
import navigation.NavigationIds
import app.display3.RecentOrderDisplay
import app.storage2.StorageRepository
import com.ralretia.app.torbero.data.torbero.contentful.model.TorbeRoContentOutletEntity
import com.ralretia.app.torbero.data.torbero.contentful.model.TorbeRoContentTeamOptionsEntity
import com.ralretia.app.torbero.data.torbero.contentful.model.TorbeRoContentWeeklyOpeningTimesEntity
import dining.torbero.TorbeRoTimeSpan
import java.time.LocalTime
import java.time.ZoneId
import torbero.mapper.MenuSetupMapper
import torbero.mapper.TimeSpanMapper
import analytics5.TorbeRoFirebaseTracker
import app.instant3.InstantAppChecker
import app.torbero.mapper2.OutletAvailabilityMapper
import torbero.location.IsNearInstantHotel
import wifi.ConnectedToHotelWiFi

/** Ordering food and drinks from a table's link and from the outlet list (J11, J85-J93), as the app's screens join it, against the stand-in's ordering API. */
@RunWith(AppStartRunner::class)
@Config(application = BaseApp::class)
class InstantOrderingTest {

    @Test
    fun aTablesLinkOpensTheOutletsMenuAndTheOrderReachesTheOutlet() {
        ShadowChoreographer.setPaused(true)
        val activity = openLink("t-AMS?outlet=AMS-BAR&table=12")
        await { find<TorbeRoOrderFragment>(activity.supportFragmentManager) }
        // The menu's screen and the order's steps share the flow's view models.
        val flow = ViewModelProvider(find<TorbeRoFlowFragment>(activity.supportFragmentManager)!!)
        val menu = await { flow[TorbeRoOrderViewModel::class.java].display.value }!!
        assertEquals(listOf("Cheeseburger", "Green bowl", "Pilsner", "Lemonade"),
            menu.listItems.filterIsInstance<TorbeRoOrderMenuFoodDrinkDisplay>().map { it.title })

        val info = flow[TorbeRoFlowViewModel::class.java].flowState.value!!
        assertEquals("12", info.tableNumber)
        val burger = info.outletMenu.categories.flatMap { it.items }.first { it.name == "Cheeseburger" }
        // The guest is on the hotel's Wi-Fi (the device's network; the stand-in sees the hotel's address): in this hotel, not another.
        joinHotelWifi(activity)
        val hotelWifi = ComponentLookup.fromActivity(activity, CoreComponent::class.java).hotelStatusGateway()
        assertEquals(listOf(true, false), listOf("AMS", "ROM").map { runBlocking { hotelWifi.checkGuestInHotel(it) }.getOrThrow() })
        val basket = flow[TorbeRoBasketViewModel::class.java]
        basket.setMenuInfo(info) // as the item's screen hands it the flow's menu
        basket.onItemSelected(TorbeRoBasketItem("line-1", burger.pluId, burger.price.total, setOf("2002"), setOf("2101"), 2, burger.type) to burger)
        await { basket.basket.value?.items?.takeIf { it.isNotEmpty() } } // once the hotel's Wi-Fi is confirmed
        basket.placeOrder("Sam", null, "+31600000000", false, "", info.tableNumber, ServiceType.TABLE_SERVICE, ServingType.BEVERAGES_FIRST)

        val (orderId, outlet) = await { basket.orderPlacedState.value }!!
        assertEquals("AMS-BAR", outlet)
        // The login screen's banner (J90) names the guest's order while it is not yet collected, and its tap opens that order.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        val banner = PresentationComponentProvider.getPresentationComponent().loginRecentOrderViewModel()
        banner.onResume(main)
        assertNotNull(await { banner.state.value })
        banner.navigateMostRecentOrder()
        assertEquals(orderId, await { banner.navigationIntent.value }!!.getStringExtra("orderNumber"))
        // The outlet's orders, as the order's status screen reads them: the stand-in kept it, and it has moved on (J89).
        val status = PresentationComponentHolder.presentationComponent.menuItemComponent
        status.initVM(flow[TorbeRoFlowViewModel::class.java].outlets.value!!, orderId, true, outlet)
        val shown = await { status.orderStatus.value }!!
        assertEquals(listOf("Canteen & Bar", "Ralretia Amsterdam City", OrderStatus.PREPARING),
            listOf(shown.orderOutletName, shown.hotelName, shown.status))
        status.cancelPolling()
        // The guest's recent orders at the hotel's outlets (J90): the order, which has moved on again.
        val recent = PresentationComponentHolder.presentationComponent.reviewComponent() as TorbeRoRecentOrdersViewModel
        recent.initVM(flow[TorbeRoFlowViewModel::class.java].outlets.value!!, null, arrayOf("AMS-BAR", "AMS-COFFEE"))
        val order = await { recent.orders.value }!!.filterIsInstance<DisplayItem.Order>().single()
        assertEquals(listOf(orderId, "Canteen & Bar", "12", OrderStatusValue.READY), listOf(order.orderId, order.outletName, order.serviceNumber, order.status))
        // The hotel's outlets, as the outlet picker shows them (J85), with the button to the guest's recent orders.
        val picker = PresentationComponentHolder.presentationComponent.outletPickComponent
        picker.setOutletsInfo(flow[TorbeRoFlowViewModel::class.java].outlets.value!!)
        val rows = await { picker.display.value }!!.listItems
        assertEquals(listOf("Canteen & Bar", "Coffee Corner"), rows.filterIsInstance<ElbeBexOutletDisplay>().map { it.outletName })
        assertEquals(true, rows.filterIsInstance<ElbeBexFooterDisplay>().single().enabled)
    }

    @Test
    fun theItemsScreenAsksForItsItemWithTheOutletsServices() {
        ShadowChoreographer.setPaused(true)
        val activity = openLink("t-AMS?outlet=AMS-BAR&table=12")
        await { find<TorbeRoOrderFragment>(activity.supportFragmentManager) }
        val info = ViewModelProvider(find<TorbeRoFlowFragment>(activity.supportFragmentManager)!!)[TorbeRoFlowViewModel::class.java].flowState.value!!
        // J87: the item's screen fetches the menu with this setup once its cached copy has expired, and the outlet of
        // that menu (cached for the next visit) takes its services from it.
        assertEquals(listOf(ServiceType.PICKUP_SERVICE, ServiceType.TABLE_SERVICE), info.toTorbeRoDetails().availableServices.map { it.type })
    }

    @Test
    fun theOutletPickedInTheListOpensItsMenu() {
        ShadowChoreographer.setPaused(true)
        val activity = openLink("t-AMS?table=12")
        await { find<TorbeRoElbeBexFragment>(activity.supportFragmentManager) }
        joinHotelWifi(activity)
        // J85: the outlet list's tap on the open outlet; once its menu is in, the flow opens the menu's screen.
        ViewModelProvider(find<TorbeRoFlowFragment>(activity.supportFragmentManager)!!)[TorbeRoFlowViewModel::class.java]
            .selectOutlet("AMS-BAR", "Canteen & Bar", PermissionInfo(false, false))
        assertNotNull(await { find<TorbeRoOrderFragment>(activity.supportFragmentManager) })
    }

    @Test
    fun aRestoredOrderingActivityKeepsOneOrderingScreen() {
        ShadowChoreographer.setPaused(true)
        // J11: the activity is recreated from its saved state (the process restored) while the table's outlets are open;
        // its restored back stack holds the ordering screen once, over the graph's empty start.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://fnb.example/t-AMS?table=12")).putExtra("mainAppSource", true)
        val first = Robolectric.buildActivity(InstantTorbeRoActivity::class.java, link).setup()
        await { find<TorbeRoElbeBexFragment>(first.get().supportFragmentManager) }
        val state = android.os.Bundle()
        first.saveInstanceState(state).pause().stop().destroy()
        val restored = Robolectric.buildActivity(InstantTorbeRoActivity::class.java, link).setup(state).get()
        val host = restored.supportFragmentManager.findFragmentById(com.ralretia.app.R.id.nav_host_fragment) as NavHostFragment
        assertEquals(com.ralretia.app.R.id.instant_torbe_ro_start, host.navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun backOnTheOutletListEndsTheOrdering() {
        ShadowChoreographer.setPaused(true)
        val activity = openLink("t-AMS?table=12")
        await { find<TorbeRoElbeBexFragment>(activity.supportFragmentManager) }
        // J85: back on the outlet list ends the flow; outside an instant app the app's start screen opens.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, await { shadowOf(activity).nextStartedActivity }?.component?.className)
    }

    @Test
    fun anAirportHotelsLinkOpensTheOutletsOfItsAirportGroup() {
        ShadowChoreographer.setPaused(true)
        // J92: the guest of the Paris airport hotel CDG, on the Wi-Fi that it shares with its twin PCG, orders from PCG's outlets.
        joinHotelWifi(org.robolectric.RuntimeEnvironment.getApplication(), "CDG")
        val activity = openLink("t-CDG?table=3")
        await { find<TorbeRoElbeBexFragment>(activity.supportFragmentManager) }
        val flow = ViewModelProvider(find<TorbeRoFlowFragment>(activity.supportFragmentManager)!!)[TorbeRoFlowViewModel::class.java]
        val outlets = flow.outlets.value!!
        assertEquals(listOf("PCG", "PCG-LOUNGE", "PCG-DELI"), listOf(outlets.hotelDetails.hotel.code) + outlets.menuSetup.map { it.identifier.outletId })
        flow.selectOutlet("PCG-LOUNGE", "Runway Lounge", PermissionInfo(false, false))
        await { find<TorbeRoOrderFragment>(activity.supportFragmentManager) }
        val info = flow.flowState.value!!
        assertEquals(listOf("Croque monsieur", "Niçoise salad", "Côtes du Rhône", "false"),
            info.outletMenu.categories.flatMap { it.items }.map { it.name } + info.viewOnly.toString())
    }

    @Test
    fun theOlderMenusServicePickedOnTheLandingOpensItsMenuItsPrivacyPageAndTheOrderReachesTheHotel() {
        ShadowChoreographer.setPaused(true)
        joinHotelWifi(org.robolectric.RuntimeEnvironment.getApplication(), "ROM")
        val activity = openLink("t-ROM?table=5")
        // J91: on the hotel's Wi-Fi the older menu offers its services on the landing; the one picked opens the menu to order from.
        await { find<TorbeRoLegacyPickServiceFragment>(activity.supportFragmentManager) }
        val flow = ViewModelProvider(find<TorbeRoLegacyFlowFragment>(activity.supportFragmentManager)!!)[TorbeRoLegacyFlowViewModel::class.java]
        flow.setOrderOption(app.torbero.legacy2.ServiceType.PICKUP_SERVICE)
        val menuScreen = await { find<TorbeRoLegacyOrderFragment>(activity.supportFragmentManager) }!!
        val menu = ViewModelProvider(menuScreen)[TorbeRoLegacyOrderViewModel::class.java]
        val shown = await { menu.display.value }!!
        assertEquals(listOf("Bruschetta", "Arancini", "Chianti"), shown.food.map { it.title } + shown.drinks.map { it.title })
        val bruschetta = shown.food.first() // its row's plus button
        menu.addOrder(OrderItem.FoodItem(bruschetta.internalName, bruschetta.title, bruschetta.description, 1, bruschetta.supplement?.checked))
        menu.postResult()
        val confirm = await { find<TorbeRoConfirmOrderFragment>(activity.supportFragmentManager) }!!
        val confirmOrder = ViewModelProvider(confirm)[ConfirmOrderViewModel::class.java]
        await { confirmOrder.orderState.value } // once the order, the service and its payments are shown
        // J93: the privacy statement opens the privacy page (Remote Config's URL) in the instant web view; back returns to the confirmation.
        confirmOrder.onPrivacyButtonClick()
        val page = await { find<InstantWebViewFragment>(activity.supportFragmentManager)?.view }!!
        assertEquals("https://www.hotel.example/privacy", shadowOf(page.findViewById<android.webkit.WebView>(com.ralretia.app.R.id.web_view_content)).lastLoadedUrl)
        activity.onBackPressedDispatcher.onBackPressed()
        await { find<TorbeRoConfirmOrderFragment>(activity.supportFragmentManager)?.view }
        confirmOrder.placeOrder("", "", AccountProfile("Sam", "Rossi", "sam@mail.example", "+393331234567"))
        await { find<TorbeRoLegacySuccessFragment>(activity.supportFragmentManager) }!!
        // The stand-in kept it (its JSON outside the sandbox, read as text).
        val order = (backend.Fnb.legacyOrders as List<*>).last().toString()
        assertEquals(listOf(true, true), listOf("\"hotelCode\":\"ROM\"" in order, "\"type\":\"pickup\"" in order))
    }

    @Test
    fun theOlderMenusSuccessScreenWithNoStoredOrderShowsNone() {
        ShadowChoreographer.setPaused(true)
        openLink("t-ROM?table=5")
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> if (thread == Looper.getMainLooper().thread) crashes += error }
        // J91: no order was placed on this device, so the success screen's lookup finds none.
        val success = PresentationComponentHolder.presentationComponent.orderHistoryComponent()
        success.init(NavigationIds.AddTorbeRo)
        await { success.snackbar.value } // the lookup has succeeded
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(listOf(null, emptyList<Throwable>()), listOf(success.state.value, crashes))
    }

    @Test
    fun anOlderStoredOrderThatCanNoLongerBeReadLeavesTheOthersInTheRecentOrders() {
        ShadowChoreographer.setPaused(true)
        val activity = openLink("t-ROM?table=5")
        // J91: two orders that this device placed at the older menu, as the app stores them; the earlier one names a
        // service that this version no longer knows.
        val now = ZonedDateTime.now(ZoneId.of("Europe/Rome"))
        val store = StorageRepository(activity)
        val orders = mapOf(now to "PICKUP_SERVICE", now.minusMinutes(5) to "DELIVERY_SERVICE")
        orders.forEach { (time, type) ->
            store.putString("callelio_order$time", """{"hotelCode":"ROM","hotelName":"Ralretia Roma Termini","timeZone":"Europe/Rome",
                "time":"$time","price":6.5,"formattedPrice":"EUR 6.50","comment":"","items":[],"pickupInfo":"","type":"$type",
                "payment":"CARD_PAYMENT","outlet":"Bar Centro"}""")
        }
        store.putStringSet("callelio_order_id_list", orders.keys.map { "callelio_order$it" }.toSet())
        val recent = PresentationComponentHolder.presentationComponent.legacyRecentOrderComponent
        assertEquals(listOf("Bar Centro"), await { recent.orders.value }!!.filterIsInstance<RecentOrderDisplay.OrderDisplay>().map { it.outlet })
    }

    @Test
    fun anOutletOpenInWholeHoursOpensAndClosesOnTheHour() {
        // J85: an outlet's opening times as its CMS entry may give them, without minutes.
        val week = TorbeRoContentWeeklyOpeningTimesEntity("9-17", null, null, null, null, null, null)
        val outlet = MenuSetupMapper(TimeSpanMapper()).map(TorbeRoContentOutletEntity("AMS", "AMS-BAR", "", "Canteen & Bar", null, "",
            "", week, null, null, TorbeRoContentTeamOptionsEntity(emptyList(), emptyList())))
        assertEquals(TorbeRoTimeSpan(LocalTime.of(9, 0), LocalTime.of(17, 0)), outlet.openingTimes.monday)
    }

    @Test
    fun anOrderChangedOnTheWholeSecondKeepsItsTimeAndStaysInTheRecentOrdersForAnHour() = runBlocking {
        // A collected order whose change the ordering API wrote without milliseconds, 45 minutes before the hotel's clock.
        val order = TorbeRoOrderStatusEntity("", "Sam", "+31600000000", "AMS", emptyList(), "2026-01-01T10:15:30Z",
            "order-1", "101", "collected", "Canteen & Bar", "folio", "", "table", "12")
        val hotel = checkinStatesData().reservationDetails.hotelDetails.hotel
        val clock = edge<TimeSource> { _, _ -> ZonedDateTime.parse("2026-01-01T11:00:00Z") }
        // The login screen's banner (J90) and the order's status (J89) map it.
        val banner = DashboardTorbeRoRecentOrderMapper(HotelByCodeUseCase(edge { _, _ -> TResult.success(hotel) }), GetTimeInHotelTimeZone(GetTime(clock)))
        assertEquals("order-1", banner.map(order)?.id)
        assertEquals(LocalDateTime.of(2026, 1, 1, 10, 15, 30), TorbeRoOrderStatusMapper(TorbeRoOrderStatusItemMapper()).toOrderStatus(order).orderDate)
    }

    @Test
    fun theOrderingScreensAreReportedByTheirNamesUnderTheAppThatShowsThem() {
        // J90: the recent orders' screen, reached in the instant app.
        val screens = mutableListOf<Any?>()
        val instant = InstantAppChecker(edge { _, _ -> true })
        val tracker = TorbeRoFirebaseTracker(edge { method, args -> screens.add(listOf(method) + args) }, instant,
            app.analytics5.AnalyticsTracker(org.robolectric.RuntimeEnvironment.getApplication()), GetTime(edge()),
            OutletAvailabilityMapper(GetTime(edge()), ConnectedToHotelWiFi(edge()), IsNearInstantHotel(edge(), edge(), instant), instant))
        tracker.trackScreen(NavigationIds.recentOrders)
        assertEquals(listOf(listOf("trackScreen", "Food & Beverage - recent orders", "instant", null)), screens)
    }

    /** A table's or room's link (at fnb.example) opens the instant app, as the main app hands it on. */
    private fun openLink(path: String): InstantTorbeRoActivity = Robolectric.buildActivity(InstantTorbeRoActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse("https://fnb.example/$path")).putExtra("mainAppSource", true)).setup().get()

    private fun joinHotelWifi(activity: Context, hotel: String = "AMS") {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        System.setProperty("wifi", hotel)
    }

    @After
    fun leaveHotelWifi() {
        System.clearProperty("wifi")
    }

    private inline fun <reified T : Fragment> find(manager: FragmentManager): T? = fragments(manager).firstNotNullOfOrNull { it as? T }

    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun <T> await(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
