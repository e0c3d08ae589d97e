/*
 * Builds a real TorbeRoOrderViewModel whose display mapper and exit-warning provider read texts
 * from an in-memory settings source. The collaborators that play no part in leaving the menu are
 * proxies that fail the test on any call. The single test observes the navigation LiveData, fills
 * the basket, presses back and drains the main looper, then empties the basket and repeats on the
 * same view model. Order matters: the first value seen must be the warning dialog and the second a
 * null, so the recorded list grows to exactly two entries.
 */
package torbero.order.menu

import android.os.Looper
import app.factories.GetTime
import app.language2.GetUserLocale
import app.permission.ChannelPermissionChecker
import app.permission.PermissionGrantChecker
import app.permission.PermissionHolder
import app.permission2.PermissionsManager
import app.torbero.mapper.OpeningTimesDisplayMapper
import app.torbero.mapper.TimeSpanDisplayMapper
import app.torbero.mapper2.OutletAvailabilityMapper
import app.translation.InstantTranslate
import app.tresult.TResult
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoBasketItem
import dining.torbero.TorbeRoType
import installdialog.InstantInstallDialogContent
import java.lang.reflect.Proxy
import locale.LocalizedDateTimeFormatter
import menumapper.OnCloseWarningDialogDisplayProvider
import menumapper.TorbeRoOrderMenuDisplayMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pricing.PriceCurrencyMapper
import spotify.settings.SettingsProvider
import torbero.location.IsNearInstantHotel
import wifi.ConnectedToHotelWiFi

/**
 * Leaving the menu (J86): with a filled basket the menu asks first, with the exit warning's texts;
 * with an empty basket it closes at once (a null display, which the menu screen pops on).
 */
@RunWith(RobolectricTestRunner::class)
class TorbeRoOrderViewModelTest {

    // The menu's other edges (location, Wi-Fi, clock, tracking) take no part in leaving it.
    private inline fun <reified T> untouched(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("unexpected call ${method.name}")
        } as T

    /**
     * Serves the four exit-warning texts under their keys. The expected dialog below is built from
     * exactly these strings, so changing one here means changing the assertion too.
     */
    private val translate = InstantTranslate(object : SettingsProvider {
        override suspend fun loadSettings(): TResult<Map<String, String>> = TResult.success(
            mapOf(
                "confirmation_panel.fab.exit.title" to "Leave the menu?",
                "confirmation_panel.fab.exit.subtitle" to "Your basket will be emptied",
                "confirmation_panel.fab.exit.accept" to "Leave",
                "confirmation_panel.fab.exit.decline" to "Stay",
            ),
        )
    })
    /**
     * This one InstantAppChecker instance is passed to nearHotel, the availability mapper and the
     * view model, so all three share it.
     */
    private val instantApp = app.instant3.InstantAppChecker(untouched())
    private val nearHotel = IsNearInstantHotel(untouched(), untouched(), instantApp)
    private val wifi = ConnectedToHotelWiFi(untouched())
    /**
     * The third argument is a bare proxy, so the back path fails with AssertionError if it ever
     * calls into it.
     */
    private val viewModel = TorbeRoOrderViewModel(
        TorbeRoOrderMenuDisplayMapper(
            OpeningTimesDisplayMapper(
                TimeSpanDisplayMapper(
                    translate,
                    LocalizedDateTimeFormatter(
                        GetUserLocale(untouched(), untouched(), untouched(), untouched()),
                        RuntimeEnvironment.getApplication(),
                    ),
                ),
                translate,
            ),
            translate,
            PriceCurrencyMapper(),
            OutletAvailabilityMapper(GetTime(untouched()), wifi, nearHotel, instantApp),
        ),
        OnCloseWarningDialogDisplayProvider(translate),
        untouched(),
        instantApp,
        nearHotel,
        wifi,
        PermissionsManager(
            PermissionGrantChecker(untouched()),
            PermissionHolder(untouched()),
            ChannelPermissionChecker(untouched()),
        ),
    )

    /**
     * Runs every task queued on Robolectric's main looper, so anything onBackPressed queued there,
     * including the navigation value, has run before the assertions read seen.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `a filled basket asks before leaving the menu, an empty one leaves at once`() {
        val seen = mutableListOf<InstantInstallDialogContent?>()
        // observeForever needs no lifecycle owner and records each value in arrival order, nulls
        // included.
        viewModel.navigation.observeForever { seen += it }

        // A single item is enough to make the basket non-empty, which is the case that asks before
        // leaving.
        viewModel.setBasket(
            TorbeRoBasket(listOf(TorbeRoBasketItem("b1", "p1", 4.5, emptySet(), emptySet(), 2, TorbeRoType.FOOD))),
        )
        viewModel.onBackPressed()
        idle()

        assertEquals(
            listOf(InstantInstallDialogContent("Leave the menu?", "Your basket will be emptied", "Leave", "Stay")),
            seen,
        )

        // A TorbeRoBasket built with no arguments is the empty basket, which replaces the filled
        // one on the same view model.
        viewModel.setBasket(TorbeRoBasket())
        viewModel.onBackPressed()
        idle()

        // The earlier dialog plus exactly one new value, a null, which the menu screen treats as
        // the signal to close.
        assertEquals(2, seen.size)
        assertNull(seen.last())
    }
}
