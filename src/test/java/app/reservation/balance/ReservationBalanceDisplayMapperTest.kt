/*
 * Runs ReservationBalanceDisplayMapper with real sub-mappers over fixed balances. It checks the
 * rows of the open-balance box and the last row of a modification breakdown. Settings texts echo
 * each key in brackets, so every expected string names the translation key the mapper picked.
 * Every remote config call fails.
 */
package app.reservation.balance

import app.address.AddressLinesFormatter
import app.checkin4.ReservationDetailedBalance
import app.checkout.display.BalanceListItem.ItemRow
import app.checkout.display.BalanceListItem.PendingItem
import app.checkout.display.BalanceListItem.Price
import app.checkout.display.BalanceListItem.PriceStyle
import app.config.AppConstantKeysUseCase
import app.modifications.CalculatedModifications
import app.invoice.card.InvoiceAddressCardMapper
import app.language2.GetUserLocale
import app.logging.TextLogger
import app.mapper4.AddressFormatter
import app.remoteconfig2.RemoteConfigRepository
import app.settings.SettingsRepository
import app.translate.LocalizationInitUseCase
import app.translate.Translate
import app.tresult.TResult
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import locale.LocalizedDateTimeFormatter
import mapper4.ProfileMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pricing.PriceCurrencyMapper
import privacy.usecase.GetPrivacyRequestUrl
import reservations.ReservationBalanceRefreshProvider

/** Open balance: the bottom lines of the breakdown and what is left to pay. */
@RunWith(RobolectricTestRunner::class)
class ReservationBalanceDisplayMapperTest {

    /**
     * getValue returns the key wrapped in square brackets, so open_balance.total shows up as
     * [open_balance.total].
     */
    private object Texts : SettingsRepository {
        override suspend fun syncSettings(): TResult<Unit> = TResult.success(Unit)
        override fun setEnabled(enable: Boolean): TResult<Unit> = TResult.success(Unit)
        override fun isEnabled() = false
        override fun getValue(key: String): TResult<String> = TResult.success("[$key]")
    }

    /**
     * Every call returns a failure, so any code on this path that reads remote config gets no
     * value.
     */
    private object NoRemoteConfig : RemoteConfigRepository {
        override suspend fun getAppConstants() = TResult.failure(IllegalStateException())
        override suspend fun getEntries() = TResult.failure(IllegalStateException())
        override suspend fun getConfig() = TResult.failure(IllegalStateException())
        override suspend fun getStringValue(key: String) = TResult.failure(IllegalStateException())
        override suspend fun getSettings() = TResult.failure(IllegalStateException())
        override suspend fun getEntryMap() = TResult.failure(IllegalStateException())
    }

    /** Locale sources; no date is formatted on this path. */
    private inline fun <reified T> untouched(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("unexpected call ${method.name}")
        } as T

    /**
     * Translate gets the bracket-echo settings, the failing remote config and a logger that drops
     * every message.
     */
    private val translate = Translate(Texts, NoRemoteConfig, LocalizationInitUseCase(Texts), object : TextLogger {
        override fun log(text: String) = Unit
    })
    private val currency = PriceCurrencyMapper()
    private val dates = LocalizedDateTimeFormatter(
        GetUserLocale(untouched(), untouched(), untouched(), untouched()),
        RuntimeEnvironment.getApplication(),
    )
    private val mapper = ReservationBalanceDisplayMapper(
        currency,
        translate,
        ReservationBalanceRefreshProvider(translate),
        ReservationBalanceExtraDisplayMapper(currency, translate),
        ReservationBalanceRoomDisplayMapper(currency, translate, dates),
        ReservationBalanceOtherDisplayMapper(currency, translate, dates),
        InvoiceAddressCardMapper(
            translate,
            ProfileMapper(translate, AddressFormatter(AddressLinesFormatter()), GetPrivacyRequestUrl(AppConstantKeysUseCase(NoRemoteConfig))),
        ),
    )

    /**
     * Builds a USD balance from total, paid and pending amounts, with every list empty and the
     * final Boolean false.
     */
    private fun balance(total: Float, paid: Float, pending: Float) = ReservationDetailedBalance(
        total, paid, pending, "USD",
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), false,
    )

    @Test
    fun leftToPayIsTheTotalLessWhatIsPaidAndWhatIsPendingAndOnlyAPendingAmountGetsItsRow() = runBlocking {
        // Left to pay is 200 - 50 - 30 = 120.
        val box = mapper.mapBalanceBox(balance(total = 200f, paid = 50f, pending = 30f))

        assertEquals("[open_balance.info.title]", box.title)
        // Each Price carries two renderings of the amount, such as $200.00 and 200.0 $. The paid
        // amount takes a minus with no space, the pending amount a minus and a space, and only the
        // amount to pay is bold.
        assertEquals(
            listOf(
                ItemRow(Price("$200.00", "200.0 $"), "[open_balance.total]", null),
                ItemRow(Price("-$50.00", "-50.0 $"), "[open_balance.already_paid]"),
                PendingItem(ItemRow(Price("- $30.00", "- 30.0 $"), "[open_balance.pending]")),
                ItemRow(Price("$120.00", "120.0 $"), "[open_balance.to_be_paid]", PriceStyle.BOLD),
            ),
            box.items,
        )

        // Nothing pending: no pending row, and the paid amount alone is taken off.
        val settled = mapper.mapBalanceBox(balance(total = 200f, paid = 200f, pending = 0f))
        // With 200 paid of 200 and nothing pending there is no PendingItem, and 200 - 200 leaves
        // $0.00 to pay.
        assertEquals(
            listOf(
                ItemRow(Price("$200.00", "200.0 $"), "[open_balance.total]", null),
                ItemRow(Price("-$200.00", "-200.0 $"), "[open_balance.already_paid]"),
                ItemRow(Price("$0.00", "0.0 $"), "[open_balance.to_be_paid]", PriceStyle.BOLD),
            ),
            settled.items,
        )
    }

    @Test
    fun aDateChangeLeavesTheNewTotalLessWhatIsPaidToPay() = runBlocking {
        // The change carries 300 where the balance total is 200. With 100 already paid and nothing
        // pending, the bold last row shows 300 - 100 = 200 to pay.
        val change = CalculatedModifications(300.0, 300.0, 0.0, 300.0, 100.0, 0.0, 100.0, "USD")
        val box = mapper.mapToModificationDisplay(balance(total = 200f, paid = 100f, pending = 0f), change)

        assertEquals(
            ItemRow(Price("$200.00", "200.0 $"), "[open_balance.to_be_paid]", PriceStyle.BOLD),
            box.breakdownItems.items.last(),
        )
    }
}
