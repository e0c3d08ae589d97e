package mi;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.adyen.checkout.core.Environment;
import com.ralretia.app.dashboard_feature.main.MainActivity;
import com.ralretia.app.dashboard_feature.mobilekey.MobileKeyErrorActivity;
import com.ralretia.app.data.error.mapper.RalbelorHttpErrorMapper;
import com.ralretia.app.presentation.ui.subscription.invoice.SubscriptionInvoiceDetailsViewModel;
import com.contentful.java.cda.CDAClient;
import com.contentful.vault.Vault;
import com.google.gson.Gson;
import com.salesforce.android.smi.core.CoreConfiguration;

import reservation.mapper.ReservationServiceMapper;
import reservation.mapper.ReservationServiceMapper_Factory;
import reservation.mapper.RoomItemMapper;
import reservation.mapper.RoomItemMapper_Factory;
import reservation.mapper.VciStatusResolver_Factory;
import reservation.mapper.ReservationSearchMapper;

import io.objectbox.BoxStore;

import app.reservation.usecase2.IsReservationCancelled;

import androidx.work.WorkManager;

/**
 * Dagger component that builds the application graph and the activity subgraph.
 */
public final class DaggerAppComponent {
    /**
     * Each call returns a new factory. Each graph it builds is independent, so nothing held by one
     * AppComponentImpl is seen by another.
     */
    public static app.di3.DashboardComponent.DashboardComponentFactory factory() {
        return new Factory();
    }

    /**
     * Only the four arguments vary between graphs. The eight other modules are always created
     * fresh here, so a caller cannot supply them, and any state they hold lasts only as long as
     * this one component.
     */
    private static final class Factory implements app.di3.DashboardComponent.DashboardComponentFactory {
        @Override
        public app.di3.DashboardComponent create(app.di2.AppComponent appModule, app.di2.CoreComponent mainModule, Application application,
                androidx.appcompat.app.AppCompatActivity activity) {
            dagger.internal.Preconditions.checkNotNull(appModule);
            dagger.internal.Preconditions.checkNotNull(mainModule);
            dagger.internal.Preconditions.checkNotNull(application);
            dagger.internal.Preconditions.checkNotNull(activity);
            // The seven module arguments are positional and must follow the constructor's
            // parameter order: services, Contentful client, ObjectBox, Contentful, Salesforce,
            // Flutter, Adyen. Each has a distinct type, so a swap fails to compile instead
            // of wiring the wrong module.
            return new AppComponentImpl(new app.di3.AndroidSystemModule(), new app.contentful.ContentfulClientProvider(), new app.objectbox.BoxStoreProvider(), new app.contentful.VaultFactory(), new app.salesforce.SalesforceModule(),
                    new app.flutter2.FlutterEngineFactory(), new app.payment4.EnvironmentProvider(), appModule, mainModule, application, activity);
        }
    }

    /**
     * Holds the app-wide graph. Its short-named fields are providers, each assigned once in
     * initialize or initialize2. Many of them share a name with a private method of an unrelated
     * type: the field j1 holds app.convenience4.GetDistanceToHotel while j1() returns booking.cancel.CancelBookingDataRepository, and the same holds for f1, g1,
     * h1, k1, m1, p1, q1, r1, s1, x1, y1, z1, A1, B1 and D1. Java picks the field or the method by
     * whether parentheses follow. A caller must therefore choose between appComponent.j1.get() and
     * appComponent.j1() on purpose.
     */
    private static final class AppComponentImpl implements app.di3.DashboardComponent {
        private dagger.internal.Provider<app.analytics.BaseTracker> baseTrackerProvider;
        private dagger.internal.Provider<time.TimeSource> timeSourceProvider;
        private dagger.internal.Provider<app.currency.CurrencySymbolCache> currencySymbolCacheProvider;
        /**
         * Every ObjectBox-backed store in this class takes boxStoreProvider.get(), so they all
         * draw their BoxStore from this one field. In initialize it must be assigned before F, S,
         * k0 and s0.
         */
        private dagger.internal.Provider<BoxStore> boxStoreProvider;
        private dagger.internal.Provider<app.factories.GetTime> getTimeProvider;
        private dagger.internal.Provider<app.checkin3.IsAfterAirportEarlyCheckinTime> isAfterAirportEarlyCheckinTimeProvider;
        private dagger.internal.Provider<app.datasource.HotelProfileRepository> hotelProfileRepositoryProvider;
        private dagger.internal.Provider<app.checkin3.IsAfterEarlyCheckinTime> isAfterEarlyCheckinTimeProvider;
        private dagger.internal.Provider<Environment> environmentProvider;
        private dagger.internal.Provider<Gson> gsonProvider;
        private dagger.internal.Provider<app.reservation.mapping.ReservationMapper> reservationMapperProvider;
        private dagger.internal.Provider<app.payment4.PaymentConfig> paymentConfigProvider;
        private dagger.internal.Provider<app.cache.mapper.HotelCacheMapper> hotelCacheMapperProvider;
        private dagger.internal.Provider<fennovan.ReservationCache> reservationCacheProvider;
        private dagger.internal.Provider<app.data.local.HotelRepository> hotelRepositoryProvider;
        private dagger.internal.Provider<fennovan.AmadeusReservationFetcher> amadeusReservationFetcherProvider;
        private dagger.internal.Provider<hotels.provider.HotelProvider> hotelProviderProvider;
        private dagger.internal.Provider<app.peltator.api2.PeltaTorApiProvider> profileApiProvider;
        private dagger.internal.Provider<hotels.provider.HotelDetailsProvider> hotelDetailsProviderProvider;
        private dagger.internal.Provider<app.tracking.reservation.NoShowTracker> noShowTrackerProvider;
        private dagger.internal.Provider<app.language2.LanguageCodeProvider> languageCodeProviderProvider;
        private dagger.internal.Provider<reservation.mapper.ReservationStatusMapper> reservationStatusMapperProvider;
        /**
         * vaultProvider feeds c0 and B2() through app.contentful.ProvideServiceFactory, and secondaryVaultProvider feeds N and
         * A2() through app.contentful.ProvideRepositoryFactory. Both have the type Vault, so only these pairings keep the two
         * sources apart.
         */
        private dagger.internal.Provider<Vault> vaultProvider;
        private dagger.internal.Provider<reservation.mapper.ReservationOverviewMapper> reservationOverviewMapperProvider;
        private dagger.internal.Provider<app.locale.LocaleHolder> localeHolderProvider;
        private dagger.internal.Provider<app.masterdata.usecase.GetCountry> getCountryProvider;
        private dagger.internal.Provider<Vault> secondaryVaultProvider;
        private dagger.internal.Provider<reservation.mapper.ReservationDetailsMapper> reservationDetailsMapperProvider;
        private dagger.internal.Provider<CDAClient> cdaClientProvider;
        private dagger.internal.Provider<ReservationServiceMapper> reservationServiceMapperProvider;
        private dagger.internal.Provider<app.content2.VaultService> secondaryVaultServiceProvider;
        private dagger.internal.Provider<ralbelor.identityupload.ReservationCache> identityUploadReservationCacheProvider;
        private dagger.internal.Provider<translation.TranslationRepository> translationRepositoryProvider;
        private dagger.internal.Provider<app.session.tracking.AppSessionTracker> appSessionTrackerProvider;
        private dagger.internal.Provider<storage.KeyValueStore> keyValueStoreProvider;
        private dagger.internal.Provider<app.session3.SessionStateHandler> sessionStateHandlerProvider;
        private dagger.internal.Provider<app.localization3.LocalizationDataRepository> localizationDataRepositoryProvider;
        private dagger.internal.Provider<app.checkin.data.CheckinStateStore> checkinStateStoreProvider;
        private dagger.internal.Provider<app.remoteconfig5.RemoteConfigCache> remoteConfigCacheProvider;
        private dagger.internal.Provider<app.auth.state.LoggedInObserver> loggedInObserverProvider;
        private dagger.internal.Provider<app.remoteconfig3.RemoteConfigRepository> remoteConfigRepositoryProvider;
        private dagger.internal.Provider<profile2.GetProfile> getProfileProvider;
        private dagger.internal.Provider<repository.RemoteConfigRepository> contentSourceProvider;
        private dagger.internal.Provider<profile2.UpdateProfile> updateProfileProvider;
        private dagger.internal.Provider<app.remoteconfig.data.RemoteConfigDataRepository> remoteConfigDataRepositoryProvider;
        private dagger.internal.Provider<app.invoice.mapper.RalbelorInvoiceAddressMapper> ralbelorInvoiceAddressMapperProvider;
        private dagger.internal.Provider<app.startup2.SplashStateHolder> splashStateHolderProvider;
        private dagger.internal.Provider<pricing.PriceCurrencyMapper> priceCurrencyMapperProvider;
        private dagger.internal.Provider<AlarmManager> alarmManagerProvider;
        private dagger.internal.Provider<app.checkin3.IsEarlyEarlyCheckinOpen> isEarlyEarlyCheckinOpenProvider;
        private dagger.internal.Provider<WorkManager> workManagerProvider;
        private dagger.internal.Provider<app.translate.LocalizationInitUseCase> localizationInitUseCaseProvider;
        private dagger.internal.Provider<app.logging2.LogWriter> logWriterProvider;
        private dagger.internal.Provider<app.translate.Translate> translateProvider;
        private dagger.internal.Provider<com.ralretia.app.dashboard_feature.service.content.ContentSyncScheduler> contentSyncSchedulerProvider;
        private dagger.internal.Provider<app.addextras.mapper.AddExtrasMapper> addExtrasMapperProvider;
        private dagger.internal.Provider<app.contentsync.ContentAlarmStopper> contentAlarmStopperProvider;
        private dagger.internal.Provider<app.addextras.mapper.AddExtrasPaymentMapper> addExtrasPaymentMapperProvider;
        private dagger.internal.Provider<app.contentsync.ContentAlarmStarter> contentAlarmStarterProvider;
        private dagger.internal.Provider<app.analytics5.AnalyticsTracker> analyticsTrackerProvider;
        /**
         * Same type as N, but built from vaultProvider rather than secondaryVaultProvider. O reads
         * N, and d0 reads c0.
         */
        private dagger.internal.Provider<app.content2.VaultService> vaultServiceProvider;
        private dagger.internal.Provider<app.badge.passport.PassportBadgeRepository> passportBadgeRepositoryProvider;
        private dagger.internal.Provider<data.api.ApiProvider> apiProviderProvider;
        private dagger.internal.Provider<app.passport.PassportBadgeMapper> passportBadgeMapperProvider;
        private dagger.internal.Provider<passport.session.PassportSession> passportSessionProvider;
        private dagger.internal.Provider<app.profile.sync.ProfileUpdateMapper> profileUpdateMapperProvider;
        private dagger.internal.Provider<location.scoring.LocationScorer> locationScorerProvider;
        private dagger.internal.Provider<app.data.passport.PassportBadgeUnlockDataRepository> passportBadgeUnlockDataRepositoryProvider;
        private dagger.internal.Provider<providers.DistanceCalculator> distanceCalculatorProvider;
        private dagger.internal.Provider<profile.RalbelorProfileBaseRepository> ralbelorProfileBaseRepositoryProvider;
        private dagger.internal.Provider<app.config.AppConstantKeysUseCase> appConstantKeysUseCaseProvider;
        private dagger.internal.Provider<app.datasource.CountryRepository> countryRepositoryProvider;
        private dagger.internal.Provider<app.data.geography.LocationDataRepository> locationDataRepositoryProvider;
        private dagger.internal.Provider<app.cache.mapper.CountryCacheMapper> countryCacheMapperProvider;
        private dagger.internal.Provider<app.convenience4.GetDistanceToHotel> getDistanceToHotelProvider;
        private dagger.internal.Provider<app.data.local.CountryRepository> localCountryRepositoryProvider;
        private dagger.internal.Provider<wifi.ConnectedToHotelWiFi> connectedToHotelWiFiProvider;
        private dagger.internal.Provider<app.data.geography.CountryDataRepository> countryDataRepositoryProvider;
        private dagger.internal.Provider<app.convenience4.IsInHotel> isInHotelProvider;
        private dagger.internal.Provider<Application> applicationProvider;
        private dagger.internal.Provider<mapper3.CitizenAddressMapper> citizenAddressMapperProvider;
        private dagger.internal.Provider<com.google.android.play.core.review.ReviewManager> reviewManagerProvider;
        private dagger.internal.Provider<analytics2.FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider;
        private dagger.internal.Provider<reservation.mapper.ReservationBalanceMapper> reservationBalanceMapperProvider;
        private dagger.internal.Provider<app.network3.ApiClientFactory> apiClientFactoryProvider;
        private dagger.internal.Provider<app.hotel.HotelDataRepository> hotelDataRepositoryProvider;
        private dagger.internal.Provider<app.hotel2.HotelListUseCase> hotelListUseCaseProvider;
        private dagger.internal.Provider<reservation.mapper.ReservationPendingPaymentsMapper> reservationPendingPaymentsMapperProvider;
        private dagger.internal.Provider<app.redpoint.RedpointAuthenticationHeaderInterceptor> redpointAuthenticationHeaderInterceptorProvider;
        private dagger.internal.Provider<mapper3.CitizenBadgeMapper> citizenBadgeMapperProvider;
        private dagger.internal.Provider<reservation.mapper.BalanceMapper> balanceMapperProvider;
        private dagger.internal.Provider<app.redpoint.RedpointApiHolder> redpointApiHolderProvider;
        private dagger.internal.Provider<mapper3.CitizenMapper> citizenMapperProvider;
        private dagger.internal.Provider<device.DeviceIdProvider> deviceIdProviderProvider;
        private dagger.internal.Provider<app.redpoint2.RedpointEventMapper> redpointEventMapperProvider;
        private dagger.internal.Provider<app.profile.cache.ProfileContentMapper> profileContentMapperProvider;
        private dagger.internal.Provider<device.ReservationCodeCache> reservationCodeCacheProvider;
        private dagger.internal.Provider<app.redpoint2.RedpointVisitRequestMapper> redpointVisitRequestMapperProvider;
        private dagger.internal.Provider<app.profile.storage.ProfileLocalStore> profileLocalStoreProvider;
        private dagger.internal.Provider<RoomItemMapper> roomItemMapperProvider;
        private dagger.internal.Provider<app.redpoint2.RedpointVisitResponseMapper> redpointVisitResponseMapperProvider;
        private dagger.internal.Provider<profile.tracking.ProfileTrackerImpl> profileTrackerImplProvider;
        private dagger.internal.Provider<passport.scan.PassportDataService> passportDataServiceProvider;
        private dagger.internal.Provider<app.redpoint.RedpointDataRepository> redpointDataRepositoryProvider;
        private dagger.internal.Provider<auth.AuthRepository> loginUseCaseProvider;
        private dagger.internal.Provider<passport.scan.IsoDepPassportReader> isoDepPassportReaderProvider;
        private dagger.internal.Provider<app.eventqueue.RedpointPreferences> redpointPreferencesProvider;
        private dagger.internal.Provider<app.auth.state.AuthStateObserver> authStateObserverProvider;
        private dagger.internal.Provider<NfcAdapter> nfcAdapterProvider;
        private dagger.internal.Provider<app.eventqueue.RedpointAnalyticsTracker> redpointAnalyticsTrackerProvider;
        private dagger.internal.Provider<citizen.CitizenDataRepository> citizenDataRepositoryProvider;
        private dagger.internal.Provider<privavan.PrivaVanDataRepository> privaVanDataRepositoryProvider;
        private dagger.internal.Provider<app.analytics.TrackerSession> trackerSessionProvider;
        private dagger.internal.Provider<app.data.passport.PassportDataRepository> passportDataRepositoryProvider;
        private dagger.internal.Provider<app.nfc2.NfcKeyCardSource> nfcKeyCardSourceProvider;
        private dagger.internal.Provider<app.quarorex.OblanorEventTracker> supportChatInitializerProvider;
        private dagger.internal.Provider<app.analytics4.StartupSpeedTracker> startupSpeedTrackerProvider;
        private dagger.internal.Provider<reservation.mapper.PaymentSessionRequestFactory> paymentSessionRequestFactoryProvider;
        /**
         * Wraps the activity passed to the factory. The activity subcomponent's g provider reads
         * it, so every subcomponent of one graph sees this same activity, no matter which activity
         * later asks for a subcomponent.
         */
        private dagger.internal.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;
        private dagger.internal.Provider<remote.IReckonApiProvider> apiServiceProvider;
        private dagger.internal.Provider<reservation.mapper.IdentityUploadMapper> identityUploadMapperProvider;
        /**
         * Self-reference handed to each ActivityComponentImpl that a() creates.
         */
        private final AppComponentImpl appComponentImpl = this;
        private final app.di2.AppComponent appModule;
        private final app.di2.CoreComponent mainModule;
        private final app.di3.AndroidSystemModule systemServicesModule;
        private final androidx.appcompat.app.AppCompatActivity activity;
        private final app.contentful.VaultFactory contentfulModule;
        private final app.contentful.ContentfulClientProvider contentfulClientModule;
        private final Application application;
        private final app.salesforce.SalesforceModule salesforceModule;
        private final app.payment4.EnvironmentProvider adyenModule;
        private final app.flutter2.FlutterEngineFactory flutterModule;

        /**
         * The module fields are stored first, but initialize and initialize2 use their own
         * parameters, which hide these fields. The stored fields serve the helper methods, which
         * only run after construction.
         */
        private AppComponentImpl(app.di3.AndroidSystemModule systemServicesModule, app.contentful.ContentfulClientProvider contentfulClientModule, app.objectbox.BoxStoreProvider objectBoxModule,
                app.contentful.VaultFactory contentfulModule, app.salesforce.SalesforceModule salesforceModule, app.flutter2.FlutterEngineFactory flutterModule, app.payment4.EnvironmentProvider adyenModule,
                app.di2.AppComponent appModule, app.di2.CoreComponent mainModule, Application application,
                androidx.appcompat.app.AppCompatActivity activity) {
            this.appModule = appModule;
            this.mainModule = mainModule;
            this.systemServicesModule = systemServicesModule;
            this.activity = activity;
            this.contentfulModule = contentfulModule;
            this.contentfulClientModule = contentfulClientModule;
            this.application = application;
            this.salesforceModule = salesforceModule;
            this.adyenModule = adyenModule;
            this.flutterModule = flutterModule;
            // initialize must run before initialize2. initialize2 reads f1, g1, h1, e1, B0 and
            // applicationProvider, which only initialize assigns. If the two calls are swapped,
            // those factories receive null instead of providers.
            initialize(systemServicesModule, contentfulClientModule, objectBoxModule, contentfulModule,
                    salesforceModule, flutterModule, adyenModule, appModule, mainModule, application,
                    activity);
            initialize2(systemServicesModule, contentfulClientModule, objectBoxModule, contentfulModule,
                    salesforceModule, flutterModule, adyenModule, appModule, mainModule, application,
                    activity);
        }

