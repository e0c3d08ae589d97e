/*
 * Declares the accessors a dependency graph must expose for app-wide services: networking,
 * authentication tokens, language and localization, hotel and reservation data, analytics, storage
 * and system helpers. It holds no logic. Callers get each dependency by calling its method on
 * whatever implements the interface, and that implementation decides how long each instance lives
 * and whether it is shared. Some types are imported under aliases, and a few return types are
 * written fully qualified instead of imported.
 */
package app.di2

import app.accessibility2.AccessibilityChecker
import app.auth2.AccessTokenProvider
import app.auth2.IdTokenProvider
import app.auth2.TokenRefresher
import data.api.ApiProvider
import app.repository.AppRepository
import app.auth2.AuthTokenRepository
import reservation3.ReservationService
import app.casting2.CastDataSource
import com.ralretia.app.base_app.app.AppRestarter
import com.contentful.java.cda.CDAClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import network.NetworkStatus as ConnectionMonitor
import repository.RemoteConfigRepository as ContentSource
import currency.DeviceCurrency
import app.datasource.CountryRepository
import app.datasource.HotelDetailRepository
import app.datasource.HotelListRepository
import app.datasource.HotelProfileRepository
import app.datasource.OfferRepository
import app.datasource.RatePlanRepository
import app.dining.DiningOrderStatusSource
import app.dining.TimeSyncListener
import feature.LocalizedTextSource
import feature.SingleTextSource
import melnelio.TorbeRoRepository
import app.data.hotel.HotelRepository
import app.instant2.InstantAppChecker
import app.translation.InstantTranslate
import interceptor.HeaderInterceptor
import storage.KeyValueStore
import app.language2.CheckLocaleSupport
import app.language2.ClearLanguageCache
import app.language2.LanguageCodeProvider
import app.language2.LanguageListProvider
import app.language2.LanguageSupportChecker
import app.language2.SetSyncing
import app.intent.AppLauncher
import app.localization.LocalizedStringSource
import location.scoring.LocationScorer
import mediasource.MediaSource
import app.retrofit.RetrofitFactory
import notify.ChannelSettingsProvider
import order.status.OrderStatusCondition
import passport.session.PassportSession
import profile.RalbelorProfileBaseRepository
import app.common.result.ProgressRepository
import app.reservation.ReservationSource
import app.text4.TextLoader
import time.TimeSource
import api.error.TokenProvider
import profile.GetInstantProfileUseCase

/**
 * Every method is abstract and takes no arguments. An implementer must supply every accessor, so
 * adding one here needs a matching binding wherever the interface is implemented.
 */
interface AppComponent {

    fun languageListProvider(): LanguageListProvider
    fun countryRepository(): CountryRepository
    fun crashlytics(): FirebaseCrashlytics
    fun castDataSource(): CastDataSource
    /**
     * Token handling is split across separate types. tokenRefresher, accessTokenProvider,
     * idTokenProvider, tokenProvider and authTokenRepository each return a different type, so
     * callers must pick the one whose type they need.
     */
    fun tokenRefresher(): TokenRefresher
    fun progressRepository(): ProgressRepository
    fun accessTokenProvider(): AccessTokenProvider
    fun appLauncher(): AppLauncher
    fun instantAppChecker(): InstantAppChecker
    fun localizedStringSource(): LocalizedStringSource
    fun appRepository(): AppRepository
    fun offerRepository(): OfferRepository
    fun hotelListRepository(): HotelListRepository
    fun diningOrderStatusSource(): DiningOrderStatusSource
    fun mediaSource(): MediaSource
    fun reservationSource(): ReservationSource
    fun clearLanguageCache(): ClearLanguageCache
    fun headerInterceptor(): HeaderInterceptor
    fun getInstantProfileUseCase(): GetInstantProfileUseCase
    fun checkLocaleSupport(): CheckLocaleSupport
    fun deviceCurrency(): DeviceCurrency
    fun localizedTextSource(): LocalizedTextSource
    fun retrofitFactory(): RetrofitFactory
    fun hotelProfileRepository(): HotelProfileRepository
    fun textLoader(): TextLoader
    fun instantTranslate(): InstantTranslate
    /**
     * CoreComponent also exposes HotelRepository as hotelContentSource, TorbeRoRepository as
     * hotelContentProvider and AuthTokenRepository as tokenStore. Whether both paths give the same
     * instance depends on the implementations.
     */
    fun hotelRepository(): HotelRepository
    fun keyValueStore(): KeyValueStore
    fun torbeRoRepository(): TorbeRoRepository
    fun channelSettingsProvider(): ChannelSettingsProvider
    fun languageCodeProvider(): LanguageCodeProvider
    fun reservationService(): ReservationService
    fun passportSession(): PassportSession
    fun timeSyncListener(): TimeSyncListener
    fun idTokenProvider(): IdTokenProvider
    /**
     * The returned type is network.NetworkStatus, imported under the alias ConnectionMonitor. The
     * alias applies only within this file.
     */
    fun connectionMonitor(): ConnectionMonitor
    fun gson(): Gson
    fun timeSource(): TimeSource
    fun ralbelorProfileBaseRepository(): RalbelorProfileBaseRepository
    fun apiProvider(): ApiProvider
    fun languageSupportChecker(): LanguageSupportChecker
    fun ratePlanRepository(): RatePlanRepository
    fun orderStatusCondition(): OrderStatusCondition
    fun setSyncing(): SetSyncing
    fun locationScorer(): LocationScorer
    fun accessibilityChecker(): AccessibilityChecker
    fun authTokenRepository(): AuthTokenRepository
    /**
     * ContentSource is the alias for repository.RemoteConfigRepository, so callers receive that
     * type.
     */
    fun contentSource(): ContentSource
    fun singleTextSource(): SingleTextSource
    fun hotelDetailRepository(): HotelDetailRepository
    fun appRestarter(): AppRestarter
    fun tokenProvider(): TokenProvider
    fun cdaClient(): CDAClient
    /**
     * These last five return types are written fully qualified because they are not among the
     * imports above.
     */
    fun analyticsTracker(): app.analytics5.AnalyticsTracker
    fun getDeviceInfoUseCase(): deviceinfousecase.GetDeviceInfoUseCase
    fun localeRepository(): locale.repo.LocaleRepository
    fun sessionStore(): app.session2.SessionStore
    fun providedText(): textprovider.ProvidedText
}
