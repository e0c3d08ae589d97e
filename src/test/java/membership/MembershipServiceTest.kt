/*
 * Runs the app's SubscriptionDataRepository against the backend runner's server as signed-in
 * users. It covers a member's subscription, invoices and cancellation, the plan's offers with and
 * without promo codes, and checkout of a cart into a payment session. subscriptions() signs in and
 * builds a Retrofit checkout API that sends the user's bearer token with every request. The badge
 * test restores and syncs the translations space before the models space on an IO thread, while
 * the test thread drives the main looper. The last test maps locally built badges and makes no
 * network call.
 */
package membership

import android.os.Looper
import app.badge.passport.PassportBadgeRepository
import app.booking.payment2.PurchaseCartPaymentMapper
import app.clock.WallClock
import app.content2.VaultService
import app.contentful.ContentfulClientProvider
import app.contentful.VaultFactory
import app.data.subscription.InvoiceCache
import app.data.subscription.SubscriptionDataRepository
import app.factories.GetTime
import app.language.repository.LanguageDataRepository
import app.language2.LanguageCodeProvider
import app.locale.LocaleHolder
import app.masterdata.country.CountryRepository
import app.masterdata.usecase.GetCountry
import app.passport.CodeMapper
import app.passport.PassportBadgeMapper
import app.passport.mapper.PassportOverviewDisplayMapper
import app.passport.mapper.ShapeIconMapper
import app.translate.translateOf
import achievement.Achievement
import passport.badges.EarnedPassportBadge
import passport.badges.PassportBadge
import java.time.LocalDateTime
import app.storage2.StorageRepository
import app.payment.model.PaymentSession
import app.subscription.domain.DiscountType
import app.subscription.domain.SubscriptionPaymentStatus
import app.subscription.domain.SubscriptionState
import app.tresult.TResult
import app.tresult.getOrThrow
import backend.BackendRunner
import checkin.edge
import cm.SubscriptionDetailsMapper
import cm.SubscriptionInvoiceMapper
import cm.SubscriptionOfferMapper
import cm.SubscriptionPaymentSessionMapper
import com.ralretia.app.base_app.data.language.mapper.LanguageEntityMapper
import com.ralretia.app.base_app.domain.payment.model.keep.CartRequest
import com.ralretia.app.base_app.domain.payment.model.keep.CartRequestShopper
import com.ralretia.app.base_app.domain.payment.model.keep.CartRequestShopperAddress
import com.ralretia.app.base_app.domain.payment.model.keep.CartRequestShopperPersonalDetails
import com.ralretia.app.base_app.domain.payment.model.keep.CartRequestSubscription
import com.ralretia.app.base_app.data.language.mapper.LanguageListMapper
import data.api.ApiProvider
import data.api.CheckoutApi
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import roomcontrol6.signIn
import time.TimeSource

/** The membership (J101, J102, J104) through the app's repositories and the stand-in's subscriptions, offers and content. */
@RunWith(BackendRunner::class)
class MembershipServiceTest {

    /** The app's subscription repository, calling the stand-in's PeltaTor API as the user [email]. */
    private fun subscriptions(email: String): SubscriptionDataRepository {
        // The token returned for this email becomes the bearer token that the interceptor below
        // adds to each request.
        val token = signIn(email)
        val api = object : ApiProvider {
            // Any repository path that reaches this API fails with UnsupportedOperationException.
            override val peltaTorApi get() = throw UnsupportedOperationException()
            // The checkout API's calls go to the backend's base URL and are parsed with Gson.
            override val checkoutApi: CheckoutApi = Retrofit.Builder().baseUrl("https://api.backend.example/")
                .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
                .addConverterFactory(GsonConverterFactory.create()).build().create(CheckoutApi::class.java)
        }
        // getTime reads the wall clock on each call. setTime does nothing, so the time can't be
        // moved.
        val now = object : TimeSource {
            override suspend fun getTime(): ZonedDateTime = ZonedDateTime.now()
            override fun setTime(time: ZonedDateTime) {}
        }
        // Every country lookup succeeds with null.
        return SubscriptionDataRepository(api, SubscriptionDetailsMapper(GetTime(now), GetCountry(edge<CountryRepository> { _, _ -> TResult.success(null) })),
            SubscriptionPaymentSessionMapper(), SubscriptionOfferMapper(), PurchaseCartPaymentMapper(), SubscriptionInvoiceMapper(), InvoiceCache(WallClock()))
    }

    @Test
    fun `a member sees the membership and its invoices and cancels it once`() = runBlocking {
        val sam = subscriptions("sam@mail.example")
        // single() also asserts that the user has exactly one active subscription.
        val membership = sam.getPaymentMethods().getOrThrow().activeSubscriptions.single()
        assertEquals("SUB-2001" to SubscriptionState.ACTIVE, membership.id to membership.status)
        assertEquals(2, sam.listInvoices().getOrThrow().size)

        sam.cancelSubscription("SUB-2001").getOrThrow()
        // A cancelled subscription is still listed among the active ones, now with status
        // CANCELED.
        assertEquals(SubscriptionState.CANCELED, sam.getPaymentMethods().getOrThrow().activeSubscriptions.single().status)
        // Cancelling the same subscription a second time returns a failure.
        assertTrue(sam.cancelSubscription("SUB-2001").isFailure())
        // A member is offered no second membership.
        assertTrue(sam.applyPromoCode(null).isFailure())
    }

