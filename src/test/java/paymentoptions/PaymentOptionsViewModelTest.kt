/*
 * Tests loading saved payment cards in the payment options view model. A fake profile repository
 * returns a fixed profile result, and the clock is fixed at 1 April 2027. Only the
 * "payment.expired_label" text resolves, and every remote-config call fails. The cards pass
 * through the payment fetcher and card mapper to the display mapper. The tests read the `cards`,
 * `loadingState` and `state` LiveData after idling the main looper.
 */
package paymentoptions

import android.os.Looper
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.factories.DependencyFactory
import app.logging.TextLogger
import app.payment.PaymentMethodFetcher
import app.remoteconfig2.RemoteConfigRepository
import app.settings.SettingsRepository
import app.translate.LocalizationInitUseCase
import app.translate.Translate
import app.tresult.TResult
import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfileEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfilePaymentEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfilePaymentMethodEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.UpdateProfileEntity
import data.payment.PaymentDataRepository
import java.net.UnknownHostException
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.card.PaymentCardMapper
import payment.display.PaymentCardDisplayMapper
import payment.display.model.CardDisplay
import profile.RalbelorProfileBaseRepository
import time.TimeSource

@RunWith(RobolectricTestRunner::class)
class PaymentOptionsViewModelTest {

    /**
     * `getProfile` returns the same result whatever token or sections are passed. The other
     * methods throw, so any unexpected call fails the test.
     */
    private class Profiles(val result: TResult<ProfileEntity>) : RalbelorProfileBaseRepository {
        override suspend fun getProfile(idToken: String?, ralbelorSection: List<String>?) = result
        override suspend fun updateProfile(data: UpdateProfileEntity) = error("not used")
        override suspend fun updateAccountLink(firstName: String, lastName: String, idToken: String?) = error("not used")
    }

    /**
     * Every key other than "payment.expired_label" fails with `NoSuchElementException`.
     */
    private object Texts : SettingsRepository {
        override suspend fun syncSettings(): TResult<Unit> = TResult.success(Unit)
        override fun setEnabled(enable: Boolean): TResult<Unit> = TResult.success(Unit)
        override fun isEnabled() = false
        override fun getValue(key: String): TResult<String> =
            if (key == "payment.expired_label") TResult.success("Expired") else TResult.failure(NoSuchElementException(key))
    }

    private object NoRemoteConfig : RemoteConfigRepository {
        override suspend fun getAppConstants() = TResult.failure(IllegalStateException())
        override suspend fun getEntries() = TResult.failure(IllegalStateException())
        override suspend fun getConfig() = TResult.failure(IllegalStateException())
        override suspend fun getStringValue(key: String) = TResult.failure(IllegalStateException())
        override suspend fun getSettings() = TResult.failure(IllegalStateException())
        override suspend fun getEntryMap() = TResult.failure(IllegalStateException())
    }

    /**
     * Builds the real mapping chain around a clock fixed at 2027-04-01T10:00Z, so expiry does not
     * depend on the day the test runs.
     */
    private fun viewModel(profile: TResult<ProfileEntity>) = PaymentOptionsViewModel(
        PaymentMethodFetcher(
            PaymentDataRepository(
                PaymentCardMapper(DependencyFactory.newInstance(object : TimeSource {
                    override suspend fun getTime() = ZonedDateTime.parse("2027-04-01T10:00:00Z")
                    override fun setTime(time: ZonedDateTime) = Unit
                })),
                Profiles(profile),
            )
        ),
        PaymentCardDisplayMapper(Translate(Texts, NoRemoteConfig, LocalizationInitUseCase(Texts), object : TextLogger {
            override fun log(text: String) = Unit
        })),
        ErrorMapper(),
    )

    /**
     * The profile is all nulls apart from the basic identity fields and a payment block holding
     * the given cards in order.
     */
    private fun profile(vararg cards: ProfilePaymentMethodEntity) = ProfileEntity(
        "p", "A", "Guest", "a@b.c", null, "en", null, null, null, null, null, null, null,
        ProfilePaymentEntity("ref", cards.toList()), null, null, null, null
    )

    /**
     * Every card shares the two-digit year "27", so only the month decides expiry. Against the
     * April 2027 clock, month "3" has passed, while month "4" is the current month and still
     * counts as active.
     */
    private fun card(id: String, month: String) = ProfilePaymentMethodEntity(id, null, month, "27", "A. Guest", "4242")

    @Test
    fun `saved cards are listed with the expired ones labelled`() {
        val viewModel = viewModel(TResult.success(profile(card("old", "3"), card("new", "4"))))
        // Observing keeps `cards` active so that its value is set when read.
        viewModel.cards.observeForever {}
        viewModel.loadCards()
        shadowOf(Looper.getMainLooper()).idle()

        val cards = viewModel.cards.value!!.cards
        // The cards keep the profile's order.
        assertEquals(listOf("old", "new"), cards.map { it.card.id })
        assertEquals("Expired", (cards[0] as CardDisplay.Expired).label)
        assertEquals(CardDisplay.Active::class, cards[1]::class)
        // Loading is switched off again once the cards arrive, and no dialog state is set.
        assertEquals(false, viewModel.loadingState.value)
        assertNull(viewModel.state.value)
    }

    @Test
    fun `a failed load shows the error dialog for its cause and no cards`() {
        val viewModel = viewModel(TResult.failure(UnknownHostException("offline")))
        viewModel.cards.observeForever {}
        viewModel.loadCards()
        shadowOf(Looper.getMainLooper()).idle()

        // After the failed load, `state` holds `DialogType.ProgressDialogType`, produced from the
        // `UnknownHostException` cause, and `cards` stays unset.
        assertEquals(DialogType.ProgressDialogType, viewModel.state.value)
        assertNull(viewModel.cards.value)
        assertEquals(false, viewModel.loadingState.value)
    }
}