        /**
         * Builds a new app.dashboard.torbero.DashboardTorbeRoDataRepository, and with it a new B1() and S1() chain, on every call. This is
         * unrelated to the field A1, which holds a app.currency.CurrencySymbolCache provider.
         */
        private app.dashboard.torbero.DashboardTorbeRoDataRepository dashboardTorbeRoDataRepository() {
            return new app.dashboard.torbero.DashboardTorbeRoDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.diningOrderStatusSource()), dashboardTorbeRoRecentOrderMapper(), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()));
        }

        /**
         * Pairs secondaryVaultProvider with app.contentful.ProvideRepositoryFactory, matching the N provider. B2() is the
         * counterpart for vaultProvider. Keep the two from being swapped.
         */
        private app.content2.VaultService secondaryVaultService() {
            return app.contentful.ProvideRepositoryFactory.provideRepository(contentfulModule, secondaryVaultProvider.get(), localeHolderProvider.get(),
                    app.contentful.ProvideCdaClientFactory.provideCdaClient(contentfulClientModule));
        }

        /**
         * Unrelated to the field B1, which holds an app.checkin3.IsAfterAirportEarlyCheckinTime provider.
         */
        private app.dashboard.torbero.DashboardTorbeRoRecentOrderMapper dashboardTorbeRoRecentOrderMapper() {
            return new app.dashboard.torbero.DashboardTorbeRoRecentOrderMapper(hotelByCodeUseCase(), getTimeInHotelTimeZone());
        }

        private app.content2.VaultService vaultService() {
            return app.contentful.ProvideServiceFactory.provideService(contentfulModule, vaultProvider.get(), localeHolderProvider.get(), app.contentful.ProvideCdaClientFactory.provideCdaClient(contentfulClientModule));
        }

        private app.startup.VersionCodeMigrationTask versionCodeMigrationTask() {
            return new app.startup.VersionCodeMigrationTask(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()));
        }

        /**
         * Resolved through app.di3.WifiManagerProvider with the Application, not the activity. One
         * ActivityComponentImpl.Y0() call reaches this twice: once directly and once through Xe().
         */
        private WifiManager wifiManager() {
            return app.di3.WifiManagerProvider.provideWifiManager(systemServicesModule, application);
        }

        private app.startup.PeltatorNoCacheTask peltatorNoCacheTask() {
            return new app.startup.PeltatorNoCacheTask(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()));
        }

        /**
         * Called once for each F1() call. Since the activity subcomponent's S() calls F1() every
         * time, every S() call asks flutterModule.createFlutterEngine with the Application again.
         */
        private io.flutter.embedding.engine.FlutterEngine flutterEngine() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(flutterModule.createFlutterEngine(application));
        }

        /**
         * Mixes the held A provider with objects built per call: K1(), O1(), P1() and a new T1()
         * that has its own c2(). appModule.accessTokenProvider() and appModule.providedText() are also fetched on each call.
         */
        private app.flutter.FlutterViewBridge flutterViewBridge() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(flutterModule.createAppViewModel(flutterEngine(), getCurrentScreenCategory(), baseTrackerProvider.get(), authenticationTokenFetcher(), sessionTokenFetcher(), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.accessTokenProvider()),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appModule.providedText()), getUserLocale()));
        }

        /**
         * Each ObjectBox store pairs a converter built from appModule.gson() with
         * boxStoreProvider.get(). The pairs G1/H1, W1/X1, e2/f2, g2/h2, h1/i1, m2/n2, q2/r2 and
         * x1/y1 all follow this shape.
         */
        private app.repository.FaqRepository faqRepository() {
            return new app.repository.FaqRepository(faqContentMapper(), boxStoreProvider.get());
        }

        private app.cache.FaqContentMapper faqContentMapper() {
            return new app.cache.FaqContentMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

        /**
         * Builds app.config.AppConstantKeysUseCase directly from U.get(). The h1 field reaches the same type through app.config.AppConstantKeysUseCase_Factory
         * over U, so both paths depend on U but build separate objects.
         */
        private app.config.AppConstantKeysUseCase appConstantKeysUseCase() {
            return new app.config.AppConstantKeysUseCase(remoteConfigDataRepositoryProvider.get());
        }

        /**
         * A different path from the K0 provider, which goes through app.masterdata.usecase.GetCountry_Factory over l0. This one calls
         * z1(), which builds a fresh app.data.geography.CountryDataRepository with its own x1() store.
         */
        private app.masterdata.usecase.GetCountry getCountry() {
            return new app.masterdata.usecase.GetCountry(countryDataRepository());
        }

        /**
         * ActivityComponentImpl.i() builds the same class. GetCurrentScreenCategory reads the shared screen category itself, so c1 is not handed in.
         */
        private screen.GetCurrentScreenCategory getCurrentScreenCategory() {
            return new screen.GetCurrentScreenCategory();
        }

        private app.messaging.GetFirebaseMessagingToken getFirebaseMessagingToken() {
            return new app.messaging.GetFirebaseMessagingToken(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.textLoader()));
        }

        /**
         * M1() and N1() each wrap a new Y1(), which calls G.get() and H.get() again. N1() returns
         * the same type as the o0 provider, which reaches it through app.hotel2.HotelListUseCase_Factory.
         */
        private app.hotel2.HotelByCodeUseCase hotelByCodeUseCase() {
            return new app.hotel2.HotelByCodeUseCase(hotelDataRepository());
        }

        private app.hotel2.HotelListUseCase hotelListUseCase() {
            return new app.hotel2.HotelListUseCase(hotelDataRepository());
        }

        private app.auth.token.AuthenticationTokenFetcher authenticationTokenFetcher() {
            return new app.auth.token.AuthenticationTokenFetcher(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.localizedTextSource()));
        }

        private app.auth.token.SessionTokenFetcher sessionTokenFetcher() {
            return new app.auth.token.SessionTokenFetcher(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.singleTextSource()));
        }

        /**
         * Same construction as ActivityComponentImpl.p8(), which uses its own a9() where this uses
         * U1(). Both of those read mainModule.loginUseCase().
         */
        private profile2.GetProfile getProfile() {
            return new profile2.GetProfile(citizenDataRepository(), loggedInObserver());
        }

        /**
         * Builds a new app.factories.GetTime from appModule.timeSource() on every call. Many activity helpers call this.
         * The held counterpart is B0, built by app.factories.DependencyFactory over the q_2 provider, which also returns
         * appModule.timeSource().
         */
        private app.factories.GetTime getTime() {
            return new app.factories.GetTime(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.timeSource()));
        }

        private app.domain.datetime.GetTimeInHotelTimeZone getTimeInHotelTimeZone() {
            return new app.domain.datetime.GetTimeInHotelTimeZone(getTime());
        }

        /**
         * Passes the same three appModule values as ActivityComponentImpl.U8(). The last argument is
         * appModule.instantAppChecker() itself: GetUserLocale takes the app.instant2 interface, which c2() wraps.
         */
        private app.language2.GetUserLocale getUserLocale() {
            return new app.language2.GetUserLocale(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.appRepository()), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.localeRepository()), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.localizedStringSource()), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.instantAppChecker()));
        }

        /**
         * U1() and V1() both read mainModule.loginUseCase(), the same call the e_2 provider (u0) makes. The
         * held bindings R0 and the subcomponent's l wrap u0 instead.
         */
        private app.auth.state.LoggedInObserver loggedInObserver() {
            return new app.auth.state.LoggedInObserver(dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.loginUseCase()));
        }

        private app.auth.state.AuthStateObserver authStateObserver() {
            return new app.auth.state.AuthStateObserver(dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.loginUseCase()));
        }

        private app.data.local.HotelRepository hotelRepository() {
            return new app.data.local.HotelRepository(hotelCacheMapper(), boxStoreProvider.get());
        }

        private app.cache.mapper.HotelCacheMapper hotelCacheMapper() {
            return new app.cache.mapper.HotelCacheMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

        private app.hotel.HotelDataRepository hotelDataRepository() {
            return new app.hotel.HotelDataRepository(hotelProviderProvider.get(), hotelDetailsProviderProvider.get());
        }

        private app.translate.LocalizationInitUseCase localizationInitUseCase() {
            return new app.translate.LocalizationInitUseCase(localizationDataRepositoryProvider.get());
        }

        /**
         * Every factory below receives the current value of the fields passed to it, so a provider
         * must be assigned on an earlier line than any use. Several fields are assigned inside an
         * argument list, such as applicationProvider, gsonProvider, E, Z, u0 and H0. This lets one
         * statement both create a provider and hand it on. Moving such a statement later leaves
         * its readers with null.
         */
        private void initialize(app.di3.AndroidSystemModule systemServicesModule, app.contentful.ContentfulClientProvider contentfulClientModule, app.objectbox.BoxStoreProvider objectBoxModule,
                app.contentful.VaultFactory contentfulModule, app.salesforce.SalesforceModule salesforceModule, app.flutter2.FlutterEngineFactory flutterModule, app.payment4.EnvironmentProvider adyenModule,
                app.di2.AppComponent appModule, app.di2.CoreComponent mainModule, Application application,
                androidx.appcompat.app.AppCompatActivity activity) {
            // applicationProvider is assigned inside this argument. It must stay in the first
            // statement, because every later step that needs the Application reads this field.
            firebaseAnalyticsTrackerProvider = dagger.internal.DoubleCheck.provider(analytics2.FirebaseAnalyticsTrackerFactory.create((javax.inject.Provider) (applicationProvider = dagger.internal.InstanceFactory.create(application))));
            apiClientFactoryProvider = dagger.internal.DoubleCheck.provider(app.network3.ApiClientFactoryProvider.create());
            // p is declared as dagger.internal.Provider<app.redpoint.RedpointAuthenticationHeaderInterceptor>, but the same object is cast back to app.redpoint.RedpointAuthenticationHeaderInterceptorFactory so it
            // can be passed on. app.redpoint.RedpointAuthenticationHeaderInterceptorFactory.create must therefore return something that is both an app.redpoint.RedpointAuthenticationHeaderInterceptorFactory
            // and fits the field. tFactory, vFactory, fFactory, k0Factory, p0Factory, rnFactory,
            // r0Factory, s0Factory, x0Factory and y0Factory follow the same pattern, and each of
            // those casts rests on the same condition.
            app.redpoint.RedpointAuthenticationHeaderInterceptorFactory redpointAuthenticationHeaderInterceptorFactory = (app.redpoint.RedpointAuthenticationHeaderInterceptorFactory) (redpointAuthenticationHeaderInterceptorProvider = app.redpoint.RedpointAuthenticationHeaderInterceptorFactory.create(app.config.ConfigFactory.create()));
            redpointApiHolderProvider = dagger.internal.DoubleCheck.provider(app.redpoint.RedpointApiHolderFactory.create(apiClientFactoryProvider, redpointAuthenticationHeaderInterceptorFactory));
            redpointEventMapperProvider = app.redpoint2.RedpointEventMapperFactory.create(app.redpoint2.MetaDataMapperProvider.create());
            redpointVisitRequestMapperProvider = app.redpoint2.RedpointVisitRequestMapperFactory.create(app.redpoint2.VisitorAttributesMapperProvider.create());
            app.redpoint2.RedpointVisitResponseMapperFactory redpointVisitResponseMapperFactory = (app.redpoint2.RedpointVisitResponseMapperFactory) (redpointVisitResponseMapperProvider = app.redpoint2.RedpointVisitResponseMapperFactory.create(app.redpoint2.MetaDataMapperProvider.create()));
            redpointDataRepositoryProvider = app.redpoint.RedpointDataRepositoryFactory.create(redpointApiHolderProvider, redpointEventMapperProvider, redpointVisitRequestMapperProvider, redpointVisitResponseMapperFactory);
            // The (javax.inject.Provider) cast requires the object in applicationProvider to implement javax.inject.Provider
            // as well as dagger.internal.Provider. The same applies to every other provider cast this way: A, Z, Q,
            // U, l0, t0, w0 and the app.logging4.AppLogger_Factory.create() results here, and h and q in ActivityComponentImpl.
            app.eventqueue.RedpointPreferencesFactory redpointPreferencesFactory = (app.eventqueue.RedpointPreferencesFactory) (redpointPreferencesProvider = app.eventqueue.RedpointPreferencesFactory.create((javax.inject.Provider) applicationProvider));
            redpointAnalyticsTrackerProvider = dagger.internal.DoubleCheck.provider(app.eventqueue.RedpointAnalyticsTrackerFactory.create(redpointDataRepositoryProvider, redpointPreferencesFactory));
            trackerSessionProvider = dagger.internal.DoubleCheck.provider(app.analytics.SimpleServiceProvider.getInstance());
            // Only the activity subcomponent reads y, passing it with activityProvider into
            // EventTracker_Factory.
            supportChatInitializerProvider = new SupportChatInitializerProvider(mainModule);
            activityProvider = dagger.internal.InstanceFactory.create(activity);
            // A needs n, w and x, so those three come first. A is a different binding from the
            // subcomponent's h, which takes the same three plus g.
            baseTrackerProvider = dagger.internal.DoubleCheck.provider(app.analytics.ServiceFactory.create(firebaseAnalyticsTrackerProvider, redpointAnalyticsTrackerProvider, trackerSessionProvider));
            boxStoreProvider = dagger.internal.DoubleCheck.provider(app.objectbox.BoxStoreProviderFactory.create(objectBoxModule, (javax.inject.Provider) applicationProvider));
            hotelProfileRepositoryProvider = new HotelProfileRepositoryProvider(appModule);
            // gsonProvider is created inside this expression. The same object then feeds R, j0, r0
            // and Q0 here, and the error mapper, C and J in ActivityComponentImpl.
            app.data.local.HotelRepository_Factory hotelRepositoryFactory = (app.data.local.HotelRepository_Factory) (hotelRepositoryProvider = app.data.local.HotelRepository_Factory.create(hotelCacheMapperProvider = app.cache.mapper.HotelCacheMapper_Factory.create(gsonProvider = new GsonProvider(appModule)),
                    boxStoreProvider));
            // G and H both read C and the F provider; G receives F through the fFactory cast. Each
            // is wrapped on its own, so they are two bindings over one source.
            hotelProviderProvider = dagger.internal.DoubleCheck.provider(hotels.provider.HotelProvider_Factory.create(hotelProfileRepositoryProvider, hotelRepositoryFactory));
            hotelDetailsProviderProvider = dagger.internal.DoubleCheck.provider(hotels.provider.HotelDetailsProvider_Factory.create(hotelProfileRepositoryProvider, hotelRepositoryProvider));
            LanguageCodeProviderProvider typedLanguageCodeProviderProvider = (LanguageCodeProviderProvider) (languageCodeProviderProvider = new LanguageCodeProviderProvider(appModule));
            vaultProvider = dagger.internal.DoubleCheck.provider(app.contentful.ProvideSecondaryVaultFactory.create(contentfulModule, (javax.inject.Provider) applicationProvider, typedLanguageCodeProviderProvider));
            // K must be assigned before N and c0, which pass it on. secondaryVaultProvider is
            // likewise assigned before N reads it.
            localeHolderProvider = dagger.internal.DoubleCheck.provider(app.locale.LocaleHolderFactory.create());
            secondaryVaultProvider = dagger.internal.DoubleCheck.provider(app.contentful.ProvideVaultFactory.create(contentfulModule, (javax.inject.Provider) applicationProvider, languageCodeProviderProvider));
            // cdaClientProvider is passed on unwrapped. N gets it through cdaClientFactory and c0
            // through the field, and both refer to the same object.
            app.contentful.ProvideCdaClientFactory cdaClientFactory = (app.contentful.ProvideCdaClientFactory) (cdaClientProvider = app.contentful.ProvideCdaClientFactory.create(contentfulClientModule));
            translationRepositoryProvider = translation.TranslationRepositoryFactory.create(secondaryVaultServiceProvider = app.contentful.ProvideRepositoryFactory.create(contentfulModule, secondaryVaultProvider, localeHolderProvider, cdaClientFactory));
            KeyValueStoreProvider typedKeyValueStoreProvider = (KeyValueStoreProvider) (keyValueStoreProvider = new KeyValueStoreProvider(appModule));
            // Q combines the Contentful-backed O with appModule.keyValueStore() through P. z2(), u2() and Z1()
            // here read it with its declared type. X0 and Y0 read it through a cast to javax.inject.Provider.
            // ActivityComponentImpl reads it as app.settings.SettingsRepository in Hd and b7, so the object must implement
            // that type too.
            localizationDataRepositoryProvider = dagger.internal.DoubleCheck.provider(app.localization3.LocalizationDataRepositoryFactory.create(translationRepositoryProvider, typedKeyValueStoreProvider));
            // R is assigned inside this statement and read at once by S. Neither may move after
            // the U line, which needs S.
            remoteConfigRepositoryProvider = app.remoteconfig3.RemoteConfigRepositoryFactory.create(remoteConfigCacheProvider = app.remoteconfig5.RemoteConfigCacheFactory.create(gsonProvider), boxStoreProvider);
            ContentSourceProvider typedContentSourceProvider = (ContentSourceProvider) (contentSourceProvider = new ContentSourceProvider(appModule));
            // U is declared as app.remoteconfig.data.RemoteConfigDataRepository, but ActivityComponentImpl reads it as app.remoteconfig2.RemoteConfigRepository in B9, K9, Z2,
            // a7 and g8. The object from app.remoteconfig.data.RemoteConfigDataRepositoryFactory must implement both types. I1(), z2() and Y0 read
            // U with its declared type.
            remoteConfigDataRepositoryProvider = dagger.internal.DoubleCheck.provider(app.remoteconfig.data.RemoteConfigDataRepositoryFactory.create(remoteConfigRepositoryProvider, typedContentSourceProvider));
            splashStateHolderProvider = dagger.internal.DoubleCheck.provider(app.startup2.SplashStateHolder_Factory.create());
            // alarmManagerProvider and X both come from systemServicesModule and feed Z together
            // with Y. Z is assigned inside the a0 statement and must precede b0.
            alarmManagerProvider = app.di3.AlarmManagerProvider.create(systemServicesModule, applicationProvider);
            workManagerProvider = app.di3.SchedulerProvider.create(systemServicesModule, (javax.inject.Provider) applicationProvider);
            app.logging2.LogWriter_Factory logWriterFactory = (app.logging2.LogWriter_Factory) (logWriterProvider = app.logging2.LogWriter_Factory.create((javax.inject.Provider) app.logging4.AppLogger_Factory.create()));
            contentAlarmStopperProvider = dagger.internal.DoubleCheck.provider(app.contentsync.ContentAlarmStopper_Factory.create(contentSyncSchedulerProvider = dagger.internal.DoubleCheck.provider(injection2.ContentSchedulerFactory.create((javax.inject.Provider) applicationProvider, alarmManagerProvider, workManagerProvider,
                    logWriterFactory))));
            contentAlarmStarterProvider = dagger.internal.DoubleCheck.provider(app.contentsync.ContentAlarmStarter_Factory.create((javax.inject.Provider) contentSyncSchedulerProvider));
            // d0 reads c0, the vaultProvider-based binding. g0 and x0 later read d0, e0 and f0
            // together, so these three come first.
            passportBadgeRepositoryProvider = app.badge.passport.PassportBadgeRepository_Factory.create(vaultServiceProvider = app.contentful.ProvideServiceFactory.create(contentfulModule, vaultProvider, localeHolderProvider, cdaClientProvider));
            passportBadgeMapperProvider = app.passport.PassportBadgeMapper_Factory.create(app.passport.CodeMapper_Factory.create());
            profileUpdateMapperProvider = app.profile.sync.ProfileUpdateMapper_Factory.create(app.date.DateParser_Factory.create(), app.passport.CodeMapper_Factory.create());
            passportBadgeUnlockDataRepositoryProvider = dagger.internal.DoubleCheck.provider(app.data.passport.PassportBadgeUnlockDataRepository_Factory.create(app.passport.CodeMapper_Factory.create(), passportBadgeRepositoryProvider, passportBadgeMapperProvider, keyValueStoreProvider));
            ralbelorProfileBaseRepositoryProvider = new RalbelorProfileBaseRepositoryProvider(appModule);
            countryRepositoryProvider = new CountryRepositoryProvider(appModule);
            // j0 and k0 are assigned inside this statement. k0 then goes to app.data.geography.ServiceFactory as its factory
            // type while the field keeps it for later. l0, assigned on the next line, is read
            // again by K0 here and by the subcomponent's H.
            app.data.local.CountryRepository_Factory localCountryRepositoryFactory = (app.data.local.CountryRepository_Factory) (localCountryRepositoryProvider = app.data.local.CountryRepository_Factory.create(countryCacheMapperProvider = app.cache.mapper.CountryCacheMapper_Factory.create(gsonProvider), boxStoreProvider));
            citizenAddressMapperProvider = mapper3.CitizenAddressMapper_Factory.create(countryDataRepositoryProvider = app.data.geography.ServiceFactory.create(countryRepositoryProvider, localCountryRepositoryFactory));
            hotelListUseCaseProvider = app.hotel2.HotelListUseCase_Factory.create(hotelDataRepositoryProvider = app.hotel.HotelDataRepository_Factory.create(hotelProviderProvider, hotelDetailsProviderProvider));
            mapper3.CitizenBadgeMapper_Factory citizenBadgeMapperFactory = (mapper3.CitizenBadgeMapper_Factory) (citizenBadgeMapperProvider = mapper3.CitizenBadgeMapper_Factory.create(app.passport.CodeMapper_Factory.create(), app.date.DateParser_Factory.create(), hotelListUseCaseProvider));
            citizenMapperProvider = mapper3.CitizenMapper_Factory.create(citizenAddressMapperProvider, citizenBadgeMapperFactory);
            profileLocalStoreProvider = app.profile.storage.StoreCacheFactory.create(profileContentMapperProvider = app.profile.cache.ProfileContentMapper_Factory.create(gsonProvider), boxStoreProvider);
            profileTrackerImplProvider = profile.tracking.ProfileTrackerImpl_Factory.create((javax.inject.Provider) baseTrackerProvider);
            // u0 is assigned inside this expression. R0 and the subcomponent's l reuse it, so all
            // app.auth.state.LoggedInObserver_Factory bindings share this one mainModule.loginUseCase() provider.
            app.auth.state.AuthStateObserver_Factory authStateObserverFactory = (app.auth.state.AuthStateObserver_Factory) (authStateObserverProvider = app.auth.state.AuthStateObserver_Factory.create(loginUseCaseProvider = new LoginUseCaseProvider(mainModule)));
            // w0 takes seven inputs, all assigned above: h0, q0, f0, s0, t0, P and v0. x0, S0 and
            // T0 read w0 later, as does the subcomponent's m.
            citizenDataRepositoryProvider = citizen.CitizenDataRepository_Factory.create(ralbelorProfileBaseRepositoryProvider, citizenMapperProvider, profileUpdateMapperProvider, profileLocalStoreProvider, (javax.inject.Provider) profileTrackerImplProvider, keyValueStoreProvider, authStateObserverFactory);
            passportDataRepositoryProvider = dagger.internal.DoubleCheck.provider(app.data.passport.PassportDataRepository_Factory.create(passportBadgeRepositoryProvider, passportBadgeMapperProvider, profileUpdateMapperProvider, passportBadgeUnlockDataRepositoryProvider, app.passport.CodeMapper_Factory.create(), citizenDataRepositoryProvider, app.data.passport.BadgeBuffer_Factory.create()));
            startupSpeedTrackerProvider = dagger.internal.DoubleCheck.provider(app.analytics4.StartupSpeedTracker_Factory.create());
            apiServiceProvider = new ApiServiceProvider(mainModule);
            // A0 and B0 are assigned inside this statement, with B0 built over the q_2 provider
            // for appModule.timeSource(). D0, F0, L0, W0, o1 and B1 all read B0, so B0 must be assigned
            // before any of them.
            isAfterEarlyCheckinTimeProvider = dagger.internal.DoubleCheck.provider(app.checkin3.IsAfterEarlyCheckinTime_Factory.create(getTimeProvider = app.factories.DependencyFactory.create(timeSourceProvider = new TimeSourceProvider(appModule))));
            reservationMapperProvider = dagger.internal.DoubleCheck.provider(app.reservation.mapping.ReservationMapper_Factory.create(app.date.LocalDateFormatter_Factory.create(), isAfterEarlyCheckinTimeProvider, app.reservation.mapping.PersonMapper_Factory.create()));
            // e0Provider is only another name for E0 in the F0 call.
            dagger.internal.Provider rawReservationCacheProvider = reservationCacheProvider = dagger.internal.DoubleCheck.provider(fennovan.ReservationCache_Factory.create(app.factories.ServiceFactory.getInstance()));
            amadeusReservationFetcherProvider = dagger.internal.DoubleCheck.provider(fennovan.AmadeusReservationFetcher_Factory.create(reservationMapperProvider, hotelDetailsProviderProvider, getTimeProvider, rawReservationCacheProvider));
            profileApiProvider = new ProfileApiProvider(mainModule);
            // H0 reads A through a cast, and I0 wraps it. J0, L0 and M0 all take I0, so this line
            // comes first.
            reservationStatusMapperProvider = dagger.internal.DoubleCheck.provider(reservation.mapper.ReservationStatusMapper_Factory.create(noShowTrackerProvider = app.tracking.reservation.NoShowTracker_Factory.create((javax.inject.Provider) baseTrackerProvider)));
            reservationOverviewMapperProvider = dagger.internal.DoubleCheck.provider(reservation.mapper.ReservationOverviewMapper_Factory.create(app.date.DateParser_Factory.create(), reservationStatusMapperProvider));
            // K0 reads l0, assigned in the m0 statement above. U0 and, through f1(), the app.data.ralbelor_invoice.RalbelorInvoiceDataRepository
            // helper depend on K0.
            app.masterdata.usecase.GetCountry_Factory getCountryFactory = (app.masterdata.usecase.GetCountry_Factory) (getCountryProvider = app.masterdata.usecase.GetCountry_Factory.create((javax.inject.Provider) countryDataRepositoryProvider));
            reservationDetailsMapperProvider = dagger.internal.DoubleCheck.provider(reservation.mapper.ReservationDetailsMapper_Factory.create(reservationStatusMapperProvider, getTimeProvider, getCountryFactory, app.date.DateParser_Factory.create()));
            reservationServiceMapperProvider = dagger.internal.DoubleCheck.provider(ReservationServiceMapper_Factory.create(reservationStatusMapperProvider));
            identityUploadReservationCacheProvider = dagger.internal.DoubleCheck.provider(ralbelor.identityupload.ReservationCache_Factory.create(app.factories.ServiceFactory.getInstance()));
            sessionStateHandlerProvider = dagger.internal.DoubleCheck.provider(app.session3.SessionStateHandler_Factory.create(appSessionTrackerProvider = app.session.tracking.AppSessionTracker_Factory.create((javax.inject.Provider) baseTrackerProvider)));
            checkinStateStoreProvider = dagger.internal.DoubleCheck.provider(app.checkin.data.CheckinStateStore_Factory.create(keyValueStoreProvider, gsonProvider));
            app.auth.state.LoggedInObserver_Factory loggedInObserverFactory = (app.auth.state.LoggedInObserver_Factory) (loggedInObserverProvider = app.auth.state.LoggedInObserver_Factory.create(loginUseCaseProvider));
            // S0 combines w0 and R0, and T0 combines w0 and S0. The activity subcomponent builds
            // its own m in the same way from w0 and l.
            profile2.GetProfile_Factory getProfileFactory = (profile2.GetProfile_Factory) (getProfileProvider = profile2.GetProfile_Factory.create((javax.inject.Provider) citizenDataRepositoryProvider, loggedInObserverFactory));
            updateProfileProvider = dagger.internal.DoubleCheck.provider(profile2.UpdateProfile_Factory.create((javax.inject.Provider) citizenDataRepositoryProvider, getProfileFactory));
            ralbelorInvoiceAddressMapperProvider = dagger.internal.DoubleCheck.provider(app.invoice.mapper.RalbelorInvoiceAddressMapper_Factory.create(getCountryProvider));
            priceCurrencyMapperProvider = dagger.internal.DoubleCheck.provider(pricing.PriceCurrencyMapper_Factory.create());
            isEarlyEarlyCheckinOpenProvider = dagger.internal.DoubleCheck.provider(app.checkin3.IsEarlyEarlyCheckinOpen_Factory.create(getTimeProvider));
            // X0 and Y0 both read Q, and Y0 also reads U. Z0 and a1 then combine Y0 with V0, and
            // Z0 also takes W0, so all of these must be assigned first.
            app.translate.LocalizationInitUseCase_Factory localizationInitUseCaseFactory = (app.translate.LocalizationInitUseCase_Factory) (localizationInitUseCaseProvider = app.translate.LocalizationInitUseCase_Factory.create((javax.inject.Provider) localizationDataRepositoryProvider));
            app.translate.Translate_Factory translateFactory = (app.translate.Translate_Factory) (translateProvider = app.translate.Translate_Factory.create((javax.inject.Provider) localizationDataRepositoryProvider, (javax.inject.Provider) remoteConfigDataRepositoryProvider, localizationInitUseCaseFactory,
                    (javax.inject.Provider) app.logging4.AppLogger_Factory.create()));
            addExtrasMapperProvider = dagger.internal.DoubleCheck.provider(app.addextras.mapper.AddExtrasMapper_Factory.create(priceCurrencyMapperProvider, isEarlyEarlyCheckinOpenProvider, translateFactory));
            addExtrasPaymentMapperProvider = dagger.internal.DoubleCheck.provider(app.addextras.mapper.AddExtrasPaymentMapper_Factory.create(translateProvider, priceCurrencyMapperProvider));
            // d_2 here is the nested provider class for appModule.analyticsTracker(), not the interface app.di3.DashboardComponent
            // that this class implements. In this class an unqualified short name, such as b_2,
            // e_2, f_2, g_2, h_2 or i_2, refers to the nested class of that name.
            analyticsTrackerProvider = new AnalyticsTrackerProvider(appModule);
            apiProviderProvider = new ApiProviderProvider(appModule);
            // e1 provides appModule.passportSession(). initialize2 hands it to w1, and the activity
            // subcomponent's y, F and K read it too.
            passportSessionProvider = new PassportSessionProvider(appModule);
            // f1, g1 and h1 are read by i1 in initialize2, so they must be assigned here first.
            locationScorerProvider = new LocationScorerProvider(appModule);
            distanceCalculatorProvider = dagger.internal.DoubleCheck.provider(providers.DistanceCalculator_Factory.create());
            // The field h1 is a provider built by app.config.AppConstantKeysUseCase_Factory over U. The method h1() returns an
            // ObjectBox store and is unrelated.
            appConstantKeysUseCaseProvider = app.config.AppConstantKeysUseCase_Factory.create((javax.inject.Provider) remoteConfigDataRepositoryProvider);
        }

        /**
         * Must run after initialize, because it reads f1, g1, h1, e1, B0 and applicationProvider
         * from there.
         */
        private void initialize2(app.di3.AndroidSystemModule systemServicesModule, app.contentful.ContentfulClientProvider contentfulClientModule,
                app.objectbox.BoxStoreProvider objectBoxModule, app.contentful.VaultFactory contentfulModule, app.salesforce.SalesforceModule salesforceModule, app.flutter2.FlutterEngineFactory flutterModule,
                app.payment4.EnvironmentProvider adyenModule, app.di2.AppComponent appModule, app.di2.CoreComponent mainModule,
                Application application, androidx.appcompat.app.AppCompatActivity activity) {
            // i1 is assigned inside this expression. ActivityComponentImpl.G7() reads it as
            // app.hotelLocation.HotelLocationRanker, so the object from app.data.geography.DetailFactory must implement that type as well as app.data.geography.LocationDataRepository.
            getDistanceToHotelProvider = dagger.internal.DoubleCheck.provider(app.convenience4.GetDistanceToHotel_Factory.create(locationDataRepositoryProvider = dagger.internal.DoubleCheck.provider(app.data.geography.DetailFactory.create((javax.inject.Provider) app.logging4.AppLogger_Factory.create(), locationScorerProvider, distanceCalculatorProvider, appConstantKeysUseCaseProvider))));
            // k1 is the g_2 provider for mainModule.connectedToHotelWiFi(). l1 combines it with j1, so j1 must be
            // assigned first.
            ConnectedToHotelWiFiProvider typedConnectedToHotelWiFiProvider = (ConnectedToHotelWiFiProvider) (connectedToHotelWiFiProvider = new ConnectedToHotelWiFiProvider(mainModule));
            isInHotelProvider = dagger.internal.DoubleCheck.provider(app.convenience4.IsInHotel_Factory.create(getDistanceToHotelProvider, typedConnectedToHotelWiFiProvider));
            // MainActivity injection, M1() and d1() in the activity subcomponent all read this one
            // field.
            reviewManagerProvider = dagger.internal.DoubleCheck.provider(app.di3.LocalStoreProvider.create(systemServicesModule, (javax.inject.Provider) applicationProvider));
            // These providers take no other providers, so their place within this method does not
            // matter. They must still be set before the subcomponent reads n1, o1 and p1 in B, q1
            // and r1 in v3(), y1 in G, z1 in K, and A1 in its helpers.
            reservationBalanceMapperProvider = dagger.internal.DoubleCheck.provider(reservation.mapper.ReservationBalanceMapper_Factory.create());
            reservationPendingPaymentsMapperProvider = dagger.internal.DoubleCheck.provider(reservation.mapper.ReservationPendingPaymentsMapper_Factory.create(appConstantKeysUseCaseProvider, getTimeProvider, app.date.DateParser_Factory.create()));
            balanceMapperProvider = dagger.internal.DoubleCheck.provider(reservation.mapper.BalanceMapper_Factory.create(app.date.DateParser_Factory.create()));
            deviceIdProviderProvider = dagger.internal.DoubleCheck.provider(device.DeviceIdProviderFactory.getInstance());
            reservationCodeCacheProvider = dagger.internal.DoubleCheck.provider(device.ReservationCodeCacheFactory.getInstance());
            // The s1 field holds a reservation.mapper.RoomItemMapper provider and is read by the subcomponent's
            // E. The s1() method returns app.startup.ReservationMediaCacheClearTask and is unrelated.
            roomItemMapperProvider = dagger.internal.DoubleCheck.provider(RoomItemMapper_Factory.create(VciStatusResolver_Factory.create()));
            // t1 is assigned inside this expression, and u1 combines it with app.passport3.CardServiceFactory_Factory. w1 needs u1,
            // e1 and nfcAdapterProvider, which is why nfcAdapterProvider is assigned in between.
            isoDepPassportReaderProvider = passport.scan.IsoDepPassportReader_Factory.create(passportDataServiceProvider = passport.scan.PassportDataService_Factory.create(app.passport2.PassportMapper_Factory.create(), app.passport3.PassportServiceFactory_Factory.create(), app.passport3.CardFileFactory_Factory.create(), app.passport3.DataGroupFactory_Factory.create()), app.passport3.CardServiceFactory_Factory.create());
            nfcAdapterProvider = app.di3.NfcAdapterProvider.create(systemServicesModule, applicationProvider);
            // w1 is declared as a privavan.PrivaVanDataRepository provider. ActivityComponentImpl reads it as zalralor.SeltaZoRepository in Q9,
            // R9, wd and zb, and as privavan.PrivaVanDataRepository in Nb. The object privavan.PrivaVanDataRepository_Factory produces must implement both
            // types, or those helpers throw ClassCastException.
            privaVanDataRepositoryProvider = dagger.internal.DoubleCheck.provider(privavan.PrivaVanDataRepository_Factory.create(isoDepPassportReaderProvider, passportSessionProvider, app.passport2.PassportErrorMapper_Factory.create(), nfcAdapterProvider));
            // x1 is read as app.nfc2.NfcKeyCardSource by aa() and as app.reminder.ReminderStore by Z9, ba and qb, so its object must
            // implement both types. The method x1() is an unrelated ObjectBox store.
            nfcKeyCardSourceProvider = dagger.internal.DoubleCheck.provider(app.nfc2.NfcKeyCardSource_Factory.create(nfcAdapterProvider));
            paymentSessionRequestFactoryProvider = dagger.internal.DoubleCheck.provider(reservation.mapper.PaymentSessionRequestFactory_Factory.create());
            identityUploadMapperProvider = dagger.internal.DoubleCheck.provider(reservation.mapper.IdentityUploadMapper_Factory.create());
            currencySymbolCacheProvider = dagger.internal.DoubleCheck.provider(app.currency.CurrencySymbolCache_Factory.create());
            isAfterAirportEarlyCheckinTimeProvider = dagger.internal.DoubleCheck.provider(app.checkin3.IsAfterAirportEarlyCheckinTime_Factory.create(getTimeProvider));
            // environmentProvider is assigned inside this argument and only D1 uses it. The
            // activity subcomponent gets its Environment through EnvironmentProvider_GetEnvironmentFactory.getEnvironment(adyenModule) instead,
            // calling it again each time.
            paymentConfigProvider = dagger.internal.DoubleCheck.provider(app.payment4.PaymentConfig_Factory.create(environmentProvider = app.payment4.EnvironmentProvider_GetEnvironmentFactory.create(adyenModule), app.palette.PaletteSet_Factory.create()));
        }

        /**
         * Same construction as ActivityComponentImpl.P9(). Both read appModule.instantAppChecker().
         */
        private app.instant3.InstantAppChecker instantAppChecker() {
            return new app.instant3.InstantAppChecker(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.instantAppChecker()));
        }

        /**
         * Derived from the activity given to the factory, not from any activity that asks for a
         * subcomponent later. details_overview and a8() use it.
         */
        private Activity hostActivity() {
            return app.di3.ActivityProvider.provideActivity(systemServicesModule, activity);
        }

        private app.language3.TrackingLanguageReporter trackingLanguageReporter() {
            return new app.language3.TrackingLanguageReporter(baseTrackerProvider.get());
        }

        /**
         * Tied to the same factory activity. Of the helpers shown, only the activity
         * subcomponent's I() asks for it.
         */
        private LifecycleCoroutineScope lifecycleScope() {
            return app.di3.LifecycleScopeProvider.provideLifecycleScope(systemServicesModule, activity);
        }

        private app.media.repository.MediaContentRepository mediaContentRepository() {
            return new app.media.repository.MediaContentRepository(mediaContentMapper(), boxStoreProvider.get());
        }

        /**
         * Not the f1 field, which is a location.scoring.LocationScorer provider. This builds a new app.data.ralbelor_invoice.RalbelorInvoiceDataRepository from U0.get() and
         * mainModule.profileApi() on each call.
         */
        private app.data.ralbelor_invoice.RalbelorInvoiceDataRepository ralbelorInvoiceDataRepository() {
            return new app.data.ralbelor_invoice.RalbelorInvoiceDataRepository(ralbelorInvoiceAddressMapperProvider.get(), dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.profileApi()));
        }

        private app.media.mapper.MediaContentMapper mediaContentMapper() {
            return new app.media.mapper.MediaContentMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

        /**
         * Not the g1 field, which is a providers.DistanceCalculator provider.
         */
        private profile.RalbelorProfileDataRepository ralbelorProfileDataRepository() {
            return new profile.RalbelorProfileDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.ralbelorProfileBaseRepository()), profileUpdateMapper(), getFirebaseMessagingToken());
        }

        private app.repository.MunicipalityRepository municipalityRepository() {
            return new app.repository.MunicipalityRepository(municipalityContentMapper(), boxStoreProvider.get());
        }

        private app.repository.ArtRepository artRepository() {
            return new app.repository.ArtRepository(artContentMapper(), boxStoreProvider.get());
        }

        private app.cache.MunicipalityContentMapper municipalityContentMapper() {
            return new app.cache.MunicipalityContentMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

        private app.cache.ArtContentMapper artContentMapper() {
            return new app.cache.ArtContentMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

        private app.data.municipality.MunicipalityDataRepository municipalityDataRepository() {
            return new app.data.municipality.MunicipalityDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.offerRepository()), municipalityRepository());
        }

        /**
         * Not the j1 field, which holds an app.convenience4.GetDistanceToHotel provider. The subcomponent's q4 and t7 call this
         * method, while W9 and p4 read the field.
         */
        private booking.cancel.CancelBookingDataRepository cancelBookingDataRepository() {
            return new booking.cancel.CancelBookingDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.apiProvider()), new cancellation.CancellationMapper());
        }

        private analytics.NewRelicSessionTracker newRelicSessionTracker() {
            return new analytics.NewRelicSessionTracker(new app.mapping.StayStateMapper());
        }

        /**
         * Not the k1 field, which provides mainModule.connectedToHotelWiFi(). The subcomponent's v7() calls this
         * method.
         */
        private accountid.AccountUuidProvider accountUuidProvider() {
            return new accountid.AccountUuidProvider(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.passportSession()));
        }

        private PackageManager packageManager() {
            return app.di3.PackageManagerProvider.providePackageManager(systemServicesModule, application);
        }

        private app.claims.ClaimsClient claimsClient() {
            return new app.claims.ClaimsClient(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.retrofitFactory()));
        }

        private profile.tracking.ProfileTrackerImpl profileTrackerImpl() {
            return new profile.tracking.ProfileTrackerImpl(baseTrackerProvider.get());
        }

        /**
         * Not the m1 field, which holds the ReviewManager provider. The subcomponent's x7() calls this
         * method.
         */
        private app.soltelor.SolteLorDataRepository solteLorDataRepository() {
            return new app.soltelor.SolteLorDataRepository(claimsClient(), getProfile(), new app.date.TimestampParser());
        }

        private app.profile.storage.ProfileLocalStore profileLocalStore() {
            return new app.profile.storage.ProfileLocalStore(profileContentMapper(), boxStoreProvider.get());
        }

        private mapper3.CitizenAddressMapper citizenAddressMapper() {
            return new mapper3.CitizenAddressMapper(countryDataRepository());
        }

        private app.profile.cache.ProfileContentMapper profileContentMapper() {
            return new app.profile.cache.ProfileContentMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

        private mapper3.CitizenBadgeMapper citizenBadgeMapper() {
            return new mapper3.CitizenBadgeMapper(new app.passport.CodeMapper(), new app.date.DateParser(), hotelListUseCase());
        }

        private app.profile.sync.ProfileUpdateMapper profileUpdateMapper() {
            return new app.profile.sync.ProfileUpdateMapper(new app.date.DateParser(), new app.passport.CodeMapper());
        }

        /**
         * Builds citizen.CitizenDataRepository with the same seven roles as the w0 provider, but from sub-objects created
         * on this call. Each call therefore produces a separate object tree. The p1 field is an
         * unrelated reservation.mapper.BalanceMapper provider.
         */
        private citizen.CitizenDataRepository citizenDataRepository() {
            return new citizen.CitizenDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.ralbelorProfileBaseRepository()), citizenMapper(), profileUpdateMapper(), profileLocalStore(), profileTrackerImpl(), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()), authStateObserver());
        }

        /**
         * Builds app.eventqueue.RedpointPreferences straight from the application. The v provider reaches the same type
         * through app.eventqueue.RedpointPreferencesFactory and applicationProvider.
         */
        private app.eventqueue.RedpointPreferences redpointPreferences() {
            return new app.eventqueue.RedpointPreferences(application);
        }

        /**
         * q1(), r1() and s1() are methods unrelated to the fields of the same names: q1 is device.DeviceIdProvider,
         * r1 is device.ReservationCodeCache, and s1 is reservation.mapper.RoomItemMapper.
         */
        private mapper3.CitizenMapper citizenMapper() {
            return new mapper3.CitizenMapper(citizenAddressMapper(), citizenBadgeMapper());
        }

        private app.storage.ReservationCacheClearer reservationCacheClearer() {
            return new app.storage.ReservationCacheClearer(gsonHolder(), boxStoreProvider.get());
        }

        private app.startup.CacheClearTask cacheClearTask() {
            return new app.startup.CacheClearTask(faqRepository(), hotelRepository(), artRepository(), countryRepository());
        }

        private app.json.GsonHolder gsonHolder() {
            return new app.json.GsonHolder(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

        private app.startup.ReservationMediaCacheClearTask reservationMediaCacheClearTask() {
            return new app.startup.ReservationMediaCacheClearTask(reservationCacheClearer(), mediaContentRepository());
        }

        private Resources resources() {
            return app.di3.ResourcesProvider.provideResources(systemServicesModule, application);
        }

        private ConnectivityManager connectivityManager() {
            return app.di3.ConnectivityManagerProvider.provideConnectivityManager(systemServicesModule, application);
        }

        private participant.SalesforceRepository salesforceRepository() {
            return new participant.SalesforceRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()), new app.clock.SystemClock2());
        }

        private app.version.ContentMapper contentMapper() {
            return new app.version.ContentMapper(getTime(), translate());
        }

        /**
         * Reads Q.get() and K.get() on each call and builds its own d2() around A.get().
         */
        private app.localization3.LocaleChangeManager localeChangeManager() {
            return new app.localization3.LocaleChangeManager(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()), localeHolderProvider.get(), localizationDataRepositoryProvider.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.localeRepository()), trackingLanguageReporter());
        }

        private app.data.content.ContentDataRepository contentDataRepository() {
            return new app.data.content.ContentDataRepository(syncContentRepository(), contentMapper(), new factory.KeyTable(), appConstantKeysUseCase(), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()),
                    new app.version.MinOsVersionMapper());
        }

        private app.data.subscription.InvoiceCache invoiceCache() {
            return new app.data.subscription.InvoiceCache(new app.clock.SystemClock2());
        }

        /**
         * Builds a new AuthCredentialsSource for each call. Of the code shown, only the subcomponent's C0() uses
         * it.
         */
        private CoreConfiguration coreConfiguration() {
            return app.salesforce.SalesforceModule_ProvideCoreConfigurationFactory.provideCoreConfiguration(salesforceModule, new auth.AuthCredentialsSource());
        }

        private app.data.subscription.SubscriptionDataRepository subscriptionDataRepository() {
            return new app.data.subscription.SubscriptionDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.apiProvider()), subscriptionDetailsMapper(), new cm.SubscriptionPaymentSessionMapper(), new cm.SubscriptionOfferMapper(), new app.booking.payment2.PurchaseCartPaymentMapper(),
                    new cm.SubscriptionInvoiceMapper(), invoiceCache());
        }

        /**
         * x1() and y1() are an ObjectBox store and its converter, unrelated to the x1 field
         * (app.nfc2.NfcKeyCardSource) and the y1 field (reservation.mapper.PaymentSessionRequestFactory).
         */
        private app.data.local.CountryRepository countryRepository() {
            return new app.data.local.CountryRepository(countryCacheMapper(), boxStoreProvider.get());
        }

        private cm.SubscriptionDetailsMapper subscriptionDetailsMapper() {
            return new cm.SubscriptionDetailsMapper(getTime(), getCountry());
        }

        private app.cache.mapper.CountryCacheMapper countryCacheMapper() {
            return new app.cache.mapper.CountryCacheMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

        private app.content.sync.SyncContentRepository syncContentRepository() {
            return new app.content.sync.SyncContentRepository(vaultService(), secondaryVaultService());
        }

        /**
         * Not the z1 field, which is an reservation.mapper.IdentityUploadMapper provider. Each call builds a new x1() store.
         */
        private app.data.geography.CountryDataRepository countryDataRepository() {
            return new app.data.geography.CountryDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.countryRepository()), countryRepository());
        }

        /**
         * Most activity helpers call this, and each call builds a new app.translate.Translate and a new Z1() around
         * the shared Q and U providers.
         */
        private app.translate.Translate translate() {
            return new app.translate.Translate(localizationDataRepositoryProvider.get(), remoteConfigDataRepositoryProvider.get(), localizationInitUseCase(), new app.logging4.AppLogger());
        }

        @Override
        public app.di3.DashboardInjector getDashboardInjector() {
            // Every call yields a new subcomponent, backed by the providers of this one graph.
            return new ActivityComponentImpl(appComponentImpl);
        }

        /**
         * The nested providers call their module method on every get() and add no caching of their
         * own. Whether repeated calls return one object is up to the module.
         */
        private static final class SupportChatInitializerProvider implements dagger.internal.Provider<app.quarorex.OblanorEventTracker> {
            private final app.di2.CoreComponent mainModule;

            SupportChatInitializerProvider(app.di2.CoreComponent mainModule) {
                this.mainModule = mainModule;
            }

            @Override
            public app.quarorex.OblanorEventTracker get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.supportChatInitializer());
            }
        }

        private static final class HotelProfileRepositoryProvider implements dagger.internal.Provider<app.datasource.HotelProfileRepository> {
            private final app.di2.AppComponent appModule;

            HotelProfileRepositoryProvider(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public app.datasource.HotelProfileRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.hotelProfileRepository());
            }
        }

        /**
         * gsonProvider is used unwrapped, so every gsonProvider.get() calls appModule.gson() again.
         */
        private static final class GsonProvider implements dagger.internal.Provider<Gson> {
            private final app.di2.AppComponent appModule;

            GsonProvider(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public Gson get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson());
            }
        }

        /**
         * The one instance of this class, held in I, supplies both vault providers.
         */
        private static final class LanguageCodeProviderProvider implements dagger.internal.Provider<app.language2.LanguageCodeProvider> {
            private final app.di2.AppComponent appModule;

            LanguageCodeProviderProvider(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public app.language2.LanguageCodeProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.languageCodeProvider());
            }
        }

        /**
         * Returns appModule.keyValueStore(), the same value many helpers fetch directly with
         * dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()).
         */
        private static final class KeyValueStoreProvider implements dagger.internal.Provider<storage.KeyValueStore> {
            private final app.di2.AppComponent appModule;

            KeyValueStoreProvider(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public storage.KeyValueStore get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore());
            }
        }

        private static final class ContentSourceProvider implements dagger.internal.Provider<repository.RemoteConfigRepository> {
            private final app.di2.AppComponent appModule;

            ContentSourceProvider(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public repository.RemoteConfigRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.contentSource());
            }
        }

        private static final class RalbelorProfileBaseRepositoryProvider implements dagger.internal.Provider<profile.RalbelorProfileBaseRepository> {
            private final app.di2.AppComponent appModule;

            RalbelorProfileBaseRepositoryProvider(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public profile.RalbelorProfileBaseRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.ralbelorProfileBaseRepository());
            }
        }

        private static final class CountryRepositoryProvider implements dagger.internal.Provider<app.datasource.CountryRepository> {
            private final app.di2.AppComponent appModule;

            CountryRepositoryProvider(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public app.datasource.CountryRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.countryRepository());
            }
        }

        private static final class LoginUseCaseProvider implements dagger.internal.Provider<auth.AuthRepository> {
            private final app.di2.CoreComponent mainModule;

            LoginUseCaseProvider(app.di2.CoreComponent mainModule) {
                this.mainModule = mainModule;
            }

            @Override
            public auth.AuthRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.loginUseCase());
            }
        }

        private static final class ApiServiceProvider implements dagger.internal.Provider<remote.IReckonApiProvider> {
            private final app.di2.CoreComponent mainModule;

            ApiServiceProvider(app.di2.CoreComponent mainModule) {
                this.mainModule = mainModule;
            }

            @Override
            public remote.IReckonApiProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.apiService());
            }
        }

        private static final class TimeSourceProvider implements dagger.internal.Provider<time.TimeSource> {
            private final app.di2.AppComponent appModule;

            TimeSourceProvider(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public time.TimeSource get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.timeSource());
            }
        }

        private static final class ProfileApiProvider implements dagger.internal.Provider<app.peltator.api2.PeltaTorApiProvider> {
            private final app.di2.CoreComponent mainModule;

            ProfileApiProvider(app.di2.CoreComponent mainModule) {
                this.mainModule = mainModule;
            }

            @Override
            public app.peltator.api2.PeltaTorApiProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.profileApi());
            }
        }

        /**
         * Shares its simple name with the interface app.di3.DashboardComponent but is unrelated. Inside
         * AppComponentImpl an unqualified d_2 means this class.
         */
        private static final class AnalyticsTrackerProvider implements dagger.internal.Provider<app.analytics5.AnalyticsTracker> {
            private final app.di2.AppComponent appModule;

            AnalyticsTrackerProvider(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public app.analytics5.AnalyticsTracker get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.analyticsTracker());
            }
        }

        private static final class ApiProviderProvider implements dagger.internal.Provider<data.api.ApiProvider> {
            private final app.di2.AppComponent appModule;

            ApiProviderProvider(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public data.api.ApiProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.apiProvider());
            }
        }

        private static final class PassportSessionProvider implements dagger.internal.Provider<passport.session.PassportSession> {
            private final app.di2.AppComponent appModule;

            PassportSessionProvider(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public passport.session.PassportSession get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.passportSession());
            }
        }

        private static final class LocationScorerProvider implements dagger.internal.Provider<location.scoring.LocationScorer> {
            private final app.di2.AppComponent appModule;

            LocationScorerProvider(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public location.scoring.LocationScorer get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.locationScorer());
            }
        }

        private static final class ConnectedToHotelWiFiProvider implements dagger.internal.Provider<wifi.ConnectedToHotelWiFi> {
            private final app.di2.CoreComponent mainModule;

            ConnectedToHotelWiFiProvider(app.di2.CoreComponent mainModule) {
                this.mainModule = mainModule;
            }

            @Override
            public wifi.ConnectedToHotelWiFi get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.connectedToHotelWiFi());
            }
        }
    }

    /**
     * Created anew by every AppComponentImpl.a() call, so the providers assigned in its initialize
     * belong to one instance only. Everything reached through appComponent is shared by all
     * instances of one graph. Unqualified short names here mean this class's own members, not
     * those of AppComponentImpl. A is a ralbelor.RalbelorCheckInOutDataRepository provider while appComponent.A is app.analytics.BaseTracker. The field
     * i holds fennovan.ReservationRepositoryImpl while i() returns screen.GetCurrentScreenCategory.
     */
    private static final class ActivityComponentImpl implements app.di3.DashboardInjector {
        private dagger.internal.Provider<ralbelor.RalbelorCheckInOutDataRepository> A;
        private dagger.internal.Provider<app.reservation.api.PaymentService> B;
        private dagger.internal.Provider<app.cache.mapper.HotelRoomCacheMapper> C;
        private dagger.internal.Provider<app.data.local.HotelRoomRepository> D;
        private dagger.internal.Provider<app.reservation.api.HotelSearchService> E;
        private dagger.internal.Provider<zalralor.PassportLocalStore> F;
        private dagger.internal.Provider<ralbelor.identityupload.PaymentSessionRepository> G;
        private dagger.internal.Provider<app.passport2.PassportEncryptionMapper> H;
        private dagger.internal.Provider<app.security.crypto.PublicKeyLoader> I;
        private dagger.internal.Provider<passport.scan.PrivaVanEncryptionService> J;
        private dagger.internal.Provider<app.reservation.api.PassportSubmitter> K;
        private dagger.internal.Provider<torbero.analytics.EventTracker> g;
        private dagger.internal.Provider<app.analytics.OblanorTracker> h;
        private dagger.internal.Provider<fennovan.ReservationRepositoryImpl> i;
        private dagger.internal.Provider<ReservationSearchMapper> j;
        private dagger.internal.Provider<app.hotel2.HotelDetailsUseCase> k;
        private dagger.internal.Provider<app.auth.state.LoggedInObserver> l;
        private dagger.internal.Provider<profile2.GetProfile> m;
        private dagger.internal.Provider<RalbelorHttpErrorMapper> ralbelorHttpErrorMapperProvider;
        private dagger.internal.Provider<ralbelor.identityupload.RalbelorReservationDataRepository> o;
        private dagger.internal.Provider<screen.GetCurrentScreenCategory> p;
        private dagger.internal.Provider<app.obletec.ScreenRoleTracker> q;
        private dagger.internal.Provider<jallero.ValbeMexTrackerContract> r;
        private dagger.internal.Provider<app.data.provider.MoodsTracker> s;
        private dagger.internal.Provider<room.control.RoomControlEvents> t;
        private dagger.internal.Provider<app.roomcontrol7.RoomColorActions> u;
        private dagger.internal.Provider<app.roomcontrol.data.RoomPowerApi> v;
        private dagger.internal.Provider<roomcontrol6.RoomControlCurtainsDataRepository> w;
        private dagger.internal.Provider<app.roomcontrol.data.RoomPairingApi> x;
        private dagger.internal.Provider<app.reminder.ReminderScheduler> y;
        private dagger.internal.Provider<app.reservation.store.RalreVanStore> z;
        private final ActivityComponentImpl activityComponentImpl = this;
        private final AppComponentImpl appComponent;
        /**
         * These modules are created for each subcomponent and shared with no other
         * subcomponent.
         */
        private final app.resources4.ConfigurationResolver configurationModule;
        private final app.di3.RootBeerModule c;

        /**
         * initialize() reads only appComponent fields, which the AppComponentImpl constructor has
         * already set, since a() can only run on a finished component. The modules serve
         * helper methods called later.
         */
        private ActivityComponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
            configurationModule = new app.resources4.ConfigurationResolver();
            c = new app.di3.RootBeerModule();
            initialize();
        }

        private art.details.ArtDetailsErrorMessages A3() {
            return new art.details.ArtDetailsErrorMessages(appComponent.translate());
        }

        private app.checkin.tracking2.GuestDetailsTrackerImpl A4() {
            return new app.checkin.tracking2.GuestDetailsTrackerImpl(h.get(), e5());
        }

        /**
         * x0 is declared as an app.data.passport.PassportDataRepository provider but is read here as app.badge.BadgeService, as in j8 and k8. The
         * object app.data.passport.PassportDataRepository_Factory yields must implement both types.
         */
        private app.passport6.CollectPassportBadge A5() {
            return new app.passport6.CollectPassportBadge((app.badge.BadgeService) appComponent.passportDataRepositoryProvider.get(), p8());
        }

        private guestdetails.EditGuestScreenTracker A6() {
            return new guestdetails.EditGuestScreenTracker(e5());
        }

        private domain.geography.usecase.GetClosestHotel A7() {
            return new domain.geography.usecase.GetClosestHotel(appComponent.hotelDataRepository(), G7());
        }

        private app.reservation.usecase2.GetReservations A8() {
            return new app.reservation.usecase2.GetReservations(y8());
        }

        private void initialize() {
            // g combines the y provider with activityProvider. Every helper that takes h.get()
            // therefore depends on the activity that was given to the factory.
            g = torbero.analytics.EventTracker_Factory.create(appComponent.supportChatInitializerProvider, appComponent.activityProvider);
            // Reuses appComponent's n, w and x plus g. appComponent.A uses the same three without
            // g, so the two are distinct bindings.
            h = dagger.internal.DoubleCheck.provider(app.analytics.CompositeServiceFactory.create(appComponent.firebaseAnalyticsTrackerProvider, appComponent.redpointAnalyticsTrackerProvider, appComponent.trackerSessionProvider, (javax.inject.Provider) g));
            i = dagger.internal.DoubleCheck.provider(fennovan.ReservationRepositoryImpl_Factory.create(appComponent.apiServiceProvider, appComponent.amadeusReservationFetcherProvider));
            j = reservation.mapper.ReservationSearchMapper_Factory.create(appComponent.hotelProviderProvider, app.date.DateParser_Factory.create());
            k = app.hotel2.HotelDetailsUseCase_Factory.create(appComponent.hotelDataRepositoryProvider);
            l = app.auth.state.LoggedInObserver_Factory.create(appComponent.loginUseCaseProvider);
            m = profile2.GetProfile_Factory.create(appComponent.citizenDataRepositoryProvider, l);
            // Built from appComponent.gsonProvider. ralbelorHttpErrorMapper() below does not use
            // this provider: it builds a new mapper from appModule.gson() for every v3() call.
            ralbelorHttpErrorMapperProvider = com.ralretia.app.data.error.mapper.RalbelorHttpErrorMapper_Factory.create(appComponent.gsonProvider);
            // Takes fourteen inputs, so j, k, m and the error mapper provider must be assigned
            // first. Every vq, oq and cj helper that calls o.get() depends on this line.
            o = dagger.internal.DoubleCheck.provider(ralbelor.identityupload.RalbelorReservationDataRepository_Factory.create(appComponent.profileApiProvider, appComponent.reservationOverviewMapperProvider, appComponent.reservationDetailsMapperProvider, appComponent.reservationServiceMapperProvider, reservation.mapper.GuestRequestMapper_Factory.create(),
                    j, reservation.mapper.ImportRequestMapper_Factory.create(), VciStatusResolver_Factory.create(), appComponent.hotelListUseCaseProvider, k, appComponent.getTimeProvider, m, appComponent.identityUploadReservationCacheProvider,
                    ralbelorHttpErrorMapperProvider));
            screen.GetCurrentScreenCategory_Factory getCurrentScreenCategoryFactory = (screen.GetCurrentScreenCategory_Factory) (p = screen.GetCurrentScreenCategory_Factory.create());
            // Reaches app.obletec.ScreenRoleTracker through h and p. e5() builds the same type directly from h.get() and
            // getCurrentScreenCategory(), apart from this provider.
            q = app.obletec.ScreenRoleTracker_Factory.create((javax.inject.Provider) h, getCurrentScreenCategoryFactory);
            // r combines h, appComponent.b1 and q. checkdetails, addExtrasViewModel() and ixmeRenViewModel() read this one
            // provider.
            r = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(jallero.ValbeMexTracker_Factory.create((javax.inject.Provider) h, appComponent.analyticsTrackerProvider, (javax.inject.Provider) q));
            s = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(app.data.provider.RoomControlsMoodsTracker_Factory.create((javax.inject.Provider) h));
            t = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(room.control.RoomControlTracker_Factory.create((javax.inject.Provider) h));
            u = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(app.roomcontrol7.RoomColorTracker_Factory.create((javax.inject.Provider) h));
            v = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(roomcontrol6.RoomControlBlindsDataRepository_Factory.create(appComponent.apiServiceProvider, com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper_Factory.create()));
            w = dagger.internal.DoubleCheck.provider(roomcontrol6.RoomControlCurtainsDataRepository_Factory.create(appComponent.apiServiceProvider, com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper_Factory.create()));
            x = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(roomcontrol6.TalnoToDataRepository_Factory.create(appComponent.apiServiceProvider, appComponent.apiProviderProvider, com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper_Factory.create()));
            y = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(app.nfc2.ReservationReminderSource_Factory.create(appComponent.passportSessionProvider));
            z = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(app.convenience.alert.HotelStoreImpl_Factory.create());
            // A here is this class's ralbelor.RalbelorCheckInOutDataRepository provider, unrelated to appComponent.A.
            A = dagger.internal.DoubleCheck.provider(ralbelor.RalbelorCheckInOutDataRepository_Factory.create(appComponent.profileApiProvider, ralbelorHttpErrorMapperProvider, appComponent.keyValueStoreProvider));
            B = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(com.ralretia.app.data.ralbelor_reservation.RalbelorReservationBalanceDataRepository_Factory.create(appComponent.profileApiProvider, appComponent.reservationBalanceMapperProvider, appComponent.reservationPendingPaymentsMapperProvider, appComponent.balanceMapperProvider));
            // C is assigned inside this statement and D pairs it with the box store. E reads D on
            // the next line, so these three stay in this order.
            D = app.data.local.HotelRoomRepository_Factory.create(C = app.cache.mapper.HotelRoomCacheMapper_Factory.create(appComponent.gsonProvider), appComponent.boxStoreProvider);
            E = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(ralbelor.identityupload.RalbelorReservationRoomDataRepository_Factory.create(appComponent.profileApiProvider, appComponent.roomItemMapperProvider, D));
            F = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(privavan.ReservationRepositoryImpl_Factory.create(appComponent.passportSessionProvider));
            G = dagger.internal.DoubleCheck.provider(ralbelor.identityupload.PaymentSessionRepository_Factory.create(appComponent.profileApiProvider, appComponent.paymentSessionRequestFactoryProvider));
            // H reads appComponent.l0, which was assigned in the m0 statement of
            // AppComponentImpl.initialize.
            H = app.passport2.PassportEncryptionMapper_Factory.create(appComponent.countryDataRepositoryProvider);
            I = app.security.crypto.PublicKeyLoader_Factory.create(factory.KeyTable_Factory.create());
            J = passport.scan.PrivaVanEncryptionService_Factory.create(H, app.security.crypto.ByteArrayGenerator_Factory.create(), app.security.crypto.AesEncryptor_Factory.create(), app.security.crypto.RsaEncryptor_Factory.create(), I, appComponent.gsonProvider);
            K = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(ralbelor.identityupload.RalbelorIdentityDocumentUploadDataRepository_Factory.create(appComponent.profileApiProvider, J, appComponent.identityUploadMapperProvider, appComponent.passportSessionProvider));
        }

        private app.media2.MediaTracker Aa() {
            return new app.media2.MediaTracker(h.get());
        }

        private app.pelmelin.SeltaZoTracker Ab() {
            return new app.pelmelin.SeltaZoTracker(h.get(), e5());
        }

        private ki0.ReservationDetailsOpenBalanceCardMapper Ac() {
            return new ki0.ReservationDetailsOpenBalanceCardMapper(appComponent.translate(), new app.convenience.usecase.IsReservationOngoing(), (pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get());
        }

        private app.analytics.roomselection.RoomSelectionTrackerImpl Ad() {
            return new app.analytics.roomselection.RoomSelectionTrackerImpl(h.get(), getCurrentScreenCategory());
        }


        private pridevel.ArtHeaderMapper B3() {
            return new pridevel.ArtHeaderMapper(appComponent.translate());
        }

        private checkin.checkdetails.mapper.CheckinCheckDetailsMapper B4() {
            return new checkin.checkdetails.mapper.CheckinCheckDetailsMapper(appComponent.translate(), Z8(), yc(), D9());
        }

        private presentation.completeregisterprofile.mapper.CompleteRegisterProfileDisplayMapper B5() {
            return new presentation.completeregisterprofile.mapper.CompleteRegisterProfileDisplayMapper(appComponent.translate(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.accessibilityChecker()));
        }

        private editguest2.EditGuestDisplayMapper B6() {
            return new editguest2.EditGuestDisplayMapper(appComponent.translate());
        }

        private app.hotel.usecase.FetchConvenienceHotels B7() {
            return new app.hotel.usecase.FetchConvenienceHotels(z.get());
        }

        private roomcontrol.RoomControlStateUseCase B8() {
            return new roomcontrol.RoomControlStateUseCase(cd());
        }


        private media.overview.MediaOverviewMapper Ba() {
            return new media.overview.MediaOverviewMapper(Ka(), Ga(), La(), Na());
        }

        private app.privavan.error.PrivaVanCustomErrorProvider Bb() {
            return new app.privavan.error.PrivaVanCustomErrorProvider(appComponent.translate());
        }

        private analytics4.AnalyticsEventTracker Bc() {
            return new analytics4.AnalyticsEventTracker(h.get());
        }


        private app.domain.content.SetContentLanguages Be() {
            return new app.domain.content.SetContentLanguages(appComponent.contentDataRepository());
        }

        private app.art.mapper.ArtItemDisplayMapper C3() {
            return new app.art.mapper.ArtItemDisplayMapper(D3());
        }

        private app.obletec.ErrorTracker C4() {
            return new app.obletec.ErrorTracker(h.get());
        }

        private presentation.completeregisterprofile.mapper.CompleteProfileMapper C5() {
            return new presentation.completeregisterprofile.mapper.CompleteProfileMapper(Y7());
        }

        private app.editprofile.events.EditProfileDisplayMapper C6() {
            return new app.editprofile.events.EditProfileDisplayMapper(appComponent.translate(), W6(), D6());
        }

        private app.masterdata.usecase.GetCountry C7() {
            return new app.masterdata.usecase.GetCountry(appComponent.countryDataRepository());
        }

        private roomcontrol3.GetRoomLightZones C8() {
            return new roomcontrol3.GetRoomLightZones(dd());
        }

        /**
         * Sets eight values on the activity. w3(), yd(), nb() and sd() are built new on every
         * call, while y0 and m1 come from appComponent's held providers. The same activity
         * instance is returned.
         */
        private MainActivity injectMainActivity2(MainActivity activity) {
            app.dashboard.inject.MainActivityInjector.setDashboardRouter(activity, w3());
            app.dashboard.inject.MainActivityInjector.setFeatureFlags(activity, yd());
            app.dashboard.inject.MainActivityInjector.setNavigationController(activity, nb());
            app.dashboard.inject.MainActivityInjector.setAppComponent(activity, dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.appRestarter()));
            app.dashboard.inject.MainActivityInjector.setSessionManager(activity, new auth.AuthCredentialsSource());
            app.dashboard.inject.MainActivityInjector.setPreferencesStore(activity, sd());
            // y0 holds the one StartupSpeedTracker that appLaunchViewModel(), convenienceViewModel() and analyticsTracker() also read.
            app.dashboard.inject.MainActivityInjector.setAnalyticsTracker(activity, (analytics.AnalyticsTracker) appComponent.startupSpeedTrackerProvider.get());
            app.dashboard.inject.MainActivityInjector.setLocalizationHelper(activity, (com.google.android.play.core.review.ReviewManager) appComponent.reviewManagerProvider.get());
            return activity;
        }

        private moviedetail.MovieDetailDisplayMapper Ca() {
            return new moviedetail.MovieDetailDisplayMapper(Da());
        }

        private evletix.CmPlusFnbVoucherDisplayMapper Cb() {
            return new evletix.CmPlusFnbVoucherDisplayMapper(appComponent.translate());
        }

        private app.details.overview.ReservationDetailsOverviewHeaderMapper Cc() {
            return new app.details.overview.ReservationDetailsOverviewHeaderMapper(appComponent.translate(), localizedDateTimeFormatter(), l4(), permissionsManager(), appComponent.getTime());
        }

        private app.checkin.mapper.SelectRoomSelectionTypeDisplayMapper Cd() {
            return new app.checkin.mapper.SelectRoomSelectionTypeDisplayMapper(appComponent.translate(), W6(), a3());
        }


        private app.art.mapper.ArtLocationTranslator D3() {
            return new app.art.mapper.ArtLocationTranslator(appComponent.translate());
        }

        private checkin.navigation.IxmeRenNavigator D4() {
            return new checkin.navigation.IxmeRenNavigator(appComponent.activity, permissionsManager());
        }

        /**
         * Computed from resources that AppComponentImpl obtains using the Application, not the
         * activity.
         */
        private Configuration configuration() {
            return app.resources4.ConfigurationResolver_ResolveConfigurationFactory.resolveConfiguration(configurationModule, appComponent.resources());
        }

        private app.editprofile.events.EditProfileFormDisplayMapper D6() {
            return new app.editprofile.events.EditProfileFormDisplayMapper(appComponent.translate());
        }

        /**
         * Q0 is declared app.checkin.data.CheckinStateStore but is read as app.checkin5.ReservationCheckinRepository here and in H8, q5, td, Le, ua and dispatcherViewModel().
         */
        private app.checkin3.CheckinStateKeyProvider D7() {
            return new app.checkin3.CheckinStateKeyProvider((app.checkin5.ReservationCheckinRepository) appComponent.checkinStateStoreProvider.get());
        }

        private roomcontrol3.GetRoomBrightness D8() {
            return new roomcontrol3.GetRoomBrightness(dd());
        }

        private app.invoice.card.InvoiceAddressCardMapper D9() {
            return new app.invoice.card.InvoiceAddressCardMapper(appComponent.translate(), ic());
        }

        private app.media.formatter.MediaMovieDetailDurationFormatter Da() {
            return new app.media.formatter.MediaMovieDetailDurationFormatter(appComponent.translate());
        }

        private privavan.input.PrivaVanInputDateMapper Db() {
            return new privavan.input.PrivaVanInputDateMapper(localizedDateTimeFormatter());
        }

        private app.details.overview.CheckinDisabledDisplayMapper Dc() {
            return new app.details.overview.CheckinDisabledDisplayMapper(appComponent.translate());
        }

        private roomoptions.mapper.SelectRoomOptionsDisplayMapper Dd() {
            return new roomoptions.mapper.SelectRoomOptionsDisplayMapper(appComponent.translate(), a3());
        }

        private device.hardware.NfcHceChecker De() {
            return new device.hardware.NfcHceChecker(appComponent.packageManager());
        }

        private app.cydaren.HotelLandingTracker E3() {
            return new app.cydaren.HotelLandingTracker(h.get());
        }


        private reservation.checkin2.StayDetailsUpdater E5() {
            return new reservation.checkin2.StayDetailsUpdater(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.reservationService()));
        }

        private app.editprofile.AddressFormResultMapper E6() {
            return new app.editprofile.AddressFormResultMapper(appComponent.translate());
        }

        private app.authentication.NavigationStateProvider E7() {
            return new app.authentication.NavigationStateProvider((app.startup2.SplashStateHolder) appComponent.splashStateHolderProvider.get());
        }

        private roomcontrol3.GetRoomName E8() {
            return new roomcontrol3.GetRoomName(dd());
        }

        private ui.AmadeusInvoiceRepository E9() {
            return new ui.AmadeusInvoiceRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.apiService()), F9(), new app.invoice4.InvoiceFileExtractor());
        }

        private mapper6.CastButtonMapper Ea() {
            return new mapper6.CastButtonMapper(appComponent.translate());
        }

        private privavan.input.PrivaVanInputDisplayMapper Eb() {
            return new privavan.input.PrivaVanInputDisplayMapper(Db(), Fb());
        }

        private app.details.overview.ReservationDetailsOverviewMapper Ec() {
            return new app.details.overview.ReservationDetailsOverviewMapper(appComponent.translate(), Cc(), K3(), Z8(), yc(), Ac(), zc(), p8(), Xd(), n9(), o4(),
                    new reservation.checkin2.DigitalKeyAvailabilityCheck(), new reservation.checkin2.CheckinAvailabilityCheck(), localizedDateTimeFormatter(), D9());
        }

        private app.selectroom.lottery.SelectRoomLotteryDisplayMapper Ed() {
            return new app.selectroom.lottery.SelectRoomLotteryDisplayMapper(appComponent.translate(), W6(), a3());
        }

        private app.roomcontrol.RoomControlStopUseCase Ee() {
            return new app.roomcontrol.RoomControlStopUseCase(w.get());
        }

        private pridevel.ArtDisplayMapper F3() {
            return new pridevel.ArtDisplayMapper(C3(), appComponent.translate());
        }

        private factory2.CheckinKeyCardBeforeLoadingDisplayFactory F4() {
            return new factory2.CheckinKeyCardBeforeLoadingDisplayFactory(appComponent.translate());
        }

        private app.media.usecase.SendMediaAction F5() {
            return new app.media.usecase.SendMediaAction(X8());
        }

        private app.reservation.usecase2.RemoveGuest F6() {
            return new app.reservation.usecase2.RemoveGuest(o.get());
        }

        private app.masterdata.usecase.GetCurrentCountry F7() {
            return new app.masterdata.usecase.GetCurrentCountry(ia(), C7());
        }

        private app.roomcontrol3.RoomControlFetcher F8() {
            return new app.roomcontrol3.RoomControlFetcher(md());
        }

        private ui.InvoiceFileWriter F9() {
            return new ui.InvoiceFileWriter(S6(), new app.io.Base64Decoder());
        }

        private mapper6.CastingOptionsDisplayMapper Fa() {
            return new mapper6.CastingOptionsDisplayMapper(appComponent.translate(), Ea());
        }

        private validator.PrivaVanInputValidator Fb() {
            return new validator.PrivaVanInputValidator(appComponent.translate());
        }

        private app.details.overview.NoLocationDisplayMapper Fc() {
            return new app.details.overview.NoLocationDisplayMapper(appComponent.translate());
        }


        private app.roomcontrol.RoomControlResetUseCase Fe() {
            return new app.roomcontrol.RoomControlResetUseCase(w.get());
        }

        private app.checkin3.RoomNumberUpdater G3() {
            return new app.checkin3.RoomNumberUpdater(o.get());
        }

        private factory2.CheckinKeyCardCheckinLoadingDisplayFactory G4() {
            return new factory2.CheckinKeyCardCheckinLoadingDisplayFactory(appComponent.translate());
        }

        private app.convenience.mapper2.ConvenienceAlertMapper G5() {
            return new app.convenience.mapper2.ConvenienceAlertMapper(a3());
        }

        private auth2.EmailVerificationTextProvider G6() {
            return new auth2.EmailVerificationTextProvider(appComponent.translate());
        }

        /**
         * i1 is declared as an app.data.geography.LocationDataRepository provider but is read here as app.hotelLocation.HotelLocationRanker.
         */
        private domain.geography.usecase.GetDistanceToLocations G7() {
            return new domain.geography.usecase.GetDistanceToLocations((app.hotelLocation.HotelLocationRanker) appComponent.locationDataRepositoryProvider.get());
        }

        private app.roomcontrol3.RoomControlStateFetcher G8() {
            return new app.roomcontrol3.RoomControlStateFetcher(pd());
        }

        private booking.usecase.IsBookingEngineHybrid G9() {
            return new booking.usecase.IsBookingEngineHybrid(appComponent.appConstantKeysUseCase(), a9());
        }

        private app.media.mapper.MediaOverviewChannelMRowDisplayMapper Ga() {
            return new app.media.mapper.MediaOverviewChannelMRowDisplayMapper(appComponent.translate());
        }

        private app.privavan.italy.PrivaVanItalyInfoDisplayMapper Gb() {
            return new app.privavan.italy.PrivaVanItalyInfoDisplayMapper(appComponent.translate(), new app.privavan.italy.PrivaVanItalyInfoActionMapper(), Hb());
        }

        private app.details.overview.RoomNotVciDisplayMapper Gc() {
            return new app.details.overview.RoomNotVciDisplayMapper(appComponent.translate());
        }

        /**
         * Builds torbero.analytics.EventTracker directly from mainModule.supportChatInitializer() and the factory activity. The g provider
         * yields the same type through y and activityProvider, so the two are separate objects.
         */
        private torbero.analytics.EventTracker Gd() {
            return new torbero.analytics.EventTracker(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.supportChatInitializer()), appComponent.activity);
        }

        private app.roomcontrol.usecase.SendRoomControlUseCase Ge() {
            return new app.roomcontrol.usecase.SendRoomControlUseCase(v.get());
        }

        private badge.mapper.BadgeDisplayMapper H3() {
            return new badge.mapper.BadgeDisplayMapper(appComponent.translate());
        }

        private factory2.CheckinKeyCardCheckinRetryErrorDisplayFactory H4() {
            return new factory2.CheckinKeyCardCheckinRetryErrorDisplayFactory(appComponent.translate());
        }

        private app.convenience.alert.ConvenienceAlertDataRepository H5() {
            return new app.convenience.alert.ConvenienceAlertDataRepository(A8(), appComponent.getTime(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.passportSession()), s3(), new convenience.mapper.ReservationTagsProvider(),
                    new alerts2.AlertVisibilityFilter(), J5(), W7(), I5(), K5(), appComponent.contentDataRepository());
        }

        /**
         * appComponent.A is a app.analytics.BaseTracker provider read here as app.analytics.Tracker. Pe, da, hc and q6 cast it the
         * same way.
         */
        private app.tracking.errors.AnalyticsErrorReporter H6() {
            return new app.tracking.errors.AnalyticsErrorReporter((app.analytics.Tracker) appComponent.baseTrackerProvider.get());
        }

        private app.hotel5.HotelFetcher H7() {
            return new app.hotel5.HotelFetcher(P6());
        }

        private app.checkin3.CheckinStatesProvider H8() {
            return new app.checkin3.CheckinStatesProvider((app.checkin5.ReservationCheckinRepository) appComponent.checkinStateStoreProvider.get());
        }

        private booking.usecase.IsBookingEngineHybridNuxt H9() {
            return new booking.usecase.IsBookingEngineHybridNuxt(appComponent.appConstantKeysUseCase());
        }

        private mapper6.DisplayMapper Ha() {
            return new mapper6.DisplayMapper(Ia(), Fa(), Ka(), Ga(), La(), Na(), appComponent.translate());
        }

        private app.privavan.italy.PrivaVanItalyInfoPassportValidator Hb() {
            return new app.privavan.italy.PrivaVanItalyInfoPassportValidator(new app.privavan.italy.PrivaVanItalyInfoActionMapper());
        }

        private app.details.overview.ToFarDisplayMapper Hc() {
            return new app.details.overview.ToFarDisplayMapper(appComponent.translate(), ka(), appComponent.appConstantKeysUseCase());
        }

        /**
         * Q is declared app.localization3.LocalizationDataRepository but is read as app.settings.SettingsRepository here and in b7.
         */
        private app.translate.KeyReaderUseCase Hd() {
            return new app.translate.KeyReaderUseCase((app.settings.SettingsRepository) appComponent.localizationDataRepositoryProvider.get());
        }

        private app.roomcontrol.usecase.ClearRoomControlUseCase He() {
            return new app.roomcontrol.usecase.ClearRoomControlUseCase(v.get());
        }

        private app.reservation.balance.BalanceDetailsDisplayErrorMapper I3() {
            return new app.reservation.balance.BalanceDetailsDisplayErrorMapper(W6());
        }

        private factory2.CheckinKeyCardDisplayFactories I4() {
            return new factory2.CheckinKeyCardDisplayFactories(P4(), F4(), M4(), G4(), N4(), O4(), J4(), H4(), K4(), L4(), Q4(), R4());
        }

        private convenience.mapper.KeyCardErrorReminderMapper I5() {
            return new convenience.mapper.KeyCardErrorReminderMapper(appComponent.translate());
        }

        private app.checkin.error.ErrorCheckinToastProvider I6() {
            return new app.checkin.error.ErrorCheckinToastProvider(appComponent.translate(), new app.error.mapping.ErrorMapper());
        }

        private app.messaging.GetFirebaseMessagingToken I7() {
            return new app.messaging.GetFirebaseMessagingToken(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.textLoader()));
        }

        private app.domain.content.GetServiceAnnouncement I8() {
            return new app.domain.content.GetServiceAnnouncement(appComponent.contentDataRepository());
        }

        private app.checkin.usecase.IsCheckInFromAnywhereAllowed I9() {
            return new app.checkin.usecase.IsCheckInFromAnywhereAllowed(E.get(), appComponent.getTime());
        }

        private mapper6.MediaOverviewHeaderDisplayMapper Ia() {
            return new mapper6.MediaOverviewHeaderDisplayMapper(appComponent.translate());
        }

        private spotify.settings2.ZendeLorStepsMapper Ib() {
            return new spotify.settings2.ZendeLorStepsMapper(appComponent.translate());
        }

        private reservationmapper.ReservationDisplayMapper Ic() {
            return new reservationmapper.ReservationDisplayMapper(new app.dateformat.MonthAndYearMapper(), U8(), appComponent.translate());
        }

        private app.hotel.usecase.SaveConvenienceHotel Id() {
            return new app.hotel.usecase.SaveConvenienceHotel(z.get());
        }

        private app.invoice.ralbelor.UpdateInvoiceAddress Ie() {
            return new app.invoice.ralbelor.UpdateInvoiceAddress(appComponent.ralbelorInvoiceDataRepository());
        }

        private app.telrinor.TelriNorTracker J3() {
            return new app.telrinor.TelriNorTracker(h.get());
        }

        private factory2.CheckinKeyCardGeneralErrorDisplayFactory J4() {
            return new factory2.CheckinKeyCardGeneralErrorDisplayFactory(appComponent.translate());
        }

        private convenience.mapper.ConvenienceAlertMapper J5() {
            return new convenience.mapper.ConvenienceAlertMapper(v6());
        }

        private app.error.translation.ErrorCodeRepository J6() {
            return new app.error.translation.ErrorCodeRepository(appComponent.secondaryVaultService());
        }

        private food.beverage.TorbeRoRecentOrdersUseCase J7() {
            return new food.beverage.TorbeRoRecentOrdersUseCase(appComponent.dashboardTorbeRoDataRepository());
        }

        private app.share.usecase.ShareAppUrlUseCase J8() {
            return new app.share.usecase.ShareAppUrlUseCase(appComponent.appConstantKeysUseCase());
        }

        private app.permission.PermissionGrantChecker J9() {
            return new app.permission.PermissionGrantChecker(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.channelSettingsProvider()));
        }

        private app.mapping2.OverviewMapper Ja() {
            return new app.mapping2.OverviewMapper(new app.mapping2.HighlightMapper(), new app.movies.MovieChannelFilter());
        }

        private privavan.mapper.PrivaVanLandingDisplayMapper Jb() {
            return new privavan.mapper.PrivaVanLandingDisplayMapper(R9(), appComponent.translate());
        }

        private multiroom.MultiRoomOverviewTracker Jc() {
            return new multiroom.MultiRoomOverviewTracker(h.get());
        }

        private app.authentication.NavigationSourceSetter Jd() {
            return new app.authentication.NavigationSourceSetter((app.startup2.SplashStateHolder) appComponent.splashStateHolderProvider.get());
        }

        private app.housekeeping5.SetReservationAttributes Je() {
            return new app.housekeeping5.SetReservationAttributes(k9());
        }

        private app.mapper4.BookerCardMapper K3() {
            return new app.mapper4.BookerCardMapper(appComponent.translate());
        }

        private factory2.CheckinKeyCardKeyCardFinalErrorDisplayFactory K4() {
            return new factory2.CheckinKeyCardKeyCardFinalErrorDisplayFactory(appComponent.translate());
        }

        private convenience.mapper.ConvenienceAlertMinOsMapper K5() {
            return new convenience.mapper.ConvenienceAlertMinOsMapper(appComponent.translate(), appComponent.getTime());
        }

        private zalteno.ErrorCodeTranslationDataRepository K6() {
            return new zalteno.ErrorCodeTranslationDataRepository(J6(), new com.ralretia.app.data.error.mapper.ErrorCodeMapper());
        }

        private clipboard.ClipboardReader K7() {
            return new clipboard.ClipboardReader(appComponent.application);
        }

        private app.auth.token.AuthenticationTokenRefresher K8() {
            return new app.auth.token.AuthenticationTokenRefresher(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.localizedTextSource()));
        }

        private app.config.IsCompleteProfileCheckActive K9() {
            return new app.config.IsCompleteProfileCheckActive((app.remoteconfig2.RemoteConfigRepository) appComponent.remoteConfigDataRepositoryProvider.get());
        }

        private app.media.mapper.MediaOverviewMovieRowDisplayMapper Ka() {
            return new app.media.mapper.MediaOverviewMovieRowDisplayMapper(appComponent.translate());
        }

        private app.privavan.PrivaVanRequired Kb() {
            return new app.privavan.PrivaVanRequired(v8());
        }

        private multisegment.ReservationMultiSegmentDisplayMapper Kc() {
            return new multisegment.ReservationMultiSegmentDisplayMapper(Lc(), Mc(), new app.reservation.usecase2.RoomSelector());
        }

        private screen.SetScreenCategory Kd() {
            return new screen.SetScreenCategory();
        }

        private profile2.SyncRalbelorProfile Ke() {
            return new profile2.SyncRalbelorProfile(appComponent.ralbelorProfileDataRepository());
        }

        private t00.EcommerceParamsMapper L3() {
            return new t00.EcommerceParamsMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.gson()));
        }

        private factory2.CheckinKeyCardKeyCardRetryErrorDisplayFactory L4() {
            return new factory2.CheckinKeyCardKeyCardRetryErrorDisplayFactory(appComponent.translate());
        }

        private app.analytics2.ReservationStateTracker L5() {
            return new app.analytics2.ReservationStateTracker(h.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.gson()));
        }

        private app.voucher.ExpiredVoucherFilter L6() {
            return new app.voucher.ExpiredVoucherFilter(appComponent.getTime());
        }

        private app.convenience.usecase.GetHotelBlockCysaVex L7() {
            return new app.convenience.usecase.GetHotelBlockCysaVex(B7(), appComponent.appConstantKeysUseCase(), A7(), appComponent.hotelListUseCase());
        }

        private app.payment3.GetSubscription L8() {
            return new app.payment3.GetSubscription(appComponent.subscriptionDataRepository());
        }

        private checkinout.usecase.IsDayOfCheckOut L9() {
            return new checkinout.usecase.IsDayOfCheckOut(appComponent.getTime());
        }

        private app.media.mapper.MediaOverviewRadioChannelRowDisplayMapper La() {
            return new app.media.mapper.MediaOverviewRadioChannelRowDisplayMapper(appComponent.translate());
        }

        private app.passport5.PrivaVanDisplayMapper Lb() {
            return new app.passport5.PrivaVanDisplayMapper(appComponent.translate());
        }

        private multisegment.ReservationMultiSegmentHeaderDisplayMapper Lc() {
            return new multisegment.ReservationMultiSegmentHeaderDisplayMapper(appComponent.translate(), Ic());
        }

        private app.privavan.ResetPrivaVan Ld() {
            return new app.privavan.ResetPrivaVan(F.get());
        }

        private app.checkin3.SetCheckinState Le() {
            return new app.checkin3.SetCheckinState((app.checkin5.ReservationCheckinRepository) appComponent.checkinStateStoreProvider.get());
        }

        private app.booking.analytics.BookingAnalyticsTracker M3() {
            return new app.booking.analytics.BookingAnalyticsTracker(h.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.analyticsTracker()));
        }

        private factory2.CheckinKeyCardKeycardLoadingDisplayFactory M4() {
            return new factory2.CheckinKeyCardKeycardLoadingDisplayFactory(appComponent.translate());
        }

        private app.convenience.mapper.ConvenienceTelriNorDisplayMapper M5() {
            return new app.convenience.mapper.ConvenienceTelriNorDisplayMapper(appComponent.translate());
        }

        private app.ui.climate.FanSpeedDisplayMapper M6() {
            return new app.ui.climate.FanSpeedDisplayMapper(appComponent.translate());
        }

        private app.hotel2.HotelDetailsUseCase M7() {
            return new app.hotel2.HotelDetailsUseCase(appComponent.hotelDataRepository());
        }

        private app.payment3.GetInvoice M8() {
            return new app.payment3.GetInvoice(appComponent.subscriptionDataRepository());
        }

        private app.authentication.LoginUseCase M9() {
            return new app.authentication.LoginUseCase(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.accountLookup()));
        }

        private app.mapping2.OverviewResultMapper Ma() {
            return new app.mapping2.OverviewResultMapper(Ja());
        }

        private passport.scanning.display.PrivaVanSuccessDisplayMapper Mb() {
            return new passport.scanning.display.PrivaVanSuccessDisplayMapper(appComponent.translate());
        }

        private multisegment.ReservationMultiSegmentHeaderReservationDisplayMapper Mc() {
            return new multisegment.ReservationMultiSegmentHeaderReservationDisplayMapper(appComponent.translate());
        }

        private app.reservation.usecase2.SubmitReservation Md() {
            return new app.reservation.usecase2.SubmitReservation(o.get());
        }

        private app.payment3.UpdateBillingDetails Me() {
            return new app.payment3.UpdateBillingDetails(appComponent.subscriptionDataRepository());
        }

        private locale2.BookingCalendarLocaleProvider N3() {
            return new locale2.BookingCalendarLocaleProvider(U8());
        }

        private factory2.CheckinKeyCardNFCDisabledDisplayFactory N4() {
            return new factory2.CheckinKeyCardNFCDisabledDisplayFactory(appComponent.translate());
        }

        private app.convenience.mapper2.ConvenienceBreakfastPromoMapper N5() {
            return new app.convenience.mapper2.ConvenienceBreakfastPromoMapper(appComponent.translate(), a3());
        }

        private app.tracking.roomfan.RoomFanSpeedTracker N6() {
            return new app.tracking.roomfan.RoomFanSpeedTracker(h.get());
        }

        private app.housekeeping5.GetReservationAttributes N7() {
            return new app.housekeeping5.GetReservationAttributes(k9());
        }

        private app.payment3.GetInvoices N8() {
            return new app.payment3.GetInvoices(appComponent.subscriptionDataRepository());
        }

        private app.permission.PermissionHolder N9() {
            return new app.permission.PermissionHolder(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.channelSettingsProvider()));
        }

        private app.media.mapper.TvRowMapper Na() {
            return new app.media.mapper.TvRowMapper(appComponent.translate());
        }

        private passport.scan.PassportIntentHandler Nb() {
            return new passport.scan.PassportIntentHandler(wb(), (privavan.PrivaVanDataRepository) appComponent.privaVanDataRepositoryProvider.get());
        }

        private app.booking5.TrackingBookingReporter Nc() {
            return new app.booking5.TrackingBookingReporter(h.get());
        }

        private app.keycard.domain.SaveKeyCardTypeUseCase Nd() {
            return new app.keycard.domain.SaveKeyCardTypeUseCase(y.get());
        }

        private app.privavan.UploadPassport Ne() {
            return new app.privavan.UploadPassport(K.get(), v8());
        }

        private app.booking.mapper.BookingCartMapper O3() {
            return new app.booking.mapper.BookingCartMapper(M7(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.ratePlanRepository()));
        }

        private factory2.CheckinKeyCardScanRetryDisplayFactory O4() {
            return new factory2.CheckinKeyCardScanRetryDisplayFactory(appComponent.translate());
        }

        private app.convenience.mapper2.ConvenienceCheckinElteRexDisplayMapper O5() {
            return new app.convenience.mapper2.ConvenienceCheckinElteRexDisplayMapper(Ua());
        }

        private faq.FaqTracker O6() {
            return new faq.FaqTracker(h.get());
        }

        private app.reservation.usecase2.GetInHouseReservation O7() {
            return new app.reservation.usecase2.GetInHouseReservation(new app.stay.select.InHouseSelector(), y8());
        }

        private app.payment3.ApplyPromoCode O8() {
            return new app.payment3.ApplyPromoCode(appComponent.subscriptionDataRepository());
        }

        private app.privavan.ReservationScanChecker O9() {
            return new app.privavan.ReservationScanChecker(F.get());
        }

        private app.tracking.media.MediaControlTracker Oa() {
            return new app.tracking.media.MediaControlTracker(h.get());
        }

        private com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.WebViewViewModel Ob() {
            return new com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.WebViewViewModel(Qb(), Pb(), new com.oblanor.oblanor_android_sdk.data.localdb.services.LocalDatabaseService());
        }

        private reservation.checkin.ReservationOverviewDisplayMapper Oc() {
            return new reservation.checkin.ReservationOverviewDisplayMapper(Pc(), Ic(), appComponent.translate(), new app.convenience.usecase.ReservationStatusChecker(), new app.reservation.usecase2.RoomSelector());
        }

        private roomcontrol.RoomSpeedUseCase Od() {
            return new roomcontrol.RoomSpeedUseCase(cd());
        }

        private app.checkinview.CheckinViewTracker Oe() {
            return new app.checkinview.CheckinViewTracker(h.get(), e5());
        }

        private app.permission4.BookingConfirmationDisplayMapper P3() {
            return new app.permission4.BookingConfirmationDisplayMapper(p8(), appComponent.translate(), h4(), l4(), localizedDateTimeFormatter());
        }

        private factory2.CheckinKeyCardScanningDisplayFactory P4() {
            return new factory2.CheckinKeyCardScanningDisplayFactory(appComponent.translate());
        }

        private app.convenience.mapper2.ConvenienceCheckoutElteRexDisplayMapper P5() {
            return new app.convenience.mapper2.ConvenienceCheckoutElteRexDisplayMapper(Ua());
        }

        private app.faq.data.FaqDataRepository P6() {
            return new app.faq.data.FaqDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.hotelDetailRepository()), appComponent.faqRepository());
        }

        private app.reservation.usecase2.GetInHouseReservationDetails P7() {
            return new app.reservation.usecase2.GetInHouseReservationDetails(new app.stay.select.InHouseSelector(), y8(), v8());
        }

        private app.payment3.GetPaymentSession P8() {
            return new app.payment3.GetPaymentSession(appComponent.subscriptionDataRepository());
        }

        private app.instant3.InstantAppChecker P9() {
            return new app.instant3.InstantAppChecker(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.instantAppChecker()));
        }

        private app.channel.MediaPlayerDisplayMapper Pa() {
            return new app.channel.MediaPlayerDisplayMapper(new app.channel.VolumeMapper(), new app.channel.ChannelSelectionFactory(), appComponent.translate());
        }

        private com.oblanor.oblanor_android_sdk.domain.usecases.getdata.GetFormDataFromLocalDatabase Pb() {
            return new com.oblanor.oblanor_android_sdk.domain.usecases.getdata.GetFormDataFromLocalDatabase(new com.oblanor.oblanor_android_sdk.data.localdb.services.LocalDatabaseService());
        }

        private reservation.checkin.ReservationOverviewHeaderDisplayMapper Pc() {
            return new reservation.checkin.ReservationOverviewHeaderDisplayMapper(appComponent.translate(), Ic(), new app.convenience.usecase.ReservationStatusChecker(), xc());
        }

        private roomcontrol3.SetRoomBrightness Pd() {
            return new roomcontrol3.SetRoomBrightness(dd());
        }

        private app.session.tracking.AppSessionTracker Pe() {
            return new app.session.tracking.AppSessionTracker((app.analytics.Tracker) appComponent.baseTrackerProvider.get());
        }

        private app.permission4.NotificationPermissionMapper Q3() {
            return new app.permission4.NotificationPermissionMapper(appComponent.translate());
        }

        private factory2.CheckinKeyCardSecondKeyCardFinalErrorDisplayFactory Q4() {
            return new factory2.CheckinKeyCardSecondKeyCardFinalErrorDisplayFactory(appComponent.translate());
        }

        private app.convenience.alert.ConvenienceDataRepository Q5() {
            return new app.convenience.alert.ConvenienceDataRepository(c9(), v6(), a3());
        }

        private faq.mapper.FaqDisplayMapper Q6() {
            return new faq.mapper.FaqDisplayMapper(appComponent.translate(), p8());
        }

        private app.inbox.usecase.GetInboxMessage Q7() {
            return new app.inbox.usecase.GetInboxMessage(w9());
        }

        private privacy.usecase.GetTermsAndConditionsUrl Q8() {
            return new privacy.usecase.GetTermsAndConditionsUrl(appComponent.appConstantKeysUseCase());
        }

        private app.privavan.GetPrivaVanStatus Q9() {
            return new app.privavan.GetPrivaVanStatus((zalralor.SeltaZoRepository) appComponent.privaVanDataRepositoryProvider.get());
        }

        private app.channel.MediaPlayerLoadingDisplayMapper Qa() {
            return new app.channel.MediaPlayerLoadingDisplayMapper(appComponent.translate());
        }

        private com.oblanor.oblanor_android_sdk.domain.usecases.postfeedback.PostEncodedScreenshot Qb() {
            return new com.oblanor.oblanor_android_sdk.domain.usecases.postfeedback.PostEncodedScreenshot(new com.oblanor.oblanor_android_sdk.data.network.services.PostDataService());
        }

        private app.reservation.refresh.ReservationOverviewRefreshDisplayProvider Qc() {
            return new app.reservation.refresh.ReservationOverviewRefreshDisplayProvider(appComponent.translate());
        }

        private roomcontrol3.SetRoomColor Qd() {
            return new roomcontrol3.SetRoomColor(dd());
        }

        private app.bellalix.BellaLixTracker Qe() {
            return new app.bellalix.BellaLixTracker(h.get());
        }

        private data.booking.BookingDataRepository R3() {
            return new data.booking.BookingDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.apiProvider()), new app.booking.payment2.PurchaseCartPaymentMapper(), O3());
        }

        private factory2.CheckinKeyCardSecondKeyCardRetryErrorDisplayFactory R4() {
            return new factory2.CheckinKeyCardSecondKeyCardRetryErrorDisplayFactory(appComponent.translate());
        }

        private app.display4.DisplayStateReducer R5() {
            return new app.display4.DisplayStateReducer((pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), appComponent.translate());
        }

        private favorites.FavoriteDataRepository R6() {
            return new favorites.FavoriteDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.keyValueStore()));
        }

        private app.inbox.usecase.GetInboxMessages R7() {
            return new app.inbox.usecase.GetInboxMessages(w9(), appComponent.getTime());
        }

        private app.domain.datetime.GetTimeInDeviceTimeZone R8() {
            return new app.domain.datetime.GetTimeInDeviceTimeZone(appComponent.getTime());
        }

        private app.privavan.IsPrivaVanEnabled R9() {
            return new app.privavan.IsPrivaVanEnabled((zalralor.SeltaZoRepository) appComponent.privaVanDataRepositoryProvider.get());
        }

        private app.channel.MediaPlayerDisplayMapper2 Ra() {
            return new app.channel.MediaPlayerDisplayMapper2();
        }

        private app.password.PasswordDisplayMapper Rb() {
            return new app.password.PasswordDisplayMapper(appComponent.translate());
        }

        private app.authentication.ResetPassword Rc() {
            return new app.authentication.ResetPassword(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.loginUseCase()));
        }

        private app.roomcontrol3.RoomTemperatureSetter Rd() {
            return new app.roomcontrol3.RoomTemperatureSetter(md());
        }

        private voucher3.VoucherCountdownFormatter Re() {
            return new voucher3.VoucherCountdownFormatter(appComponent.translate());
        }

        private booking.datepicker.mapper.BookingDatePickerDisplayMapper S3() {
            return new booking.datepicker.mapper.BookingDatePickerDisplayMapper(N3());
        }

        private app.error.mapping.ErrorMapper S4() {
            return new app.error.mapping.ErrorMapper();
        }

        private app.convenience.mapper2.ConvenienceDrinkVoucherDisplayMapper S5() {
            return new app.convenience.mapper2.ConvenienceDrinkVoucherDisplayMapper(appComponent.translate(), appComponent.getTime(), a3());
        }

        private app.io.AppFileStore S6() {
            return new app.io.AppFileStore(appComponent.application);
        }

        private app.invoice5.InvoiceRouter S7() {
            return new app.invoice5.InvoiceRouter(E9(), appComponent.ralbelorInvoiceDataRepository());
        }

        private app.convenience4.GetConvenienceTime S8() {
            return new app.convenience4.GetConvenienceTime(i6());
        }

        private app.permission.ChannelPermissionChecker S9() {
            return new app.permission.ChannelPermissionChecker(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.channelSettingsProvider()));
        }

        private wifi.connect.WifiConnectErrorMessage Sa() {
            return new wifi.connect.WifiConnectErrorMessage(appComponent.translate());
        }

        private app.zenleVex.PaymentMenuTracker Sb() {
            return new app.zenleVex.PaymentMenuTracker(h.get());
        }

        private app.checkmail.mapper.ResetPasswordDisplayMapper Sc() {
            return new app.checkmail.mapper.ResetPasswordDisplayMapper(appComponent.translate());
        }

        private app.media.usecase.SetHdmiInputUseCase Sd() {
            return new app.media.usecase.SetHdmiInputUseCase(X8());
        }

        private app.voucher.data.VoucherDataRepository Se() {
            return new app.voucher.data.VoucherDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.keyValueStore()), Ue(), appComponent.getTime(), L6(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.gson()));
        }

        private booking.datepicker.mapper.BookingDatePickerInfoTextMapper T3() {
            return new booking.datepicker.mapper.BookingDatePickerInfoTextMapper(appComponent.translate(), localizedDateTimeFormatter());
        }

        private app.checkin.tracking3.CheckinInfoTracker T4() {
            return new app.checkin.tracking3.CheckinInfoTracker(h.get());
        }

        private app.convenience.mapper2.ConvenienceEarlyCheckinDisplayMapper T5() {
            return new app.convenience.mapper2.ConvenienceEarlyCheckinDisplayMapper(appComponent.translate(), a3());
        }

        private app.tracking.checkinfloor.CheckinFloorTracker T6() {
            return new app.tracking.checkinfloor.CheckinFloorTracker(h.get(), e5());
        }

        private app.auth.token.AuthenticationTokenFetcher T7() {
            return new app.auth.token.AuthenticationTokenFetcher(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.localizedTextSource()));
        }

        private app.domain.content.GetUpdatedLaunchContent T8() {
            return new app.domain.content.GetUpdatedLaunchContent(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.connectionMonitor()), I8(), appComponent.localizationInitUseCase());
        }

        private app.housekeeping4.IsOptInHousekeepingVisible T9() {
            return new app.housekeeping4.IsOptInHousekeepingVisible(appComponent.getTime());
        }

        private app.feedback.ElteRexTracker Ta() {
            return new app.feedback.ElteRexTracker(h.get());
        }

        private payment.display.PaymentCardDisplayMapper Tb() {
            return new payment.display.PaymentCardDisplayMapper(appComponent.translate());
        }


        private app.media.usecase.SetVolumeUseCase Td() {
            return new app.media.usecase.SetVolumeUseCase(X8());
        }

        private voucher3.VoucherLocationDateMapper Te() {
            return new voucher3.VoucherLocationDateMapper(appComponent.translate(), appComponent.getTime(), new app.dateformat.MonthAndYearMapper(), U8());
        }

        private t00.BookingDetailsActionMapper U3() {
            return new t00.BookingDetailsActionMapper(new t00.UrlBookingInfoMapper(), q7(), p7(), new app.booking.mapper2.LocalDateParser());
        }

        private app.checkin.moreinfo.provider.MoreInfoDisplayProvider U4() {
            return new app.checkin.moreinfo.provider.MoreInfoDisplayProvider(appComponent.translate());
        }

        private app.analytics2.HomeTrackerImpl U5() {
            return new app.analytics2.HomeTrackerImpl(h.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.gson()));
        }

        private floormapper.FloorSupportMapper U6() {
            return new floormapper.FloorSupportMapper(new checkin.mapper.ExcludedRoomChecker());
        }

        private app.auth.token.SessionTokenFetcher U7() {
            return new app.auth.token.SessionTokenFetcher(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.singleTextSource()));
        }

        /**
         * Many helpers call this, and each call builds a new app.language2.GetUserLocale.
         */
        private app.language2.GetUserLocale U8() {
            return new app.language2.GetUserLocale(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.appRepository()), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.localeRepository()),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.localizedStringSource()), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.instantAppChecker()));
        }

        private profile2.IsProfileComplete U9() {
            return new profile2.IsProfileComplete(p8(), A5(), K9());
        }

        private app.elterex.mapper.ElteRexDisplayMapper Ua() {
            return new app.elterex.mapper.ElteRexDisplayMapper(appComponent.translate());
        }

        private payment.card.PaymentCardMapper Ub() {
            return new payment.card.PaymentCardMapper(appComponent.getTime());
        }

        private app.authentication.ResumeLogin Uc() {
            return new app.authentication.ResumeLogin(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.loginUseCase()));
        }

        /**
         * g0 is declared app.data.passport.PassportBadgeUnlockDataRepository but is read as app.badge.BadgeRepository here and in rb and debugDashboardViewModel().
         */
        private app.passport6.StoreBadge Ud() {
            return new app.passport6.StoreBadge((app.badge.BadgeRepository) appComponent.passportBadgeUnlockDataRepositoryProvider.get());
        }

        private app.voucher.VoucherDeserializer Ue() {
            return new app.voucher.VoucherDeserializer(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.gson()));
        }

        private app.booking.mapper2.BookingLandingDisplayMapper V3() {
            return new app.booking.mapper2.BookingLandingDisplayMapper(appComponent.translate(), localizedDateTimeFormatter(), M5(), W6());
        }

        private app.dravivex.TalnoToInfoDisplayMapper V4() {
            return new app.dravivex.TalnoToInfoDisplayMapper(appComponent.translate());
        }

        private app.convenience.flow.ConvenienceFlowPresentationRepository V5() {
            return new app.convenience.flow.ConvenienceFlowPresentationRepository(y8(), v8(), i8(), J7(), W8(), r8(), j7(), Q5(), H5(), L7(), h6(), Y5(), e6(), Z5(),
                    G5(), X5(), b6(), a6(), O5(), P5(), c6(), M5(), H8(), new app.checkin.step.CheckinData(), p8(), appComponent.appConstantKeysUseCase(),
                    n4(), U5(), Z2(), g8(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.mobileKeyUseCase()), L5(), x6());
        }

        private validation.FormValidationErrorMapper V6() {
            return new validation.FormValidationErrorMapper(new app.authentication.EmailValidator(), new app.authentication.PatternHolder(), new app.authentication.NotBlankValidator(), new app.authentication.PhoneNumberValidator(), appComponent.translate());
        }

        private app.municipality.MunicipalityFetcher V7() {
            return new app.municipality.MunicipalityFetcher(appComponent.municipalityDataRepository());
        }

        private voucher2.GetVoucher V8() {
            return new voucher2.GetVoucher(Se());
        }

        private IsReservationCancelled V9() {
            return new IsReservationCancelled(v8());
        }

        private app.mobilekey.analytics.MobileKeyAnalyticsTracker Va() {
            return new app.mobilekey.analytics.MobileKeyAnalyticsTracker(h.get(), e5());
        }

        private app.addextras.mapper.ExtraTextMapper Vb() {
            return new app.addextras.mapper.ExtraTextMapper(appComponent.translate());
        }

        private returndetails.ReturnCheckinDetailsDisplayMapper Vc() {
            return new returndetails.ReturnCheckinDetailsDisplayMapper(appComponent.translate(), U8(), (pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), Z8(), new reservation.checkin2.DigitalKeyAvailabilityCheck(),
                    new reservation.checkin2.CheckinAvailabilityCheck(), W6(), sc());
        }

        private app.translate.LocaleUseCase Vd() {
            return new app.translate.LocaleUseCase(appComponent.localeChangeManager());
        }

        private voucher3.VoucherTextModelMapper Ve() {
            return new voucher3.VoucherTextModelMapper(appComponent.translate(), Te());
        }

        private updater.BookingLandingDisplayUpdater W3() {
            return new updater.BookingLandingDisplayUpdater((pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), Y3(), appComponent.translate());
        }

        private app.checkin.tracking.CheckinOverviewTracker W4() {
            return new app.checkin.tracking.CheckinOverviewTracker(h.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.analyticsTracker()), e5());
        }

        private app.convenience.mapper2.ConvenienceTorbeRoRecentOrderMapper W5() {
            return new app.convenience.mapper2.ConvenienceTorbeRoRecentOrderMapper(appComponent.translate(), a3());
        }

        private app.error.FullScreenErrorDisplayMapper W6() {
            return new app.error.FullScreenErrorDisplayMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.instantTranslate()), new app.error.mapping.ErrorMapper());
        }

        private app.keycard.domain.KeyCardListUseCase W7() {
            return new app.keycard.domain.KeyCardListUseCase(y.get());
        }

        private voucher2.GetVouchers W8() {
            return new voucher2.GetVouchers(Se());
        }

        private app.checkin3.IsRoomClaimAvailable W9() {
            return new app.checkin3.IsRoomClaimAvailable((app.checkin3.IsAfterEarlyCheckinTime) appComponent.isAfterEarlyCheckinTimeProvider.get(), (app.convenience4.GetDistanceToHotel) appComponent.getDistanceToHotelProvider.get(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.connectedToHotelWiFi()), I9(), (app.checkin3.IsAfterAirportEarlyCheckinTime) appComponent.isAfterAirportEarlyCheckinTimeProvider.get(),
                    appComponent.appConstantKeysUseCase());
        }

        private app.mobilekey.usecase.IsMobileKeyAvailable Wa() {
            return new app.mobilekey.usecase.IsMobileKeyAvailable(v3());
        }

        private app.addextras.mapper.ExtraConfigMapper Wb() {
            return new app.addextras.mapper.ExtraConfigMapper(appComponent.translate(), appComponent.appConstantKeysUseCase());
        }

        private checkin.selectroom.mapper.ReturnCheckinRoomSelectionSheetDisplayMapper Wc() {
            return new checkin.selectroom.mapper.ReturnCheckinRoomSelectionSheetDisplayMapper(appComponent.translate(), U8());
        }

        private app.media.usecase.HasReservationMediaUseCase Wd() {
            return new app.media.usecase.HasReservationMediaUseCase(Y8());
        }

        private valledex.WebFlowTrackerImpl We() {
            return new valledex.WebFlowTrackerImpl(h.get());
        }

        private app.booking.mapper2.BookingLandingErrorMapper X3() {
            return new app.booking.mapper2.BookingLandingErrorMapper(appComponent.translate());
        }

        private checkin.permission.CheckinOverviewCancelDialogDisplayMapper X4() {
            return new checkin.permission.CheckinOverviewCancelDialogDisplayMapper(appComponent.translate(), (pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get());
        }

        private app.convenience.mapper.ConvenienceHeaderCardDisplayMapper X5() {
            return new app.convenience.mapper.ConvenienceHeaderCardDisplayMapper(appComponent.translate(), r7(), localizedDateTimeFormatter(), appComponent.getTime(), a3());
        }

        private app.loading.mapper.FullScreenLoadingDisplayMapper X6() {
            return new app.loading.mapper.FullScreenLoadingDisplayMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.instantTranslate()));
        }

        private app.invoice5.GetLatestInvoice X7() {
            return new app.invoice5.GetLatestInvoice(E9(), appComponent.ralbelorInvoiceDataRepository(), A8());
        }

        private app.peltator.media.PeltaTorMediaControlsDataRepository X8() {
            return new app.peltator.media.PeltaTorMediaControlsDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.apiProvider()), new app.mapping2.ControlMediaRequestMapper(), new app.mapping2.MediaStateMapper());
        }

        private app.payment.PaymentSyncGuard X9() {
            return new app.payment.PaymentSyncGuard(appComponent.appConstantKeysUseCase());
        }

        private app.booking.analytics3.BookingEventTracker Xa() {
            return new app.booking.analytics3.BookingEventTracker(h.get());
        }

        private data.payment.PaymentDataRepository Xb() {
            return new data.payment.PaymentDataRepository(Ub(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.ralbelorProfileBaseRepository()));
        }

        private app.checkin.AssignRoomTracker Xc() {
            return new app.checkin.AssignRoomTracker(h.get());
        }

        private app.housekeeping5.ShouldShowHousekeepingLanding Xd() {
            return new app.housekeeping5.ShouldShowHousekeepingLanding(k9());
        }

        /**
         * Calls appComponent.wifiManager() and connectivityManager() again on each call. mediaWifiViewModel() then
         * calls wifiManager() once more for its own argument.
         */
        private wifi.WifiNetworkConnector Xe() {
            return new wifi.WifiNetworkConnector(appComponent.application, appComponent.wifiManager(),
                    appComponent.connectivityManager());
        }

        private booking.landing.DestinationValidator Y3() {
            return new booking.landing.DestinationValidator(appComponent.translate());
        }

        private app.checkin.overview.CheckinOverviewNotificationEnabledErrorProvider Y4() {
            return new app.checkin.overview.CheckinOverviewNotificationEnabledErrorProvider(appComponent.translate());
        }

        private app.convenience.mapper.ConvenienceHeaderDisplayMapper Y5() {
            return new app.convenience.mapper.ConvenienceHeaderDisplayMapper(new app.convenience.mapper.TimeOfDayIconMapper(), S8(), appComponent.translate());
        }

        private mapping.login.FullscreenErrorMapper Y6() {
            return new mapping.login.FullscreenErrorMapper(appComponent.translate());
        }

        private app.masterdata.usecase.GetCountries Y7() {
            return new app.masterdata.usecase.GetCountries(appComponent.countryDataRepository());
        }

        private app.peltator.media.PeltaTorMediaDataRepository Y8() {
            return new app.peltator.media.PeltaTorMediaDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.apiProvider()), appComponent.mediaContentRepository(), new app.mapping2.MovieMapper(),
                    new app.mapping2.VideoChannelMapper(), new app.mapping2.AudioOnlyChannelMapper(), Ma(), new app.sorting2.PrioritySorter(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.keyValueStore()),
                    new app.mapping2.MoodsMapper());
        }

        private app.keycard.navigation.KeycardAnalyticsTracker Y9() {
            return new app.keycard.navigation.KeycardAnalyticsTracker(h.get(), e5());
        }

        private bookingtoast.ModifyBookingToastProvider Ya() {
            return new bookingtoast.ModifyBookingToastProvider(appComponent.translate());
        }

        private app.zenleVex.PaymentEventTracker Yb() {
            return new app.zenleVex.PaymentEventTracker(h.get());
        }

        private display.control.BlindsMapper Yc() {
            return new display.control.BlindsMapper();
        }

        private app.housekeeping5.ShouldShowInfoToast Yd() {
            return new app.housekeeping5.ShouldShowInfoToast(k9());
        }

        private app.roomcontrol.tracking.RoomControlTracker Ye() {
            return new app.roomcontrol.tracking.RoomControlTracker(h.get());
        }

        private app.dalromex.AbBreakfastBannerOnTop Z2() {
            return new app.dalromex.AbBreakfastBannerOnTop((app.remoteconfig2.RemoteConfigRepository) appComponent.remoteConfigDataRepositoryProvider.get());
        }

        private app.booking.mapper2.BookingNavigationDataMapper Z3() {
            return new app.booking.mapper2.BookingNavigationDataMapper(p8(), G9(), H9());
        }

        private app.checkin.overview.CheckinOverviewNotificationPermissionDataProvider Z4() {
            return new app.checkin.overview.CheckinOverviewNotificationPermissionDataProvider(appComponent.translate());
        }

        private app.convenience.mapper2.ConvenienceHotelBlockDisplayMapper Z5() {
            return new app.convenience.mapper2.ConvenienceHotelBlockDisplayMapper(appComponent.translate(), a3());
        }

        private app.selection.mapper.ValbeNexDisplayMapper Z6() {
            return new app.selection.mapper.ValbeNexDisplayMapper(appComponent.translate(), W6());
        }

        private app.share.ShareUrlFetcher Z7() {
            return new app.share.ShareUrlFetcher(va());
        }

        private app.mapper4.GuestsCardMapper Z8() {
            return new app.mapper4.GuestsCardMapper(appComponent.translate());
        }

        /**
         * x1 is read here as app.reminder.ReminderStore, as in ba and qb, while aa() reads it as app.nfc2.NfcKeyCardSource.
         */
        private app.keycard.domain.KeyCardAvailabilityUseCase Z9() {
            return new app.keycard.domain.KeyCardAvailabilityUseCase((app.reminder.ReminderStore) appComponent.nfcKeyCardSourceProvider.get());
        }

        private calendar.mapper.BellaRoCalendarDisplayMapper Za() {
            return new calendar.mapper.BellaRoCalendarDisplayMapper(appComponent.translate(), ab(), T3(), appComponent.getTime());
        }

        private documents.PdfIntentFactory Zb() {
            return new documents.PdfIntentFactory(appComponent.application);
        }

        private roomcontrol6.RoomControlDataRepository Zc() {
            return new roomcontrol6.RoomControlDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.apiService()), new roomcontrol5.RoomControlAvailabilityMapper());
        }

        private checkin.tracking.CheckInRelationTracker Zd() {
            return new checkin.tracking.CheckInRelationTracker(e5());
        }

        private app.accessibility.AccessibilityDataMapper a3() {
            return new app.accessibility.AccessibilityDataMapper(appComponent.translate());
        }

        private app.toast.ToastProvider a4() {
            return new app.toast.ToastProvider(appComponent.translate());
        }

        private app.checkin.overview.CheckinOverviewPullRefreshDisplayProvider a5() {
            return new app.checkin.overview.CheckinOverviewPullRefreshDisplayProvider(appComponent.translate());
        }

        private app.convenience.mapper2.ConvenienceInfoSlipDisplayMapper a6() {
            return new app.convenience.mapper2.ConvenienceInfoSlipDisplayMapper(S5(), W5(), T5(), N5(), d6(), a3());
        }

        private app.dalromex.GetAbTestVariations a7() {
            return new app.dalromex.GetAbTestVariations((app.remoteconfig2.RemoteConfigRepository) appComponent.remoteConfigDataRepositoryProvider.get());
        }

        private app.permission3.NotificationPermissionChecker a8() {
            return new app.permission3.NotificationPermissionChecker(permissionsManager(), appComponent.hostActivity());
        }

        private app.auth.state.LoggedInObserver a9() {
            return new app.auth.state.LoggedInObserver(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.loginUseCase()));
        }

        private nfc.keycard.KeyCardTagHandler aa() {
            return new nfc.keycard.KeyCardTagHandler((app.nfc2.NfcKeyCardSource) appComponent.nfcKeyCardSourceProvider.get(), new app.nfc4.NfcTagChecker(), new app.nfc.NfcIntentParser(), new app.nfc.NfcTagReader());
        }

        private calendar.mapper.BellaRoChatMessageDisplayMapper ab() {
            return new calendar.mapper.BellaRoChatMessageDisplayMapper(appComponent.translate(), localizedDateTimeFormatter());
        }

        private app.analytics.permission.PermissionTrackerImpl ac() {
            return new app.analytics.permission.PermissionTrackerImpl(h.get());
        }

        private display.control.RoomControlDisplayMapper ad() {
            return new display.control.RoomControlDisplayMapper(f8(), appComponent.appConstantKeysUseCase(), s.get());
        }

        private booking.usecase.ClearCart ae() {
            return new booking.usecase.ClearCart(R3());
        }

        private app.toast.ToastProvider b3() {
            return new app.toast.ToastProvider(appComponent.translate());
        }

        private zenlevex.PaymentEventTracker b4() {
            return new zenlevex.PaymentEventTracker(h.get(), getCurrentScreenCategory());
        }

        private checkin.permission.CheckinPermissionDialogDisplayMapper b5() {
            return new checkin.permission.CheckinPermissionDialogDisplayMapper(appComponent.translate());
        }

        private app.convenience.mapper2.ConvenienceLinkBlockDisplayMapper b6() {
            return new app.convenience.mapper2.ConvenienceLinkBlockDisplayMapper(appComponent.translate(), T9(), a3());
        }

        private app.translate.LocalizationAvailabilityUseCase b7() {
            return new app.translate.LocalizationAvailabilityUseCase((app.settings.SettingsRepository) appComponent.localizationDataRepositoryProvider.get());
        }

        private app.media.usecase.GetMediaChannelByID b8() {
            return new app.media.usecase.GetMediaChannelByID(Y8());
        }

        private app.media.usecase.IsMediaAvailable b9() {
            return new app.media.usecase.IsMediaAvailable(Y8());
        }

        private app.keycard.domain.KeyCardCheckUseCase ba() {
            return new app.keycard.domain.KeyCardCheckUseCase((app.reminder.ReminderStore) appComponent.nfcKeyCardSourceProvider.get());
        }

        private overview2.DisplayMapper bb() {
            return new overview2.DisplayMapper(sc(), localizedDateTimeFormatter(), ab(), appComponent.translate());
        }

        private app.media.usecase.SetRoomMediaUseCase bc() {
            return new app.media.usecase.SetRoomMediaUseCase(X8());
        }

        private display.control.ErrorMessageMapper bd() {
            return new display.control.ErrorMessageMapper(appComponent.translate());
        }


        private com.ralretia.app.presentation.ui.reservation.details.add.mapper.AddGuestOverviewDisplayMapper c3() {
            return new com.ralretia.app.presentation.ui.reservation.details.add.mapper.AddGuestOverviewDisplayMapper(sc(), appComponent.translate());
        }

        private app.booking.tracking.BookingPaymentTrackerImpl c4() {
            return new app.booking.tracking.BookingPaymentTrackerImpl(h.get(), getCurrentScreenCategory());
        }

        private app.roomnumber.RoomNumberPickerAnalytics c5() {
            return new app.roomnumber.RoomNumberPickerAnalytics(h.get());
        }

        private app.convenience.mapper.ConvenienceMembershipIdDisplayMapper c6() {
            return new app.convenience.mapper.ConvenienceMembershipIdDisplayMapper(appComponent.translate());
        }

        private app.roomusecase.GetAvailableRooms c7() {
            return new app.roomusecase.GetAvailableRooms(E.get());
        }

        private app.media.usecase.GetMediaMovieByID c8() {
            return new app.media.usecase.GetMediaMovieByID(Y8());
        }

        private hotelinfo.HotelInfoLoader c9() {
            return new hotelinfo.HotelInfoLoader(d9());
        }

        private app.keycard.KeycardCompleteToast ca() {
            return new app.keycard.KeycardCompleteToast(appComponent.translate());
        }

        private app.modify.notice.BellaRoOverviewNoticeProvider cb() {
            return new app.modify.notice.BellaRoOverviewNoticeProvider(appComponent.translate());
        }

        private app.reservation.usecase2.SaveReservationGuest cc() {
            return new app.reservation.usecase2.SaveReservationGuest(o.get());
        }

        private roomcontrol6.RoomControlFansDataRepository cd() {
            return new roomcontrol6.RoomControlFansDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.apiService()), new app.fans.FanRequestMapper(), new app.fans.FanResponseMapper(), new com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper());
        }

        private spotify.landing.mapper.ZendeLorLandingDisplayMapper ce() {
            return new spotify.landing.mapper.ZendeLorLandingDisplayMapper(appComponent.translate());
        }

        private app.quadatra.QuadaTraTracker d3() {
            return new app.quadatra.QuadaTraTracker(h.get(), getCurrentScreenCategory());
        }

        /**
         * Reads the A1 field, a app.currency.CurrencySymbolCache provider, not the reservationMultiSegmentViewModel() method. lb, mb and qe do the same.
         */
        private pellatra.mapper.BookingPellaTraDisplayMapper d4() {
            return new pellatra.mapper.BookingPellaTraDisplayMapper(appComponent.translate(), localizedDateTimeFormatter(), (app.currency.CurrencySymbolCache) appComponent.currencySymbolCacheProvider.get());
        }

        private app.balance.OpenBalanceTracker d5() {
            return new app.balance.OpenBalanceTracker(h.get());
        }

        private app.convenience.mapper2.ConveniencePromoBannerDisplayMapper d6() {
            return new app.convenience.mapper2.ConveniencePromoBannerDisplayMapper(a3());
        }

        private app.invoice.ralbelor.GetRalbelorInvoiceAddress d7() {
            return new app.invoice.ralbelor.GetRalbelorInvoiceAddress(appComponent.ralbelorInvoiceDataRepository(), t8());
        }

        private app.media.usecase.GetMediaDetails d8() {
            return new app.media.usecase.GetMediaDetails(Y8());
        }

        private app.hotelinfo.content.HotelInfoContentOptimizer d9() {
            return new app.hotelinfo.content.HotelInfoContentOptimizer(appComponent.vaultService(), (app.locale.LocaleHolder) appComponent.localeHolderProvider.get());
        }

        private app.language3.TrackingLanguageReporter da() {
            return new app.language3.TrackingLanguageReporter((app.analytics.Tracker) appComponent.baseTrackerProvider.get());
        }

        private app.reservation.toast.ModifyGuestToastMessageProvider db() {
            return new app.reservation.toast.ModifyGuestToastMessageProvider(appComponent.translate());
        }

        private dorveno.DorveNoFormMapper dc() {
            return new dorveno.DorveNoFormMapper(U7(), U8());
        }

        private roomcontrol6.RoomControlLightsDataRepository dd() {
            return new roomcontrol6.RoomControlLightsDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.apiService()), new com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper(), new room.lights.LightRequestFactory(), new room.lights.LightLevelCalculator(),
                    new room.lights.LightZoneMapper());
        }

        private spotify.settings3.ZendeLorStepOneMapper de() {
            return new spotify.settings3.ZendeLorStepOneMapper(appComponent.translate());
        }

        private app.reservation.mapper.AddReservationDisplayMapper e3() {
            return new app.reservation.mapper.AddReservationDisplayMapper(appComponent.translate(), a3());
        }

        private app.booking.payment.BookingPaymentSelectionDisplayMapper e4() {
            return new app.booking.payment.BookingPaymentSelectionDisplayMapper(appComponent.translate(), W6());
        }

        /**
         * Bypasses the q provider. Each call builds a app.obletec.ScreenRoleTracker from h.get() and a new getCurrentScreenCategory().
         */
        private app.obletec.ScreenRoleTracker e5() {
            return new app.obletec.ScreenRoleTracker(h.get(), getCurrentScreenCategory());
        }

        private app.convenience.mapper2.ConvenienceRoomControlBlockDisplayMapper e6() {
            return new app.convenience.mapper2.ConvenienceRoomControlBlockDisplayMapper(appComponent.translate(), a3());
        }

        private app.reservation.usecase.GetReservationBalanceUseCase e7() {
            return new app.reservation.usecase.GetReservationBalanceUseCase(B.get());
        }

        private app.media.usecase.GetMediaChannelsByReservation e8() {
            return new app.media.usecase.GetMediaChannelsByReservation(X8());
        }

        private app.peltator.api.PeltaTorRepository e9() {
            return new app.peltator.api.PeltaTorRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.apiProvider()), appComponent.getTime());
        }

        private app.language.mapper.LanguageDisplayMapper ea() {
            return new app.language.mapper.LanguageDisplayMapper(appComponent.translate());
        }

        private profile.tracking2.ProfileTracker eb() {
            return new profile.tracking2.ProfileTracker(h.get());
        }

        private checkinout.usecase.UndoCheckIn ec() {
            return new checkinout.usecase.UndoCheckIn(A.get());
        }

        private app.roomcontrol.mapper.TaldaRoDisplayMapper ed() {
            return new app.roomcontrol.mapper.TaldaRoDisplayMapper(new app.color.ColorUtils());
        }


        private booking.ui.BookingNotFoundText f3() {
            return new booking.ui.BookingNotFoundText(appComponent.translate());
        }

        private app.booking.analytics2.BookingAnalyticsTracker f4() {
            return new app.booking.analytics2.BookingAnalyticsTracker(h.get(), getCurrentScreenCategory());
        }

        private mapper5.CheckinSelectRoomSelectorDisplayMapper f5() {
            return new mapper5.CheckinSelectRoomSelectorDisplayMapper(appComponent.translate(), pb());
        }

        private app.convenience.skeleton.ConvenienceSkeletonContentDisplayProvider f6() {
            return new app.convenience.skeleton.ConvenienceSkeletonContentDisplayProvider(appComponent.translate());
        }

        private hotel.HotelListFetcher f7() {
            return new hotel.HotelListFetcher(y3());
        }

        private app.peltator.GetPeltaTorMedia f8() {
            return new app.peltator.GetPeltaTorMedia(Y8());
        }

        private app.tracking.hotel.HotelListTracker f9() {
            return new app.tracking.hotel.HotelListTracker(h.get(), getCurrentScreenCategory());
        }

        private app.solletro.RoomControlTracker fa() {
            return new app.solletro.RoomControlTracker(h.get());
        }

        private app.elreto.mapper.MyCmBadgesDisplayMapper fb() {
            return new app.elreto.mapper.MyCmBadgesDisplayMapper(new app.passport.mapper.ShapeIconMapper(), appComponent.translate());
        }

        private checkinout.usecase.ResetCheckIn fc() {
            return new checkinout.usecase.ResetCheckIn(A.get());
        }

        private display.control.FanStateMapper fd() {
            return new display.control.FanStateMapper(ld(), new display.control.FanAmplitudeMapper());
        }

        private booking.usecase.GetCartOptionsForReturn fe() {
            return new booking.usecase.GetCartOptionsForReturn(R3());
        }

        private app.melnoren.MelnoRenAnalytics g3() {
            return new app.melnoren.MelnoRenAnalytics(h.get());
        }

        private ui.booking.success.BookingSuccessDisplayMapper g4() {
            return new ui.booking.success.BookingSuccessDisplayMapper(appComponent.translate(), l4(), localizedDateTimeFormatter(), Q3());
        }

        private roomselection.mapper.CheckinSelectRoomSelectorErrorMapper g5() {
            return new roomselection.mapper.CheckinSelectRoomSelectorErrorMapper(appComponent.translate(), new app.error.mapping.ErrorMapper());
        }

        private app.convenience.skeleton.ConvenienceSkeletonHeaderDisplayProvider g6() {
            return new app.convenience.skeleton.ConvenienceSkeletonHeaderDisplayProvider(new app.convenience.mapper.TimeOfDayIconMapper(), S8(), appComponent.translate());
        }

        private hotel.HotelDetailFetcher g7() {
            return new hotel.HotelDetailFetcher(y3());
        }

        private checkin.CheckinStatusUseCase g8() {
            return new checkin.CheckinStatusUseCase((app.remoteconfig2.RemoteConfigRepository) appComponent.remoteConfigDataRepositoryProvider.get());
        }

        private ralrevan.mapper.RalreVanDisplayMapper g9() {
            return new ralrevan.mapper.RalreVanDisplayMapper(appComponent.translate(), W6(), a3());
        }

        private app.media.usecase.SyncMediaAccess ga() {
            return new app.media.usecase.SyncMediaAccess(Y8());
        }

        private app.elreto.mapper.MyCmDisplayMapper gb() {
            return new app.elreto.mapper.MyCmDisplayMapper(appComponent.translate());
        }

        private app.checkin.PrecheckinTracker gc() {
            return new app.checkin.PrecheckinTracker(h.get());
        }

        private app.roomcontrol.mapper.ParticleDisplayMapper gd() {
            return new app.roomcontrol.mapper.ParticleDisplayMapper(new app.color.ColorUtils());
        }

        private app.roomcontrol2.RoomControlSubmitter ge() {
            return new app.roomcontrol2.RoomControlSubmitter(x.get());
        }

        private velvarel.VelvaRelAnalytics h3() {
            return new velvarel.VelvaRelAnalytics(h.get(), getCurrentScreenCategory());
        }

        private app.permission4.BookingUrlDataMapper h4() {
            return new app.permission4.BookingUrlDataMapper(M7());
        }

        private checkin.success.mapper.CheckinSuccessDisplayMapper h5() {
            return new checkin.success.mapper.CheckinSuccessDisplayMapper(appComponent.translate(), localizedDateTimeFormatter());
        }

        private app.convenience.skeleton.ConvenienceSkeletonScenarioDisplayProvider h6() {
            return new app.convenience.skeleton.ConvenienceSkeletonScenarioDisplayProvider(g6(), f6(), new app.convenience.skeleton.ConvenienceSkeletonInfoSlipDisplayProvider(), new app.convenience.skeleton.ConvenienceSkeletonRoomsControlsDisplayProvider(), a3());
        }

        private app.reservation.usecase2.GetAssignedRoomStatus h7() {
            return new app.reservation.usecase2.GetAssignedRoomStatus(o.get());
        }

        private domain.geography.usecase.GetMostRelevantHotel h8() {
            return new domain.geography.usecase.GetMostRelevantHotel(y8(), appComponent.appConstantKeysUseCase(), new app.stay.select.InHouseSelector(), new app.stay.select.PreStaySelector(), A7(), appComponent.hotelListUseCase());
        }

        private i30.TalraToConsentDisplayMapper h9() {
            return new i30.TalraToConsentDisplayMapper(appComponent.translate(), a3());
        }

        private app.keycard.domain.LinkKeyCardToRoomUseCase ha() {
            return new app.keycard.domain.LinkKeyCardToRoomUseCase(v3());
        }

        private app.elreto.mapper.MyCmShareMessageProvider hb() {
            return new app.elreto.mapper.MyCmShareMessageProvider(appComponent.translate());
        }

        private profile.tracking.ProfileTrackerImpl hc() {
            return new profile.tracking.ProfileTrackerImpl((app.analytics.Tracker) appComponent.baseTrackerProvider.get());
        }

        private display.control.TemperatureColorMapper hd() {
            return new display.control.TemperatureColorMapper(ld(), new display.control.TemperatureNormalizer());
        }

        private app.payment3.StartSubscriptionPayment he() {
            return new app.payment3.StartSubscriptionPayment(appComponent.subscriptionDataRepository());
        }

        private mapper.AddReservationHelpDisplayMapper i3() {
            return new mapper.AddReservationHelpDisplayMapper(appComponent.translate(), a3());
        }

        private presentation.error.CMErrorMessageMapper i4() {
            return new presentation.error.CMErrorMessageMapper(appComponent.translate(), i7());
        }

        private checkin.mapper.CheckinViewDisplayMapper i5() {
            return new checkin.mapper.CheckinViewDisplayMapper(appComponent.translate(), new checkin.mapper.ExcludedRoomChecker());
        }

        private app.convenience.alert.ConvenienceTimeDataRepository i6() {
            return new app.convenience.alert.ConvenienceTimeDataRepository(new app.mapping.TimeOfDayMapper(), new app.mapping.TimeframeMapper(), appComponent.getTime());
        }

        private error.GetAuth0ErrorCodeTranslation i7() {
            return new error.GetAuth0ErrorCodeTranslation(K6());
        }

        private app.convenience.usecase.GetMostRelevantReservationState i8() {
            return new app.convenience.usecase.GetMostRelevantReservationState(new app.stay.select.AfterStaySelector(), new app.stay.select.InHouseSelector(), new app.stay.select.PreStaySelector());
        }

        private app.housekeeping.tracking.HousekeepingTrackerImpl i9() {
            return new app.housekeeping.tracking.HousekeepingTrackerImpl(h.get());
        }

        private app.device.locale.ConfigurationCountryProvider ia() {
            return new app.device.locale.ConfigurationCountryProvider(configuration());
        }

        private app.membership.tracking2.MembershipTracker ib() {
            return new app.membership.tracking2.MembershipTracker(h.get(), getCurrentScreenCategory());
        }

        private mapper4.ProfileMapper ic() {
            return new mapper4.ProfileMapper(appComponent.translate(), q3(), o8());
        }

        private app.roomcontrol.mapper.TalnoToDisplayMapper id() {
            return new app.roomcontrol.mapper.TalnoToDisplayMapper(ed(), gd(), appComponent.translate());
        }

        private app.roomcontrol.RoomControlStartUseCase ie() {
            return new app.roomcontrol.RoomControlStartUseCase(w.get());
        }

        private app.alvilin.QuadaTraNotFoundTracker j3() {
            return new app.alvilin.QuadaTraNotFoundTracker(h.get(), getCurrentScreenCategory());
        }

        private refresherror.RefreshErrorProvider j4() {
            return new refresherror.RefreshErrorProvider(appComponent.translate());
        }

        private app.pridaTo.CheckoutTrackerImpl j5() {
            return new app.pridaTo.CheckoutTrackerImpl(h.get(), getCurrentScreenCategory());
        }

        private countryselection2.CountryMapper j6() {
            return new countryselection2.CountryMapper(appComponent.translate());
        }

        private app.promotion3.AvailableExtraPromotionTypes j7() {
            return new app.promotion3.AvailableExtraPromotionTypes((app.checkin3.IsEarlyEarlyCheckinOpen) appComponent.isEarlyEarlyCheckinOpenProvider.get(), appComponent.getTimeInHotelTimeZone(), appComponent.appConstantKeysUseCase(), l7());
        }

        private app.passport6.GetPassportByCode j8() {
            return new app.passport6.GetPassportByCode((app.badge.BadgeService) appComponent.passportDataRepositoryProvider.get());
        }

        private housekeeping2.ReservationAttributeMapper j9() {
            return new housekeeping2.ReservationAttributeMapper(new app.date.LocalDateFormatter());
        }

        private app.locale2.LocaleProvider ja() {
            return new app.locale2.LocaleProvider(appComponent.resources());
        }

        private membership.cancel.display.CancelDialogDisplayMapper jb() {
            return new membership.cancel.display.CancelDialogDisplayMapper(appComponent.translate(), localizedDateTimeFormatter());
        }

        private promobanner.PromoBannerRepository jc() {
            return new promobanner.PromoBannerRepository(appComponent.vaultService());
        }

        private app.roomcontrol.mapper.ErrorMessageProvider jd() {
            return new app.roomcontrol.mapper.ErrorMessageProvider(appComponent.translate());
        }

        private app.roomcontrol.usecase.ResetRoomControlUseCase je() {
            return new app.roomcontrol.usecase.ResetRoomControlUseCase(v.get());
        }

        private reservation.notfound.mapper.AddReservationNotFoundDisplayMapper k3() {
            return new reservation.notfound.mapper.AddReservationNotFoundDisplayMapper(appComponent.translate(), W6());
        }

        private reservation.checkin2.ReservationAvailabilityChecker k4() {
            return new reservation.checkin2.ReservationAvailabilityChecker(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.reservationService()));
        }

        private app.checkout.confirmation.CheckoutConfirmationUseCase k5() {
            return new app.checkout.confirmation.CheckoutConfirmationUseCase(appComponent.translate(), W6());
        }

        private app.mobilekey.usecase.CreateMobileKey k6() {
            return new app.mobilekey.usecase.CreateMobileKey(v3());
        }

        private app.roomusecase.GetAvailableRecentStayedRooms k7() {
            return new app.roomusecase.GetAvailableRecentStayedRooms(y8(), v8());
        }

        private app.passport6.GetPassports k8() {
            return new app.passport6.GetPassports((app.badge.BadgeService) appComponent.passportDataRepositoryProvider.get());
        }

        private app.housekeeping3.HousekeepingDataRepository k9() {
            return new app.housekeeping3.HousekeepingDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.apiService()), new com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper(), j9(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.keyValueStore()));
        }

        private app.locale4.LocalizedDistanceUnitFormatter ka() {
            return new app.locale4.LocalizedDistanceUnitFormatter(appComponent.translate());
        }

        private membership.cancel.display.MyCmSubscriptionDetailsDisplayMapper kb() {
            return new membership.cancel.display.MyCmSubscriptionDetailsDisplayMapper(appComponent.translate(), (pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), localizedDateTimeFormatter());
        }

        private app.promobanner.PromoBannerDataRepository kc() {
            return new app.promobanner.PromoBannerDataRepository(jc(), lc());
        }


        private app.roomcontrol2.RoomControlDetailsSubmitter ke() {
            return new app.roomcontrol2.RoomControlDetailsSubmitter(x.get());
        }

        private app.tracking.booking.QuadaTraTracker l3() {
            return new app.tracking.booking.QuadaTraTracker(h.get(), getCurrentScreenCategory());
        }

        private app.calendar.CalendarIntentDataMapper l4() {
            return new app.calendar.CalendarIntentDataMapper(appComponent.translate());
        }

        private app.checkout.mapping.CheckoutMapper l5() {
            return new app.checkout.mapping.CheckoutMapper(appComponent.translate(), W6());
        }

        private app.reservation.usecase.InitiatePaymentUseCase l6() {
            return new app.reservation.usecase.InitiatePaymentUseCase(G.get());
        }

        private app.reservation.usecase2.GetReservationItems l7() {
            return new app.reservation.usecase2.GetReservationItems(o.get());
        }

        private app.payment.PaymentMethodFetcher l8() {
            return new app.payment.PaymentMethodFetcher(Xb());
        }

        private app.housekeeping.info.HousekeepingInfoMapper l9() {
            return new app.housekeeping.info.HousekeepingInfoMapper(appComponent.translate(), (pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get());
        }

        private housekeeping6.LockedToastDisplayMapper la() {
            return new housekeeping6.LockedToastDisplayMapper(appComponent.translate(), appComponent.getTime());
        }

        private membership.cancel.display.MyCmSubscriptionDisplayMapper lb() {
            return new membership.cancel.display.MyCmSubscriptionDisplayMapper(appComponent.translate(), W6(), kb(), jb(), appComponent.getTime(),
                    (app.currency.CurrencySymbolCache) appComponent.currencySymbolCacheProvider.get(), (pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), U8());
        }

        private promo.banner.PromoBannerEntityMapper lc() {
            return new promo.banner.PromoBannerEntityMapper(new app.mapping.StayStateMapper(), v6());
        }

        private display.control.FanSpeedAverager ld() {
            return new display.control.FanSpeedAverager(new display.control.FanAmplitudeMapper());
        }

        private app.elterex.usecase.SubmitElterexUseCase le() {
            return new app.elterex.usecase.SubmitElterexUseCase(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.feedbackRepository()), Ta());
        }

        private oh0.AddReservationPickRoleDisplayMapper m3() {
            return new oh0.AddReservationPickRoleDisplayMapper(appComponent.translate(), W6());
        }

        private app.keycard.domain.CanAddExtraKeyCardUseCase m4() {
            return new app.keycard.domain.CanAddExtraKeyCardUseCase(v3());
        }

        private checkout.success.display.CheckoutSuccessDisplayMapper m5() {
            return new checkout.success.display.CheckoutSuccessDisplayMapper(appComponent.translate(), X6(), W6());
        }

        private app.payment3.CreateCheckoutSession m6() {
            return new app.payment3.CreateCheckoutSession(appComponent.subscriptionDataRepository());
        }

        private app.roomusecase.GetRoomsForReservation m7() {
            return new app.roomusecase.GetRoomsForReservation(E.get());
        }

        private app.reservation.usecase2.GetPreviousReservation m8() {
            return new app.reservation.usecase2.GetPreviousReservation(A8(), v8());
        }

        private housekeeping6.HousekeepingPerDayDisplayMapper m9() {
            return new housekeeping6.HousekeepingPerDayDisplayMapper(q9(), appComponent.translate(), p9(), o9(), (pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get());
        }

        private app.velroNo.LoginTrackerImpl ma() {
            return new app.velroNo.LoginTrackerImpl(h.get(), new renlatro.RenlaTroMapper(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.analyticsTracker()));
        }

        private subscription.payment.mapper.SubscriptionPaymentDisplayMapper mb() {
            return new subscription.payment.mapper.SubscriptionPaymentDisplayMapper(appComponent.translate(), (app.currency.CurrencySymbolCache) appComponent.currencySymbolCacheProvider.get(), localizedDateTimeFormatter(), appComponent.getTime());
        }

        private mapper.QrCodeMapper mc() {
            return new mapper.QrCodeMapper(appComponent.translate());
        }

        private roomcontrol6.RoomControlTemperatureRepository md() {
            return new roomcontrol6.RoomControlTemperatureRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.apiService()), nd(), od(), new com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper());
        }

        private subscription.payment.mapper.SubscriptionCartRequestMapper me() {
            return new subscription.payment.mapper.SubscriptionCartRequestMapper(p8(), appComponent.translate());
        }

        private quadatra.QuadaTraTracker n3() {
            return new quadatra.QuadaTraTracker(h.get(), getCurrentScreenCategory());
        }

        private app.charge.CanChargeToRoom n4() {
            return new app.charge.CanChargeToRoom(v8(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.reservationSource()));
        }

        private mappers.ExpiryMapper n5() {
            return new mappers.ExpiryMapper(appComponent.translate());
        }

        private app.screen.tracking.ScreenTrackerImpl n6() {
            return new app.screen.tracking.ScreenTrackerImpl(h.get());
        }

        private app.roomcontrol8.RoomControlUseCase n7() {
            return new app.roomcontrol8.RoomControlUseCase(e9());
        }

        private privacy.usecase.GetPrivacyPolicyUrl n8() {
            return new privacy.usecase.GetPrivacyPolicyUrl(appComponent.appConstantKeysUseCase());
        }

        private housekeeping.HousekeepingTextProvider n9() {
            return new housekeeping.HousekeepingTextProvider(appComponent.translate());
        }

        private app.authentication.SocialLoginUseCase na() {
            return new app.authentication.SocialLoginUseCase(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.loginUseCase()));
        }

        private app.nfc3.NfcTagDataService nb() {
            return new app.nfc3.NfcTagDataService(aa(), Nb());
        }

        private checkin.tracking2.KioskCheckinTracker nc() {
            return new checkin.tracking2.KioskCheckinTracker(h.get(), getCurrentScreenCategory());
        }

        private app.room.temperature.TemperatureRequestMapper nd() {
            return new app.room.temperature.TemperatureRequestMapper(new app.room.temperature.TemperatureScaleMapper());
        }

        private app.invoice.InvoiceTracker ne() {
            return new app.invoice.InvoiceTracker(h.get(), getCurrentScreenCategory());
        }

        private reservationsuccess.AddReservationSuccessDisplayMapper o3() {
            return new reservationsuccess.AddReservationSuccessDisplayMapper(appComponent.translate(), X6(), W6(), a3(), localizedDateTimeFormatter(), Q3(), appComponent.getTime());
        }

        private reservation.checkin2.MobileKeyAvailabilityCheck o4() {
            return new reservation.checkin2.MobileKeyAvailabilityCheck(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.reservationService()));
        }

        private app.data.geography.CityDataRepository o5() {
            return new app.data.geography.CityDataRepository((hotels.provider.HotelProvider) appComponent.hotelProviderProvider.get());
        }

        private navigation.DestinationRouter o6() {
            return new navigation.DestinationRouter(externalIntents());
        }

        private booking.usecase.GetBookingCartUrl o7() {
            return new booking.usecase.GetBookingCartUrl(R3());
        }

        private privacy.usecase.GetPrivacyRequestUrl o8() {
            return new privacy.usecase.GetPrivacyRequestUrl(appComponent.appConstantKeysUseCase());
        }

        private housekeeping6.HousekeepingPerDayFooterDisplayMapper o9() {
            return new housekeeping6.HousekeepingPerDayFooterDisplayMapper(appComponent.translate());
        }

        private mapping.login.ErrorMessageProvider oa() {
            return new mapping.login.ErrorMessageProvider(i4());
        }

        private app.torbero.mapper.NotificationMessages ob() {
            return new app.torbero.mapper.NotificationMessages(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.instantTranslate()));
        }

        private voucher2.RedeemVoucher oc() {
            return new voucher2.RedeemVoucher(Se(), V8());
        }

        private app.room.temperature.TemperatureResponseMapper od() {
            return new app.room.temperature.TemperatureResponseMapper(new app.room.temperature.TemperatureScaleMapper());
        }

        private app.subscription.invoice.SubscriptionInvoiceDetailsDisplayMapper oe() {
            return new app.subscription.invoice.SubscriptionInvoiceDetailsDisplayMapper(appComponent.translate(), D6(), W6(), lb());
        }

        private checkin.tracking2.RoomKeyTypeTracker p3() {
            return new checkin.tracking2.RoomKeyTypeTracker(h.get());
        }

        private app.checkin3.CanStartCheckin p4() {
            return new app.checkin3.CanStartCheckin((app.convenience4.GetDistanceToHotel) appComponent.getDistanceToHotelProvider.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.connectedToHotelWiFi()), I9(), h7(),
                    appComponent.appConstantKeysUseCase());
        }

        private app.reservation.usecase2.ClearReservations p5() {
            return new app.reservation.usecase2.ClearReservations(i.get());
        }

        private app.dashboard.mapper.DashboardPagesDisplayProvider p6() {
            return new app.dashboard.mapper.DashboardPagesDisplayProvider(appComponent.translate());
        }

        private booking.usecase.GetBookingEngineFinishPaymentSubscriptionUrl p7() {
            return new booking.usecase.GetBookingEngineFinishPaymentSubscriptionUrl(appComponent.appConstantKeysUseCase());
        }

        private profile2.GetProfile p8() {
            return new profile2.GetProfile(appComponent.citizenDataRepository(), a9());
        }

        private housekeeping6.HousekeepingPerDayHeaderMapper p9() {
            return new housekeeping6.HousekeepingPerDayHeaderMapper(appComponent.translate());
        }

        private login.accessibility.LoginMagicLinkAccessibilityDisplayMapper pa() {
            return new login.accessibility.LoginMagicLinkAccessibilityDisplayMapper(appComponent.translate());
        }

        private ordinal.OrdinalMapper pb() {
            return new ordinal.OrdinalMapper(U8());
        }

        private voucher2.RegisterCitiBlocksVoucher pc() {
            return new voucher2.RegisterCitiBlocksVoucher(Se(), appComponent.getTime());
        }

        private roomcontrol6.TemperatureScalePreferenceRepository pd() {
            return new roomcontrol6.TemperatureScalePreferenceRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.keyValueStore()), ja(), new app.room.temperature.CountryScaleResolver());
        }

        private app.membership.tracking.MembershipInvoiceTracker pe() {
            return new app.membership.tracking.MembershipInvoiceTracker(h.get());
        }

        /**
         * Builds a new formatter over a new app.address.AddressLinesFormatter on each call.
         */
        private app.mapper4.AddressFormatter q3() {
            return new app.mapper4.AddressFormatter(new app.address.AddressLinesFormatter());
        }

        private app.reservation.usecase2.CancelReservation q4() {
            return new app.reservation.usecase2.CancelReservation(appComponent.cancelBookingDataRepository(), o.get(), U8());
        }

        private app.checkin3.CheckinStateClearer q5() {
            return new app.checkin3.CheckinStateClearer((app.checkin5.ReservationCheckinRepository) appComponent.checkinStateStoreProvider.get());
        }

        private app.deeplink.tracking.DeeplinkEventTrackerImpl q6() {
            return new app.deeplink.tracking.DeeplinkEventTrackerImpl((app.analytics.Tracker) appComponent.baseTrackerProvider.get(), new app.deeplink.tracking.CategoryMapper());
        }

        private booking.usecase.GetBookingEngineFinishPaymentUrl q7() {
            return new booking.usecase.GetBookingEngineFinishPaymentUrl(appComponent.appConstantKeysUseCase());
        }

        private app.invoice5.InvoiceRouterRalbelorFirst q8() {
            return new app.invoice5.InvoiceRouterRalbelorFirst(appComponent.ralbelorInvoiceDataRepository(), E9());
        }

        private housekeeping6.HousekeepingPerDayScheduleDisplayMapper q9() {
            return new housekeeping6.HousekeepingPerDayScheduleDisplayMapper(appComponent.translate(), localizedDateTimeFormatter());
        }

        private login.accessibility.MagicLinkSuccessMapper qa() {
            return new login.accessibility.MagicLinkSuccessMapper(appComponent.translate(), pa());
        }

        private app.keycard.domain.ObserveKeyCardUseCase qb() {
            return new app.keycard.domain.ObserveKeyCardUseCase((app.reminder.ReminderStore) appComponent.nfcKeyCardSourceProvider.get());
        }

        private voucher2.RegisterVouchersIfAvailable qc() {
            return new voucher2.RegisterVouchersIfAvailable(Se());
        }

        private calendar.tracking.CalendarTracker qd() {
            return new calendar.tracking.CalendarTracker(h.get());
        }

        private app.display.SubscriptionInvoicesDisplayMapper qe() {
            return new app.display.SubscriptionInvoicesDisplayMapper(appComponent.translate(), W6(), localizedDateTimeFormatter(), a3(), (app.currency.CurrencySymbolCache) appComponent.currencySymbolCacheProvider.get());
        }

        private app.subscription.toast.RedirectReturnUrlProvider r3() {
            return new app.subscription.toast.RedirectReturnUrlProvider(appComponent.application);
        }

        private app.payment3.CancelSubscription r4() {
            return new app.payment3.CancelSubscription(appComponent.subscriptionDataRepository());
        }

        private app.reservation.usecase.ReservationCancelUseCase r5() {
            return new app.reservation.usecase.ReservationCancelUseCase(A.get());
        }

        private app.dashboard.mapper.DeeplinkCityMapper r6() {
            return new app.dashboard.mapper.DeeplinkCityMapper(y7());
        }

        private booking.usecase.GetBookingEngineUrl r7() {
            return new booking.usecase.GetBookingEngineUrl(appComponent.appConstantKeysUseCase(), G9(), H9());
        }

        private app.promotion3.GetPromotionBanners r8() {
            return new app.promotion3.GetPromotionBanners(kc(), appComponent.getTime());
        }

        private housekeeping6.HousekeepingPerDayScheduleMapper r9() {
            return new housekeeping6.HousekeepingPerDayScheduleMapper(new housekeeping6.ReservationDateMapper(), appComponent.getTime());
        }

        private mapping.login.LoginMethodToastDisplayProvider ra() {
            return new mapping.login.LoginMethodToastDisplayProvider(appComponent.translate());
        }

        private app.passport6.ObserveBadges rb() {
            return new app.passport6.ObserveBadges((app.badge.BadgeRepository) appComponent.passportBadgeUnlockDataRepositoryProvider.get());
        }

        private app.authentication.RequestMagicLink rc() {
            return new app.authentication.RequestMagicLink(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.accountRecovery()), Rc());
        }

        private app.roomusecase.RoomMobileKeySupport rd() {
            return new app.roomusecase.RoomMobileKeySupport(v8());
        }

        private app.payment.analytics.PaymentAnalyticsTracker re() {
            return new app.payment.analytics.PaymentAnalyticsTracker(h.get(), getCurrentScreenCategory());
        }

        private app.alert.repository.AlertContentRepository s3() {
            return new app.alert.repository.AlertContentRepository(appComponent.vaultService(), new alerts.AlertPriorityListSorter());
        }

        private chat.SalesforceChatTracker s4() {
            return new chat.SalesforceChatTracker(h.get());
        }

        private deletion.RecordDeleter s5() {
            return new deletion.RecordDeleter(H5());
        }

        private app.dashboard.mapper.DeeplinkDestinationFactory s6() {
            return new app.dashboard.mapper.DeeplinkDestinationFactory(new app.dashboard.mapper.DeeplinkFilterParser(), r6(), O7(), v8(), new app.dashboard.mapper.ReservationInfoFactory(), r7(), new app.deeplink.DeepLinkResolver(), L9(), n4(),
                    pc());
        }

        private app.reservation.usecase2.GetRecommendedRoom s8() {
            return new app.reservation.usecase2.GetRecommendedRoom(c7());
        }

        private housekeeping6.HousekeepingSwitchAllMapper s9() {
            return new housekeeping6.HousekeepingSwitchAllMapper(appComponent.getTime());
        }

        private auth2.LoginRecentOrderTextProvider sa() {
            return new auth2.LoginRecentOrderTextProvider(appComponent.translate());
        }

        private checkin.success.CheckinGenericSuccessMapper sb() {
            return new checkin.success.CheckinGenericSuccessMapper(appComponent.translate());
        }

        private app.reservation.balance.ReservationBalanceDisplayMapper sc() {
            return new app.reservation.balance.ReservationBalanceDisplayMapper((pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), appComponent.translate(), vc(), tc(), wc(), uc(), D9());
        }

        private subscription.perk.SubscriptionRenlaDorDisplayMapper se() {
            return new subscription.perk.SubscriptionRenlaDorDisplayMapper(appComponent.translate(), c6());
        }

        private RalbelorHttpErrorMapper ralbelorHttpErrorMapper() {
            return new RalbelorHttpErrorMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.gson()));
        }

        private checkinout.usecase.CheckInUseCase t4() {
            return new checkinout.usecase.CheckInUseCase(A.get());
        }

        private checkin.passport.blocked.PassportBlockedDisplayMapper t5() {
            return new checkin.passport.blocked.PassportBlockedDisplayMapper(appComponent.translate());
        }


        private app.reservation.usecase2.GetCancellationInfo t7() {
            return new app.reservation.usecase2.GetCancellationInfo(appComponent.cancelBookingDataRepository(), U8());
        }

        private app.reservation.usecase2.GetReservation t8() {
            return new app.reservation.usecase2.GetReservation(A8());
        }

        private app.reservation.usecase2.UpdateReservationRelation t9() {
            return new app.reservation.usecase2.UpdateReservationRelation(o.get());
        }

        private app.authentication.PasswordLoginUseCase ta() {
            return new app.authentication.PasswordLoginUseCase(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.loginUseCase()));
        }

        private f40.CameraDisplayMapper tb() {
            return new f40.CameraDisplayMapper(appComponent.translate());
        }

        private app.reservation.balance.ReservationBalanceExtraDisplayMapper tc() {
            return new app.reservation.balance.ReservationBalanceExtraDisplayMapper((pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), appComponent.translate());
        }

        private app.checkin3.SetCountryCode td() {
            return new app.checkin3.SetCountryCode((app.checkin5.ReservationCheckinRepository) appComponent.checkinStateStoreProvider.get());
        }

        private meldetro.CmplusTracker te() {
            return new meldetro.CmplusTracker(h.get());
        }

        private app.payment.ralbelor.RalbelorPaymentErrorToastProvider u3() {
            return new app.payment.ralbelor.RalbelorPaymentErrorToastProvider(appComponent.translate());
        }

        private app.checkin.overview.CheckinOverviewNotificationPermissionDataProvider u4() {
            return new app.checkin.overview.CheckinOverviewNotificationPermissionDataProvider(appComponent.translate());
        }

        private app.passport6.CollectCheckinAmountBadge u5() {
            return new app.passport6.CollectCheckinAmountBadge(A5(), new app.passport6.IsReservationRelevantForBadges());
        }

        private app.reservation.usecase2.DeleteGuest u6() {
            return new app.reservation.usecase2.DeleteGuest(o.get());
        }

        private booking.usecase.GetBookingCart u7() {
            return new booking.usecase.GetBookingCart(R3());
        }

        private app.reservation.usecase2.GetReservationBalance u8() {
            return new app.reservation.usecase2.GetReservationBalance(B.get());
        }

        private inbox.analytics.InboxAnalyticsTracker u9() {
            return new inbox.analytics.InboxAnalyticsTracker(h.get());
        }

        /**
         * P0 is declared app.session3.SessionStateHandler but is read as app.authentication.SessionExpiryHandler here and in dispatcherViewModel() and dashboardNavigationViewModel(). This also calls
         * the intentHandler() and addReservationNotFoundViewModel() methods, which build a new citizen.CitizenDataRepository and app.startup.ReservationMediaCacheClearTask each time, not the fields
         * of the same names.
         */
        private app.authentication.LogoutCitizen ua() {
            return new app.authentication.LogoutCitizen(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.loginUseCase()), R6(), i.get(), o.get(),
                    (app.authentication.SessionExpiryHandler) appComponent.sessionStateHandlerProvider.get(), appComponent.reservationMediaCacheClearTask(), (app.checkin5.ReservationCheckinRepository) appComponent.checkinStateStoreProvider.get(),
                    appComponent.salesforceRepository(), Se(), appComponent.citizenDataRepository());
        }

        private passport.details.PassportDetailsDisplayMapper ub() {
            return new passport.details.PassportDetailsDisplayMapper(appComponent.translate(), new app.passport.mapper.ShapeIconMapper(), localizedDateTimeFormatter());
        }

        private app.reservation.balance.ReservationBalanceOtherDisplayMapper uc() {
            return new app.reservation.balance.ReservationBalanceOtherDisplayMapper((pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), appComponent.translate(), localizedDateTimeFormatter());
        }

        private privacy.usecase.SaveProfileConsent ud() {
            return new privacy.usecase.SaveProfileConsent(appComponent.ralbelorProfileDataRepository(), new app.consent.ConsentDefaults());
        }

        private app.subscription3.SubscriptionResultToastMapper ue() {
            return new app.subscription3.SubscriptionResultToastMapper(appComponent.translate());
        }

        /**
         * Reads q1 and r1 as fields, with their declared types. De() and ralbelorHttpErrorMapper()
         * are built new on every call.
         */
        private ralbelor.identityupload.KeyCardRepository v3() {
            return new ralbelor.identityupload.KeyCardRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.profileApi()), (device.DeviceIdProvider) appComponent.deviceIdProviderProvider.get(),
                    (device.ReservationCodeCache) appComponent.reservationCodeCacheProvider.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.passportSession()), De(),
                    ralbelorHttpErrorMapper());
        }

        private app.checkin.error.CheckInErrorProvider v4() {
            return new app.checkin.error.CheckInErrorProvider(appComponent.translate());
        }

        private app.passport6.CollectCityBadge v5() {
            return new app.passport6.CollectCityBadge(A5(), appComponent.hotelListUseCase(), new app.passport6.IsReservationRelevantForBadges());
        }

        private app.mapping.DestinationMapper v6() {
            return new app.mapping.DestinationMapper(new app.content.mapping.ExperienceActivityTypeMapper(), w6(), v8(), n4());
        }

        private chatsession.CreateChatSession v7() {
            return new chatsession.CreateChatSession(appComponent.accountUuidProvider());
        }

        private app.reservation.usecase2.GetReservationDetails v8() {
            return new app.reservation.usecase2.GetReservationDetails(i.get(), o.get(), qc());
        }

        private app.inbox.repository.InboxContentRepository v9() {
            return new app.inbox.repository.InboxContentRepository(appComponent.vaultService());
        }

        private macaddress.MacAddressDataRepository va() {
            return new macaddress.MacAddressDataRepository(new app.network6.ApiClientFactory());
        }

        private privavan.guestselection.mapper.PassportGuestSelectionDisplayMapper vb() {
            return new privavan.guestselection.mapper.PassportGuestSelectionDisplayMapper(appComponent.translate(), W6());
        }

        private reservations.ReservationBalanceRefreshProvider vc() {
            return new reservations.ReservationBalanceRefreshProvider(appComponent.translate());
        }

        private app.roomcontrol3.RoomScaleSetter vd() {
            return new app.roomcontrol3.RoomScaleSetter(pd());
        }

        private app.purchase.tracking.PurchaseSuccessTracker ve() {
            return new app.purchase.tracking.PurchaseSuccessTracker(h.get(), getCurrentScreenCategory());
        }

        private analytics3.PermissionTrackingObserver w3() {
            return new analytics3.PermissionTrackingObserver(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.channelSettingsProvider()), ac());
        }


        private app.passport6.CollectCheckoutBadge w5() {
            return new app.passport6.CollectCheckoutBadge(A5(), new app.passport6.IsReservationRelevantForBadges());
        }

        private app.mapping.DestinationUrlMapper w6() {
            return new app.mapping.DestinationUrlMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.tokenProvider()), p8());
        }

        private app.checkin3.GetCheckinStatesData w7() {
            return new app.checkin3.GetCheckinStatesData(W9(), zb(), H8(), m7(), new app.checkin3.ItalyInvoiceCheck(), p8(), appComponent.getTime(), Q9(),
                    appComponent.appConstantKeysUseCase(), m8());
        }

        private app.reservation.usecase2.GetReservationImportRole w8() {
            return new app.reservation.usecase2.GetReservationImportRole(p8(), new profile2.NameMatcher(), A8());
        }

        private app.data.inbox.InboxDataRepository w9() {
            return new app.data.inbox.InboxDataRepository(v9(), x9(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.keyValueStore()));
        }

        private app.authentication.MagicLoginCitizen wa() {
            return new app.authentication.MagicLoginCitizen(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.accountRecovery()), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.loginUseCase()),
                    appComponent.translate());
        }

        private app.passport2.NfcIsoDepResolver wb() {
            return new app.passport2.NfcIsoDepResolver(new app.passport3.IsoDepProvider());
        }

        private app.reservation.balance.ReservationBalanceRoomDisplayMapper wc() {
            return new app.reservation.balance.ReservationBalanceRoomDisplayMapper((pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), appComponent.translate(), localizedDateTimeFormatter());
        }

        private app.privavan.GetPassport wd() {
            return new app.privavan.GetPassport((zalralor.SeltaZoRepository) appComponent.privaVanDataRepositoryProvider.get());
        }

        private subscription.success.mapper.SubscriptionSuccessDisplayMapper we() {
            return new subscription.success.mapper.SubscriptionSuccessDisplayMapper(appComponent.translate(), a3(), W6(), X6());
        }

        private roomcontrol2.RoomControlFetcher x3() {
            return new roomcontrol2.RoomControlFetcher(Zc());
        }

        private checkinout.usecase.CheckOut x4() {
            return new checkinout.usecase.CheckOut(A.get(), A5(), i.get(), o.get(), k9(), v8());
        }

        private app.passport6.CollectThreeStaysBadge x5() {
            return new app.passport6.CollectThreeStaysBadge(A5(), new app.passport6.IsReservationRelevantForBadges());
        }

        private app.reservation.usecase.DidStartCheckoutRecently x6() {
            return new app.reservation.usecase.DidStartCheckoutRecently(A.get(), appComponent.getTime());
        }

        private app.expiry.ExpiryFetcher x7() {
            return new app.expiry.ExpiryFetcher(appComponent.solteLorDataRepository());
        }

        private app.reservation.usecase2.GetReservationOverview x8() {
            return new app.reservation.usecase2.GetReservationOverview(y8());
        }

        private app.mapper.InboxMapper x9() {
            return new app.mapper.InboxMapper(new app.mapping.AssetMapper(), new app.mapper.OffsetDateParser(), v6());
        }

        private app.maintenance.MaintenanceMessages xa() {
            return new app.maintenance.MaintenanceMessages(appComponent.translate());
        }

        private app.passport.mapper.PassportOverviewDisplayMapper xb() {
            return new app.passport.mapper.PassportOverviewDisplayMapper(appComponent.translate(), new app.passport.mapper.ShapeIconMapper());
        }

        private reservation.checkin.ReservationCheckinStatusMapper xc() {
            return new reservation.checkin.ReservationCheckinStatusMapper(appComponent.translate());
        }

        private app.screen.tracking.ScreenTrackerImpl xd() {
            return new app.screen.tracking.ScreenTrackerImpl(h.get());
        }

        private app.subscription.toast.SubscriptionToastProvider xe() {
            return new app.subscription.toast.SubscriptionToastProvider(appComponent.translate());
        }

        private app.data.art.ArtDataRepository y3() {
            return new app.data.art.ArtDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.hotelListRepository()), appComponent.artRepository());
        }

        private app.checkin.CheckinTracker y4() {
            return new app.checkin.CheckinTracker(h.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.analyticsTracker()));
        }

        private app.passport6.CollectHotelBadge y5() {
            return new app.passport6.CollectHotelBadge(A5(), new app.passport6.IsReservationRelevantForBadges());
        }

        private app.auth.tracking.AuthLogoutTrackerImpl y6() {
            return new app.auth.tracking.AuthLogoutTrackerImpl(h.get());
        }

        private domain.geography.usecase.GetCities y7() {
            return new domain.geography.usecase.GetCities(o5());
        }

        private app.reservation.usecase2.GetReservationOverviews y8() {
            return new app.reservation.usecase2.GetReservationOverviews(o.get(), z5(), u5(), x5(), y5(), v5(), w5(), a9());
        }

        private app.inbox2.InboxMessageDisplayMapper y9() {
            return new app.inbox2.InboxMessageDisplayMapper(appComponent.translate(), appComponent.getTime(), U8());
        }

        private app.inbox.usecase.DeleteInboxMessage ya() {
            return new app.inbox.usecase.DeleteInboxMessage(w9());
        }

        private app.privavan.PassportRequirementsMet yb() {
            return new app.privavan.PassportRequirementsMet(Kb(), zb(), O9(), A8(), H8());
        }

        private ki0.ExtrasCardMapper yc() {
            return new ki0.ExtrasCardMapper(new ki0.RoomTypeMapper(), appComponent.translate());
        }

        private analytics3.ScreenViewTracker yd() {
            return new analytics3.ScreenViewTracker(xd(), getCurrentScreenCategory());
        }

        private app.contentsync.ContentRefresher ye() {
            return new app.contentsync.ContentRefresher(appComponent.contentDataRepository());
        }

        private app.art.ArtDetailsTracker z3() {
            return new app.art.ArtDetailsTracker(h.get());
        }

        private app.checkin.cancel2.CheckinCancelBookingDisplayMapper z4() {
            return new app.checkin.cancel2.CheckinCancelBookingDisplayMapper(appComponent.translate(), (pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get());
        }

        private app.passport6.CollectNightOwlBadge z5() {
            return new app.passport6.CollectNightOwlBadge(appComponent.getTime(), A5());
        }

        private app.reservation.usecase2.AddValbeMex z6() {
            return new app.reservation.usecase2.AddValbeMex(o.get());
        }

        private app.movie.usecase.MovieDetailUseCase z7() {
            return new app.movie.usecase.MovieDetailUseCase(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.mediaSource()));
        }

        private app.reservation.usecase2.GetReservationPreview z8() {
            return new app.reservation.usecase2.GetReservationPreview(o.get());
        }

        private app.inbox.mapper.InboxMessagesOverviewDisplayMapper z9() {
            return new app.inbox.mapper.InboxMessagesOverviewDisplayMapper(appComponent.translate(), y9());
        }

        private app.media.usecase.MediaAvailableUseCase za() {
            return new app.media.usecase.MediaAvailableUseCase(y8(), i8(), v8());
        }

        private app.privavan.PassportScannedCheck zb() {
            return new app.privavan.PassportScannedCheck((zalralor.SeltaZoRepository) appComponent.privaVanDataRepositoryProvider.get());
        }

        private ki0.HousekeepingCardMapper zc() {
            return new ki0.HousekeepingCardMapper(appComponent.translate(), T9());
        }

        private app.checkin.floor2.SelectRoomFloorDisplayMapper zd() {
            return new app.checkin.floor2.SelectRoomFloorDisplayMapper(appComponent.translate(), U8(), W6(), a3());
        }


        @Override
        public app.checkout.landing.CheckoutLandingViewModel checkoutLandingViewModel() {
            return new app.checkout.landing.CheckoutLandingViewModel(l5(), j5());
        }

        @Override
        public ui.checkout.flow.CheckoutFlowViewModel checkoutFlowViewModel() {
            return new ui.checkout.flow.CheckoutFlowViewModel(u8(), v8(), fc(), j5());
        }

        @Override
        public com.ralretia.app.presentation.ui.reservation.multisegment.ReservationMultiSegmentViewModel reservationMultiSegmentViewModel() {
            return new com.ralretia.app.presentation.ui.reservation.multisegment.ReservationMultiSegmentViewModel(x8(), Kc(), new app.error.mapping.ErrorMapper(), Jc());
        }

        @Override
        public app.checkin.moreinfo.MoreInfoViewModel moreInfoViewModel() {
            return new app.checkin.moreinfo.MoreInfoViewModel(U4());
        }

        @Override
        public ui.valbenex.ValbeNexActivityViewModel valbeNexActivityViewModel() {
            return new ui.valbenex.ValbeNexActivityViewModel();
        }

        @Override
        public app.checkin.args.CheckinMobileKeyViewModel checkinMobileKeyViewModel() {
            return new app.checkin.args.CheckinMobileKeyViewModel(S4(), t4(), y4(), k6(), zb(), Va(), getCurrentScreenCategory(), C4(), Va(), A5());
        }

        @Override
        public booking.confirmation.BookingConfirmationViewModel bookingConfirmationViewModel() {
            return new booking.confirmation.BookingConfirmationViewModel(P3(), M3(), Q3(), ob(), v8());
        }

        @Override
        public app.countryselection.CountrySelectedViewModel countrySelectedViewModel() {
            return new app.countryselection.CountrySelectedViewModel(F7(), j6());
        }

        /**
         * Interface methods that just return a helper, such as this one, build a new object on
         * each call. The h provider underneath is shared.
         */
        @Override
        public app.telrinor.TelriNorEvents getTelriNorEvents() {
            return J3();
        }

        @Override
        public app.salesforce.chat.SalesForceChatViewModel salesForceChatViewModel() {
            return new app.salesforce.chat.SalesForceChatViewModel(appComponent.coreConfiguration(), appComponent.application, v7(), p8(), A8(), dc(),
                    appComponent.translate(), appComponent.salesforceRepository(), s4(), appComponent.application);
        }

        @Override
        public ralrevan.RalreVanViewModel ralreVanViewModel() {
            return new ralrevan.RalreVanViewModel(appComponent.hotelListUseCase(), g9(), f9(), new profile2.NameMatcher());
        }

        @Override
        public app.payment.dropin.PaymentDropinViewModel paymentDropinViewModel() {
            return new app.payment.dropin.PaymentDropinViewModel(l6(), new app.palette.PaletteSet(), app.payment4.EnvironmentProvider_GetEnvironmentFactory.getEnvironment(appComponent.adyenModule), W6(), new app.payment.ralbelor.RalbelorPaymentResponseMapper(), Sb(),
                    Yb(), e7(), u3(), appComponent.application);
        }

        @Override
        public app.booking3.BookingInfoViewModel bookingInfoViewModel() {
            return new app.booking3.BookingInfoViewModel();
        }

        @Override
        public editguest.EditGuestViewModel editGuestViewModel() {
            return new editguest.EditGuestViewModel(u8(), cc(), F6(), u6(), v8(), E5(), k4(), V6(), db(), B6(), Xa(), new reservation.checkin2.CheckinAvailabilityCheck());
        }

        @Override
        public app.checkout.success.CheckoutSuccessViewModel checkoutSuccessViewModel() {
            return new app.checkout.success.CheckoutSuccessViewModel(m5(), v8(), x4(), u8(), j5());
        }

        @Override
        public app.presentation.media.MediaOverviewViewModel mediaOverviewViewModel() {
            return new app.presentation.media.MediaOverviewViewModel(Ha());
        }

        @Override
        public app.checkin7.CheckinViewViewModel checkinViewModel() {
            return new app.checkin7.CheckinViewViewModel(i5(), new checkin.mapper.FeatureRoomMapper(), Wa(), Oe());
        }

        @Override
        public badge.BadgeUnlockViewModel badgeUnlockViewModel() {
            return new badge.BadgeUnlockViewModel(rb(), p8(), H3(), Ud());
        }

        @Override
        public app.calendar.ResetPasswordNavigator resetPasswordNavigator() {
            return new app.calendar.ResetPasswordNavigator();
        }

        @Override
        public presentation.evletix.CmPlusFnbVoucherViewModel fnbVoucherViewModel() {
            return new presentation.evletix.CmPlusFnbVoucherViewModel(Cb());
        }

        @Override
        public app.seltazo.SeltaZoAnalyzer seltaZoAnalyzer() {
            return new app.seltazo.SeltaZoAnalyzer();
        }

        @Override
        public help.HelpViewModel helpViewModel() {
            return new help.HelpViewModel(new app.passport.help.PrivaVanHelpDisplayProvider(appComponent.translate()));
        }

        @Override
        public app.passport.scanner.PrivaVanScannerViewModel privaVanScannerViewModel() {
            return new app.passport.scanner.PrivaVanScannerViewModel(wd(), Lb(), Ab(), getCurrentScreenCategory(), Bb());
        }

        @Override
        public app.calendar.CalendarIntentFactory calendarIntentFactory() {
            return new app.calendar.CalendarIntentFactory();
        }

        @Override
        public ui.valbenex.ValbeNexViewModel valbeNexViewModel() {
            return new ui.valbenex.ValbeNexViewModel(Z6(), V7(), Y7());
        }

        @Override
        public app.zendelor.ZendeLorStepOneViewModel zendeLorStepOneViewModel() {
            return new app.zendelor.ZendeLorStepOneViewModel(de(), Oa());
        }

        @Override
        public viewmodel.ZendeLorStepTwoViewModel zendeLorStepTwoViewModel() {
            return new viewmodel.ZendeLorStepTwoViewModel(new mapper.spotify.ZendeLorStepTwoMapper(appComponent.translate()));
        }

        @Override
        public app.calendar.MapIntentFactory mapIntentFactory() {
            return new app.calendar.MapIntentFactory();
        }

        @Override
        public app.booking.analytics3.BookingEventListener getPlatformFeature() {
            return Xa();
        }

        @Override
        public com.ralretia.app.presentation.ui.login.LoginViewModel loginViewModel() {
            return new com.ralretia.app.presentation.ui.login.LoginViewModel(oa(), na(), M9(), wa(), ta(), Uc(), U9(), ua(),
                    ma(), E7(), K8(), G6(), Y6(), V6(), (profile2.UpdateProfile) appComponent.updateProfileProvider.get(), C5(), i4(), ud(), ra());
        }

        @Override
        public com.ralretia.app.presentation.ui.reservation.overview.ReservationOverviewViewModel reservationOverviewViewModel() {
            return new com.ralretia.app.presentation.ui.reservation.overview.ReservationOverviewViewModel(Qc(), j4(), y8(), Oc(), Nc(),
                    new app.error.mapping.ErrorMapper());
        }

        @Override
        public app.checkin.floor.SelectRoomFloorViewModel selectRoomFloorViewModel() {
            return new app.checkin.floor.SelectRoomFloorViewModel(zd(), G3(), Ad());
        }

        @Override
        public app.checkin.step.CheckinCrossStepDataViewModel checkinCrossStepDataViewModel() {
            return new app.checkin.step.CheckinCrossStepDataViewModel(td());
        }

        @Override
        public overview.OverviewViewModel overviewViewModel() {
            return new overview.OverviewViewModel(k8(), new app.error.mapping.ErrorMapper());
        }

        @Override
        public app.lanlator.subscription.MyCmSubscriptionViewModel membershipSubscriptionViewModel() {
            return new app.lanlator.subscription.MyCmSubscriptionViewModel(r4(), xe(), m6(), P8(), r3(), lb(), ib(), te(), app.payment4.EnvironmentProvider_GetEnvironmentFactory.getEnvironment(appComponent.adyenModule),
                    new app.palette.PaletteSet(), U8(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.deviceCurrency()), Gd(), N8());
        }

        /**
         * Mixes held providers (a0, b0) with per-call helpers. V1(), C1(), r1() and s1() are the
         * AppComponentImpl methods, not its fields of those names.
         */
        @Override
        public app.announcement.ui.AppLaunchViewModel appLaunchViewModel() {
            return new app.announcement.ui.AppLaunchViewModel(T8(), appComponent.authStateObserver(),
                    (app.contentsync.ContentAlarmStopper) appComponent.contentAlarmStopperProvider.get(), (app.contentsync.ContentAlarmStarter) appComponent.contentAlarmStarterProvider.get(), U9(),
                    (analytics.AnalyticsTracker) appComponent.startupSpeedTrackerProvider.get(), appComponent.versionCodeMigrationTask(), appComponent.cacheClearTask(), appComponent.reservationMediaCacheClearTask(), i4(),
                    new app.domain.content.RefreshContent(appComponent.contentDataRepository()), new app.domain.content.RefreshLaunchData(appComponent.contentDataRepository()),
                    new app.domain.content.PreloadContent(appComponent.contentDataRepository()), U8(), Vd());
        }

        /**
         * Uses the activity given to the factory, the same one held by activityProvider.
         */
        @Override
        public app.intents.ExternalIntents externalIntents() {
            return new app.intents.ExternalIntents(appComponent.activity);
        }

        @Override
        public app.reservation.flow2.AddReservationFlowViewModel addReservationFlowViewModel() {
            return new app.reservation.flow2.AddReservationFlowViewModel();
        }

        @Override
        public app.balance.args.ReservationBalanceViewModel reservationBalanceViewModel() {
            return new app.balance.args.ReservationBalanceViewModel(C4(), u8(), sc(), v8(), p8(), I6(), d7(), I3(), j5());
        }

        @Override
        public selectroom.SelectRoomFlowViewModel selectRoomFlowViewModel() {
            return new selectroom.SelectRoomFlowViewModel(appComponent.appConstantKeysUseCase(), Ad());
        }

        @Override
        public app.checkin.tracking.CheckinOverviewTracking getTripFeature() {
            return W4();
        }

        @Override
        public membership.MembershipSettingsViewModel membershipSettingsViewModel() {
            return new membership.MembershipSettingsViewModel();
        }

        @Override
        public dashboard.navigation.DashboardPagesViewModel dashboardPagesViewModel() {
            return new dashboard.navigation.DashboardPagesViewModel(p6(), Kd(), getCurrentScreenCategory(), n6());
        }

        @Override
        public app.roomnumber.RoomNumberPickerTracker getWalletFeature() {
            return c5();
        }

        @Override
        public com.ralretia.app.presentation.ui.completeRegisterprofile.CompleteRegisterViewModel completeRegisterViewModel() {
            return new com.ralretia.app.presentation.ui.completeRegisterprofile.CompleteRegisterViewModel((profile2.UpdateProfile) appComponent.updateProfileProvider.get(),
                    C5(), V6(), appComponent.translate(), n8(), Q8(), ua(), B5(), F7());
        }

        @Override
        public booking.flow.BookingFlowViewModel bookingFlowViewModel() {
            return new booking.flow.BookingFlowViewModel(o7(), c4());
        }

        @Override
        public fennovan.ReservationRepositoryImpl reservationRepository() {
            return i.get();
        }

        @Override
        public reservation3.ReservationService reservationService() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.reservationService());
        }

        @Override
        public reservation.ReservationViewModel reservationViewModel() {
            return new reservation.ReservationViewModel(Zd());
        }

        @Override
        public app.fenraro.FenraRoViewModel fenraRoViewModel() {
            return new app.fenraro.FenraRoViewModel(x3(), bd(), v8(), d8(), new app.error.mapping.ErrorMapper(), new app.channel.MediaPlayerItemFinder());
        }

        @Override
        public app.art2.DalmeViaViewModel dalmeViaViewModel() {
            return new app.art2.DalmeViaViewModel(f7(), D3());
        }

        @Override
        public dashboard.navigation.DashboardUiViewModel dashboardUiViewModel() {
            return new dashboard.navigation.DashboardUiViewModel(n6());
        }

        @Override
        public calendar.tracking.CalendarTrackingApi getSettingsFeature() {
            return qd();
        }

        @Override
        public renlador.SubscriberPerksDetailsViewModel subscriberPerksDetailsViewModel() {
            return new renlador.SubscriberPerksDetailsViewModel(se(), appComponent.appConstantKeysUseCase(), p8(), ib());
        }

        @Override
        public passport.badgedetails.PassportBadgeDetailsViewModel passportBadgeDetailsViewModel() {
            return new passport.badgedetails.PassportBadgeDetailsViewModel(j8(), p8(), ub(), new passport.details.BadgeFinder(), new app.error.mapping.ErrorMapper());
        }

        /**
         * Returns the value of the shared m1 provider instead of building a new object.
         */
        @Override
        public com.google.android.play.core.review.ReviewManager localizationHelper() {
            return (com.google.android.play.core.review.ReviewManager) appComponent.reviewManagerProvider.get();
        }

        @Override
        public experience.ui.CityViewModel cityViewModel() {
            return new experience.ui.CityViewModel();
        }

        @Override
        public elterex.ElteRexDetailsViewModel elteRexDetailsViewModel() {
            return new elterex.ElteRexDetailsViewModel(Ob());
        }

        /**
         * Also called by many helpers in this class. Each call builds a new locale.LocalizedDateTimeFormatter with a new
         * U8().
         */
        @Override
        public locale.LocalizedDateTimeFormatter localizedDateTimeFormatter() {
            return new locale.LocalizedDateTimeFormatter(U8(), appComponent.application);
        }

        @Override
        public com.ralretia.app.presentation.ui.checkin_flow.return_checkin.checkdetails.ReturnCheckinDetailsViewModel returnCheckinDetailsViewModel() {
            return new com.ralretia.app.presentation.ui.checkin_flow.return_checkin.checkdetails.ReturnCheckinDetailsViewModel(Vc(), p8(),
                    z6(), y4(), r.get());
        }

        @Override
        public app.visit.VisitTrackerViewModel visitTrackerViewModel() {
            return new app.visit.VisitTrackerViewModel(U8(), I7(), Pe(), U7(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.crashlytics()), p8(), Ke());
        }

        @Override
        public app.checkin.cancel.CheckinCancelViewModel checkinCancelViewModel() {
            return new app.checkin.cancel.CheckinCancelViewModel(z4());
        }

        @Override
        public app.checkout.confirmation.CheckoutConfirmationViewModel checkoutConfirmationViewModel() {
            return new app.checkout.confirmation.CheckoutConfirmationViewModel(k5(), j5());
        }

        @Override
        public subscription.payment.SubscriptionPaymentViewModel subscriptionPaymentViewModel() {
            return new subscription.payment.SubscriptionPaymentViewModel(mb(), he(), me(), r3(), U8(), app.payment4.EnvironmentProvider_GetEnvironmentFactory.getEnvironment(appComponent.adyenModule), new app.palette.PaletteSet(),
                    re(), p8(), X6(), u7(), xe());
        }

        @Override
        public app.roomcontrol.lights.RoomLightsViewModel roomLightsViewModel() {
            return new app.roomcontrol.lights.RoomLightsViewModel(D8(), Pd(), C8(), fa());
        }

        /**
         * Calls app.payment4.EnvironmentProvider_GetEnvironmentFactory.c again on every request. appComponent.environmentProvider plays no part
         * here.
         */
        @Override
        public Environment environment() {
            return app.payment4.EnvironmentProvider_GetEnvironmentFactory.getEnvironment(appComponent.adyenModule);
        }

        @Override
        public paymentoptions.PaymentOptionsViewModel paymentOptionsViewModel() {
            return new paymentoptions.PaymentOptionsViewModel(l8(), Tb(), new app.error.mapping.ErrorMapper());
        }

        @Override
        public app.convenience.ConvenienceViewModel convenienceViewModel() {
            return new app.convenience.ConvenienceViewModel(h6(), R5(), s5(), q5(), L5(), ye(), (analytics.AnalyticsTracker) appComponent.startupSpeedTrackerProvider.get(), V5(), Ta(),
                    r5(), n7());
        }

        @Override
        public app.passport.scanner.PassportHolderViewModel passportHolderViewModel() {
            return new app.passport.scanner.PassportHolderViewModel();
        }

        @Override
        public app.state.DispatcherViewModel dispatcherViewModel() {
            return new app.state.DispatcherViewModel(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.castDataSource()), ua(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.sessionStore()),
                    appComponent.newRelicSessionTracker(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.progressRepository()), new app.common.result.OperationStatusDispatcher(), H6(),
                    (app.authentication.SessionExpiryHandler) appComponent.sessionStateHandlerProvider.get(), y6());
        }

        @Override
        public a40.PrivaVanCameraViewModel privaVanCameraViewModel() {
            return new a40.PrivaVanCameraViewModel(new f40.DateMapper(), tb(), appComponent.translate());
        }

        @Override
        public app.analytics.permission.PermissionTracker getRoomFeature() {
            return ac();
        }

        @Override
        public sessioncode.ui.LoginMagicLinkViewModel loginMagicLinkViewModel() {
            return new sessioncode.ui.LoginMagicLinkViewModel(V6(), rc(), i4(), qa(), ma());
        }

        @Override
        public app.tracking.media.MediaControlTracking mediaControlTracking() {
            return Oa();
        }

        @Override
        public app.dashboard.navigation.InstantNavigator instantNavigator() {
            return new app.dashboard.navigation.InstantNavigator();
        }

        @Override
        public overview.BellaRoOverviewViewModel bellaRoOverviewViewModel() {
            return new overview.BellaRoOverviewViewModel(E5(), u8(), v8(), bb(), cb(), Xa(), i4());
        }

        @Override
        public dashboard.navigation.MessageViewModel messageViewModel() {
            return new dashboard.navigation.MessageViewModel();
        }

        /**
         * Delegates to appComponent.F1(), so every call goes through the Flutter engine lookup
         * with the Application again.
         */
        @Override
        public app.flutter.FlutterViewBridge flutterViewBridge() {
            return appComponent.flutterViewBridge();
        }

        @Override
        public app.checkin.guests.PassportGuestSelectionViewModel passportGuestSelectionViewModel() {
            return new app.checkin.guests.PassportGuestSelectionViewModel(vb());
        }

        @Override
        public app.roomcontrol.moods.TalnoToViewModel talnoToViewModel() {
            return new app.roomcontrol.moods.TalnoToViewModel(id(), ge(), ke(), jd(), s.get());
        }

        @Override
        public app.checkin.checkdetails.CheckinCheckDetailsViewModel checkDetailsViewModel() {
            return new app.checkin.checkdetails.CheckinCheckDetailsViewModel(B4(), p8(), new reservation.checkin2.DigitalKeyAvailabilityCheck(), new reservation.checkin2.CheckinAvailabilityCheck(), new app.error.mapping.ErrorMapper());
        }

        @Override
        public app.checkin.CheckinTracking getCheckoutFeature() {
            return y4();
        }

        @Override
        public app.pelmelin.SeltaZoEvents getLoyaltyFeature() {
            return Ab();
        }

        @Override
        public selectroom.lottery.SelectRoomLotteryViewModel selectRoomLotteryViewModel() {
            return new selectroom.lottery.SelectRoomLotteryViewModel(Ed(), G3(), Ad());
        }

        @Override
        public app.housekeeping.tracking.HousekeepingTracker getNotificationFeature() {
            return i9();
        }

        @Override
        public com.ralretia.app.presentation.ui.faq.FaqViewModel faqViewModel() {
            return new com.ralretia.app.presentation.ui.faq.FaqViewModel(Q6(), H7(), new app.error.mapping.ErrorMapper(), O6(), getCurrentScreenCategory());
        }

        @Override
        public app.privavan.input.PrivaVanInputViewModel privaVanInputViewModel() {
            return new app.privavan.input.PrivaVanInputViewModel(Eb(), new app.passport5.MrzFormatter());
        }

        @Override
        public app.booking3.BookingDatePickerViewModel bookingDatePickerViewModel() {
            return new app.booking3.BookingDatePickerViewModel(S3(), T3(), appComponent.getTime());
        }

        @Override
        public sessioncode.ui.SubmitMagicLinkCodeViewModel submitMagicLinkCodeViewModel() {
            return new sessioncode.ui.SubmitMagicLinkCodeViewModel(appComponent.translate());
        }

        @Override
        public scansuccess.PrivaVanUploadViewModel privaVanUploadViewModel() {
            return new scansuccess.PrivaVanUploadViewModel(Ne(), Ab(), getCurrentScreenCategory(), C4(), I6());
        }

        @Override
        public app.voucher3.VoucherViewModel voucherViewModel() {
            return new app.voucher3.VoucherViewModel(W8(), oc(), appComponent.getTime(), Ve(), Re(), Qe(), V8());
        }

        @Override
        public app.profile.edit.EditProfileViewModel editProfileViewModel() {
            return new app.profile.edit.EditProfileViewModel((profile2.UpdateProfile) appComponent.updateProfileProvider.get(), p8(), Ie(), new app.editprofile.AddressFormMapper(), V6(), hc(), C6(), E6(),
                    ib(), L8(), Me(), D7(), V7());
        }

        @Override
        public guestdetails.EditGuestTracking getProfileFeature() {
            return A6();
        }

        @Override
        public norladex.ElteRexSheetViewModel elteRexSheetViewModel() {
            return new norladex.ElteRexSheetViewModel(Ua(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.mobileKeyUseCase()), le(), g8(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.ralreVanContinentView()), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.setRoomControlsFeedbackShownUseCase()), h.get());
        }

        @Override
        public ralrevan.HotelSelectedViewModel hotelSelectedViewModel() {
            return new ralrevan.HotelSelectedViewModel(f9());
        }

        @Override
        public app.datepicker.DatePickerViewModel datePickerViewModel() {
            return new app.datepicker.DatePickerViewModel();
        }

        @Override
        public inbox.details.InboxMessageDetailsViewModel inboxMessageDetailsViewModel() {
            return new inbox.details.InboxMessageDetailsViewModel(Q7(), ya(), new app.error.mapping.ErrorMapper(), y9(), o6(), Xd(), u9());
        }

        @Override
        public scansuccess.PrivaVanSuccessViewModel privaVanSuccessViewModel() {
            return new scansuccess.PrivaVanSuccessViewModel(Mb());
        }

        @Override
        public app.checkin.selectroom2.SelectRoomViewModel selectRoomViewModel() {
            return new app.checkin.selectroom2.SelectRoomViewModel(f5(), m7(), k7(), c5());
        }

        @Override
        public app.subscription.invoices.SubscriptionInvoicesViewModel subscriptionInvoicesViewModel() {
            return new app.subscription.invoices.SubscriptionInvoicesViewModel(qe(), N8(), M8(), Zb(), xe(), appComponent.getTime(), pe(), new app.display.DisplayLoadingUpdater());
        }

        @Override
        public app.privavan.landing.PrivaVanLandingViewModel privaVanLandingViewModel() {
            return new app.privavan.landing.PrivaVanLandingViewModel(R9(), Jb(), appComponent.translate());
        }

        @Override
        public app.subscription2.SubscriberViewModel subscriberViewModel() {
            return new app.subscription2.SubscriberViewModel(new app.subscription3.SubscriptionDeepLinkMapper(), ue(), We());
        }

        @Override
        public app.media.wifi.MediaWifiViewModel mediaWifiViewModel() {
            return new app.media.wifi.MediaWifiViewModel(Xe(), appComponent.wifiManager(), Sa(), Z7(), ga(), b9(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.connectedToHotelWiFi()));
        }

        @Override
        public zendelor.ZendeLorStepsViewModel zendeLorStepsViewModel() {
            return new zendelor.ZendeLorStepsViewModel(Ib());
        }

        @Override
        public app.invoice3.InvoiceViewModel invoiceViewModel() {
            return new app.invoice3.InvoiceViewModel(X7(), S7(), q8(), Zb());
        }

        @Override
        public auth.AuthCredentialsSource authCredentialsSource() {
            return new auth.AuthCredentialsSource();
        }

        @Override
        public SubscriptionInvoiceDetailsViewModel subscriptionInvoiceDetailsViewModel() {
            return new SubscriptionInvoiceDetailsViewModel(p8(), oe(), V6(), ne());
        }

        @Override
        public app.checkin.selectroom.CheckinSelectRoomViewModel checkinSelectRoomViewModel() {
            return new app.checkin.selectroom.CheckinSelectRoomViewModel(Wa(), rd(), new app.checkin.selectroom.CheckinRoomSelectionMapper(), G3(), Xc(), y8(), new app.convenience4.HasHistoryReservation(), g5(), k7());
        }

        @Override
        public app.intent.AppLauncher appLauncher() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.appLauncher());
        }

        @Override
        public elterex.ElteRexViewModel elteRexViewModel() {
            return new elterex.ElteRexViewModel(Ua(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.mobileKeyUseCase()), g8(), le(), v8());
        }

        @Override
        public com.ralretia.app.presentation.ui.checkin_flow.createkey.mobilekey.CheckinMobileKeySuccessViewModel checkinMobileKeySuccessViewModel() {
            return new com.ralretia.app.presentation.ui.checkin_flow.createkey.mobilekey.CheckinMobileKeySuccessViewModel(y4(), Va(), u4(), ob(),
                    h5(), Xd(), m4(), q5());
        }

        @Override
        public app.spotify.landing.ZendeLorLandingViewModel zendeLorLandingViewModel() {
            return new app.spotify.landing.ZendeLorLandingViewModel(ce(), Oa());
        }

        @Override
        public app.accessibility2.AccessibilityChecker accessibilityChecker() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.accessibilityChecker());
        }

        @Override
        public app.deeplink3.DeepLinkViewModel deepLinkViewModel() {
            return new app.deeplink3.DeepLinkViewModel(s6(), i4(), q6());
        }

        @Override
        public app.membership.tracking2.MembershipEvents getSearchFeature() {
            return ib();
        }

        @Override
        public app.cysavex.CysaVexViewModel cysaVexViewModel() {
            return new app.cysavex.CysaVexViewModel(Id());
        }

        /**
         * Each call returns a new app.factories.GetTime from appComponent.R1().
         */
        @Override
        public app.factories.GetTime getTime() {
            return appComponent.getTime();
        }

        @Override
        public pellatra.BookingPellaTraViewModel bookingPellaTraViewModel() {
            return new pellatra.BookingPellaTraViewModel(d4(), W6(), c4());
        }

        @Override
        public soltelor.SolteLorViewModel expiredSessionViewModel() {
            return new soltelor.SolteLorViewModel(n5(), x7(), appComponent.getTime());
        }

        @Override
        public inbox.analytics.InboxAnalytics getHelpFeature() {
            return u9();
        }

        /**
         * Also called by several helpers. Each call builds three new cf objects from
         * appModule.channelSettingsProvider().
         */
        @Override
        public app.permission2.PermissionsManager permissionsManager() {
            return new app.permission2.PermissionsManager(J9(), N9(), S9());
        }

        @Override
        public reservation4.ReservationCancelViewModel reservationCancelViewModel() {
            return new reservation4.ReservationCancelViewModel(Ld());
        }

        @Override
        public review.ReviewViewModel reviewViewModel() {
            return new review.ReviewViewModel((com.google.android.play.core.review.ReviewManager) appComponent.reviewManagerProvider.get());
        }

        @Override
        public app.roomcontrol.colors.RoomControlColorsViewModel roomControlColorsViewModel() {
            return new app.roomcontrol.colors.RoomControlColorsViewModel(D8(), Pd(), Qd(), E8(), C8(), new app.color.ColorUtils(), u.get());
        }

        @Override
        public app.quarorex.OblanorEventTracker oblanorEventTracker() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.supportChatInitializer());
        }

        @Override
        public app.keycard.navigation.KeycardTracking getMapFeature() {
            return Y9();
        }

        @Override
        public dashboard.navigation.HeightViewModel heightViewModel() {
            return new dashboard.navigation.HeightViewModel();
        }

        @Override
        public app.passport.scanner.PrivaVanNameVerificationViewModel privaVanNameVerificationViewModel() {
            return new app.passport.scanner.PrivaVanNameVerificationViewModel(new profile2.NameMatcher());
        }

        @Override
        public app.localization2.LocalizationViewModel localizationViewModel() {
            return new app.localization2.LocalizationViewModel(appComponent.translate());
        }

        @Override
        public com.ralretia.app.presentation.ui.inbox.overview.InboxMessagesOverviewViewModel inboxMessagesOverviewViewModel() {
            return new com.ralretia.app.presentation.ui.inbox.overview.InboxMessagesOverviewViewModel(z9());
        }

        @Override
        public selectiontype.SelectRoomSelectionTypeViewModel selectRoomSelectionTypeViewModel() {
            return new selectiontype.SelectRoomSelectionTypeViewModel(Cd(), G3(), Ad());
        }

        @Override
        public app.booking.success.BookingSuccessViewModel bookingSuccessViewModel() {
            return new app.booking.success.BookingSuccessViewModel(g4(), W6(), p8(), permissionsManager(), a8(), f4(), M3());
        }

        @Override
        public presentation.subscription.success.SubscriptionSuccessViewModel subscriptionSuccessViewModel() {
            return new presentation.subscription.success.SubscriptionSuccessViewModel(p8(), we(), ve());
        }

        @Override
        public app.roomcontrol.blinds.RoomControlBlindsViewModel roomControlBlindsViewModel() {
            return new app.roomcontrol.blinds.RoomControlBlindsViewModel(He(), Ge(), je(), appComponent.translate(), Ye());
        }

        @Override
        public checkin.qrcode.QrCodeViewModel qrCodeViewModel() {
            return new checkin.qrcode.QrCodeViewModel(mc(), ba(), Wa(), rd(), yb(), y4(), nc(), R9(), appComponent.translate());
        }

        @Override
        public com.ralretia.app.presentation.ui.checkin_flow.createkey.keycardsuccess.CheckinKeyCardSuccessViewModel checkinKeyCardSuccessViewModel() {
            return new com.ralretia.app.presentation.ui.checkin_flow.createkey.keycardsuccess.CheckinKeyCardSuccessViewModel(u4(), ob(), m4(),
                    h5(), Xd(), q5());
        }

        @Override
        public membership.MembershipViewModel membershipViewModel() {
            return new membership.MembershipViewModel();
        }

        @Override
        public app.roomcontrol.moods2.TalnoToInfoViewModel talnoToInfoViewModel() {
            return new app.roomcontrol.moods2.TalnoToInfoViewModel(V4());
        }

        @Override
        public talrato.TalraToConsentViewModel talraToConsentViewModel() {
            return new talrato.TalraToConsentViewModel(h9(), Q8());
        }

        @Override
        public profile.show.ProfileViewModel profileViewModel() {
            return new profile.show.ProfileViewModel(p8(), ic(), new app.error.mapping.ErrorMapper(), a9());
        }

        /**
         * Same construction as appComponent.K1(). The field i, a fennovan.ReservationRepositoryImpl provider, is unrelated.
         */
        @Override
        public screen.GetCurrentScreenCategory getCurrentScreenCategory() {
            return new screen.GetCurrentScreenCategory();
        }

        @Override
        public app.dashboard.navigation.DashboardNavigationViewModel dashboardNavigationViewModel() {
            return new app.dashboard.navigation.DashboardNavigationViewModel(o6(), new app.dashboard.navigation.InstantNavigator(), appComponent.translate(), (app.authentication.SessionExpiryHandler) appComponent.sessionStateHandlerProvider.get(), Jd(), n6(),
                    n9(), Xd(), xa());
        }

        @Override
        public reservation.add.AddReservationViewModel addReservationViewModel() {
            return new reservation.add.AddReservationViewModel(e3(), K7(), z8(), t9(), w8(), d3(), g3());
        }

        @Override
        public app.subscription.flow.MyCmSubscriptionFlowViewModel subscriptionFlowViewModel() {
            return new app.subscription.flow.MyCmSubscriptionFlowViewModel(p8(), O8(), L8(), z7(), appComponent.appConstantKeysUseCase(), ib(), te());
        }

        @Override
        public app.roomcontrol5.RoomControlThemeViewModel roomControlThemeViewModel() {
            return new app.roomcontrol5.RoomControlThemeViewModel();
        }

        @Override
        public reservation.success.viewmodel.AddReservationSuccessViewModel addReservationSuccessViewModel() {
            return new reservation.success.viewmodel.AddReservationSuccessViewModel(o3(), v8(), permissionsManager(), a8(), n3());
        }

        @Override
        public app.privavan.italy2.PrivaVanItalyInfoViewModel privaVanItalyInfoViewModel() {
            return new app.privavan.italy2.PrivaVanItalyInfoViewModel(Gb(), Hb(), Md());
        }

        @Override
        public app.passportitaly.PrivaVanItalySuccessViewModel privaVanItalySuccessViewModel() {
            return new app.passportitaly.PrivaVanItalySuccessViewModel(appComponent.translate());
        }

        @Override
        public app.booking.details.BookingDetailsViewModel bookingDetailsViewModel() {
            return new app.booking.details.BookingDetailsViewModel(U3(), M3(), L3(), getCurrentScreenCategory(), appComponent.hotelByCodeUseCase());
        }

        @Override
        public profile.tracking.ProfileTracker getAnalyticsFeature() {
            return hc();
        }

        @Override
        public app.payment2.PaymentResultViewModel paymentResultViewModel() {
            return new app.payment2.PaymentResultViewModel();
        }

        @Override
        public passport.PassportOverviewViewModel passportOverviewViewModel() {
            return new passport.PassportOverviewViewModel(p8(), xb());
        }

        @Override
        public zendelor.ZendeLorViewModel zendeLorViewModel() {
            return new zendelor.ZendeLorViewModel();
        }

        @Override
        public talrato.TalraToCheckViewModel talraToCheckViewModel() {
            return new talrato.TalraToCheckViewModel();
        }

        /**
         * Passes appComponent.activity directly, which is the activity given to the factory.
         */
        @Override
        public presentation.mycm.MyCmViewModel settingsViewModel() {
            return new presentation.mycm.MyCmViewModel(appComponent.translate(), Q8(), n8(), J8(), ua(), eb(), fb(), hb(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.supportChatInitializer()), appComponent.activity, c6(), gb(), ib());
        }

        @Override
        public app.roomcontrol5.RoomControlViewModel roomControlViewModel() {
            return new app.roomcontrol5.RoomControlViewModel(t.get(), fa(), u.get(), Ye(), s.get(), getCurrentScreenCategory());
        }

        @Override
        public app.navstack.NavigationStackViewModel navigationStackViewModel() {
            return new app.navstack.NavigationStackViewModel();
        }

        @Override
        public app.state.FlagViewModel flagViewModel() {
            return new app.state.FlagViewModel();
        }

        @Override
        public addextras.PaymentCountDownViewModel paymentCountDownViewModel() {
            return new addextras.PaymentCountDownViewModel(appComponent.getTime(), Wb(), Vb(), X9());
        }

        @Override
        public app.talvivo.CurtainsViewModel curtainsViewModel() {
            return new app.talvivo.CurtainsViewModel(Fe(), Ee(), ie(), appComponent.translate(), Ye());
        }

        @Override
        public analytics.AnalyticsTracker analyticsTracker() {
            return (analytics.AnalyticsTracker) appComponent.startupSpeedTrackerProvider.get();
        }

        @Override
        public app.booking.landing.BookingLandingViewModel bookingLandingViewModel() {
            return new app.booking.landing.BookingLandingViewModel(appComponent.getTimeInHotelTimeZone(), R8(), V3(), Z3(), X3(), new app.booking.mapper2.LocalDateParser(), r7(), A8(), We(),
                    appComponent.hotelListUseCase(), M3(), xa(), appComponent.appConstantKeysUseCase(), n7(), W3(), J3());
        }

        @Override
        public inbox.viewmodel.InboxMessagesViewModel inboxMessagesViewModel() {
            return new inbox.viewmodel.InboxMessagesViewModel(R7(), new app.error.mapping.ErrorMapper());
        }

        @Override
        public app.checkin.step.IxmeRenViewModel ixmeRenViewModel() {
            return new app.checkin.step.IxmeRenViewModel(v8(), d7(), u8(), l7(), new app.error.mapping.ErrorMapper(), w7(), Le(), k4(), new app.checkin.step.CheckinData(), D4(), gc(),
                    W4(), C4(), d5(), A4(), Sb(), T4(), r.get(), Jc(), I6(), v4(), Ya(), db(), Ab(), Bc(), Xa(),
                    ec(), xa());
        }

        @Override
        public app.roomoptions.viewmodel.SelectRoomOptionsViewModel selectRoomOptionsViewModel() {
            return new app.roomoptions.viewmodel.SelectRoomOptionsViewModel(Dd(), Ad());
        }

        @Override
        public app.ui.moviedetail.MediaMovieDetailViewModel mediaMovieDetailViewModel() {
            return new app.ui.moviedetail.MediaMovieDetailViewModel(Ca());
        }

        /**
         * appComponent.r1(), checkoutSuccessViewModel() and reservationMultiSegmentViewModel() here are methods, not the fields of those names. g0 is
         * read as app.badge.BadgeRepository.
         */
        @Override
        public debug.dashboard.DebugDashboardViewModel debugDashboardViewModel() {
            return new debug.dashboard.DebugDashboardViewModel(A8(), (app.badge.BadgeRepository) appComponent.passportBadgeUnlockDataRepositoryProvider.get(), v8(), appComponent.cacheClearTask(), appComponent.hotelListUseCase(),
                    M7(), appComponent.peltatorNoCacheTask(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.tokenRefresher()), Hd(), b7(), Le(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.tokenStore()), appComponent.dashboardTorbeRoDataRepository(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.hotelStatusGateway()), Y8(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.timeSource()), a7());
        }

        @Override
        public login.LoginRecentTorbeRoOrderViewModel loginRecentOrderViewModel() {
            return new login.LoginRecentTorbeRoOrderViewModel(J7(), sa(), new app.dashboard.navigation.InstantNavigator(), O7(), n4());
        }

        @Override
        public app.belranor.BellaRoCalendarViewModel bellaRoCalendarViewModel() {
            return new app.belranor.BellaRoCalendarViewModel(Za(), k4(), appComponent.getTime(), Xa());
        }

        @Override
        public contentblocks.ContentBlocksViewModel contentBlocksViewModel() {
            return new contentblocks.ContentBlocksViewModel(Oa());
        }

        @Override
        public app.reservation.pickrole.AddReservationPickRoleViewModel addReservationPickRoleViewModel() {
            return new app.reservation.pickrole.AddReservationPickRoleViewModel(m3(), t9(), l3(), g3());
        }

        @Override
        public app.intent2.IntentHandler intentHandler() {
            return nb();
        }

        @Override
        public app.nfc3.NfcForegroundDispatcher nfcForegroundDispatcher() {
            return new app.nfc3.NfcForegroundDispatcher(appComponent.nfcAdapterProvider.get());
        }

        @Override
        public app.roomcontrol5.RoomControlLightPowerViewModel roomControlLightPowerViewModel() {
            return new app.roomcontrol5.RoomControlLightPowerViewModel(Pd());
        }

        @Override
        public app.roomcontrol.temperature.RoomControlFansViewModel roomControlFansViewModel() {
            return new app.roomcontrol.temperature.RoomControlFansViewModel(B8(), Od(), M6(), appComponent.translate(), N6());
        }

        @Override
        public com.ralretia.app.presentation.ui.housekeeping_daily.HousekeepingPerDayViewModel housekeepingPerDayViewModel() {
            return new com.ralretia.app.presentation.ui.housekeeping_daily.HousekeepingPerDayViewModel(N7(), v8(), Je(), n9(), i9(), m9(),
                    s9(), Yd(), la(), r9());
        }

        /**
         * Takes appComponent.hostActivity(), so the activity used here is the factory activity.
         */
        @Override
        public com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewViewModel reservationDetailsOverviewViewModel() {
            return new com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewViewModel(Ec(), a5(), p5(), b5(),
                    Z4(), t7(), X4(), q4(), V9(), Y4(), p4(), appComponent.hostActivity(), permissionsManager(), Fc(), Hc(), Gc(),
                    Dc(), Bc());
        }

        @Override
        public app.roomcontrol5.RoomControlViewModel2 roomControlStatusViewModel() {
            return new app.roomcontrol5.RoomControlViewModel2(v8(), x3(), ad(), new display.control.PageLocator(), bd(), i4());
        }

        @Override
        public valledex.WebFlowTracker getSessionFeature() {
            return We();
        }

        @Override
        public app.selectroom.viewmodel.SelectRoomViewModel roomSelectionViewModel() {
            return new app.selectroom.viewmodel.SelectRoomViewModel(new app.selectroom.mapper.SelectRoomViewDisplayMapper(appComponent.translate(), a3()), Ad());
        }

        @Override
        public checkin.keycard.CheckinKeyCardViewModel checkinKeyCardViewModel() {
            return new checkin.keycard.CheckinKeyCardViewModel(Z9(), qb(), t4(), y4(), ha(), I4(), zb(), Y9(), C4(), Nd(), A5(), ca(), v8());
        }

        @Override
        public checkin.tracking2.RoomKeyTypeTracking getPreferences() {
            return p3();
        }

        @Override
        public about.AboutViewModel aboutViewModel() {
            return new about.AboutViewModel(appComponent.resources());
        }

        /**
         * Delegates to appComponent.p2(), which builds a new app.eventqueue.RedpointPreferences over the application on each
         * call.
         */
        @Override
        public app.eventqueue.RedpointPreferences redpointPreferences() {
            return appComponent.redpointPreferences();
        }

        @Override
        public app.reservation.notfound.AddReservationNotFoundViewModel addReservationNotFoundViewModel() {
            return new app.reservation.notfound.AddReservationNotFoundViewModel(k3(), z8(), t9(), w8(), f3(), j3(), g3());
        }

        @Override
        public reservationssettings.ReservationsSettingsViewModel reservationsSettingsViewModel() {
            return new reservationssettings.ReservationsSettingsViewModel();
        }

        public app.cookie.WebCookieWriter s7() {
            return new app.cookie.WebCookieWriter(T7(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.accessTokenProvider()), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.idTokenProvider()),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.tokenProvider()));
        }

        /**
         * Uses module c and is not an override, like s7().
         */
        public com.scottyab.rootbeer.RootBeer sd() {
            return app.di3.RootBeerModule_ProvideRootBeerFactory.provideRootBeer(c, appComponent.application);
        }

        @Override
        public checkin.success.generic.CheckinGenericSuccessViewModel checkinGenericSuccessViewModel() {
            return new checkin.success.generic.CheckinGenericSuccessViewModel(sb());
        }

        @Override
        public payment.PaymentViewModel paymentViewModel() {
            return new payment.PaymentViewModel();
        }

        @Override
        public addguest.overview.AddGuestOverviewViewModel addGuestOverviewViewModel() {
            return new addguest.overview.AddGuestOverviewViewModel(k4(), E5(), u8(), v8(), cc(), c3(), db(), Xa());
        }

        @Override
        public badgenavigation.BadgeNavigator badgeNavigator() {
            return new badgenavigation.BadgeNavigator();
        }

        @Override
        public reservation.help.AddReservationHelpViewModel addReservationHelpViewModel() {
            return new reservation.help.AddReservationHelpViewModel(i3(), h3());
        }

        @Override
        public app.art.details.ArtDetailsViewModel artDetailsViewModel() {
            return new app.art.details.ArtDetailsViewModel(g7(), new app.error.mapping.ErrorMapper(), C3(), z3(), getCurrentScreenCategory(), A3());
        }

        @Override
        public passport.blocked.PassportBlockedViewModel passportBlockedViewModel() {
            return new passport.blocked.PassportBlockedViewModel(t5());
        }

        /**
         * Reads the Z0 and a1 providers, which initialize wires from V0, W0 and Y0.
         */
        @Override
        public addextras.AddExtrasViewModel addExtrasViewModel() {
            return new addextras.AddExtrasViewModel((app.addextras.mapper.AddExtrasMapper) appComponent.addExtrasMapperProvider.get(), (app.addextras.mapper.AddExtrasPaymentMapper) appComponent.addExtrasPaymentMapperProvider.get(), z6(), r.get(), i4(),
                    C4(), b3(), xa());
        }

        @Override
        public app.webview3.WebViewTrackerViewModel webViewTrackerViewModel() {
            return new app.webview3.WebViewTrackerViewModel(s7());
        }

        /**
         * Nothing is set on the activity, so calling this has no effect.
         */
        @Override
        public void injectMobileKeyErrorActivity(MobileKeyErrorActivity activity) {}

        @Override
        public app.analytics2.AnalyticsTracker getOffersFeature() {
            return L5();
        }

        @Override
        public app.roominfo.viewmodel.SelectRoomInfoViewModel detailsViewModel() {
            return new app.roominfo.viewmodel.SelectRoomInfoViewModel(new app.roominfo.mapper.SelectRoomInfoDisplayMapper(appComponent.translate(), a3()), Ad());
        }

        @Override
        public com.ralretia.app.presentation.ui.language.LanguageSelectionViewModel languageSelectionViewModel() {
            return new com.ralretia.app.presentation.ui.language.LanguageSelectionViewModel(U8(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.languageListProvider()),
                    Vd(), ea(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.languageCodeProvider()), Be(), new app.error.mapping.ErrorMapper(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.setSyncing()), da());
        }

        /**
         * The result of injectMainActivity2 is dropped, because the same instance is updated in
         * place.
         */
        @Override
        public void injectMainActivity(MainActivity activity) {
            injectMainActivity2(activity);
        }

        @Override
        public app.checkin.roomselection.ReturnCheckinRoomSelectionViewModel returnCheckinRoomSelectionViewModel() {
            return new app.checkin.roomselection.ReturnCheckinRoomSelectionViewModel(Wc(), m7(), s8(), m8(), G3(), new roomdisplay.RoomDisplayUpdater(), y4(), Xc());
        }

        @Override
        public app.roomcontrol.temperature.RoomControlTemperatureViewModel roomTemperatureViewModel() {
            return new app.roomcontrol.temperature.RoomControlTemperatureViewModel(Rd(), F8(), new app.ui.climate.TemperatureFormatter(), G8(), vd(), t.get());
        }

        @Override
        public app.roomcontrol5.RoomControlMoodViewModel roomControlMoodViewModel() {
            return new app.roomcontrol5.RoomControlMoodViewModel(new display.control.BrightnessColorMapper(), new display.control.PercentageColorMapper(), fd(), hd(), Yc(), new display.control.TemperatureNormalizer());
        }

        @Override
        public app.art2.ArtOverviewViewModel artOverviewViewModel() {
            return new app.art2.ArtOverviewViewModel(appComponent.hotelByCodeUseCase(), h8(), f7(), new app.error.mapping.ErrorMapper(), F3(), B3(), E3(), getCurrentScreenCategory());
        }

        @Override
        public app.countryselection.CountrySelectionViewModel countrySelectionViewModel() {
            return new app.countryselection.CountrySelectionViewModel(Y7(), j6());
        }

        @Override
        public app.checkmail.ResetPasswordViewModel resetPasswordViewModel() {
            return new app.checkmail.ResetPasswordViewModel(new app.error.mapping.ErrorMapper(), Rc(), Sc());
        }

        @Override
        public app.booking3.TimeSpanViewModel timeSpanViewModel() {
            return new app.booking3.TimeSpanViewModel();
        }

        @Override
        public app.booking.paymentoptions.BookingPaymentOptionsViewModel bookingPaymentOptionsViewModel() {
            return new app.booking.paymentoptions.BookingPaymentOptionsViewModel(e4(), a4(), fe(), ae(), app.payment4.EnvironmentProvider_GetEnvironmentFactory.getEnvironment(appComponent.adyenModule), new app.palette.PaletteSet(), U8(), r3(),
                    u7(), b4(), Yb());
        }

        @Override
        public com.ralretia.app.presentation.ui.media.list.MediaListViewModel mediaListViewModel() {
            return new com.ralretia.app.presentation.ui.media.list.MediaListViewModel(Ba(), Aa(), getCurrentScreenCategory());
        }

        @Override
        public app.mediaplayer.MediaPlayerViewModel mediaPlayerViewModel() {
            return new app.mediaplayer.MediaPlayerViewModel(za(), e8(), bc(), Td(), Sd(), F5(), c8(), b8(), Pa(), Qa(), Ra(), Oa(),
                    appComponent.application, new app.error.mapping.ErrorMapper(), getCurrentScreenCategory(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.connectedToHotelWiFi()), Z7(), ga(),
                    (app.convenience4.IsInHotel) appComponent.isInHotelProvider.get(), P7(), Wd());
        }

        @Override
        public housekeeping4.HouseKeepingPerDayInfoViewModel housekeepingPerDayInfoViewModel() {
            return new housekeeping4.HouseKeepingPerDayInfoViewModel(M7(), l9());
        }

        @Override
        public password.PasswordViewModel passwordViewModel() {
            return new password.PasswordViewModel(Rb(), V6());
        }

        @Override
        public app.feedback.ElteRexReporter getDigitalKeyFeature() {
            return Ta();
        }

        @Override
        public checkin.floor.CheckinFloorViewModel checkinFloorViewModel() {
            return new checkin.floor.CheckinFloorViewModel(T6(), Wa(), U6());
        }
    }
}