    @Test
    fun `the annual plan is offered in each currency, and a known promo code lowers its price`() = runBlocking {
        val alex = subscriptions("alex@mail.example")
        // With no code, the plain offer comes back.
        val plain = alex.applyPromoCode(null).getOrThrow()
        // The currencies are compared in order: EUR, then GBP, then USD.
        assertEquals(listOf("EUR" to 99.0, "GBP" to 85.0, "USD" to 109.0), plain.currencies.map { it.currencyCode to it.annualPrice })

        val promo = alex.applyPromoCode("WELCOME20").getOrThrow()
        // The USD price drops from 109.0 to 87.2, which is 109.0 × 0.8.
        assertEquals(DiscountType.PERCENTAGE_DISCOUNT_PERIOD to 87.2, promo.discountType to promo.currencies.single { it.currencyCode == "USD" }.annualPrice)
        // An unknown code still succeeds, with NO_DISCOUNT, rather than failing.
        assertEquals(DiscountType.NO_DISCOUNT, alex.applyPromoCode("NOPE10").getOrThrow().discountType)
    }

    @Test
    fun `buying the plan opens a payment session that stays pending, and a member's cart is refused`() = runBlocking {
        val alex = subscriptions("alex@mail.example")
        // The cart buys the discounted offer, by the offer's id.
        val offer = alex.applyPromoCode("WELCOME20").getOrThrow()
        val details = CartRequestShopperPersonalDetails("Alex", "de Jong", "alex@mail.example", null,
            CartRequestShopperAddress("Keizersgracht 1", null, "NL", "Amsterdam", "1015 CJ", null))
        // The same personal details serve both as the shopper and as the subscription's holder.
        val cart = CartRequest(CartRequestShopper(details), listOf(CartRequestSubscription(offer.offerId, listOf(details), "true")))

        // The cast fails the test if checkout returns any session type other than FullAmount.
        val session = alex.checkoutSubscriptionCart(cart, "hotelapp://subscription").getOrThrow() as PaymentSession.FullAmount
        // Nothing has paid the session, so it is still PENDING.
        assertEquals(SubscriptionPaymentStatus.PENDING, alex.getSessionStatus(session.sessionId).getOrThrow().status)
        // The same cart checked out by the user whose active membership the first test reads
        // fails.
        assertTrue(subscriptions("sam@mail.example").checkoutSubscriptionCart(cart, "hotelapp://subscription").isFailure())
    }

    @Test
    fun `the passport's badges are the content service's, as the models' sync brings them`() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val client = ContentfulClientProvider().getClient()
        val languages = LanguageDataRepository(LanguageEntityMapper(), LanguageListMapper(), client, StorageRepository(context))
        val vault = VaultFactory().createModelsVault(context, LanguageCodeProvider(languages))
        val models: VaultService = VaultFactory().createModelsSpace(vault, LocaleHolder(), client)
        // The sync's result is handed to the main looper, which the test thread runs.
        // As at the launch, the translations' space syncs first, in the database that both spaces share.
        val texts = VaultFactory().createTranslationsSpace(VaultFactory().createTranslationsVault(context, LanguageCodeProvider(languages)), LocaleHolder(), client)
        // Running on IO leaves the test thread free to run the main looper. Both spaces restore
        // their "en" pre-seed before either syncs, and the translations space goes first in each
        // step.
        val sync = async(Dispatchers.IO) {
            listOf(texts, models).forEach { it.restorePreSeed(listOf("en")).getOrThrow() }
            listOf(texts, models).forEach { it.sync().getOrThrow() }
        }
        // Without this loop, waiting on the test thread would block the looper that the sync hands
        // its result to, and the sync would never finish.
        while (!sync.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // await rethrows any failure that getOrThrow raised inside the sync.
        sync.await()

        val badges = PassportBadgeMapper(CodeMapper()).toBadges(PassportBadgeRepository(models).getAllBadges().getOrThrow())
        // The codes are sorted before comparing, so the order the repository returns them in
        // doesn't matter.
        assertEquals(listOf("app-checkin-first", "checkin-3", "stay-hotel-ams"), badges.map { it.code }.sorted())
        assertEquals("Three stays", PassportBadgeRepository(models).getBadgeByCode("checkin-3").getOrThrow().title)
    }

    @Test
    fun `the passport's header shows the badge earned last`() = runBlocking {
        // Each badge passes its code as both of its first two arguments.
        val badges = listOf(Achievement.APP_CHECKIN_FIRST to "app-checkin-first", Achievement.STAY_HOTEL to "stay-hotel-ams")
            .map { (type, code) -> PassportBadge(code, code, "", "", PassportBadge.BadgeShape.CIRCLE, type) }
        // app-checkin-first has the later earn time, though it is listed second.
        val earned = listOf(EarnedPassportBadge("stay-hotel-ams", Achievement.STAY_HOTEL, LocalDateTime.of(2026, 1, 10, 9, 0), null, null),
            EarnedPassportBadge("app-checkin-first", Achievement.APP_CHECKIN_FIRST, LocalDateTime.of(2026, 2, 20, 9, 0), null, null))
        // Empty translations are enough, since only badge codes are checked.
        val overview = PassportOverviewDisplayMapper(translateOf(), ShapeIconMapper()).mapToDisplay(badges, earned)
        // firstEarnedBadge is expected to be the more recently earned badge, whatever its place in
        // the earned list.
        assertEquals("app-checkin-first", overview.header.firstEarnedBadge?.code)
    }
}
