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
     * Holds the app-wide graph. Its provider fields are each assigned once in initialize or
     * initialize2.
     */
    private static final class AppComponentImpl implements app.di3.DashboardComponent {
        private dagger.internal.Provider<app.analytics.BaseTracker> baseTrackerProvider;
        private dagger.internal.Provider<time.TimeSource> timeSourceProvider;
        private dagger.internal.Provider<app.currency.CurrencySymbolCache> currencySymbolCacheProvider;
        /**
         * Every ObjectBox-backed store in this class takes boxStoreProvider.get(), so they all
         * draw their BoxStore from this one field. In initialize it must be assigned before hotelRepositoryProvider,
         * remoteConfigRepositoryProvider, localCountryRepositoryProvider and profileLocalStoreProvider.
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
         * vaultProvider feeds vaultServiceProvider and vaultService() through app.contentful.ProvideServiceFactory, and secondaryVaultProvider feeds
         * secondaryVaultServiceProvider and secondaryVaultService() through app.contentful.ProvideRepositoryFactory. Both have the type Vault, so only these
         * pairings keep the two sources apart.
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
         * Same type as secondaryVaultServiceProvider, but built from vaultProvider rather than secondaryVaultProvider.
         * translationRepositoryProvider reads secondaryVaultServiceProvider, and passportBadgeRepositoryProvider reads vaultServiceProvider.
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
         * Wraps the activity passed to the factory. The activity subcomponent's eventTrackerProvider reads
         * it, so every subcomponent of one graph sees this same activity, no matter which activity
         * later asks for a subcomponent.
         */
        private dagger.internal.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;
        private dagger.internal.Provider<remote.IReckonApiProvider> apiServiceProvider;
        private dagger.internal.Provider<reservation.mapper.IdentityUploadMapper> identityUploadMapperProvider;
        /**
         * Self-reference handed to each ActivityComponentImpl that getDashboardInjector() creates.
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
            // initialize must run before initialize2. initialize2 reads locationScorerProvider, distanceCalculatorProvider,
            // appConstantKeysUseCaseProvider, passportSessionProvider, getTimeProvider and applicationProvider, which only
            // initialize assigns. If the two calls are swapped, those factories receive null instead of providers.
            initialize(systemServicesModule, contentfulClientModule, objectBoxModule, contentfulModule,
                    salesforceModule, flutterModule, adyenModule, appModule, mainModule, application,
                    activity);
            initialize2(systemServicesModule, contentfulClientModule, objectBoxModule, contentfulModule,
                    salesforceModule, flutterModule, adyenModule, appModule, mainModule, application,
                    activity);
        }

        /**
         * Builds a new app.dashboard.torbero.DashboardTorbeRoDataRepository, and with it a new dashboardTorbeRoRecentOrderMapper() and
         * getTimeInHotelTimeZone() chain, on every call.
         */
        private app.dashboard.torbero.DashboardTorbeRoDataRepository dashboardTorbeRoDataRepository() {
            return new app.dashboard.torbero.DashboardTorbeRoDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.diningOrderStatusSource()), dashboardTorbeRoRecentOrderMapper(), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()));
        }

        /**
         * Pairs secondaryVaultProvider with app.contentful.ProvideRepositoryFactory, matching secondaryVaultServiceProvider. vaultService() is the
         * counterpart for vaultProvider. Keep the two from being swapped.
         */
        private app.content2.VaultService secondaryVaultService() {
            return app.contentful.ProvideRepositoryFactory.provideRepository(contentfulModule, secondaryVaultProvider.get(), localeHolderProvider.get(),
                    app.contentful.ProvideCdaClientFactory.provideCdaClient(contentfulClientModule));
        }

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
         * ActivityComponentImpl.mediaWifiViewModel() call reaches this twice: once directly and once through wifiNetworkConnector().
         */
        private WifiManager wifiManager() {
            return app.di3.WifiManagerProvider.provideWifiManager(systemServicesModule, application);
        }

        private app.startup.PeltatorNoCacheTask peltatorNoCacheTask() {
            return new app.startup.PeltatorNoCacheTask(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()));
        }

        /**
         * Called once for each flutterViewBridge() call. Since the activity subcomponent's flutterViewBridge() calls appComponent.flutterViewBridge() every
         * time, every such call asks flutterModule.createFlutterEngine with the Application again.
         */
        private io.flutter.embedding.engine.FlutterEngine flutterEngine() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(flutterModule.createFlutterEngine(application));
        }

        /**
         * Mixes the held baseTrackerProvider with objects built per call: getCurrentScreenCategory(), authenticationTokenFetcher(),
         * sessionTokenFetcher() and a new getUserLocale(), which takes appModule.instantAppChecker() directly. appModule.accessTokenProvider() and
         * appModule.providedText() are also fetched on each call.
         */
        private app.flutter.FlutterViewBridge flutterViewBridge() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(flutterModule.createAppViewModel(flutterEngine(), getCurrentScreenCategory(), baseTrackerProvider.get(), authenticationTokenFetcher(), sessionTokenFetcher(), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.accessTokenProvider()),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appModule.providedText()), getUserLocale()));
        }

        /**
         * Each ObjectBox store pairs a converter built from appModule.gson() with
         * boxStoreProvider.get(). faqRepository()/faqContentMapper(), hotelRepository()/hotelCacheMapper(),
         * mediaContentRepository()/mediaContentMapper(), municipalityRepository()/municipalityContentMapper(),
         * artRepository()/artContentMapper(), profileLocalStore()/profileContentMapper(), reservationCacheClearer()/gsonHolder() and
         * countryRepository()/countryCacheMapper() all follow this shape.
         */
        private app.repository.FaqRepository faqRepository() {
            return new app.repository.FaqRepository(faqContentMapper(), boxStoreProvider.get());
        }

        private app.cache.FaqContentMapper faqContentMapper() {
            return new app.cache.FaqContentMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

        /**
         * Builds app.config.AppConstantKeysUseCase directly from remoteConfigDataRepositoryProvider.get(). appConstantKeysUseCaseProvider reaches the same type
         * through app.config.AppConstantKeysUseCase_Factory over remoteConfigDataRepositoryProvider, so both paths depend on it but build separate objects.
         */
        private app.config.AppConstantKeysUseCase appConstantKeysUseCase() {
            return new app.config.AppConstantKeysUseCase(remoteConfigDataRepositoryProvider.get());
        }

        /**
         * A different path from getCountryProvider, which goes through app.masterdata.usecase.GetCountry_Factory over countryDataRepositoryProvider.
         * This one calls countryDataRepository(), which builds a fresh app.data.geography.CountryDataRepository with its own countryRepository() store.
         */
        private app.masterdata.usecase.GetCountry getCountry() {
            return new app.masterdata.usecase.GetCountry(countryDataRepository());
        }

        /**
         * ActivityComponentImpl.getCurrentScreenCategory() builds the same class. GetCurrentScreenCategory reads the shared screen category itself, so nothing is handed in.
         */
        private screen.GetCurrentScreenCategory getCurrentScreenCategory() {
            return new screen.GetCurrentScreenCategory();
        }

        private app.messaging.GetFirebaseMessagingToken getFirebaseMessagingToken() {
            return new app.messaging.GetFirebaseMessagingToken(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.textLoader()));
        }

        /**
         * hotelByCodeUseCase() and hotelListUseCase() each wrap a new hotelDataRepository(), which calls hotelProviderProvider.get() and
         * hotelDetailsProviderProvider.get() again. hotelListUseCase() returns the same type as hotelListUseCaseProvider, which reaches it through
         * app.hotel2.HotelListUseCase_Factory.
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
         * Same construction as ActivityComponentImpl.getProfile(). Each uses the loggedInObserver() of its own class, and
         * both of those read mainModule.loginUseCase().
         */
        private profile2.GetProfile getProfile() {
            return new profile2.GetProfile(citizenDataRepository(), loggedInObserver());
        }

        /**
         * Builds a new app.factories.GetTime from appModule.timeSource() on every call. Many activity helpers call this.
         * The held counterpart is getTimeProvider, built by app.factories.DependencyFactory over the TimeSourceProvider, which also returns
         * appModule.timeSource().
         */
        private app.factories.GetTime getTime() {
            return new app.factories.GetTime(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.timeSource()));
        }

        private app.domain.datetime.GetTimeInHotelTimeZone getTimeInHotelTimeZone() {
            return new app.domain.datetime.GetTimeInHotelTimeZone(getTime());
        }

        /**
         * Passes the same three appModule values as ActivityComponentImpl.getUserLocale(). The last argument is
         * appModule.instantAppChecker() itself: GetUserLocale takes the app.instant2 interface, which instantAppChecker() wraps.
         */
        private app.language2.GetUserLocale getUserLocale() {
            return new app.language2.GetUserLocale(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.appRepository()), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.localeRepository()), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.localizedStringSource()), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.instantAppChecker()));
        }

        /**
         * loggedInObserver() and authStateObserver() both read mainModule.loginUseCase(), the same call loginUseCaseProvider makes. The
         * held bindings loggedInObserverProvider and the subcomponent's loggedInObserverProvider wrap loginUseCaseProvider instead.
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
         * argument list, such as applicationProvider, gsonProvider, hotelCacheMapperProvider, contentSyncSchedulerProvider,
         * loginUseCaseProvider and noShowTrackerProvider. This lets one statement both create a provider and hand it on.
         * Moving such a statement later leaves its readers with null.
         */
        private void initialize(app.di3.AndroidSystemModule systemServicesModule, app.contentful.ContentfulClientProvider contentfulClientModule, app.objectbox.BoxStoreProvider objectBoxModule,
                app.contentful.VaultFactory contentfulModule, app.salesforce.SalesforceModule salesforceModule, app.flutter2.FlutterEngineFactory flutterModule, app.payment4.EnvironmentProvider adyenModule,
                app.di2.AppComponent appModule, app.di2.CoreComponent mainModule, Application application,
                androidx.appcompat.app.AppCompatActivity activity) {
            // applicationProvider is assigned inside this argument. It must stay in the first
            // statement, because every later step that needs the Application reads this field.
            firebaseAnalyticsTrackerProvider = dagger.internal.DoubleCheck.provider(analytics2.FirebaseAnalyticsTrackerFactory.create((javax.inject.Provider) (applicationProvider = dagger.internal.InstanceFactory.create(application))));
            apiClientFactoryProvider = dagger.internal.DoubleCheck.provider(app.network3.ApiClientFactoryProvider.create());
            // redpointAuthenticationHeaderInterceptorProvider is declared as dagger.internal.Provider<app.redpoint.RedpointAuthenticationHeaderInterceptor>, but the same object is cast back to app.redpoint.RedpointAuthenticationHeaderInterceptorFactory so it
            // can be passed on. app.redpoint.RedpointAuthenticationHeaderInterceptorFactory.create must therefore return something that is both an app.redpoint.RedpointAuthenticationHeaderInterceptorFactory
            // and fits the field. redpointVisitResponseMapperFactory, redpointPreferencesFactory, hotelRepositoryFactory, localCountryRepositoryFactory,
            // citizenBadgeMapperFactory, getCountryFactory, loggedInObserverFactory, getProfileFactory, localizationInitUseCaseFactory and
            // translateFactory follow the same pattern, and each of those casts rests on the same condition.
            app.redpoint.RedpointAuthenticationHeaderInterceptorFactory redpointAuthenticationHeaderInterceptorFactory = (app.redpoint.RedpointAuthenticationHeaderInterceptorFactory) (redpointAuthenticationHeaderInterceptorProvider = app.redpoint.RedpointAuthenticationHeaderInterceptorFactory.create(app.config.ConfigFactory.create()));
            redpointApiHolderProvider = dagger.internal.DoubleCheck.provider(app.redpoint.RedpointApiHolderFactory.create(apiClientFactoryProvider, redpointAuthenticationHeaderInterceptorFactory));
            redpointEventMapperProvider = app.redpoint2.RedpointEventMapperFactory.create(app.redpoint2.MetaDataMapperProvider.create());
            redpointVisitRequestMapperProvider = app.redpoint2.RedpointVisitRequestMapperFactory.create(app.redpoint2.VisitorAttributesMapperProvider.create());
            app.redpoint2.RedpointVisitResponseMapperFactory redpointVisitResponseMapperFactory = (app.redpoint2.RedpointVisitResponseMapperFactory) (redpointVisitResponseMapperProvider = app.redpoint2.RedpointVisitResponseMapperFactory.create(app.redpoint2.MetaDataMapperProvider.create()));
            redpointDataRepositoryProvider = app.redpoint.RedpointDataRepositoryFactory.create(redpointApiHolderProvider, redpointEventMapperProvider, redpointVisitRequestMapperProvider, redpointVisitResponseMapperFactory);
            // The (javax.inject.Provider) cast requires the object in applicationProvider to implement javax.inject.Provider
            // as well as dagger.internal.Provider. The same applies to every other provider cast this way: baseTrackerProvider,
            // contentSyncSchedulerProvider, localizationDataRepositoryProvider, remoteConfigDataRepositoryProvider, countryDataRepositoryProvider,
            // profileTrackerImplProvider, citizenDataRepositoryProvider and the app.logging4.AppLogger_Factory.create() results here, and
            // oblanorTrackerProvider and screenRoleTrackerProvider in ActivityComponentImpl.
            app.eventqueue.RedpointPreferencesFactory redpointPreferencesFactory = (app.eventqueue.RedpointPreferencesFactory) (redpointPreferencesProvider = app.eventqueue.RedpointPreferencesFactory.create((javax.inject.Provider) applicationProvider));
            redpointAnalyticsTrackerProvider = dagger.internal.DoubleCheck.provider(app.eventqueue.RedpointAnalyticsTrackerFactory.create(redpointDataRepositoryProvider, redpointPreferencesFactory));
            trackerSessionProvider = dagger.internal.DoubleCheck.provider(app.analytics.SimpleServiceProvider.getInstance());
            // Only the activity subcomponent reads supportChatInitializerProvider, passing it with activityProvider into
            // EventTracker_Factory.
            supportChatInitializerProvider = new SupportChatInitializerProvider(mainModule);
            activityProvider = dagger.internal.InstanceFactory.create(activity);
            // baseTrackerProvider needs firebaseAnalyticsTrackerProvider, redpointAnalyticsTrackerProvider and trackerSessionProvider,
            // so those three come first. It is a different binding from the subcomponent's oblanorTrackerProvider, which takes the
            // same three plus eventTrackerProvider.
            baseTrackerProvider = dagger.internal.DoubleCheck.provider(app.analytics.ServiceFactory.create(firebaseAnalyticsTrackerProvider, redpointAnalyticsTrackerProvider, trackerSessionProvider));
            boxStoreProvider = dagger.internal.DoubleCheck.provider(app.objectbox.BoxStoreProviderFactory.create(objectBoxModule, (javax.inject.Provider) applicationProvider));
            hotelProfileRepositoryProvider = new HotelProfileRepositoryProvider(appModule);
            // gsonProvider is created inside this expression. The same object then feeds remoteConfigCacheProvider, countryCacheMapperProvider,
            // profileContentMapperProvider and checkinStateStoreProvider here, and the error mapper, hotelRoomCacheMapperProvider and
            // privaVanEncryptionServiceProvider in ActivityComponentImpl.
            app.data.local.HotelRepository_Factory hotelRepositoryFactory = (app.data.local.HotelRepository_Factory) (hotelRepositoryProvider = app.data.local.HotelRepository_Factory.create(hotelCacheMapperProvider = app.cache.mapper.HotelCacheMapper_Factory.create(gsonProvider = new GsonProvider(appModule)),
                    boxStoreProvider));
            // hotelProviderProvider and hotelDetailsProviderProvider both read hotelProfileRepositoryProvider and hotelRepositoryProvider;
            // hotelProviderProvider receives it through the hotelRepositoryFactory cast. Each is wrapped on its own, so they are two
            // bindings over one source.
            hotelProviderProvider = dagger.internal.DoubleCheck.provider(hotels.provider.HotelProvider_Factory.create(hotelProfileRepositoryProvider, hotelRepositoryFactory));
            hotelDetailsProviderProvider = dagger.internal.DoubleCheck.provider(hotels.provider.HotelDetailsProvider_Factory.create(hotelProfileRepositoryProvider, hotelRepositoryProvider));
            LanguageCodeProviderProvider typedLanguageCodeProviderProvider = (LanguageCodeProviderProvider) (languageCodeProviderProvider = new LanguageCodeProviderProvider(appModule));
            vaultProvider = dagger.internal.DoubleCheck.provider(app.contentful.ProvideSecondaryVaultFactory.create(contentfulModule, (javax.inject.Provider) applicationProvider, typedLanguageCodeProviderProvider));
            // localeHolderProvider must be assigned before secondaryVaultServiceProvider and vaultServiceProvider, which pass it on.
            // secondaryVaultProvider is likewise assigned before secondaryVaultServiceProvider reads it.
            localeHolderProvider = dagger.internal.DoubleCheck.provider(app.locale.LocaleHolderFactory.create());
            secondaryVaultProvider = dagger.internal.DoubleCheck.provider(app.contentful.ProvideVaultFactory.create(contentfulModule, (javax.inject.Provider) applicationProvider, languageCodeProviderProvider));
            // cdaClientProvider is passed on unwrapped. secondaryVaultServiceProvider gets it through cdaClientFactory and
            // vaultServiceProvider through the field, and both refer to the same object.
            app.contentful.ProvideCdaClientFactory cdaClientFactory = (app.contentful.ProvideCdaClientFactory) (cdaClientProvider = app.contentful.ProvideCdaClientFactory.create(contentfulClientModule));
            translationRepositoryProvider = translation.TranslationRepositoryFactory.create(secondaryVaultServiceProvider = app.contentful.ProvideRepositoryFactory.create(contentfulModule, secondaryVaultProvider, localeHolderProvider, cdaClientFactory));
            KeyValueStoreProvider typedKeyValueStoreProvider = (KeyValueStoreProvider) (keyValueStoreProvider = new KeyValueStoreProvider(appModule));
            // localizationDataRepositoryProvider combines the Contentful-backed translationRepositoryProvider with appModule.keyValueStore()
            // through keyValueStoreProvider. translate(), localeChangeManager() and localizationInitUseCase() here read it with its declared type.
            // localizationInitUseCaseProvider and translateProvider read it through a cast to javax.inject.Provider.
            // ActivityComponentImpl reads it as app.settings.SettingsRepository in keyReaderUseCase() and localizationAvailabilityUseCase(),
            // so the object must implement that type too.
            localizationDataRepositoryProvider = dagger.internal.DoubleCheck.provider(app.localization3.LocalizationDataRepositoryFactory.create(translationRepositoryProvider, typedKeyValueStoreProvider));
            // remoteConfigCacheProvider is assigned inside this statement and read at once by remoteConfigRepositoryProvider. Neither may
            // move after the remoteConfigDataRepositoryProvider line, which needs remoteConfigRepositoryProvider.
            remoteConfigRepositoryProvider = app.remoteconfig3.RemoteConfigRepositoryFactory.create(remoteConfigCacheProvider = app.remoteconfig5.RemoteConfigCacheFactory.create(gsonProvider), boxStoreProvider);
            ContentSourceProvider typedContentSourceProvider = (ContentSourceProvider) (contentSourceProvider = new ContentSourceProvider(appModule));
            // remoteConfigDataRepositoryProvider is declared as app.remoteconfig.data.RemoteConfigDataRepository, but ActivityComponentImpl reads it
            // as app.remoteconfig2.RemoteConfigRepository in isCompleteProfileCheckActive(), abBreakfastBannerOnTop(), getAbTestVariations() and
            // checkinStatusUseCase(). The object from app.remoteconfig.data.RemoteConfigDataRepositoryFactory must implement both types.
            // appConstantKeysUseCase(), translate() and translateProvider read it with its declared type.
            remoteConfigDataRepositoryProvider = dagger.internal.DoubleCheck.provider(app.remoteconfig.data.RemoteConfigDataRepositoryFactory.create(remoteConfigRepositoryProvider, typedContentSourceProvider));
            splashStateHolderProvider = dagger.internal.DoubleCheck.provider(app.startup2.SplashStateHolder_Factory.create());
            // alarmManagerProvider and workManagerProvider both come from systemServicesModule and feed contentSyncSchedulerProvider
            // together with logWriterProvider. contentSyncSchedulerProvider is assigned inside the contentAlarmStopperProvider statement
            // and must precede contentAlarmStarterProvider.
            alarmManagerProvider = app.di3.AlarmManagerProvider.create(systemServicesModule, applicationProvider);
            workManagerProvider = app.di3.SchedulerProvider.create(systemServicesModule, (javax.inject.Provider) applicationProvider);
            app.logging2.LogWriter_Factory logWriterFactory = (app.logging2.LogWriter_Factory) (logWriterProvider = app.logging2.LogWriter_Factory.create((javax.inject.Provider) app.logging4.AppLogger_Factory.create()));
            contentAlarmStopperProvider = dagger.internal.DoubleCheck.provider(app.contentsync.ContentAlarmStopper_Factory.create(contentSyncSchedulerProvider = dagger.internal.DoubleCheck.provider(injection2.ContentSchedulerFactory.create((javax.inject.Provider) applicationProvider, alarmManagerProvider, workManagerProvider,
                    logWriterFactory))));
            contentAlarmStarterProvider = dagger.internal.DoubleCheck.provider(app.contentsync.ContentAlarmStarter_Factory.create((javax.inject.Provider) contentSyncSchedulerProvider));
            // passportBadgeRepositoryProvider reads vaultServiceProvider, the vaultProvider-based binding. passportBadgeUnlockDataRepositoryProvider
            // and passportDataRepositoryProvider later read passportBadgeRepositoryProvider, passportBadgeMapperProvider and
            // profileUpdateMapperProvider together, so these three come first.
            passportBadgeRepositoryProvider = app.badge.passport.PassportBadgeRepository_Factory.create(vaultServiceProvider = app.contentful.ProvideServiceFactory.create(contentfulModule, vaultProvider, localeHolderProvider, cdaClientProvider));
            passportBadgeMapperProvider = app.passport.PassportBadgeMapper_Factory.create(app.passport.CodeMapper_Factory.create());
            profileUpdateMapperProvider = app.profile.sync.ProfileUpdateMapper_Factory.create(app.date.DateParser_Factory.create(), app.passport.CodeMapper_Factory.create());
            passportBadgeUnlockDataRepositoryProvider = dagger.internal.DoubleCheck.provider(app.data.passport.PassportBadgeUnlockDataRepository_Factory.create(app.passport.CodeMapper_Factory.create(), passportBadgeRepositoryProvider, passportBadgeMapperProvider, keyValueStoreProvider));
            ralbelorProfileBaseRepositoryProvider = new RalbelorProfileBaseRepositoryProvider(appModule);
            countryRepositoryProvider = new CountryRepositoryProvider(appModule);
            // countryCacheMapperProvider and localCountryRepositoryProvider are assigned inside this statement. localCountryRepositoryProvider
            // then goes to app.data.geography.ServiceFactory as its factory type while the field keeps it for later.
            // countryDataRepositoryProvider, assigned on the next line, is read again by getCountryProvider here and by the
            // subcomponent's passportEncryptionMapperProvider.
            app.data.local.CountryRepository_Factory localCountryRepositoryFactory = (app.data.local.CountryRepository_Factory) (localCountryRepositoryProvider = app.data.local.CountryRepository_Factory.create(countryCacheMapperProvider = app.cache.mapper.CountryCacheMapper_Factory.create(gsonProvider), boxStoreProvider));
            citizenAddressMapperProvider = mapper3.CitizenAddressMapper_Factory.create(countryDataRepositoryProvider = app.data.geography.ServiceFactory.create(countryRepositoryProvider, localCountryRepositoryFactory));
            hotelListUseCaseProvider = app.hotel2.HotelListUseCase_Factory.create(hotelDataRepositoryProvider = app.hotel.HotelDataRepository_Factory.create(hotelProviderProvider, hotelDetailsProviderProvider));
            mapper3.CitizenBadgeMapper_Factory citizenBadgeMapperFactory = (mapper3.CitizenBadgeMapper_Factory) (citizenBadgeMapperProvider = mapper3.CitizenBadgeMapper_Factory.create(app.passport.CodeMapper_Factory.create(), app.date.DateParser_Factory.create(), hotelListUseCaseProvider));
            citizenMapperProvider = mapper3.CitizenMapper_Factory.create(citizenAddressMapperProvider, citizenBadgeMapperFactory);
            profileLocalStoreProvider = app.profile.storage.StoreCacheFactory.create(profileContentMapperProvider = app.profile.cache.ProfileContentMapper_Factory.create(gsonProvider), boxStoreProvider);
            profileTrackerImplProvider = profile.tracking.ProfileTrackerImpl_Factory.create((javax.inject.Provider) baseTrackerProvider);
            // loginUseCaseProvider is assigned inside this expression. loggedInObserverProvider and the subcomponent's
            // loggedInObserverProvider reuse it, so all app.auth.state.LoggedInObserver_Factory bindings share this one
            // mainModule.loginUseCase() provider.
            app.auth.state.AuthStateObserver_Factory authStateObserverFactory = (app.auth.state.AuthStateObserver_Factory) (authStateObserverProvider = app.auth.state.AuthStateObserver_Factory.create(loginUseCaseProvider = new LoginUseCaseProvider(mainModule)));
            // citizenDataRepositoryProvider takes seven inputs, all assigned above: ralbelorProfileBaseRepositoryProvider,
            // citizenMapperProvider, profileUpdateMapperProvider, profileLocalStoreProvider, profileTrackerImplProvider,
            // keyValueStoreProvider and authStateObserverProvider. passportDataRepositoryProvider, getProfileProvider and
            // updateProfileProvider read it later, as does the subcomponent's getProfileProvider.
            citizenDataRepositoryProvider = citizen.CitizenDataRepository_Factory.create(ralbelorProfileBaseRepositoryProvider, citizenMapperProvider, profileUpdateMapperProvider, profileLocalStoreProvider, (javax.inject.Provider) profileTrackerImplProvider, keyValueStoreProvider, authStateObserverFactory);
            passportDataRepositoryProvider = dagger.internal.DoubleCheck.provider(app.data.passport.PassportDataRepository_Factory.create(passportBadgeRepositoryProvider, passportBadgeMapperProvider, profileUpdateMapperProvider, passportBadgeUnlockDataRepositoryProvider, app.passport.CodeMapper_Factory.create(), citizenDataRepositoryProvider, app.data.passport.BadgeBuffer_Factory.create()));
            startupSpeedTrackerProvider = dagger.internal.DoubleCheck.provider(app.analytics4.StartupSpeedTracker_Factory.create());
            apiServiceProvider = new ApiServiceProvider(mainModule);
            // timeSourceProvider and getTimeProvider are assigned inside this statement, with getTimeProvider built over the
            // TimeSourceProvider for appModule.timeSource(). reservationMapperProvider, amadeusReservationFetcherProvider,
            // reservationDetailsMapperProvider, isEarlyEarlyCheckinOpenProvider, reservationPendingPaymentsMapperProvider and
            // isAfterAirportEarlyCheckinTimeProvider all read getTimeProvider, so it must be assigned before any of them.
            isAfterEarlyCheckinTimeProvider = dagger.internal.DoubleCheck.provider(app.checkin3.IsAfterEarlyCheckinTime_Factory.create(getTimeProvider = app.factories.DependencyFactory.create(timeSourceProvider = new TimeSourceProvider(appModule))));
            reservationMapperProvider = dagger.internal.DoubleCheck.provider(app.reservation.mapping.ReservationMapper_Factory.create(app.date.LocalDateFormatter_Factory.create(), isAfterEarlyCheckinTimeProvider, app.reservation.mapping.PersonMapper_Factory.create()));
            // rawReservationCacheProvider is only another name for reservationCacheProvider in the amadeusReservationFetcherProvider call.
            dagger.internal.Provider rawReservationCacheProvider = reservationCacheProvider = dagger.internal.DoubleCheck.provider(fennovan.ReservationCache_Factory.create(app.factories.ServiceFactory.getInstance()));
            amadeusReservationFetcherProvider = dagger.internal.DoubleCheck.provider(fennovan.AmadeusReservationFetcher_Factory.create(reservationMapperProvider, hotelDetailsProviderProvider, getTimeProvider, rawReservationCacheProvider));
            profileApiProvider = new ProfileApiProvider(mainModule);
            // noShowTrackerProvider reads baseTrackerProvider through a cast, and reservationStatusMapperProvider wraps it.
            // reservationOverviewMapperProvider, reservationDetailsMapperProvider and reservationServiceMapperProvider all take
            // reservationStatusMapperProvider, so this line comes first.
            reservationStatusMapperProvider = dagger.internal.DoubleCheck.provider(reservation.mapper.ReservationStatusMapper_Factory.create(noShowTrackerProvider = app.tracking.reservation.NoShowTracker_Factory.create((javax.inject.Provider) baseTrackerProvider)));
            reservationOverviewMapperProvider = dagger.internal.DoubleCheck.provider(reservation.mapper.ReservationOverviewMapper_Factory.create(app.date.DateParser_Factory.create(), reservationStatusMapperProvider));
            // getCountryProvider reads countryDataRepositoryProvider, assigned in the citizenAddressMapperProvider statement above.
            // ralbelorInvoiceAddressMapperProvider and, through ralbelorInvoiceDataRepository(), the
            // app.data.ralbelor_invoice.RalbelorInvoiceDataRepository helper depend on getCountryProvider.
            app.masterdata.usecase.GetCountry_Factory getCountryFactory = (app.masterdata.usecase.GetCountry_Factory) (getCountryProvider = app.masterdata.usecase.GetCountry_Factory.create((javax.inject.Provider) countryDataRepositoryProvider));
            reservationDetailsMapperProvider = dagger.internal.DoubleCheck.provider(reservation.mapper.ReservationDetailsMapper_Factory.create(reservationStatusMapperProvider, getTimeProvider, getCountryFactory, app.date.DateParser_Factory.create()));
            reservationServiceMapperProvider = dagger.internal.DoubleCheck.provider(ReservationServiceMapper_Factory.create(reservationStatusMapperProvider));
            identityUploadReservationCacheProvider = dagger.internal.DoubleCheck.provider(ralbelor.identityupload.ReservationCache_Factory.create(app.factories.ServiceFactory.getInstance()));
            sessionStateHandlerProvider = dagger.internal.DoubleCheck.provider(app.session3.SessionStateHandler_Factory.create(appSessionTrackerProvider = app.session.tracking.AppSessionTracker_Factory.create((javax.inject.Provider) baseTrackerProvider)));
            checkinStateStoreProvider = dagger.internal.DoubleCheck.provider(app.checkin.data.CheckinStateStore_Factory.create(keyValueStoreProvider, gsonProvider));
            app.auth.state.LoggedInObserver_Factory loggedInObserverFactory = (app.auth.state.LoggedInObserver_Factory) (loggedInObserverProvider = app.auth.state.LoggedInObserver_Factory.create(loginUseCaseProvider));
            // getProfileProvider combines citizenDataRepositoryProvider and loggedInObserverProvider, and updateProfileProvider
            // combines citizenDataRepositoryProvider and getProfileProvider. The activity subcomponent builds its own
            // getProfileProvider in the same way from citizenDataRepositoryProvider and its loggedInObserverProvider.
            profile2.GetProfile_Factory getProfileFactory = (profile2.GetProfile_Factory) (getProfileProvider = profile2.GetProfile_Factory.create((javax.inject.Provider) citizenDataRepositoryProvider, loggedInObserverFactory));
            updateProfileProvider = dagger.internal.DoubleCheck.provider(profile2.UpdateProfile_Factory.create((javax.inject.Provider) citizenDataRepositoryProvider, getProfileFactory));
            ralbelorInvoiceAddressMapperProvider = dagger.internal.DoubleCheck.provider(app.invoice.mapper.RalbelorInvoiceAddressMapper_Factory.create(getCountryProvider));
            priceCurrencyMapperProvider = dagger.internal.DoubleCheck.provider(pricing.PriceCurrencyMapper_Factory.create());
            isEarlyEarlyCheckinOpenProvider = dagger.internal.DoubleCheck.provider(app.checkin3.IsEarlyEarlyCheckinOpen_Factory.create(getTimeProvider));
            // localizationInitUseCaseProvider and translateProvider both read localizationDataRepositoryProvider, and
            // translateProvider also reads remoteConfigDataRepositoryProvider. addExtrasMapperProvider and addExtrasPaymentMapperProvider
            // then combine translateProvider with priceCurrencyMapperProvider, and addExtrasMapperProvider also takes
            // isEarlyEarlyCheckinOpenProvider, so all of these must be assigned first.
            app.translate.LocalizationInitUseCase_Factory localizationInitUseCaseFactory = (app.translate.LocalizationInitUseCase_Factory) (localizationInitUseCaseProvider = app.translate.LocalizationInitUseCase_Factory.create((javax.inject.Provider) localizationDataRepositoryProvider));
            app.translate.Translate_Factory translateFactory = (app.translate.Translate_Factory) (translateProvider = app.translate.Translate_Factory.create((javax.inject.Provider) localizationDataRepositoryProvider, (javax.inject.Provider) remoteConfigDataRepositoryProvider, localizationInitUseCaseFactory,
                    (javax.inject.Provider) app.logging4.AppLogger_Factory.create()));
            addExtrasMapperProvider = dagger.internal.DoubleCheck.provider(app.addextras.mapper.AddExtrasMapper_Factory.create(priceCurrencyMapperProvider, isEarlyEarlyCheckinOpenProvider, translateFactory));
            addExtrasPaymentMapperProvider = dagger.internal.DoubleCheck.provider(app.addextras.mapper.AddExtrasPaymentMapper_Factory.create(translateProvider, priceCurrencyMapperProvider));
            analyticsTrackerProvider = new AnalyticsTrackerProvider(appModule);
            apiProviderProvider = new ApiProviderProvider(appModule);
            // passportSessionProvider provides appModule.passportSession(). initialize2 hands it to privaVanDataRepositoryProvider,
            // and the activity subcomponent's reminderSchedulerProvider, passportLocalStoreProvider and passportSubmitterProvider read it too.
            passportSessionProvider = new PassportSessionProvider(appModule);
            // locationScorerProvider, distanceCalculatorProvider and appConstantKeysUseCaseProvider are read by
            // locationDataRepositoryProvider in initialize2, so they must be assigned here first.
            locationScorerProvider = new LocationScorerProvider(appModule);
            distanceCalculatorProvider = dagger.internal.DoubleCheck.provider(providers.DistanceCalculator_Factory.create());
            appConstantKeysUseCaseProvider = app.config.AppConstantKeysUseCase_Factory.create((javax.inject.Provider) remoteConfigDataRepositoryProvider);
        }

        /**
         * Must run after initialize, because it reads locationScorerProvider, distanceCalculatorProvider,
         * appConstantKeysUseCaseProvider, passportSessionProvider, getTimeProvider and applicationProvider from there.
         */
        private void initialize2(app.di3.AndroidSystemModule systemServicesModule, app.contentful.ContentfulClientProvider contentfulClientModule,
                app.objectbox.BoxStoreProvider objectBoxModule, app.contentful.VaultFactory contentfulModule, app.salesforce.SalesforceModule salesforceModule, app.flutter2.FlutterEngineFactory flutterModule,
                app.payment4.EnvironmentProvider adyenModule, app.di2.AppComponent appModule, app.di2.CoreComponent mainModule,
                Application application, androidx.appcompat.app.AppCompatActivity activity) {
            // locationDataRepositoryProvider is assigned inside this expression. ActivityComponentImpl.getDistanceToLocations() reads it as
            // app.hotelLocation.HotelLocationRanker, so the object from app.data.geography.DetailFactory must implement that type as well as app.data.geography.LocationDataRepository.
            getDistanceToHotelProvider = dagger.internal.DoubleCheck.provider(app.convenience4.GetDistanceToHotel_Factory.create(locationDataRepositoryProvider = dagger.internal.DoubleCheck.provider(app.data.geography.DetailFactory.create((javax.inject.Provider) app.logging4.AppLogger_Factory.create(), locationScorerProvider, distanceCalculatorProvider, appConstantKeysUseCaseProvider))));
            // connectedToHotelWiFiProvider provides mainModule.connectedToHotelWiFi(). isInHotelProvider combines it with
            // getDistanceToHotelProvider, so getDistanceToHotelProvider must be assigned first.
            ConnectedToHotelWiFiProvider typedConnectedToHotelWiFiProvider = (ConnectedToHotelWiFiProvider) (connectedToHotelWiFiProvider = new ConnectedToHotelWiFiProvider(mainModule));
            isInHotelProvider = dagger.internal.DoubleCheck.provider(app.convenience4.IsInHotel_Factory.create(getDistanceToHotelProvider, typedConnectedToHotelWiFiProvider));
            // MainActivity injection, localizationHelper() and reviewViewModel() in the activity subcomponent all read this one
            // field.
            reviewManagerProvider = dagger.internal.DoubleCheck.provider(app.di3.LocalStoreProvider.create(systemServicesModule, (javax.inject.Provider) applicationProvider));
            // These providers take no other providers, so their place within this method does not
            // matter. They must still be set before the subcomponent reads reservationBalanceMapperProvider,
            // reservationPendingPaymentsMapperProvider and balanceMapperProvider in paymentServiceProvider, deviceIdProviderProvider
            // and reservationCodeCacheProvider in keyCardRepository(), paymentSessionRequestFactoryProvider in
            // paymentSessionRepositoryProvider, identityUploadMapperProvider in passportSubmitterProvider, and
            // currencySymbolCacheProvider in its helpers.
            reservationBalanceMapperProvider = dagger.internal.DoubleCheck.provider(reservation.mapper.ReservationBalanceMapper_Factory.create());
            reservationPendingPaymentsMapperProvider = dagger.internal.DoubleCheck.provider(reservation.mapper.ReservationPendingPaymentsMapper_Factory.create(appConstantKeysUseCaseProvider, getTimeProvider, app.date.DateParser_Factory.create()));
            balanceMapperProvider = dagger.internal.DoubleCheck.provider(reservation.mapper.BalanceMapper_Factory.create(app.date.DateParser_Factory.create()));
            deviceIdProviderProvider = dagger.internal.DoubleCheck.provider(device.DeviceIdProviderFactory.getInstance());
            reservationCodeCacheProvider = dagger.internal.DoubleCheck.provider(device.ReservationCodeCacheFactory.getInstance());
            // roomItemMapperProvider is read by the subcomponent's hotelSearchServiceProvider.
            roomItemMapperProvider = dagger.internal.DoubleCheck.provider(RoomItemMapper_Factory.create(VciStatusResolver_Factory.create()));
            // passportDataServiceProvider is assigned inside this expression, and isoDepPassportReaderProvider combines it with
            // app.passport3.CardServiceFactory_Factory. privaVanDataRepositoryProvider needs isoDepPassportReaderProvider,
            // passportSessionProvider and nfcAdapterProvider, which is why nfcAdapterProvider is assigned in between.
            isoDepPassportReaderProvider = passport.scan.IsoDepPassportReader_Factory.create(passportDataServiceProvider = passport.scan.PassportDataService_Factory.create(app.passport2.PassportMapper_Factory.create(), app.passport3.PassportServiceFactory_Factory.create(), app.passport3.CardFileFactory_Factory.create(), app.passport3.DataGroupFactory_Factory.create()), app.passport3.CardServiceFactory_Factory.create());
            nfcAdapterProvider = app.di3.NfcAdapterProvider.create(systemServicesModule, applicationProvider);
            // privaVanDataRepositoryProvider is declared as a privavan.PrivaVanDataRepository provider. ActivityComponentImpl reads it as
            // zalralor.SeltaZoRepository in getPrivaVanStatus(), isPrivaVanEnabled(), getPassport() and passportScannedCheck(), and as
            // privavan.PrivaVanDataRepository in passportIntentHandler(). The object privavan.PrivaVanDataRepository_Factory produces must
            // implement both types, or those helpers throw ClassCastException.
            privaVanDataRepositoryProvider = dagger.internal.DoubleCheck.provider(privavan.PrivaVanDataRepository_Factory.create(isoDepPassportReaderProvider, passportSessionProvider, app.passport2.PassportErrorMapper_Factory.create(), nfcAdapterProvider));
            // nfcKeyCardSourceProvider is read as app.nfc2.NfcKeyCardSource by keyCardTagHandler() and as app.reminder.ReminderStore by
            // keyCardAvailabilityUseCase(), keyCardCheckUseCase() and observeKeyCardUseCase(), so its object must implement both types.
            nfcKeyCardSourceProvider = dagger.internal.DoubleCheck.provider(app.nfc2.NfcKeyCardSource_Factory.create(nfcAdapterProvider));
            paymentSessionRequestFactoryProvider = dagger.internal.DoubleCheck.provider(reservation.mapper.PaymentSessionRequestFactory_Factory.create());
            identityUploadMapperProvider = dagger.internal.DoubleCheck.provider(reservation.mapper.IdentityUploadMapper_Factory.create());
            currencySymbolCacheProvider = dagger.internal.DoubleCheck.provider(app.currency.CurrencySymbolCache_Factory.create());
            isAfterAirportEarlyCheckinTimeProvider = dagger.internal.DoubleCheck.provider(app.checkin3.IsAfterAirportEarlyCheckinTime_Factory.create(getTimeProvider));
            // environmentProvider is assigned inside this argument and only paymentConfigProvider uses it. The
            // activity subcomponent gets its Environment through EnvironmentProvider_GetEnvironmentFactory.getEnvironment(adyenModule) instead,
            // calling it again each time.
            paymentConfigProvider = dagger.internal.DoubleCheck.provider(app.payment4.PaymentConfig_Factory.create(environmentProvider = app.payment4.EnvironmentProvider_GetEnvironmentFactory.create(adyenModule), app.palette.PaletteSet_Factory.create()));
        }

        /**
         * Same construction as ActivityComponentImpl.instantAppChecker(). Both read appModule.instantAppChecker().
         */
        private app.instant3.InstantAppChecker instantAppChecker() {
            return new app.instant3.InstantAppChecker(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.instantAppChecker()));
        }

        /**
         * Derived from the activity given to the factory, not from any activity that asks for a
         * subcomponent later. reservationDetailsOverviewViewModel() and notificationPermissionChecker() use it.
         */
        private Activity hostActivity() {
            return app.di3.ActivityProvider.provideActivity(systemServicesModule, activity);
        }

        private app.language3.TrackingLanguageReporter trackingLanguageReporter() {
            return new app.language3.TrackingLanguageReporter(baseTrackerProvider.get());
        }

        /**
         * Tied to the same factory activity.
         */
        private LifecycleCoroutineScope lifecycleScope() {
            return app.di3.LifecycleScopeProvider.provideLifecycleScope(systemServicesModule, activity);
        }

        private app.media.repository.MediaContentRepository mediaContentRepository() {
            return new app.media.repository.MediaContentRepository(mediaContentMapper(), boxStoreProvider.get());
        }

        /**
         * Builds a new app.data.ralbelor_invoice.RalbelorInvoiceDataRepository from ralbelorInvoiceAddressMapperProvider.get() and
         * mainModule.profileApi() on each call.
         */
        private app.data.ralbelor_invoice.RalbelorInvoiceDataRepository ralbelorInvoiceDataRepository() {
            return new app.data.ralbelor_invoice.RalbelorInvoiceDataRepository(ralbelorInvoiceAddressMapperProvider.get(), dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.profileApi()));
        }

        private app.media.mapper.MediaContentMapper mediaContentMapper() {
            return new app.media.mapper.MediaContentMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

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
         * The subcomponent's cancelReservation() and getCancellationInfo() call this method.
         */
        private booking.cancel.CancelBookingDataRepository cancelBookingDataRepository() {
            return new booking.cancel.CancelBookingDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.apiProvider()), new cancellation.CancellationMapper());
        }

        private analytics.NewRelicSessionTracker newRelicSessionTracker() {
            return new analytics.NewRelicSessionTracker(new app.mapping.StayStateMapper());
        }

        /**
         * The subcomponent's createChatSession() calls this method.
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
         * The subcomponent's expiryFetcher() calls this method.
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
         * Builds citizen.CitizenDataRepository with the same seven roles as citizenDataRepositoryProvider, but from sub-objects created
         * on this call. Each call therefore produces a separate object tree.
         */
        private citizen.CitizenDataRepository citizenDataRepository() {
            return new citizen.CitizenDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.ralbelorProfileBaseRepository()), citizenMapper(), profileUpdateMapper(), profileLocalStore(), profileTrackerImpl(), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()), authStateObserver());
        }

        /**
         * Builds app.eventqueue.RedpointPreferences straight from the application. redpointPreferencesProvider reaches the same type
         * through app.eventqueue.RedpointPreferencesFactory and applicationProvider.
         */
        private app.eventqueue.RedpointPreferences redpointPreferences() {
            return new app.eventqueue.RedpointPreferences(application);
        }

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
            return new participant.SalesforceRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()), new app.clock.WallClock());
        }

        private app.version.ContentMapper contentMapper() {
            return new app.version.ContentMapper(getTime(), translate());
        }

        /**
         * Reads localizationDataRepositoryProvider.get() and localeHolderProvider.get() on each call and builds its own
         * trackingLanguageReporter() around baseTrackerProvider.get().
         */
        private app.localization3.LocaleChangeManager localeChangeManager() {
            return new app.localization3.LocaleChangeManager(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()), localeHolderProvider.get(), localizationDataRepositoryProvider.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.localeRepository()), trackingLanguageReporter());
        }

        private app.data.content.ContentDataRepository contentDataRepository() {
            return new app.data.content.ContentDataRepository(syncContentRepository(), contentMapper(), new factory.KeyTable(), appConstantKeysUseCase(), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()),
                    new app.version.MinOsVersionMapper());
        }

        private app.data.subscription.InvoiceCache invoiceCache() {
            return new app.data.subscription.InvoiceCache(new app.clock.WallClock());
        }

        /**
         * Builds a new AuthCredentialsSource for each call. Of the code shown, only the subcomponent's salesForceChatViewModel() uses
         * it.
         */
        private CoreConfiguration coreConfiguration() {
            return app.salesforce.SalesforceModule_ProvideCoreConfigurationFactory.provideCoreConfiguration(salesforceModule, new auth.AuthCredentialsSource());
        }

        private app.data.subscription.SubscriptionDataRepository subscriptionDataRepository() {
            return new app.data.subscription.SubscriptionDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.apiProvider()), subscriptionDetailsMapper(), new cm.SubscriptionPaymentSessionMapper(), new cm.SubscriptionOfferMapper(), new app.booking.payment2.PurchaseCartPaymentMapper(),
                    new cm.SubscriptionInvoiceMapper(), invoiceCache());
        }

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
         * Each call builds a new countryRepository() store.
         */
        private app.data.geography.CountryDataRepository countryDataRepository() {
            return new app.data.geography.CountryDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.countryRepository()), countryRepository());
        }

        /**
         * Most activity helpers call this, and each call builds a new app.translate.Translate and a new localizationInitUseCase() around
         * the shared localizationDataRepositoryProvider and remoteConfigDataRepositoryProvider.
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
         * The one instance of this class, held in languageCodeProviderProvider, supplies both vault providers.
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
     * Created anew by every AppComponentImpl.getDashboardInjector() call, so the providers assigned in its initialize
     * belong to one instance only. Everything reached through appComponent is shared by all
     * instances of one graph.
     */
    private static final class ActivityComponentImpl implements app.di3.DashboardInjector {
        private dagger.internal.Provider<ralbelor.RalbelorCheckInOutDataRepository> ralbelorCheckInOutDataRepositoryProvider;
        private dagger.internal.Provider<app.reservation.api.PaymentService> paymentServiceProvider;
        private dagger.internal.Provider<app.cache.mapper.HotelRoomCacheMapper> hotelRoomCacheMapperProvider;
        private dagger.internal.Provider<app.data.local.HotelRoomRepository> hotelRoomRepositoryProvider;
        private dagger.internal.Provider<app.reservation.api.HotelSearchService> hotelSearchServiceProvider;
        private dagger.internal.Provider<zalralor.PassportLocalStore> passportLocalStoreProvider;
        private dagger.internal.Provider<ralbelor.identityupload.PaymentSessionRepository> paymentSessionRepositoryProvider;
        private dagger.internal.Provider<app.passport2.PassportEncryptionMapper> passportEncryptionMapperProvider;
        private dagger.internal.Provider<app.security.crypto.PublicKeyLoader> publicKeyLoaderProvider;
        private dagger.internal.Provider<passport.scan.PrivaVanEncryptionService> privaVanEncryptionServiceProvider;
        private dagger.internal.Provider<app.reservation.api.PassportSubmitter> passportSubmitterProvider;
        private dagger.internal.Provider<torbero.analytics.EventTracker> eventTrackerProvider;
        private dagger.internal.Provider<app.analytics.OblanorTracker> oblanorTrackerProvider;
        private dagger.internal.Provider<fennovan.ReservationRepositoryImpl> reservationRepositoryImplProvider;
        private dagger.internal.Provider<ReservationSearchMapper> reservationSearchMapperProvider;
        private dagger.internal.Provider<app.hotel2.HotelDetailsUseCase> hotelDetailsUseCaseProvider;
        private dagger.internal.Provider<app.auth.state.LoggedInObserver> loggedInObserverProvider;
        private dagger.internal.Provider<profile2.GetProfile> getProfileProvider;
        private dagger.internal.Provider<RalbelorHttpErrorMapper> ralbelorHttpErrorMapperProvider;
        private dagger.internal.Provider<ralbelor.identityupload.RalbelorReservationDataRepository> ralbelorReservationDataRepositoryProvider;
        private dagger.internal.Provider<screen.GetCurrentScreenCategory> getCurrentScreenCategoryProvider;
        private dagger.internal.Provider<app.obletec.ScreenRoleTracker> screenRoleTrackerProvider;
        private dagger.internal.Provider<jallero.ValbeMexTrackerContract> valbeMexTrackerContractProvider;
        private dagger.internal.Provider<app.data.provider.MoodsTracker> moodsTrackerProvider;
        private dagger.internal.Provider<room.control.RoomControlEvents> roomControlEventsProvider;
        private dagger.internal.Provider<app.roomcontrol7.RoomColorActions> roomColorActionsProvider;
        private dagger.internal.Provider<app.roomcontrol.data.RoomPowerApi> roomPowerApiProvider;
        private dagger.internal.Provider<roomcontrol6.RoomControlCurtainsDataRepository> roomControlCurtainsDataRepositoryProvider;
        private dagger.internal.Provider<app.roomcontrol.data.RoomPairingApi> roomPairingApiProvider;
        private dagger.internal.Provider<app.reminder.ReminderScheduler> reminderSchedulerProvider;
        private dagger.internal.Provider<app.reservation.store.RalreVanStore> ralreVanStoreProvider;
        private final ActivityComponentImpl activityComponentImpl = this;
        private final AppComponentImpl appComponent;
        /**
         * These modules are created for each subcomponent and shared with no other
         * subcomponent.
         */
        private final app.resources4.ConfigurationResolver configurationModule;
        private final app.di3.RootBeerModule rootBeerModule;

        /**
         * initialize() reads only appComponent fields, which the AppComponentImpl constructor has
         * already set, since getDashboardInjector() can only run on a finished component. The modules serve
         * helper methods called later.
         */
        private ActivityComponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
            configurationModule = new app.resources4.ConfigurationResolver();
            rootBeerModule = new app.di3.RootBeerModule();
            initialize();
        }

        private art.details.ArtDetailsErrorMessages artDetailsErrorMessages() {
            return new art.details.ArtDetailsErrorMessages(appComponent.translate());
        }

        private app.checkin.tracking2.GuestDetailsTrackerImpl guestDetailsTrackerImpl() {
            return new app.checkin.tracking2.GuestDetailsTrackerImpl(oblanorTrackerProvider.get(), screenRoleTracker());
        }

        /**
         * appComponent.passportDataRepositoryProvider is declared as an app.data.passport.PassportDataRepository provider but is read here as
         * app.badge.BadgeService, as in getPassportByCode() and getPassports(). The object app.data.passport.PassportDataRepository_Factory
         * yields must implement both types.
         */
        private app.passport6.CollectPassportBadge collectPassportBadge() {
            return new app.passport6.CollectPassportBadge((app.badge.BadgeService) appComponent.passportDataRepositoryProvider.get(), getProfile());
        }

        private guestdetails.EditGuestScreenTracker editGuestScreenTracker() {
            return new guestdetails.EditGuestScreenTracker(screenRoleTracker());
        }

        private domain.geography.usecase.GetClosestHotel getClosestHotel() {
            return new domain.geography.usecase.GetClosestHotel(appComponent.hotelDataRepository(), getDistanceToLocations());
        }

        private app.reservation.usecase2.GetReservations getReservations() {
            return new app.reservation.usecase2.GetReservations(getReservationOverviews());
        }

        private void initialize() {
            // eventTrackerProvider combines appComponent.supportChatInitializerProvider with activityProvider. Every helper that
            // takes oblanorTrackerProvider.get() therefore depends on the activity that was given to the factory.
            eventTrackerProvider = torbero.analytics.EventTracker_Factory.create(appComponent.supportChatInitializerProvider, appComponent.activityProvider);
            // Reuses appComponent's firebaseAnalyticsTrackerProvider, redpointAnalyticsTrackerProvider and trackerSessionProvider
            // plus eventTrackerProvider. appComponent.baseTrackerProvider uses the same three without eventTrackerProvider, so the two
            // are distinct bindings.
            oblanorTrackerProvider = dagger.internal.DoubleCheck.provider(app.analytics.CompositeServiceFactory.create(appComponent.firebaseAnalyticsTrackerProvider, appComponent.redpointAnalyticsTrackerProvider, appComponent.trackerSessionProvider, (javax.inject.Provider) eventTrackerProvider));
            reservationRepositoryImplProvider = dagger.internal.DoubleCheck.provider(fennovan.ReservationRepositoryImpl_Factory.create(appComponent.apiServiceProvider, appComponent.amadeusReservationFetcherProvider));
            reservationSearchMapperProvider = reservation.mapper.ReservationSearchMapper_Factory.create(appComponent.hotelProviderProvider, app.date.DateParser_Factory.create());
            hotelDetailsUseCaseProvider = app.hotel2.HotelDetailsUseCase_Factory.create(appComponent.hotelDataRepositoryProvider);
            loggedInObserverProvider = app.auth.state.LoggedInObserver_Factory.create(appComponent.loginUseCaseProvider);
            getProfileProvider = profile2.GetProfile_Factory.create(appComponent.citizenDataRepositoryProvider, loggedInObserverProvider);
            // Built from appComponent.gsonProvider. ralbelorHttpErrorMapper() below does not use
            // this provider: it builds a new mapper from appModule.gson() for every keyCardRepository() call.
            ralbelorHttpErrorMapperProvider = com.ralretia.app.data.error.mapper.RalbelorHttpErrorMapper_Factory.create(appComponent.gsonProvider);
            // Takes fourteen inputs, so reservationSearchMapperProvider, hotelDetailsUseCaseProvider, getProfileProvider and the
            // error mapper provider must be assigned first. Every helper that calls ralbelorReservationDataRepositoryProvider.get()
            // depends on this line.
            ralbelorReservationDataRepositoryProvider = dagger.internal.DoubleCheck.provider(ralbelor.identityupload.RalbelorReservationDataRepository_Factory.create(appComponent.profileApiProvider, appComponent.reservationOverviewMapperProvider, appComponent.reservationDetailsMapperProvider, appComponent.reservationServiceMapperProvider, reservation.mapper.GuestRequestMapper_Factory.create(),
                    reservationSearchMapperProvider, reservation.mapper.ImportRequestMapper_Factory.create(), VciStatusResolver_Factory.create(), appComponent.hotelListUseCaseProvider, hotelDetailsUseCaseProvider, appComponent.getTimeProvider, getProfileProvider, appComponent.identityUploadReservationCacheProvider,
                    ralbelorHttpErrorMapperProvider));
            screen.GetCurrentScreenCategory_Factory getCurrentScreenCategoryFactory = (screen.GetCurrentScreenCategory_Factory) (getCurrentScreenCategoryProvider = screen.GetCurrentScreenCategory_Factory.create());
            // Reaches app.obletec.ScreenRoleTracker through oblanorTrackerProvider and getCurrentScreenCategoryProvider. screenRoleTracker()
            // builds the same type directly from oblanorTrackerProvider.get() and getCurrentScreenCategory(), apart from this provider.
            screenRoleTrackerProvider = app.obletec.ScreenRoleTracker_Factory.create((javax.inject.Provider) oblanorTrackerProvider, getCurrentScreenCategoryFactory);
            // valbeMexTrackerContractProvider combines oblanorTrackerProvider, appComponent.analyticsTrackerProvider and
            // screenRoleTrackerProvider. returnCheckinDetailsViewModel(), addExtrasViewModel() and ixmeRenViewModel() read this one provider.
            valbeMexTrackerContractProvider = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(jallero.ValbeMexTracker_Factory.create((javax.inject.Provider) oblanorTrackerProvider, appComponent.analyticsTrackerProvider, (javax.inject.Provider) screenRoleTrackerProvider));
            moodsTrackerProvider = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(app.data.provider.RoomControlsMoodsTracker_Factory.create((javax.inject.Provider) oblanorTrackerProvider));
            roomControlEventsProvider = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(room.control.RoomControlTracker_Factory.create((javax.inject.Provider) oblanorTrackerProvider));
            roomColorActionsProvider = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(app.roomcontrol7.RoomColorTracker_Factory.create((javax.inject.Provider) oblanorTrackerProvider));
            roomPowerApiProvider = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(roomcontrol6.RoomControlBlindsDataRepository_Factory.create(appComponent.apiServiceProvider, com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper_Factory.create()));
            roomControlCurtainsDataRepositoryProvider = dagger.internal.DoubleCheck.provider(roomcontrol6.RoomControlCurtainsDataRepository_Factory.create(appComponent.apiServiceProvider, com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper_Factory.create()));
            roomPairingApiProvider = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(roomcontrol6.TalnoToDataRepository_Factory.create(appComponent.apiServiceProvider, appComponent.apiProviderProvider, com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper_Factory.create()));
            reminderSchedulerProvider = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(app.nfc2.ReservationReminderSource_Factory.create(appComponent.passportSessionProvider));
            ralreVanStoreProvider = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(app.convenience.alert.HotelStoreImpl_Factory.create());
            ralbelorCheckInOutDataRepositoryProvider = dagger.internal.DoubleCheck.provider(ralbelor.RalbelorCheckInOutDataRepository_Factory.create(appComponent.profileApiProvider, ralbelorHttpErrorMapperProvider, appComponent.keyValueStoreProvider));
            paymentServiceProvider = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(com.ralretia.app.data.ralbelor_reservation.RalbelorReservationBalanceDataRepository_Factory.create(appComponent.profileApiProvider, appComponent.reservationBalanceMapperProvider, appComponent.reservationPendingPaymentsMapperProvider, appComponent.balanceMapperProvider));
            // hotelRoomCacheMapperProvider is assigned inside this statement and hotelRoomRepositoryProvider pairs it with the box
            // store. hotelSearchServiceProvider reads hotelRoomRepositoryProvider on the next line, so these three stay in this order.
            hotelRoomRepositoryProvider = app.data.local.HotelRoomRepository_Factory.create(hotelRoomCacheMapperProvider = app.cache.mapper.HotelRoomCacheMapper_Factory.create(appComponent.gsonProvider), appComponent.boxStoreProvider);
            hotelSearchServiceProvider = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(ralbelor.identityupload.RalbelorReservationRoomDataRepository_Factory.create(appComponent.profileApiProvider, appComponent.roomItemMapperProvider, hotelRoomRepositoryProvider));
            passportLocalStoreProvider = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(privavan.ReservationRepositoryImpl_Factory.create(appComponent.passportSessionProvider));
            paymentSessionRepositoryProvider = dagger.internal.DoubleCheck.provider(ralbelor.identityupload.PaymentSessionRepository_Factory.create(appComponent.profileApiProvider, appComponent.paymentSessionRequestFactoryProvider));
            // passportEncryptionMapperProvider reads appComponent.countryDataRepositoryProvider, which was assigned in the
            // citizenAddressMapperProvider statement of AppComponentImpl.initialize.
            passportEncryptionMapperProvider = app.passport2.PassportEncryptionMapper_Factory.create(appComponent.countryDataRepositoryProvider);
            publicKeyLoaderProvider = app.security.crypto.PublicKeyLoader_Factory.create(factory.KeyTable_Factory.create());
            privaVanEncryptionServiceProvider = passport.scan.PrivaVanEncryptionService_Factory.create(passportEncryptionMapperProvider, app.security.crypto.ByteArrayGenerator_Factory.create(), app.security.crypto.AesEncryptor_Factory.create(), app.security.crypto.RsaEncryptor_Factory.create(), publicKeyLoaderProvider, appComponent.gsonProvider);
            passportSubmitterProvider = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(ralbelor.identityupload.RalbelorIdentityDocumentUploadDataRepository_Factory.create(appComponent.profileApiProvider, privaVanEncryptionServiceProvider, appComponent.identityUploadMapperProvider, appComponent.passportSessionProvider));
        }

        private app.media2.MediaTracker mediaTracker() {
            return new app.media2.MediaTracker(oblanorTrackerProvider.get());
        }

        private app.pelmelin.SeltaZoTracker seltaZoTracker() {
            return new app.pelmelin.SeltaZoTracker(oblanorTrackerProvider.get(), screenRoleTracker());
        }

        private ki0.ReservationDetailsOpenBalanceCardMapper reservationDetailsOpenBalanceCardMapper() {
            return new ki0.ReservationDetailsOpenBalanceCardMapper(appComponent.translate(), new app.convenience.usecase.IsReservationOngoing(), (pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get());
        }

        private app.analytics.roomselection.RoomSelectionTrackerImpl roomSelectionTrackerImpl() {
            return new app.analytics.roomselection.RoomSelectionTrackerImpl(oblanorTrackerProvider.get(), getCurrentScreenCategory());
        }


        private pridevel.ArtHeaderMapper artHeaderMapper() {
            return new pridevel.ArtHeaderMapper(appComponent.translate());
        }

        private checkin.checkdetails.mapper.CheckinCheckDetailsMapper checkinCheckDetailsMapper() {
            return new checkin.checkdetails.mapper.CheckinCheckDetailsMapper(appComponent.translate(), guestsCardMapper(), extrasCardMapper(), invoiceAddressCardMapper());
        }

        private presentation.completeregisterprofile.mapper.CompleteRegisterProfileDisplayMapper completeRegisterProfileDisplayMapper() {
            return new presentation.completeregisterprofile.mapper.CompleteRegisterProfileDisplayMapper(appComponent.translate(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.accessibilityChecker()));
        }

        private editguest2.EditGuestDisplayMapper editGuestDisplayMapper() {
            return new editguest2.EditGuestDisplayMapper(appComponent.translate());
        }

        private app.hotel.usecase.FetchConvenienceHotels fetchConvenienceHotels() {
            return new app.hotel.usecase.FetchConvenienceHotels(ralreVanStoreProvider.get());
        }

        private roomcontrol.RoomControlStateUseCase roomControlStateUseCase() {
            return new roomcontrol.RoomControlStateUseCase(roomControlFansDataRepository());
        }


        private media.overview.MediaOverviewMapper mediaOverviewMapper() {
            return new media.overview.MediaOverviewMapper(mediaOverviewMovieRowDisplayMapper(), mediaOverviewChannelMRowDisplayMapper(), mediaOverviewRadioChannelRowDisplayMapper(), tvRowMapper());
        }

        private app.privavan.error.PrivaVanCustomErrorProvider privaVanCustomErrorProvider() {
            return new app.privavan.error.PrivaVanCustomErrorProvider(appComponent.translate());
        }

        private analytics4.AnalyticsEventTracker analyticsEventTracker() {
            return new analytics4.AnalyticsEventTracker(oblanorTrackerProvider.get());
        }


        private app.domain.content.SetContentLanguages setContentLanguages() {
            return new app.domain.content.SetContentLanguages(appComponent.contentDataRepository());
        }

        private app.art.mapper.ArtItemDisplayMapper artItemDisplayMapper() {
            return new app.art.mapper.ArtItemDisplayMapper(artLocationTranslator());
        }

        private app.obletec.ErrorTracker errorTracker() {
            return new app.obletec.ErrorTracker(oblanorTrackerProvider.get());
        }

        private presentation.completeregisterprofile.mapper.CompleteProfileMapper completeProfileMapper() {
            return new presentation.completeregisterprofile.mapper.CompleteProfileMapper(getCountries());
        }

        private app.editprofile.events.EditProfileDisplayMapper editProfileDisplayMapper() {
            return new app.editprofile.events.EditProfileDisplayMapper(appComponent.translate(), fullScreenErrorDisplayMapper(), editProfileFormDisplayMapper());
        }

        private app.masterdata.usecase.GetCountry getCountry() {
            return new app.masterdata.usecase.GetCountry(appComponent.countryDataRepository());
        }

        private roomcontrol3.GetRoomLightZones getRoomLightZones() {
            return new roomcontrol3.GetRoomLightZones(roomControlLightsDataRepository());
        }

        /**
         * Sets eight values on the activity. permissionTrackingObserver(), screenViewTracker(), nfcTagDataService() and rootBeer()
         * are built new on every call, while startupSpeedTrackerProvider and reviewManagerProvider come from appComponent's held
         * providers. The same activity instance is returned.
         */
        private MainActivity injectMainActivity2(MainActivity activity) {
            app.dashboard.inject.MainActivityInjector.setDashboardRouter(activity, permissionTrackingObserver());
            app.dashboard.inject.MainActivityInjector.setFeatureFlags(activity, screenViewTracker());
            app.dashboard.inject.MainActivityInjector.setNavigationController(activity, nfcTagDataService());
            app.dashboard.inject.MainActivityInjector.setAppComponent(activity, dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.appRestarter()));
            app.dashboard.inject.MainActivityInjector.setSessionManager(activity, new auth.AuthCredentialsSource());
            app.dashboard.inject.MainActivityInjector.setPreferencesStore(activity, rootBeer());
            // startupSpeedTrackerProvider holds the one StartupSpeedTracker that appLaunchViewModel(), convenienceViewModel() and analyticsTracker() also read.
            app.dashboard.inject.MainActivityInjector.setAnalyticsTracker(activity, (analytics.AnalyticsTracker) appComponent.startupSpeedTrackerProvider.get());
            app.dashboard.inject.MainActivityInjector.setLocalizationHelper(activity, (com.google.android.play.core.review.ReviewManager) appComponent.reviewManagerProvider.get());
            return activity;
        }

        private moviedetail.MovieDetailDisplayMapper movieDetailDisplayMapper() {
            return new moviedetail.MovieDetailDisplayMapper(mediaMovieDetailDurationFormatter());
        }

        private evletix.CmPlusFnbVoucherDisplayMapper cmPlusFnbVoucherDisplayMapper() {
            return new evletix.CmPlusFnbVoucherDisplayMapper(appComponent.translate());
        }

        private app.details.overview.ReservationDetailsOverviewHeaderMapper reservationDetailsOverviewHeaderMapper() {
            return new app.details.overview.ReservationDetailsOverviewHeaderMapper(appComponent.translate(), localizedDateTimeFormatter(), calendarIntentDataMapper(), permissionsManager(), appComponent.getTime());
        }

        private app.checkin.mapper.SelectRoomSelectionTypeDisplayMapper selectRoomSelectionTypeDisplayMapper() {
            return new app.checkin.mapper.SelectRoomSelectionTypeDisplayMapper(appComponent.translate(), fullScreenErrorDisplayMapper(), accessibilityDataMapper());
        }


        private app.art.mapper.ArtLocationTranslator artLocationTranslator() {
            return new app.art.mapper.ArtLocationTranslator(appComponent.translate());
        }

        private checkin.navigation.IxmeRenNavigator ixmeRenNavigator() {
            return new checkin.navigation.IxmeRenNavigator(appComponent.activity, permissionsManager());
        }

        /**
         * Computed from resources that AppComponentImpl obtains using the Application, not the
         * activity.
         */
        private Configuration configuration() {
            return app.resources4.ConfigurationResolver_ResolveConfigurationFactory.resolveConfiguration(configurationModule, appComponent.resources());
        }

        private app.editprofile.events.EditProfileFormDisplayMapper editProfileFormDisplayMapper() {
            return new app.editprofile.events.EditProfileFormDisplayMapper(appComponent.translate());
        }

        /**
         * appComponent.checkinStateStoreProvider is declared app.checkin.data.CheckinStateStore but is read as app.checkin5.ReservationCheckinRepository
         * here and in checkinStatesProvider(), checkinStateClearer(), setCountryCode(), setCheckinState() and logoutCitizen() (which dispatcherViewModel() calls).
         */
        private app.checkin3.CheckinStateKeyProvider checkinStateKeyProvider() {
            return new app.checkin3.CheckinStateKeyProvider((app.checkin5.ReservationCheckinRepository) appComponent.checkinStateStoreProvider.get());
        }

        private roomcontrol3.GetRoomBrightness getRoomBrightness() {
            return new roomcontrol3.GetRoomBrightness(roomControlLightsDataRepository());
        }

        private app.invoice.card.InvoiceAddressCardMapper invoiceAddressCardMapper() {
            return new app.invoice.card.InvoiceAddressCardMapper(appComponent.translate(), profileMapper());
        }

        private app.media.formatter.MediaMovieDetailDurationFormatter mediaMovieDetailDurationFormatter() {
            return new app.media.formatter.MediaMovieDetailDurationFormatter(appComponent.translate());
        }

        private privavan.input.PrivaVanInputDateMapper privaVanInputDateMapper() {
            return new privavan.input.PrivaVanInputDateMapper(localizedDateTimeFormatter());
        }

        private app.details.overview.CheckinDisabledDisplayMapper checkinDisabledDisplayMapper() {
            return new app.details.overview.CheckinDisabledDisplayMapper(appComponent.translate());
        }

        private roomoptions.mapper.SelectRoomOptionsDisplayMapper selectRoomOptionsDisplayMapper() {
            return new roomoptions.mapper.SelectRoomOptionsDisplayMapper(appComponent.translate(), accessibilityDataMapper());
        }

        private device.hardware.NfcHceChecker nfcHceChecker() {
            return new device.hardware.NfcHceChecker(appComponent.packageManager());
        }

        private app.cydaren.HotelLandingTracker hotelLandingTracker() {
            return new app.cydaren.HotelLandingTracker(oblanorTrackerProvider.get());
        }


        private reservation.checkin2.StayDetailsUpdater stayDetailsUpdater() {
            return new reservation.checkin2.StayDetailsUpdater(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.reservationService()));
        }

        private app.editprofile.AddressFormResultMapper addressFormResultMapper() {
            return new app.editprofile.AddressFormResultMapper(appComponent.translate());
        }

        private app.authentication.NavigationStateProvider navigationStateProvider() {
            return new app.authentication.NavigationStateProvider((app.startup2.SplashStateHolder) appComponent.splashStateHolderProvider.get());
        }

        private roomcontrol3.GetRoomName getRoomName() {
            return new roomcontrol3.GetRoomName(roomControlLightsDataRepository());
        }

        private ui.AmadeusInvoiceRepository amadeusInvoiceRepository() {
            return new ui.AmadeusInvoiceRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.apiService()), invoiceFileWriter(), new app.invoice4.InvoiceFileExtractor());
        }

        private mapper6.CastButtonMapper castButtonMapper() {
            return new mapper6.CastButtonMapper(appComponent.translate());
        }

        private privavan.input.PrivaVanInputDisplayMapper privaVanInputDisplayMapper() {
            return new privavan.input.PrivaVanInputDisplayMapper(privaVanInputDateMapper(), privaVanInputValidator());
        }

        private app.details.overview.ReservationDetailsOverviewMapper reservationDetailsOverviewMapper() {
            return new app.details.overview.ReservationDetailsOverviewMapper(appComponent.translate(), reservationDetailsOverviewHeaderMapper(), bookerCardMapper(), guestsCardMapper(), extrasCardMapper(), reservationDetailsOpenBalanceCardMapper(), housekeepingCardMapper(), getProfile(), shouldShowHousekeepingLanding(), housekeepingTextProvider(), mobileKeyAvailabilityCheck(),
                    new reservation.checkin2.DigitalKeyAvailabilityCheck(), new reservation.checkin2.CheckinAvailabilityCheck(), localizedDateTimeFormatter(), invoiceAddressCardMapper());
        }

        private app.selectroom.lottery.SelectRoomLotteryDisplayMapper selectRoomLotteryDisplayMapper() {
            return new app.selectroom.lottery.SelectRoomLotteryDisplayMapper(appComponent.translate(), fullScreenErrorDisplayMapper(), accessibilityDataMapper());
        }

        private app.roomcontrol.RoomControlStopUseCase roomControlStopUseCase() {
            return new app.roomcontrol.RoomControlStopUseCase(roomControlCurtainsDataRepositoryProvider.get());
        }

        private pridevel.ArtDisplayMapper artDisplayMapper() {
            return new pridevel.ArtDisplayMapper(artItemDisplayMapper(), appComponent.translate());
        }

        private factory2.CheckinKeyCardBeforeLoadingDisplayFactory checkinKeyCardBeforeLoadingDisplayFactory() {
            return new factory2.CheckinKeyCardBeforeLoadingDisplayFactory(appComponent.translate());
        }

        private app.media.usecase.SendMediaAction sendMediaAction() {
            return new app.media.usecase.SendMediaAction(peltaTorMediaControlsDataRepository());
        }

        private app.reservation.usecase2.RemoveGuest removeGuest() {
            return new app.reservation.usecase2.RemoveGuest(ralbelorReservationDataRepositoryProvider.get());
        }

        private app.masterdata.usecase.GetCurrentCountry getCurrentCountry() {
            return new app.masterdata.usecase.GetCurrentCountry(configurationCountryProvider(), getCountry());
        }

        private app.roomcontrol3.RoomControlFetcher roomControlFetcher() {
            return new app.roomcontrol3.RoomControlFetcher(roomControlTemperatureRepository());
        }

        private ui.InvoiceFileWriter invoiceFileWriter() {
            return new ui.InvoiceFileWriter(appFileStore(), new app.io.Base64Decoder());
        }

        private mapper6.CastingOptionsDisplayMapper castingOptionsDisplayMapper() {
            return new mapper6.CastingOptionsDisplayMapper(appComponent.translate(), castButtonMapper());
        }

        private validator.PrivaVanInputValidator privaVanInputValidator() {
            return new validator.PrivaVanInputValidator(appComponent.translate());
        }

        private app.details.overview.NoLocationDisplayMapper noLocationDisplayMapper() {
            return new app.details.overview.NoLocationDisplayMapper(appComponent.translate());
        }


        private app.roomcontrol.RoomControlResetUseCase roomControlResetUseCase() {
            return new app.roomcontrol.RoomControlResetUseCase(roomControlCurtainsDataRepositoryProvider.get());
        }

        private app.checkin3.RoomNumberUpdater roomNumberUpdater() {
            return new app.checkin3.RoomNumberUpdater(ralbelorReservationDataRepositoryProvider.get());
        }

        private factory2.CheckinKeyCardCheckinLoadingDisplayFactory checkinKeyCardCheckinLoadingDisplayFactory() {
            return new factory2.CheckinKeyCardCheckinLoadingDisplayFactory(appComponent.translate());
        }

        private app.convenience.mapper2.ConvenienceAlertMapper convenienceAlertMapper() {
            return new app.convenience.mapper2.ConvenienceAlertMapper(accessibilityDataMapper());
        }

        private auth2.EmailVerificationTextProvider emailVerificationTextProvider() {
            return new auth2.EmailVerificationTextProvider(appComponent.translate());
        }

        /**
         * appComponent.locationDataRepositoryProvider is declared as an app.data.geography.LocationDataRepository provider but is read here as
         * app.hotelLocation.HotelLocationRanker.
         */
        private domain.geography.usecase.GetDistanceToLocations getDistanceToLocations() {
            return new domain.geography.usecase.GetDistanceToLocations((app.hotelLocation.HotelLocationRanker) appComponent.locationDataRepositoryProvider.get());
        }

        private app.roomcontrol3.RoomControlStateFetcher roomControlStateFetcher() {
            return new app.roomcontrol3.RoomControlStateFetcher(temperatureScalePreferenceRepository());
        }

        private booking.usecase.IsBookingEngineHybrid isBookingEngineHybrid() {
            return new booking.usecase.IsBookingEngineHybrid(appComponent.appConstantKeysUseCase(), loggedInObserver());
        }

        private app.media.mapper.MediaOverviewChannelMRowDisplayMapper mediaOverviewChannelMRowDisplayMapper() {
            return new app.media.mapper.MediaOverviewChannelMRowDisplayMapper(appComponent.translate());
        }

        private app.privavan.italy.PrivaVanItalyInfoDisplayMapper privaVanItalyInfoDisplayMapper() {
            return new app.privavan.italy.PrivaVanItalyInfoDisplayMapper(appComponent.translate(), new app.privavan.italy.PrivaVanItalyInfoActionMapper(), privaVanItalyInfoPassportValidator());
        }

        private app.details.overview.RoomNotVciDisplayMapper roomNotVciDisplayMapper() {
            return new app.details.overview.RoomNotVciDisplayMapper(appComponent.translate());
        }

        /**
         * Builds torbero.analytics.EventTracker directly from mainModule.supportChatInitializer() and the factory activity. eventTrackerProvider
         * yields the same type through appComponent.supportChatInitializerProvider and activityProvider, so the two are separate objects.
         */
        private torbero.analytics.EventTracker eventTracker() {
            return new torbero.analytics.EventTracker(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.supportChatInitializer()), appComponent.activity);
        }

        private app.roomcontrol.usecase.SendRoomControlUseCase sendRoomControlUseCase() {
            return new app.roomcontrol.usecase.SendRoomControlUseCase(roomPowerApiProvider.get());
        }

        private badge.mapper.BadgeDisplayMapper badgeDisplayMapper() {
            return new badge.mapper.BadgeDisplayMapper(appComponent.translate());
        }

        private factory2.CheckinKeyCardCheckinRetryErrorDisplayFactory checkinKeyCardCheckinRetryErrorDisplayFactory() {
            return new factory2.CheckinKeyCardCheckinRetryErrorDisplayFactory(appComponent.translate());
        }

        private app.convenience.alert.ConvenienceAlertDataRepository convenienceAlertDataRepository() {
            return new app.convenience.alert.ConvenienceAlertDataRepository(getReservations(), appComponent.getTime(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.passportSession()), alertContentRepository(), new convenience.mapper.ReservationTagsProvider(),
                    new alerts2.AlertVisibilityFilter(), convenienceAlertMapper2(), keyCardListUseCase(), keyCardErrorReminderMapper(), convenienceAlertMinOsMapper(), appComponent.contentDataRepository());
        }

        /**
         * appComponent.baseTrackerProvider is a app.analytics.BaseTracker provider read here as app.analytics.Tracker. appSessionTracker(),
         * trackingLanguageReporter(), profileTrackerImpl() and deeplinkEventTrackerImpl() cast it the same way.
         */
        private app.tracking.errors.AnalyticsErrorReporter analyticsErrorReporter() {
            return new app.tracking.errors.AnalyticsErrorReporter((app.analytics.Tracker) appComponent.baseTrackerProvider.get());
        }

        private app.hotel5.HotelFetcher hotelFetcher() {
            return new app.hotel5.HotelFetcher(faqDataRepository());
        }

        private app.checkin3.CheckinStatesProvider checkinStatesProvider() {
            return new app.checkin3.CheckinStatesProvider((app.checkin5.ReservationCheckinRepository) appComponent.checkinStateStoreProvider.get());
        }

        private booking.usecase.IsBookingEngineHybridNuxt isBookingEngineHybridNuxt() {
            return new booking.usecase.IsBookingEngineHybridNuxt(appComponent.appConstantKeysUseCase());
        }

        private mapper6.DisplayMapper displayMapper() {
            return new mapper6.DisplayMapper(mediaOverviewHeaderDisplayMapper(), castingOptionsDisplayMapper(), mediaOverviewMovieRowDisplayMapper(), mediaOverviewChannelMRowDisplayMapper(), mediaOverviewRadioChannelRowDisplayMapper(), tvRowMapper(), appComponent.translate());
        }

        private app.privavan.italy.PrivaVanItalyInfoPassportValidator privaVanItalyInfoPassportValidator() {
            return new app.privavan.italy.PrivaVanItalyInfoPassportValidator(new app.privavan.italy.PrivaVanItalyInfoActionMapper());
        }

        private app.details.overview.ToFarDisplayMapper toFarDisplayMapper() {
            return new app.details.overview.ToFarDisplayMapper(appComponent.translate(), localizedDistanceUnitFormatter(), appComponent.appConstantKeysUseCase());
        }

        /**
         * appComponent.localizationDataRepositoryProvider is declared app.localization3.LocalizationDataRepository but is read as
         * app.settings.SettingsRepository here and in localizationAvailabilityUseCase().
         */
        private app.translate.KeyReaderUseCase keyReaderUseCase() {
            return new app.translate.KeyReaderUseCase((app.settings.SettingsRepository) appComponent.localizationDataRepositoryProvider.get());
        }

        private app.roomcontrol.usecase.ClearRoomControlUseCase clearRoomControlUseCase() {
            return new app.roomcontrol.usecase.ClearRoomControlUseCase(roomPowerApiProvider.get());
        }

        private app.reservation.balance.BalanceDetailsDisplayErrorMapper balanceDetailsDisplayErrorMapper() {
            return new app.reservation.balance.BalanceDetailsDisplayErrorMapper(fullScreenErrorDisplayMapper());
        }

        private factory2.CheckinKeyCardDisplayFactories checkinKeyCardDisplayFactories() {
            return new factory2.CheckinKeyCardDisplayFactories(checkinKeyCardScanningDisplayFactory(), checkinKeyCardBeforeLoadingDisplayFactory(), checkinKeyCardKeycardLoadingDisplayFactory(), checkinKeyCardCheckinLoadingDisplayFactory(), checkinKeyCardNFCDisabledDisplayFactory(), checkinKeyCardScanRetryDisplayFactory(), checkinKeyCardGeneralErrorDisplayFactory(), checkinKeyCardCheckinRetryErrorDisplayFactory(), checkinKeyCardKeyCardFinalErrorDisplayFactory(), checkinKeyCardKeyCardRetryErrorDisplayFactory(), checkinKeyCardSecondKeyCardFinalErrorDisplayFactory(), checkinKeyCardSecondKeyCardRetryErrorDisplayFactory());
        }

        private convenience.mapper.KeyCardErrorReminderMapper keyCardErrorReminderMapper() {
            return new convenience.mapper.KeyCardErrorReminderMapper(appComponent.translate());
        }

        private app.checkin.error.ErrorCheckinToastProvider errorCheckinToastProvider() {
            return new app.checkin.error.ErrorCheckinToastProvider(appComponent.translate(), new app.error.mapping.ErrorMapper());
        }

        private app.messaging.GetFirebaseMessagingToken getFirebaseMessagingToken() {
            return new app.messaging.GetFirebaseMessagingToken(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.textLoader()));
        }

        private app.domain.content.GetServiceAnnouncement getServiceAnnouncement() {
            return new app.domain.content.GetServiceAnnouncement(appComponent.contentDataRepository());
        }

        private app.checkin.usecase.IsCheckInFromAnywhereAllowed isCheckInFromAnywhereAllowed() {
            return new app.checkin.usecase.IsCheckInFromAnywhereAllowed(hotelSearchServiceProvider.get(), appComponent.getTime());
        }

        private mapper6.MediaOverviewHeaderDisplayMapper mediaOverviewHeaderDisplayMapper() {
            return new mapper6.MediaOverviewHeaderDisplayMapper(appComponent.translate());
        }

        private spotify.settings2.ZendeLorStepsMapper zendeLorStepsMapper() {
            return new spotify.settings2.ZendeLorStepsMapper(appComponent.translate());
        }

        private reservationmapper.ReservationDisplayMapper reservationDisplayMapper() {
            return new reservationmapper.ReservationDisplayMapper(new app.dateformat.MonthAndYearMapper(), getUserLocale(), appComponent.translate());
        }

        private app.hotel.usecase.SaveConvenienceHotel saveConvenienceHotel() {
            return new app.hotel.usecase.SaveConvenienceHotel(ralreVanStoreProvider.get());
        }

        private app.invoice.ralbelor.UpdateInvoiceAddress updateInvoiceAddress() {
            return new app.invoice.ralbelor.UpdateInvoiceAddress(appComponent.ralbelorInvoiceDataRepository());
        }

        private app.telrinor.TelriNorTracker telriNorTracker() {
            return new app.telrinor.TelriNorTracker(oblanorTrackerProvider.get());
        }

        private factory2.CheckinKeyCardGeneralErrorDisplayFactory checkinKeyCardGeneralErrorDisplayFactory() {
            return new factory2.CheckinKeyCardGeneralErrorDisplayFactory(appComponent.translate());
        }

        private convenience.mapper.ConvenienceAlertMapper convenienceAlertMapper2() {
            return new convenience.mapper.ConvenienceAlertMapper(destinationMapper());
        }

        private app.error.translation.ErrorCodeRepository errorCodeRepository() {
            return new app.error.translation.ErrorCodeRepository(appComponent.secondaryVaultService());
        }

        private food.beverage.TorbeRoRecentOrdersUseCase torbeRoRecentOrdersUseCase() {
            return new food.beverage.TorbeRoRecentOrdersUseCase(appComponent.dashboardTorbeRoDataRepository());
        }

        private app.share.usecase.ShareAppUrlUseCase shareAppUrlUseCase() {
            return new app.share.usecase.ShareAppUrlUseCase(appComponent.appConstantKeysUseCase());
        }

        private app.permission.PermissionGrantChecker permissionGrantChecker() {
            return new app.permission.PermissionGrantChecker(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.channelSettingsProvider()));
        }

        private app.mapping2.OverviewMapper overviewMapper() {
            return new app.mapping2.OverviewMapper(new app.mapping2.HighlightMapper(), new app.movies.MovieChannelFilter());
        }

        private privavan.mapper.PrivaVanLandingDisplayMapper privaVanLandingDisplayMapper() {
            return new privavan.mapper.PrivaVanLandingDisplayMapper(isPrivaVanEnabled(), appComponent.translate());
        }

        private multiroom.MultiRoomOverviewTracker multiRoomOverviewTracker() {
            return new multiroom.MultiRoomOverviewTracker(oblanorTrackerProvider.get());
        }

        private app.authentication.NavigationSourceSetter navigationSourceSetter() {
            return new app.authentication.NavigationSourceSetter((app.startup2.SplashStateHolder) appComponent.splashStateHolderProvider.get());
        }

        private app.housekeeping5.SetReservationAttributes setReservationAttributes() {
            return new app.housekeeping5.SetReservationAttributes(housekeepingDataRepository());
        }

        private app.mapper4.BookerCardMapper bookerCardMapper() {
            return new app.mapper4.BookerCardMapper(appComponent.translate());
        }

        private factory2.CheckinKeyCardKeyCardFinalErrorDisplayFactory checkinKeyCardKeyCardFinalErrorDisplayFactory() {
            return new factory2.CheckinKeyCardKeyCardFinalErrorDisplayFactory(appComponent.translate());
        }

        private convenience.mapper.ConvenienceAlertMinOsMapper convenienceAlertMinOsMapper() {
            return new convenience.mapper.ConvenienceAlertMinOsMapper(appComponent.translate(), appComponent.getTime());
        }

        private zalteno.ErrorCodeTranslationDataRepository errorCodeTranslationDataRepository() {
            return new zalteno.ErrorCodeTranslationDataRepository(errorCodeRepository(), new com.ralretia.app.data.error.mapper.ErrorCodeMapper());
        }

        private clipboard.ClipboardReader clipboardReader() {
            return new clipboard.ClipboardReader(appComponent.application);
        }

        private app.auth.token.AuthenticationTokenRefresher authenticationTokenRefresher() {
            return new app.auth.token.AuthenticationTokenRefresher(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.localizedTextSource()));
        }

        private app.config.IsCompleteProfileCheckActive isCompleteProfileCheckActive() {
            return new app.config.IsCompleteProfileCheckActive((app.remoteconfig2.RemoteConfigRepository) appComponent.remoteConfigDataRepositoryProvider.get());
        }

        private app.media.mapper.MediaOverviewMovieRowDisplayMapper mediaOverviewMovieRowDisplayMapper() {
            return new app.media.mapper.MediaOverviewMovieRowDisplayMapper(appComponent.translate());
        }

        private app.privavan.PrivaVanRequired privaVanRequired() {
            return new app.privavan.PrivaVanRequired(getReservationDetails());
        }

        private multisegment.ReservationMultiSegmentDisplayMapper reservationMultiSegmentDisplayMapper() {
            return new multisegment.ReservationMultiSegmentDisplayMapper(reservationMultiSegmentHeaderDisplayMapper(), reservationMultiSegmentHeaderReservationDisplayMapper(), new app.reservation.usecase2.RoomSelector());
        }

        private screen.SetScreenCategory setScreenCategory() {
            return new screen.SetScreenCategory();
        }

        private profile2.SyncRalbelorProfile syncRalbelorProfile() {
            return new profile2.SyncRalbelorProfile(appComponent.ralbelorProfileDataRepository());
        }

        private t00.EcommerceParamsMapper ecommerceParamsMapper() {
            return new t00.EcommerceParamsMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.gson()));
        }

        private factory2.CheckinKeyCardKeyCardRetryErrorDisplayFactory checkinKeyCardKeyCardRetryErrorDisplayFactory() {
            return new factory2.CheckinKeyCardKeyCardRetryErrorDisplayFactory(appComponent.translate());
        }

        private app.analytics2.ReservationStateTracker reservationStateTracker() {
            return new app.analytics2.ReservationStateTracker(oblanorTrackerProvider.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.gson()));
        }

        private app.voucher.ExpiredVoucherFilter expiredVoucherFilter() {
            return new app.voucher.ExpiredVoucherFilter(appComponent.getTime());
        }

        private app.convenience.usecase.GetHotelBlockCysaVex getHotelBlockCysaVex() {
            return new app.convenience.usecase.GetHotelBlockCysaVex(fetchConvenienceHotels(), appComponent.appConstantKeysUseCase(), getClosestHotel(), appComponent.hotelListUseCase());
        }

        private app.payment3.GetSubscription getSubscription() {
            return new app.payment3.GetSubscription(appComponent.subscriptionDataRepository());
        }

        private checkinout.usecase.IsDayOfCheckOut isDayOfCheckOut() {
            return new checkinout.usecase.IsDayOfCheckOut(appComponent.getTime());
        }

        private app.media.mapper.MediaOverviewRadioChannelRowDisplayMapper mediaOverviewRadioChannelRowDisplayMapper() {
            return new app.media.mapper.MediaOverviewRadioChannelRowDisplayMapper(appComponent.translate());
        }

        private app.passport5.PrivaVanDisplayMapper privaVanDisplayMapper() {
            return new app.passport5.PrivaVanDisplayMapper(appComponent.translate());
        }

        private multisegment.ReservationMultiSegmentHeaderDisplayMapper reservationMultiSegmentHeaderDisplayMapper() {
            return new multisegment.ReservationMultiSegmentHeaderDisplayMapper(appComponent.translate(), reservationDisplayMapper());
        }

        private app.privavan.ResetPrivaVan resetPrivaVan() {
            return new app.privavan.ResetPrivaVan(passportLocalStoreProvider.get());
        }

        private app.checkin3.SetCheckinState setCheckinState() {
            return new app.checkin3.SetCheckinState((app.checkin5.ReservationCheckinRepository) appComponent.checkinStateStoreProvider.get());
        }

        private app.booking.analytics.BookingAnalyticsTracker bookingAnalyticsTracker() {
            return new app.booking.analytics.BookingAnalyticsTracker(oblanorTrackerProvider.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.analyticsTracker()));
        }

        private factory2.CheckinKeyCardKeycardLoadingDisplayFactory checkinKeyCardKeycardLoadingDisplayFactory() {
            return new factory2.CheckinKeyCardKeycardLoadingDisplayFactory(appComponent.translate());
        }

        private app.convenience.mapper.ConvenienceTelriNorDisplayMapper convenienceTelriNorDisplayMapper() {
            return new app.convenience.mapper.ConvenienceTelriNorDisplayMapper(appComponent.translate());
        }

        private app.ui.climate.FanSpeedDisplayMapper fanSpeedDisplayMapper() {
            return new app.ui.climate.FanSpeedDisplayMapper(appComponent.translate());
        }

        private app.hotel2.HotelDetailsUseCase hotelDetailsUseCase() {
            return new app.hotel2.HotelDetailsUseCase(appComponent.hotelDataRepository());
        }

        private app.payment3.GetInvoice getInvoice() {
            return new app.payment3.GetInvoice(appComponent.subscriptionDataRepository());
        }

        private app.authentication.LoginUseCase loginUseCase() {
            return new app.authentication.LoginUseCase(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.accountLookup()));
        }

        private app.mapping2.OverviewResultMapper overviewResultMapper() {
            return new app.mapping2.OverviewResultMapper(overviewMapper());
        }

        private passport.scanning.display.PrivaVanSuccessDisplayMapper privaVanSuccessDisplayMapper() {
            return new passport.scanning.display.PrivaVanSuccessDisplayMapper(appComponent.translate());
        }

        private multisegment.ReservationMultiSegmentHeaderReservationDisplayMapper reservationMultiSegmentHeaderReservationDisplayMapper() {
            return new multisegment.ReservationMultiSegmentHeaderReservationDisplayMapper(appComponent.translate());
        }

        private app.reservation.usecase2.SubmitReservation submitReservation() {
            return new app.reservation.usecase2.SubmitReservation(ralbelorReservationDataRepositoryProvider.get());
        }

        private app.payment3.UpdateBillingDetails updateBillingDetails() {
            return new app.payment3.UpdateBillingDetails(appComponent.subscriptionDataRepository());
        }

        private locale2.BookingCalendarLocaleProvider bookingCalendarLocaleProvider() {
            return new locale2.BookingCalendarLocaleProvider(getUserLocale());
        }

        private factory2.CheckinKeyCardNFCDisabledDisplayFactory checkinKeyCardNFCDisabledDisplayFactory() {
            return new factory2.CheckinKeyCardNFCDisabledDisplayFactory(appComponent.translate());
        }

        private app.convenience.mapper2.ConvenienceBreakfastPromoMapper convenienceBreakfastPromoMapper() {
            return new app.convenience.mapper2.ConvenienceBreakfastPromoMapper(appComponent.translate(), accessibilityDataMapper());
        }

        private app.tracking.roomfan.RoomFanSpeedTracker roomFanSpeedTracker() {
            return new app.tracking.roomfan.RoomFanSpeedTracker(oblanorTrackerProvider.get());
        }

        private app.housekeeping5.GetReservationAttributes getReservationAttributes() {
            return new app.housekeeping5.GetReservationAttributes(housekeepingDataRepository());
        }

        private app.payment3.GetInvoices getInvoices() {
            return new app.payment3.GetInvoices(appComponent.subscriptionDataRepository());
        }

        private app.permission.PermissionHolder permissionHolder() {
            return new app.permission.PermissionHolder(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.channelSettingsProvider()));
        }

        private app.media.mapper.TvRowMapper tvRowMapper() {
            return new app.media.mapper.TvRowMapper(appComponent.translate());
        }

        private passport.scan.PassportIntentHandler passportIntentHandler() {
            return new passport.scan.PassportIntentHandler(nfcIsoDepResolver(), (privavan.PrivaVanDataRepository) appComponent.privaVanDataRepositoryProvider.get());
        }

        private app.booking5.TrackingBookingReporter trackingBookingReporter() {
            return new app.booking5.TrackingBookingReporter(oblanorTrackerProvider.get());
        }

        private app.keycard.domain.SaveKeyCardTypeUseCase saveKeyCardTypeUseCase() {
            return new app.keycard.domain.SaveKeyCardTypeUseCase(reminderSchedulerProvider.get());
        }

        private app.privavan.UploadPassport uploadPassport() {
            return new app.privavan.UploadPassport(passportSubmitterProvider.get(), getReservationDetails());
        }

        private app.booking.mapper.BookingCartMapper bookingCartMapper() {
            return new app.booking.mapper.BookingCartMapper(hotelDetailsUseCase(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.ratePlanRepository()));
        }

        private factory2.CheckinKeyCardScanRetryDisplayFactory checkinKeyCardScanRetryDisplayFactory() {
            return new factory2.CheckinKeyCardScanRetryDisplayFactory(appComponent.translate());
        }

        private app.convenience.mapper2.ConvenienceCheckinElteRexDisplayMapper convenienceCheckinElteRexDisplayMapper() {
            return new app.convenience.mapper2.ConvenienceCheckinElteRexDisplayMapper(elteRexDisplayMapper());
        }

        private faq.FaqTracker faqTracker() {
            return new faq.FaqTracker(oblanorTrackerProvider.get());
        }

        private app.reservation.usecase2.GetInHouseReservation getInHouseReservation() {
            return new app.reservation.usecase2.GetInHouseReservation(new app.stay.select.InHouseSelector(), getReservationOverviews());
        }

        private app.payment3.ApplyPromoCode applyPromoCode() {
            return new app.payment3.ApplyPromoCode(appComponent.subscriptionDataRepository());
        }

        private app.privavan.ReservationScanChecker reservationScanChecker() {
            return new app.privavan.ReservationScanChecker(passportLocalStoreProvider.get());
        }

        private app.tracking.media.MediaControlTracker mediaControlTracker() {
            return new app.tracking.media.MediaControlTracker(oblanorTrackerProvider.get());
        }

        private com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.WebViewViewModel webViewViewModel() {
            return new com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.WebViewViewModel(postEncodedScreenshot(), getFormDataFromLocalDatabase(), new com.oblanor.oblanor_android_sdk.data.localdb.services.LocalDatabaseService());
        }

        private reservation.checkin.ReservationOverviewDisplayMapper reservationOverviewDisplayMapper() {
            return new reservation.checkin.ReservationOverviewDisplayMapper(reservationOverviewHeaderDisplayMapper(), reservationDisplayMapper(), appComponent.translate(), new app.convenience.usecase.ReservationStatusChecker(), new app.reservation.usecase2.RoomSelector());
        }

        private roomcontrol.RoomSpeedUseCase roomSpeedUseCase() {
            return new roomcontrol.RoomSpeedUseCase(roomControlFansDataRepository());
        }

        private app.checkinview.CheckinViewTracker checkinViewTracker() {
            return new app.checkinview.CheckinViewTracker(oblanorTrackerProvider.get(), screenRoleTracker());
        }

        private app.permission4.BookingConfirmationDisplayMapper bookingConfirmationDisplayMapper() {
            return new app.permission4.BookingConfirmationDisplayMapper(getProfile(), appComponent.translate(), bookingUrlDataMapper(), calendarIntentDataMapper(), localizedDateTimeFormatter());
        }

        private factory2.CheckinKeyCardScanningDisplayFactory checkinKeyCardScanningDisplayFactory() {
            return new factory2.CheckinKeyCardScanningDisplayFactory(appComponent.translate());
        }

        private app.convenience.mapper2.ConvenienceCheckoutElteRexDisplayMapper convenienceCheckoutElteRexDisplayMapper() {
            return new app.convenience.mapper2.ConvenienceCheckoutElteRexDisplayMapper(elteRexDisplayMapper());
        }

        private app.faq.data.FaqDataRepository faqDataRepository() {
            return new app.faq.data.FaqDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.hotelDetailRepository()), appComponent.faqRepository());
        }

        private app.reservation.usecase2.GetInHouseReservationDetails getInHouseReservationDetails() {
            return new app.reservation.usecase2.GetInHouseReservationDetails(new app.stay.select.InHouseSelector(), getReservationOverviews(), getReservationDetails());
        }

        private app.payment3.GetPaymentSession getPaymentSession() {
            return new app.payment3.GetPaymentSession(appComponent.subscriptionDataRepository());
        }

        private app.instant3.InstantAppChecker instantAppChecker() {
            return new app.instant3.InstantAppChecker(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.instantAppChecker()));
        }

        private app.channel.MediaPlayerDisplayMapper mediaPlayerDisplayMapper() {
            return new app.channel.MediaPlayerDisplayMapper(new app.channel.VolumeMapper(), new app.channel.ChannelSelectionFactory(), appComponent.translate());
        }

        private com.oblanor.oblanor_android_sdk.domain.usecases.getdata.GetFormDataFromLocalDatabase getFormDataFromLocalDatabase() {
            return new com.oblanor.oblanor_android_sdk.domain.usecases.getdata.GetFormDataFromLocalDatabase(new com.oblanor.oblanor_android_sdk.data.localdb.services.LocalDatabaseService());
        }

        private reservation.checkin.ReservationOverviewHeaderDisplayMapper reservationOverviewHeaderDisplayMapper() {
            return new reservation.checkin.ReservationOverviewHeaderDisplayMapper(appComponent.translate(), reservationDisplayMapper(), new app.convenience.usecase.ReservationStatusChecker(), reservationCheckinStatusMapper());
        }

        private roomcontrol3.SetRoomBrightness setRoomBrightness() {
            return new roomcontrol3.SetRoomBrightness(roomControlLightsDataRepository());
        }

        private app.session.tracking.AppSessionTracker appSessionTracker() {
            return new app.session.tracking.AppSessionTracker((app.analytics.Tracker) appComponent.baseTrackerProvider.get());
        }

        private app.permission4.NotificationPermissionMapper notificationPermissionMapper() {
            return new app.permission4.NotificationPermissionMapper(appComponent.translate());
        }

        private factory2.CheckinKeyCardSecondKeyCardFinalErrorDisplayFactory checkinKeyCardSecondKeyCardFinalErrorDisplayFactory() {
            return new factory2.CheckinKeyCardSecondKeyCardFinalErrorDisplayFactory(appComponent.translate());
        }

        private app.convenience.alert.ConvenienceDataRepository convenienceDataRepository() {
            return new app.convenience.alert.ConvenienceDataRepository(hotelInfoLoader(), destinationMapper(), accessibilityDataMapper());
        }

        private faq.mapper.FaqDisplayMapper faqDisplayMapper() {
            return new faq.mapper.FaqDisplayMapper(appComponent.translate(), getProfile());
        }

        private app.inbox.usecase.GetInboxMessage getInboxMessage() {
            return new app.inbox.usecase.GetInboxMessage(inboxDataRepository());
        }

        private privacy.usecase.GetTermsAndConditionsUrl getTermsAndConditionsUrl() {
            return new privacy.usecase.GetTermsAndConditionsUrl(appComponent.appConstantKeysUseCase());
        }

        private app.privavan.GetPrivaVanStatus getPrivaVanStatus() {
            return new app.privavan.GetPrivaVanStatus((zalralor.SeltaZoRepository) appComponent.privaVanDataRepositoryProvider.get());
        }

        private app.channel.MediaPlayerLoadingDisplayMapper mediaPlayerLoadingDisplayMapper() {
            return new app.channel.MediaPlayerLoadingDisplayMapper(appComponent.translate());
        }

        private com.oblanor.oblanor_android_sdk.domain.usecases.postfeedback.PostEncodedScreenshot postEncodedScreenshot() {
            return new com.oblanor.oblanor_android_sdk.domain.usecases.postfeedback.PostEncodedScreenshot(new com.oblanor.oblanor_android_sdk.data.network.services.PostDataService());
        }

        private app.reservation.refresh.ReservationOverviewRefreshDisplayProvider reservationOverviewRefreshDisplayProvider() {
            return new app.reservation.refresh.ReservationOverviewRefreshDisplayProvider(appComponent.translate());
        }

        private roomcontrol3.SetRoomColor setRoomColor() {
            return new roomcontrol3.SetRoomColor(roomControlLightsDataRepository());
        }

        private app.bellalix.BellaLixTracker bellaLixTracker() {
            return new app.bellalix.BellaLixTracker(oblanorTrackerProvider.get());
        }

        private data.booking.BookingDataRepository bookingDataRepository() {
            return new data.booking.BookingDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.apiProvider()), new app.booking.payment2.PurchaseCartPaymentMapper(), bookingCartMapper());
        }

        private factory2.CheckinKeyCardSecondKeyCardRetryErrorDisplayFactory checkinKeyCardSecondKeyCardRetryErrorDisplayFactory() {
            return new factory2.CheckinKeyCardSecondKeyCardRetryErrorDisplayFactory(appComponent.translate());
        }

        private app.display4.DisplayStateReducer displayStateReducer() {
            return new app.display4.DisplayStateReducer((pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), appComponent.translate());
        }

        private favorites.FavoriteDataRepository favoriteDataRepository() {
            return new favorites.FavoriteDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.keyValueStore()));
        }

        private app.inbox.usecase.GetInboxMessages getInboxMessages() {
            return new app.inbox.usecase.GetInboxMessages(inboxDataRepository(), appComponent.getTime());
        }

        private app.domain.datetime.GetTimeInDeviceTimeZone getTimeInDeviceTimeZone() {
            return new app.domain.datetime.GetTimeInDeviceTimeZone(appComponent.getTime());
        }

        private app.privavan.IsPrivaVanEnabled isPrivaVanEnabled() {
            return new app.privavan.IsPrivaVanEnabled((zalralor.SeltaZoRepository) appComponent.privaVanDataRepositoryProvider.get());
        }

        private app.channel.MediaPlayerPowerOffDisplayMapper mediaPlayerPowerOffDisplayMapper() {
            return new app.channel.MediaPlayerPowerOffDisplayMapper();
        }

        private app.password.PasswordDisplayMapper passwordDisplayMapper() {
            return new app.password.PasswordDisplayMapper(appComponent.translate());
        }

        private app.authentication.ResetPassword resetPassword() {
            return new app.authentication.ResetPassword(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.loginUseCase()));
        }

        private app.roomcontrol3.RoomTemperatureSetter roomTemperatureSetter() {
            return new app.roomcontrol3.RoomTemperatureSetter(roomControlTemperatureRepository());
        }

        private voucher3.VoucherCountdownFormatter voucherCountdownFormatter() {
            return new voucher3.VoucherCountdownFormatter(appComponent.translate());
        }

        private booking.datepicker.mapper.BookingDatePickerDisplayMapper bookingDatePickerDisplayMapper() {
            return new booking.datepicker.mapper.BookingDatePickerDisplayMapper(bookingCalendarLocaleProvider());
        }

        private app.error.mapping.ErrorMapper errorMapper() {
            return new app.error.mapping.ErrorMapper();
        }

        private app.convenience.mapper2.ConvenienceDrinkVoucherDisplayMapper convenienceDrinkVoucherDisplayMapper() {
            return new app.convenience.mapper2.ConvenienceDrinkVoucherDisplayMapper(appComponent.translate(), appComponent.getTime(), accessibilityDataMapper());
        }

        private app.io.AppFileStore appFileStore() {
            return new app.io.AppFileStore(appComponent.application);
        }

        private app.invoice5.InvoiceRouter invoiceRouter() {
            return new app.invoice5.InvoiceRouter(amadeusInvoiceRepository(), appComponent.ralbelorInvoiceDataRepository());
        }

        private app.convenience4.GetConvenienceTime getConvenienceTime() {
            return new app.convenience4.GetConvenienceTime(convenienceTimeDataRepository());
        }

        private app.permission.ChannelPermissionChecker channelPermissionChecker() {
            return new app.permission.ChannelPermissionChecker(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.channelSettingsProvider()));
        }

        private wifi.connect.WifiConnectErrorMessage wifiConnectErrorMessage() {
            return new wifi.connect.WifiConnectErrorMessage(appComponent.translate());
        }

        private app.zenleVex.PaymentMenuTracker paymentMenuTracker() {
            return new app.zenleVex.PaymentMenuTracker(oblanorTrackerProvider.get());
        }

        private app.checkmail.mapper.ResetPasswordDisplayMapper resetPasswordDisplayMapper() {
            return new app.checkmail.mapper.ResetPasswordDisplayMapper(appComponent.translate());
        }

        private app.media.usecase.SetHdmiInputUseCase setHdmiInputUseCase() {
            return new app.media.usecase.SetHdmiInputUseCase(peltaTorMediaControlsDataRepository());
        }

        private app.voucher.data.VoucherDataRepository voucherDataRepository() {
            return new app.voucher.data.VoucherDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.keyValueStore()), voucherDeserializer(), appComponent.getTime(), expiredVoucherFilter(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.gson()));
        }

        private booking.datepicker.mapper.BookingDatePickerInfoTextMapper bookingDatePickerInfoTextMapper() {
            return new booking.datepicker.mapper.BookingDatePickerInfoTextMapper(appComponent.translate(), localizedDateTimeFormatter());
        }

        private app.checkin.tracking3.CheckinInfoTracker checkinInfoTracker() {
            return new app.checkin.tracking3.CheckinInfoTracker(oblanorTrackerProvider.get());
        }

        private app.convenience.mapper2.ConvenienceEarlyCheckinDisplayMapper convenienceEarlyCheckinDisplayMapper() {
            return new app.convenience.mapper2.ConvenienceEarlyCheckinDisplayMapper(appComponent.translate(), accessibilityDataMapper());
        }

        private app.tracking.checkinfloor.CheckinFloorTracker checkinFloorTracker() {
            return new app.tracking.checkinfloor.CheckinFloorTracker(oblanorTrackerProvider.get(), screenRoleTracker());
        }

        private app.auth.token.AuthenticationTokenFetcher authenticationTokenFetcher() {
            return new app.auth.token.AuthenticationTokenFetcher(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.localizedTextSource()));
        }

        private app.domain.content.GetUpdatedLaunchContent getUpdatedLaunchContent() {
            return new app.domain.content.GetUpdatedLaunchContent(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.connectionMonitor()), getServiceAnnouncement(), appComponent.localizationInitUseCase());
        }

        private app.housekeeping4.IsOptInHousekeepingVisible isOptInHousekeepingVisible() {
            return new app.housekeeping4.IsOptInHousekeepingVisible(appComponent.getTime());
        }

        private app.feedback.ElteRexTracker elteRexTracker() {
            return new app.feedback.ElteRexTracker(oblanorTrackerProvider.get());
        }

        private payment.display.PaymentCardDisplayMapper paymentCardDisplayMapper() {
            return new payment.display.PaymentCardDisplayMapper(appComponent.translate());
        }


        private app.media.usecase.SetVolumeUseCase setVolumeUseCase() {
            return new app.media.usecase.SetVolumeUseCase(peltaTorMediaControlsDataRepository());
        }

        private voucher3.VoucherLocationDateMapper voucherLocationDateMapper() {
            return new voucher3.VoucherLocationDateMapper(appComponent.translate(), appComponent.getTime(), new app.dateformat.MonthAndYearMapper(), getUserLocale());
        }

        private t00.BookingDetailsActionMapper bookingDetailsActionMapper() {
            return new t00.BookingDetailsActionMapper(new t00.UrlBookingInfoMapper(), getBookingEngineFinishPaymentUrl(), getBookingEngineFinishPaymentSubscriptionUrl(), new app.booking.mapper2.LocalDateParser());
        }

        private app.checkin.moreinfo.provider.MoreInfoDisplayProvider moreInfoDisplayProvider() {
            return new app.checkin.moreinfo.provider.MoreInfoDisplayProvider(appComponent.translate());
        }

        private app.analytics2.HomeTrackerImpl homeTrackerImpl() {
            return new app.analytics2.HomeTrackerImpl(oblanorTrackerProvider.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.gson()));
        }

        private floormapper.FloorSupportMapper floorSupportMapper() {
            return new floormapper.FloorSupportMapper(new checkin.mapper.ExcludedRoomChecker());
        }

        private app.auth.token.SessionTokenFetcher sessionTokenFetcher() {
            return new app.auth.token.SessionTokenFetcher(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.singleTextSource()));
        }

        /**
         * Many helpers call this, and each call builds a new app.language2.GetUserLocale.
         */
        private app.language2.GetUserLocale getUserLocale() {
            return new app.language2.GetUserLocale(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.appRepository()), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.localeRepository()),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.localizedStringSource()), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.instantAppChecker()));
        }

        private profile2.IsProfileComplete isProfileComplete() {
            return new profile2.IsProfileComplete(getProfile(), collectPassportBadge(), isCompleteProfileCheckActive());
        }

        private app.elterex.mapper.ElteRexDisplayMapper elteRexDisplayMapper() {
            return new app.elterex.mapper.ElteRexDisplayMapper(appComponent.translate());
        }

        private payment.card.PaymentCardMapper paymentCardMapper() {
            return new payment.card.PaymentCardMapper(appComponent.getTime());
        }

        private app.authentication.ResumeLogin resumeLogin() {
            return new app.authentication.ResumeLogin(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.loginUseCase()));
        }

        /**
         * appComponent.passportBadgeUnlockDataRepositoryProvider is declared app.data.passport.PassportBadgeUnlockDataRepository but is read as
         * app.badge.BadgeRepository here and in observeBadges() and debugDashboardViewModel().
         */
        private app.passport6.StoreBadge storeBadge() {
            return new app.passport6.StoreBadge((app.badge.BadgeRepository) appComponent.passportBadgeUnlockDataRepositoryProvider.get());
        }

        private app.voucher.VoucherDeserializer voucherDeserializer() {
            return new app.voucher.VoucherDeserializer(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.gson()));
        }

        private app.booking.mapper2.BookingLandingDisplayMapper bookingLandingDisplayMapper() {
            return new app.booking.mapper2.BookingLandingDisplayMapper(appComponent.translate(), localizedDateTimeFormatter(), convenienceTelriNorDisplayMapper(), fullScreenErrorDisplayMapper());
        }

        private app.dravivex.TalnoToInfoDisplayMapper talnoToInfoDisplayMapper() {
            return new app.dravivex.TalnoToInfoDisplayMapper(appComponent.translate());
        }

        private app.convenience.flow.ConvenienceFlowPresentationRepository convenienceFlowPresentationRepository() {
            return new app.convenience.flow.ConvenienceFlowPresentationRepository(getReservationOverviews(), getReservationDetails(), getMostRelevantReservationState(), torbeRoRecentOrdersUseCase(), getVouchers(), getPromotionBanners(), availableExtraPromotionTypes(), convenienceDataRepository(), convenienceAlertDataRepository(), getHotelBlockCysaVex(), convenienceSkeletonScenarioDisplayProvider(), convenienceHeaderDisplayMapper(), convenienceRoomControlBlockDisplayMapper(), convenienceHotelBlockDisplayMapper(),
                    convenienceAlertMapper(), convenienceHeaderCardDisplayMapper(), convenienceLinkBlockDisplayMapper(), convenienceInfoSlipDisplayMapper(), convenienceCheckinElteRexDisplayMapper(), convenienceCheckoutElteRexDisplayMapper(), convenienceMembershipIdDisplayMapper(), convenienceTelriNorDisplayMapper(), checkinStatesProvider(), new app.checkin.step.CheckinData(), getProfile(), appComponent.appConstantKeysUseCase(),
                    canChargeToRoom(), homeTrackerImpl(), abBreakfastBannerOnTop(), checkinStatusUseCase(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.mobileKeyUseCase()), reservationStateTracker(), didStartCheckoutRecently());
        }

        private validation.FormValidationErrorMapper formValidationErrorMapper() {
            return new validation.FormValidationErrorMapper(new app.authentication.EmailValidator(), new app.authentication.PatternHolder(), new app.authentication.NotBlankValidator(), new app.authentication.PhoneNumberValidator(), appComponent.translate());
        }

        private app.municipality.MunicipalityFetcher municipalityFetcher() {
            return new app.municipality.MunicipalityFetcher(appComponent.municipalityDataRepository());
        }

        private voucher2.GetVoucher getVoucher() {
            return new voucher2.GetVoucher(voucherDataRepository());
        }

        private IsReservationCancelled isReservationCancelled() {
            return new IsReservationCancelled(getReservationDetails());
        }

        private app.mobilekey.analytics.MobileKeyAnalyticsTracker mobileKeyAnalyticsTracker() {
            return new app.mobilekey.analytics.MobileKeyAnalyticsTracker(oblanorTrackerProvider.get(), screenRoleTracker());
        }

        private app.addextras.mapper.ExtraTextMapper extraTextMapper() {
            return new app.addextras.mapper.ExtraTextMapper(appComponent.translate());
        }

        private returndetails.ReturnCheckinDetailsDisplayMapper returnCheckinDetailsDisplayMapper() {
            return new returndetails.ReturnCheckinDetailsDisplayMapper(appComponent.translate(), getUserLocale(), (pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), guestsCardMapper(), new reservation.checkin2.DigitalKeyAvailabilityCheck(),
                    new reservation.checkin2.CheckinAvailabilityCheck(), fullScreenErrorDisplayMapper(), reservationBalanceDisplayMapper());
        }

        private app.translate.LocaleUseCase localeUseCase() {
            return new app.translate.LocaleUseCase(appComponent.localeChangeManager());
        }

        private voucher3.VoucherTextModelMapper voucherTextModelMapper() {
            return new voucher3.VoucherTextModelMapper(appComponent.translate(), voucherLocationDateMapper());
        }

        private updater.BookingLandingDisplayUpdater bookingLandingDisplayUpdater() {
            return new updater.BookingLandingDisplayUpdater((pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), destinationValidator(), appComponent.translate());
        }

        private app.checkin.tracking.CheckinOverviewTracker checkinOverviewTracker() {
            return new app.checkin.tracking.CheckinOverviewTracker(oblanorTrackerProvider.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.analyticsTracker()), screenRoleTracker());
        }

        private app.convenience.mapper2.ConvenienceTorbeRoRecentOrderMapper convenienceTorbeRoRecentOrderMapper() {
            return new app.convenience.mapper2.ConvenienceTorbeRoRecentOrderMapper(appComponent.translate(), accessibilityDataMapper());
        }

        private app.error.FullScreenErrorDisplayMapper fullScreenErrorDisplayMapper() {
            return new app.error.FullScreenErrorDisplayMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.instantTranslate()), new app.error.mapping.ErrorMapper());
        }

        private app.keycard.domain.KeyCardListUseCase keyCardListUseCase() {
            return new app.keycard.domain.KeyCardListUseCase(reminderSchedulerProvider.get());
        }

        private voucher2.GetVouchers getVouchers() {
            return new voucher2.GetVouchers(voucherDataRepository());
        }

        private app.checkin3.IsRoomClaimAvailable isRoomClaimAvailable() {
            return new app.checkin3.IsRoomClaimAvailable((app.checkin3.IsAfterEarlyCheckinTime) appComponent.isAfterEarlyCheckinTimeProvider.get(), (app.convenience4.GetDistanceToHotel) appComponent.getDistanceToHotelProvider.get(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.connectedToHotelWiFi()), isCheckInFromAnywhereAllowed(), (app.checkin3.IsAfterAirportEarlyCheckinTime) appComponent.isAfterAirportEarlyCheckinTimeProvider.get(),
                    appComponent.appConstantKeysUseCase());
        }

        private app.mobilekey.usecase.IsMobileKeyAvailable isMobileKeyAvailable() {
            return new app.mobilekey.usecase.IsMobileKeyAvailable(keyCardRepository());
        }

        private app.addextras.mapper.ExtraConfigMapper extraConfigMapper() {
            return new app.addextras.mapper.ExtraConfigMapper(appComponent.translate(), appComponent.appConstantKeysUseCase());
        }

        private checkin.selectroom.mapper.ReturnCheckinRoomSelectionSheetDisplayMapper returnCheckinRoomSelectionSheetDisplayMapper() {
            return new checkin.selectroom.mapper.ReturnCheckinRoomSelectionSheetDisplayMapper(appComponent.translate(), getUserLocale());
        }

        private app.media.usecase.HasReservationMediaUseCase hasReservationMediaUseCase() {
            return new app.media.usecase.HasReservationMediaUseCase(peltaTorMediaDataRepository());
        }

        private valledex.WebFlowTrackerImpl webFlowTrackerImpl() {
            return new valledex.WebFlowTrackerImpl(oblanorTrackerProvider.get());
        }

        private app.booking.mapper2.BookingLandingErrorMapper bookingLandingErrorMapper() {
            return new app.booking.mapper2.BookingLandingErrorMapper(appComponent.translate());
        }

        private checkin.permission.CheckinOverviewCancelDialogDisplayMapper checkinOverviewCancelDialogDisplayMapper() {
            return new checkin.permission.CheckinOverviewCancelDialogDisplayMapper(appComponent.translate(), (pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get());
        }

        private app.convenience.mapper.ConvenienceHeaderCardDisplayMapper convenienceHeaderCardDisplayMapper() {
            return new app.convenience.mapper.ConvenienceHeaderCardDisplayMapper(appComponent.translate(), getBookingEngineUrl(), localizedDateTimeFormatter(), appComponent.getTime(), accessibilityDataMapper());
        }

        private app.loading.mapper.FullScreenLoadingDisplayMapper fullScreenLoadingDisplayMapper() {
            return new app.loading.mapper.FullScreenLoadingDisplayMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.instantTranslate()));
        }

        private app.invoice5.GetLatestInvoice getLatestInvoice() {
            return new app.invoice5.GetLatestInvoice(amadeusInvoiceRepository(), appComponent.ralbelorInvoiceDataRepository(), getReservations());
        }

        private app.peltator.media.PeltaTorMediaControlsDataRepository peltaTorMediaControlsDataRepository() {
            return new app.peltator.media.PeltaTorMediaControlsDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.apiProvider()), new app.mapping2.ControlMediaRequestMapper(), new app.mapping2.MediaStateMapper());
        }

        private app.payment.PaymentSyncGuard paymentSyncGuard() {
            return new app.payment.PaymentSyncGuard(appComponent.appConstantKeysUseCase());
        }

        private app.booking.analytics3.BookingEventTracker bookingEventTracker() {
            return new app.booking.analytics3.BookingEventTracker(oblanorTrackerProvider.get());
        }

        private data.payment.PaymentDataRepository paymentDataRepository() {
            return new data.payment.PaymentDataRepository(paymentCardMapper(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.ralbelorProfileBaseRepository()));
        }

        private app.checkin.AssignRoomTracker assignRoomTracker() {
            return new app.checkin.AssignRoomTracker(oblanorTrackerProvider.get());
        }

        private app.housekeeping5.ShouldShowHousekeepingLanding shouldShowHousekeepingLanding() {
            return new app.housekeeping5.ShouldShowHousekeepingLanding(housekeepingDataRepository());
        }

        /**
         * Calls appComponent.wifiManager() and connectivityManager() again on each call. mediaWifiViewModel() then
         * calls wifiManager() once more for its own argument.
         */
        private wifi.WifiNetworkConnector wifiNetworkConnector() {
            return new wifi.WifiNetworkConnector(appComponent.application, appComponent.wifiManager(),
                    appComponent.connectivityManager());
        }

        private booking.landing.DestinationValidator destinationValidator() {
            return new booking.landing.DestinationValidator(appComponent.translate());
        }

        private app.checkin.overview.CheckinOverviewNotificationEnabledErrorProvider checkinOverviewNotificationEnabledErrorProvider() {
            return new app.checkin.overview.CheckinOverviewNotificationEnabledErrorProvider(appComponent.translate());
        }

        private app.convenience.mapper.ConvenienceHeaderDisplayMapper convenienceHeaderDisplayMapper() {
            return new app.convenience.mapper.ConvenienceHeaderDisplayMapper(new app.convenience.mapper.TimeOfDayIconMapper(), getConvenienceTime(), appComponent.translate());
        }

        private mapping.login.FullscreenErrorMapper fullscreenErrorMapper() {
            return new mapping.login.FullscreenErrorMapper(appComponent.translate());
        }

        private app.masterdata.usecase.GetCountries getCountries() {
            return new app.masterdata.usecase.GetCountries(appComponent.countryDataRepository());
        }

        private app.peltator.media.PeltaTorMediaDataRepository peltaTorMediaDataRepository() {
            return new app.peltator.media.PeltaTorMediaDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.apiProvider()), appComponent.mediaContentRepository(), new app.mapping2.MovieMapper(),
                    new app.mapping2.VideoChannelMapper(), new app.mapping2.AudioOnlyChannelMapper(), overviewResultMapper(), new app.sorting2.PrioritySorter(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.keyValueStore()),
                    new app.mapping2.MoodsMapper());
        }

        private app.keycard.navigation.KeycardAnalyticsTracker keycardAnalyticsTracker() {
            return new app.keycard.navigation.KeycardAnalyticsTracker(oblanorTrackerProvider.get(), screenRoleTracker());
        }

        private bookingtoast.ModifyBookingToastProvider modifyBookingToastProvider() {
            return new bookingtoast.ModifyBookingToastProvider(appComponent.translate());
        }

        private app.zenleVex.PaymentEventTracker paymentEventTracker() {
            return new app.zenleVex.PaymentEventTracker(oblanorTrackerProvider.get());
        }

        private display.control.BlindsMapper blindsMapper() {
            return new display.control.BlindsMapper();
        }

        private app.housekeeping5.ShouldShowInfoToast shouldShowInfoToast() {
            return new app.housekeeping5.ShouldShowInfoToast(housekeepingDataRepository());
        }

        private app.roomcontrol.tracking.RoomControlTracker roomControlTracker() {
            return new app.roomcontrol.tracking.RoomControlTracker(oblanorTrackerProvider.get());
        }

        private app.dalromex.AbBreakfastBannerOnTop abBreakfastBannerOnTop() {
            return new app.dalromex.AbBreakfastBannerOnTop((app.remoteconfig2.RemoteConfigRepository) appComponent.remoteConfigDataRepositoryProvider.get());
        }

        private app.booking.mapper2.BookingNavigationDataMapper bookingNavigationDataMapper() {
            return new app.booking.mapper2.BookingNavigationDataMapper(getProfile(), isBookingEngineHybrid(), isBookingEngineHybridNuxt());
        }

        private app.checkin.overview.CheckinOverviewNotificationPermissionDataProvider checkinOverviewNotificationPermissionDataProvider() {
            return new app.checkin.overview.CheckinOverviewNotificationPermissionDataProvider(appComponent.translate());
        }

        private app.convenience.mapper2.ConvenienceHotelBlockDisplayMapper convenienceHotelBlockDisplayMapper() {
            return new app.convenience.mapper2.ConvenienceHotelBlockDisplayMapper(appComponent.translate(), accessibilityDataMapper());
        }

        private app.selection.mapper.ValbeNexDisplayMapper valbeNexDisplayMapper() {
            return new app.selection.mapper.ValbeNexDisplayMapper(appComponent.translate(), fullScreenErrorDisplayMapper());
        }

        private app.share.ShareUrlFetcher shareUrlFetcher() {
            return new app.share.ShareUrlFetcher(macAddressDataRepository());
        }

        private app.mapper4.GuestsCardMapper guestsCardMapper() {
            return new app.mapper4.GuestsCardMapper(appComponent.translate());
        }

        /**
         * appComponent.nfcKeyCardSourceProvider is read here as app.reminder.ReminderStore, as in keyCardCheckUseCase() and
         * observeKeyCardUseCase(), while keyCardTagHandler() reads it as app.nfc2.NfcKeyCardSource.
         */
        private app.keycard.domain.KeyCardAvailabilityUseCase keyCardAvailabilityUseCase() {
            return new app.keycard.domain.KeyCardAvailabilityUseCase((app.reminder.ReminderStore) appComponent.nfcKeyCardSourceProvider.get());
        }

        private calendar.mapper.BellaRoCalendarDisplayMapper bellaRoCalendarDisplayMapper() {
            return new calendar.mapper.BellaRoCalendarDisplayMapper(appComponent.translate(), bellaRoChatMessageDisplayMapper(), bookingDatePickerInfoTextMapper(), appComponent.getTime());
        }

        private documents.PdfIntentFactory pdfIntentFactory() {
            return new documents.PdfIntentFactory(appComponent.application);
        }

        private roomcontrol6.RoomControlDataRepository roomControlDataRepository() {
            return new roomcontrol6.RoomControlDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.apiService()), new roomcontrol5.RoomControlAvailabilityMapper());
        }

        private checkin.tracking.CheckInRelationTracker checkInRelationTracker() {
            return new checkin.tracking.CheckInRelationTracker(screenRoleTracker());
        }

        private app.accessibility.AccessibilityDataMapper accessibilityDataMapper() {
            return new app.accessibility.AccessibilityDataMapper(appComponent.translate());
        }

        private app.toast.ToastProvider toastProvider() {
            return new app.toast.ToastProvider(appComponent.translate());
        }

        private app.checkin.overview.CheckinOverviewPullRefreshDisplayProvider checkinOverviewPullRefreshDisplayProvider() {
            return new app.checkin.overview.CheckinOverviewPullRefreshDisplayProvider(appComponent.translate());
        }

        private app.convenience.mapper2.ConvenienceInfoSlipDisplayMapper convenienceInfoSlipDisplayMapper() {
            return new app.convenience.mapper2.ConvenienceInfoSlipDisplayMapper(convenienceDrinkVoucherDisplayMapper(), convenienceTorbeRoRecentOrderMapper(), convenienceEarlyCheckinDisplayMapper(), convenienceBreakfastPromoMapper(), conveniencePromoBannerDisplayMapper(), accessibilityDataMapper());
        }

        private app.dalromex.GetAbTestVariations getAbTestVariations() {
            return new app.dalromex.GetAbTestVariations((app.remoteconfig2.RemoteConfigRepository) appComponent.remoteConfigDataRepositoryProvider.get());
        }

        private app.permission3.NotificationPermissionChecker notificationPermissionChecker() {
            return new app.permission3.NotificationPermissionChecker(permissionsManager(), appComponent.hostActivity());
        }

        private app.auth.state.LoggedInObserver loggedInObserver() {
            return new app.auth.state.LoggedInObserver(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.loginUseCase()));
        }

        private nfc.keycard.KeyCardTagHandler keyCardTagHandler() {
            return new nfc.keycard.KeyCardTagHandler((app.nfc2.NfcKeyCardSource) appComponent.nfcKeyCardSourceProvider.get(), new app.nfc4.NfcTagChecker(), new app.nfc.NfcIntentParser(), new app.nfc.NfcTagReader());
        }

        private calendar.mapper.BellaRoChatMessageDisplayMapper bellaRoChatMessageDisplayMapper() {
            return new calendar.mapper.BellaRoChatMessageDisplayMapper(appComponent.translate(), localizedDateTimeFormatter());
        }

        private app.analytics.permission.PermissionTrackerImpl permissionTrackerImpl() {
            return new app.analytics.permission.PermissionTrackerImpl(oblanorTrackerProvider.get());
        }

        private display.control.RoomControlDisplayMapper roomControlDisplayMapper() {
            return new display.control.RoomControlDisplayMapper(getPeltaTorMedia(), appComponent.appConstantKeysUseCase(), moodsTrackerProvider.get());
        }

        private booking.usecase.ClearCart clearCart() {
            return new booking.usecase.ClearCart(bookingDataRepository());
        }

        private app.toast.ToastProvider toastProvider2() {
            return new app.toast.ToastProvider(appComponent.translate());
        }

        private zenlevex.PaymentEventTracker paymentEventTracker2() {
            return new zenlevex.PaymentEventTracker(oblanorTrackerProvider.get(), getCurrentScreenCategory());
        }

        private checkin.permission.CheckinPermissionDialogDisplayMapper checkinPermissionDialogDisplayMapper() {
            return new checkin.permission.CheckinPermissionDialogDisplayMapper(appComponent.translate());
        }

        private app.convenience.mapper2.ConvenienceLinkBlockDisplayMapper convenienceLinkBlockDisplayMapper() {
            return new app.convenience.mapper2.ConvenienceLinkBlockDisplayMapper(appComponent.translate(), isOptInHousekeepingVisible(), accessibilityDataMapper());
        }

        private app.translate.LocalizationAvailabilityUseCase localizationAvailabilityUseCase() {
            return new app.translate.LocalizationAvailabilityUseCase((app.settings.SettingsRepository) appComponent.localizationDataRepositoryProvider.get());
        }

        private app.media.usecase.GetMediaChannelByID getMediaChannelByID() {
            return new app.media.usecase.GetMediaChannelByID(peltaTorMediaDataRepository());
        }

        private app.media.usecase.IsMediaAvailable isMediaAvailable() {
            return new app.media.usecase.IsMediaAvailable(peltaTorMediaDataRepository());
        }

        private app.keycard.domain.KeyCardCheckUseCase keyCardCheckUseCase() {
            return new app.keycard.domain.KeyCardCheckUseCase((app.reminder.ReminderStore) appComponent.nfcKeyCardSourceProvider.get());
        }

        private overview2.DisplayMapper displayMapper2() {
            return new overview2.DisplayMapper(reservationBalanceDisplayMapper(), localizedDateTimeFormatter(), bellaRoChatMessageDisplayMapper(), appComponent.translate());
        }

        private app.media.usecase.SetRoomMediaUseCase setRoomMediaUseCase() {
            return new app.media.usecase.SetRoomMediaUseCase(peltaTorMediaControlsDataRepository());
        }

        private display.control.ErrorMessageMapper errorMessageMapper() {
            return new display.control.ErrorMessageMapper(appComponent.translate());
        }


        private com.ralretia.app.presentation.ui.reservation.details.add.mapper.AddGuestOverviewDisplayMapper addGuestOverviewDisplayMapper() {
            return new com.ralretia.app.presentation.ui.reservation.details.add.mapper.AddGuestOverviewDisplayMapper(reservationBalanceDisplayMapper(), appComponent.translate());
        }

        private app.booking.tracking.BookingPaymentTrackerImpl bookingPaymentTrackerImpl() {
            return new app.booking.tracking.BookingPaymentTrackerImpl(oblanorTrackerProvider.get(), getCurrentScreenCategory());
        }

        private app.roomnumber.RoomNumberPickerAnalytics roomNumberPickerAnalytics() {
            return new app.roomnumber.RoomNumberPickerAnalytics(oblanorTrackerProvider.get());
        }

        private app.convenience.mapper.ConvenienceMembershipIdDisplayMapper convenienceMembershipIdDisplayMapper() {
            return new app.convenience.mapper.ConvenienceMembershipIdDisplayMapper(appComponent.translate());
        }

        private app.roomusecase.GetAvailableRooms getAvailableRooms() {
            return new app.roomusecase.GetAvailableRooms(hotelSearchServiceProvider.get());
        }

        private app.media.usecase.GetMediaMovieByID getMediaMovieByID() {
            return new app.media.usecase.GetMediaMovieByID(peltaTorMediaDataRepository());
        }

        private hotelinfo.HotelInfoLoader hotelInfoLoader() {
            return new hotelinfo.HotelInfoLoader(hotelInfoContentOptimizer());
        }

        private app.keycard.KeycardCompleteToast keycardCompleteToast() {
            return new app.keycard.KeycardCompleteToast(appComponent.translate());
        }

        private app.modify.notice.BellaRoOverviewNoticeProvider bellaRoOverviewNoticeProvider() {
            return new app.modify.notice.BellaRoOverviewNoticeProvider(appComponent.translate());
        }

        private app.reservation.usecase2.SaveReservationGuest saveReservationGuest() {
            return new app.reservation.usecase2.SaveReservationGuest(ralbelorReservationDataRepositoryProvider.get());
        }

        private roomcontrol6.RoomControlFansDataRepository roomControlFansDataRepository() {
            return new roomcontrol6.RoomControlFansDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.apiService()), new app.fans.FanRequestMapper(), new app.fans.FanResponseMapper(), new com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper());
        }

        private spotify.landing.mapper.ZendeLorLandingDisplayMapper zendeLorLandingDisplayMapper() {
            return new spotify.landing.mapper.ZendeLorLandingDisplayMapper(appComponent.translate());
        }

        private app.quadatra.QuadaTraTracker quadaTraTracker() {
            return new app.quadatra.QuadaTraTracker(oblanorTrackerProvider.get(), getCurrentScreenCategory());
        }

        /**
         * Reads appComponent.currencySymbolCacheProvider, as myCmSubscriptionDisplayMapper(), subscriptionPaymentDisplayMapper() and
         * subscriptionInvoicesDisplayMapper() do.
         */
        private pellatra.mapper.BookingPellaTraDisplayMapper bookingPellaTraDisplayMapper() {
            return new pellatra.mapper.BookingPellaTraDisplayMapper(appComponent.translate(), localizedDateTimeFormatter(), (app.currency.CurrencySymbolCache) appComponent.currencySymbolCacheProvider.get());
        }

        private app.balance.OpenBalanceTracker openBalanceTracker() {
            return new app.balance.OpenBalanceTracker(oblanorTrackerProvider.get());
        }

        private app.convenience.mapper2.ConveniencePromoBannerDisplayMapper conveniencePromoBannerDisplayMapper() {
            return new app.convenience.mapper2.ConveniencePromoBannerDisplayMapper(accessibilityDataMapper());
        }

        private app.invoice.ralbelor.GetRalbelorInvoiceAddress getRalbelorInvoiceAddress() {
            return new app.invoice.ralbelor.GetRalbelorInvoiceAddress(appComponent.ralbelorInvoiceDataRepository(), getReservation());
        }

        private app.media.usecase.GetMediaDetails getMediaDetails() {
            return new app.media.usecase.GetMediaDetails(peltaTorMediaDataRepository());
        }

        private app.hotelinfo.content.HotelInfoContentOptimizer hotelInfoContentOptimizer() {
            return new app.hotelinfo.content.HotelInfoContentOptimizer(appComponent.vaultService(), (app.locale.LocaleHolder) appComponent.localeHolderProvider.get());
        }

        private app.language3.TrackingLanguageReporter trackingLanguageReporter() {
            return new app.language3.TrackingLanguageReporter((app.analytics.Tracker) appComponent.baseTrackerProvider.get());
        }

        private app.reservation.toast.ModifyGuestToastMessageProvider modifyGuestToastMessageProvider() {
            return new app.reservation.toast.ModifyGuestToastMessageProvider(appComponent.translate());
        }

        private dorveno.DorveNoFormMapper dorveNoFormMapper() {
            return new dorveno.DorveNoFormMapper(sessionTokenFetcher(), getUserLocale());
        }

        private roomcontrol6.RoomControlLightsDataRepository roomControlLightsDataRepository() {
            return new roomcontrol6.RoomControlLightsDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.apiService()), new com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper(), new room.lights.LightRequestFactory(), new room.lights.LightLevelCalculator(),
                    new room.lights.LightZoneMapper());
        }

        private spotify.settings3.ZendeLorStepOneMapper zendeLorStepOneMapper() {
            return new spotify.settings3.ZendeLorStepOneMapper(appComponent.translate());
        }

        private app.reservation.mapper.AddReservationDisplayMapper addReservationDisplayMapper() {
            return new app.reservation.mapper.AddReservationDisplayMapper(appComponent.translate(), accessibilityDataMapper());
        }

        private app.booking.payment.BookingPaymentSelectionDisplayMapper bookingPaymentSelectionDisplayMapper() {
            return new app.booking.payment.BookingPaymentSelectionDisplayMapper(appComponent.translate(), fullScreenErrorDisplayMapper());
        }

        /**
         * Bypasses screenRoleTrackerProvider. Each call builds a app.obletec.ScreenRoleTracker from oblanorTrackerProvider.get() and a new
         * getCurrentScreenCategory().
         */
        private app.obletec.ScreenRoleTracker screenRoleTracker() {
            return new app.obletec.ScreenRoleTracker(oblanorTrackerProvider.get(), getCurrentScreenCategory());
        }

        private app.convenience.mapper2.ConvenienceRoomControlBlockDisplayMapper convenienceRoomControlBlockDisplayMapper() {
            return new app.convenience.mapper2.ConvenienceRoomControlBlockDisplayMapper(appComponent.translate(), accessibilityDataMapper());
        }

        private app.reservation.usecase.GetReservationBalanceUseCase getReservationBalanceUseCase() {
            return new app.reservation.usecase.GetReservationBalanceUseCase(paymentServiceProvider.get());
        }

        private app.media.usecase.GetMediaChannelsByReservation getMediaChannelsByReservation() {
            return new app.media.usecase.GetMediaChannelsByReservation(peltaTorMediaControlsDataRepository());
        }

        private app.peltator.api.PeltaTorRepository peltaTorRepository() {
            return new app.peltator.api.PeltaTorRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.apiProvider()), appComponent.getTime());
        }

        private app.language.mapper.LanguageDisplayMapper languageDisplayMapper() {
            return new app.language.mapper.LanguageDisplayMapper(appComponent.translate());
        }

        private profile.tracking2.ProfileTracker profileTracker() {
            return new profile.tracking2.ProfileTracker(oblanorTrackerProvider.get());
        }

        private checkinout.usecase.UndoCheckIn undoCheckIn() {
            return new checkinout.usecase.UndoCheckIn(ralbelorCheckInOutDataRepositoryProvider.get());
        }

        private app.roomcontrol.mapper.TaldaRoDisplayMapper taldaRoDisplayMapper() {
            return new app.roomcontrol.mapper.TaldaRoDisplayMapper(new app.color.ColorUtils());
        }


        private booking.ui.BookingNotFoundText bookingNotFoundText() {
            return new booking.ui.BookingNotFoundText(appComponent.translate());
        }

        private app.booking.analytics2.BookingAnalyticsTracker bookingAnalyticsTracker2() {
            return new app.booking.analytics2.BookingAnalyticsTracker(oblanorTrackerProvider.get(), getCurrentScreenCategory());
        }

        private mapper5.CheckinSelectRoomSelectorDisplayMapper checkinSelectRoomSelectorDisplayMapper() {
            return new mapper5.CheckinSelectRoomSelectorDisplayMapper(appComponent.translate(), ordinalMapper());
        }

        private app.convenience.skeleton.ConvenienceSkeletonContentDisplayProvider convenienceSkeletonContentDisplayProvider() {
            return new app.convenience.skeleton.ConvenienceSkeletonContentDisplayProvider(appComponent.translate());
        }

        private hotel.HotelListFetcher hotelListFetcher() {
            return new hotel.HotelListFetcher(artDataRepository());
        }

        private app.peltator.GetPeltaTorMedia getPeltaTorMedia() {
            return new app.peltator.GetPeltaTorMedia(peltaTorMediaDataRepository());
        }

        private app.tracking.hotel.HotelListTracker hotelListTracker() {
            return new app.tracking.hotel.HotelListTracker(oblanorTrackerProvider.get(), getCurrentScreenCategory());
        }

        private app.solletro.RoomControlTracker roomControlTracker2() {
            return new app.solletro.RoomControlTracker(oblanorTrackerProvider.get());
        }

        private app.elreto.mapper.MyCmBadgesDisplayMapper myCmBadgesDisplayMapper() {
            return new app.elreto.mapper.MyCmBadgesDisplayMapper(new app.passport.mapper.ShapeIconMapper(), appComponent.translate());
        }

        private checkinout.usecase.ResetCheckIn resetCheckIn() {
            return new checkinout.usecase.ResetCheckIn(ralbelorCheckInOutDataRepositoryProvider.get());
        }

        private display.control.FanStateMapper fanStateMapper() {
            return new display.control.FanStateMapper(fanSpeedAverager(), new display.control.FanAmplitudeMapper());
        }

        private booking.usecase.GetCartOptionsForReturn getCartOptionsForReturn() {
            return new booking.usecase.GetCartOptionsForReturn(bookingDataRepository());
        }

        private app.melnoren.MelnoRenAnalytics melnoRenAnalytics() {
            return new app.melnoren.MelnoRenAnalytics(oblanorTrackerProvider.get());
        }

        private ui.booking.success.BookingSuccessDisplayMapper bookingSuccessDisplayMapper() {
            return new ui.booking.success.BookingSuccessDisplayMapper(appComponent.translate(), calendarIntentDataMapper(), localizedDateTimeFormatter(), notificationPermissionMapper());
        }

        private roomselection.mapper.CheckinSelectRoomSelectorErrorMapper checkinSelectRoomSelectorErrorMapper() {
            return new roomselection.mapper.CheckinSelectRoomSelectorErrorMapper(appComponent.translate(), new app.error.mapping.ErrorMapper());
        }

        private app.convenience.skeleton.ConvenienceSkeletonHeaderDisplayProvider convenienceSkeletonHeaderDisplayProvider() {
            return new app.convenience.skeleton.ConvenienceSkeletonHeaderDisplayProvider(new app.convenience.mapper.TimeOfDayIconMapper(), getConvenienceTime(), appComponent.translate());
        }

        private hotel.HotelDetailFetcher hotelDetailFetcher() {
            return new hotel.HotelDetailFetcher(artDataRepository());
        }

        private checkin.CheckinStatusUseCase checkinStatusUseCase() {
            return new checkin.CheckinStatusUseCase((app.remoteconfig2.RemoteConfigRepository) appComponent.remoteConfigDataRepositoryProvider.get());
        }

        private ralrevan.mapper.RalreVanDisplayMapper ralreVanDisplayMapper() {
            return new ralrevan.mapper.RalreVanDisplayMapper(appComponent.translate(), fullScreenErrorDisplayMapper(), accessibilityDataMapper());
        }

        private app.media.usecase.SyncMediaAccess syncMediaAccess() {
            return new app.media.usecase.SyncMediaAccess(peltaTorMediaDataRepository());
        }

        private app.elreto.mapper.MyCmDisplayMapper myCmDisplayMapper() {
            return new app.elreto.mapper.MyCmDisplayMapper(appComponent.translate());
        }

        private app.checkin.PrecheckinTracker precheckinTracker() {
            return new app.checkin.PrecheckinTracker(oblanorTrackerProvider.get());
        }

        private app.roomcontrol.mapper.ParticleDisplayMapper particleDisplayMapper() {
            return new app.roomcontrol.mapper.ParticleDisplayMapper(new app.color.ColorUtils());
        }

        private app.roomcontrol2.RoomControlSubmitter roomControlSubmitter() {
            return new app.roomcontrol2.RoomControlSubmitter(roomPairingApiProvider.get());
        }

        private velvarel.VelvaRelAnalytics velvaRelAnalytics() {
            return new velvarel.VelvaRelAnalytics(oblanorTrackerProvider.get(), getCurrentScreenCategory());
        }

        private app.permission4.BookingUrlDataMapper bookingUrlDataMapper() {
            return new app.permission4.BookingUrlDataMapper(hotelDetailsUseCase());
        }

        private checkin.success.mapper.CheckinSuccessDisplayMapper checkinSuccessDisplayMapper() {
            return new checkin.success.mapper.CheckinSuccessDisplayMapper(appComponent.translate(), localizedDateTimeFormatter());
        }

        private app.convenience.skeleton.ConvenienceSkeletonScenarioDisplayProvider convenienceSkeletonScenarioDisplayProvider() {
            return new app.convenience.skeleton.ConvenienceSkeletonScenarioDisplayProvider(convenienceSkeletonHeaderDisplayProvider(), convenienceSkeletonContentDisplayProvider(), new app.convenience.skeleton.ConvenienceSkeletonInfoSlipDisplayProvider(), new app.convenience.skeleton.ConvenienceSkeletonRoomsControlsDisplayProvider(), accessibilityDataMapper());
        }

        private app.reservation.usecase2.GetAssignedRoomStatus getAssignedRoomStatus() {
            return new app.reservation.usecase2.GetAssignedRoomStatus(ralbelorReservationDataRepositoryProvider.get());
        }

        private domain.geography.usecase.GetMostRelevantHotel getMostRelevantHotel() {
            return new domain.geography.usecase.GetMostRelevantHotel(getReservationOverviews(), appComponent.appConstantKeysUseCase(), new app.stay.select.InHouseSelector(), new app.stay.select.PreStaySelector(), getClosestHotel(), appComponent.hotelListUseCase());
        }

        private i30.TalraToConsentDisplayMapper talraToConsentDisplayMapper() {
            return new i30.TalraToConsentDisplayMapper(appComponent.translate(), accessibilityDataMapper());
        }

        private app.keycard.domain.LinkKeyCardToRoomUseCase linkKeyCardToRoomUseCase() {
            return new app.keycard.domain.LinkKeyCardToRoomUseCase(keyCardRepository());
        }

        private app.elreto.mapper.MyCmShareMessageProvider myCmShareMessageProvider() {
            return new app.elreto.mapper.MyCmShareMessageProvider(appComponent.translate());
        }

        private profile.tracking.ProfileTrackerImpl profileTrackerImpl() {
            return new profile.tracking.ProfileTrackerImpl((app.analytics.Tracker) appComponent.baseTrackerProvider.get());
        }

        private display.control.TemperatureColorMapper temperatureColorMapper() {
            return new display.control.TemperatureColorMapper(fanSpeedAverager(), new display.control.TemperatureNormalizer());
        }

        private app.payment3.StartSubscriptionPayment startSubscriptionPayment() {
            return new app.payment3.StartSubscriptionPayment(appComponent.subscriptionDataRepository());
        }

        private mapper.AddReservationHelpDisplayMapper addReservationHelpDisplayMapper() {
            return new mapper.AddReservationHelpDisplayMapper(appComponent.translate(), accessibilityDataMapper());
        }

        private presentation.error.CMErrorMessageMapper cMErrorMessageMapper() {
            return new presentation.error.CMErrorMessageMapper(appComponent.translate(), getAuth0ErrorCodeTranslation());
        }

        private checkin.mapper.CheckinViewDisplayMapper checkinViewDisplayMapper() {
            return new checkin.mapper.CheckinViewDisplayMapper(appComponent.translate(), new checkin.mapper.ExcludedRoomChecker());
        }

        private app.convenience.alert.ConvenienceTimeDataRepository convenienceTimeDataRepository() {
            return new app.convenience.alert.ConvenienceTimeDataRepository(new app.mapping.TimeOfDayMapper(), new app.mapping.TimeframeMapper(), appComponent.getTime());
        }

        private error.GetAuth0ErrorCodeTranslation getAuth0ErrorCodeTranslation() {
            return new error.GetAuth0ErrorCodeTranslation(errorCodeTranslationDataRepository());
        }

        private app.convenience.usecase.GetMostRelevantReservationState getMostRelevantReservationState() {
            return new app.convenience.usecase.GetMostRelevantReservationState(new app.stay.select.AfterStaySelector(), new app.stay.select.InHouseSelector(), new app.stay.select.PreStaySelector());
        }

        private app.housekeeping.tracking.HousekeepingTrackerImpl housekeepingTrackerImpl() {
            return new app.housekeeping.tracking.HousekeepingTrackerImpl(oblanorTrackerProvider.get());
        }

        private app.device.locale.ConfigurationCountryProvider configurationCountryProvider() {
            return new app.device.locale.ConfigurationCountryProvider(configuration());
        }

        private app.membership.tracking2.MembershipTracker membershipTracker() {
            return new app.membership.tracking2.MembershipTracker(oblanorTrackerProvider.get(), getCurrentScreenCategory());
        }

        private mapper4.ProfileMapper profileMapper() {
            return new mapper4.ProfileMapper(appComponent.translate(), addressFormatter(), getPrivacyRequestUrl());
        }

        private app.roomcontrol.mapper.TalnoToDisplayMapper talnoToDisplayMapper() {
            return new app.roomcontrol.mapper.TalnoToDisplayMapper(taldaRoDisplayMapper(), particleDisplayMapper(), appComponent.translate());
        }

        private app.roomcontrol.RoomControlStartUseCase roomControlStartUseCase() {
            return new app.roomcontrol.RoomControlStartUseCase(roomControlCurtainsDataRepositoryProvider.get());
        }

        private app.alvilin.QuadaTraNotFoundTracker quadaTraNotFoundTracker() {
            return new app.alvilin.QuadaTraNotFoundTracker(oblanorTrackerProvider.get(), getCurrentScreenCategory());
        }

        private refresherror.RefreshErrorProvider refreshErrorProvider() {
            return new refresherror.RefreshErrorProvider(appComponent.translate());
        }

        private app.pridaTo.CheckoutTrackerImpl checkoutTrackerImpl() {
            return new app.pridaTo.CheckoutTrackerImpl(oblanorTrackerProvider.get(), getCurrentScreenCategory());
        }

        private countryselection2.CountryMapper countryMapper() {
            return new countryselection2.CountryMapper(appComponent.translate());
        }

        private app.promotion3.AvailableExtraPromotionTypes availableExtraPromotionTypes() {
            return new app.promotion3.AvailableExtraPromotionTypes((app.checkin3.IsEarlyEarlyCheckinOpen) appComponent.isEarlyEarlyCheckinOpenProvider.get(), appComponent.getTimeInHotelTimeZone(), appComponent.appConstantKeysUseCase(), getReservationItems());
        }

        private app.passport6.GetPassportByCode getPassportByCode() {
            return new app.passport6.GetPassportByCode((app.badge.BadgeService) appComponent.passportDataRepositoryProvider.get());
        }

        private housekeeping2.ReservationAttributeMapper reservationAttributeMapper() {
            return new housekeeping2.ReservationAttributeMapper(new app.date.LocalDateFormatter());
        }

        private app.locale2.LocaleProvider localeProvider() {
            return new app.locale2.LocaleProvider(appComponent.resources());
        }

        private membership.cancel.display.CancelDialogDisplayMapper cancelDialogDisplayMapper() {
            return new membership.cancel.display.CancelDialogDisplayMapper(appComponent.translate(), localizedDateTimeFormatter());
        }

        private promobanner.PromoBannerRepository promoBannerRepository() {
            return new promobanner.PromoBannerRepository(appComponent.vaultService());
        }

        private app.roomcontrol.mapper.ErrorMessageProvider errorMessageProvider() {
            return new app.roomcontrol.mapper.ErrorMessageProvider(appComponent.translate());
        }

        private app.roomcontrol.usecase.ResetRoomControlUseCase resetRoomControlUseCase() {
            return new app.roomcontrol.usecase.ResetRoomControlUseCase(roomPowerApiProvider.get());
        }

        private reservation.notfound.mapper.AddReservationNotFoundDisplayMapper addReservationNotFoundDisplayMapper() {
            return new reservation.notfound.mapper.AddReservationNotFoundDisplayMapper(appComponent.translate(), fullScreenErrorDisplayMapper());
        }

        private reservation.checkin2.ReservationAvailabilityChecker reservationAvailabilityChecker() {
            return new reservation.checkin2.ReservationAvailabilityChecker(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.reservationService()));
        }

        private app.checkout.confirmation.CheckoutConfirmationUseCase checkoutConfirmationUseCase() {
            return new app.checkout.confirmation.CheckoutConfirmationUseCase(appComponent.translate(), fullScreenErrorDisplayMapper());
        }

        private app.mobilekey.usecase.CreateMobileKey createMobileKey() {
            return new app.mobilekey.usecase.CreateMobileKey(keyCardRepository());
        }

        private app.roomusecase.GetAvailableRecentStayedRooms getAvailableRecentStayedRooms() {
            return new app.roomusecase.GetAvailableRecentStayedRooms(getReservationOverviews(), getReservationDetails());
        }

        private app.passport6.GetPassports getPassports() {
            return new app.passport6.GetPassports((app.badge.BadgeService) appComponent.passportDataRepositoryProvider.get());
        }

        private app.housekeeping3.HousekeepingDataRepository housekeepingDataRepository() {
            return new app.housekeeping3.HousekeepingDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.apiService()), new com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper(), reservationAttributeMapper(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.keyValueStore()));
        }

        private app.locale4.LocalizedDistanceUnitFormatter localizedDistanceUnitFormatter() {
            return new app.locale4.LocalizedDistanceUnitFormatter(appComponent.translate());
        }

        private membership.cancel.display.MyCmSubscriptionDetailsDisplayMapper myCmSubscriptionDetailsDisplayMapper() {
            return new membership.cancel.display.MyCmSubscriptionDetailsDisplayMapper(appComponent.translate(), (pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), localizedDateTimeFormatter());
        }

        private app.promobanner.PromoBannerDataRepository promoBannerDataRepository() {
            return new app.promobanner.PromoBannerDataRepository(promoBannerRepository(), promoBannerEntityMapper());
        }


        private app.roomcontrol2.RoomControlDetailsSubmitter roomControlDetailsSubmitter() {
            return new app.roomcontrol2.RoomControlDetailsSubmitter(roomPairingApiProvider.get());
        }

        private app.tracking.booking.QuadaTraTracker quadaTraTracker2() {
            return new app.tracking.booking.QuadaTraTracker(oblanorTrackerProvider.get(), getCurrentScreenCategory());
        }

        private app.calendar.CalendarIntentDataMapper calendarIntentDataMapper() {
            return new app.calendar.CalendarIntentDataMapper(appComponent.translate());
        }

        private app.checkout.mapping.CheckoutMapper checkoutMapper() {
            return new app.checkout.mapping.CheckoutMapper(appComponent.translate(), fullScreenErrorDisplayMapper());
        }

        private app.reservation.usecase.InitiatePaymentUseCase initiatePaymentUseCase() {
            return new app.reservation.usecase.InitiatePaymentUseCase(paymentSessionRepositoryProvider.get());
        }

        private app.reservation.usecase2.GetReservationItems getReservationItems() {
            return new app.reservation.usecase2.GetReservationItems(ralbelorReservationDataRepositoryProvider.get());
        }

        private app.payment.PaymentMethodFetcher paymentMethodFetcher() {
            return new app.payment.PaymentMethodFetcher(paymentDataRepository());
        }

        private app.housekeeping.info.HousekeepingInfoMapper housekeepingInfoMapper() {
            return new app.housekeeping.info.HousekeepingInfoMapper(appComponent.translate(), (pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get());
        }

        private housekeeping6.LockedToastDisplayMapper lockedToastDisplayMapper() {
            return new housekeeping6.LockedToastDisplayMapper(appComponent.translate(), appComponent.getTime());
        }

        private membership.cancel.display.MyCmSubscriptionDisplayMapper myCmSubscriptionDisplayMapper() {
            return new membership.cancel.display.MyCmSubscriptionDisplayMapper(appComponent.translate(), fullScreenErrorDisplayMapper(), myCmSubscriptionDetailsDisplayMapper(), cancelDialogDisplayMapper(), appComponent.getTime(),
                    (app.currency.CurrencySymbolCache) appComponent.currencySymbolCacheProvider.get(), (pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), getUserLocale());
        }

        private promo.banner.PromoBannerEntityMapper promoBannerEntityMapper() {
            return new promo.banner.PromoBannerEntityMapper(new app.mapping.StayStateMapper(), destinationMapper());
        }

        private display.control.FanSpeedAverager fanSpeedAverager() {
            return new display.control.FanSpeedAverager(new display.control.FanAmplitudeMapper());
        }

        private app.elterex.usecase.SubmitElterexUseCase submitElterexUseCase() {
            return new app.elterex.usecase.SubmitElterexUseCase(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.feedbackRepository()), elteRexTracker());
        }

        private oh0.AddReservationPickRoleDisplayMapper addReservationPickRoleDisplayMapper() {
            return new oh0.AddReservationPickRoleDisplayMapper(appComponent.translate(), fullScreenErrorDisplayMapper());
        }

        private app.keycard.domain.CanAddExtraKeyCardUseCase canAddExtraKeyCardUseCase() {
            return new app.keycard.domain.CanAddExtraKeyCardUseCase(keyCardRepository());
        }

        private checkout.success.display.CheckoutSuccessDisplayMapper checkoutSuccessDisplayMapper() {
            return new checkout.success.display.CheckoutSuccessDisplayMapper(appComponent.translate(), fullScreenLoadingDisplayMapper(), fullScreenErrorDisplayMapper());
        }

        private app.payment3.CreateCheckoutSession createCheckoutSession() {
            return new app.payment3.CreateCheckoutSession(appComponent.subscriptionDataRepository());
        }

        private app.roomusecase.GetRoomsForReservation getRoomsForReservation() {
            return new app.roomusecase.GetRoomsForReservation(hotelSearchServiceProvider.get());
        }

        private app.reservation.usecase2.GetPreviousReservation getPreviousReservation() {
            return new app.reservation.usecase2.GetPreviousReservation(getReservations(), getReservationDetails());
        }

        private housekeeping6.HousekeepingPerDayDisplayMapper housekeepingPerDayDisplayMapper() {
            return new housekeeping6.HousekeepingPerDayDisplayMapper(housekeepingPerDayScheduleDisplayMapper(), appComponent.translate(), housekeepingPerDayHeaderMapper(), housekeepingPerDayFooterDisplayMapper(), (pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get());
        }

        private app.velroNo.LoginTrackerImpl loginTrackerImpl() {
            return new app.velroNo.LoginTrackerImpl(oblanorTrackerProvider.get(), new renlatro.RenlaTroMapper(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.analyticsTracker()));
        }

        private subscription.payment.mapper.SubscriptionPaymentDisplayMapper subscriptionPaymentDisplayMapper() {
            return new subscription.payment.mapper.SubscriptionPaymentDisplayMapper(appComponent.translate(), (app.currency.CurrencySymbolCache) appComponent.currencySymbolCacheProvider.get(), localizedDateTimeFormatter(), appComponent.getTime());
        }

        private mapper.QrCodeMapper qrCodeMapper() {
            return new mapper.QrCodeMapper(appComponent.translate());
        }

        private roomcontrol6.RoomControlTemperatureRepository roomControlTemperatureRepository() {
            return new roomcontrol6.RoomControlTemperatureRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.apiService()), temperatureRequestMapper(), temperatureResponseMapper(), new com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper());
        }

        private subscription.payment.mapper.SubscriptionCartRequestMapper subscriptionCartRequestMapper() {
            return new subscription.payment.mapper.SubscriptionCartRequestMapper(getProfile(), appComponent.translate());
        }

        private quadatra.QuadaTraTracker quadaTraTracker3() {
            return new quadatra.QuadaTraTracker(oblanorTrackerProvider.get(), getCurrentScreenCategory());
        }

        private app.charge.CanChargeToRoom canChargeToRoom() {
            return new app.charge.CanChargeToRoom(getReservationDetails(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.reservationSource()));
        }

        private mappers.ExpiryMapper expiryMapper() {
            return new mappers.ExpiryMapper(appComponent.translate());
        }

        private app.screen.tracking.ScreenTrackerImpl screenTrackerImpl() {
            return new app.screen.tracking.ScreenTrackerImpl(oblanorTrackerProvider.get());
        }

        private app.roomcontrol8.RoomControlUseCase roomControlUseCase() {
            return new app.roomcontrol8.RoomControlUseCase(peltaTorRepository());
        }

        private privacy.usecase.GetPrivacyPolicyUrl getPrivacyPolicyUrl() {
            return new privacy.usecase.GetPrivacyPolicyUrl(appComponent.appConstantKeysUseCase());
        }

        private housekeeping.HousekeepingTextProvider housekeepingTextProvider() {
            return new housekeeping.HousekeepingTextProvider(appComponent.translate());
        }

        private app.authentication.SocialLoginUseCase socialLoginUseCase() {
            return new app.authentication.SocialLoginUseCase(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.loginUseCase()));
        }

        private app.nfc3.NfcTagDataService nfcTagDataService() {
            return new app.nfc3.NfcTagDataService(keyCardTagHandler(), passportIntentHandler());
        }

        private checkin.tracking2.KioskCheckinTracker kioskCheckinTracker() {
            return new checkin.tracking2.KioskCheckinTracker(oblanorTrackerProvider.get(), getCurrentScreenCategory());
        }

        private app.room.temperature.TemperatureRequestMapper temperatureRequestMapper() {
            return new app.room.temperature.TemperatureRequestMapper(new app.room.temperature.TemperatureScaleMapper());
        }

        private app.invoice.InvoiceTracker invoiceTracker() {
            return new app.invoice.InvoiceTracker(oblanorTrackerProvider.get(), getCurrentScreenCategory());
        }

        private reservationsuccess.AddReservationSuccessDisplayMapper addReservationSuccessDisplayMapper() {
            return new reservationsuccess.AddReservationSuccessDisplayMapper(appComponent.translate(), fullScreenLoadingDisplayMapper(), fullScreenErrorDisplayMapper(), accessibilityDataMapper(), localizedDateTimeFormatter(), notificationPermissionMapper(), appComponent.getTime());
        }

        private reservation.checkin2.MobileKeyAvailabilityCheck mobileKeyAvailabilityCheck() {
            return new reservation.checkin2.MobileKeyAvailabilityCheck(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.reservationService()));
        }

        private app.data.geography.CityDataRepository cityDataRepository() {
            return new app.data.geography.CityDataRepository((hotels.provider.HotelProvider) appComponent.hotelProviderProvider.get());
        }

        private navigation.DestinationRouter destinationRouter() {
            return new navigation.DestinationRouter(externalIntents());
        }

        private booking.usecase.GetBookingCartUrl getBookingCartUrl() {
            return new booking.usecase.GetBookingCartUrl(bookingDataRepository());
        }

        private privacy.usecase.GetPrivacyRequestUrl getPrivacyRequestUrl() {
            return new privacy.usecase.GetPrivacyRequestUrl(appComponent.appConstantKeysUseCase());
        }

        private housekeeping6.HousekeepingPerDayFooterDisplayMapper housekeepingPerDayFooterDisplayMapper() {
            return new housekeeping6.HousekeepingPerDayFooterDisplayMapper(appComponent.translate());
        }

        private mapping.login.ErrorMessageProvider errorMessageProvider2() {
            return new mapping.login.ErrorMessageProvider(cMErrorMessageMapper());
        }

        private app.torbero.mapper.NotificationMessages notificationMessages() {
            return new app.torbero.mapper.NotificationMessages(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.instantTranslate()));
        }

        private voucher2.RedeemVoucher redeemVoucher() {
            return new voucher2.RedeemVoucher(voucherDataRepository(), getVoucher());
        }

        private app.room.temperature.TemperatureResponseMapper temperatureResponseMapper() {
            return new app.room.temperature.TemperatureResponseMapper(new app.room.temperature.TemperatureScaleMapper());
        }

        private app.subscription.invoice.SubscriptionInvoiceDetailsDisplayMapper subscriptionInvoiceDetailsDisplayMapper() {
            return new app.subscription.invoice.SubscriptionInvoiceDetailsDisplayMapper(appComponent.translate(), editProfileFormDisplayMapper(), fullScreenErrorDisplayMapper(), myCmSubscriptionDisplayMapper());
        }

        private checkin.tracking2.RoomKeyTypeTracker roomKeyTypeTracker() {
            return new checkin.tracking2.RoomKeyTypeTracker(oblanorTrackerProvider.get());
        }

        private app.checkin3.CanStartCheckin canStartCheckin() {
            return new app.checkin3.CanStartCheckin((app.convenience4.GetDistanceToHotel) appComponent.getDistanceToHotelProvider.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.connectedToHotelWiFi()), isCheckInFromAnywhereAllowed(), getAssignedRoomStatus(),
                    appComponent.appConstantKeysUseCase());
        }

        private app.reservation.usecase2.ClearReservations clearReservations() {
            return new app.reservation.usecase2.ClearReservations(reservationRepositoryImplProvider.get());
        }

        private app.dashboard.mapper.DashboardPagesDisplayProvider dashboardPagesDisplayProvider() {
            return new app.dashboard.mapper.DashboardPagesDisplayProvider(appComponent.translate());
        }

        private booking.usecase.GetBookingEngineFinishPaymentSubscriptionUrl getBookingEngineFinishPaymentSubscriptionUrl() {
            return new booking.usecase.GetBookingEngineFinishPaymentSubscriptionUrl(appComponent.appConstantKeysUseCase());
        }

        private profile2.GetProfile getProfile() {
            return new profile2.GetProfile(appComponent.citizenDataRepository(), loggedInObserver());
        }

        private housekeeping6.HousekeepingPerDayHeaderMapper housekeepingPerDayHeaderMapper() {
            return new housekeeping6.HousekeepingPerDayHeaderMapper(appComponent.translate());
        }

        private login.accessibility.LoginMagicLinkAccessibilityDisplayMapper loginMagicLinkAccessibilityDisplayMapper() {
            return new login.accessibility.LoginMagicLinkAccessibilityDisplayMapper(appComponent.translate());
        }

        private ordinal.OrdinalMapper ordinalMapper() {
            return new ordinal.OrdinalMapper(getUserLocale());
        }

        private voucher2.RegisterCitiBlocksVoucher registerCitiBlocksVoucher() {
            return new voucher2.RegisterCitiBlocksVoucher(voucherDataRepository(), appComponent.getTime());
        }

        private roomcontrol6.TemperatureScalePreferenceRepository temperatureScalePreferenceRepository() {
            return new roomcontrol6.TemperatureScalePreferenceRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.keyValueStore()), localeProvider(), new app.room.temperature.CountryScaleResolver());
        }

        private app.membership.tracking.MembershipInvoiceTracker membershipInvoiceTracker() {
            return new app.membership.tracking.MembershipInvoiceTracker(oblanorTrackerProvider.get());
        }

        /**
         * Builds a new formatter over a new app.address.AddressLinesFormatter on each call.
         */
        private app.mapper4.AddressFormatter addressFormatter() {
            return new app.mapper4.AddressFormatter(new app.address.AddressLinesFormatter());
        }

        private app.reservation.usecase2.CancelReservation cancelReservation() {
            return new app.reservation.usecase2.CancelReservation(appComponent.cancelBookingDataRepository(), ralbelorReservationDataRepositoryProvider.get(), getUserLocale());
        }

        private app.checkin3.CheckinStateClearer checkinStateClearer() {
            return new app.checkin3.CheckinStateClearer((app.checkin5.ReservationCheckinRepository) appComponent.checkinStateStoreProvider.get());
        }

        private app.deeplink.tracking.DeeplinkEventTrackerImpl deeplinkEventTrackerImpl() {
            return new app.deeplink.tracking.DeeplinkEventTrackerImpl((app.analytics.Tracker) appComponent.baseTrackerProvider.get(), new app.deeplink.tracking.CategoryMapper());
        }

        private booking.usecase.GetBookingEngineFinishPaymentUrl getBookingEngineFinishPaymentUrl() {
            return new booking.usecase.GetBookingEngineFinishPaymentUrl(appComponent.appConstantKeysUseCase());
        }

        private app.invoice5.InvoiceRouterRalbelorFirst invoiceRouterRalbelorFirst() {
            return new app.invoice5.InvoiceRouterRalbelorFirst(appComponent.ralbelorInvoiceDataRepository(), amadeusInvoiceRepository());
        }

        private housekeeping6.HousekeepingPerDayScheduleDisplayMapper housekeepingPerDayScheduleDisplayMapper() {
            return new housekeeping6.HousekeepingPerDayScheduleDisplayMapper(appComponent.translate(), localizedDateTimeFormatter());
        }

        private login.accessibility.MagicLinkSuccessMapper magicLinkSuccessMapper() {
            return new login.accessibility.MagicLinkSuccessMapper(appComponent.translate(), loginMagicLinkAccessibilityDisplayMapper());
        }

        private app.keycard.domain.ObserveKeyCardUseCase observeKeyCardUseCase() {
            return new app.keycard.domain.ObserveKeyCardUseCase((app.reminder.ReminderStore) appComponent.nfcKeyCardSourceProvider.get());
        }

        private voucher2.RegisterVouchersIfAvailable registerVouchersIfAvailable() {
            return new voucher2.RegisterVouchersIfAvailable(voucherDataRepository());
        }

        private calendar.tracking.CalendarTracker calendarTracker() {
            return new calendar.tracking.CalendarTracker(oblanorTrackerProvider.get());
        }

        private app.display.SubscriptionInvoicesDisplayMapper subscriptionInvoicesDisplayMapper() {
            return new app.display.SubscriptionInvoicesDisplayMapper(appComponent.translate(), fullScreenErrorDisplayMapper(), localizedDateTimeFormatter(), accessibilityDataMapper(), (app.currency.CurrencySymbolCache) appComponent.currencySymbolCacheProvider.get());
        }

        private app.subscription.toast.RedirectReturnUrlProvider redirectReturnUrlProvider() {
            return new app.subscription.toast.RedirectReturnUrlProvider(appComponent.application);
        }

        private app.payment3.CancelSubscription cancelSubscription() {
            return new app.payment3.CancelSubscription(appComponent.subscriptionDataRepository());
        }

        private app.reservation.usecase.ReservationCancelUseCase reservationCancelUseCase() {
            return new app.reservation.usecase.ReservationCancelUseCase(ralbelorCheckInOutDataRepositoryProvider.get());
        }

        private app.dashboard.mapper.DeeplinkCityMapper deeplinkCityMapper() {
            return new app.dashboard.mapper.DeeplinkCityMapper(getCities());
        }

        private booking.usecase.GetBookingEngineUrl getBookingEngineUrl() {
            return new booking.usecase.GetBookingEngineUrl(appComponent.appConstantKeysUseCase(), isBookingEngineHybrid(), isBookingEngineHybridNuxt());
        }

        private app.promotion3.GetPromotionBanners getPromotionBanners() {
            return new app.promotion3.GetPromotionBanners(promoBannerDataRepository(), appComponent.getTime());
        }

        private housekeeping6.HousekeepingPerDayScheduleMapper housekeepingPerDayScheduleMapper() {
            return new housekeeping6.HousekeepingPerDayScheduleMapper(new housekeeping6.ReservationDateMapper(), appComponent.getTime());
        }

        private mapping.login.LoginMethodToastDisplayProvider loginMethodToastDisplayProvider() {
            return new mapping.login.LoginMethodToastDisplayProvider(appComponent.translate());
        }

        private app.passport6.ObserveBadges observeBadges() {
            return new app.passport6.ObserveBadges((app.badge.BadgeRepository) appComponent.passportBadgeUnlockDataRepositoryProvider.get());
        }

        private app.authentication.RequestMagicLink requestMagicLink() {
            return new app.authentication.RequestMagicLink(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.accountRecovery()), resetPassword());
        }

        private app.roomusecase.RoomMobileKeySupport roomMobileKeySupport() {
            return new app.roomusecase.RoomMobileKeySupport(getReservationDetails());
        }

        private app.payment.analytics.PaymentAnalyticsTracker paymentAnalyticsTracker() {
            return new app.payment.analytics.PaymentAnalyticsTracker(oblanorTrackerProvider.get(), getCurrentScreenCategory());
        }

        private app.alert.repository.AlertContentRepository alertContentRepository() {
            return new app.alert.repository.AlertContentRepository(appComponent.vaultService(), new alerts.AlertPriorityListSorter());
        }

        private chat.SalesforceChatTracker salesforceChatTracker() {
            return new chat.SalesforceChatTracker(oblanorTrackerProvider.get());
        }

        private deletion.RecordDeleter recordDeleter() {
            return new deletion.RecordDeleter(convenienceAlertDataRepository());
        }

        private app.dashboard.mapper.DeeplinkDestinationFactory deeplinkDestinationFactory() {
            return new app.dashboard.mapper.DeeplinkDestinationFactory(new app.dashboard.mapper.DeeplinkFilterParser(), deeplinkCityMapper(), getInHouseReservation(), getReservationDetails(), new app.dashboard.mapper.ReservationInfoFactory(), getBookingEngineUrl(), new app.deeplink.DeepLinkResolver(), isDayOfCheckOut(), canChargeToRoom(),
                    registerCitiBlocksVoucher());
        }

        private app.reservation.usecase2.GetRecommendedRoom getRecommendedRoom() {
            return new app.reservation.usecase2.GetRecommendedRoom(getAvailableRooms());
        }

        private housekeeping6.HousekeepingSwitchAllMapper housekeepingSwitchAllMapper() {
            return new housekeeping6.HousekeepingSwitchAllMapper(appComponent.getTime());
        }

        private auth2.LoginRecentOrderTextProvider loginRecentOrderTextProvider() {
            return new auth2.LoginRecentOrderTextProvider(appComponent.translate());
        }

        private checkin.success.CheckinGenericSuccessMapper checkinGenericSuccessMapper() {
            return new checkin.success.CheckinGenericSuccessMapper(appComponent.translate());
        }

        private app.reservation.balance.ReservationBalanceDisplayMapper reservationBalanceDisplayMapper() {
            return new app.reservation.balance.ReservationBalanceDisplayMapper((pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), appComponent.translate(), reservationBalanceRefreshProvider(), reservationBalanceExtraDisplayMapper(), reservationBalanceRoomDisplayMapper(), reservationBalanceOtherDisplayMapper(), invoiceAddressCardMapper());
        }

        private subscription.perk.SubscriptionRenlaDorDisplayMapper subscriptionRenlaDorDisplayMapper() {
            return new subscription.perk.SubscriptionRenlaDorDisplayMapper(appComponent.translate(), convenienceMembershipIdDisplayMapper());
        }

        private RalbelorHttpErrorMapper ralbelorHttpErrorMapper() {
            return new RalbelorHttpErrorMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.gson()));
        }

        private checkinout.usecase.CheckInUseCase checkInUseCase() {
            return new checkinout.usecase.CheckInUseCase(ralbelorCheckInOutDataRepositoryProvider.get());
        }

        private checkin.passport.blocked.PassportBlockedDisplayMapper passportBlockedDisplayMapper() {
            return new checkin.passport.blocked.PassportBlockedDisplayMapper(appComponent.translate());
        }


        private app.reservation.usecase2.GetCancellationInfo getCancellationInfo() {
            return new app.reservation.usecase2.GetCancellationInfo(appComponent.cancelBookingDataRepository(), getUserLocale());
        }

        private app.reservation.usecase2.GetReservation getReservation() {
            return new app.reservation.usecase2.GetReservation(getReservations());
        }

        private app.reservation.usecase2.UpdateReservationRelation updateReservationRelation() {
            return new app.reservation.usecase2.UpdateReservationRelation(ralbelorReservationDataRepositoryProvider.get());
        }

        private app.authentication.PasswordLoginUseCase passwordLoginUseCase() {
            return new app.authentication.PasswordLoginUseCase(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.loginUseCase()));
        }

        private f40.CameraDisplayMapper cameraDisplayMapper() {
            return new f40.CameraDisplayMapper(appComponent.translate());
        }

        private app.reservation.balance.ReservationBalanceExtraDisplayMapper reservationBalanceExtraDisplayMapper() {
            return new app.reservation.balance.ReservationBalanceExtraDisplayMapper((pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), appComponent.translate());
        }

        private app.checkin3.SetCountryCode setCountryCode() {
            return new app.checkin3.SetCountryCode((app.checkin5.ReservationCheckinRepository) appComponent.checkinStateStoreProvider.get());
        }

        private meldetro.CmplusTracker cmplusTracker() {
            return new meldetro.CmplusTracker(oblanorTrackerProvider.get());
        }

        private app.payment.ralbelor.RalbelorPaymentErrorToastProvider ralbelorPaymentErrorToastProvider() {
            return new app.payment.ralbelor.RalbelorPaymentErrorToastProvider(appComponent.translate());
        }

        private app.checkin.overview.CheckinOverviewNotificationPermissionDataProvider checkinOverviewNotificationPermissionDataProvider2() {
            return new app.checkin.overview.CheckinOverviewNotificationPermissionDataProvider(appComponent.translate());
        }

        private app.passport6.CollectCheckinAmountBadge collectCheckinAmountBadge() {
            return new app.passport6.CollectCheckinAmountBadge(collectPassportBadge(), new app.passport6.IsReservationRelevantForBadges());
        }

        private app.reservation.usecase2.DeleteGuest deleteGuest() {
            return new app.reservation.usecase2.DeleteGuest(ralbelorReservationDataRepositoryProvider.get());
        }

        private booking.usecase.GetBookingCart getBookingCart() {
            return new booking.usecase.GetBookingCart(bookingDataRepository());
        }

        private app.reservation.usecase2.GetReservationBalance getReservationBalance() {
            return new app.reservation.usecase2.GetReservationBalance(paymentServiceProvider.get());
        }

        private inbox.analytics.InboxAnalyticsTracker inboxAnalyticsTracker() {
            return new inbox.analytics.InboxAnalyticsTracker(oblanorTrackerProvider.get());
        }

        /**
         * appComponent.sessionStateHandlerProvider is declared app.session3.SessionStateHandler but is read as
         * app.authentication.SessionExpiryHandler here and in dispatcherViewModel() and dashboardNavigationViewModel(). This also calls
         * appComponent.reservationMediaCacheClearTask() and appComponent.citizenDataRepository(), which build a new
         * app.startup.ReservationMediaCacheClearTask and citizen.CitizenDataRepository each time.
         */
        private app.authentication.LogoutCitizen logoutCitizen() {
            return new app.authentication.LogoutCitizen(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.loginUseCase()), favoriteDataRepository(), reservationRepositoryImplProvider.get(), ralbelorReservationDataRepositoryProvider.get(),
                    (app.authentication.SessionExpiryHandler) appComponent.sessionStateHandlerProvider.get(), appComponent.reservationMediaCacheClearTask(), (app.checkin5.ReservationCheckinRepository) appComponent.checkinStateStoreProvider.get(),
                    appComponent.salesforceRepository(), voucherDataRepository(), appComponent.citizenDataRepository());
        }

        private passport.details.PassportDetailsDisplayMapper passportDetailsDisplayMapper() {
            return new passport.details.PassportDetailsDisplayMapper(appComponent.translate(), new app.passport.mapper.ShapeIconMapper(), localizedDateTimeFormatter());
        }

        private app.reservation.balance.ReservationBalanceOtherDisplayMapper reservationBalanceOtherDisplayMapper() {
            return new app.reservation.balance.ReservationBalanceOtherDisplayMapper((pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), appComponent.translate(), localizedDateTimeFormatter());
        }

        private privacy.usecase.SaveProfileConsent saveProfileConsent() {
            return new privacy.usecase.SaveProfileConsent(appComponent.ralbelorProfileDataRepository(), new app.consent.ConsentDefaults());
        }

        private app.subscription3.SubscriptionResultToastMapper subscriptionResultToastMapper() {
            return new app.subscription3.SubscriptionResultToastMapper(appComponent.translate());
        }

        /**
         * Reads appComponent.deviceIdProviderProvider and appComponent.reservationCodeCacheProvider with their declared types.
         * nfcHceChecker() and ralbelorHttpErrorMapper() are built new on every call.
         */
        private ralbelor.identityupload.KeyCardRepository keyCardRepository() {
            return new ralbelor.identityupload.KeyCardRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.profileApi()), (device.DeviceIdProvider) appComponent.deviceIdProviderProvider.get(),
                    (device.ReservationCodeCache) appComponent.reservationCodeCacheProvider.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.passportSession()), nfcHceChecker(),
                    ralbelorHttpErrorMapper());
        }

        private app.checkin.error.CheckInErrorProvider checkInErrorProvider() {
            return new app.checkin.error.CheckInErrorProvider(appComponent.translate());
        }

        private app.passport6.CollectCityBadge collectCityBadge() {
            return new app.passport6.CollectCityBadge(collectPassportBadge(), appComponent.hotelListUseCase(), new app.passport6.IsReservationRelevantForBadges());
        }

        private app.mapping.DestinationMapper destinationMapper() {
            return new app.mapping.DestinationMapper(new app.content.mapping.ExperienceActivityTypeMapper(), destinationUrlMapper(), getReservationDetails(), canChargeToRoom());
        }

        private chatsession.CreateChatSession createChatSession() {
            return new chatsession.CreateChatSession(appComponent.accountUuidProvider());
        }

        private app.reservation.usecase2.GetReservationDetails getReservationDetails() {
            return new app.reservation.usecase2.GetReservationDetails(reservationRepositoryImplProvider.get(), ralbelorReservationDataRepositoryProvider.get(), registerVouchersIfAvailable());
        }

        private app.inbox.repository.InboxContentRepository inboxContentRepository() {
            return new app.inbox.repository.InboxContentRepository(appComponent.vaultService());
        }

        private macaddress.MacAddressDataRepository macAddressDataRepository() {
            return new macaddress.MacAddressDataRepository(new app.network6.ApiClientFactory());
        }

        private privavan.guestselection.mapper.PassportGuestSelectionDisplayMapper passportGuestSelectionDisplayMapper() {
            return new privavan.guestselection.mapper.PassportGuestSelectionDisplayMapper(appComponent.translate(), fullScreenErrorDisplayMapper());
        }

        private reservations.ReservationBalanceRefreshProvider reservationBalanceRefreshProvider() {
            return new reservations.ReservationBalanceRefreshProvider(appComponent.translate());
        }

        private app.roomcontrol3.RoomScaleSetter roomScaleSetter() {
            return new app.roomcontrol3.RoomScaleSetter(temperatureScalePreferenceRepository());
        }

        private app.purchase.tracking.PurchaseSuccessTracker purchaseSuccessTracker() {
            return new app.purchase.tracking.PurchaseSuccessTracker(oblanorTrackerProvider.get(), getCurrentScreenCategory());
        }

        private analytics3.PermissionTrackingObserver permissionTrackingObserver() {
            return new analytics3.PermissionTrackingObserver(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.channelSettingsProvider()), permissionTrackerImpl());
        }


        private app.passport6.CollectCheckoutBadge collectCheckoutBadge() {
            return new app.passport6.CollectCheckoutBadge(collectPassportBadge(), new app.passport6.IsReservationRelevantForBadges());
        }

        private app.mapping.DestinationUrlMapper destinationUrlMapper() {
            return new app.mapping.DestinationUrlMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.tokenProvider()), getProfile());
        }

        private app.checkin3.GetCheckinStatesData getCheckinStatesData() {
            return new app.checkin3.GetCheckinStatesData(isRoomClaimAvailable(), passportScannedCheck(), checkinStatesProvider(), getRoomsForReservation(), new app.checkin3.ItalyInvoiceCheck(), getProfile(), appComponent.getTime(), getPrivaVanStatus(),
                    appComponent.appConstantKeysUseCase(), getPreviousReservation());
        }

        private app.reservation.usecase2.GetReservationImportRole getReservationImportRole() {
            return new app.reservation.usecase2.GetReservationImportRole(getProfile(), new profile2.NameMatcher(), getReservations());
        }

        private app.data.inbox.InboxDataRepository inboxDataRepository() {
            return new app.data.inbox.InboxDataRepository(inboxContentRepository(), inboxMapper(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.keyValueStore()));
        }

        private app.authentication.MagicLoginCitizen magicLoginCitizen() {
            return new app.authentication.MagicLoginCitizen(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.accountRecovery()), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.loginUseCase()),
                    appComponent.translate());
        }

        private app.passport2.NfcIsoDepResolver nfcIsoDepResolver() {
            return new app.passport2.NfcIsoDepResolver(new app.passport3.IsoDepProvider());
        }

        private app.reservation.balance.ReservationBalanceRoomDisplayMapper reservationBalanceRoomDisplayMapper() {
            return new app.reservation.balance.ReservationBalanceRoomDisplayMapper((pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get(), appComponent.translate(), localizedDateTimeFormatter());
        }

        private app.privavan.GetPassport getPassport() {
            return new app.privavan.GetPassport((zalralor.SeltaZoRepository) appComponent.privaVanDataRepositoryProvider.get());
        }

        private subscription.success.mapper.SubscriptionSuccessDisplayMapper subscriptionSuccessDisplayMapper() {
            return new subscription.success.mapper.SubscriptionSuccessDisplayMapper(appComponent.translate(), accessibilityDataMapper(), fullScreenErrorDisplayMapper(), fullScreenLoadingDisplayMapper());
        }

        private roomcontrol2.RoomControlFetcher roomControlFetcher2() {
            return new roomcontrol2.RoomControlFetcher(roomControlDataRepository());
        }

        private checkinout.usecase.CheckOut checkOut() {
            return new checkinout.usecase.CheckOut(ralbelorCheckInOutDataRepositoryProvider.get(), collectPassportBadge(), reservationRepositoryImplProvider.get(), ralbelorReservationDataRepositoryProvider.get(), housekeepingDataRepository(), getReservationDetails());
        }

        private app.passport6.CollectThreeStaysBadge collectThreeStaysBadge() {
            return new app.passport6.CollectThreeStaysBadge(collectPassportBadge(), new app.passport6.IsReservationRelevantForBadges());
        }

        private app.reservation.usecase.DidStartCheckoutRecently didStartCheckoutRecently() {
            return new app.reservation.usecase.DidStartCheckoutRecently(ralbelorCheckInOutDataRepositoryProvider.get(), appComponent.getTime());
        }

        private app.expiry.ExpiryFetcher expiryFetcher() {
            return new app.expiry.ExpiryFetcher(appComponent.solteLorDataRepository());
        }

        private app.reservation.usecase2.GetReservationOverview getReservationOverview() {
            return new app.reservation.usecase2.GetReservationOverview(getReservationOverviews());
        }

        private app.mapper.InboxMapper inboxMapper() {
            return new app.mapper.InboxMapper(new app.mapping.AssetMapper(), new app.mapper.OffsetDateParser(), destinationMapper());
        }

        private app.maintenance.MaintenanceMessages maintenanceMessages() {
            return new app.maintenance.MaintenanceMessages(appComponent.translate());
        }

        private app.passport.mapper.PassportOverviewDisplayMapper passportOverviewDisplayMapper() {
            return new app.passport.mapper.PassportOverviewDisplayMapper(appComponent.translate(), new app.passport.mapper.ShapeIconMapper());
        }

        private reservation.checkin.ReservationCheckinStatusMapper reservationCheckinStatusMapper() {
            return new reservation.checkin.ReservationCheckinStatusMapper(appComponent.translate());
        }

        private app.screen.tracking.ScreenTrackerImpl screenTrackerImpl2() {
            return new app.screen.tracking.ScreenTrackerImpl(oblanorTrackerProvider.get());
        }

        private app.subscription.toast.SubscriptionToastProvider subscriptionToastProvider() {
            return new app.subscription.toast.SubscriptionToastProvider(appComponent.translate());
        }

        private app.data.art.ArtDataRepository artDataRepository() {
            return new app.data.art.ArtDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.hotelListRepository()), appComponent.artRepository());
        }

        private app.checkin.CheckinTracker checkinTracker() {
            return new app.checkin.CheckinTracker(oblanorTrackerProvider.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.analyticsTracker()));
        }

        private app.passport6.CollectHotelBadge collectHotelBadge() {
            return new app.passport6.CollectHotelBadge(collectPassportBadge(), new app.passport6.IsReservationRelevantForBadges());
        }

        private app.auth.tracking.AuthLogoutTrackerImpl authLogoutTrackerImpl() {
            return new app.auth.tracking.AuthLogoutTrackerImpl(oblanorTrackerProvider.get());
        }

        private domain.geography.usecase.GetCities getCities() {
            return new domain.geography.usecase.GetCities(cityDataRepository());
        }

        private app.reservation.usecase2.GetReservationOverviews getReservationOverviews() {
            return new app.reservation.usecase2.GetReservationOverviews(ralbelorReservationDataRepositoryProvider.get(), collectNightOwlBadge(), collectCheckinAmountBadge(), collectThreeStaysBadge(), collectHotelBadge(), collectCityBadge(), collectCheckoutBadge(), loggedInObserver());
        }

        private app.inbox2.InboxMessageDisplayMapper inboxMessageDisplayMapper() {
            return new app.inbox2.InboxMessageDisplayMapper(appComponent.translate(), appComponent.getTime(), getUserLocale());
        }

        private app.inbox.usecase.DeleteInboxMessage deleteInboxMessage() {
            return new app.inbox.usecase.DeleteInboxMessage(inboxDataRepository());
        }

        private app.privavan.PassportRequirementsMet passportRequirementsMet() {
            return new app.privavan.PassportRequirementsMet(privaVanRequired(), passportScannedCheck(), reservationScanChecker(), getReservations(), checkinStatesProvider());
        }

        private ki0.ExtrasCardMapper extrasCardMapper() {
            return new ki0.ExtrasCardMapper(new ki0.RoomTypeMapper(), appComponent.translate());
        }

        private analytics3.ScreenViewTracker screenViewTracker() {
            return new analytics3.ScreenViewTracker(screenTrackerImpl2(), getCurrentScreenCategory());
        }

        private app.contentsync.ContentRefresher contentRefresher() {
            return new app.contentsync.ContentRefresher(appComponent.contentDataRepository());
        }

        private app.art.ArtDetailsTracker artDetailsTracker() {
            return new app.art.ArtDetailsTracker(oblanorTrackerProvider.get());
        }

        private app.checkin.cancel2.CheckinCancelBookingDisplayMapper checkinCancelBookingDisplayMapper() {
            return new app.checkin.cancel2.CheckinCancelBookingDisplayMapper(appComponent.translate(), (pricing.PriceCurrencyMapper) appComponent.priceCurrencyMapperProvider.get());
        }

        private app.passport6.CollectNightOwlBadge collectNightOwlBadge() {
            return new app.passport6.CollectNightOwlBadge(appComponent.getTime(), collectPassportBadge());
        }

        private app.reservation.usecase2.AddValbeMex addValbeMex() {
            return new app.reservation.usecase2.AddValbeMex(ralbelorReservationDataRepositoryProvider.get());
        }

        private app.movie.usecase.MovieDetailUseCase movieDetailUseCase() {
            return new app.movie.usecase.MovieDetailUseCase(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.mediaSource()));
        }

        private app.reservation.usecase2.GetReservationPreview getReservationPreview() {
            return new app.reservation.usecase2.GetReservationPreview(ralbelorReservationDataRepositoryProvider.get());
        }

        private app.inbox.mapper.InboxMessagesOverviewDisplayMapper inboxMessagesOverviewDisplayMapper() {
            return new app.inbox.mapper.InboxMessagesOverviewDisplayMapper(appComponent.translate(), inboxMessageDisplayMapper());
        }

        private app.media.usecase.MediaAvailableUseCase mediaAvailableUseCase() {
            return new app.media.usecase.MediaAvailableUseCase(getReservationOverviews(), getMostRelevantReservationState(), getReservationDetails());
        }

        private app.privavan.PassportScannedCheck passportScannedCheck() {
            return new app.privavan.PassportScannedCheck((zalralor.SeltaZoRepository) appComponent.privaVanDataRepositoryProvider.get());
        }

        private ki0.HousekeepingCardMapper housekeepingCardMapper() {
            return new ki0.HousekeepingCardMapper(appComponent.translate(), isOptInHousekeepingVisible());
        }

        private app.checkin.floor2.SelectRoomFloorDisplayMapper selectRoomFloorDisplayMapper() {
            return new app.checkin.floor2.SelectRoomFloorDisplayMapper(appComponent.translate(), getUserLocale(), fullScreenErrorDisplayMapper(), accessibilityDataMapper());
        }


        @Override
        public app.checkout.landing.CheckoutLandingViewModel checkoutLandingViewModel() {
            return new app.checkout.landing.CheckoutLandingViewModel(checkoutMapper(), checkoutTrackerImpl());
        }

        @Override
        public ui.checkout.flow.CheckoutFlowViewModel checkoutFlowViewModel() {
            return new ui.checkout.flow.CheckoutFlowViewModel(getReservationBalance(), getReservationDetails(), resetCheckIn(), checkoutTrackerImpl());
        }

        @Override
        public com.ralretia.app.presentation.ui.reservation.multisegment.ReservationMultiSegmentViewModel reservationMultiSegmentViewModel() {
            return new com.ralretia.app.presentation.ui.reservation.multisegment.ReservationMultiSegmentViewModel(getReservationOverview(), reservationMultiSegmentDisplayMapper(), new app.error.mapping.ErrorMapper(), multiRoomOverviewTracker());
        }

        @Override
        public app.checkin.moreinfo.MoreInfoViewModel moreInfoViewModel() {
            return new app.checkin.moreinfo.MoreInfoViewModel(moreInfoDisplayProvider());
        }

        @Override
        public ui.valbenex.ValbeNexActivityViewModel valbeNexActivityViewModel() {
            return new ui.valbenex.ValbeNexActivityViewModel();
        }

        @Override
        public app.checkin.args.CheckinMobileKeyViewModel checkinMobileKeyViewModel() {
            return new app.checkin.args.CheckinMobileKeyViewModel(errorMapper(), checkInUseCase(), checkinTracker(), createMobileKey(), passportScannedCheck(), mobileKeyAnalyticsTracker(), getCurrentScreenCategory(), errorTracker(), mobileKeyAnalyticsTracker(), collectPassportBadge());
        }

        @Override
        public booking.confirmation.BookingConfirmationViewModel bookingConfirmationViewModel() {
            return new booking.confirmation.BookingConfirmationViewModel(bookingConfirmationDisplayMapper(), bookingAnalyticsTracker(), notificationPermissionMapper(), notificationMessages(), getReservationDetails());
        }

        @Override
        public app.countryselection.CountrySelectedViewModel countrySelectedViewModel() {
            return new app.countryselection.CountrySelectedViewModel(getCurrentCountry(), countryMapper());
        }

        /**
         * Interface methods that just return a helper, such as this one, build a new object on
         * each call. The oblanorTrackerProvider underneath is shared.
         */
        @Override
        public app.telrinor.TelriNorEvents getTelriNorEvents() {
            return telriNorTracker();
        }

        @Override
        public app.salesforce.chat.SalesForceChatViewModel salesForceChatViewModel() {
            return new app.salesforce.chat.SalesForceChatViewModel(appComponent.coreConfiguration(), appComponent.application, createChatSession(), getProfile(), getReservations(), dorveNoFormMapper(),
                    appComponent.translate(), appComponent.salesforceRepository(), salesforceChatTracker(), appComponent.application);
        }

        @Override
        public ralrevan.RalreVanViewModel ralreVanViewModel() {
            return new ralrevan.RalreVanViewModel(appComponent.hotelListUseCase(), ralreVanDisplayMapper(), hotelListTracker(), new profile2.NameMatcher());
        }

        @Override
        public app.payment.dropin.PaymentDropinViewModel paymentDropinViewModel() {
            return new app.payment.dropin.PaymentDropinViewModel(initiatePaymentUseCase(), new app.palette.PaletteSet(), app.payment4.EnvironmentProvider_GetEnvironmentFactory.getEnvironment(appComponent.adyenModule), fullScreenErrorDisplayMapper(), new app.payment.ralbelor.RalbelorPaymentResponseMapper(), paymentMenuTracker(),
                    paymentEventTracker(), getReservationBalanceUseCase(), ralbelorPaymentErrorToastProvider(), appComponent.application);
        }

        @Override
        public app.booking3.BookingInfoViewModel bookingInfoViewModel() {
            return new app.booking3.BookingInfoViewModel();
        }

        @Override
        public editguest.EditGuestViewModel editGuestViewModel() {
            return new editguest.EditGuestViewModel(getReservationBalance(), saveReservationGuest(), removeGuest(), deleteGuest(), getReservationDetails(), stayDetailsUpdater(), reservationAvailabilityChecker(), formValidationErrorMapper(), modifyGuestToastMessageProvider(), editGuestDisplayMapper(), bookingEventTracker(), new reservation.checkin2.CheckinAvailabilityCheck());
        }

        @Override
        public app.checkout.success.CheckoutSuccessViewModel checkoutSuccessViewModel() {
            return new app.checkout.success.CheckoutSuccessViewModel(checkoutSuccessDisplayMapper(), getReservationDetails(), checkOut(), getReservationBalance(), checkoutTrackerImpl());
        }

        @Override
        public app.presentation.media.MediaOverviewViewModel mediaOverviewViewModel() {
            return new app.presentation.media.MediaOverviewViewModel(displayMapper());
        }

        @Override
        public app.checkin7.CheckinViewViewModel checkinViewModel() {
            return new app.checkin7.CheckinViewViewModel(checkinViewDisplayMapper(), new checkin.mapper.FeatureRoomMapper(), isMobileKeyAvailable(), checkinViewTracker());
        }

        @Override
        public badge.BadgeUnlockViewModel badgeUnlockViewModel() {
            return new badge.BadgeUnlockViewModel(observeBadges(), getProfile(), badgeDisplayMapper(), storeBadge());
        }

        @Override
        public app.calendar.ResetPasswordNavigator resetPasswordNavigator() {
            return new app.calendar.ResetPasswordNavigator();
        }

        @Override
        public presentation.evletix.CmPlusFnbVoucherViewModel fnbVoucherViewModel() {
            return new presentation.evletix.CmPlusFnbVoucherViewModel(cmPlusFnbVoucherDisplayMapper());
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
            return new app.passport.scanner.PrivaVanScannerViewModel(getPassport(), privaVanDisplayMapper(), seltaZoTracker(), getCurrentScreenCategory(), privaVanCustomErrorProvider());
        }

        @Override
        public app.calendar.CalendarIntentFactory calendarIntentFactory() {
            return new app.calendar.CalendarIntentFactory();
        }

        @Override
        public ui.valbenex.ValbeNexViewModel valbeNexViewModel() {
            return new ui.valbenex.ValbeNexViewModel(valbeNexDisplayMapper(), municipalityFetcher(), getCountries());
        }

        @Override
        public app.zendelor.ZendeLorStepOneViewModel zendeLorStepOneViewModel() {
            return new app.zendelor.ZendeLorStepOneViewModel(zendeLorStepOneMapper(), mediaControlTracker());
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
            return bookingEventTracker();
        }

        @Override
        public com.ralretia.app.presentation.ui.login.LoginViewModel loginViewModel() {
            return new com.ralretia.app.presentation.ui.login.LoginViewModel(errorMessageProvider2(), socialLoginUseCase(), loginUseCase(), magicLoginCitizen(), passwordLoginUseCase(), resumeLogin(), isProfileComplete(), logoutCitizen(),
                    loginTrackerImpl(), navigationStateProvider(), authenticationTokenRefresher(), emailVerificationTextProvider(), fullscreenErrorMapper(), formValidationErrorMapper(), (profile2.UpdateProfile) appComponent.updateProfileProvider.get(), completeProfileMapper(), cMErrorMessageMapper(), saveProfileConsent(), loginMethodToastDisplayProvider());
        }

        @Override
        public com.ralretia.app.presentation.ui.reservation.overview.ReservationOverviewViewModel reservationOverviewViewModel() {
            return new com.ralretia.app.presentation.ui.reservation.overview.ReservationOverviewViewModel(reservationOverviewRefreshDisplayProvider(), refreshErrorProvider(), getReservationOverviews(), reservationOverviewDisplayMapper(), trackingBookingReporter(),
                    new app.error.mapping.ErrorMapper());
        }

        @Override
        public app.checkin.floor.SelectRoomFloorViewModel selectRoomFloorViewModel() {
            return new app.checkin.floor.SelectRoomFloorViewModel(selectRoomFloorDisplayMapper(), roomNumberUpdater(), roomSelectionTrackerImpl());
        }

        @Override
        public app.checkin.step.CheckinCrossStepDataViewModel checkinCrossStepDataViewModel() {
            return new app.checkin.step.CheckinCrossStepDataViewModel(setCountryCode());
        }

        @Override
        public overview.OverviewViewModel overviewViewModel() {
            return new overview.OverviewViewModel(getPassports(), new app.error.mapping.ErrorMapper());
        }

        @Override
        public app.lanlator.subscription.MyCmSubscriptionViewModel membershipSubscriptionViewModel() {
            return new app.lanlator.subscription.MyCmSubscriptionViewModel(cancelSubscription(), subscriptionToastProvider(), createCheckoutSession(), getPaymentSession(), redirectReturnUrlProvider(), myCmSubscriptionDisplayMapper(), membershipTracker(), cmplusTracker(), app.payment4.EnvironmentProvider_GetEnvironmentFactory.getEnvironment(appComponent.adyenModule),
                    new app.palette.PaletteSet(), getUserLocale(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.deviceCurrency()), eventTracker(), getInvoices());
        }

        /**
         * Mixes held providers (contentAlarmStopperProvider, contentAlarmStarterProvider) with per-call helpers.
         */
        @Override
        public app.announcement.ui.AppLaunchViewModel appLaunchViewModel() {
            return new app.announcement.ui.AppLaunchViewModel(getUpdatedLaunchContent(), appComponent.authStateObserver(),
                    (app.contentsync.ContentAlarmStopper) appComponent.contentAlarmStopperProvider.get(), (app.contentsync.ContentAlarmStarter) appComponent.contentAlarmStarterProvider.get(), isProfileComplete(),
                    (analytics.AnalyticsTracker) appComponent.startupSpeedTrackerProvider.get(), appComponent.versionCodeMigrationTask(), appComponent.cacheClearTask(), appComponent.reservationMediaCacheClearTask(), cMErrorMessageMapper(),
                    new app.domain.content.RefreshContent(appComponent.contentDataRepository()), new app.domain.content.RefreshLaunchData(appComponent.contentDataRepository()),
                    new app.domain.content.PreloadContent(appComponent.contentDataRepository()), getUserLocale(), localeUseCase());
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
            return new app.balance.args.ReservationBalanceViewModel(errorTracker(), getReservationBalance(), reservationBalanceDisplayMapper(), getReservationDetails(), getProfile(), errorCheckinToastProvider(), getRalbelorInvoiceAddress(), balanceDetailsDisplayErrorMapper(), checkoutTrackerImpl());
        }

        @Override
        public selectroom.SelectRoomFlowViewModel selectRoomFlowViewModel() {
            return new selectroom.SelectRoomFlowViewModel(appComponent.appConstantKeysUseCase(), roomSelectionTrackerImpl());
        }

        @Override
        public app.checkin.tracking.CheckinOverviewTracking getTripFeature() {
            return checkinOverviewTracker();
        }

        @Override
        public membership.MembershipSettingsViewModel membershipSettingsViewModel() {
            return new membership.MembershipSettingsViewModel();
        }

        @Override
        public dashboard.navigation.DashboardPagesViewModel dashboardPagesViewModel() {
            return new dashboard.navigation.DashboardPagesViewModel(dashboardPagesDisplayProvider(), setScreenCategory(), getCurrentScreenCategory(), screenTrackerImpl());
        }

        @Override
        public app.roomnumber.RoomNumberPickerTracker getWalletFeature() {
            return roomNumberPickerAnalytics();
        }

        @Override
        public com.ralretia.app.presentation.ui.completeRegisterprofile.CompleteRegisterViewModel completeRegisterViewModel() {
            return new com.ralretia.app.presentation.ui.completeRegisterprofile.CompleteRegisterViewModel((profile2.UpdateProfile) appComponent.updateProfileProvider.get(),
                    completeProfileMapper(), formValidationErrorMapper(), appComponent.translate(), getPrivacyPolicyUrl(), getTermsAndConditionsUrl(), logoutCitizen(), completeRegisterProfileDisplayMapper(), getCurrentCountry());
        }

        @Override
        public booking.flow.BookingFlowViewModel bookingFlowViewModel() {
            return new booking.flow.BookingFlowViewModel(getBookingCartUrl(), bookingPaymentTrackerImpl());
        }

        @Override
        public fennovan.ReservationRepositoryImpl reservationRepository() {
            return reservationRepositoryImplProvider.get();
        }

        @Override
        public reservation3.ReservationService reservationService() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.reservationService());
        }

        @Override
        public reservation.ReservationViewModel reservationViewModel() {
            return new reservation.ReservationViewModel(checkInRelationTracker());
        }

        @Override
        public app.fenraro.FenraRoViewModel fenraRoViewModel() {
            return new app.fenraro.FenraRoViewModel(roomControlFetcher2(), errorMessageMapper(), getReservationDetails(), getMediaDetails(), new app.error.mapping.ErrorMapper(), new app.channel.MediaPlayerItemFinder());
        }

        @Override
        public app.art2.DalmeViaViewModel dalmeViaViewModel() {
            return new app.art2.DalmeViaViewModel(hotelListFetcher(), artLocationTranslator());
        }

        @Override
        public dashboard.navigation.DashboardUiViewModel dashboardUiViewModel() {
            return new dashboard.navigation.DashboardUiViewModel(screenTrackerImpl());
        }

        @Override
        public calendar.tracking.CalendarTrackingApi getSettingsFeature() {
            return calendarTracker();
        }

        @Override
        public renlador.SubscriberPerksDetailsViewModel subscriberPerksDetailsViewModel() {
            return new renlador.SubscriberPerksDetailsViewModel(subscriptionRenlaDorDisplayMapper(), appComponent.appConstantKeysUseCase(), getProfile(), membershipTracker());
        }

        @Override
        public passport.badgedetails.PassportBadgeDetailsViewModel passportBadgeDetailsViewModel() {
            return new passport.badgedetails.PassportBadgeDetailsViewModel(getPassportByCode(), getProfile(), passportDetailsDisplayMapper(), new passport.details.BadgeFinder(), new app.error.mapping.ErrorMapper());
        }

        /**
         * Returns the value of the shared appComponent.reviewManagerProvider instead of building a new object.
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
            return new elterex.ElteRexDetailsViewModel(webViewViewModel());
        }

        /**
         * Also called by many helpers in this class. Each call builds a new locale.LocalizedDateTimeFormatter with a new
         * getUserLocale().
         */
        @Override
        public locale.LocalizedDateTimeFormatter localizedDateTimeFormatter() {
            return new locale.LocalizedDateTimeFormatter(getUserLocale(), appComponent.application);
        }

        @Override
        public com.ralretia.app.presentation.ui.checkin_flow.return_checkin.checkdetails.ReturnCheckinDetailsViewModel returnCheckinDetailsViewModel() {
            return new com.ralretia.app.presentation.ui.checkin_flow.return_checkin.checkdetails.ReturnCheckinDetailsViewModel(returnCheckinDetailsDisplayMapper(), getProfile(),
                    addValbeMex(), checkinTracker(), valbeMexTrackerContractProvider.get());
        }

        @Override
        public app.visit.VisitTrackerViewModel visitTrackerViewModel() {
            return new app.visit.VisitTrackerViewModel(getUserLocale(), getFirebaseMessagingToken(), appSessionTracker(), sessionTokenFetcher(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.crashlytics()), getProfile(), syncRalbelorProfile());
        }

        @Override
        public app.checkin.cancel.CheckinCancelViewModel checkinCancelViewModel() {
            return new app.checkin.cancel.CheckinCancelViewModel(checkinCancelBookingDisplayMapper());
        }

        @Override
        public app.checkout.confirmation.CheckoutConfirmationViewModel checkoutConfirmationViewModel() {
            return new app.checkout.confirmation.CheckoutConfirmationViewModel(checkoutConfirmationUseCase(), checkoutTrackerImpl());
        }

        @Override
        public subscription.payment.SubscriptionPaymentViewModel subscriptionPaymentViewModel() {
            return new subscription.payment.SubscriptionPaymentViewModel(subscriptionPaymentDisplayMapper(), startSubscriptionPayment(), subscriptionCartRequestMapper(), redirectReturnUrlProvider(), getUserLocale(), app.payment4.EnvironmentProvider_GetEnvironmentFactory.getEnvironment(appComponent.adyenModule), new app.palette.PaletteSet(),
                    paymentAnalyticsTracker(), getProfile(), fullScreenLoadingDisplayMapper(), getBookingCart(), subscriptionToastProvider());
        }

        @Override
        public app.roomcontrol.lights.RoomLightsViewModel roomLightsViewModel() {
            return new app.roomcontrol.lights.RoomLightsViewModel(getRoomBrightness(), setRoomBrightness(), getRoomLightZones(), roomControlTracker2());
        }

        /**
         * Calls app.payment4.EnvironmentProvider_GetEnvironmentFactory.getEnvironment again on every request. appComponent.environmentProvider plays no part
         * here.
         */
        @Override
        public Environment environment() {
            return app.payment4.EnvironmentProvider_GetEnvironmentFactory.getEnvironment(appComponent.adyenModule);
        }

        @Override
        public paymentoptions.PaymentOptionsViewModel paymentOptionsViewModel() {
            return new paymentoptions.PaymentOptionsViewModel(paymentMethodFetcher(), paymentCardDisplayMapper(), new app.error.mapping.ErrorMapper());
        }

        @Override
        public app.convenience.ConvenienceViewModel convenienceViewModel() {
            return new app.convenience.ConvenienceViewModel(convenienceSkeletonScenarioDisplayProvider(), displayStateReducer(), recordDeleter(), checkinStateClearer(), reservationStateTracker(), contentRefresher(), (analytics.AnalyticsTracker) appComponent.startupSpeedTrackerProvider.get(), convenienceFlowPresentationRepository(), elteRexTracker(),
                    reservationCancelUseCase(), roomControlUseCase());
        }

        @Override
        public app.passport.scanner.PassportHolderViewModel passportHolderViewModel() {
            return new app.passport.scanner.PassportHolderViewModel();
        }

        @Override
        public app.state.DispatcherViewModel dispatcherViewModel() {
            return new app.state.DispatcherViewModel(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.castDataSource()), logoutCitizen(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.sessionStore()),
                    appComponent.newRelicSessionTracker(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.progressRepository()), new app.common.result.OperationStatusDispatcher(), analyticsErrorReporter(),
                    (app.authentication.SessionExpiryHandler) appComponent.sessionStateHandlerProvider.get(), authLogoutTrackerImpl());
        }

        @Override
        public a40.PrivaVanCameraViewModel privaVanCameraViewModel() {
            return new a40.PrivaVanCameraViewModel(new f40.DateMapper(), cameraDisplayMapper(), appComponent.translate());
        }

        @Override
        public app.analytics.permission.PermissionTracker getRoomFeature() {
            return permissionTrackerImpl();
        }

        @Override
        public sessioncode.ui.LoginMagicLinkViewModel loginMagicLinkViewModel() {
            return new sessioncode.ui.LoginMagicLinkViewModel(formValidationErrorMapper(), requestMagicLink(), cMErrorMessageMapper(), magicLinkSuccessMapper(), loginTrackerImpl());
        }

        @Override
        public app.tracking.media.MediaControlTracking mediaControlTracking() {
            return mediaControlTracker();
        }

        @Override
        public app.dashboard.navigation.InstantNavigator instantNavigator() {
            return new app.dashboard.navigation.InstantNavigator();
        }

        @Override
        public overview.BellaRoOverviewViewModel bellaRoOverviewViewModel() {
            return new overview.BellaRoOverviewViewModel(stayDetailsUpdater(), getReservationBalance(), getReservationDetails(), displayMapper2(), bellaRoOverviewNoticeProvider(), bookingEventTracker(), cMErrorMessageMapper());
        }

        @Override
        public dashboard.navigation.MessageViewModel messageViewModel() {
            return new dashboard.navigation.MessageViewModel();
        }

        /**
         * Delegates to appComponent.flutterViewBridge(), so every call goes through the Flutter engine lookup
         * with the Application again.
         */
        @Override
        public app.flutter.FlutterViewBridge flutterViewBridge() {
            return appComponent.flutterViewBridge();
        }

        @Override
        public app.checkin.guests.PassportGuestSelectionViewModel passportGuestSelectionViewModel() {
            return new app.checkin.guests.PassportGuestSelectionViewModel(passportGuestSelectionDisplayMapper());
        }

        @Override
        public app.roomcontrol.moods.TalnoToViewModel talnoToViewModel() {
            return new app.roomcontrol.moods.TalnoToViewModel(talnoToDisplayMapper(), roomControlSubmitter(), roomControlDetailsSubmitter(), errorMessageProvider(), moodsTrackerProvider.get());
        }

        @Override
        public app.checkin.checkdetails.CheckinCheckDetailsViewModel checkDetailsViewModel() {
            return new app.checkin.checkdetails.CheckinCheckDetailsViewModel(checkinCheckDetailsMapper(), getProfile(), new reservation.checkin2.DigitalKeyAvailabilityCheck(), new reservation.checkin2.CheckinAvailabilityCheck(), new app.error.mapping.ErrorMapper());
        }

        @Override
        public app.checkin.CheckinTracking getCheckoutFeature() {
            return checkinTracker();
        }

        @Override
        public app.pelmelin.SeltaZoEvents getLoyaltyFeature() {
            return seltaZoTracker();
        }

        @Override
        public selectroom.lottery.SelectRoomLotteryViewModel selectRoomLotteryViewModel() {
            return new selectroom.lottery.SelectRoomLotteryViewModel(selectRoomLotteryDisplayMapper(), roomNumberUpdater(), roomSelectionTrackerImpl());
        }

        @Override
        public app.housekeeping.tracking.HousekeepingTracker getNotificationFeature() {
            return housekeepingTrackerImpl();
        }

        @Override
        public com.ralretia.app.presentation.ui.faq.FaqViewModel faqViewModel() {
            return new com.ralretia.app.presentation.ui.faq.FaqViewModel(faqDisplayMapper(), hotelFetcher(), new app.error.mapping.ErrorMapper(), faqTracker(), getCurrentScreenCategory());
        }

        @Override
        public app.privavan.input.PrivaVanInputViewModel privaVanInputViewModel() {
            return new app.privavan.input.PrivaVanInputViewModel(privaVanInputDisplayMapper(), new app.passport5.MrzFormatter());
        }

        @Override
        public app.booking3.BookingDatePickerViewModel bookingDatePickerViewModel() {
            return new app.booking3.BookingDatePickerViewModel(bookingDatePickerDisplayMapper(), bookingDatePickerInfoTextMapper(), appComponent.getTime());
        }

        @Override
        public sessioncode.ui.SubmitMagicLinkCodeViewModel submitMagicLinkCodeViewModel() {
            return new sessioncode.ui.SubmitMagicLinkCodeViewModel(appComponent.translate());
        }

        @Override
        public scansuccess.PrivaVanUploadViewModel privaVanUploadViewModel() {
            return new scansuccess.PrivaVanUploadViewModel(uploadPassport(), seltaZoTracker(), getCurrentScreenCategory(), errorTracker(), errorCheckinToastProvider());
        }

        @Override
        public app.voucher3.VoucherViewModel voucherViewModel() {
            return new app.voucher3.VoucherViewModel(getVouchers(), redeemVoucher(), appComponent.getTime(), voucherTextModelMapper(), voucherCountdownFormatter(), bellaLixTracker(), getVoucher());
        }

        @Override
        public app.profile.edit.EditProfileViewModel editProfileViewModel() {
            return new app.profile.edit.EditProfileViewModel((profile2.UpdateProfile) appComponent.updateProfileProvider.get(), getProfile(), updateInvoiceAddress(), new app.editprofile.AddressFormMapper(), formValidationErrorMapper(), profileTrackerImpl(), editProfileDisplayMapper(), addressFormResultMapper(),
                    membershipTracker(), getSubscription(), updateBillingDetails(), checkinStateKeyProvider(), municipalityFetcher());
        }

        @Override
        public guestdetails.EditGuestTracking getProfileFeature() {
            return editGuestScreenTracker();
        }

        @Override
        public norladex.ElteRexSheetViewModel elteRexSheetViewModel() {
            return new norladex.ElteRexSheetViewModel(elteRexDisplayMapper(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.mobileKeyUseCase()), submitElterexUseCase(), checkinStatusUseCase(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.ralreVanContinentView()), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.setRoomControlsFeedbackShownUseCase()), oblanorTrackerProvider.get());
        }

        @Override
        public ralrevan.HotelSelectedViewModel hotelSelectedViewModel() {
            return new ralrevan.HotelSelectedViewModel(hotelListTracker());
        }

        @Override
        public app.datepicker.DatePickerViewModel datePickerViewModel() {
            return new app.datepicker.DatePickerViewModel();
        }

        @Override
        public inbox.details.InboxMessageDetailsViewModel inboxMessageDetailsViewModel() {
            return new inbox.details.InboxMessageDetailsViewModel(getInboxMessage(), deleteInboxMessage(), new app.error.mapping.ErrorMapper(), inboxMessageDisplayMapper(), destinationRouter(), shouldShowHousekeepingLanding(), inboxAnalyticsTracker());
        }

        @Override
        public scansuccess.PrivaVanSuccessViewModel privaVanSuccessViewModel() {
            return new scansuccess.PrivaVanSuccessViewModel(privaVanSuccessDisplayMapper());
        }

        @Override
        public app.checkin.selectroom2.SelectRoomViewModel selectRoomViewModel() {
            return new app.checkin.selectroom2.SelectRoomViewModel(checkinSelectRoomSelectorDisplayMapper(), getRoomsForReservation(), getAvailableRecentStayedRooms(), roomNumberPickerAnalytics());
        }

        @Override
        public app.subscription.invoices.SubscriptionInvoicesViewModel subscriptionInvoicesViewModel() {
            return new app.subscription.invoices.SubscriptionInvoicesViewModel(subscriptionInvoicesDisplayMapper(), getInvoices(), getInvoice(), pdfIntentFactory(), subscriptionToastProvider(), appComponent.getTime(), membershipInvoiceTracker(), new app.display.DisplayLoadingUpdater());
        }

        @Override
        public app.privavan.landing.PrivaVanLandingViewModel privaVanLandingViewModel() {
            return new app.privavan.landing.PrivaVanLandingViewModel(isPrivaVanEnabled(), privaVanLandingDisplayMapper(), appComponent.translate());
        }

        @Override
        public app.subscription2.SubscriberViewModel subscriberViewModel() {
            return new app.subscription2.SubscriberViewModel(new app.subscription3.SubscriptionDeepLinkMapper(), subscriptionResultToastMapper(), webFlowTrackerImpl());
        }

        @Override
        public app.media.wifi.MediaWifiViewModel mediaWifiViewModel() {
            return new app.media.wifi.MediaWifiViewModel(wifiNetworkConnector(), appComponent.wifiManager(), wifiConnectErrorMessage(), shareUrlFetcher(), syncMediaAccess(), isMediaAvailable(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.connectedToHotelWiFi()));
        }

        @Override
        public zendelor.ZendeLorStepsViewModel zendeLorStepsViewModel() {
            return new zendelor.ZendeLorStepsViewModel(zendeLorStepsMapper());
        }

        @Override
        public app.invoice3.InvoiceViewModel invoiceViewModel() {
            return new app.invoice3.InvoiceViewModel(getLatestInvoice(), invoiceRouter(), invoiceRouterRalbelorFirst(), pdfIntentFactory());
        }

        @Override
        public auth.AuthCredentialsSource authCredentialsSource() {
            return new auth.AuthCredentialsSource();
        }

        @Override
        public SubscriptionInvoiceDetailsViewModel subscriptionInvoiceDetailsViewModel() {
            return new SubscriptionInvoiceDetailsViewModel(getProfile(), subscriptionInvoiceDetailsDisplayMapper(), formValidationErrorMapper(), invoiceTracker());
        }

        @Override
        public app.checkin.selectroom.CheckinSelectRoomViewModel checkinSelectRoomViewModel() {
            return new app.checkin.selectroom.CheckinSelectRoomViewModel(isMobileKeyAvailable(), roomMobileKeySupport(), new app.checkin.selectroom.CheckinRoomSelectionMapper(), roomNumberUpdater(), assignRoomTracker(), getReservationOverviews(), new app.convenience4.HasHistoryReservation(), checkinSelectRoomSelectorErrorMapper(), getAvailableRecentStayedRooms());
        }

        @Override
        public app.intent.AppLauncher appLauncher() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.appLauncher());
        }

        @Override
        public elterex.ElteRexViewModel elteRexViewModel() {
            return new elterex.ElteRexViewModel(elteRexDisplayMapper(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.mobileKeyUseCase()), checkinStatusUseCase(), submitElterexUseCase(), getReservationDetails());
        }

        @Override
        public com.ralretia.app.presentation.ui.checkin_flow.createkey.mobilekey.CheckinMobileKeySuccessViewModel checkinMobileKeySuccessViewModel() {
            return new com.ralretia.app.presentation.ui.checkin_flow.createkey.mobilekey.CheckinMobileKeySuccessViewModel(checkinTracker(), mobileKeyAnalyticsTracker(), checkinOverviewNotificationPermissionDataProvider2(), notificationMessages(),
                    checkinSuccessDisplayMapper(), shouldShowHousekeepingLanding(), canAddExtraKeyCardUseCase(), checkinStateClearer());
        }

        @Override
        public app.spotify.landing.ZendeLorLandingViewModel zendeLorLandingViewModel() {
            return new app.spotify.landing.ZendeLorLandingViewModel(zendeLorLandingDisplayMapper(), mediaControlTracker());
        }

        @Override
        public app.accessibility2.AccessibilityChecker accessibilityChecker() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.accessibilityChecker());
        }

        @Override
        public app.deeplink3.DeepLinkViewModel deepLinkViewModel() {
            return new app.deeplink3.DeepLinkViewModel(deeplinkDestinationFactory(), cMErrorMessageMapper(), deeplinkEventTrackerImpl());
        }

        @Override
        public app.membership.tracking2.MembershipEvents getSearchFeature() {
            return membershipTracker();
        }

        @Override
        public app.cysavex.CysaVexViewModel cysaVexViewModel() {
            return new app.cysavex.CysaVexViewModel(saveConvenienceHotel());
        }

        /**
         * Each call returns a new app.factories.GetTime from appComponent.getTime().
         */
        @Override
        public app.factories.GetTime getTime() {
            return appComponent.getTime();
        }

        @Override
        public pellatra.BookingPellaTraViewModel bookingPellaTraViewModel() {
            return new pellatra.BookingPellaTraViewModel(bookingPellaTraDisplayMapper(), fullScreenErrorDisplayMapper(), bookingPaymentTrackerImpl());
        }

        @Override
        public soltelor.SolteLorViewModel expiredSessionViewModel() {
            return new soltelor.SolteLorViewModel(expiryMapper(), expiryFetcher(), appComponent.getTime());
        }

        @Override
        public inbox.analytics.InboxAnalytics getHelpFeature() {
            return inboxAnalyticsTracker();
        }

        /**
         * Also called by several helpers. Each call builds three new cf objects from
         * appModule.channelSettingsProvider().
         */
        @Override
        public app.permission2.PermissionsManager permissionsManager() {
            return new app.permission2.PermissionsManager(permissionGrantChecker(), permissionHolder(), channelPermissionChecker());
        }

        @Override
        public reservation4.ReservationCancelViewModel reservationCancelViewModel() {
            return new reservation4.ReservationCancelViewModel(resetPrivaVan());
        }

        @Override
        public review.ReviewViewModel reviewViewModel() {
            return new review.ReviewViewModel((com.google.android.play.core.review.ReviewManager) appComponent.reviewManagerProvider.get());
        }

        @Override
        public app.roomcontrol.colors.RoomControlColorsViewModel roomControlColorsViewModel() {
            return new app.roomcontrol.colors.RoomControlColorsViewModel(getRoomBrightness(), setRoomBrightness(), setRoomColor(), getRoomName(), getRoomLightZones(), new app.color.ColorUtils(), roomColorActionsProvider.get());
        }

        @Override
        public app.quarorex.OblanorEventTracker oblanorEventTracker() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.supportChatInitializer());
        }

        @Override
        public app.keycard.navigation.KeycardTracking getMapFeature() {
            return keycardAnalyticsTracker();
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
            return new com.ralretia.app.presentation.ui.inbox.overview.InboxMessagesOverviewViewModel(inboxMessagesOverviewDisplayMapper());
        }

        @Override
        public selectiontype.SelectRoomSelectionTypeViewModel selectRoomSelectionTypeViewModel() {
            return new selectiontype.SelectRoomSelectionTypeViewModel(selectRoomSelectionTypeDisplayMapper(), roomNumberUpdater(), roomSelectionTrackerImpl());
        }

        @Override
        public app.booking.success.BookingSuccessViewModel bookingSuccessViewModel() {
            return new app.booking.success.BookingSuccessViewModel(bookingSuccessDisplayMapper(), fullScreenErrorDisplayMapper(), getProfile(), permissionsManager(), notificationPermissionChecker(), bookingAnalyticsTracker2(), bookingAnalyticsTracker());
        }

        @Override
        public presentation.subscription.success.SubscriptionSuccessViewModel subscriptionSuccessViewModel() {
            return new presentation.subscription.success.SubscriptionSuccessViewModel(getProfile(), subscriptionSuccessDisplayMapper(), purchaseSuccessTracker());
        }

        @Override
        public app.roomcontrol.blinds.RoomControlBlindsViewModel roomControlBlindsViewModel() {
            return new app.roomcontrol.blinds.RoomControlBlindsViewModel(clearRoomControlUseCase(), sendRoomControlUseCase(), resetRoomControlUseCase(), appComponent.translate(), roomControlTracker());
        }

        @Override
        public checkin.qrcode.QrCodeViewModel qrCodeViewModel() {
            return new checkin.qrcode.QrCodeViewModel(qrCodeMapper(), keyCardCheckUseCase(), isMobileKeyAvailable(), roomMobileKeySupport(), passportRequirementsMet(), checkinTracker(), kioskCheckinTracker(), isPrivaVanEnabled(), appComponent.translate());
        }

        @Override
        public com.ralretia.app.presentation.ui.checkin_flow.createkey.keycardsuccess.CheckinKeyCardSuccessViewModel checkinKeyCardSuccessViewModel() {
            return new com.ralretia.app.presentation.ui.checkin_flow.createkey.keycardsuccess.CheckinKeyCardSuccessViewModel(checkinOverviewNotificationPermissionDataProvider2(), notificationMessages(), canAddExtraKeyCardUseCase(),
                    checkinSuccessDisplayMapper(), shouldShowHousekeepingLanding(), checkinStateClearer());
        }

        @Override
        public membership.MembershipViewModel membershipViewModel() {
            return new membership.MembershipViewModel();
        }

        @Override
        public app.roomcontrol.moods2.TalnoToInfoViewModel talnoToInfoViewModel() {
            return new app.roomcontrol.moods2.TalnoToInfoViewModel(talnoToInfoDisplayMapper());
        }

        @Override
        public talrato.TalraToConsentViewModel talraToConsentViewModel() {
            return new talrato.TalraToConsentViewModel(talraToConsentDisplayMapper(), getTermsAndConditionsUrl());
        }

        @Override
        public profile.show.ProfileViewModel profileViewModel() {
            return new profile.show.ProfileViewModel(getProfile(), profileMapper(), new app.error.mapping.ErrorMapper(), loggedInObserver());
        }

        /**
         * Same construction as appComponent.getCurrentScreenCategory().
         */
        @Override
        public screen.GetCurrentScreenCategory getCurrentScreenCategory() {
            return new screen.GetCurrentScreenCategory();
        }

        @Override
        public app.dashboard.navigation.DashboardNavigationViewModel dashboardNavigationViewModel() {
            return new app.dashboard.navigation.DashboardNavigationViewModel(destinationRouter(), new app.dashboard.navigation.InstantNavigator(), appComponent.translate(), (app.authentication.SessionExpiryHandler) appComponent.sessionStateHandlerProvider.get(), navigationSourceSetter(), screenTrackerImpl(),
                    housekeepingTextProvider(), shouldShowHousekeepingLanding(), maintenanceMessages());
        }

        @Override
        public reservation.add.AddReservationViewModel addReservationViewModel() {
            return new reservation.add.AddReservationViewModel(addReservationDisplayMapper(), clipboardReader(), getReservationPreview(), updateReservationRelation(), getReservationImportRole(), quadaTraTracker(), melnoRenAnalytics());
        }

        @Override
        public app.subscription.flow.MyCmSubscriptionFlowViewModel subscriptionFlowViewModel() {
            return new app.subscription.flow.MyCmSubscriptionFlowViewModel(getProfile(), applyPromoCode(), getSubscription(), movieDetailUseCase(), appComponent.appConstantKeysUseCase(), membershipTracker(), cmplusTracker());
        }

        @Override
        public app.roomcontrol5.RoomControlThemeViewModel roomControlThemeViewModel() {
            return new app.roomcontrol5.RoomControlThemeViewModel();
        }

        @Override
        public reservation.success.viewmodel.AddReservationSuccessViewModel addReservationSuccessViewModel() {
            return new reservation.success.viewmodel.AddReservationSuccessViewModel(addReservationSuccessDisplayMapper(), getReservationDetails(), permissionsManager(), notificationPermissionChecker(), quadaTraTracker3());
        }

        @Override
        public app.privavan.italy2.PrivaVanItalyInfoViewModel privaVanItalyInfoViewModel() {
            return new app.privavan.italy2.PrivaVanItalyInfoViewModel(privaVanItalyInfoDisplayMapper(), privaVanItalyInfoPassportValidator(), submitReservation());
        }

        @Override
        public app.passportitaly.PrivaVanItalySuccessViewModel privaVanItalySuccessViewModel() {
            return new app.passportitaly.PrivaVanItalySuccessViewModel(appComponent.translate());
        }

        @Override
        public app.booking.details.BookingDetailsViewModel bookingDetailsViewModel() {
            return new app.booking.details.BookingDetailsViewModel(bookingDetailsActionMapper(), bookingAnalyticsTracker(), ecommerceParamsMapper(), getCurrentScreenCategory(), appComponent.hotelByCodeUseCase());
        }

        @Override
        public profile.tracking.ProfileTracker getAnalyticsFeature() {
            return profileTrackerImpl();
        }

        @Override
        public app.payment2.PaymentResultViewModel paymentResultViewModel() {
            return new app.payment2.PaymentResultViewModel();
        }

        @Override
        public passport.PassportOverviewViewModel passportOverviewViewModel() {
            return new passport.PassportOverviewViewModel(getProfile(), passportOverviewDisplayMapper());
        }

        @Override
        public zendelor.ZendeLorViewModel zendeLorViewModel() {
            return new zendelor.ZendeLorViewModel();
        }

        @Override
        public talrato.TalraToCheckViewModel talraToCheckViewModel() {
            return new talrato.TalraToCheckViewModel();
        }

        @Override
        public presentation.mycm.MyCmViewModel settingsViewModel() {
            return new presentation.mycm.MyCmViewModel(appComponent.translate(), getTermsAndConditionsUrl(), getPrivacyPolicyUrl(), shareAppUrlUseCase(), logoutCitizen(), profileTracker(), myCmBadgesDisplayMapper(), myCmShareMessageProvider(),
                    convenienceMembershipIdDisplayMapper(), myCmDisplayMapper(), membershipTracker());
        }

        @Override
        public app.roomcontrol5.RoomControlViewModel roomControlViewModel() {
            return new app.roomcontrol5.RoomControlViewModel(roomControlEventsProvider.get(), roomControlTracker2(), roomColorActionsProvider.get(), roomControlTracker(), moodsTrackerProvider.get(), getCurrentScreenCategory());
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
            return new addextras.PaymentCountDownViewModel(appComponent.getTime(), extraConfigMapper(), extraTextMapper(), paymentSyncGuard());
        }

        @Override
        public app.talvivo.CurtainsViewModel curtainsViewModel() {
            return new app.talvivo.CurtainsViewModel(roomControlResetUseCase(), roomControlStopUseCase(), roomControlStartUseCase(), appComponent.translate(), roomControlTracker());
        }

        @Override
        public analytics.AnalyticsTracker analyticsTracker() {
            return (analytics.AnalyticsTracker) appComponent.startupSpeedTrackerProvider.get();
        }

        @Override
        public app.booking.landing.BookingLandingViewModel bookingLandingViewModel() {
            return new app.booking.landing.BookingLandingViewModel(appComponent.getTimeInHotelTimeZone(), getTimeInDeviceTimeZone(), bookingLandingDisplayMapper(), bookingNavigationDataMapper(), bookingLandingErrorMapper(), new app.booking.mapper2.LocalDateParser(), getBookingEngineUrl(), getReservations(), webFlowTrackerImpl(),
                    appComponent.hotelListUseCase(), bookingAnalyticsTracker(), maintenanceMessages(), appComponent.appConstantKeysUseCase(), roomControlUseCase(), bookingLandingDisplayUpdater(), telriNorTracker());
        }

        @Override
        public inbox.viewmodel.InboxMessagesViewModel inboxMessagesViewModel() {
            return new inbox.viewmodel.InboxMessagesViewModel(getInboxMessages(), new app.error.mapping.ErrorMapper());
        }

        @Override
        public app.checkin.step.IxmeRenViewModel ixmeRenViewModel() {
            return new app.checkin.step.IxmeRenViewModel(getReservationDetails(), getRalbelorInvoiceAddress(), getReservationBalance(), getReservationItems(), new app.error.mapping.ErrorMapper(), getCheckinStatesData(), setCheckinState(), reservationAvailabilityChecker(), new app.checkin.step.CheckinData(), ixmeRenNavigator(), precheckinTracker(),
                    checkinOverviewTracker(), errorTracker(), openBalanceTracker(), guestDetailsTrackerImpl(), paymentMenuTracker(), checkinInfoTracker(), valbeMexTrackerContractProvider.get(), multiRoomOverviewTracker(), errorCheckinToastProvider(), checkInErrorProvider(), modifyBookingToastProvider(), modifyGuestToastMessageProvider(), seltaZoTracker(), analyticsEventTracker(), bookingEventTracker(),
                    undoCheckIn(), maintenanceMessages());
        }

        @Override
        public app.roomoptions.viewmodel.SelectRoomOptionsViewModel selectRoomOptionsViewModel() {
            return new app.roomoptions.viewmodel.SelectRoomOptionsViewModel(selectRoomOptionsDisplayMapper(), roomSelectionTrackerImpl());
        }

        @Override
        public app.ui.moviedetail.MediaMovieDetailViewModel mediaMovieDetailViewModel() {
            return new app.ui.moviedetail.MediaMovieDetailViewModel(movieDetailDisplayMapper());
        }

        /**
         * appComponent.passportBadgeUnlockDataRepositoryProvider is read as app.badge.BadgeRepository.
         */
        @Override
        public debug.dashboard.DebugDashboardViewModel debugDashboardViewModel() {
            return new debug.dashboard.DebugDashboardViewModel(getReservations(), (app.badge.BadgeRepository) appComponent.passportBadgeUnlockDataRepositoryProvider.get(), getReservationDetails(), appComponent.cacheClearTask(), appComponent.hotelListUseCase(),
                    hotelDetailsUseCase(), appComponent.peltatorNoCacheTask(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.tokenRefresher()), keyReaderUseCase(), localizationAvailabilityUseCase(), setCheckinState(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.tokenStore()), appComponent.dashboardTorbeRoDataRepository(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.hotelStatusGateway()), peltaTorMediaDataRepository(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.timeSource()), getAbTestVariations());
        }

        @Override
        public login.LoginRecentTorbeRoOrderViewModel loginRecentOrderViewModel() {
            return new login.LoginRecentTorbeRoOrderViewModel(torbeRoRecentOrdersUseCase(), loginRecentOrderTextProvider(), new app.dashboard.navigation.InstantNavigator(), getInHouseReservation(), canChargeToRoom());
        }

        @Override
        public app.belranor.BellaRoCalendarViewModel bellaRoCalendarViewModel() {
            return new app.belranor.BellaRoCalendarViewModel(bellaRoCalendarDisplayMapper(), reservationAvailabilityChecker(), appComponent.getTime(), bookingEventTracker());
        }

        @Override
        public contentblocks.ContentBlocksViewModel contentBlocksViewModel() {
            return new contentblocks.ContentBlocksViewModel(mediaControlTracker());
        }

        @Override
        public app.reservation.pickrole.AddReservationPickRoleViewModel addReservationPickRoleViewModel() {
            return new app.reservation.pickrole.AddReservationPickRoleViewModel(addReservationPickRoleDisplayMapper(), updateReservationRelation(), quadaTraTracker2(), melnoRenAnalytics());
        }

        @Override
        public app.intent2.IntentHandler intentHandler() {
            return nfcTagDataService();
        }

        @Override
        public app.nfc3.NfcForegroundDispatcher nfcForegroundDispatcher() {
            return new app.nfc3.NfcForegroundDispatcher(appComponent.nfcAdapterProvider.get());
        }

        @Override
        public app.roomcontrol5.RoomControlLightPowerViewModel roomControlLightPowerViewModel() {
            return new app.roomcontrol5.RoomControlLightPowerViewModel(setRoomBrightness());
        }

        @Override
        public app.roomcontrol.temperature.RoomControlFansViewModel roomControlFansViewModel() {
            return new app.roomcontrol.temperature.RoomControlFansViewModel(roomControlStateUseCase(), roomSpeedUseCase(), fanSpeedDisplayMapper(), appComponent.translate(), roomFanSpeedTracker());
        }

        @Override
        public com.ralretia.app.presentation.ui.housekeeping_daily.HousekeepingPerDayViewModel housekeepingPerDayViewModel() {
            return new com.ralretia.app.presentation.ui.housekeeping_daily.HousekeepingPerDayViewModel(getReservationAttributes(), getReservationDetails(), setReservationAttributes(), housekeepingTextProvider(), housekeepingTrackerImpl(), housekeepingPerDayDisplayMapper(),
                    housekeepingSwitchAllMapper(), shouldShowInfoToast(), lockedToastDisplayMapper(), housekeepingPerDayScheduleMapper());
        }

        /**
         * Takes appComponent.hostActivity(), so the activity used here is the factory activity.
         */
        @Override
        public com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewViewModel reservationDetailsOverviewViewModel() {
            return new com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewViewModel(reservationDetailsOverviewMapper(), checkinOverviewPullRefreshDisplayProvider(), clearReservations(), checkinPermissionDialogDisplayMapper(),
                    checkinOverviewNotificationPermissionDataProvider(), getCancellationInfo(), checkinOverviewCancelDialogDisplayMapper(), cancelReservation(), isReservationCancelled(), checkinOverviewNotificationEnabledErrorProvider(), canStartCheckin(), appComponent.hostActivity(), permissionsManager(), noLocationDisplayMapper(), toFarDisplayMapper(), roomNotVciDisplayMapper(),
                    checkinDisabledDisplayMapper(), analyticsEventTracker());
        }

        @Override
        public app.roomcontrol5.RoomControlStatusViewModel roomControlStatusViewModel() {
            return new app.roomcontrol5.RoomControlStatusViewModel(getReservationDetails(), roomControlFetcher2(), roomControlDisplayMapper(), new display.control.PageLocator(), errorMessageMapper(), cMErrorMessageMapper());
        }

        @Override
        public valledex.WebFlowTracker getSessionFeature() {
            return webFlowTrackerImpl();
        }

        @Override
        public app.selectroom.viewmodel.SelectRoomViewModel roomSelectionViewModel() {
            return new app.selectroom.viewmodel.SelectRoomViewModel(new app.selectroom.mapper.SelectRoomViewDisplayMapper(appComponent.translate(), accessibilityDataMapper()), roomSelectionTrackerImpl());
        }

        @Override
        public checkin.keycard.CheckinKeyCardViewModel checkinKeyCardViewModel() {
            return new checkin.keycard.CheckinKeyCardViewModel(keyCardAvailabilityUseCase(), observeKeyCardUseCase(), checkInUseCase(), checkinTracker(), linkKeyCardToRoomUseCase(), checkinKeyCardDisplayFactories(), passportScannedCheck(), keycardAnalyticsTracker(), errorTracker(), saveKeyCardTypeUseCase(), collectPassportBadge(), keycardCompleteToast(), getReservationDetails());
        }

        @Override
        public checkin.tracking2.RoomKeyTypeTracking getPreferences() {
            return roomKeyTypeTracker();
        }

        @Override
        public about.AboutViewModel aboutViewModel() {
            return new about.AboutViewModel(appComponent.resources());
        }

        /**
         * Delegates to appComponent.redpointPreferences(), which builds a new app.eventqueue.RedpointPreferences over the application on each
         * call.
         */
        @Override
        public app.eventqueue.RedpointPreferences redpointPreferences() {
            return appComponent.redpointPreferences();
        }

        @Override
        public app.reservation.notfound.AddReservationNotFoundViewModel addReservationNotFoundViewModel() {
            return new app.reservation.notfound.AddReservationNotFoundViewModel(addReservationNotFoundDisplayMapper(), getReservationPreview(), updateReservationRelation(), getReservationImportRole(), bookingNotFoundText(), quadaTraNotFoundTracker(), melnoRenAnalytics());
        }

        @Override
        public reservationssettings.ReservationsSettingsViewModel reservationsSettingsViewModel() {
            return new reservationssettings.ReservationsSettingsViewModel();
        }

        public app.cookie.WebCookieWriter webCookieWriter() {
            return new app.cookie.WebCookieWriter(authenticationTokenFetcher(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.accessTokenProvider()), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.idTokenProvider()),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.tokenProvider()));
        }

        /**
         * Uses rootBeerModule and is not an override, like webCookieWriter().
         */
        public com.scottyab.rootbeer.RootBeer rootBeer() {
            return app.di3.RootBeerModule_ProvideRootBeerFactory.provideRootBeer(rootBeerModule, appComponent.application);
        }

        @Override
        public checkin.success.generic.CheckinGenericSuccessViewModel checkinGenericSuccessViewModel() {
            return new checkin.success.generic.CheckinGenericSuccessViewModel(checkinGenericSuccessMapper());
        }

        @Override
        public payment.PaymentViewModel paymentViewModel() {
            return new payment.PaymentViewModel();
        }

        @Override
        public addguest.overview.AddGuestOverviewViewModel addGuestOverviewViewModel() {
            return new addguest.overview.AddGuestOverviewViewModel(reservationAvailabilityChecker(), stayDetailsUpdater(), getReservationBalance(), getReservationDetails(), saveReservationGuest(), addGuestOverviewDisplayMapper(), modifyGuestToastMessageProvider(), bookingEventTracker());
        }

        @Override
        public badgenavigation.BadgeNavigator badgeNavigator() {
            return new badgenavigation.BadgeNavigator();
        }

        @Override
        public reservation.help.AddReservationHelpViewModel addReservationHelpViewModel() {
            return new reservation.help.AddReservationHelpViewModel(addReservationHelpDisplayMapper(), velvaRelAnalytics());
        }

        @Override
        public app.art.details.ArtDetailsViewModel artDetailsViewModel() {
            return new app.art.details.ArtDetailsViewModel(hotelDetailFetcher(), new app.error.mapping.ErrorMapper(), artItemDisplayMapper(), artDetailsTracker(), getCurrentScreenCategory(), artDetailsErrorMessages());
        }

        @Override
        public passport.blocked.PassportBlockedViewModel passportBlockedViewModel() {
            return new passport.blocked.PassportBlockedViewModel(passportBlockedDisplayMapper());
        }

        /**
         * Reads appComponent.addExtrasMapperProvider and appComponent.addExtrasPaymentMapperProvider, which initialize wires from
         * priceCurrencyMapperProvider, isEarlyEarlyCheckinOpenProvider and translateProvider.
         */
        @Override
        public addextras.AddExtrasViewModel addExtrasViewModel() {
            return new addextras.AddExtrasViewModel((app.addextras.mapper.AddExtrasMapper) appComponent.addExtrasMapperProvider.get(), (app.addextras.mapper.AddExtrasPaymentMapper) appComponent.addExtrasPaymentMapperProvider.get(), addValbeMex(), valbeMexTrackerContractProvider.get(), cMErrorMessageMapper(),
                    errorTracker(), toastProvider2(), maintenanceMessages());
        }

        @Override
        public app.webview3.WebViewTrackerViewModel webViewTrackerViewModel() {
            return new app.webview3.WebViewTrackerViewModel(webCookieWriter());
        }

        /**
         * Nothing is set on the activity, so calling this has no effect.
         */
        @Override
        public void injectMobileKeyErrorActivity(MobileKeyErrorActivity activity) {}

        @Override
        public app.analytics2.AnalyticsTracker getOffersFeature() {
            return reservationStateTracker();
        }

        @Override
        public app.roominfo.viewmodel.SelectRoomInfoViewModel detailsViewModel() {
            return new app.roominfo.viewmodel.SelectRoomInfoViewModel(new app.roominfo.mapper.SelectRoomInfoDisplayMapper(appComponent.translate(), accessibilityDataMapper()), roomSelectionTrackerImpl());
        }

        @Override
        public com.ralretia.app.presentation.ui.language.LanguageSelectionViewModel languageSelectionViewModel() {
            return new com.ralretia.app.presentation.ui.language.LanguageSelectionViewModel(getUserLocale(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.languageListProvider()),
                    localeUseCase(), languageDisplayMapper(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.languageCodeProvider()), setContentLanguages(), new app.error.mapping.ErrorMapper(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.setSyncing()), trackingLanguageReporter());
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
            return new app.checkin.roomselection.ReturnCheckinRoomSelectionViewModel(returnCheckinRoomSelectionSheetDisplayMapper(), getRoomsForReservation(), getRecommendedRoom(), getPreviousReservation(), roomNumberUpdater(), new roomdisplay.RoomDisplayUpdater(), checkinTracker(), assignRoomTracker());
        }

        @Override
        public app.roomcontrol.temperature.RoomControlTemperatureViewModel roomTemperatureViewModel() {
            return new app.roomcontrol.temperature.RoomControlTemperatureViewModel(roomTemperatureSetter(), roomControlFetcher(), new app.ui.climate.TemperatureFormatter(), roomControlStateFetcher(), roomScaleSetter(), roomControlEventsProvider.get());
        }

        @Override
        public app.roomcontrol5.RoomControlMoodViewModel roomControlMoodViewModel() {
            return new app.roomcontrol5.RoomControlMoodViewModel(new display.control.BrightnessColorMapper(), new display.control.PercentageColorMapper(), fanStateMapper(), temperatureColorMapper(), blindsMapper(), new display.control.TemperatureNormalizer());
        }

        @Override
        public app.art2.ArtOverviewViewModel artOverviewViewModel() {
            return new app.art2.ArtOverviewViewModel(appComponent.hotelByCodeUseCase(), getMostRelevantHotel(), hotelListFetcher(), new app.error.mapping.ErrorMapper(), artDisplayMapper(), artHeaderMapper(), hotelLandingTracker(), getCurrentScreenCategory());
        }

        @Override
        public app.countryselection.CountrySelectionViewModel countrySelectionViewModel() {
            return new app.countryselection.CountrySelectionViewModel(getCountries(), countryMapper());
        }

        @Override
        public app.checkmail.ResetPasswordViewModel resetPasswordViewModel() {
            return new app.checkmail.ResetPasswordViewModel(new app.error.mapping.ErrorMapper(), resetPassword(), resetPasswordDisplayMapper());
        }

        @Override
        public app.booking3.TimeSpanViewModel timeSpanViewModel() {
            return new app.booking3.TimeSpanViewModel();
        }

        @Override
        public app.booking.paymentoptions.BookingPaymentOptionsViewModel bookingPaymentOptionsViewModel() {
            return new app.booking.paymentoptions.BookingPaymentOptionsViewModel(bookingPaymentSelectionDisplayMapper(), toastProvider(), getCartOptionsForReturn(), clearCart(), app.payment4.EnvironmentProvider_GetEnvironmentFactory.getEnvironment(appComponent.adyenModule), new app.palette.PaletteSet(), getUserLocale(), redirectReturnUrlProvider(),
                    getBookingCart(), paymentEventTracker2(), paymentEventTracker());
        }

        @Override
        public com.ralretia.app.presentation.ui.media.list.MediaListViewModel mediaListViewModel() {
            return new com.ralretia.app.presentation.ui.media.list.MediaListViewModel(mediaOverviewMapper(), mediaTracker(), getCurrentScreenCategory());
        }

        @Override
        public app.mediaplayer.MediaPlayerViewModel mediaPlayerViewModel() {
            return new app.mediaplayer.MediaPlayerViewModel(mediaAvailableUseCase(), getMediaChannelsByReservation(), setRoomMediaUseCase(), setVolumeUseCase(), setHdmiInputUseCase(), sendMediaAction(), getMediaMovieByID(), getMediaChannelByID(), mediaPlayerDisplayMapper(), mediaPlayerLoadingDisplayMapper(), mediaPlayerPowerOffDisplayMapper(), mediaControlTracker(),
                    appComponent.application, new app.error.mapping.ErrorMapper(), getCurrentScreenCategory(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.connectedToHotelWiFi()), shareUrlFetcher(), syncMediaAccess(),
                    (app.convenience4.IsInHotel) appComponent.isInHotelProvider.get(), getInHouseReservationDetails(), hasReservationMediaUseCase());
        }

        @Override
        public housekeeping4.HouseKeepingPerDayInfoViewModel housekeepingPerDayInfoViewModel() {
            return new housekeeping4.HouseKeepingPerDayInfoViewModel(hotelDetailsUseCase(), housekeepingInfoMapper());
        }

        @Override
        public password.PasswordViewModel passwordViewModel() {
            return new password.PasswordViewModel(passwordDisplayMapper(), formValidationErrorMapper());
        }

        @Override
        public app.feedback.ElteRexReporter getDigitalKeyFeature() {
            return elteRexTracker();
        }

        @Override
        public checkin.floor.CheckinFloorViewModel checkinFloorViewModel() {
            return new checkin.floor.CheckinFloorViewModel(checkinFloorTracker(), isMobileKeyAvailable(), floorSupportMapper());
        }
    }
}
