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
import reservation.mapper.y_2;

import io.objectbox.BoxStore;

import app.reservation.usecase2.w_2;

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
            // The eight module arguments are positional and must follow the constructor's
            // parameter order: services, Contentful client, ObjectBox, Contentful, Salesforce,
            // Flutter, Adyen, extra. Each has a distinct type, so a swap fails to compile instead
            // of wiring the wrong module.
            return new AppComponentImpl(new app.di3.AndroidSystemModule(), new app.contentful.ContentfulClientProvider(), new app.objectbox.BoxStoreProvider(), new app.contentful.VaultFactory(), new cz.a_2(),
                    new app.flutter2.FlutterEngineFactory(), new app.payment4.EnvironmentProvider(), new ty.a_2(), appModule, mainModule, application, activity);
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
        private dagger.internal.Provider<app.analytics.BaseTracker> A;
        private dagger.internal.Provider<time.TimeSource> A0;
        private dagger.internal.Provider<app.currency.CurrencySymbolCache> A1;
        /**
         * Every ObjectBox-backed store in this class takes boxStoreProvider.get(), so they all
         * draw their BoxStore from this one field. In initialize it must be assigned before F, S,
         * k0 and s0.
         */
        private dagger.internal.Provider<BoxStore> boxStoreProvider;
        private dagger.internal.Provider<app.factories.GetTime> B0;
        private dagger.internal.Provider<app.checkin3.IsAfterAirportEarlyCheckinTime> B1;
        private dagger.internal.Provider<app.datasource.HotelProfileRepository> C;
        private dagger.internal.Provider<app.checkin3.IsAfterEarlyCheckinTime> C0;
        private dagger.internal.Provider<Environment> environmentProvider;
        private dagger.internal.Provider<Gson> gsonProvider;
        private dagger.internal.Provider<app.reservation.mapping.ReservationMapper> D0;
        private dagger.internal.Provider<app.payment4.PaymentConfig> D1;
        private dagger.internal.Provider<app.cache.mapper.HotelCacheMapper> E;
        private dagger.internal.Provider<fennovan.ReservationCache> E0;
        private dagger.internal.Provider<app.data.local.HotelRepository> F;
        private dagger.internal.Provider<fennovan.AmadeusReservationFetcher> F0;
        private dagger.internal.Provider<hotels.provider.HotelProvider> G;
        private dagger.internal.Provider<app.peltator.api2.PeltaTorApiProvider> G0;
        private dagger.internal.Provider<hotels.provider.HotelDetailsProvider> H;
        private dagger.internal.Provider<app.tracking.reservation.NoShowTracker> H0;
        private dagger.internal.Provider<app.language2.LanguageCodeProvider> I;
        private dagger.internal.Provider<reservation.mapper.ReservationStatusMapper> I0;
        /**
         * vaultProvider feeds c0 and B2() through app.contentful.ProvideServiceFactory, and secondaryVaultProvider feeds N and
         * A2() through app.contentful.ProvideRepositoryFactory. Both have the type Vault, so only these pairings keep the two
         * sources apart.
         */
        private dagger.internal.Provider<Vault> vaultProvider;
        private dagger.internal.Provider<reservation.mapper.ReservationOverviewMapper> J0;
        private dagger.internal.Provider<app.locale.LocaleHolder> K;
        private dagger.internal.Provider<app.masterdata.usecase.GetCountry> K0;
        private dagger.internal.Provider<Vault> secondaryVaultProvider;
        private dagger.internal.Provider<reservation.mapper.ReservationDetailsMapper> L0;
        private dagger.internal.Provider<CDAClient> cdaClientProvider;
        private dagger.internal.Provider<ReservationServiceMapper> M0;
        private dagger.internal.Provider<app.content2.VaultService> N;
        private dagger.internal.Provider<ralbelor.identityupload.ReservationCache> N0;
        private dagger.internal.Provider<translation.TranslationRepository> O;
        private dagger.internal.Provider<app.session.tracking.AppSessionTracker> O0;
        private dagger.internal.Provider<storage.KeyValueStore> P;
        private dagger.internal.Provider<app.session3.SessionStateHandler> P0;
        private dagger.internal.Provider<app.localization3.LocalizationDataRepository> Q;
        private dagger.internal.Provider<app.checkin.data.CheckinStateStore> Q0;
        private dagger.internal.Provider<app.remoteconfig5.RemoteConfigCache> R;
        private dagger.internal.Provider<app.auth.state.LoggedInObserver> R0;
        private dagger.internal.Provider<app.remoteconfig3.RemoteConfigRepository> S;
        private dagger.internal.Provider<profile2.GetProfile> S0;
        private dagger.internal.Provider<repository.RemoteConfigRepository> T;
        private dagger.internal.Provider<profile2.UpdateProfile> T0;
        private dagger.internal.Provider<app.remoteconfig.data.RemoteConfigDataRepository> U;
        private dagger.internal.Provider<app.invoice.mapper.RalbelorInvoiceAddressMapper> U0;
        private dagger.internal.Provider<app.startup2.SplashStateHolder> V;
        private dagger.internal.Provider<pricing.PriceCurrencyMapper> V0;
        private dagger.internal.Provider<AlarmManager> alarmManagerProvider;
        private dagger.internal.Provider<app.checkin3.IsEarlyEarlyCheckinOpen> W0;
        private dagger.internal.Provider<WorkManager> X;
        private dagger.internal.Provider<app.translate.LocalizationInitUseCase> X0;
        private dagger.internal.Provider<app.logging2.LogWriter> Y;
        private dagger.internal.Provider<app.translate.Translate> Y0;
        private dagger.internal.Provider<com.ralretia.app.dashboard_feature.service.content.ContentSyncScheduler> Z;
        private dagger.internal.Provider<app.addextras.mapper.AddExtrasMapper> Z0;
        private dagger.internal.Provider<app.contentsync.ContentAlarmStopper> a0;
        private dagger.internal.Provider<app.addextras.mapper.AddExtrasPaymentMapper> a1;
        private dagger.internal.Provider<app.contentsync.ContentAlarmStarter> b0;
        private dagger.internal.Provider<app.analytics5.AnalyticsTracker> b1;
        /**
         * Same type as N, but built from vaultProvider rather than secondaryVaultProvider. O reads
         * N, and d0 reads c0.
         */
        private dagger.internal.Provider<app.content2.VaultService> c0;
        private dagger.internal.Provider<jf.a_2> c1;
        private dagger.internal.Provider<app.badge.passport.PassportBadgeRepository> d0;
        private dagger.internal.Provider<data.api.ApiProvider> d1;
        private dagger.internal.Provider<app.passport.PassportBadgeMapper> e0;
        private dagger.internal.Provider<passport.session.PassportSession> e1;
        private dagger.internal.Provider<app.profile.sync.ProfileUpdateMapper> f0;
        private dagger.internal.Provider<location.scoring.LocationScorer> f1;
        private dagger.internal.Provider<app.data.passport.PassportBadgeUnlockDataRepository> g0;
        private dagger.internal.Provider<providers.DistanceCalculator> g1;
        private dagger.internal.Provider<profile.RalbelorProfileBaseRepository> h0;
        private dagger.internal.Provider<app.config.AppConstantKeysUseCase> h1;
        private dagger.internal.Provider<app.datasource.CountryRepository> i0;
        private dagger.internal.Provider<app.data.geography.LocationDataRepository> i1;
        private dagger.internal.Provider<app.cache.mapper.CountryCacheMapper> j0;
        private dagger.internal.Provider<app.convenience4.GetDistanceToHotel> j1;
        private dagger.internal.Provider<app.data.local.CountryRepository> k0;
        private dagger.internal.Provider<wifi.ConnectedToHotelWiFi> k1;
        private dagger.internal.Provider<app.data.geography.CountryDataRepository> l0;
        private dagger.internal.Provider<app.convenience4.IsInHotel> l1;
        private dagger.internal.Provider<Application> applicationProvider;
        private dagger.internal.Provider<mapper3.CitizenAddressMapper> m0;
        private dagger.internal.Provider<localizationhelper.LocalizationHelper> m1;
        private dagger.internal.Provider<analytics2.FirebaseAnalyticsTracker> n;
        private dagger.internal.Provider<ej.c_2> n1;
        private dagger.internal.Provider<app.network3.ApiClientFactory> o;
        private dagger.internal.Provider<app.hotel.HotelDataRepository> n0;
        private dagger.internal.Provider<app.hotel2.HotelListUseCase> o0;
        private dagger.internal.Provider<reservation.mapper.ReservationPendingPaymentsMapper> o1;
        private dagger.internal.Provider<app.redpoint.RedpointAuthenticationHeaderInterceptor> p;
        private dagger.internal.Provider<mapper3.CitizenBadgeMapper> p0;
        private dagger.internal.Provider<reservation.mapper.BalanceMapper> p1;
        private dagger.internal.Provider<app.redpoint.RedpointApiHolder> q;
        private dagger.internal.Provider<mapper3.CitizenMapper> q0;
        private dagger.internal.Provider<device.DeviceIdProvider> q1;
        private dagger.internal.Provider<app.redpoint2.RedpointEventMapper> r;
        private dagger.internal.Provider<app.profile.cache.ProfileContentMapper> r0;
        private dagger.internal.Provider<device.ReservationCodeCache> r1;
        private dagger.internal.Provider<app.redpoint2.RedpointVisitRequestMapper> s;
        private dagger.internal.Provider<app.profile.storage.ProfileLocalStore> s0;
        private dagger.internal.Provider<RoomItemMapper> s1;
        private dagger.internal.Provider<app.redpoint2.RedpointVisitResponseMapper> t;
        private dagger.internal.Provider<profile.tracking.ProfileTrackerImpl> t0;
        private dagger.internal.Provider<passport.scan.PassportDataService> t1;
        private dagger.internal.Provider<app.redpoint.RedpointDataRepository> u;
        private dagger.internal.Provider<auth.AuthRepository> u0;
        private dagger.internal.Provider<passport.scan.IsoDepPassportReader> u1;
        private dagger.internal.Provider<app.eventqueue.RedpointPreferences> v;
        private dagger.internal.Provider<app.auth.state.AuthStateObserver> v0;
        private dagger.internal.Provider<NfcAdapter> nfcAdapterProvider;
        private dagger.internal.Provider<app.eventqueue.RedpointAnalyticsTracker> w;
        private dagger.internal.Provider<citizen.CitizenDataRepository> w0;
        private dagger.internal.Provider<privavan.PrivaVanDataRepository> w1;
        private dagger.internal.Provider<app.analytics.TrackerSession> x;
        private dagger.internal.Provider<app.data.passport.PassportDataRepository> x0;
        private dagger.internal.Provider<app.nfc2.NfcKeyCardSource> x1;
        private dagger.internal.Provider<app.quarorex.OblanorEventTracker> y;
        private dagger.internal.Provider<pj.a_2> y0;
        private dagger.internal.Provider<reservation.mapper.PaymentSessionRequestFactory> y1;
        /**
         * Wraps the activity passed to the factory. The activity subcomponent's g provider reads
         * it, so every subcomponent of one graph sees this same activity, no matter which activity
         * later asks for a subcomponent.
         */
        private dagger.internal.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;
        private dagger.internal.Provider<remote.IReckonApiProvider> z0;
        private dagger.internal.Provider<reservation.mapper.IdentityUploadMapper> z1;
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
        private final cz.a_2 salesforceModule;
        private final app.payment4.EnvironmentProvider adyenModule;
        private final ty.a_2 extraModule;
        private final app.flutter2.FlutterEngineFactory flutterModule;

        /**
         * The module fields are stored first, but initialize and initialize2 use their own
         * parameters, which hide these fields. The stored fields serve the helper methods, which
         * only run after construction.
         */
        private AppComponentImpl(app.di3.AndroidSystemModule systemServicesModule, app.contentful.ContentfulClientProvider contentfulClientModule, app.objectbox.BoxStoreProvider objectBoxModule,
                app.contentful.VaultFactory contentfulModule, cz.a_2 salesforceModule, app.flutter2.FlutterEngineFactory flutterModule, app.payment4.EnvironmentProvider adyenModule,
                ty.a_2 extraModule, app.di2.AppComponent appModule, app.di2.CoreComponent mainModule, Application application,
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
            this.extraModule = extraModule;
            this.flutterModule = flutterModule;
            // initialize must run before initialize2. initialize2 reads f1, g1, h1, e1, B0 and
            // applicationProvider, which only initialize assigns. If the two calls are swapped,
            // those factories receive null instead of providers.
            initialize(systemServicesModule, contentfulClientModule, objectBoxModule, contentfulModule,
                    salesforceModule, flutterModule, adyenModule, extraModule, appModule, mainModule, application,
                    activity);
            initialize2(systemServicesModule, contentfulClientModule, objectBoxModule, contentfulModule,
                    salesforceModule, flutterModule, adyenModule, extraModule, appModule, mainModule, application,
                    activity);
        }

        /**
         * Builds a new app.dashboard.torbero.DashboardTorbeRoDataRepository, and with it a new B1() and S1() chain, on every call. This is
         * unrelated to the field A1, which holds a app.currency.CurrencySymbolCache provider.
         */
        private app.dashboard.torbero.DashboardTorbeRoDataRepository A1() {
            return new app.dashboard.torbero.DashboardTorbeRoDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.diningOrderStatusSource()), B1(), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()));
        }

        /**
         * Pairs secondaryVaultProvider with app.contentful.ProvideRepositoryFactory, matching the N provider. B2() is the
         * counterpart for vaultProvider. Keep the two from being swapped.
         */
        private app.content2.VaultService A2() {
            return app.contentful.ProvideRepositoryFactory.provideRepository(contentfulModule, secondaryVaultProvider.get(), K.get(),
                    app.contentful.ProvideCdaClientFactory.provideCdaClient(contentfulClientModule));
        }

        /**
         * Unrelated to the field B1, which holds an app.checkin3.IsAfterAirportEarlyCheckinTime provider.
         */
        private app.dashboard.torbero.DashboardTorbeRoRecentOrderMapper B1() {
            return new app.dashboard.torbero.DashboardTorbeRoRecentOrderMapper(M1(), S1());
        }

        private app.content2.VaultService B2() {
            return app.contentful.ProvideServiceFactory.provideService(contentfulModule, vaultProvider.get(), K.get(), app.contentful.ProvideCdaClientFactory.provideCdaClient(contentfulClientModule));
        }

        private app.startup.PeltatorNoCacheTask C1() {
            return new app.startup.PeltatorNoCacheTask(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()));
        }

        /**
         * Resolved through app.di3.WifiManagerProvider with the Application, not the activity. One
         * ActivityComponentImpl.Y0() call reaches this twice: once directly and once through Xe().
         */
        private WifiManager wifiManager() {
            return app.di3.WifiManagerProvider.provideWifiManager(systemServicesModule, application);
        }

        private app.startup.VersionCodeMigrationTask D1() {
            return new app.startup.VersionCodeMigrationTask(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()));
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
        private app.flutter.FlutterViewBridge F1() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(flutterModule.createAppViewModel(flutterEngine(), K1(), A.get(), O1(), P1(), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.accessTokenProvider()),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appModule.providedText()), T1()));
        }

        /**
         * Each ObjectBox store pairs a converter built from appModule.gson() with
         * boxStoreProvider.get(). The pairs G1/H1, W1/X1, e2/f2, g2/h2, h1/i1, m2/n2, q2/r2 and
         * x1/y1 all follow this shape.
         */
        private app.repository.FaqRepository G1() {
            return new app.repository.FaqRepository(H1(), boxStoreProvider.get());
        }

        private app.cache.FaqContentMapper H1() {
            return new app.cache.FaqContentMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

        /**
         * Builds app.config.AppConstantKeysUseCase directly from U.get(). The h1 field reaches the same type through app.config.AppConstantKeysUseCase_Factory
         * over U, so both paths depend on U but build separate objects.
         */
        private app.config.AppConstantKeysUseCase I1() {
            return new app.config.AppConstantKeysUseCase(U.get());
        }

        /**
         * A different path from the K0 provider, which goes through app.masterdata.usecase.GetCountry_Factory over l0. This one calls
         * z1(), which builds a fresh app.data.geography.CountryDataRepository with its own x1() store.
         */
        private app.masterdata.usecase.GetCountry J1() {
            return new app.masterdata.usecase.GetCountry(z1());
        }

        /**
         * ActivityComponentImpl.i() builds the same class. GetCurrentScreenCategory reads the shared screen category itself, so c1 is not handed in.
         */
        private screen.GetCurrentScreenCategory K1() {
            return new screen.GetCurrentScreenCategory();
        }

        private app.messaging.GetFirebaseMessagingToken L1() {
            return new app.messaging.GetFirebaseMessagingToken(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.textLoader()));
        }

        /**
         * M1() and N1() each wrap a new Y1(), which calls G.get() and H.get() again. N1() returns
         * the same type as the o0 provider, which reaches it through app.hotel2.HotelListUseCase_Factory.
         */
        private app.hotel2.HotelByCodeUseCase M1() {
            return new app.hotel2.HotelByCodeUseCase(Y1());
        }

        private app.hotel2.HotelListUseCase N1() {
            return new app.hotel2.HotelListUseCase(Y1());
        }

        private app.auth.token.AuthenticationTokenFetcher O1() {
            return new app.auth.token.AuthenticationTokenFetcher(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.localizedTextSource()));
        }

        private app.auth.token.SessionTokenFetcher P1() {
            return new app.auth.token.SessionTokenFetcher(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.singleTextSource()));
        }

        /**
         * Same construction as ActivityComponentImpl.p8(), which uses its own a9() where this uses
         * U1(). Both of those read mainModule.loginUseCase().
         */
        private profile2.GetProfile Q1() {
            return new profile2.GetProfile(p1(), U1());
        }

        /**
         * Builds a new app.factories.GetTime from appModule.timeSource() on every call. Many activity helpers call this.
         * The held counterpart is B0, built by app.factories.DependencyFactory over the q_2 provider, which also returns
         * appModule.timeSource().
         */
        private app.factories.GetTime R1() {
            return new app.factories.GetTime(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.timeSource()));
        }

        private app.domain.datetime.GetTimeInHotelTimeZone S1() {
            return new app.domain.datetime.GetTimeInHotelTimeZone(R1());
        }

        /**
         * Passes the same three appModule values as ActivityComponentImpl.U8(). The last argument is
         * appModule.instantAppChecker() itself: GetUserLocale takes the app.instant2 interface, which c2() wraps.
         */
        private app.language2.GetUserLocale T1() {
            return new app.language2.GetUserLocale(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.appRepository()), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.localeRepository()), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.localizedStringSource()), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.instantAppChecker()));
        }

        /**
         * U1() and V1() both read mainModule.loginUseCase(), the same call the e_2 provider (u0) makes. The
         * held bindings R0 and the subcomponent's l wrap u0 instead.
         */
        private app.auth.state.LoggedInObserver U1() {
            return new app.auth.state.LoggedInObserver(dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.loginUseCase()));
        }

        private app.auth.state.AuthStateObserver V1() {
            return new app.auth.state.AuthStateObserver(dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.loginUseCase()));
        }

        private app.data.local.HotelRepository W1() {
            return new app.data.local.HotelRepository(X1(), boxStoreProvider.get());
        }

        private app.cache.mapper.HotelCacheMapper X1() {
            return new app.cache.mapper.HotelCacheMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

        private app.hotel.HotelDataRepository Y1() {
            return new app.hotel.HotelDataRepository(G.get(), H.get());
        }

        private app.translate.LocalizationInitUseCase Z1() {
            return new app.translate.LocalizationInitUseCase(Q.get());
        }

        /**
         * Every factory below receives the current value of the fields passed to it, so a provider
         * must be assigned on an earlier line than any use. Several fields are assigned inside an
         * argument list, such as applicationProvider, gsonProvider, E, Z, u0 and H0. This lets one
         * statement both create a provider and hand it on. Moving such a statement later leaves
         * its readers with null.
         */
        private void initialize(app.di3.AndroidSystemModule systemServicesModule, app.contentful.ContentfulClientProvider contentfulClientModule, app.objectbox.BoxStoreProvider objectBoxModule,
                app.contentful.VaultFactory contentfulModule, cz.a_2 salesforceModule, app.flutter2.FlutterEngineFactory flutterModule, app.payment4.EnvironmentProvider adyenModule,
                ty.a_2 extraModule, app.di2.AppComponent appModule, app.di2.CoreComponent mainModule, Application application,
                androidx.appcompat.app.AppCompatActivity activity) {
            // applicationProvider is assigned inside this argument. It must stay in the first
            // statement, because every later step that needs the Application reads this field.
            n = dagger.internal.DoubleCheck.provider(analytics2.FirebaseAnalyticsTrackerFactory.create((javax.inject.Provider) (applicationProvider = dagger.internal.InstanceFactory.create(application))));
            o = dagger.internal.DoubleCheck.provider(app.network3.ApiClientFactoryProvider.create());
            // p is declared as dagger.internal.Provider<app.redpoint.RedpointAuthenticationHeaderInterceptor>, but the same object is cast back to app.redpoint.RedpointAuthenticationHeaderInterceptorFactory so it
            // can be passed on. app.redpoint.RedpointAuthenticationHeaderInterceptorFactory.create must therefore return something that is both an app.redpoint.RedpointAuthenticationHeaderInterceptorFactory
            // and fits the field. tFactory, vFactory, fFactory, k0Factory, p0Factory, rnFactory,
            // r0Factory, s0Factory, x0Factory and y0Factory follow the same pattern, and each of
            // those casts rests on the same condition.
            app.redpoint.RedpointAuthenticationHeaderInterceptorFactory pFactory = (app.redpoint.RedpointAuthenticationHeaderInterceptorFactory) (p = app.redpoint.RedpointAuthenticationHeaderInterceptorFactory.create(app.config.ConfigFactory.create()));
            q = dagger.internal.DoubleCheck.provider(app.redpoint.RedpointApiHolderFactory.create(o, pFactory));
            r = app.redpoint2.RedpointEventMapperFactory.create(app.redpoint2.MetaDataMapperProvider.create());
            s = app.redpoint2.RedpointVisitRequestMapperFactory.create(app.redpoint2.VisitorAttributesMapperProvider.create());
            app.redpoint2.RedpointVisitResponseMapperFactory tFactory = (app.redpoint2.RedpointVisitResponseMapperFactory) (t = app.redpoint2.RedpointVisitResponseMapperFactory.create(app.redpoint2.MetaDataMapperProvider.create()));
            u = app.redpoint.RedpointDataRepositoryFactory.create(q, r, s, tFactory);
            // The (javax.inject.Provider) cast requires the object in applicationProvider to implement javax.inject.Provider
            // as well as dagger.internal.Provider. The same applies to every other provider cast this way: A, Z, Q,
            // U, l0, t0, w0 and the app.logging4.AppLogger_Factory.create() results here, and h and q in ActivityComponentImpl.
            app.eventqueue.RedpointPreferencesFactory vFactory = (app.eventqueue.RedpointPreferencesFactory) (v = app.eventqueue.RedpointPreferencesFactory.create((javax.inject.Provider) applicationProvider));
            w = dagger.internal.DoubleCheck.provider(app.eventqueue.RedpointAnalyticsTrackerFactory.create(u, vFactory));
            x = dagger.internal.DoubleCheck.provider(app.analytics.SimpleServiceProvider.getInstance());
            // Only the activity subcomponent reads y, passing it with activityProvider into
            // zy.b_2.
            y = new n_2(mainModule);
            activityProvider = dagger.internal.InstanceFactory.create(activity);
            // A needs n, w and x, so those three come first. A is a different binding from the
            // subcomponent's h, which takes the same three plus g.
            A = dagger.internal.DoubleCheck.provider(app.analytics.ServiceFactory.create(n, w, x));
            boxStoreProvider = dagger.internal.DoubleCheck.provider(app.objectbox.BoxStoreProviderFactory.create(objectBoxModule, (javax.inject.Provider) applicationProvider));
            C = new l_2(appModule);
            // gsonProvider is created inside this expression. The same object then feeds R, j0, r0
            // and Q0 here, and the error mapper, C and J in ActivityComponentImpl.
            app.data.local.HotelRepository_Factory fFactory = (app.data.local.HotelRepository_Factory) (F = app.data.local.HotelRepository_Factory.create(E = app.cache.mapper.HotelCacheMapper_Factory.create(gsonProvider = new GsonProvider(appModule)),
                    boxStoreProvider));
            // G and H both read C and the F provider; G receives F through the fFactory cast. Each
            // is wrapped on its own, so they are two bindings over one source.
            G = dagger.internal.DoubleCheck.provider(hotels.provider.HotelProvider_Factory.create(C, fFactory));
            H = dagger.internal.DoubleCheck.provider(hotels.provider.HotelDetailsProvider_Factory.create(C, F));
            i_2 iProvider = (i_2) (I = new i_2(appModule));
            vaultProvider = dagger.internal.DoubleCheck.provider(app.contentful.ProvideSecondaryVaultFactory.create(contentfulModule, (javax.inject.Provider) applicationProvider, iProvider));
            // K must be assigned before N and c0, which pass it on. secondaryVaultProvider is
            // likewise assigned before N reads it.
            K = dagger.internal.DoubleCheck.provider(app.locale.LocaleHolderFactory.create());
            secondaryVaultProvider = dagger.internal.DoubleCheck.provider(app.contentful.ProvideVaultFactory.create(contentfulModule, (javax.inject.Provider) applicationProvider, I));
            // cdaClientProvider is passed on unwrapped. N gets it through cdaClientFactory and c0
            // through the field, and both refer to the same object.
            app.contentful.ProvideCdaClientFactory cdaClientFactory = (app.contentful.ProvideCdaClientFactory) (cdaClientProvider = app.contentful.ProvideCdaClientFactory.create(contentfulClientModule));
            O = translation.TranslationRepositoryFactory.create(N = app.contentful.ProvideRepositoryFactory.create(contentfulModule, secondaryVaultProvider, K, cdaClientFactory));
            p_2 pProvider = (p_2) (P = new p_2(appModule));
            // Q combines the Contentful-backed O with appModule.keyValueStore() through P. z2(), u2() and Z1()
            // here read it with its declared type. X0 and Y0 read it through a cast to javax.inject.Provider.
            // ActivityComponentImpl reads it as dp.a_2 in Hd and b7, so the object must implement
            // that type too.
            Q = dagger.internal.DoubleCheck.provider(app.localization3.LocalizationDataRepositoryFactory.create(O, pProvider));
            // R is assigned inside this statement and read at once by S. Neither may move after
            // the U line, which needs S.
            S = app.remoteconfig3.RemoteConfigRepositoryFactory.create(R = app.remoteconfig5.RemoteConfigCacheFactory.create(gsonProvider), boxStoreProvider);
            o_2 tProvider = (o_2) (T = new o_2(appModule));
            // U is declared as app.remoteconfig.data.RemoteConfigDataRepository, but ActivityComponentImpl reads it as nq.a_2 in B9, K9, Z2,
            // a7 and g8. The object from app.remoteconfig.data.RemoteConfigDataRepositoryFactory must implement both types. I1(), z2() and Y0 read
            // U with its declared type.
            U = dagger.internal.DoubleCheck.provider(app.remoteconfig.data.RemoteConfigDataRepositoryFactory.create(S, tProvider));
            V = dagger.internal.DoubleCheck.provider(app.startup2.SplashStateHolder_Factory.create());
            // alarmManagerProvider and X both come from systemServicesModule and feed Z together
            // with Y. Z is assigned inside the a0 statement and must precede b0.
            alarmManagerProvider = app.di3.AlarmManagerProvider.create(systemServicesModule, applicationProvider);
            X = app.di3.SchedulerProvider.create(systemServicesModule, (javax.inject.Provider) applicationProvider);
            app.logging2.LogWriter_Factory yFactory = (app.logging2.LogWriter_Factory) (Y = app.logging2.LogWriter_Factory.create((javax.inject.Provider) app.logging4.AppLogger_Factory.create()));
            a0 = dagger.internal.DoubleCheck.provider(app.contentsync.ContentAlarmStopper_Factory.create(Z = dagger.internal.DoubleCheck.provider(injection2.ContentSchedulerFactory.create((javax.inject.Provider) applicationProvider, alarmManagerProvider, X,
                    yFactory))));
            b0 = dagger.internal.DoubleCheck.provider(app.contentsync.ContentAlarmStarter_Factory.create((javax.inject.Provider) Z));
            // d0 reads c0, the vaultProvider-based binding. g0 and x0 later read d0, e0 and f0
            // together, so these three come first.
            d0 = app.badge.passport.PassportBadgeRepository_Factory.create(c0 = app.contentful.ProvideServiceFactory.create(contentfulModule, vaultProvider, K, cdaClientProvider));
            e0 = app.passport.PassportBadgeMapper_Factory.create(app.passport.CodeMapper_Factory.create());
            f0 = app.profile.sync.ProfileUpdateMapper_Factory.create(app.date.DateParser_Factory.create(), app.passport.CodeMapper_Factory.create());
            g0 = dagger.internal.DoubleCheck.provider(app.data.passport.PassportBadgeUnlockDataRepository_Factory.create(app.passport.CodeMapper_Factory.create(), d0, e0, P));
            h0 = new c_3(appModule);
            i0 = new h_2(appModule);
            // j0 and k0 are assigned inside this statement. k0 then goes to app.data.geography.ServiceFactory as its factory
            // type while the field keeps it for later. l0, assigned on the next line, is read
            // again by K0 here and by the subcomponent's H.
            app.data.local.CountryRepository_Factory k0Factory = (app.data.local.CountryRepository_Factory) (k0 = app.data.local.CountryRepository_Factory.create(j0 = app.cache.mapper.CountryCacheMapper_Factory.create(gsonProvider), boxStoreProvider));
            m0 = mapper3.CitizenAddressMapper_Factory.create(l0 = app.data.geography.ServiceFactory.create(i0, k0Factory));
            o0 = app.hotel2.HotelListUseCase_Factory.create(n0 = app.hotel.HotelDataRepository_Factory.create(G, H));
            mapper3.CitizenBadgeMapper_Factory p0Factory = (mapper3.CitizenBadgeMapper_Factory) (p0 = mapper3.CitizenBadgeMapper_Factory.create(app.passport.CodeMapper_Factory.create(), app.date.DateParser_Factory.create(), o0));
            q0 = mapper3.CitizenMapper_Factory.create(m0, p0Factory);
            s0 = app.profile.storage.StoreCacheFactory.create(r0 = app.profile.cache.ProfileContentMapper_Factory.create(gsonProvider), boxStoreProvider);
            t0 = profile.tracking.ProfileTrackerImpl_Factory.create((javax.inject.Provider) A);
            // u0 is assigned inside this expression. R0 and the subcomponent's l reuse it, so all
            // app.auth.state.LoggedInObserver_Factory bindings share this one mainModule.loginUseCase() provider.
            app.auth.state.AuthStateObserver_Factory v0Factory = (app.auth.state.AuthStateObserver_Factory) (v0 = app.auth.state.AuthStateObserver_Factory.create(u0 = new e_2(mainModule)));
            // w0 takes seven inputs, all assigned above: h0, q0, f0, s0, t0, P and v0. x0, S0 and
            // T0 read w0 later, as does the subcomponent's m.
            w0 = citizen.CitizenDataRepository_Factory.create(h0, q0, f0, s0, (javax.inject.Provider) t0, P, v0Factory);
            x0 = dagger.internal.DoubleCheck.provider(app.data.passport.PassportDataRepository_Factory.create(d0, e0, f0, g0, app.passport.CodeMapper_Factory.create(), w0, app.data.passport.BadgeBuffer_Factory.create()));
            y0 = dagger.internal.DoubleCheck.provider(pj.b_2.a());
            z0 = new m_2(mainModule);
            // A0 and B0 are assigned inside this statement, with B0 built over the q_2 provider
            // for appModule.timeSource(). D0, F0, L0, W0, o1 and B1 all read B0, so B0 must be assigned
            // before any of them.
            C0 = dagger.internal.DoubleCheck.provider(app.checkin3.IsAfterEarlyCheckinTime_Factory.create(B0 = app.factories.DependencyFactory.create(A0 = new q_2(appModule))));
            D0 = dagger.internal.DoubleCheck.provider(app.reservation.mapping.ReservationMapper_Factory.create(app.date.LocalDateFormatter_Factory.create(), C0, app.reservation.mapping.PersonMapper_Factory.create()));
            // e0Provider is only another name for E0 in the F0 call.
            dagger.internal.Provider e0Provider = E0 = dagger.internal.DoubleCheck.provider(fennovan.ReservationCache_Factory.create(app.factories.ServiceFactory.getInstance()));
            F0 = dagger.internal.DoubleCheck.provider(fennovan.AmadeusReservationFetcher_Factory.create(D0, H, B0, e0Provider));
            G0 = new b_2(mainModule);
            // H0 reads A through a cast, and I0 wraps it. J0, L0 and M0 all take I0, so this line
            // comes first.
            I0 = dagger.internal.DoubleCheck.provider(reservation.mapper.ReservationStatusMapper_Factory.create(H0 = app.tracking.reservation.NoShowTracker_Factory.create((javax.inject.Provider) A)));
            J0 = dagger.internal.DoubleCheck.provider(reservation.mapper.ReservationOverviewMapper_Factory.create(app.date.DateParser_Factory.create(), I0));
            // K0 reads l0, assigned in the m0 statement above. U0 and, through f1(), the app.data.ralbelor_invoice.RalbelorInvoiceDataRepository
            // helper depend on K0.
            app.masterdata.usecase.GetCountry_Factory rnFactory = (app.masterdata.usecase.GetCountry_Factory) (K0 = app.masterdata.usecase.GetCountry_Factory.create((javax.inject.Provider) l0));
            L0 = dagger.internal.DoubleCheck.provider(reservation.mapper.ReservationDetailsMapper_Factory.create(I0, B0, rnFactory, app.date.DateParser_Factory.create()));
            M0 = dagger.internal.DoubleCheck.provider(ReservationServiceMapper_Factory.create(I0));
            N0 = dagger.internal.DoubleCheck.provider(ralbelor.identityupload.ReservationCache_Factory.create(app.factories.ServiceFactory.getInstance()));
            P0 = dagger.internal.DoubleCheck.provider(app.session3.SessionStateHandler_Factory.create(O0 = app.session.tracking.AppSessionTracker_Factory.create((javax.inject.Provider) A)));
            Q0 = dagger.internal.DoubleCheck.provider(app.checkin.data.CheckinStateStore_Factory.create(P, gsonProvider));
            app.auth.state.LoggedInObserver_Factory r0Factory = (app.auth.state.LoggedInObserver_Factory) (R0 = app.auth.state.LoggedInObserver_Factory.create(u0));
            // S0 combines w0 and R0, and T0 combines w0 and S0. The activity subcomponent builds
            // its own m in the same way from w0 and l.
            profile2.GetProfile_Factory s0Factory = (profile2.GetProfile_Factory) (S0 = profile2.GetProfile_Factory.create((javax.inject.Provider) w0, r0Factory));
            T0 = dagger.internal.DoubleCheck.provider(profile2.UpdateProfile_Factory.create((javax.inject.Provider) w0, s0Factory));
            U0 = dagger.internal.DoubleCheck.provider(app.invoice.mapper.RalbelorInvoiceAddressMapper_Factory.create(K0));
            V0 = dagger.internal.DoubleCheck.provider(pricing.PriceCurrencyMapper_Factory.create());
            W0 = dagger.internal.DoubleCheck.provider(app.checkin3.IsEarlyEarlyCheckinOpen_Factory.create(B0));
            // X0 and Y0 both read Q, and Y0 also reads U. Z0 and a1 then combine Y0 with V0, and
            // Z0 also takes W0, so all of these must be assigned first.
            app.translate.LocalizationInitUseCase_Factory x0Factory = (app.translate.LocalizationInitUseCase_Factory) (X0 = app.translate.LocalizationInitUseCase_Factory.create((javax.inject.Provider) Q));
            app.translate.Translate_Factory y0Factory = (app.translate.Translate_Factory) (Y0 = app.translate.Translate_Factory.create((javax.inject.Provider) Q, (javax.inject.Provider) U, x0Factory,
                    (javax.inject.Provider) app.logging4.AppLogger_Factory.create()));
            Z0 = dagger.internal.DoubleCheck.provider(app.addextras.mapper.AddExtrasMapper_Factory.create(V0, W0, y0Factory));
            a1 = dagger.internal.DoubleCheck.provider(app.addextras.mapper.AddExtrasPaymentMapper_Factory.create(Y0, V0));
            // d_2 here is the nested provider class for appModule.analyticsTracker(), not the interface app.di3.DashboardComponent
            // that this class implements. In this class an unqualified short name, such as b_2,
            // e_2, f_2, g_2, h_2 or i_2, refers to the nested class of that name.
            b1 = new d_2(appModule);
            c1 = dagger.internal.DoubleCheck.provider(jf.b_2.a());
            d1 = new j_2(appModule);
            // e1 provides appModule.passportSession(). initialize2 hands it to w1, and the activity
            // subcomponent's y, F and K read it too.
            e1 = new a_3(appModule);
            // f1, g1 and h1 are read by i1 in initialize2, so they must be assigned here first.
            f1 = new f_2(appModule);
            g1 = dagger.internal.DoubleCheck.provider(providers.DistanceCalculator_Factory.create());
            // The field h1 is a provider built by app.config.AppConstantKeysUseCase_Factory over U. The method h1() returns an
            // ObjectBox store and is unrelated.
            h1 = app.config.AppConstantKeysUseCase_Factory.create((javax.inject.Provider) U);
        }

        /**
         * Must run after initialize, because it reads f1, g1, h1, e1, B0 and applicationProvider
         * from there.
         */
        private void initialize2(app.di3.AndroidSystemModule systemServicesModule, app.contentful.ContentfulClientProvider contentfulClientModule,
                app.objectbox.BoxStoreProvider objectBoxModule, app.contentful.VaultFactory contentfulModule, cz.a_2 salesforceModule, app.flutter2.FlutterEngineFactory flutterModule,
                app.payment4.EnvironmentProvider adyenModule, ty.a_2 extraModule, app.di2.AppComponent appModule, app.di2.CoreComponent mainModule,
                Application application, androidx.appcompat.app.AppCompatActivity activity) {
            // i1 is assigned inside this expression. ActivityComponentImpl.G7() reads it as
            // ho.b_2, so the object from app.data.geography.DetailFactory must implement that type as well as app.data.geography.LocationDataRepository.
            j1 = dagger.internal.DoubleCheck.provider(app.convenience4.GetDistanceToHotel_Factory.create(i1 = dagger.internal.DoubleCheck.provider(app.data.geography.DetailFactory.create((javax.inject.Provider) app.logging4.AppLogger_Factory.create(), f1, g1, h1))));
            // k1 is the g_2 provider for mainModule.connectedToHotelWiFi(). l1 combines it with j1, so j1 must be
            // assigned first.
            g_2 k1Provider = (g_2) (k1 = new g_2(mainModule));
            l1 = dagger.internal.DoubleCheck.provider(app.convenience4.IsInHotel_Factory.create(j1, k1Provider));
            // MainActivity injection, M1() and d1() in the activity subcomponent all read this one
            // field.
            m1 = dagger.internal.DoubleCheck.provider(app.di3.LocalStoreProvider.create(systemServicesModule, (javax.inject.Provider) applicationProvider));
            // These providers take no other providers, so their place within this method does not
            // matter. They must still be set before the subcomponent reads n1, o1 and p1 in B, q1
            // and r1 in v3(), y1 in G, z1 in K, and A1 in its helpers.
            n1 = dagger.internal.DoubleCheck.provider(ej.d_2.a());
            o1 = dagger.internal.DoubleCheck.provider(reservation.mapper.ReservationPendingPaymentsMapper_Factory.create(h1, B0, app.date.DateParser_Factory.create()));
            p1 = dagger.internal.DoubleCheck.provider(reservation.mapper.BalanceMapper_Factory.create(app.date.DateParser_Factory.create()));
            q1 = dagger.internal.DoubleCheck.provider(device.DeviceIdProviderFactory.getInstance());
            r1 = dagger.internal.DoubleCheck.provider(device.ReservationCodeCacheFactory.getInstance());
            // The s1 field holds a reservation.mapper.RoomItemMapper provider and is read by the subcomponent's
            // E. The s1() method returns app.startup.ReservationMediaCacheClearTask and is unrelated.
            s1 = dagger.internal.DoubleCheck.provider(RoomItemMapper_Factory.create(VciStatusResolver_Factory.create()));
            // t1 is assigned inside this expression, and u1 combines it with app.passport3.CardServiceFactory_Factory. w1 needs u1,
            // e1 and nfcAdapterProvider, which is why nfcAdapterProvider is assigned in between.
            u1 = passport.scan.IsoDepPassportReader_Factory.create(t1 = passport.scan.PassportDataService_Factory.create(app.passport2.PassportMapper_Factory.create(), app.passport3.PassportServiceFactory_Factory.create(), app.passport3.CardFileFactory_Factory.create(), app.passport3.DataGroupFactory_Factory.create()), app.passport3.CardServiceFactory_Factory.create());
            nfcAdapterProvider = app.di3.NfcAdapterProvider.create(systemServicesModule, applicationProvider);
            // w1 is declared as a privavan.PrivaVanDataRepository provider. ActivityComponentImpl reads it as cq.b_2 in Q9,
            // R9, wd and zb, and as privavan.PrivaVanDataRepository in Nb. The object privavan.PrivaVanDataRepository_Factory produces must implement both
            // types, or those helpers throw ClassCastException.
            w1 = dagger.internal.DoubleCheck.provider(privavan.PrivaVanDataRepository_Factory.create(u1, e1, app.passport2.PassportErrorMapper_Factory.create(), nfcAdapterProvider));
            // x1 is read as app.nfc2.NfcKeyCardSource by aa() and as app.reminder.ReminderStore by Z9, ba and qb, so its object must
            // implement both types. The method x1() is an unrelated ObjectBox store.
            x1 = dagger.internal.DoubleCheck.provider(app.nfc2.NfcKeyCardSource_Factory.create(nfcAdapterProvider));
            y1 = dagger.internal.DoubleCheck.provider(reservation.mapper.PaymentSessionRequestFactory_Factory.create());
            z1 = dagger.internal.DoubleCheck.provider(reservation.mapper.IdentityUploadMapper_Factory.create());
            A1 = dagger.internal.DoubleCheck.provider(app.currency.CurrencySymbolCache_Factory.create());
            B1 = dagger.internal.DoubleCheck.provider(app.checkin3.IsAfterAirportEarlyCheckinTime_Factory.create(B0));
            // environmentProvider is assigned inside this argument and only D1 uses it. The
            // activity subcomponent gets its Environment through EnvironmentProvider_GetEnvironmentFactory.getEnvironment(adyenModule) instead,
            // calling it again each time.
            D1 = dagger.internal.DoubleCheck.provider(app.payment4.PaymentConfig_Factory.create(environmentProvider = app.payment4.EnvironmentProvider_GetEnvironmentFactory.create(adyenModule), app.palette.PaletteSet_Factory.create()));
        }

        /**
         * Same construction as ActivityComponentImpl.P9(). Both read appModule.instantAppChecker().
         */
        private app.instant3.InstantAppChecker c2() {
            return new app.instant3.InstantAppChecker(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.instantAppChecker()));
        }

        /**
         * Derived from the activity given to the factory, not from any activity that asks for a
         * subcomponent later. details_overview and a8() use it.
         */
        private Activity hostActivity() {
            return app.di3.ActivityProvider.provideActivity(systemServicesModule, activity);
        }

        private app.language3.TrackingLanguageReporter d2() {
            return new app.language3.TrackingLanguageReporter(A.get());
        }

        /**
         * Tied to the same factory activity. Of the helpers shown, only the activity
         * subcomponent's I() asks for it.
         */
        private LifecycleCoroutineScope lifecycleScope() {
            return app.di3.LifecycleScopeProvider.provideLifecycleScope(systemServicesModule, activity);
        }

        private app.media.repository.MediaContentRepository e2() {
            return new app.media.repository.MediaContentRepository(f2(), boxStoreProvider.get());
        }

        /**
         * Not the f1 field, which is a location.scoring.LocationScorer provider. This builds a new app.data.ralbelor_invoice.RalbelorInvoiceDataRepository from U0.get() and
         * mainModule.profileApi() on each call.
         */
        private app.data.ralbelor_invoice.RalbelorInvoiceDataRepository f1() {
            return new app.data.ralbelor_invoice.RalbelorInvoiceDataRepository(U0.get(), dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.profileApi()));
        }

        private app.media.mapper.MediaContentMapper f2() {
            return new app.media.mapper.MediaContentMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

        /**
         * Not the g1 field, which is a providers.DistanceCalculator provider.
         */
        private profile.RalbelorProfileDataRepository g1() {
            return new profile.RalbelorProfileDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.ralbelorProfileBaseRepository()), o2(), L1());
        }

        private app.repository.MunicipalityRepository g2() {
            return new app.repository.MunicipalityRepository(h2(), boxStoreProvider.get());
        }

        private app.repository.ArtRepository h1() {
            return new app.repository.ArtRepository(i1(), boxStoreProvider.get());
        }

        private app.cache.MunicipalityContentMapper h2() {
            return new app.cache.MunicipalityContentMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

        private app.cache.ArtContentMapper i1() {
            return new app.cache.ArtContentMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

        private app.data.municipality.MunicipalityDataRepository i2() {
            return new app.data.municipality.MunicipalityDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.offerRepository()), g2());
        }

        /**
         * Not the j1 field, which holds an app.convenience4.GetDistanceToHotel provider. The subcomponent's q4 and t7 call this
         * method, while W9 and p4 read the field.
         */
        private booking.cancel.CancelBookingDataRepository j1() {
            return new booking.cancel.CancelBookingDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.apiProvider()), new cancellation.CancellationMapper());
        }

        private analytics.NewRelicSessionTracker j2() {
            return new analytics.NewRelicSessionTracker(new app.mapping.StayStateMapper());
        }

        /**
         * Not the k1 field, which provides mainModule.connectedToHotelWiFi(). The subcomponent's v7() calls this
         * method.
         */
        private accountid.AccountUuidProvider k1() {
            return new accountid.AccountUuidProvider(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.passportSession()));
        }

        private PackageManager packageManager() {
            return app.di3.PackageManagerProvider.providePackageManager(systemServicesModule, application);
        }

        private app.claims.ClaimsClient l1() {
            return new app.claims.ClaimsClient(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.retrofitFactory()));
        }

        private profile.tracking.ProfileTrackerImpl l2() {
            return new profile.tracking.ProfileTrackerImpl(A.get());
        }

        /**
         * Not the m1 field, which holds the localizationhelper.LocalizationHelper provider. The subcomponent's x7() calls this
         * method.
         */
        private app.soltelor.SolteLorDataRepository m1() {
            return new app.soltelor.SolteLorDataRepository(l1(), Q1(), new app.date.TimestampParser());
        }

        private app.profile.storage.ProfileLocalStore m2() {
            return new app.profile.storage.ProfileLocalStore(n2(), boxStoreProvider.get());
        }

        private mapper3.CitizenAddressMapper n1() {
            return new mapper3.CitizenAddressMapper(z1());
        }

        private app.profile.cache.ProfileContentMapper n2() {
            return new app.profile.cache.ProfileContentMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

        private mapper3.CitizenBadgeMapper o1() {
            return new mapper3.CitizenBadgeMapper(new app.passport.CodeMapper(), new app.date.DateParser(), N1());
        }

        private app.profile.sync.ProfileUpdateMapper o2() {
            return new app.profile.sync.ProfileUpdateMapper(new app.date.DateParser(), new app.passport.CodeMapper());
        }

        /**
         * Builds citizen.CitizenDataRepository with the same seven roles as the w0 provider, but from sub-objects created
         * on this call. Each call therefore produces a separate object tree. The p1 field is an
         * unrelated reservation.mapper.BalanceMapper provider.
         */
        private citizen.CitizenDataRepository p1() {
            return new citizen.CitizenDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.ralbelorProfileBaseRepository()), q1(), o2(), m2(), l2(), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()), V1());
        }

        /**
         * Builds app.eventqueue.RedpointPreferences straight from the application. The v provider reaches the same type
         * through app.eventqueue.RedpointPreferencesFactory and applicationProvider.
         */
        private app.eventqueue.RedpointPreferences p2() {
            return new app.eventqueue.RedpointPreferences(application);
        }

        /**
         * q1(), r1() and s1() are methods unrelated to the fields of the same names: q1 is device.DeviceIdProvider,
         * r1 is device.ReservationCodeCache, and s1 is reservation.mapper.RoomItemMapper.
         */
        private mapper3.CitizenMapper q1() {
            return new mapper3.CitizenMapper(n1(), o1());
        }

        private app.storage.ReservationCacheClearer q2() {
            return new app.storage.ReservationCacheClearer(r2(), boxStoreProvider.get());
        }

        private app.startup.CacheClearTask r1() {
            return new app.startup.CacheClearTask(G1(), W1(), h1(), x1());
        }

        private app.json.GsonHolder r2() {
            return new app.json.GsonHolder(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

        private app.startup.ReservationMediaCacheClearTask s1() {
            return new app.startup.ReservationMediaCacheClearTask(q2(), e2());
        }

        private Resources resources() {
            return app.di3.ResourcesProvider.provideResources(systemServicesModule, application);
        }

        private ConnectivityManager connectivityManager() {
            return app.di3.ConnectivityManagerProvider.provideConnectivityManager(systemServicesModule, application);
        }

        private am.a_2 t2() {
            return new am.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()), new app.clock.SystemClock2());
        }

        private app.version.ContentMapper u1() {
            return new app.version.ContentMapper(R1(), z2());
        }

        /**
         * Reads Q.get() and K.get() on each call and builds its own d2() around A.get().
         */
        private app.localization3.LocaleChangeManager u2() {
            return new app.localization3.LocaleChangeManager(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()), K.get(), Q.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.localeRepository()), d2());
        }

        private app.data.content.ContentDataRepository v1() {
            return new app.data.content.ContentDataRepository(y2(), u1(), new factory.KeyTable(), I1(), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore()), dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()),
                    new app.version.MinOsVersionMapper());
        }

        private app.data.subscription.InvoiceCache v2() {
            return new app.data.subscription.InvoiceCache(new app.clock.SystemClock2());
        }

        /**
         * Builds a new ez.a_2 for each call. Of the code shown, only the subcomponent's C0() uses
         * it.
         */
        private CoreConfiguration coreConfiguration() {
            return cz.b_2.a(salesforceModule, new ez.a_2());
        }

        private app.data.subscription.SubscriptionDataRepository w2() {
            return new app.data.subscription.SubscriptionDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.apiProvider()), x2(), new cm.SubscriptionPaymentSessionMapper(), new cm.SubscriptionOfferMapper(), new app.booking.payment2.PurchaseCartPaymentMapper(),
                    new cm.SubscriptionInvoiceMapper(), v2());
        }

        /**
         * x1() and y1() are an ObjectBox store and its converter, unrelated to the x1 field
         * (app.nfc2.NfcKeyCardSource) and the y1 field (reservation.mapper.PaymentSessionRequestFactory).
         */
        private app.data.local.CountryRepository x1() {
            return new app.data.local.CountryRepository(y1(), boxStoreProvider.get());
        }

        private cm.SubscriptionDetailsMapper x2() {
            return new cm.SubscriptionDetailsMapper(R1(), J1());
        }

        private app.cache.mapper.CountryCacheMapper y1() {
            return new app.cache.mapper.CountryCacheMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.gson()));
        }

        private app.content.sync.SyncContentRepository y2() {
            return new app.content.sync.SyncContentRepository(B2(), A2());
        }

        /**
         * Not the z1 field, which is an reservation.mapper.IdentityUploadMapper provider. Each call builds a new x1() store.
         */
        private app.data.geography.CountryDataRepository z1() {
            return new app.data.geography.CountryDataRepository(dagger.internal.Preconditions.checkNotNullFromProvides(appModule.countryRepository()), x1());
        }

        /**
         * Most activity helpers call this, and each call builds a new app.translate.Translate and a new Z1() around
         * the shared Q and U providers.
         */
        private app.translate.Translate z2() {
            return new app.translate.Translate(Q.get(), U.get(), Z1(), new app.logging4.AppLogger());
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
        private static final class n_2 implements dagger.internal.Provider<app.quarorex.OblanorEventTracker> {
            private final app.di2.CoreComponent mainModule;

            n_2(app.di2.CoreComponent mainModule) {
                this.mainModule = mainModule;
            }

            @Override
            public app.quarorex.OblanorEventTracker get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.supportChatInitializer());
            }
        }

        private static final class l_2 implements dagger.internal.Provider<app.datasource.HotelProfileRepository> {
            private final app.di2.AppComponent appModule;

            l_2(app.di2.AppComponent appModule) {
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
        private static final class i_2 implements dagger.internal.Provider<app.language2.LanguageCodeProvider> {
            private final app.di2.AppComponent appModule;

            i_2(app.di2.AppComponent appModule) {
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
        private static final class p_2 implements dagger.internal.Provider<storage.KeyValueStore> {
            private final app.di2.AppComponent appModule;

            p_2(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public storage.KeyValueStore get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.keyValueStore());
            }
        }

        private static final class o_2 implements dagger.internal.Provider<repository.RemoteConfigRepository> {
            private final app.di2.AppComponent appModule;

            o_2(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public repository.RemoteConfigRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.contentSource());
            }
        }

        private static final class c_3 implements dagger.internal.Provider<profile.RalbelorProfileBaseRepository> {
            private final app.di2.AppComponent appModule;

            c_3(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public profile.RalbelorProfileBaseRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.ralbelorProfileBaseRepository());
            }
        }

        private static final class h_2 implements dagger.internal.Provider<app.datasource.CountryRepository> {
            private final app.di2.AppComponent appModule;

            h_2(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public app.datasource.CountryRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.countryRepository());
            }
        }

        private static final class e_2 implements dagger.internal.Provider<auth.AuthRepository> {
            private final app.di2.CoreComponent mainModule;

            e_2(app.di2.CoreComponent mainModule) {
                this.mainModule = mainModule;
            }

            @Override
            public auth.AuthRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.loginUseCase());
            }
        }

        private static final class m_2 implements dagger.internal.Provider<remote.IReckonApiProvider> {
            private final app.di2.CoreComponent mainModule;

            m_2(app.di2.CoreComponent mainModule) {
                this.mainModule = mainModule;
            }

            @Override
            public remote.IReckonApiProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.apiService());
            }
        }

        private static final class q_2 implements dagger.internal.Provider<time.TimeSource> {
            private final app.di2.AppComponent appModule;

            q_2(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public time.TimeSource get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.timeSource());
            }
        }

        private static final class b_2 implements dagger.internal.Provider<app.peltator.api2.PeltaTorApiProvider> {
            private final app.di2.CoreComponent mainModule;

            b_2(app.di2.CoreComponent mainModule) {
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
        private static final class d_2 implements dagger.internal.Provider<app.analytics5.AnalyticsTracker> {
            private final app.di2.AppComponent appModule;

            d_2(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public app.analytics5.AnalyticsTracker get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.analyticsTracker());
            }
        }

        private static final class j_2 implements dagger.internal.Provider<data.api.ApiProvider> {
            private final app.di2.AppComponent appModule;

            j_2(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public data.api.ApiProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.apiProvider());
            }
        }

        private static final class a_3 implements dagger.internal.Provider<passport.session.PassportSession> {
            private final app.di2.AppComponent appModule;

            a_3(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public passport.session.PassportSession get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.passportSession());
            }
        }

        private static final class f_2 implements dagger.internal.Provider<location.scoring.LocationScorer> {
            private final app.di2.AppComponent appModule;

            f_2(app.di2.AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public location.scoring.LocationScorer get() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.locationScorer());
            }
        }

        private static final class g_2 implements dagger.internal.Provider<wifi.ConnectedToHotelWiFi> {
            private final app.di2.CoreComponent mainModule;

            g_2(app.di2.CoreComponent mainModule) {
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
     * those of AppComponentImpl. A is a cj.a_2 provider while appComponent.A is app.analytics.BaseTracker. The field
     * i holds fennovan.ReservationRepositoryImpl while i() returns screen.GetCurrentScreenCategory. The field d is a d40.a_2 module while d() returns
     * app.permission2.PermissionsManager.
     */
    private static final class ActivityComponentImpl implements mi.e_2 {
        private dagger.internal.Provider<cj.a_2> A;
        private dagger.internal.Provider<cj.e_2> B;
        private dagger.internal.Provider<dx.e_2> C;
        private dagger.internal.Provider<cx.e_2> D;
        private dagger.internal.Provider<cj.n_2> E;
        private dagger.internal.Provider<kl.a_2> F;
        private dagger.internal.Provider<cj.l_2> G;
        private dagger.internal.Provider<il.c_2> H;
        private dagger.internal.Provider<hl.e_2> I;
        private dagger.internal.Provider<ll.c_2> J;
        private dagger.internal.Provider<cj.c_2> K;
        private dagger.internal.Provider<zy.a_2> g;
        private dagger.internal.Provider<dq0.c_2> h;
        private dagger.internal.Provider<wi.c_2> i;
        private dagger.internal.Provider<y_2> j;
        private dagger.internal.Provider<ko.b_2> k;
        private dagger.internal.Provider<id.a_2> l;
        private dagger.internal.Provider<vm.a_2> m;
        private dagger.internal.Provider<RalbelorHttpErrorMapper> ralbelorHttpErrorMapperProvider;
        private dagger.internal.Provider<cj.i_2> o;
        private dagger.internal.Provider<jf.c_2> p;
        private dagger.internal.Provider<qn0.c_2> q;
        private dagger.internal.Provider<vn0.a_2> r;
        private dagger.internal.Provider<yp0.a_2> s;
        private dagger.internal.Provider<zp0.b_2> t;
        private dagger.internal.Provider<vp0.a_2> u;
        private dagger.internal.Provider<zl.c_2> v;
        private dagger.internal.Provider<zl.a_2> w;
        private dagger.internal.Provider<zl.h_2> x;
        private dagger.internal.Provider<pk.c_2> y;
        private dagger.internal.Provider<uj.c_2> z;
        private final ActivityComponentImpl activityComponentImpl = this;
        private final AppComponentImpl appComponent;
        /**
         * These four modules are created for each subcomponent and shared with no other
         * subcomponent.
         */
        private final zj.a_2 configurationModule;
        private final vy.a_2 b;
        private final bz.a_2 c;
        private final d40.a_2 d;

        /**
         * initialize() reads only appComponent fields, which the AppComponentImpl constructor has
         * already set, since a() can only run on a finished component. The four modules serve
         * helper methods called later.
         */
        private ActivityComponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
            configurationModule = new zj.a_2();
            b = new vy.a_2();
            c = new bz.a_2();
            d = new d40.a_2();
            initialize();
        }

        private tz.b_2 A3() {
            return new tz.b_2(appComponent.z2());
        }

        private rn0.a_2 A4() {
            return new rn0.a_2(h.get(), e5());
        }

        /**
         * x0 is declared as an fl.e_2 provider but is read here as aq.b_2, as in j8 and k8. The
         * object fl.f_2 yields must implement both types.
         */
        private yp.g_2 A5() {
            return new yp.g_2((aq.b_2) appComponent.x0.get(), p8());
        }

        private tn0.a_2 A6() {
            return new tn0.a_2(e5());
        }

        private io.b_2 A7() {
            return new io.b_2(appComponent.Y1(), G7());
        }

        private vq.u A8() {
            return new vq.u(y8());
        }

        private void initialize() {
            // g combines the y provider with activityProvider. Every helper that takes h.get()
            // therefore depends on the activity that was given to the factory.
            g = zy.b_2.a(appComponent.y, appComponent.activityProvider);
            // Reuses appComponent's n, w and x plus g. appComponent.A uses the same three without
            // g, so the two are distinct bindings.
            h = dagger.internal.DoubleCheck.provider(dq0.d_2.a(appComponent.n, appComponent.w, appComponent.x, (javax.inject.Provider) g));
            i = dagger.internal.DoubleCheck.provider(wi.d_2.a(appComponent.z0, appComponent.F0));
            j = ej.z_2.a(appComponent.G, nj.b_2.a());
            k = ko.c_2.a(appComponent.n0);
            l = id.b_2.a(appComponent.u0);
            m = vm.b_2.a(appComponent.w0, l);
            // Built from appComponent.gsonProvider. ralbelorHttpErrorMapper() below does not use
            // this provider: it builds a new mapper from appModule.i0() for every v3() call.
            ralbelorHttpErrorMapperProvider = com.ralretia.app.data.error.mapper.a_2.a(appComponent.gsonProvider);
            // Takes fourteen inputs, so j, k, m and the error mapper provider must be assigned
            // first. Every vq, oq and cj helper that calls o.get() depends on this line.
            o = dagger.internal.DoubleCheck.provider(cj.j_2.a(appComponent.G0, appComponent.J0, appComponent.L0, appComponent.M0, ej.b_2.a(),
                    j, ej.l_2.a(), x_2.a(), appComponent.o0, k, appComponent.B0, m, appComponent.N0,
                    ralbelorHttpErrorMapperProvider));
            jf.d_2 pFactory = (jf.d_2) (p = jf.d_2.a(appComponent.c1));
            // Reaches qn0.c_2 through h and p. e5() builds the same type directly from h.get() and
            // i(), apart from this provider.
            q = qn0.d_2.a((javax.inject.Provider) h, pFactory);
            // r combines h, appComponent.b1 and q. checkdetails, u2() and n1() read this one
            // provider.
            r = dagger.internal.DoubleCheck.provider(vn0.b_2.a((javax.inject.Provider) h, appComponent.b1, (javax.inject.Provider) q));
            s = dagger.internal.DoubleCheck.provider(yp0.b_2.a((javax.inject.Provider) h));
            t = dagger.internal.DoubleCheck.provider(zp0.c_2.a((javax.inject.Provider) h));
            u = dagger.internal.DoubleCheck.provider(vp0.b_2.a((javax.inject.Provider) h));
            v = dagger.internal.DoubleCheck.provider(zl.d_2.a(appComponent.z0, bg.b_2.a()));
            w = dagger.internal.DoubleCheck.provider(zl.b_2.a(appComponent.z0, bg.b_2.a()));
            x = dagger.internal.DoubleCheck.provider(zl.i_2.a(appComponent.z0, appComponent.d1, bg.b_2.a()));
            y = dagger.internal.DoubleCheck.provider(pk.d_2.a(appComponent.e1));
            z = dagger.internal.DoubleCheck.provider(uj.d_2.a());
            // A here is this class's cj.a_2 provider, unrelated to appComponent.A.
            A = dagger.internal.DoubleCheck.provider(cj.b_2.a(appComponent.G0, ralbelorHttpErrorMapperProvider, appComponent.P));
            B = dagger.internal.DoubleCheck.provider(cj.f_2.a(appComponent.G0, appComponent.n1, appComponent.o1, appComponent.p1));
            // C is assigned inside this statement and D pairs it with the box store. E reads D on
            // the next line, so these three stay in this order.
            D = cx.f_2.a(C = dx.f_2.a(appComponent.gsonProvider), appComponent.boxStoreProvider);
            E = dagger.internal.DoubleCheck.provider(cj.o_2.a(appComponent.G0, appComponent.s1, D));
            F = dagger.internal.DoubleCheck.provider(kl.b_2.a(appComponent.e1));
            G = dagger.internal.DoubleCheck.provider(cj.m_2.a(appComponent.G0, appComponent.y1));
            // H reads appComponent.l0, which was assigned in the m0 statement of
            // AppComponentImpl.initialize.
            H = il.d_2.a(appComponent.l0);
            I = hl.f_2.a(sf.b_2.a());
            J = ll.d_2.a(H, hl.d_2.a(), hl.b_2.a(), hl.h_2.a(), I, appComponent.gsonProvider);
            K = dagger.internal.DoubleCheck.provider(cj.d_2.a(appComponent.G0, J, appComponent.z1, appComponent.e1));
        }

        private vo0.a_2 Aa() {
            return new vo0.a_2(h.get());
        }

        private gp0.a_2 Ab() {
            return new gp0.a_2(h.get(), e5());
        }

        private ki0.d_2 Ac() {
            return new ki0.d_2(appComponent.z2(), new ln.c_2(), (ch.c_2) appComponent.V0.get());
        }

        private do0.a_2 Ad() {
            return new do0.a_2(h.get(), i());
        }

        private cq0.a_2 Ae() {
            return new cq0.a_2(h.get());
        }

        private a00.a_2 B3() {
            return new a00.a_2(appComponent.z2());
        }

        private h20.a_2 B4() {
            return new h20.a_2(appComponent.z2(), Z8(), yc(), D9());
        }

        private r90.a_2 B5() {
            return new r90.a_2(appComponent.z2(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.b()));
        }

        private ii0.a_2 B6() {
            return new ii0.a_2(appComponent.z2());
        }

        private nn.a_2 B7() {
            return new nn.a_2(z.get());
        }

        private cr.a_2 B8() {
            return new cr.a_2(cd());
        }

        private gm.c_2 B9() {
            return new gm.c_2((nq.a_2) appComponent.U.get());
        }

        private jd0.a_2 Ba() {
            return new jd0.a_2(Ka(), Ga(), La(), Na());
        }

        private r50.a_2 Bb() {
            return new r50.a_2(appComponent.z2());
        }

        private rp0.a_2 Bc() {
            return new rp0.a_2(h.get());
        }

        private w70.a_2 Bd() {
            return new w70.a_2(appComponent.z2(), a3());
        }

        private dn.f_2 Be() {
            return new dn.f_2(appComponent.v1());
        }

        private uz.a_2 C3() {
            return new uz.a_2(D3());
        }

        private qn0.a_2 C4() {
            return new qn0.a_2(h.get());
        }

        private r90.b_2 C5() {
            return new r90.b_2(Y7());
        }

        private kg0.a_2 C6() {
            return new kg0.a_2(appComponent.z2(), W6(), D6());
        }

        private rn.a_2 C7() {
            return new rn.a_2(appComponent.z1());
        }

        private er.a_2 C8() {
            return new er.a_2(dd());
        }

        /**
         * Sets eight values on the activity. w3(), yd(), nb() and sd() are built new on every
         * call, while y0 and m1 come from appComponent's held providers. The same activity
         * instance is returned.
         */
        private MainActivity injectMainActivity(MainActivity activity) {
            qi.b_2.a(activity, w3());
            qi.b_2.h(activity, yd());
            qi.b_2.d(activity, nb());
            qi.b_2.b(activity, dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.w0()));
            qi.b_2.e(activity, new ez.a_2());
            qi.b_2.g(activity, sd());
            // y0 is declared as a pj.a_2 provider but is read as an.a_2 here and in P1(), I() and
            // m2(). The object must implement both types.
            qi.b_2.c(activity, (an.a_2) appComponent.y0.get());
            qi.b_2.f(activity, (kv0.b_2) appComponent.m1.get());
            return activity;
        }

        private od0.a_2 Ca() {
            return new od0.a_2(Da());
        }

        private q40.a_2 Cb() {
            return new q40.a_2(appComponent.z2());
        }

        private oi0.a_2 Cc() {
            return new oi0.a_2(appComponent.z2(), N0(), l4(), d(), appComponent.R1());
        }

        private p70.a_2 Cd() {
            return new p70.a_2(appComponent.z2(), W6(), a3());
        }

        private dn.g_2 Ce() {
            return new dn.g_2(appComponent.v1());
        }

        private uz.b_2 D3() {
            return new uz.b_2(appComponent.z2());
        }

        private v30.c_2 D4() {
            return new v30.c_2(appComponent.activity, d());
        }

        /**
         * Computed from resources that AppComponentImpl obtains using the Application, not the
         * activity.
         */
        private Configuration configuration() {
            return zj.b_2.a(configurationModule, appComponent.resources());
        }

        private kg0.b_2 D6() {
            return new kg0.b_2(appComponent.z2());
        }

        /**
         * Q0 is declared ul.a_2 but is read as uq.a_2 here and in H8, q5, td, Le, ua and Q().
         */
        private oq.e_2 D7() {
            return new oq.e_2((uq.a_2) appComponent.Q0.get());
        }

        private er.b_2 D8() {
            return new er.b_2(dd());
        }

        private si0.a_2 D9() {
            return new si0.a_2(appComponent.z2(), ic());
        }

        private md0.a_2 Da() {
            return new md0.a_2(appComponent.z2());
        }

        private v40.a_2 Db() {
            return new v40.a_2(N0());
        }

        private oi0.b_2 Dc() {
            return new oi0.b_2(appComponent.z2());
        }

        private b80.a_2 Dd() {
            return new b80.a_2(appComponent.z2(), a3());
        }

        private dm.a_2 De() {
            return new dm.a_2(appComponent.packageManager());
        }

        private gn0.a_2 E3() {
            return new gn0.a_2(h.get());
        }

        private s80.a_2 E4() {
            return new s80.a_2(appComponent.z2());
        }

        private sp.e_2 E5() {
            return new sp.e_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.d0()));
        }

        private kg0.c_2 E6() {
            return new kg0.c_2(appComponent.z2());
        }

        private jm.a_2 E7() {
            return new jm.a_2((km.a_2) appComponent.V.get());
        }

        private er.c_2 E8() {
            return new er.c_2(dd());
        }

        private ui.a_2 E9() {
            return new ui.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.g()), F9(), new vi.a_2());
        }

        private td0.a_2 Ea() {
            return new td0.a_2(appComponent.z2());
        }

        private v40.b_2 Eb() {
            return new v40.b_2(Db(), Fb());
        }

        private oi0.c_2 Ec() {
            return new oi0.c_2(appComponent.z2(), Cc(), K3(), Z8(), yc(), Ac(), zc(), p8(), Xd(), n9(), o4(),
                    new sp.d_2(), new sp.c_2(), N0(), D9());
        }

        private g80.a_2 Ed() {
            return new g80.a_2(appComponent.z2(), W6(), a3());
        }

        private ar.b_2 Ee() {
            return new ar.b_2(w.get());
        }

        private a00.b_2 F3() {
            return new a00.b_2(C3(), appComponent.z2());
        }

        private k20.a_2 F4() {
            return new k20.a_2(appComponent.z2());
        }

        private np.a_2 F5() {
            return new np.a_2(X8());
        }

        private vq.e_2 F6() {
            return new vq.e_2(o.get());
        }

        private rn.c_2 F7() {
            return new rn.c_2(ia(), C7());
        }

        private gr.a_2 F8() {
            return new gr.a_2(md());
        }

        private ui.b_2 F9() {
            return new ui.b_2(S6(), new oj.a_2());
        }

        private td0.b_2 Fa() {
            return new td0.b_2(appComponent.z2(), Ea());
        }

        private x40.a_2 Fb() {
            return new x40.a_2(appComponent.z2());
        }

        private oi0.d_2 Fc() {
            return new oi0.d_2(appComponent.z2());
        }

        private m80.a_2 Fd() {
            return new m80.a_2(appComponent.z2(), a3());
        }

        private ar.c_2 Fe() {
            return new ar.c_2(w.get());
        }

        private oq.a_2 G3() {
            return new oq.a_2(o.get());
        }

        private k20.b_2 G4() {
            return new k20.b_2(appComponent.z2());
        }

        private ja0.a_2 G5() {
            return new ja0.a_2(a3());
        }

        private bd0.a_2 G6() {
            return new bd0.a_2(appComponent.z2());
        }

        /**
         * i1 is declared as an fk.d_2 provider but is read here as ho.b_2.
         */
        private io.c_2 G7() {
            return new io.c_2((ho.b_2) appComponent.i1.get());
        }

        private gr.b_2 G8() {
            return new gr.b_2(pd());
        }

        private om.f_2 G9() {
            return new om.f_2(appComponent.I1(), a9());
        }

        private ud0.a_2 Ga() {
            return new ud0.a_2(appComponent.z2());
        }

        private a50.b_2 Gb() {
            return new a50.b_2(appComponent.z2(), new a50.a_2(), Hb());
        }

        private oi0.e_2 Gc() {
            return new oi0.e_2(appComponent.z2());
        }

        /**
         * Builds zy.a_2 directly from mainModule.e() and the factory activity. The g provider
         * yields the same type through y and activityProvider, so the two are separate objects.
         */
        private zy.a_2 Gd() {
            return new zy.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.e()), appComponent.activity);
        }

        private br.b_2 Ge() {
            return new br.b_2(v.get());
        }

        private f00.a_2 H3() {
            return new f00.a_2(appComponent.z2());
        }

        private k20.c_2 H4() {
            return new k20.c_2(appComponent.z2());
        }

        private uj.a_2 H5() {
            return new uj.a_2(A8(), appComponent.R1(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.G()), s3(), new xj.d_2(),
                    new vj.a_2(), J5(), W7(), I5(), K5(), appComponent.v1());
        }

        /**
         * appComponent.A is a dq0.e_2 provider read here as dq0.b_2. Pe, da, hc and q6 cast it the
         * same way.
         */
        private oo0.a_2 H6() {
            return new oo0.a_2((dq0.b_2) appComponent.A.get());
        }

        private yn.a_2 H7() {
            return new yn.a_2(P6());
        }

        private oq.f_2 H8() {
            return new oq.f_2((uq.a_2) appComponent.Q0.get());
        }

        private om.g_2 H9() {
            return new om.g_2(appComponent.I1());
        }

        private td0.c_2 Ha() {
            return new td0.c_2(Ia(), Fa(), Ka(), Ga(), La(), Na(), appComponent.z2());
        }

        private a50.c_2 Hb() {
            return new a50.c_2(new a50.a_2());
        }

        private oi0.f_2 Hc() {
            return new oi0.f_2(appComponent.z2(), ka(), appComponent.I1());
        }

        /**
         * Q is declared sk.a_2 but is read as dp.a_2 here and in b7.
         */
        private ep.d_2 Hd() {
            return new ep.d_2((dp.a_2) appComponent.Q.get());
        }

        private br.c_2 He() {
            return new br.c_2(v.get());
        }

        private ai0.a_2 I3() {
            return new ai0.a_2(W6());
        }

        private k20.d_2 I4() {
            return new k20.d_2(P4(), F4(), M4(), G4(), N4(), O4(), J4(), H4(), K4(), L4(), Q4(), R4());
        }

        private xj.a_2 I5() {
            return new xj.a_2(appComponent.z2());
        }

        private f30.b_2 I6() {
            return new f30.b_2(appComponent.z2(), new wg.a_2());
        }

        private vd.a_2 I7() {
            return new vd.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.a0()));
        }

        private dn.a_2 I8() {
            return new dn.a_2(appComponent.v1());
        }

        private rm.a_2 I9() {
            return new rm.a_2(E.get(), appComponent.R1());
        }

        private td0.d_2 Ia() {
            return new td0.d_2(appComponent.z2());
        }

        private e50.a_2 Ib() {
            return new e50.a_2(appComponent.z2());
        }

        private ti0.a_2 Ic() {
            return new ti0.a_2(new ch.a_2(), U8(), appComponent.z2());
        }

        private nn.b_2 Id() {
            return new nn.b_2(z.get());
        }

        private uo.b_2 Ie() {
            return new uo.b_2(appComponent.f1());
        }

        private ln0.a_2 J3() {
            return new ln0.a_2(h.get());
        }

        private k20.e_2 J4() {
            return new k20.e_2(appComponent.z2());
        }

        private xj.b_2 J5() {
            return new xj.b_2(v6());
        }

        private fi.a_2 J6() {
            return new fi.a_2(appComponent.A2());
        }

        private eo.a_2 J7() {
            return new eo.a_2(appComponent.A1());
        }

        private ir.a_2 J8() {
            return new ir.a_2(appComponent.I1());
        }

        private cf.a_2 J9() {
            return new cf.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.c0()));
        }

        private xk.d_2 Ja() {
            return new xk.d_2(new xk.b_2(), new wk.a_2());
        }

        private j50.a_2 Jb() {
            return new j50.a_2(R9(), appComponent.z2());
        }

        private tp0.a_2 Jc() {
            return new tp0.a_2(h.get());
        }

        private jm.o_2 Jd() {
            return new jm.o_2((km.a_2) appComponent.V.get());
        }

        private oo.d_2 Je() {
            return new oo.d_2(k9());
        }

        private w90.b_2 K3() {
            return new w90.b_2(appComponent.z2());
        }

        private k20.f_2 K4() {
            return new k20.f_2(appComponent.z2());
        }

        private xj.c_2 K5() {
            return new xj.c_2(appComponent.z2(), appComponent.R1());
        }

        private ak.a_2 K6() {
            return new ak.a_2(J6(), new com.ralretia.app.data.error.mapper.b_2());
        }

        private sx.a_2 K7() {
            return new sx.a_2(appComponent.application);
        }

        private wo.c_2 K8() {
            return new wo.c_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.W()));
        }

        private cn.c_2 K9() {
            return new cn.c_2((nq.a_2) appComponent.U.get());
        }

        private ud0.b_2 Ka() {
            return new ud0.b_2(appComponent.z2());
        }

        private dq.f_2 Kb() {
            return new dq.f_2(v8());
        }

        private dj0.a_2 Kc() {
            return new dj0.a_2(Lc(), Mc(), new vq.f_2());
        }

        private jf.f_2 Kd() {
            return new jf.f_2((jf.a_2) appComponent.c1.get());
        }

        private vm.g_2 Ke() {
            return new vm.g_2(appComponent.g1());
        }

        private t00.a_2 L3() {
            return new t00.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.i0()));
        }

        private k20.g_2 L4() {
            return new k20.g_2(appComponent.z2());
        }

        private io0.a_2 L5() {
            return new io0.a_2(h.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.i0()));
        }

        private fm.a_2 L6() {
            return new fm.a_2(appComponent.R1());
        }

        private ln.a_2 L7() {
            return new ln.a_2(B7(), appComponent.I1(), A7(), appComponent.N1());
        }

        private mr.c_2 L8() {
            return new mr.c_2(appComponent.w2());
        }

        private sm.c_2 L9() {
            return new sm.c_2(appComponent.R1());
        }

        private ud0.c_2 La() {
            return new ud0.c_2(appComponent.z2());
        }

        private s50.b_2 Lb() {
            return new s50.b_2(appComponent.z2());
        }

        private dj0.b_2 Lc() {
            return new dj0.b_2(appComponent.z2(), Ic());
        }

        private dq.h_2 Ld() {
            return new dq.h_2(F.get());
        }

        private oq.q_2 Le() {
            return new oq.q_2((uq.a_2) appComponent.Q0.get());
        }

        private kn0.a_2 M3() {
            return new kn0.a_2(h.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.K()));
        }

        private k20.h_2 M4() {
            return new k20.h_2(appComponent.z2());
        }

        private ia0.a_2 M5() {
            return new ia0.a_2(appComponent.z2());
        }

        private hk0.a_2 M6() {
            return new hk0.a_2(appComponent.z2());
        }

        private ko.b_2 M7() {
            return new ko.b_2(appComponent.Y1());
        }

        private mr.d_2 M8() {
            return new mr.d_2(appComponent.w2());
        }

        private jm.c_2 M9() {
            return new jm.c_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.o()));
        }

        private xk.e_2 Ma() {
            return new xk.e_2(Ja());
        }

        private o50.a_2 Mb() {
            return new o50.a_2(appComponent.z2());
        }

        private dj0.c_2 Mc() {
            return new dj0.c_2(appComponent.z2());
        }

        private vq.z_2 Md() {
            return new vq.z_2(o.get());
        }

        private mr.i_2 Me() {
            return new mr.i_2(appComponent.w2());
        }

        private y10.a_2 N3() {
            return new y10.a_2(U8());
        }

        private k20.i_2 N4() {
            return new k20.i_2(appComponent.z2());
        }

        private ja0.b_2 N5() {
            return new ja0.b_2(appComponent.z2(), a3());
        }

        private wp0.a_2 N6() {
            return new wp0.a_2(h.get());
        }

        private oo.a_2 N7() {
            return new oo.a_2(k9());
        }

        private mr.e_2 N8() {
            return new mr.e_2(appComponent.w2());
        }

        private cf.b_2 N9() {
            return new cf.b_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.c0()));
        }

        private ud0.d_2 Na() {
            return new ud0.d_2(appComponent.z2());
        }

        private ll.g_2 Nb() {
            return new ll.g_2(wb(), (kl.c_2) appComponent.w1.get());
        }

        private up0.a_2 Nc() {
            return new up0.a_2(h.get());
        }

        private zo.g_2 Nd() {
            return new zo.g_2(y.get());
        }

        private dq.i_2 Ne() {
            return new dq.i_2(K.get(), v8());
        }

        private hj.a_2 O3() {
            return new hj.a_2(M7(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.v0()));
        }

        private k20.j_2 O4() {
            return new k20.j_2(appComponent.z2());
        }

        private ja0.c_2 O5() {
            return new ja0.c_2(Ua());
        }

        private po0.a_2 O6() {
            return new po0.a_2(h.get());
        }

        private vq.j_2 O7() {
            return new vq.j_2(new pn.b_2(), y8());
        }

        private mr.f_2 O8() {
            return new mr.f_2(appComponent.w2());
        }

        private dq.a_2 O9() {
            return new dq.a_2(F.get());
        }

        private wo0.a_2 Oa() {
            return new wo0.a_2(h.get());
        }

        private b40.d_2 Ob() {
            return new b40.d_2(Qb(), Pb(), new h40.a_2());
        }

        private hj0.b_2 Oc() {
            return new hj0.b_2(Pc(), Ic(), appComponent.z2(), new ln.d_2(), new vq.f_2());
        }

        private cr.b_2 Od() {
            return new cr.b_2(cd());
        }

        private go0.a_2 Oe() {
            return new go0.a_2(h.get(), e5());
        }

        private j00.a_2 P3() {
            return new j00.a_2(p8(), appComponent.z2(), h4(), l4(), N0());
        }

        private k20.k_2 P4() {
            return new k20.k_2(appComponent.z2());
        }

        private ja0.d_2 P5() {
            return new ja0.d_2(Ua());
        }

        private ck.a_2 P6() {
            return new ck.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.Y()), appComponent.G1());
        }

        private vq.k_2 P7() {
            return new vq.k_2(new pn.b_2(), y8(), v8());
        }

        private mr.g_2 P8() {
            return new mr.g_2(appComponent.w2());
        }

        private yd.a_2 P9() {
            return new yd.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.J()));
        }

        private yd0.b_2 Pa() {
            return new yd0.b_2(new yd0.f_2(), new yd0.a_2(), appComponent.z2());
        }

        private c40.b_2 Pb() {
            return new c40.b_2(new c40.a_2());
        }

        private hj0.c_2 Pc() {
            return new hj0.c_2(appComponent.z2(), Ic(), new ln.d_2(), xc());
        }

        private er.d_2 Pd() {
            return new er.d_2(dd());
        }

        private jn0.a_2 Pe() {
            return new jn0.a_2((dq0.b_2) appComponent.A.get());
        }

        private j00.b_2 Q3() {
            return new j00.b_2(appComponent.z2());
        }

        private k20.l_2 Q4() {
            return new k20.l_2(appComponent.z2());
        }

        private uj.b_2 Q5() {
            return new uj.b_2(c9(), v6(), a3());
        }

        private fb0.a_2 Q6() {
            return new fb0.a_2(appComponent.z2(), p8());
        }

        private ro.a_2 Q7() {
            return new ro.a_2(w9());
        }

        private jq.c_2 Q8() {
            return new jq.c_2(appComponent.I1());
        }

        private dq.b_2 Q9() {
            return new dq.b_2((cq.b_2) appComponent.w1.get());
        }

        private yd0.d_2 Qa() {
            return new yd0.d_2(appComponent.z2());
        }

        private c40.c_2 Qb() {
            return new c40.c_2(new c40.a_2());
        }

        private jj0.a_2 Qc() {
            return new jj0.a_2(appComponent.z2());
        }

        private er.e_2 Qd() {
            return new er.e_2(dd());
        }

        private gq0.a_2 Qe() {
            return new gq0.a_2(h.get());
        }

        private gj.a_2 R3() {
            return new gj.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.l0()), new ml.a_2(), O3());
        }

        private k20.m_2 R4() {
            return new k20.m_2(appComponent.z2());
        }

        private qa0.a_2 R5() {
            return new qa0.a_2((ch.c_2) appComponent.V0.get(), appComponent.z2());
        }

        private dk.a_2 R6() {
            return new dk.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.Q()));
        }

        private ro.b_2 R7() {
            return new ro.b_2(w9(), appComponent.R1());
        }

        private sn.a_2 R8() {
            return new sn.a_2(appComponent.R1());
        }

        private dq.c_2 R9() {
            return new dq.c_2((cq.b_2) appComponent.w1.get());
        }

        private yd0.e_2 Ra() {
            return new yd0.e_2(appComponent.z2());
        }

        private zc0.a_2 Rb() {
            return new zc0.a_2(appComponent.z2());
        }

        private jm.m_2 Rc() {
            return new jm.m_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.i()));
        }

        private gr.d_2 Rd() {
            return new gr.d_2(md());
        }

        private vm0.a_2 Re() {
            return new vm0.a_2(appComponent.z2());
        }

        private o00.a_2 S3() {
            return new o00.a_2(N3());
        }

        private y20.a_2 S4() {
            return new y20.a_2(appComponent.z2());
        }

        private ja0.e_2 S5() {
            return new ja0.e_2(appComponent.z2(), appComponent.R1(), a3());
        }

        private oj.b_2 S6() {
            return new oj.b_2(appComponent.application);
        }

        private vo.a_2 S7() {
            return new vo.a_2(E9(), appComponent.f1());
        }

        private on.c_2 S8() {
            return new on.c_2(i6());
        }

        private cf.c_2 S9() {
            return new cf.c_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.c0()));
        }

        private gd0.a_2 Sa() {
            return new gd0.a_2(appComponent.z2());
        }

        private hp0.a_2 Sb() {
            return new hp0.a_2(h.get());
        }

        private gg0.a_2 Sc() {
            return new gg0.a_2(appComponent.z2());
        }

        private np.j_2 Sd() {
            return new np.j_2(X8());
        }

        private em.a_2 Se() {
            return new em.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.Q()), Ue(), appComponent.R1(), L6(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.i0()));
        }

        private o00.b_2 T3() {
            return new o00.b_2(appComponent.z2(), N0());
        }

        private zn0.a_2 T4() {
            return new zn0.a_2(h.get());
        }

        private ja0.f_2 T5() {
            return new ja0.f_2(appComponent.z2(), a3());
        }

        private wn0.a_2 T6() {
            return new wn0.a_2(h.get(), e5());
        }

        private wo.a_2 T7() {
            return new wo.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.W()));
        }

        private dn.b_2 T8() {
            return new dn.b_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.h0()), I8(), appComponent.Z1());
        }

        private lo.a_2 T9() {
            return new lo.a_2(appComponent.R1());
        }

        private xo0.a_2 Ta() {
            return new xo0.a_2(h.get());
        }

        private wf0.a_2 Tb() {
            return new wf0.a_2(appComponent.z2());
        }

        private dn.c_2 Tc() {
            return new dn.c_2(appComponent.v1());
        }

        private np.k_2 Td() {
            return new np.k_2(X8());
        }

        private vm0.b_2 Te() {
            return new vm0.b_2(appComponent.z2(), appComponent.R1(), new ch.a_2(), U8());
        }

        private t00.b_2 U3() {
            return new t00.b_2(new t00.c_2(), q7(), p7(), new w00.a_2());
        }

        private n30.a_2 U4() {
            return new n30.a_2(appComponent.z2(), appComponent.application);
        }

        private io0.b_2 U5() {
            return new io0.b_2(h.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.i0()));
        }

        private m60.a_2 U6() {
            return new m60.a_2(new d70.c_2());
        }

        private wo.b_2 U7() {
            return new wo.b_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.u0()));
        }

        /**
         * Many helpers call this, and each call builds a new ee.d_2 and a new P9().
         */
        private ee.d_2 U8() {
            return new ee.d_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.L()), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.Z()),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.E()), P9());
        }

        private vm.c_2 U9() {
            return new vm.c_2(p8(), A5(), K9());
        }

        private cf0.a_2 Ua() {
            return new cf0.a_2(appComponent.z2());
        }

        private ol.a_2 Ub() {
            return new ol.a_2(appComponent.R1());
        }

        private jm.n_2 Uc() {
            return new jm.n_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.i()));
        }

        /**
         * g0 is declared fl.c_2 but is read as aq.a_2 here and in rb and o0().
         */
        private yp.l_2 Ud() {
            return new yp.l_2((aq.a_2) appComponent.g0.get());
        }

        private fm.b_2 Ue() {
            return new fm.b_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.i0()));
        }

        private w00.b_2 V3() {
            return new w00.b_2(appComponent.z2(), N0(), M5(), W6());
        }

        private q30.a_2 V4() {
            return new q30.a_2(appComponent.z2());
        }

        private ha0.b_2 V5() {
            return new ha0.b_2(y8(), v8(), i8(), J7(), W8(), r8(), j7(), Q5(), H5(), L7(), h6(), Y5(), e6(), Z5(),
                    G5(), X5(), b6(), a6(), O5(), P5(), c6(), M5(), H8(), new c20.e_2(), p8(), appComponent.I1(),
                    n4(), U5(), Z2(), g8(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.f()), L5(), x6());
        }

        private dz.a_2 V6() {
            return new dz.a_2(new jm.b_2(), new jm.e_2(), new jm.d_2(), new jm.f_2(), appComponent.z2());
        }

        private go.a_2 V7() {
            return new go.a_2(appComponent.i2());
        }

        private pr.a_2 V8() {
            return new pr.a_2(Se());
        }

        private w_2 V9() {
            return new w_2(v8());
        }

        private yo0.a_2 Va() {
            return new yo0.a_2(h.get(), e5());
        }

        private lz.e_2 Vb() {
            return new lz.e_2(appComponent.z2());
        }

        private x50.a_2 Vc() {
            return new x50.a_2(appComponent.z2(), U8(), (ch.c_2) appComponent.V0.get(), Z8(), new sp.d_2(),
                    new sp.c_2(), W6(), sc());
        }

        private ep.e_2 Vd() {
            return new ep.e_2(appComponent.u2());
        }

        private vm0.c_2 Ve() {
            return new vm0.c_2(appComponent.z2(), Te());
        }

        private a10.a_2 W3() {
            return new a10.a_2((ch.c_2) appComponent.V0.get(), Y3(), appComponent.z2());
        }

        private ao0.a_2 W4() {
            return new ao0.a_2(h.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.K()), e5());
        }

        private ja0.g_2 W5() {
            return new ja0.g_2(appComponent.z2(), a3());
        }

        private ay.a_2 W6() {
            return new ay.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.b0()), new wg.a_2());
        }

        private zo.b_2 W7() {
            return new zo.b_2(y.get());
        }

        private pr.b_2 W8() {
            return new pr.b_2(Se());
        }

        private oq.n_2 W9() {
            return new oq.n_2((oq.i_2) appComponent.C0.get(), (on.a_2) appComponent.j1.get(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.s()), I9(), (oq.g_2) appComponent.B1.get(),
                    appComponent.I1());
        }

        private rp.b_2 Wa() {
            return new rp.b_2(v3());
        }

        private lz.f_2 Wb() {
            return new lz.f_2(appComponent.z2(), appComponent.I1());
        }

        private c60.a_2 Wc() {
            return new c60.a_2(appComponent.z2(), U8());
        }

        private np.l_2 Wd() {
            return new np.l_2(Y8());
        }

        private hq0.a_2 We() {
            return new hq0.a_2(h.get());
        }

        private w00.c_2 X3() {
            return new w00.c_2(appComponent.z2());
        }

        private t30.a_2 X4() {
            return new t30.a_2(appComponent.z2(), (ch.c_2) appComponent.V0.get());
        }

        private ia0.b_2 X5() {
            return new ia0.b_2(appComponent.z2(), r7(), N0(), appComponent.R1(), a3());
        }

        private ey.a_2 X6() {
            return new ey.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.b0()));
        }

        private vo.b_2 X7() {
            return new vo.b_2(E9(), appComponent.f1(), A8());
        }

        private yk.a_2 X8() {
            return new yk.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.l0()), new xk.a_2(), new xk.g_2());
        }

        private gq.b_2 X9() {
            return new gq.b_2(appComponent.I1());
        }

        private xn0.a_2 Xa() {
            return new xn0.a_2(h.get());
        }

        private nl.a_2 Xb() {
            return new nl.a_2(Ub(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.k0()));
        }

        private fo0.e_2 Xc() {
            return new fo0.e_2(h.get());
        }

        private oo.b_2 Xd() {
            return new oo.b_2(k9());
        }

        /**
         * Calls appComponent.wifiManager() and connectivityManager() again on each call. Y0() then
         * calls wifiManager() once more for its own argument.
         */
        private ug.m_2 Xe() {
            return new ug.m_2(appComponent.application, appComponent.wifiManager(),
                    appComponent.connectivityManager());
        }

        private y00.b_2 Y3() {
            return new y00.b_2(appComponent.z2());
        }

        private w30.a_2 Y4() {
            return new w30.a_2(appComponent.z2());
        }

        private ia0.c_2 Y5() {
            return new ia0.c_2(new ia0.e_2(), S8(), appComponent.z2());
        }

        private vc0.a_2 Y6() {
            return new vc0.a_2(appComponent.z2());
        }

        private rn.d_2 Y7() {
            return new rn.d_2(appComponent.z1());
        }

        private yk.b_2 Y8() {
            return new yk.b_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.l0()), appComponent.e2(), new xk.c_2(),
                    new xk.h_2(), new xk.f_2(), Ma(), new zk.a_2(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.Q()),
                    new xk.i_2());
        }

        private to0.a_2 Y9() {
            return new to0.a_2(h.get(), e5());
        }

        private l30.a_2 Ya() {
            return new l30.a_2(appComponent.z2());
        }

        private hp0.b_2 Yb() {
            return new hp0.b_2(h.get());
        }

        private qj0.a_2 Yc() {
            return new qj0.a_2(appComponent.application);
        }

        private oo.c_2 Yd() {
            return new oo.c_2(k9());
        }

        private aq0.b_2 Ye() {
            return new aq0.b_2(h.get());
        }

        private gm.a_2 Z2() {
            return new gm.a_2((nq.a_2) appComponent.U.get());
        }

        private w00.d_2 Z3() {
            return new w00.d_2(p8(), G9(), H9());
        }

        private w30.b_2 Z4() {
            return new w30.b_2(appComponent.z2());
        }

        private ja0.h_2 Z5() {
            return new ja0.h_2(appComponent.z2(), a3());
        }

        private jb0.a_2 Z6() {
            return new jb0.a_2(appComponent.z2(), W6());
        }

        private ip.a_2 Z7() {
            return new ip.a_2(va());
        }

        private w90.c_2 Z8() {
            return new w90.c_2(appComponent.z2());
        }

        /**
         * x1 is read here as yo.a_2, as in ba and qb, while aa() reads it as pk.a_2.
         */
        private zo.c_2 Z9() {
            return new zo.c_2((yo.a_2) appComponent.x1.get());
        }

        private wi0.a_2 Za() {
            return new wi0.a_2(appComponent.z2(), ab(), T3(), appComponent.R1());
        }

        private ri0.a_2 Zb() {
            return new ri0.a_2(appComponent.application);
        }

        private zl.e_2 Zc() {
            return new zl.e_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.g()), new vl.a_2());
        }

        private eo0.a_2 Zd() {
            return new eo0.a_2(e5());
        }

        private bp.a_2 a3() {
            return new bp.a_2(appComponent.z2());
        }

        private j10.a_2 a4() {
            return new j10.a_2(appComponent.z2());
        }

        private w30.c_2 a5() {
            return new w30.c_2(appComponent.z2());
        }

        private ja0.i_2 a6() {
            return new ja0.i_2(S5(), W5(), T5(), N5(), d6(), a3());
        }

        private gm.b_2 a7() {
            return new gm.b_2((nq.a_2) appComponent.U.get());
        }

        private iy.a_2 a8() {
            return new iy.a_2(d(), appComponent.hostActivity());
        }

        private id.a_2 a9() {
            return new id.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.i()));
        }

        private qk.a_2 aa() {
            return new qk.a_2((pk.a_2) appComponent.x1.get(), new rk.a_2(), new ok.b_2(), new ok.a_2());
        }

        private wi0.b_2 ab() {
            return new wi0.b_2(appComponent.z2(), N0());
        }

        private ip0.a_2 ac() {
            return new ip0.a_2(h.get());
        }

        private qj0.b_2 ad() {
            return new qj0.b_2(f8(), appComponent.I1(), s.get());
        }

        private om.h_2 ae() {
            return new om.h_2(R3());
        }

        private nz.a_2 b3() {
            return new nz.a_2(appComponent.z2());
        }

        private mn0.a_2 b4() {
            return new mn0.a_2(h.get(), i());
        }

        private t30.b_2 b5() {
            return new t30.b_2(appComponent.z2());
        }

        private ja0.j_2 b6() {
            return new ja0.j_2(appComponent.z2(), T9(), a3());
        }

        private ep.a_2 b7() {
            return new ep.a_2((dp.a_2) appComponent.Q.get());
        }

        private np.b_2 b8() {
            return new np.b_2(Y8());
        }

        private np.f_2 b9() {
            return new np.f_2(Y8());
        }

        private zo.d_2 ba() {
            return new zo.d_2((yo.a_2) appComponent.x1.get());
        }

        private aj0.a_2 bb() {
            return new aj0.a_2(sc(), N0(), ab(), appComponent.z2());
        }

        private np.i_2 bc() {
            return new np.i_2(X8());
        }

        private qj0.c_2 bd() {
            return new qj0.c_2(appComponent.z2());
        }

        private fe0.a_2 be() {
            return new fe0.a_2(appComponent.z2());
        }

        private fi0.a_2 c3() {
            return new fi0.a_2(sc(), appComponent.z2());
        }

        private nn0.a_2 c4() {
            return new nn0.a_2(h.get(), i());
        }

        private co0.a_2 c5() {
            return new co0.a_2(h.get());
        }

        private ia0.d_2 c6() {
            return new ia0.d_2(appComponent.z2());
        }

        private xq.a_2 c7() {
            return new xq.a_2(E.get());
        }

        private np.c_2 c8() {
            return new np.c_2(Y8());
        }

        private ei.a_2 c9() {
            return new ei.a_2(d9());
        }

        private l20.a_2 ca() {
            return new l20.a_2(appComponent.z2());
        }

        private cj0.a_2 cb() {
            return new cj0.a_2(appComponent.z2());
        }

        private vq.x_2 cc() {
            return new vq.x_2(o.get());
        }

        private zl.f_2 cd() {
            return new zl.f_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.g()), new wl.a_2(), new wl.b_2(), new bg.a_2());
        }

        private pe0.a_2 ce() {
            return new pe0.a_2(appComponent.z2());
        }

        private lp0.a_2 d3() {
            return new lp0.a_2(h.get(), i());
        }

        /**
         * Reads the A1 field, a wk0.a_2 provider, not the A1() method. lb, mb and qe do the same.
         */
        private n10.a_2 d4() {
            return new n10.a_2(appComponent.z2(), N0(), (wk0.a_2) appComponent.A1.get());
        }

        private bo0.a_2 d5() {
            return new bo0.a_2(h.get());
        }

        private ja0.k_2 d6() {
            return new ja0.k_2(a3());
        }

        private uo.a_2 d7() {
            return new uo.a_2(appComponent.f1(), t8());
        }

        private np.d_2 d8() {
            return new np.d_2(Y8());
        }

        private di.a_2 d9() {
            return new di.a_2(appComponent.B2(), (ai.a_2) appComponent.K.get());
        }

        private uo0.a_2 da() {
            return new uo0.a_2((dq0.b_2) appComponent.A.get());
        }

        private mi0.a_2 db() {
            return new mi0.a_2(appComponent.z2());
        }

        private b20.a_2 dc() {
            return new b20.a_2(U7(), U8());
        }

        private zl.g_2 dd() {
            return new zl.g_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.g()), new bg.a_2(), new xl.c_2(), new xl.b_2(),
                    new xl.a_2());
        }

        private ve0.a_2 de() {
            return new ve0.a_2(appComponent.z2());
        }

        private sg0.a_2 e3() {
            return new sg0.a_2(appComponent.z2(), a3());
        }

        private g10.a_2 e4() {
            return new g10.a_2(appComponent.z2(), W6());
        }

        /**
         * Bypasses the q provider. Each call builds a qn0.c_2 from h.get() and a new i().
         */
        private qn0.c_2 e5() {
            return new qn0.c_2(h.get(), i());
        }

        private ja0.l_2 e6() {
            return new ja0.l_2(appComponent.z2(), a3());
        }

        private sq.d_2 e7() {
            return new sq.d_2(B.get());
        }

        private np.e_2 e8() {
            return new np.e_2(X8());
        }

        private el.a_2 e9() {
            return new el.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.l0()), appComponent.R1());
        }

        private mc0.a_2 ea() {
            return new mc0.a_2(appComponent.z2());
        }

        private zo0.a_2 eb() {
            return new zo0.a_2(h.get());
        }

        private sm.d_2 ec() {
            return new sm.d_2(A.get());
        }

        private ck0.a_2 ed() {
            return new ck0.a_2(new o90.a_2());
        }

        private le0.a_2 ee() {
            return new le0.a_2(appComponent.z2());
        }

        private lh0.a_2 f3() {
            return new lh0.a_2(appComponent.z2());
        }

        private on0.a_2 f4() {
            return new on0.a_2(h.get(), i());
        }

        private r60.a_2 f5() {
            return new r60.a_2(appComponent.z2(), pb());
        }

        private oa0.a_2 f6() {
            return new oa0.a_2(appComponent.z2());
        }

        private im.a_2 f7() {
            return new im.a_2(y3());
        }

        private lp.a_2 f8() {
            return new lp.a_2(Y8());
        }

        private qo0.a_2 f9() {
            return new qo0.a_2(h.get(), i());
        }

        private xp0.a_2 fa() {
            return new xp0.a_2(h.get());
        }

        private kf0.a_2 fb() {
            return new kf0.a_2(new tf0.a_2(), appComponent.z2());
        }

        private sm.e_2 fc() {
            return new sm.e_2(A.get());
        }

        private qj0.e_2 fd() {
            return new qj0.e_2(ld(), new qj0.d_2());
        }

        private om.i_2 fe() {
            return new om.i_2(R3());
        }

        private kp0.a_2 g3() {
            return new kp0.a_2(h.get());
        }

        private t10.a_2 g4() {
            return new t10.a_2(appComponent.z2(), l4(), N0(), Q3());
        }

        private r60.b_2 g5() {
            return new r60.b_2(appComponent.z2(), new wg.a_2());
        }

        private oa0.b_2 g6() {
            return new oa0.b_2(new ia0.e_2(), S8(), appComponent.z2());
        }

        private im.b_2 g7() {
            return new im.b_2(y3());
        }

        private tp.a_2 g8() {
            return new tp.a_2((nq.a_2) appComponent.U.get());
        }

        private pb0.a_2 g9() {
            return new pb0.a_2(appComponent.z2(), W6(), a3());
        }

        private np.g_2 ga() {
            return new np.g_2(Y8());
        }

        private kf0.b_2 gb() {
            return new kf0.b_2(appComponent.z2());
        }

        private fo0.c_2 gc() {
            return new fo0.c_2(h.get());
        }

        private ck0.b_2 gd() {
            return new ck0.b_2(new o90.a_2());
        }

        private fr.a_2 ge() {
            return new fr.a_2(x.get());
        }

        private mp0.a_2 h3() {
            return new mp0.a_2(h.get(), i());
        }

        private j00.c_2 h4() {
            return new j00.c_2(M7());
        }

        private d30.a_2 h5() {
            return new d30.a_2(appComponent.z2(), N0());
        }

        private oa0.e_2 h6() {
            return new oa0.e_2(g6(), f6(), new oa0.c_2(), new oa0.d_2(), a3());
        }

        private vq.g_2 h7() {
            return new vq.g_2(o.get());
        }

        private io.d_2 h8() {
            return new io.d_2(y8(), appComponent.I1(), new pn.b_2(), new pn.c_2(), A7(), appComponent.N1());
        }

        private i30.a_2 h9() {
            return new i30.a_2(appComponent.z2(), a3());
        }

        private zo.e_2 ha() {
            return new zo.e_2(v3());
        }

        private kf0.c_2 hb() {
            return new kf0.c_2(appComponent.z2());
        }

        private jp0.a_2 hc() {
            return new jp0.a_2((dq0.b_2) appComponent.A.get());
        }

        private qj0.g_2 hd() {
            return new qj0.g_2(ld(), new qj0.k_2());
        }

        private mr.h_2 he() {
            return new mr.h_2(appComponent.w2());
        }

        private ch0.a_2 i3() {
            return new ch0.a_2(appComponent.z2(), a3());
        }

        private qy.a_2 i4() {
            return new qy.a_2(appComponent.z2(), i7());
        }

        private d70.a_2 i5() {
            return new d70.a_2(appComponent.z2(), new d70.c_2());
        }

        private uj.e_2 i6() {
            return new uj.e_2(new wj.e_2(), new wj.f_2(), appComponent.R1());
        }

        private wn.a_2 i7() {
            return new wn.a_2(K6());
        }

        private ln.b_2 i8() {
            return new ln.b_2(new pn.a_2(), new pn.b_2(), new pn.c_2());
        }

        private ro0.a_2 i9() {
            return new ro0.a_2(h.get());
        }

        private yj.a_2 ia() {
            return new yj.a_2(configuration());
        }

        private ep0.a_2 ib() {
            return new ep0.a_2(h.get(), i());
        }

        private og0.a_2 ic() {
            return new og0.a_2(appComponent.z2(), q3(), o8());
        }

        private ck0.c_2 id() {
            return new ck0.c_2(ed(), gd(), appComponent.z2());
        }

        private ar.a_2 ie() {
            return new ar.a_2(w.get());
        }

        private np0.a_2 j3() {
            return new np0.a_2(h.get(), i());
        }

        private aa0.a_2 j4() {
            return new aa0.a_2(appComponent.z2());
        }

        private ho0.a_2 j5() {
            return new ho0.a_2(h.get(), i());
        }

        private ua0.a_2 j6() {
            return new ua0.a_2(appComponent.z2());
        }

        private mq.a_2 j7() {
            return new mq.a_2((oq.k_2) appComponent.W0.get(), appComponent.S1(), appComponent.I1(), l7());
        }

        private yp.h_2 j8() {
            return new yp.h_2((aq.b_2) appComponent.x0.get());
        }

        private lk.a_2 j9() {
            return new lk.a_2(new nj.d_2());
        }

        private hk.a_2 ja() {
            return new hk.a_2(appComponent.resources());
        }

        private kl0.b_2 jb() {
            return new kl0.b_2(appComponent.z2(), N0());
        }

        private ji.a_2 jc() {
            return new ji.a_2(appComponent.B2());
        }

        private ck0.d_2 jd() {
            return new ck0.d_2(appComponent.z2());
        }

        private br.a_2 je() {
            return new br.a_2(v.get());
        }

        private ih0.a_2 k3() {
            return new ih0.a_2(appComponent.z2(), W6());
        }

        private sp.a_2 k4() {
            return new sp.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.d0()));
        }

        private w80.a_2 k5() {
            return new w80.a_2(appComponent.z2(), W6());
        }

        private rp.a_2 k6() {
            return new rp.a_2(v3());
        }

        private xq.b_2 k7() {
            return new xq.b_2(y8(), v8());
        }

        private yp.i_2 k8() {
            return new yp.i_2((aq.b_2) appComponent.x0.get());
        }

        private kk.a_2 k9() {
            return new kk.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.g()), new bg.a_2(), j9(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.Q()));
        }

        private xy.e_2 ka() {
            return new xy.e_2(appComponent.z2());
        }

        private kl0.c_2 kb() {
            return new kl0.c_2(appComponent.z2(), (ch.c_2) appComponent.V0.get(), N0());
        }

        private pl.a_2 kc() {
            return new pl.a_2(jc(), lc());
        }

        private yj0.a_2 kd() {
            return new yj0.a_2(appComponent.z2());
        }

        private fr.b_2 ke() {
            return new fr.b_2(x.get());
        }

        private op0.a_2 l3() {
            return new op0.a_2(h.get(), i());
        }

        private wy.c_2 l4() {
            return new wy.c_2(appComponent.z2());
        }

        private c90.a_2 l5() {
            return new c90.a_2(appComponent.z2(), W6());
        }

        private sq.b_2 l6() {
            return new sq.b_2(G.get());
        }

        private vq.h_2 l7() {
            return new vq.h_2(o.get());
        }

        private gq.a_2 l8() {
            return new gq.a_2(Xb());
        }

        private vb0.a_2 l9() {
            return new vb0.a_2(appComponent.z2(), (ch.c_2) appComponent.V0.get());
        }

        private zb0.h_2 la() {
            return new zb0.h_2(appComponent.z2(), appComponent.R1());
        }

        private kl0.d_2 lb() {
            return new kl0.d_2(appComponent.z2(), W6(), kb(), jb(), appComponent.R1(),
                    (wk0.a_2) appComponent.A1.get(), (ch.c_2) appComponent.V0.get(), U8());
        }

        private ql.a_2 lc() {
            return new ql.a_2(new wj.d_2(), v6());
        }

        private qj0.j_2 ld() {
            return new qj0.j_2(new qj0.d_2());
        }

        private gf0.a_2 le() {
            return new gf0.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.r()), Ta(), appComponent.z2());
        }

        private oh0.a_2 m3() {
            return new oh0.a_2(appComponent.z2(), W6());
        }

        private zo.a_2 m4() {
            return new zo.a_2(v3());
        }

        private g90.a_2 m5() {
            return new g90.a_2(appComponent.z2(), X6(), W6());
        }

        private mr.b_2 m6() {
            return new mr.b_2(appComponent.w2());
        }

        private xq.c_2 m7() {
            return new xq.c_2(E.get());
        }

        private vq.l_2 m8() {
            return new vq.l_2(A8(), v8());
        }

        private zb0.a_2 m9() {
            return new zb0.a_2(q9(), appComponent.z2(), p9(), o9(), (ch.c_2) appComponent.V0.get());
        }

        private hn0.a_2 ma() {
            return new hn0.a_2(h.get(), new in0.a_2(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.K()));
        }

        private im0.a_2 mb() {
            return new im0.a_2(appComponent.z2(), (wk0.a_2) appComponent.A1.get(), appComponent.R1(), U8());
        }

        private b30.a_2 mc() {
            return new b30.a_2(appComponent.z2());
        }

        private zl.j_2 md() {
            return new zl.j_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.g()), nd(), od(), new bg.a_2());
        }

        private im0.b_2 me() {
            return new im0.b_2(p8(), appComponent.z2());
        }

        private pp0.a_2 n3() {
            return new pp0.a_2(h.get(), i());
        }

        private bo.a_2 n4() {
            return new bo.a_2(v8(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.e0()));
        }

        private k90.a_2 n5() {
            return new k90.a_2(appComponent.z2());
        }

        private jo0.a_2 n6() {
            return new jo0.a_2(h.get());
        }

        private xp.a_2 n7() {
            return new xp.a_2(e9());
        }

        private jq.a_2 n8() {
            return new jq.a_2(appComponent.I1());
        }

        private bc0.a_2 n9() {
            return new bc0.a_2(appComponent.z2());
        }

        private jm.g_2 na() {
            return new jm.g_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.i()));
        }

        private qj.a_2 nb() {
            return new qj.a_2(aa(), Nb());
        }

        private sn0.a_2 nc() {
            return new sn0.a_2(h.get(), i());
        }

        private yl.b_2 nd() {
            return new yl.b_2(new yl.d_2());
        }

        private bp0.a_2 ne() {
            return new bp0.a_2(h.get(), i());
        }

        private uh0.a_2 o3() {
            return new uh0.a_2(appComponent.z2(), X6(), W6(), a3(), N0(), Q3(), appComponent.R1());
        }

        private sp.b_2 o4() {
            return new sp.b_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.d0()));
        }

        private fk.a_2 o5() {
            return new fk.a_2((jk.c_2) appComponent.G.get());
        }

        private ma0.a_2 o6() {
            return new ma0.a_2(I0());
        }

        private om.a_2 o7() {
            return new om.a_2(R3());
        }

        private jq.b_2 o8() {
            return new jq.b_2(appComponent.I1());
        }

        private zb0.b_2 o9() {
            return new zb0.b_2(appComponent.z2());
        }

        private vc0.b_2 oa() {
            return new vc0.b_2(i4());
        }

        private l00.a_2 ob() {
            return new l00.a_2(appComponent.z2());
        }

        private pr.c_2 oc() {
            return new pr.c_2(Se(), V8());
        }

        private yl.c_2 od() {
            return new yl.c_2(new yl.d_2());
        }

        private el0.a_2 oe() {
            return new el0.a_2(appComponent.z2(), D6(), W6(), lb());
        }

        private en0.a_2 p3() {
            return new en0.a_2(h.get());
        }

        private oq.b_2 p4() {
            return new oq.b_2((on.a_2) appComponent.j1.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.s()), I9(), h7(),
                    appComponent.I1());
        }

        private vq.b_2 p5() {
            return new vq.b_2(i.get());
        }

        private za0.a_2 p6() {
            return new za0.a_2(appComponent.z2());
        }

        private om.b_2 p7() {
            return new om.b_2(appComponent.I1());
        }

        private vm.a_2 p8() {
            return new vm.a_2(appComponent.p1(), a9());
        }

        private zb0.c_2 p9() {
            return new zb0.c_2(appComponent.z2());
        }

        private tc0.a_2 pa() {
            return new tc0.a_2(appComponent.z2());
        }

        private ch.b_2 pb() {
            return new ch.b_2(U8());
        }

        private pr.d_2 pc() {
            return new pr.d_2(Se(), appComponent.R1());
        }

        private zl.k_2 pd() {
            return new zl.k_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.Q()), ja(), new yl.a_2());
        }

        private ap0.a_2 pe() {
            return new ap0.a_2(h.get());
        }

        /**
         * Uses module b, which belongs to this subcomponent alone.
         */
        private w90.a_2 q3() {
            return new w90.a_2(vy.b_2.a(b));
        }

        private vq.a_2 q4() {
            return new vq.a_2(appComponent.j1(), o.get(), U8());
        }

        private oq.c_2 q5() {
            return new oq.c_2((uq.a_2) appComponent.Q0.get());
        }

        private ko0.a_2 q6() {
            return new ko0.a_2((dq0.b_2) appComponent.A.get(), new ko0.b_2());
        }

        private om.c_2 q7() {
            return new om.c_2(appComponent.I1());
        }

        private vo.c_2 q8() {
            return new vo.c_2(appComponent.f1(), E9());
        }

        private zb0.e_2 q9() {
            return new zb0.e_2(appComponent.z2(), N0());
        }

        private tc0.b_2 qa() {
            return new tc0.b_2(appComponent.z2(), pa());
        }

        private zo.f_2 qb() {
            return new zo.f_2((yo.a_2) appComponent.x1.get());
        }

        private pr.e_2 qc() {
            return new pr.e_2(Se());
        }

        private sn0.c_2 qd() {
            return new sn0.c_2(h.get());
        }

        private cm0.b_2 qe() {
            return new cm0.b_2(appComponent.z2(), W6(), N0(), a3(), (wk0.a_2) appComponent.A1.get());
        }

        private nl0.a_2 r3() {
            return new nl0.a_2(appComponent.application);
        }

        private mr.a_2 r4() {
            return new mr.a_2(appComponent.w2());
        }

        private sq.a_2 r5() {
            return new sq.a_2(A.get());
        }

        private za0.b_2 r6() {
            return new za0.b_2(y7());
        }

        private om.d_2 r7() {
            return new om.d_2(appComponent.I1(), G9(), H9());
        }

        private mq.b_2 r8() {
            return new mq.b_2(kc(), appComponent.R1());
        }

        private zb0.f_2 r9() {
            return new zb0.f_2(new zb0.d_2(), appComponent.R1());
        }

        private vc0.c_2 ra() {
            return new vc0.c_2(appComponent.z2());
        }

        private yp.k_2 rb() {
            return new yp.k_2((aq.a_2) appComponent.g0.get());
        }

        private jm.l_2 rc() {
            return new jm.l_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.m()), Rc());
        }

        private xq.d_2 rd() {
            return new xq.d_2(v8());
        }

        private dp0.a_2 re() {
            return new dp0.a_2(h.get(), i());
        }

        private bi.a_2 s3() {
            return new bi.a_2(appComponent.B2(), new ci.a_2());
        }

        private pn0.a_2 s4() {
            return new pn0.a_2(h.get());
        }

        private mn.a_2 s5() {
            return new mn.a_2(H5());
        }

        private za0.c_2 s6() {
            return new za0.c_2(new za0.d_2(), r6(), O7(), v8(), new za0.e_2(), r7(), new py.a_2(), L9(), n4(),
                    pc());
        }

        private vq.m_2 s8() {
            return new vq.m_2(c7());
        }

        private zb0.g_2 s9() {
            return new zb0.g_2(appComponent.R1());
        }

        private bd0.b_2 sa() {
            return new bd0.b_2(appComponent.z2());
        }

        private y30.a_2 sb() {
            return new y30.a_2(appComponent.z2());
        }

        private ai0.b_2 sc() {
            return new ai0.b_2((ch.c_2) appComponent.V0.get(), appComponent.z2(), vc(), tc(), wc(), uc(), D9());
        }

        private ql0.a_2 se() {
            return new ql0.a_2(appComponent.z2(), c6());
        }

        private RalbelorHttpErrorMapper ralbelorHttpErrorMapper() {
            return new RalbelorHttpErrorMapper(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.i0()));
        }

        private sm.a_2 t4() {
            return new sm.a_2(A.get());
        }

        private al0.a_2 t5() {
            return new al0.a_2(appComponent.z2());
        }

        private sk0.a_2 t6() {
            return new sk0.a_2(appComponent.z2());
        }

        private vq.i_2 t7() {
            return new vq.i_2(appComponent.j1(), U8());
        }

        private vq.n_2 t8() {
            return new vq.n_2(A8());
        }

        private vq.v_2 t9() {
            return new vq.v_2(o.get());
        }

        private jm.h_2 ta() {
            return new jm.h_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.i()));
        }

        private f40.b_2 tb() {
            return new f40.b_2(appComponent.z2());
        }

        private ai0.c_2 tc() {
            return new ai0.c_2((ch.c_2) appComponent.V0.get(), appComponent.z2());
        }

        private oq.p_2 td() {
            return new oq.p_2((uq.a_2) appComponent.Q0.get());
        }

        private cp0.a_2 te() {
            return new cp0.a_2(h.get());
        }

        private ag0.a_2 u3() {
            return new ag0.a_2(appComponent.z2());
        }

        private v20.a_2 u4() {
            return new v20.a_2(appComponent.z2());
        }

        private yp.a_2 u5() {
            return new yp.a_2(A5(), new yp.j_2());
        }

        private vq.c_2 u6() {
            return new vq.c_2(o.get());
        }

        private om.e_2 u7() {
            return new om.e_2(R3());
        }

        private vq.o_2 u8() {
            return new vq.o_2(B.get());
        }

        private so0.a_2 u9() {
            return new so0.a_2(h.get());
        }

        /**
         * P0 is declared yy.a_2 but is read as jm.k_2 here and in Q() and i0(). This also calls
         * the p1() and s1() methods, which build a new lj.a_2 and ij.b_2 each time, not the fields
         * of the same names.
         */
        private jm.i_2 ua() {
            return new jm.i_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.i()), R6(), i.get(), o.get(),
                    (jm.k_2) appComponent.P0.get(), appComponent.s1(), (uq.a_2) appComponent.Q0.get(),
                    appComponent.t2(), Se(), appComponent.p1());
        }

        private qf0.a_2 ub() {
            return new qf0.a_2(appComponent.z2(), new tf0.a_2(), N0());
        }

        private ai0.d_2 uc() {
            return new ai0.d_2((ch.c_2) appComponent.V0.get(), appComponent.z2(), N0());
        }

        private jq.d_2 ud() {
            return new jq.d_2(appComponent.g1(), new iq.a_2());
        }

        private zl0.b_2 ue() {
            return new zl0.b_2(appComponent.z2());
        }

        /**
         * Reads q1 and r1 as fields, with their declared types. De() and ralbelorHttpErrorMapper()
         * are built new on every call.
         */
        private cj.k_2 v3() {
            return new cj.k_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.k()), (dj.a_2) appComponent.q1.get(),
                    (dj.c_2) appComponent.r1.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.G()), De(),
                    ralbelorHttpErrorMapper());
        }

        private f30.a_2 v4() {
            return new f30.a_2(appComponent.z2());
        }

        private yp.b_2 v5() {
            return new yp.b_2(A5(), appComponent.N1(), new yp.j_2());
        }

        private wj.a_2 v6() {
            return new wj.a_2(new bk.a_2(), w6(), v8(), n4());
        }

        private pp.a_2 v7() {
            return new pp.a_2(appComponent.k1());
        }

        private vq.p_2 v8() {
            return new vq.p_2(i.get(), o.get(), qc());
        }

        private gi.a_2 v9() {
            return new gi.a_2(appComponent.B2());
        }

        private vk.a_2 va() {
            return new vk.a_2(new uk.b_2());
        }

        private l40.a_2 vb() {
            return new l40.a_2(appComponent.z2(), W6());
        }

        private ci0.b_2 vc() {
            return new ci0.b_2(appComponent.z2());
        }

        private gr.c_2 vd() {
            return new gr.c_2(pd());
        }

        private fp0.a_2 ve() {
            return new fp0.a_2(h.get(), i());
        }

        private ri.a_2 w3() {
            return new ri.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.c0()), ac());
        }

        private x60.a_2 w4() {
            return new x60.a_2(appComponent.z2());
        }

        private yp.c_2 w5() {
            return new yp.c_2(A5(), new yp.j_2());
        }

        private wj.b_2 w6() {
            return new wj.b_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.x0()), p8());
        }

        private oq.d_2 w7() {
            return new oq.d_2(W9(), zb(), H8(), m7(), new oq.m_2(), p8(), appComponent.R1(), Q9(),
                    appComponent.I1(), m8());
        }

        private vq.q_2 w8() {
            return new vq.q_2(p8(), new vm.d_2(), A8());
        }

        private mk.a_2 w9() {
            return new mk.a_2(v9(), x9(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.Q()));
        }

        private jm.j_2 wa() {
            return new jm.j_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.m()), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.i()),
                    appComponent.z2());
        }

        private il.g_2 wb() {
            return new il.g_2(new jl.g_2());
        }

        private ai0.e_2 wc() {
            return new ai0.e_2((ch.c_2) appComponent.V0.get(), appComponent.z2(), N0());
        }

        private dq.g_2 wd() {
            return new dq.g_2((cq.b_2) appComponent.w1.get());
        }

        private om0.a_2 we() {
            return new om0.a_2(appComponent.z2(), a3(), W6(), X6());
        }

        private dr.a_2 x3() {
            return new dr.a_2(Zc());
        }

        private sm.b_2 x4() {
            return new sm.b_2(A.get(), A5(), i.get(), o.get(), k9(), v8());
        }

        private yp.d_2 x5() {
            return new yp.d_2(A5(), new yp.j_2());
        }

        private sq.c_2 x6() {
            return new sq.c_2(A.get(), appComponent.R1());
        }

        private um.a_2 x7() {
            return new um.a_2(appComponent.m1());
        }

        private vq.r_2 x8() {
            return new vq.r_2(y8());
        }

        private nk.b_2 x9() {
            return new nk.b_2(new wj.c_2(), new nk.a_2(), v6());
        }

        private cd0.a_2 xa() {
            return new cd0.a_2(appComponent.z2());
        }

        private tf0.b_2 xb() {
            return new tf0.b_2(appComponent.z2(), new tf0.a_2());
        }

        private hj0.a_2 xc() {
            return new hj0.a_2(appComponent.z2());
        }

        private bq0.a_2 xd() {
            return new bq0.a_2(h.get());
        }

        private nl0.d_2 xe() {
            return new nl0.d_2(appComponent.z2());
        }

        private fj.a_2 y3() {
            return new fj.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.C()), appComponent.h1());
        }

        private fo0.a_2 y4() {
            return new fo0.a_2(h.get(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.K()));
        }

        private yp.e_2 y5() {
            return new yp.e_2(A5(), new yp.j_2());
        }

        private no0.a_2 y6() {
            return new no0.a_2(h.get());
        }

        private io.a_2 y7() {
            return new io.a_2(o5());
        }

        private vq.s_2 y8() {
            return new vq.s_2(o.get(), z5(), u5(), x5(), y5(), v5(), w5(), a9());
        }

        private gc0.a_2 y9() {
            return new gc0.a_2(appComponent.z2(), appComponent.R1(), U8());
        }

        private ro.c_2 ya() {
            return new ro.c_2(w9());
        }

        private dq.d_2 yb() {
            return new dq.d_2(Kb(), zb(), O9(), A8(), H8());
        }

        private ki0.a_2 yc() {
            return new ki0.a_2(new ki0.b_2(), appComponent.z2());
        }

        private ri.b_2 yd() {
            return new ri.b_2(xd(), i());
        }

        private gn.e_2 ye() {
            return new gn.e_2(appComponent.v1());
        }

        private fn0.a_2 z3() {
            return new fn0.a_2(h.get());
        }

        private e20.a_2 z4() {
            return new e20.a_2(appComponent.z2(), (ch.c_2) appComponent.V0.get());
        }

        private yp.f_2 z5() {
            return new yp.f_2(appComponent.R1(), A5());
        }

        private vq.d_2 z6() {
            return new vq.d_2(o.get());
        }

        private pd.a_2 z7() {
            return new pd.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.r0()));
        }

        private vq.t_2 z8() {
            return new vq.t_2(o.get());
        }

        private ic0.a_2 z9() {
            return new ic0.a_2(appComponent.z2(), y9());
        }

        private np.h_2 za() {
            return new np.h_2(y8(), i8(), v8());
        }

        private dq.e_2 zb() {
            return new dq.e_2((cq.b_2) appComponent.w1.get());
        }

        private ki0.c_2 zc() {
            return new ki0.c_2(appComponent.z2(), T9());
        }

        private k70.a_2 zd() {
            return new k70.a_2(appComponent.z2(), U8(), W6(), a3());
        }

        private dn.d_2 ze() {
            return new dn.d_2(appComponent.v1());
        }

        @Override
        public b90.a_2 A() {
            return new b90.a_2(l5(), j5());
        }

        @Override
        public z80.b_2 A0() {
            return new z80.b_2(u8(), v8(), fc(), j5());
        }

        @Override
        public com.ralretia.app.presentation.ui.reservation.multisegment.d_2 A1() {
            return new com.ralretia.app.presentation.ui.reservation.multisegment.d_2(x8(), Kc(), new wg.a_2(), Jc());
        }

        @Override
        public m30.b_2 A2() {
            return new m30.b_2(U4());
        }

        @Override
        public ig0.b_2 B() {
            return new ig0.b_2((vm.f_2) appComponent.T0.get(), p8(), Ie(), new jg0.a_2(), V6(), hc(), C6(), E6(),
                    ib(), L8(), Me(), D7(), V7());
        }

        @Override
        public w20.h_2 B0() {
            return new w20.h_2(S4(), t4(), y4(), k6(), zb(), Va(), i(), C4(), Va(), A5());
        }

        @Override
        public h00.g_2 B1() {
            return new h00.g_2(P3(), M3(), Q3(), ob(), v8());
        }

        @Override
        public ra0.a_2 B2() {
            return new ra0.a_2(F7(), j6());
        }

        /**
         * Interface methods that just return a helper, such as this one, build a new object on
         * each call. The h provider underneath is shared.
         */
        @Override
        public ln0.b_2 C() {
            return J3();
        }

        @Override
        public a20.c_2 C0() {
            return new a20.c_2(appComponent.coreConfiguration(), appComponent.application, v7(), p8(), A8(), dc(),
                    appComponent.z2(), appComponent.t2(), s4(), appComponent.application);
        }

        @Override
        public ob0.b_2 C1() {
            return new ob0.b_2(appComponent.N1(), g9(), f9(), new vm.d_2());
        }

        @Override
        public zf0.a_2 C2() {
            return new zf0.a_2(l6(), new mx.a_2(), px.b_2.c(appComponent.adyenModule), W6(), new ag0.b_2(), Sb(),
                    Yb(), e7(), u3(), appComponent.application);
        }

        @Override
        public m00.d_2 D() {
            return new m00.d_2();
        }

        @Override
        public hi0.e_2 D0() {
            return new hi0.e_2(u8(), cc(), F6(), u6(), v8(), E5(), k4(), V6(), db(), B6(), Xa(), new sp.c_2());
        }

        @Override
        public f90.b_2 D1() {
            return new f90.b_2(m5(), v8(), x4(), u8(), j5());
        }

        @Override
        public rd0.a_2 D2() {
            return new rd0.a_2(Ha());
        }

        @Override
        public z60.c_2 E() {
            return new z60.c_2(i5(), new d70.b_2(), Wa(), Oe());
        }

        @Override
        public c00.e_2 E0() {
            return new c00.e_2(rb(), p8(), H3(), Ud());
        }

        @Override
        public wy.e_2 E1() {
            return new wy.e_2();
        }

        @Override
        public o40.b_2 E2() {
            return new o40.b_2(Cb());
        }

        @Override
        public q50.h_2 F() {
            return new q50.h_2(wd(), Lb(), Ab(), i(), Bb());
        }

        @Override
        public wy.a_2 F0() {
            return new wy.a_2();
        }

        @Override
        public ib0.c_2 F1() {
            return new ib0.c_2(Z6(), V7(), Y7());
        }

        @Override
        public ue0.a_2 F2() {
            return new ue0.a_2(de(), Oa());
        }

        @Override
        public wy.d_2 G() {
            return new wy.d_2();
        }

        @Override
        public xn0.c_2 G0() {
            return Xa();
        }

        @Override
        public com.ralretia.app.presentation.ui.login.b_2 G1() {
            return new com.ralretia.app.presentation.ui.login.b_2(oa(), na(), M9(), wa(), ta(), Uc(), U9(), ua(),
                    ma(), E7(), K8(), G6(), Y6(), V6(), (vm.f_2) appComponent.T0.get(), C5(), i4(), ud(), ra());
        }

        @Override
        public com.ralretia.app.presentation.ui.reservation.overview.b_2 G2() {
            return new com.ralretia.app.presentation.ui.reservation.overview.b_2(Qc(), j4(), y8(), Oc(), Nc(),
                    new wg.a_2());
        }

        @Override
        public j70.a_2 H() {
            return new j70.a_2(zd(), G3(), Ad());
        }

        @Override
        public c20.a_2 H0() {
            return new c20.a_2(td());
        }

        @Override
        public if0.a_2 H1() {
            return new if0.a_2(k8(), new wg.a_2());
        }

        @Override
        public jl0.a_2 H2() {
            return new jl0.a_2(r4(), xe(), m6(), P8(), r3(), lb(), ib(), te(), px.b_2.c(appComponent.adyenModule),
                    new mx.a_2(), U8(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.V()), Gd(), N8());
        }

        /**
         * Mixes held providers (a0, b0, y0, P0 through Jd) with per-call helpers. V1(), D1(),
         * Z1(), C1(), r1() and s1() are the AppComponentImpl methods, not its fields of those
         * names. lifecycleScope() ties the result to the factory activity.
         */
        @Override
        public tk0.a_2 I() {
            return new tk0.a_2(appComponent.lifecycleScope(), T8(), Ae(), appComponent.V1(), new sk0.b_2(), t6(),
                    Jd(), (gn.c_2) appComponent.a0.get(), (gn.a_2) appComponent.b0.get(), ze(), Ce(), Be(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.m0()), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.U()), Vd(), U8(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.p0()), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.d()), Tc(), U9(),
                    (an.a_2) appComponent.y0.get(), appComponent.D1(), appComponent.Z1(), B9(), appComponent.C1(),
                    appComponent.r1(), appComponent.s1());
        }

        /**
         * Uses the activity given to the factory, the same one held by activityProvider.
         */
        @Override
        public iz.a_2 I0() {
            return new iz.a_2(appComponent.activity);
        }

        @Override
        public s40.b_2 I1() {
            return new s40.b_2();
        }

        @Override
        public yh0.c_2 I2() {
            return new yh0.c_2(C4(), u8(), sc(), v8(), p8(), I6(), d7(), I3(), j5());
        }

        @Override
        public h70.a_2 J() {
            return new h70.a_2(appComponent.I1(), Ad());
        }

        @Override
        public ao0.b_2 J0() {
            return W4();
        }

        @Override
        public eb0.b_2 J1() {
            return new eb0.b_2();
        }

        @Override
        public wa0.f_2 J2() {
            return new wa0.f_2(p6(), Kd(), i(), n6());
        }

        @Override
        public co0.b_2 K() {
            return c5();
        }

        @Override
        public com.ralretia.app.presentation.ui.completeRegisterprofile.b_2 K0() {
            return new com.ralretia.app.presentation.ui.completeRegisterprofile.b_2((vm.f_2) appComponent.T0.get(),
                    C5(), V6(), appComponent.z2(), n8(), Q8(), ua(), B5(), F7());
        }

        @Override
        public b10.d_2 K1() {
            return new b10.d_2(o7(), c4());
        }

        @Override
        public v60.c_2 K2() {
            return new v60.c_2(w4(), Zd());
        }

        @Override
        public hd0.b_2 L() {
            return new hd0.b_2(x3(), bd(), v8(), d8(), new wg.a_2(), new yd0.c_2());
        }

        @Override
        public pz.a_2 L0() {
            return new pz.a_2(f7(), D3());
        }

        @Override
        public wa0.h_2 L1() {
            return new wa0.h_2(n6());
        }

        @Override
        public sn0.d_2 L2() {
            return qd();
        }

        @Override
        public pl0.a_2 M() {
            return new pl0.a_2(se(), appComponent.I1(), p8(), ib());
        }

        @Override
        public pf0.b_2 M0() {
            return new pf0.b_2(j8(), p8(), ub(), new qf0.b_2(), new wg.a_2());
        }

        /**
         * Returns the value of the shared m1 provider instead of building a new object.
         */
        @Override
        public kv0.b_2 M1() {
            return (kv0.b_2) appComponent.m1.get();
        }

        @Override
        public ib0.b_2 M2() {
            return new ib0.b_2();
        }

        @Override
        public b40.c_2 N() {
            return new b40.c_2(Ob(), d40.b_2.a(d));
        }

        /**
         * Also called by many helpers in this class. Each call builds a new bh.a_2 with a new
         * U8().
         */
        @Override
        public bh.a_2 N0() {
            return new bh.a_2(U8(), appComponent.application);
        }

        @Override
        public com.ralretia.app.presentation.ui.checkin_flow.return_checkin.checkdetails.b_2 N1() {
            return new com.ralretia.app.presentation.ui.checkin_flow.return_checkin.checkdetails.b_2(Vc(), p8(),
                    z6(), y4(), r.get());
        }

        @Override
        public sm0.a_2 N2() {
            return new sm0.a_2(U8(), I7(), Pe(), U7(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.D()), p8(), Ke());
        }

        @Override
        public d20.c_2 O() {
            return new d20.c_2(z4());
        }

        @Override
        public v80.a_2 O0() {
            return new v80.a_2(k5(), j5());
        }

        @Override
        public hm0.a_2 O1() {
            return new hm0.a_2(mb(), he(), me(), r3(), U8(), px.b_2.c(appComponent.adyenModule), new mx.a_2(),
                    re(), p8(), X6(), u7(), xe());
        }

        @Override
        public vj0.b_2 O2() {
            return new vj0.b_2(D8(), Pd(), C8(), fa());
        }

        /**
         * Calls px.b_2.c again on every request. appComponent.environmentProvider plays no part
         * here.
         */
        @Override
        public Environment P() {
            return px.b_2.c(appComponent.adyenModule);
        }

        @Override
        public cg0.a_2 P0() {
            return new cg0.a_2(l8(), Tb(), new wg.a_2());
        }

        @Override
        public ga0.b_2 P1() {
            return new ga0.b_2(h6(), R5(), s5(), q5(), L5(), ye(), (an.a_2) appComponent.y0.get(), V5(), Ta(),
                    r5(), n7());
        }

        @Override
        public q50.e_2 P2() {
            return new q50.e_2();
        }

        @Override
        public rx.a_2 Q() {
            return new rx.a_2(dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.s0()), ua(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.j0()),
                    appComponent.j2(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.q0()), new ad.a_2(), H6(),
                    (jm.k_2) appComponent.P0.get(), y6());
        }

        @Override
        public a40.d_2 Q0() {
            return new a40.d_2(new f40.a_2(), tb(), appComponent.z2());
        }

        @Override
        public ip0.b_2 Q1() {
            return ac();
        }

        @Override
        public sc0.h_2 Q2() {
            return new sc0.h_2(V6(), rc(), i4(), qa(), ma());
        }

        @Override
        public wo0.b_2 R() {
            return Oa();
        }

        @Override
        public bb0.c_2 R0() {
            return new bb0.c_2();
        }

        @Override
        public zi0.e_2 R1() {
            return new zi0.e_2(E5(), u8(), v8(), bb(), cb(), Xa(), i4());
        }

        @Override
        public wa0.g_2 R2() {
            return new wa0.g_2();
        }

        /**
         * Delegates to appComponent.F1(), so every call goes through the Flutter engine lookup
         * with the Application again.
         */
        @Override
        public ry.c_2 S() {
            return appComponent.F1();
        }

        @Override
        public k40.a_2 S0() {
            return new k40.a_2(vb());
        }

        @Override
        public wj0.c_2 S1() {
            return new wj0.c_2(id(), ge(), ke(), jd(), s.get());
        }

        @Override
        public g20.c_2 S2() {
            return new g20.c_2(B4(), p8(), new sp.d_2(), new sp.c_2(), new wg.a_2());
        }

        @Override
        public fo0.b_2 T() {
            return y4();
        }

        @Override
        public gp0.b_2 T0() {
            return Ab();
        }

        @Override
        public f80.a_2 T1() {
            return new f80.a_2(Ed(), G3(), Ad());
        }

        @Override
        public ro0.b_2 T2() {
            return i9();
        }

        @Override
        public com.ralretia.app.presentation.ui.faq.b_2 U() {
            return new com.ralretia.app.presentation.ui.faq.b_2(Q6(), H7(), new wg.a_2(), O6(), i());
        }

        @Override
        public r40.f_2 U0() {
            return new r40.f_2(Eb(), new s50.a_2());
        }

        @Override
        public m00.c_2 U1() {
            return new m00.c_2(S3(), T3(), appComponent.R1());
        }

        @Override
        public sc0.i_2 U2() {
            return new sc0.i_2(appComponent.z2());
        }

        @Override
        public m50.d_2 V() {
            return new m50.d_2(Ne(), Ab(), i(), C4(), I6());
        }

        @Override
        public tm0.d_2 V0() {
            return new tm0.d_2(W8(), oc(), appComponent.R1(), Ve(), Re(), Qe(), V8());
        }

        @Override
        public lx.a_2 V1() {
            return new lx.a_2();
        }

        @Override
        public tn0.b_2 V2() {
            return A6();
        }

        @Override
        public df0.b_2 W() {
            return new df0.b_2(Ua(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.f()), le(), g8(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.l()), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.p()), h.get());
        }

        @Override
        public ob0.a_2 W0() {
            return new ob0.a_2(f9());
        }

        @Override
        public hz.a_2 W1() {
            return new hz.a_2();
        }

        @Override
        public fc0.d_2 W2() {
            return new fc0.d_2(Q7(), ya(), new wg.a_2(), y9(), o6(), Xd(), u9());
        }

        @Override
        public m50.c_2 X() {
            return new m50.c_2(Mb());
        }

        @Override
        public q60.b_2 X0() {
            return new q60.b_2(f5(), m7(), k7(), c5());
        }

        @Override
        public bm0.a_2 X1() {
            return new bm0.a_2(qe(), N8(), M8(), Zb(), xe(), appComponent.R1(), pe(), new cm0.a_2());
        }

        @Override
        public h50.e_2 X2() {
            return new h50.e_2(R9(), Jb(), appComponent.z2());
        }

        @Override
        public yl0.a_2 Y() {
            return new yl0.a_2(new zl0.a_2(), ue(), We());
        }

        @Override
        public dd0.f_2 Y0() {
            return new dd0.f_2(Xe(), appComponent.wifiManager(), Sa(), Z7(), ga(), b9(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.s()));
        }

        @Override
        public d50.b_2 Y1() {
            return new d50.b_2(Ib());
        }

        @Override
        public lc0.b_2 Y2() {
            return new lc0.b_2(X7(), S7(), q8(), Zb());
        }

        @Override
        public ez.a_2 Z() {
            return new ez.a_2();
        }

        @Override
        public SubscriptionInvoiceDetailsViewModel Z0() {
            return new SubscriptionInvoiceDetailsViewModel(p8(), oe(), V6(), ne());
        }

        @Override
        public h60.f_2 Z1() {
            return new h60.f_2(Wa(), rd(), new h60.a_2(), G3(), Xc(), y8(), new on.d_2(), g5(), k7());
        }

        @Override
        public jh.b_2 a() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.a());
        }

        @Override
        public bf0.c_2 a0() {
            return new bf0.c_2(Ua(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.f()), g8(), le(), v8());
        }

        @Override
        public com.ralretia.app.presentation.ui.checkin_flow.createkey.mobilekey.c_2 a1() {
            return new com.ralretia.app.presentation.ui.checkin_flow.createkey.mobilekey.c_2(y4(), Va(), u4(), ob(),
                    h5(), Xd(), m4(), q5());
        }

        @Override
        public oe0.a_2 a2() {
            return new oe0.a_2(ce(), Oa());
        }

        @Override
        public cd.a_2 b() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.b());
        }

        @Override
        public ya0.a_2 b0() {
            return new ya0.a_2(s6(), i4(), q6());
        }

        @Override
        public ep0.b_2 b1() {
            return ib();
        }

        @Override
        public nb0.a_2 b2() {
            return new nb0.a_2(Id());
        }

        /**
         * Each call returns a new mf.c_2 from appComponent.R1().
         */
        @Override
        public mf.c_2 c() {
            return appComponent.R1();
        }

        @Override
        public m10.a_2 c0() {
            return new m10.a_2(d4(), W6(), c4());
        }

        @Override
        public j90.a_2 c1() {
            return new j90.a_2(n5(), x7(), appComponent.R1());
        }

        @Override
        public so0.b_2 c2() {
            return u9();
        }

        /**
         * Also called by several helpers. Each call builds three new cf objects from
         * appModule.c0().
         */
        @Override
        public dh.a_2 d() {
            return new dh.a_2(J9(), N9(), S9());
        }

        @Override
        public u50.c_2 d0() {
            return new u50.c_2(Ld());
        }

        @Override
        public lj0.d_2 d1() {
            return new lj0.d_2((kv0.b_2) appComponent.m1.get());
        }

        @Override
        public tj0.b_2 d2() {
            return new tj0.b_2(D8(), Pd(), Qd(), E8(), C8(), new o90.a_2(), u.get());
        }

        @Override
        public kh.a_2 e() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.e());
        }

        @Override
        public to0.b_2 e0() {
            return Y9();
        }

        @Override
        public wa0.a_2 e1() {
            return new wa0.a_2();
        }

        @Override
        public q50.f_2 e2() {
            return new q50.f_2(new vm.d_2());
        }

        @Override
        public pc0.a_2 f() {
            return new pc0.a_2(appComponent.z2());
        }

        @Override
        public com.ralretia.app.presentation.ui.inbox.overview.b_2 f0() {
            return new com.ralretia.app.presentation.ui.inbox.overview.b_2(z9());
        }

        @Override
        public o70.a_2 f1() {
            return new o70.a_2(Cd(), G3(), Ad());
        }

        @Override
        public s10.a_2 f2() {
            return new s10.a_2(g4(), W6(), p8(), d(), a8(), f4(), M3());
        }

        @Override
        public nm0.a_2 g() {
            return new nm0.a_2(p8(), we(), ve());
        }

        @Override
        public uj0.b_2 g0() {
            return new uj0.b_2(He(), Ge(), je(), appComponent.z2(), Ye());
        }

        @Override
        public z20.g_2 g1() {
            return new z20.g_2(mc(), ba(), Wa(), rd(), yb(), y4(), nc(), R9(), appComponent.z2());
        }

        @Override
        public com.ralretia.app.presentation.ui.checkin_flow.createkey.keycardsuccess.b_2 g2() {
            return new com.ralretia.app.presentation.ui.checkin_flow.createkey.keycardsuccess.b_2(u4(), ob(), m4(),
                    h5(), Xd(), q5());
        }

        @Override
        public xj0.a_2 h() {
            return new xj0.a_2(kd());
        }

        @Override
        public p30.c_2 h0() {
            return new p30.c_2(V4());
        }

        @Override
        public h30.g_2 h1() {
            return new h30.g_2(h9(), Q8());
        }

        @Override
        public qg0.a_2 h2() {
            return new qg0.a_2(p8(), ic(), new wg.a_2(), a9());
        }

        /**
         * Same construction as appComponent.K1(). The field i, a wi.c_2 provider, is unrelated.
         */
        @Override
        public jf.c_2 i() {
            return new jf.c_2((jf.a_2) appComponent.c1.get());
        }

        @Override
        public bb0.b_2 i0() {
            return new bb0.b_2(o6(), new bb0.c_2(), appComponent.z2(), (jm.k_2) appComponent.P0.get(), Jd(), n6(),
                    n9(), Xd(), xa());
        }

        @Override
        public rg0.a_2 i1() {
            return new rg0.a_2(e3(), K7(), z8(), t9(), w8(), d3(), g3());
        }

        @Override
        public uk0.b_2 i2() {
            return new uk0.b_2(p8(), O8(), L8(), z7(), appComponent.I1(), ib(), te());
        }

        @Override
        public mj0.h_2 j() {
            return new mj0.h_2();
        }

        @Override
        public th0.a_2 j0() {
            return new th0.a_2(o3(), v8(), d(), a8(), n3());
        }

        @Override
        public z40.a_2 j1() {
            return new z40.a_2(Gb(), Hb(), Md());
        }

        @Override
        public r00.f_2 j2() {
            return new r00.f_2(U3(), M3(), L3(), i(), appComponent.M1());
        }

        @Override
        public jp0.c_2 k() {
            return hc();
        }

        @Override
        public xg0.b_2 k0() {
            return new xg0.b_2();
        }

        @Override
        public sf0.a_2 k1() {
            return new sf0.a_2(p8(), xb());
        }

        @Override
        public ke0.a_2 k2() {
            return new ke0.a_2(ee());
        }

        @Override
        public h30.a_2 l() {
            return new h30.a_2();
        }

        /**
         * Passes appComponent.activity directly, which is the activity given to the factory.
         */
        @Override
        public if0.e_2 l0() {
            return new if0.e_2(appComponent.z2(), Q8(), n8(), J8(), ua(), eb(), fb(), hb(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.e()), appComponent.activity, c6(), gb(), ib());
        }

        @Override
        public mj0.a_2 l1() {
            return new mj0.a_2(t.get(), fa(), u.get(), Ye(), s.get(), i());
        }

        @Override
        public of0.b_2 l2() {
            return new of0.b_2();
        }

        @Override
        public rx.b_2 m() {
            return new rx.b_2();
        }

        @Override
        public jz.c_2 m0() {
            return new jz.c_2(appComponent.R1(), Wb(), Vb(), X9());
        }

        @Override
        public sj0.b_2 m1() {
            return new sj0.b_2(Fe(), Ee(), ie(), appComponent.z2(), Ye());
        }

        @Override
        public an.a_2 m2() {
            return (an.a_2) appComponent.y0.get();
        }

        @Override
        public v00.c_2 n() {
            return new v00.c_2(appComponent.S1(), R8(), V3(), Z3(), X3(), new w00.a_2(), r7(), A8(), We(),
                    appComponent.N1(), M3(), xa(), appComponent.I1(), n7(), W3(), J3());
        }

        @Override
        public dc0.a_2 n0() {
            return new dc0.a_2(R7(), new wg.a_2());
        }

        @Override
        public c20.f_2 n1() {
            return new c20.f_2(v8(), d7(), u8(), l7(), new wg.a_2(), w7(), Le(), k4(), new c20.e_2(), D4(), gc(),
                    W4(), C4(), d5(), A4(), Sb(), T4(), r.get(), Jc(), I6(), v4(), Ya(), db(), Ab(), Bc(), Xa(),
                    ec(), xa());
        }

        @Override
        public a80.a_2 n2() {
            return new a80.a_2(Dd(), Ad());
        }

        @Override
        public ld0.b_2 o() {
            return new ld0.b_2(Ca());
        }

        /**
         * appComponent.r1(), D1() and A1() here are methods, not the fields of those names. g0 is
         * read as aq.a_2.
         */
        @Override
        public db0.v_2 o0() {
            return new db0.v_2(A8(), (aq.a_2) appComponent.g0.get(), v8(), appComponent.r1(), appComponent.N1(),
                    M7(), appComponent.D1(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.F()), Hd(), b7(), Le(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.h()), appComponent.A1(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.j()), Y8(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.P()), a7());
        }

        @Override
        public qc0.g_2 o1() {
            return new qc0.g_2(J7(), sa(), new bb0.c_2(), O7(), n4());
        }

        @Override
        public vi0.c_2 o2() {
            return new vi0.c_2(Za(), k4(), appComponent.R1(), Xa());
        }

        @Override
        public ee0.a_2 p() {
            return new ee0.a_2(be(), Oa());
        }

        @Override
        public nh0.a_2 p0() {
            return new nh0.a_2(m3(), t9(), l3(), g3());
        }

        @Override
        public vp.a_2 p1() {
            return nb();
        }

        @Override
        public mj0.f_2 p2() {
            return new mj0.f_2(Pd());
        }

        @Override
        public gk0.a_2 q() {
            return new gk0.a_2(B8(), Od(), M6(), appComponent.z2(), N6());
        }

        @Override
        public com.ralretia.app.presentation.ui.housekeeping_daily.d_2 q0() {
            return new com.ralretia.app.presentation.ui.housekeeping_daily.d_2(N7(), v8(), Je(), n9(), i9(), m9(),
                    s9(), Yd(), la(), r9());
        }

        /**
         * Takes appComponent.hostActivity(), so the activity used here is the factory activity.
         */
        @Override
        public com.ralretia.app.presentation.ui.reservation.details_overview.d_2 q1() {
            return new com.ralretia.app.presentation.ui.reservation.details_overview.d_2(Ec(), a5(), p5(), b5(),
                    Z4(), t7(), X4(), q4(), V9(), Y4(), p4(), appComponent.hostActivity(), d(), Fc(), Hc(), Gc(),
                    Dc(), Bc());
        }

        @Override
        public mj0.i_2 q2() {
            return new mj0.i_2(v8(), x3(), ad(), new qj0.i_2(), bd(), i4());
        }

        @Override
        public hq0.b_2 r() {
            return We();
        }

        @Override
        public v70.a_2 r0() {
            return new v70.a_2(Bd(), Ad());
        }

        @Override
        public j20.b_2 r1() {
            return new j20.b_2(Z9(), qb(), t4(), y4(), ha(), I4(), zb(), Y9(), C4(), Nd(), A5(), ca(), v8());
        }

        @Override
        public en0.b_2 r2() {
            return p3();
        }

        @Override
        public e70.a_2 s() {
            return new e70.a_2(appComponent.resources());
        }

        /**
         * Delegates to appComponent.p2(), which builds a new fq0.e_2 over the application on each
         * call.
         */
        @Override
        public fq0.e_2 s0() {
            return appComponent.p2();
        }

        @Override
        public hh0.a_2 s1() {
            return new hh0.a_2(k3(), z8(), t9(), w8(), f3(), j3(), g3());
        }

        @Override
        public bf0.d_2 s2() {
            return new bf0.d_2();
        }

        public ym0.a_2 s7() {
            return new ym0.a_2(T7(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.H()), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.g0()),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.x0()));
        }

        /**
         * Uses module c and is not an override, like s7().
         */
        public m21.b_2 sd() {
            return bz.b_2.a(c, appComponent.application);
        }

        @Override
        public x30.a_2 t() {
            return new x30.a_2(sb());
        }

        @Override
        public r80.d_2 t0() {
            return new r80.d_2(E4());
        }

        @Override
        public ei0.d_2 t1() {
            return new ei0.d_2(k4(), E5(), u8(), v8(), cc(), c3(), db(), Xa());
        }

        @Override
        public az.a_2 t2() {
            return new az.a_2();
        }

        @Override
        public bh0.a_2 u() {
            return new bh0.a_2(i3(), h3());
        }

        @Override
        public rz.d_2 u0() {
            return new rz.d_2(g7(), new wg.a_2(), C3(), z3(), i(), A3());
        }

        @Override
        public zk0.a_2 u1() {
            return new zk0.a_2(t5());
        }

        /**
         * Reads the Z0 and a1 providers, which initialize wires from V0, W0 and Y0.
         */
        @Override
        public jz.b_2 u2() {
            return new jz.b_2((lz.a_2) appComponent.Z0.get(), (lz.c_2) appComponent.a1.get(), z6(), r.get(), i4(),
                    C4(), b3(), xa());
        }

        @Override
        public xm0.b_2 v() {
            return new xm0.b_2(s7());
        }

        /**
         * Nothing is set on the activity, so calling this has no effect.
         */
        @Override
        public void v0(MobileKeyErrorActivity activity) {}

        @Override
        public io0.d_2 v1() {
            return L5();
        }

        @Override
        public l80.a_2 v2() {
            return new l80.a_2(Fd(), Ad());
        }

        @Override
        public com.ralretia.app.presentation.ui.language.b_2 w() {
            return new com.ralretia.app.presentation.ui.language.b_2(U8(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.B()),
                    Vd(), ea(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.m0()), Be(), new wg.a_2(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.appModule.R()), da());
        }

        /**
         * The result of injectMainActivity is dropped, because the same instance is updated in
         * place.
         */
        @Override
        public void w0(MainActivity activity) {
            injectMainActivity(activity);
        }

        @Override
        public b60.b_2 w1() {
            return new b60.b_2(Wc(), m7(), s8(), m8(), G3(), new g60.a_2(), y4(), Xc());
        }

        @Override
        public gk0.g_2 w2() {
            return new gk0.g_2(Rd(), F8(), new hk0.b_2(), G8(), vd(), t.get());
        }

        @Override
        public mj0.g_2 x() {
            return new mj0.g_2(new qj0.f_2(), new qj0.h_2(), fd(), hd(), Yc(), new qj0.k_2());
        }

        @Override
        public pz.d_2 x0() {
            return new pz.d_2(appComponent.M1(), h8(), f7(), new wg.a_2(), F3(), B3(), E3(), i());
        }

        @Override
        public ra0.b_2 x1() {
            return new ra0.b_2(Y7(), j6());
        }

        @Override
        public fg0.d_2 x2() {
            return new fg0.d_2(new wg.a_2(), Rc(), Sc());
        }

        @Override
        public m00.a_2 y() {
            return new m00.a_2();
        }

        @Override
        public f10.a_2 y0() {
            return new f10.a_2(e4(), a4(), fe(), ae(), px.b_2.c(appComponent.adyenModule), new mx.a_2(), U8(), r3(),
                    u7(), b4(), Yb());
        }

        @Override
        public com.ralretia.app.presentation.ui.media.list.e_2 y1() {
            return new com.ralretia.app.presentation.ui.media.list.e_2(Ba(), Aa(), i());
        }

        @Override
        public wd0.a_2 y2() {
            return new wd0.a_2(za(), e8(), bc(), Td(), Sd(), F5(), c8(), b8(), Pa(), Qa(), Ra(), Oa(),
                    appComponent.application, new wg.a_2(), i(), dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.mainModule.s()), Z7(), ga(),
                    (on.e_2) appComponent.l1.get(), P7(), Wd());
        }

        @Override
        public ub0.a_2 z() {
            return new ub0.a_2(M7(), l9());
        }

        @Override
        public xc0.e_2 z0() {
            return new xc0.e_2(Rb(), V6());
        }

        @Override
        public xo0.b_2 z1() {
            return Ta();
        }

        @Override
        public j60.b_2 z2() {
            return new j60.b_2(T6(), Wa(), U6());
        }
    }
}
