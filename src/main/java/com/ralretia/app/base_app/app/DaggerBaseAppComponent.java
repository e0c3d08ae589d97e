/*
 * Builds the application's object graph by hand in the form Dagger and Hilt use. A Builder gathers
 * module instances and passes them to BaseAppComponentImpl. That component exposes app-wide
 * objects and creates activity-retained, activity, view-model and service child components through
 * nested builders. Objects held in DoubleCheck-wrapped provider fields are created on their first
 * get() and then reused for the life of the component that owns the field. Every other object
 * comes from a private factory method that constructs a fresh instance on each call.
 * SwitchingProvider classes pick a constructor by integer id and read their dependencies from the
 * owning component only when get() runs, and child components keep a reference to their parent, so
 * an activity object can share the application's single Retrofit provider.
 */
package com.ralretia.app.base_app.app;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityManager;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.auth0.android.provider.WebAuthProvider;
import com.ralretia.app.base_app.data.ireckon.mapper.IReckonHttpErrorMapper;
import com.ralretia.app.base_app.data.language.mapper.LanguageEntityMapper;
import com.contentful.java.cda.CDAClient;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.OkHttpClient;

import com.google.common.collect.ImmutableMap;

/**
 * Its only public member is builder(); the component classes are private and reach callers only
 * through the ApplicationComponentBase returned by build() and the child builders it hands out.
 */
public final class DaggerBaseAppComponent {
  /**
   * Returns a new Builder on each call, so module instances set on one builder never end up in a
   * component built from another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before the component exists. Only applicationModule has a setter
   * here; every other module field starts null and build() fills it with a default instance.
   */
  public static final class Builder {
    /**
     * Required module: build() throws IllegalStateException while this is still null. The
     * Application it supplies is the root of context(), every system service and the instant-app
     * checker.
     */
    private dagger.hilt.android.internal.modules.ApplicationContextModule applicationModule;

    private app.contentful2.ContentfulClientFactory contentfulClientFactory;

    private auth.config.AuthProviderFactory authProviderFactory;

    private app.di2.SystemServiceModule systemServiceModule;

    private app.di2.CrashlyticsModule crashlyticsModule;

    private app.instant.InstantAppProvider instantAppProvider;

    /** The firebase remote config module. */
    private app.remoteconfig4.FirebaseRemoteConfigModule firebaseRemoteConfigModule;

    private app.gson.GsonProvider gsonProvider;

    private Builder() {
    }

    /**
     * Rejects null through checkNotNull, which throws NullPointerException, and returns this so
     * the call can be chained straight into build().
     */
    public Builder applicationModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationModule) {
      this.applicationModule = dagger.internal.Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Checks the required module, fills each unset module with a new default, then hands all eight
     * to the component constructor. Calling build() twice on one builder gives two independent
     * components, each with its own singletons, yet both hold the same module objects, because the
     * fields stay set after the first call.
     */
    public com.ralretia.app.base_app.app.ApplicationComponentBase build() {
      // Fails before any default module is created, so a builder missing its application module
      // leaves no partial state behind.
      dagger.internal.Preconditions.checkBuilderRequirement(applicationModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      // No setter assigns this field or the five module fields after it, so on a first build each
      // of these null checks creates a fresh default.
      if (authProviderFactory == null) {
        this.authProviderFactory = new auth.config.AuthProviderFactory();
      }
      if (systemServiceModule == null) {
        this.systemServiceModule = new app.di2.SystemServiceModule();
      }
      if (contentfulClientFactory == null) {
        this.contentfulClientFactory = new app.contentful2.ContentfulClientFactory();
      }
      if (crashlyticsModule == null) {
        this.crashlyticsModule = new app.di2.CrashlyticsModule();
      }
      if (instantAppProvider == null) {
        this.instantAppProvider = new app.instant.InstantAppProvider();
      }
      if (firebaseRemoteConfigModule == null) {
        this.firebaseRemoteConfigModule = new app.remoteconfig4.FirebaseRemoteConfigModule();
      }
      if (gsonProvider == null) {
        this.gsonProvider = new app.gson.GsonProvider();
      }
      // The argument order must match the constructor's parameter list, which differs from the
      // order of the field assignments above; all eight values are non-null at this point.
      return new BaseAppComponentImpl(applicationModule, authProviderFactory, systemServiceModule, contentfulClientFactory, crashlyticsModule, instantAppProvider, firebaseRemoteConfigModule, gsonProvider);
    }
  }

  /**
   * The application-wide component. It keeps the modules, one DoubleCheck provider per singleton
   * binding and private factory methods for unscoped objects, and its public overrides expose both
   * kinds through the ApplicationComponentBase contract.
   */
  private static final class BaseAppComponentImpl extends com.ralretia.app.base_app.app.ApplicationComponentBase {
    /**
     * The generic type, not the field name, says what each provider yields: this one holds the
     * NotificationPermissionChecker built by SwitchingProvider id 18 and returned by
     * channelSettingsProvider().
     */
    private dagger.internal.Provider<app.permission5.NotificationPermissionChecker> channelSettingsDataRepositoryProvider;

    /**
     * Holds the DistanceCalculator from id 19, which id 17 receives together with id 18.
     */
    private dagger.internal.Provider<providers.DistanceCalculator> channelRegistryProvider;

    /**
     * Holds the BaseLocationDataRepository from id 17, returned by locationScorer().
     */
    private dagger.internal.Provider<app.location.BaseLocationDataRepository> locationScoringRepositoryProvider;

    private dagger.internal.Provider<app.remoteconfig4.RemoteConfigBaseDataRepository> remoteConfigRepositoryProvider;

    /**
     * Holds the TorbeRoTokenTimeDataRepository from id 21; timeSyncListener() returns it, and the
     * JWT provider from id 23 is built over it.
     */
    private dagger.internal.Provider<app.base.peltator.TorbeRoTokenTimeDataRepository> orderSessionManagerProvider;

    /**
     * Holds the TorbeRoPeltaTorJWTProvider from id 23, which id 22 needs.
     */
    private dagger.internal.Provider<app.base.peltator.TorbeRoPeltaTorJWTProvider> orderTokenRepositoryProvider;

    private dagger.internal.Provider<torbero.TorbeRoPeltaTorDataHeaderInterceptor> orderHeaderInterceptorProvider;

    private dagger.internal.Provider<peltator.PeltaTorMasterDataHeaderInterceptor> masterDataHeaderInterceptorProvider;

    private dagger.internal.Provider<peltator.PeltaTorMasterDataClient> masterDataApiClientProvider;

    private dagger.internal.Provider<app.faq2.FaqMasterDataRepository> faqDataRepositoryProvider;

    /**
     * Holds the HotelMasterDataRepository from id 27; hotelProfileRepository() returns it, and
     * both InstantHotelDataRepository factories cast it to HotelProfileRepository.
     */
    private dagger.internal.Provider<hotel.masterdata.HotelMasterDataRepository> hotelListDataRepositoryProvider;

    /**
     * Holds the ArtMasterDataRepository from id 28, which hotelListRepository() returns.
     */
    private dagger.internal.Provider<app.art.repository.ArtMasterDataRepository> hotelDetailDataRepositoryProvider;

    private dagger.internal.Provider<countries.CountryDataRepository> countryDataRepositoryProvider;

    /**
     * Holds the BookingMasterDataRepository from id 30, which ratePlanRepository() returns.
     */
    private dagger.internal.Provider<app.booking2.BookingMasterDataRepository> outletDataRepositoryProvider;

    /**
     * Holds the PeltaTorServices from id 31; apiProvider() and reservationDataSource() share this
     * one instance.
     */
    private dagger.internal.Provider<peltator.PeltaTorServices> authorizedApiClientProvider;

    /**
     * Holds the MunicipalityMasterDataRepository from id 32, which offerRepository() returns.
     */
    private dagger.internal.Provider<app.masterdata.MunicipalityMasterDataRepository> ratePlanDataRepositoryProvider;

    /**
     * Holds the LogoutAuthenticator from id 33; loginManager() and the activity-scoped
     * ApiServiceProvider share it.
     */
    private dagger.internal.Provider<app.auth.intercept.LogoutAuthenticator> activityAuthenticatorProvider;

    private dagger.internal.Provider<peltator.PeltaTorPublicApiHeaderInterceptor> apiHeaderInterceptorProvider;

    private dagger.internal.Provider<peltator.PeltaTorPublicApiProvider> apiClientProvider;

    private dagger.internal.Provider<membershipapi.MembershipApiClient> membershipApiClientProvider;

    private dagger.internal.Provider<com.ralretia.app.base_app.app.AppRestarter> appRestarterProvider;

    private dagger.internal.Provider<truetime.TrueTimeService> trueTimeServiceProvider;

    private dagger.internal.Provider<timesync.TimeSyncDataSource> timeSyncDataSourceProvider;

    private dagger.internal.Provider<app.events3.EventRelay> eventRelayProvider;

    private dagger.internal.Provider<app.network2.RetrofitProvider> retrofitProvider;

    /**
     * Holds the SessionEventPublisher from id 10, returned by sessionStore() and passed to
     * SessionCodeDataGenerator and loginManager().
     */
    private dagger.internal.Provider<session.events.SessionEventPublisher> sessionCacheProvider;

    /**
     * Holds the SessionCodeDataGenerator from id 9; tokenProvider() returns it, and every
     * interceptor that takes an api.error.TokenProvider receives this same instance.
     */
    private dagger.internal.Provider<app.auth.intercept.SessionCodeDataGenerator> sessionTokenManagerProvider;

    private dagger.internal.Provider<app.auth.intercept.IReckonAuthLinkHeaderInterceptor> sessionHeaderInterceptorProvider;

    private dagger.internal.Provider<auth4.Auth0AuthenticationTokenRepository> tokenRepositoryProvider;

    private dagger.internal.Provider<peltator.PeltaTorAuthenticator> authorizedApiAuthenticatorProvider;

    private dagger.internal.Provider<auth4.IReckonAuthenticationTokenDataRepository> authenticationTokenDataSourceProvider;

    private dagger.internal.Provider<app.auth.intercept.IReckonBaseAuthenticator> baseAuthenticatorProvider;

    private dagger.internal.Provider<app.auth.intercept.IReckonHeaderInterceptor> authHeaderInterceptorProvider;

    private dagger.internal.Provider<api.services.SecondaryApiServices> appApiServiceProvider;

    private dagger.internal.Provider<auth4.IReckonSessionTokenDataRepository> sessionTokenRepositoryProvider;

    /**
     * Holds the AuthLogoutDataDispatcher that id 15 builds; castDataSource() returns it, and
     * LogoutAuthenticator gets it through a lazy wrapper.
     */
    private dagger.internal.Provider<app.casting2.CastDataSource> authEventBusProvider;

    /**
     * Holds the FirebaseTokenProvider from id 16; textLoader() returns it, and the membership
     * request mapper and OblanorEventTracker receive the same instance.
     */
    private dagger.internal.Provider<firebase.messaging.FirebaseTokenProvider> remoteTextLoaderProvider;

    /**
     * Self-reference handed to each SwitchingProvider and child builder. A field initializer sets
     * it, so it is already non-null when the constructor calls initialize().
     */
    private final BaseAppComponentImpl baseAppComponentImpl = this;

    /**
     * The modules are kept for the unscoped factory methods, which call into them on every use;
     * they are final and set before initialize(), so any provider resolved later finds them.
     */
    private final app.di2.CrashlyticsModule crashlyticsModule;

    private final app.di2.SystemServiceModule systemServiceModule;

    private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationModule;

    private final app.gson.GsonProvider gsonProvider;

    private final auth.config.AuthProviderFactory authProviderFactory;

    private final app.instant.InstantAppProvider instantAppProvider;

    private final app.remoteconfig4.FirebaseRemoteConfigModule firebaseRemoteConfigModule;

    private final app.contentful2.ContentfulClientFactory contentfulClientFactory;

    /**
     * Stores the modules first and only then calls initialize(). SwitchingProvider reads module
     * fields and provider fields through this component when get() runs, so both sets must be in
     * place before the first get() happens.
     */
    private BaseAppComponentImpl(dagger.hilt.android.internal.modules.ApplicationContextModule applicationModuleParam,
        auth.config.AuthProviderFactory authProviderFactoryParam,
        app.di2.SystemServiceModule systemServiceModuleParam,
        app.contentful2.ContentfulClientFactory contentfulClientFactoryParam,
        app.di2.CrashlyticsModule crashlyticsModuleParam,
        app.instant.InstantAppProvider instantAppProviderParam,
        app.remoteconfig4.FirebaseRemoteConfigModule firebaseRemoteConfigModuleParam,
        app.gson.GsonProvider gsonProviderParam) {
      this.crashlyticsModule = crashlyticsModuleParam;
      this.systemServiceModule = systemServiceModuleParam;
      this.applicationModule = applicationModuleParam;
      this.gsonProvider = gsonProviderParam;
      this.authProviderFactory = authProviderFactoryParam;
      this.instantAppProvider = instantAppProviderParam;
      this.firebaseRemoteConfigModule = firebaseRemoteConfigModuleParam;
      this.contentfulClientFactory = contentfulClientFactoryParam;
      initialize(applicationModuleParam, authProviderFactoryParam, systemServiceModuleParam, contentfulClientFactoryParam, crashlyticsModuleParam, instantAppProviderParam, firebaseRemoteConfigModuleParam, gsonProviderParam);
    }

    /**
     * Unscoped: each call builds a new FaqTopicMapper with its own FaqItemMapper.
     */
    private app.faq.mapper.FaqTopicMapper faqSectionMapper() {
      return new app.faq.mapper.FaqTopicMapper(new app.faq.mapper.FaqItemMapper());
    }

    /**
     * Builds the settings from the module, then the remote-config instance from the same module.
     * Only SwitchingProvider id 20 calls this, and that provider is DoubleCheck-wrapped, so this
     * runs at most once per component.
     */
    private com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig() {
      app.remoteconfig4.FirebaseRemoteConfigModule module = firebaseRemoteConfigModule;
      return remoteconfig.RemoteConfigFactory.provideRemoteConfig(module, remoteconfig.RemoteConfigSettingsFactory.provideSettings(module));
    }

    /**
     * Each call builds a new repository over a new TorbeRoApiProvider. Inside it the Retrofit
     * provider and header interceptor are the shared id 4 and id 22 instances, while the
     * AccFnbAsProdFlag is fresh.
     */
    private app.base.peltator.TorbeRoRecentOrdersDataPeltaTorRepository diningOrderStatusRepository() {
      return new app.base.peltator.TorbeRoRecentOrdersDataPeltaTorRepository(orderApiClient());
    }

    private app.base.peltator.TorbeRoApiProvider orderApiClient() {
      return new app.base.peltator.TorbeRoApiProvider(retrofitProvider.get(), orderHeaderInterceptorProvider.get(), orderPreferences());
    }

    /**
     * Hands the context and a new instant-app check to the module. Only id 17 calls this, so the
     * location client it returns is made once, together with that scoped repository.
     */
    private com.google.android.gms.location.FusedLocationProviderClient instantAppClient() {
      return instantAppProvider.provideChat(context(), isInstantAppUseCase());
    }

    /**
     * Rebuilds the whole locale lookup on every call. One call constructs two StorageRepository
     * instances, one LanguageDataRepository with its own CDAClient, a DeviceLocaleProvider and an
     * InstantAppChecker, and calls context() three times. Each repository and master-data provider
     * that takes this gets a separate copy.
     */
    private app.language2.GetUserLocale languageHeaderProvider() {
      return new app.language2.GetUserLocale(appDataRepository(), languageDataRepository(), localizedStringRepository(), instantAppDetector());
    }

    private localisation.PreferredLocaleRepository appDataRepository() {
      return new localisation.PreferredLocaleRepository(storageRepository());
    }

    /**
     * Unscoped interceptor made from a fresh AccessTokenProvider over the single Auth0 token
     * repository (id 12), a new KeyTable and the shared SessionCodeDataGenerator (id 9).
     * PeltaTorServices (id 31) is built once with one of these, while every profileApiClient()
     * call builds another.
     */
    private peltator.PeltaTorAuthenticatedHeaderInterceptor authorizedApiHeaderInterceptor() {
      return new peltator.PeltaTorAuthenticatedHeaderInterceptor(accessTokenProvider(), new factory.KeyTable(), sessionTokenManagerProvider.get());
    }

    private app.masterdata.mapper.BreakfastMapper hotelAmenityMapper() {
      return new app.masterdata.mapper.BreakfastMapper(new app.localtime.LocalTimeMapper(), new timespan.TimeSpanParser());
    }

    private app.masterdata.mapper.CheckInOutConfigurationMapper hotelContactMapper() {
      return new app.masterdata.mapper.CheckInOutConfigurationMapper(new app.localtime.LocalTimeMapper());
    }

    /**
     * Assembles the detail mapper from eight collaborators, and several of those expand into fresh
     * sub-mappers. One call therefore creates three AssetMapper instances (direct, gallery, room
     * image) and three LocalTimeMapper instances (contact, amenity, room price).
     */
    private app.masterdata.mapper.HotelDetailsMapper hotelMapper() {
      return new app.masterdata.mapper.HotelDetailsMapper(new app.mapper2.LocationMapper(), addressMapper(), hotelGalleryMapper(), hotelRoomMapper(), hotelContactMapper(), new app.masterdata.mapper.ReservationExtraServiceMapper(), hotelAmenityMapper(), new app.mapper2.AssetMapper());
    }

    private app.masterdata.mapper.HotelMapper hotelSummaryMapper() {
      return new app.masterdata.mapper.HotelMapper(new app.mapper2.LocationMapper(), addressMapper(), new app.mapper2.AssetMapper(), new app.masterdata.mapper.HotelCodeMatcher());
    }

    /**
     * The helper names differ from their types: the four arguments are a RoomFeatureMapper, a
     * RoomControlsMapper, a MediaOptionsMapper and a HouseKeepingContentMapper, in that order.
     * Check each helper's return type before swapping one.
     */
    private app.masterdata.mapper.RoomConfigurationMapper hotelRoomMapper() {
      return new app.masterdata.mapper.RoomConfigurationMapper(roomImageMapper(), roomFeatureMapper(), roomSizeMapper(), roomPriceMapper());
    }

    private app.masterdata.mapper.RoomControlsMapper roomFeatureMapper() {
      return new app.masterdata.mapper.RoomControlsMapper(new app.masterdata.mapper.FanSpeedMapper());
    }

    private app.masterdata.mapper.RoomTypeMapper hotelGalleryMapper() {
      return new app.masterdata.mapper.RoomTypeMapper(new app.mapper2.AssetMapper());
    }

    private app.masterdata.mapper.HouseKeepingContentMapper roomPriceMapper() {
      return new app.masterdata.mapper.HouseKeepingContentMapper(new app.localtime.LocalTimeMapper());
    }

    /**
     * Wraps the Gson from the module factory; only iReckonAuthClient() calls this, so each
     * TokenRepository gets its own error mapper.
     */
    private IReckonHttpErrorMapper iReckonHttpErrorMapper() {
      return new IReckonHttpErrorMapper(gsonmodule.GsonProvider_ProvideGsonFactory.provideGson(gsonProvider));
    }

    /**
     * Wraps every SwitchingProvider in DoubleCheck, so each id is built at most once per
     * component. The assignment order is free: a SwitchingProvider resolves nothing until get(),
     * and nothing calls get() inside this method. For example, retrofitProvider (id 4) is assigned
     * after several providers whose objects need it.
     */
    private void initialize(final dagger.hilt.android.internal.modules.ApplicationContextModule applicationModuleParam,
        final auth.config.AuthProviderFactory authProviderFactoryParam,
        final app.di2.SystemServiceModule systemServiceModuleParam,
        final app.contentful2.ContentfulClientFactory contentfulClientFactoryParam,
        final app.di2.CrashlyticsModule crashlyticsModuleParam,
        final app.instant.InstantAppProvider instantAppProviderParam,
        final app.remoteconfig4.FirebaseRemoteConfigModule firebaseRemoteConfigModuleParam,
        final app.gson.GsonProvider gsonProviderParam) {
      // Worked example: the first hotelProfileRepository() call resolves id 27. That asks id 25,
      // which needs Retrofit (id 4, which pulls in the EventRelay, id 5) and the master-data
      // header interceptor (id 26). Id 26 resolves id 9, and through it ids 10, 1 and 2. Later
      // calls return the cached objects without rebuilding any of them.
      this.appRestarterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 0));
      this.trueTimeServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 2));
      this.timeSyncDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 1));
      this.eventRelayProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 5));
      this.retrofitProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 4));
      this.sessionCacheProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 10));
      this.sessionTokenManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 9));
      this.sessionHeaderInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 8));
      this.tokenRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 12));
      this.authorizedApiAuthenticatorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 11));
      this.authenticationTokenDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 7));
      this.baseAuthenticatorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 6));
      this.authHeaderInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 13));
      // Id 3 needs ids 4, 6 and 13, and id 6 needs the heavy id 7, so the first get() here builds
      // most of the IReckon authentication chain.
      this.appApiServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 3));
      this.sessionTokenRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 14));
      this.authEventBusProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 15));
      this.remoteTextLoaderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 16));
      this.channelSettingsDataRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 18));
      this.channelRegistryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 19));
      this.locationScoringRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 17));
      this.remoteConfigRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 20));
      this.orderSessionManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 21));
      this.orderTokenRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 23));
      this.orderHeaderInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 22));
      this.masterDataHeaderInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 26));
      this.masterDataApiClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 25));
      this.faqDataRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 24));
      this.hotelListDataRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 27));
      this.hotelDetailDataRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 28));
      this.countryDataRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 29));
      this.outletDataRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 30));
      this.authorizedApiClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 31));
      this.ratePlanDataRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 32));
      // Id 33 resolves id 7 at once but takes id 15 only through DoubleCheck.lazy.
      this.activityAuthenticatorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 33));
      this.apiHeaderInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 35));
      this.apiClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 34));
      this.membershipApiClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 36));
    }

    /**
     * Fills five fields of the application object through BaseAppFieldInjector, in this order, and
     * returns the same instance. The crash reporter and instant-app check come from the same
     * sources as the public accessors.
     */
    private BaseApp injectBaseApp(BaseApp app) {
      com.ralretia.app.base_app.app.BaseAppFieldInjector.injectCrashlytics(app, systemservices.CrashlyticsFactory.provideCrashlytics(crashlyticsModule));
      // appRestartHandler() wraps the single AppRestarter (id 0), so the restart observer and
      // appRestarter() share one restarter.
      com.ralretia.app.base_app.app.BaseAppFieldInjector.injectField(app, appRestartHandler());
      // Each injection builds its own SecretKeys; the component keeps no reference to it.
      com.ralretia.app.base_app.app.BaseAppFieldInjector.injectHelper(app, new app.crypto.keys.SecretKeys());
      com.ralretia.app.base_app.app.BaseAppFieldInjector.injectTracker(app, isInstantAppUseCase());
      // A new ServiceBuilder bound to this component; each build() on it yields a separate
      // ServiceCImpl with its own HttpClientModule.
      com.ralretia.app.base_app.app.BaseAppFieldInjector.injectEventHandler(app, new ServiceBuilder(baseAppComponentImpl));
      return app;
    }

    /**
     * Takes the Application straight from the application module instead of going through
     * context(); isInstantAppUseCase() and instantAppChecker() each wrap or return a new one per
     * call.
     */
    private device2.InstantAppChecker instantAppDetector() {
      return new device2.InstantAppChecker(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
    }

    /**
     * cdaClient() builds a new CDAClient with a new KeyTable on every call, so this
     * repository has its own client.
     */
    private localisation.InstantLocalisationsDataRepository translationRepository() {
      // languageHeaderProvider() builds its own LanguageDataRepository with a second CDAClient, so
      // one translationRepository() call creates two clients.
      return new localisation.InstantLocalisationsDataRepository(new app.translations.TranslationMapper(), cdaClient(), languageHeaderProvider());
    }

    /**
     * profileRepository() builds a new RalbelorProfileRepository over a new PeltaTorApiProvider on
     * each call; only the authenticator inside, id 11, is shared.
     */
    private profile.data.InstantProfileDataRepository instantProfileDataRepository() {
      return new profile.data.InstantProfileDataRepository(profileRepository(), new profile3.ProfileMapper());
    }

    /**
     * Used by orderStatusCondition(), by the order API client and by ids 22 and 23; each caller
     * gets its own instance over its own StorageRepository.
     */
    private app.base.peltator.AccFnbAsProdFlag orderPreferences() {
      return new app.base.peltator.AccFnbAsProdFlag(storageRepository());
    }

    private app.instant3.InstantAppChecker isInstantAppUseCase() {
      return new app.instant3.InstantAppChecker(instantAppDetector());
    }

    /**
     * Unscoped. languageCodeProvider(), checkLocaleSupport(), clearLanguageCache(),
     * localeRepository(), languageListProvider(), setSyncing() and languageSupportChecker() each
     * get a separate instance, each with its own CDAClient and StorageRepository.
     */
    private app.language.repository.LanguageDataRepository languageDataRepository() {
      return new app.language.repository.LanguageDataRepository(new LanguageEntityMapper(), new com.ralretia.app.base_app.data.language.mapper.LanguageListMapper(),
          cdaClient(), storageRepository());
    }

    private localisation.DeviceLocaleProvider localizedStringRepository() {
      return new localisation.DeviceLocaleProvider(context());
    }

    private app.accessibility4.AccessibilityStateChecker accessibilityStateChecker() {
      return new app.accessibility4.AccessibilityStateChecker(accessibilityManager());
    }

    private app.masterdata.mapper.MediaOptionsMapper roomSizeMapper() {
      return new app.masterdata.mapper.MediaOptionsMapper(new app.masterdata.mapper.MediaIptvMapper());
    }

    /**
     * Like the other system-service helpers, it passes the module and the Application to its
     * factory on every call; this component caches no result.
     */
    private AccessibilityManager accessibilityManager() {
      return systemservices.AccessibilityManagerFactory.provideAccessibilityManager(systemServiceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
    }

    /**
     * A new repository per reservationService() call, over a new profileApiClient() and new
     * request and price mappers.
     */
    private app.booking4.ModifyBookingDataRepository bookingRepository() {
      return new app.booking4.ModifyBookingDataRepository(profileApiClient(), new app.booking.pricing.AmendDatesRequestFactory(), new app.booking.pricing.ReservationPriceMapper());
    }

    /**
     * passportSession(), id 9, loginManager(), accountLinkManager() and accountRecovery() each
     * build their own GuestPreferences over a new AccountManagerRepository.
     */
    private app.guest.prefs.GuestPreferences passportSessionRepository() {
      return new app.guest.prefs.GuestPreferences(accountManagerRepository());
    }

    /**
     * The payment repository is new per call, but it always wraps the single PeltaTorServices from
     * id 31.
     */
    private payment2.PaymentDataRepository reservationDataSource() {
      return new payment2.PaymentDataRepository(authorizedApiClientProvider.get(), new payment.mapper.PaymentMethodMapper());
    }

    private app.masterdata.mapper.RoomFeatureMapper roomImageMapper() {
      return new app.masterdata.mapper.RoomFeatureMapper(new app.mapper2.AssetMapper());
    }

    private account.AccountManagerWrapper accountManagerWrapper() {
      return new account.AccountManagerWrapper(accountManager());
    }

    /**
     * A new StorageRepository over context() on each call. keyValueStore() returns the same kind
     * of object, so callers that need shared storage state share only what the underlying context
     * provides.
     */
    private app.storage2.StorageRepository storageRepository() {
      return new app.storage2.StorageRepository(context());
    }

    /**
     * Builds an AccountManagerWrapper over the system AccountManager; credentialStore() and
     * passportSessionRepository() each pull a separate one through here.
     */
    private account.AccountManagerRepository accountManagerRepository() {
      return new account.AccountManagerRepository(context(), accountManagerWrapper());
    }

    private TelephonyManager telephonyManager() {
      return systemservices.TelephonyManagerFactory.provideTelephonyManager(systemServiceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
    }

    /**
     * The header interceptor is new on each call, while the authenticator is the shared
     * PeltaTorAuthenticator (id 11). Every client built here holds that same authenticator, which
     * in turn holds the single id 12 token repository.
     */
    private app.peltator.api2.PeltaTorApiProvider profileApiClient() {
      return new app.peltator.api2.PeltaTorApiProvider(retrofitProvider.get(), authorizedApiHeaderInterceptor(), authorizedApiAuthenticatorProvider.get());
    }

    /**
     * A new TokenRepository per call. Ids 7 and 12, loginRepository() and loginManager() each
     * build one; the clients share only the Retrofit provider and the session header interceptor
     * (id 8).
     */
    private auth4.TokenRepository iReckonAuthClient() {
      return new auth4.TokenRepository(retrofitProvider.get(), new factory.KeyTable(), iReckonHttpErrorMapper(), sessionHeaderInterceptorProvider.get());
    }

    /**
     * Unscoped; profile, booking and login code each get a separate repository and API client.
     */
    private app.profile.data.RalbelorProfileRepository profileRepository() {
      return new app.profile.data.RalbelorProfileRepository(profileApiClient());
    }

    /**
     * Only id 4 calls this, so the Retrofit provider holds one logging interceptor, built with the
     * same EventRelay that progressRepository() returns.
     */
    private app.logging.ApiLoggingInterceptor networkEventLogger() {
      return new app.logging.ApiLoggingInterceptor(eventRelayProvider.get());
    }

    /**
     * Only id 20 calls this, so the scoped remote-config repository holds the single parser built
     * here.
     */
    private app.remoteconfig4.RemoteConfigMapper remoteConfigJsonParser() {
      return new app.remoteconfig4.RemoteConfigMapper(new timespan.TimeSpanParser(), gsonmodule.GsonProvider_ProvideGsonFactory.provideGson(gsonProvider));
    }

    /**
     * A new observer per call, always over the one scoped AppRestarter.
     */
    private com.ralretia.app.base_app.app.AppRestartObserver appRestartHandler() {
      return new com.ralretia.app.base_app.app.AppRestartObserver(appRestarterProvider.get());
    }

    private app.pridevel.ArtEntityMapper hotelDetailMapper() {
      return new app.pridevel.ArtEntityMapper(new app.mapper2.AssetMapper());
    }

    /**
     * Each call builds a new Auth0 object from the module and a new KeyTable.
     * authenticationApiClient() and both web-auth builders in the activity component each request
     * their own.
     */
    private com.auth0.android.Auth0 auth0() {
      return authprovider.Auth0Factory.provideAuth0(authProviderFactory, new factory.KeyTable());
    }

    /**
     * Unscoped; loginRepository() and loginManager() each build one, each with its own
     * authentication API client and Auth0 object.
     */
    private auth4.Auth0AuthService auth0Client() {
      return new auth4.Auth0AuthService(new factory.KeyTable(), authenticationApiClient(), new auth.errors.AuthErrorMapper());
    }

    /**
     * Built inside id 7 and by each loginManager() call; it holds its own TokenRepository,
     * Auth0AuthService and RalbelorProfileRepository, while Retrofit and the id 8 interceptor are
     * shared.
     */
    private auth4.AuthLinkAccountRepository loginRepository() {
      return new auth4.AuthLinkAccountRepository(retrofitProvider.get(), sessionHeaderInterceptorProvider.get(), iReckonAuthClient(), auth0Client(), new auth.errors.ErrorTypeResolver(), profileRepository());
    }

    private com.auth0.android.authentication.AuthenticationAPIClient authenticationApiClient() {
      return authprovider.AuthenticationApiClientFactory.provideAuthenticationApiClient(authProviderFactory, auth0());
    }

    /**
     * A new TokenStorage over a new AccountManagerRepository and WallClock on each call. Ids 7 and
     * 12, loginManager() and GlideHeaderInterceptor each hold a separate one.
     */
    private auth3.TokenStorage credentialStore() {
      return new auth3.TokenStorage(context(), accountManagerRepository(), new app.clock.WallClock());
    }

    /**
     * Unscoped; mediaSource() builds a repository with its own mapper, locale provider and
     * CDAClient on each call.
     */
    private app.config.data.CitizenPlusConfigurationDataRepository mediaRepository() {
      return new app.config.data.CitizenPlusConfigurationDataRepository(mediaEntryMapper(), languageHeaderProvider(), cdaClient());
    }

    private citizenplus.CitizenPlusConfigurationMapper mediaEntryMapper() {
      return new citizenplus.CitizenPlusConfigurationMapper(new mapping.contentful.EntryMapper());
    }

    /**
     * The continent and country mappers are fresh per call; hotelMapper() and hotelSummaryMapper()
     * each get a separate city mapper.
     */
    private app.mapper2.CityMapper addressMapper() {
      return new app.mapper2.CityMapper(new app.mapper2.ContinentMapper(), new app.country.mapper.CountryMapper());
    }

    private app.network5.ConnectivityChecker connectivityChecker() {
      return new app.network5.ConnectivityChecker(connectivityManager());
    }

    private ConnectivityManager connectivityManager() {
      return systemservices.ConnectivityManagerFactory.provideConnectivityManager(systemServiceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
    }

    /**
     * Most Context consumers go through this factory. instantAppDetector(),
     * accessibilityManager(), telephonyManager(), connectivityManager() and accountManager()
     * instead pass the Application to their own factories.
     */
    private Context context() {
      return systemservices.ContextFactory.provideContext(systemServiceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
    }

    private deviceinfo.DeviceInfoProvider deviceInfoProvider() {
      return new deviceinfo.DeviceInfoProvider(new factory.KeyTable());
    }

    /**
     * Only id 1 calls this, so the time-sync singleton holds the one TrueTimeService from id 2.
     */
    private app.time2.EpochTimeRepository epochTimeRepository() {
      return new app.time2.EpochTimeRepository(trueTimeServiceProvider.get());
    }

    /**
     * Worked count: one call builds two FaqItemMapper instances, one inside faqSectionMapper() and
     * one passed directly. Only id 24 calls this.
     */
    private app.faq.mapper.FaqMapper faqTopicMapper() {
      return new app.faq.mapper.FaqMapper(faqSectionMapper(), new app.faq.mapper.FaqItemMapper());
    }

    /**
     * The public accessors come in two kinds: those that return provider.get() hand out this
     * component's single instance, and those that call a factory method hand out a new object each
     * time.
     */
    @Override
    public app.language2.LanguageCodeProvider languageCodeProvider() {
      return new app.language2.LanguageCodeProvider(languageDataRepository());
    }

    /**
     * Returns the ArtMasterDataRepository singleton (id 28) typed as HotelListRepository.
     */
    @Override
    public app.datasource.HotelListRepository hotelListRepository() {
      return hotelDetailDataRepositoryProvider.get();
    }

    /**
     * Asks the module factory on each call, just as injectBaseApp() does for the application
     * field.
     */
    @Override
    public com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics() {
      return systemservices.CrashlyticsFactory.provideCrashlytics(crashlyticsModule);
    }

    @Override
    public app.localization.LocalizedStringSource localizedStringSource() {
      return localizedStringRepository();
    }

    /**
     * TokenRefresher, AccessTokenProvider and IdTokenProvider are each new per call, but all three
     * wrap the one Auth0AuthenticationTokenRepository (id 12) that authTokenRepository() returns
     * directly.
     */
    @Override
    public app.auth2.TokenRefresher tokenRefresher() {
      return new app.auth2.TokenRefresher(tokenRepositoryProvider.get());
    }

    @Override
    public passport.session.PassportSession passportSession() {
      return passportSessionRepository();
    }

    @Override
    public app.auth2.AccessTokenProvider accessTokenProvider() {
      return new app.auth2.AccessTokenProvider(tokenRepositoryProvider.get());
    }

    /**
     * The first call resolves id 17, which also resolves ids 18 and 19 and builds the location
     * client through instantAppClient().
     */
    @Override
    public location.scoring.LocationScorer locationScorer() {
      return locationScoringRepositoryProvider.get();
    }

    @Override
    public app.instant2.InstantAppChecker instantAppChecker() {
      return instantAppDetector();
    }

    @Override
    public app.analytics5.AnalyticsTracker analyticsTracker() {
      return new app.analytics5.AnalyticsTracker(context());
    }

    @Override
    public app.repository.AppRepository appRepository() {
      return appDataRepository();
    }

    /**
     * Same instance that instantHotelDataRepository() and contentfulRepository() cast to
     * HotelProfileRepository.
     */
    @Override
    public app.datasource.HotelProfileRepository hotelProfileRepository() {
      return hotelListDataRepositoryProvider.get();
    }

    @Override
    public app.datasource.CountryRepository countryRepository() {
      return countryDataRepositoryProvider.get();
    }

    @Override
    public app.dining.DiningOrderStatusSource diningOrderStatusSource() {
      return diningOrderStatusRepository();
    }

    @Override
    public app.auth2.AuthTokenRepository authTokenRepository() {
      return tokenRepositoryProvider.get();
    }

    /**
     * hotelRepository() and torbeRoRepository() each build a separate InstantHotelDataRepository,
     * so a caller that asks for both gets two objects.
     */
    @Override
    public app.data.hotel.HotelRepository hotelRepository() {
      return instantHotelDataRepository();
    }

    @Override
    public melnelio.TorbeRoRepository torbeRoRepository() {
      return instantHotelDataRepository();
    }

    /**
     * Reuses the id 27 singleton through its HotelProfileRepository type, but creates a new
     * mapper, locale provider and CDAClient on each call; contentfulRepository() in the activity
     * component builds the same shape.
     */
    private app.contentful2.InstantHotelDataRepository instantHotelDataRepository() {
      return new app.contentful2.InstantHotelDataRepository(new app.torbero.legacy.LegacyTorbeRoMapper(), languageHeaderProvider(), (app.datasource.HotelProfileRepository) hotelListDataRepositoryProvider.get(), cdaClient());
    }

    /**
     * The single TimeSyncDataSource (id 1), the same one given to ids 9 and 21.
     */
    @Override
    public time.TimeSource timeSource() {
      return timeSyncDataSourceProvider.get();
    }

    @Override
    public storage.KeyValueStore keyValueStore() {
      return storageRepository();
    }

    @Override
    public app.language2.CheckLocaleSupport checkLocaleSupport() {
      return new app.language2.CheckLocaleSupport(languageDataRepository());
    }

    /**
     * The TorbeRoPeltaTorDataHeaderInterceptor singleton (id 22), the same one the order API
     * client receives.
     */
    @Override
    public interceptor.HeaderInterceptor headerInterceptor() {
      return orderHeaderInterceptorProvider.get();
    }

    @Override
    public profile.GetInstantProfileUseCase getInstantProfileUseCase() {
      return new profile.GetInstantProfileUseCase(instantProfileDataRepository());
    }

    @Override
    public app.language2.ClearLanguageCache clearLanguageCache() {
      return new app.language2.ClearLanguageCache(languageDataRepository());
    }

    /**
     * Routes through telephonyManager(), so each call queries the system service anew.
     */
    @Override
    public currency.DeviceCurrency deviceCurrency() {
      return systemservices.DeviceCurrencyFactory.provideDeviceCurrency(systemServiceModule, telephonyManager());
    }

    /**
     * Returns the IReckonAuthenticationTokenDataRepository singleton (id 7);
     * IReckonHeaderInterceptor (id 13) receives this same object as its LocalizedTextSource.
     */
    @Override
    public feature.LocalizedTextSource localizedTextSource() {
      return authenticationTokenDataSourceProvider.get();
    }

    @Override
    public app.retrofit.RetrofitFactory retrofitFactory() {
      return retrofitProvider.get();
    }

    /**
     * Returns the FaqMasterDataRepository singleton (id 24) typed as HotelDetailRepository.
     */
    @Override
    public app.datasource.HotelDetailRepository hotelDetailRepository() {
      return faqDataRepositoryProvider.get();
    }

    @Override
    public locale.repo.LocaleRepository localeRepository() {
      return languageDataRepository();
    }

    @Override
    public app.intent.AppLauncher appLauncher() {
      return new app.intent.AppLauncher();
    }

    /**
     * The single FirebaseTokenProvider (id 16), built with a scope from the system-service module.
     */
    @Override
    public app.text4.TextLoader textLoader() {
      return remoteTextLoaderProvider.get();
    }

    @Override
    public app.accessibility2.AccessibilityChecker accessibilityChecker() {
      return new app.accessibility2.AccessibilityChecker(accessibilityStateChecker());
    }

    @Override
    public app.translation.InstantTranslate instantTranslate() {
      return new app.translation.InstantTranslate(translationRepository());
    }

    @Override
    public deviceinfousecase.GetDeviceInfoUseCase getDeviceInfoUseCase() {
      return new deviceinfousecase.GetDeviceInfoUseCase(deviceInfoProvider());
    }

    @Override
    public notify.ChannelSettingsProvider channelSettingsProvider() {
      // The single NotificationPermissionChecker (id 18) that the location repository (id 17) also
      // holds.
      return channelSettingsDataRepositoryProvider.get();
    }

    @Override
    public app.language2.LanguageListProvider languageListProvider() {
      return new app.language2.LanguageListProvider(languageDataRepository());
    }

    @Override
    public reservation3.ReservationService reservationService() {
      return bookingRepository();
    }

    /**
     * Public but not an override; accountManagerWrapper() reaches the AccountManager through here.
     */
    public AccountManager accountManager() {
      return systemservices.AccountManagerFactory.provideAccountManager(systemServiceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
    }

    @Override
    public void inject(BaseApp app) {
      injectBaseApp(app);
    }

    @Override
    public app.reservation.ReservationSource reservationSource() {
      return reservationDataSource();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder, which must receive a SavedStateHandleHolder before
      // build(); otherwise build() throws IllegalStateException.
      return new ActivityRetainedBuilder(baseAppComponentImpl);
    }

    @Override
    public app.dining.TimeSyncListener timeSyncListener() {
      // Returns the TorbeRoTokenTimeDataRepository singleton (id 21) typed as TimeSyncListener.
      return orderSessionManagerProvider.get();
    }

    @Override
    public app.auth2.IdTokenProvider idTokenProvider() {
      return new app.auth2.IdTokenProvider(tokenRepositoryProvider.get());
    }

    @Override
    public network.NetworkStatus connectionMonitor() {
      return connectivityChecker();
    }

    @Override
    public Gson gson() {
      // Asks the Gson module factory on each call, as every other Gson consumer in this file does.
      return gsonmodule.GsonProvider_ProvideGsonFactory.provideGson(gsonProvider);
    }

    @Override
    public app.session2.SessionStore sessionStore() {
      // The SessionEventPublisher singleton (id 10) that SessionCodeDataGenerator and
      // loginManager() also receive.
      return sessionCacheProvider.get();
    }

    /**
     * The PeltaTor subscription key that the Flutter screens are handed, read from the build on
     * every access.
     */
    @Override
    public textprovider.ProvidedText providedText() {
      return new textprovider.ProvidedText(() -> com.ralretia.app.BuildConfig.PELTATOR_SUBSCRIPTION_KEY);
    }

    @Override
    public profile.RalbelorProfileBaseRepository ralbelorProfileBaseRepository() {
      return profileRepository();
    }

    @Override
    public data.api.ApiProvider apiProvider() {
      // The PeltaTorServices singleton (id 31) typed as ApiProvider.
      return authorizedApiClientProvider.get();
    }

    @Override
    public app.language2.SetSyncing setSyncing() {
      return new app.language2.SetSyncing(languageDataRepository());
    }

    @Override
    public app.datasource.OfferRepository offerRepository() {
      // Returns the MunicipalityMasterDataRepository singleton (id 32) typed as OfferRepository.
      return ratePlanDataRepositoryProvider.get();
    }

    @Override
    public order.status.OrderStatusCondition orderStatusCondition() {
      // A new AccFnbAsProdFlag per call, over a new StorageRepository.
      return orderPreferences();
    }

    @Override
    public app.language2.LanguageSupportChecker languageSupportChecker() {
      return new app.language2.LanguageSupportChecker(languageDataRepository());
    }

    @Override
    public app.common.result.ProgressRepository progressRepository() {
      // The single EventRelay (id 5), the same one the Retrofit logging interceptor is built with.
      return eventRelayProvider.get();
    }

    @Override
    public mediasource.MediaSource mediaSource() {
      return mediaRepository();
    }

    @Override
    public app.casting2.CastDataSource castDataSource() {
      // Returns the AuthLogoutDataDispatcher from id 15, the same object LogoutAuthenticator
      // receives through its lazy wrapper.
      return authEventBusProvider.get();
    }

    @Override
    public repository.RemoteConfigRepository contentSource() {
      // The RemoteConfigBaseDataRepository singleton (id 20), holding the one remote-config
      // instance built for this component.
      return remoteConfigRepositoryProvider.get();
    }

    @Override
    public feature.SingleTextSource singleTextSource() {
      // The IReckonSessionTokenDataRepository singleton (id 14), built over the id 9 token
      // provider.
      return sessionTokenRepositoryProvider.get();
    }

    @Override
    public app.datasource.RatePlanRepository ratePlanRepository() {
      // Returns the BookingMasterDataRepository singleton (id 30) typed as RatePlanRepository.
      return outletDataRepositoryProvider.get();
    }

    @Override
    public com.ralretia.app.base_app.app.AppRestarter appRestarter() {
      return appRestarterProvider.get();
    }

    @Override
    public api.error.TokenProvider tokenProvider() {
      // Returns the SessionCodeDataGenerator singleton (id 9) typed as TokenProvider.
      return sessionTokenManagerProvider.get();
    }

    @Override
    public CDAClient cdaClient() {
      // A new CDAClient per call, built from the module with a new KeyTable; no client is shared
      // between callers.
      return contentful.ContentfulClientFactory_ProvideClientFactory.provideClient(contentfulClientFactory, new factory.KeyTable());
    }

    /**
     * A single class stands in for thirty-seven provider types: the id chosen in initialize()
     * decides which constructor get() runs. It reads its dependencies from the component at call
     * time and caches nothing, so the DoubleCheck wrapper is what makes each result a singleton.
     */
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final BaseAppComponentImpl baseAppComponentImpl;

      private final int id;

      SwitchingProvider(BaseAppComponentImpl baseAppComponentImpl, int id) {
        this.baseAppComponentImpl = baseAppComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // An id outside 0 to 36 reaches the default branch and throws AssertionError with that id.
        // A new binding therefore needs both a case here and a matching provider assignment in
        // initialize().
        switch (id) {
          case 0:
            return (T) new com.ralretia.app.base_app.app.AppRestarter(baseAppComponentImpl.context());
          case 1:
            return (T) new timesync.TimeSyncDataSource(baseAppComponentImpl.epochTimeRepository(), new app.clock.WallClock());
          case 2:
            return (T) new truetime.TrueTimeService();
          case 3:
            // Pairs Retrofit with IReckonBaseAuthenticator (id 6). The activity-scoped
            // ApiServiceProvider uses the same header interceptor but takes LogoutAuthenticator
            // (id 33) instead.
            return (T) new api.services.SecondaryApiServices((app.retrofit.RetrofitFactory) baseAppComponentImpl.retrofitProvider.get(), (okhttp3.Authenticator) baseAppComponentImpl.baseAuthenticatorProvider.get(), (app.auth.intercept.IReckonHeaderInterceptor) baseAppComponentImpl.authHeaderInterceptorProvider.get());
          case 4:
            // Resolving this builds the logging interceptor and, through it, the EventRelay (id
            // 5), plus a new certificate pinner factory, an instant-app check and Gson.
            return (T) new app.network2.RetrofitProvider(baseAppComponentImpl.context(), new app.network2.CertificatePinnerFactory(), baseAppComponentImpl.networkEventLogger(), baseAppComponentImpl.isInstantAppUseCase(), gsonmodule.GsonProvider_ProvideGsonFactory.provideGson(baseAppComponentImpl.gsonProvider));
          case 5:
            return (T) new app.events3.EventRelay();
          case 6:
            return (T) new app.auth.intercept.IReckonBaseAuthenticator(systemservices.DispatcherFactory.provideDispatcher(baseAppComponentImpl.systemServiceModule), (auth4.IReckonAuthenticationTokenDataRepository) baseAppComponentImpl.authenticationTokenDataSourceProvider.get());
          case 7:
            // The heaviest singleton. Its first get() builds a credential store, two
            // TokenRepository instances (one direct, one inside loginRepository()), an Auth0
            // service and a profile repository, and resolves ids 4, 5, 8, 9, 10, 1, 2, 11 and 12
            // along the way.
            return (T) new auth4.IReckonAuthenticationTokenDataRepository(baseAppComponentImpl.credentialStore(), baseAppComponentImpl.iReckonAuthClient(), new auth5.TokenDecoder(), baseAppComponentImpl.loginRepository(), new app.common.result.OperationStatusDispatcher(), baseAppComponentImpl.isInstantAppUseCase());
          case 8:
            return (T) new app.auth.intercept.IReckonAuthLinkHeaderInterceptor((api.error.TokenProvider) baseAppComponentImpl.sessionTokenManagerProvider.get());
          case 9:
            // Depends on ids 10 and 1, and id 1 in turn resolves id 2. Ids 8, 13, 14, 22, 26 and
            // 35 and the unscoped authorized interceptor all reach this single instance.
            return (T) new app.auth.intercept.SessionCodeDataGenerator(baseAppComponentImpl.passportSessionRepository(), (app.session2.SessionStore) baseAppComponentImpl.sessionCacheProvider.get(), (time.TimeSource) baseAppComponentImpl.timeSyncDataSourceProvider.get());
          case 10:
            return (T) new session.events.SessionEventPublisher();
          case 11:
            // Takes a dispatcher from the system-service module and the id 12 repository. Every
            // PeltaTorApiProvider and PeltaTorServices built here shares this authenticator.
            return (T) new peltator.PeltaTorAuthenticator(systemservices.DispatcherFactory.provideDispatcher(baseAppComponentImpl.systemServiceModule), (auth4.Auth0AuthenticationTokenRepository) baseAppComponentImpl.tokenRepositoryProvider.get());
          case 12:
            // Builds its own credential store and token client; the id 8 interceptor inside that
            // client is the shared one.
            return (T) new auth4.Auth0AuthenticationTokenRepository(baseAppComponentImpl.credentialStore(), baseAppComponentImpl.iReckonAuthClient(), baseAppComponentImpl.isInstantAppUseCase());
          case 13:
            // Receives the id 7 repository typed as LocalizedTextSource and the id 9 token
            // provider; ids 3 and the activity-scoped ApiServiceProvider both hold this
            // interceptor.
            return (T) new app.auth.intercept.IReckonHeaderInterceptor((feature.LocalizedTextSource) baseAppComponentImpl.authenticationTokenDataSourceProvider.get(), (api.error.TokenProvider) baseAppComponentImpl.sessionTokenManagerProvider.get());
          case 14:
            return (T) new auth4.IReckonSessionTokenDataRepository((api.error.TokenProvider) baseAppComponentImpl.sessionTokenManagerProvider.get());
          case 15:
            return (T) new auth4.AuthLogoutDataDispatcher();
          case 16:
            return (T) new firebase.messaging.FirebaseTokenProvider(systemservices.ScopeFactory.provideScope(baseAppComponentImpl.systemServiceModule));
          case 17:
            // Its first get() resolves ids 18 and 19 and calls instantAppClient(), so the location
            // client is created together with this repository.
            return (T) new app.location.BaseLocationDataRepository((notify.ChannelSettingsProvider) baseAppComponentImpl.channelSettingsDataRepositoryProvider.get(), (providers.DistanceCalculator) baseAppComponentImpl.channelRegistryProvider.get(), baseAppComponentImpl.isInstantAppUseCase(), baseAppComponentImpl.instantAppClient());
          case 18:
            return (T) new app.permission5.NotificationPermissionChecker(baseAppComponentImpl.context(), baseAppComponentImpl.storageRepository());
          case 19:
            return (T) new providers.DistanceCalculator();
          case 20:
            // Only this case calls firebaseRemoteConfig() and remoteConfigJsonParser(), so both
            // run once per component.
            return (T) new app.remoteconfig4.RemoteConfigBaseDataRepository(baseAppComponentImpl.firebaseRemoteConfig(), new app.remoteconfig4.ConfigEntryMapMapper(), new app.remoteconfig4.ConfigEntryListMapper(), new app.remoteconfig4.OblanorFeedbackMapper(), baseAppComponentImpl.remoteConfigJsonParser());
          case 21:
            // Start of the order-token chain: id 22 needs id 23, which needs this id 21 object,
            // and id 21 takes the shared time source (id 1).
            return (T) new app.base.peltator.TorbeRoTokenTimeDataRepository(baseAppComponentImpl.storageRepository(), (time.TimeSource) baseAppComponentImpl.timeSyncDataSourceProvider.get(), new app.clock.WallClock());
          case 22:
            // Besides id 23, it takes a new KeyTable, the id 9 token provider and a fresh
            // AccFnbAsProdFlag.
            return (T) new torbero.TorbeRoPeltaTorDataHeaderInterceptor((app.base.peltator.TorbeRoPeltaTorJWTProvider) baseAppComponentImpl.orderTokenRepositoryProvider.get(), new factory.KeyTable(), (api.error.TokenProvider) baseAppComponentImpl.sessionTokenManagerProvider.get(), baseAppComponentImpl.orderPreferences());
          case 23:
            return (T) new app.base.peltator.TorbeRoPeltaTorJWTProvider(baseAppComponentImpl.storageRepository(), new factory.KeyTable(), (app.base.peltator.TorbeRoTokenTimeDataRepository) baseAppComponentImpl.orderSessionManagerProvider.get(), baseAppComponentImpl.orderPreferences());
          case 24:
            // The master-data repositories (ids 24, 27, 28, 29, 30 and 32) all share the single
            // PeltaTorMasterDataClient from id 25. Each builds its own mappers, and each except id
            // 32 builds its own locale provider.
            return (T) new app.faq2.FaqMasterDataRepository(baseAppComponentImpl.faqTopicMapper(), baseAppComponentImpl.languageHeaderProvider(), (peltator.PeltaTorMasterDataClient) baseAppComponentImpl.masterDataApiClientProvider.get());
          case 25:
            // Shares Retrofit with the other API clients but uses its own header interceptor, id
            // 26.
            return (T) new peltator.PeltaTorMasterDataClient((app.retrofit.RetrofitFactory) baseAppComponentImpl.retrofitProvider.get(), (peltator.PeltaTorMasterDataHeaderInterceptor) baseAppComponentImpl.masterDataHeaderInterceptorProvider.get());
          case 26:
            return (T) new peltator.PeltaTorMasterDataHeaderInterceptor(new factory.KeyTable(), (api.error.TokenProvider) baseAppComponentImpl.sessionTokenManagerProvider.get(), baseAppComponentImpl.storageRepository());
          case 27:
            return (T) new hotel.masterdata.HotelMasterDataRepository(baseAppComponentImpl.hotelMapper(), baseAppComponentImpl.hotelSummaryMapper(), baseAppComponentImpl.languageHeaderProvider(), (peltator.PeltaTorMasterDataClient) baseAppComponentImpl.masterDataApiClientProvider.get());
          case 28:
            return (T) new app.art.repository.ArtMasterDataRepository(baseAppComponentImpl.hotelDetailMapper(), baseAppComponentImpl.languageHeaderProvider(), (peltator.PeltaTorMasterDataClient) baseAppComponentImpl.masterDataApiClientProvider.get());
          case 29:
            return (T) new countries.CountryDataRepository(new app.country.mapper.CountryMapper(), baseAppComponentImpl.languageHeaderProvider(), (peltator.PeltaTorMasterDataClient) baseAppComponentImpl.masterDataApiClientProvider.get());
          case 30:
            return (T) new app.booking2.BookingMasterDataRepository(baseAppComponentImpl.languageHeaderProvider(), (peltator.PeltaTorMasterDataClient) baseAppComponentImpl.masterDataApiClientProvider.get());
          case 31:
            // The only place that builds the id 31 client, so its unscoped authorized interceptor
            // is created once per component.
            return (T) new peltator.PeltaTorServices((app.retrofit.RetrofitFactory) baseAppComponentImpl.retrofitProvider.get(), baseAppComponentImpl.authorizedApiHeaderInterceptor(), (peltator.PeltaTorAuthenticator) baseAppComponentImpl.authorizedApiAuthenticatorProvider.get());
          case 32:
            return (T) new app.masterdata.MunicipalityMasterDataRepository(new municipality.MunicipalityMapper(), (peltator.PeltaTorMasterDataClient) baseAppComponentImpl.masterDataApiClientProvider.get());
          case 33:
            // Unlike the other cases, the event bus provider is passed through dagger.internal.DoubleCheck.lazy, not
            // resolved with get() at this point.
            return (T) new app.auth.intercept.LogoutAuthenticator(dagger.internal.DoubleCheck.lazy(baseAppComponentImpl.authEventBusProvider), systemservices.DispatcherFactory.provideDispatcher(baseAppComponentImpl.systemServiceModule), (auth4.IReckonAuthenticationTokenDataRepository) baseAppComponentImpl.authenticationTokenDataSourceProvider.get());
          case 34:
            return (T) new peltator.PeltaTorPublicApiProvider((app.retrofit.RetrofitFactory) baseAppComponentImpl.retrofitProvider.get(), (peltator.PeltaTorPublicApiHeaderInterceptor) baseAppComponentImpl.apiHeaderInterceptorProvider.get());
          case 35:
            // Takes a new KeyTable and the id 9 token provider; only id 34 receives it.
            return (T) new peltator.PeltaTorPublicApiHeaderInterceptor(new factory.KeyTable(), (api.error.TokenProvider) baseAppComponentImpl.sessionTokenManagerProvider.get());
          case 36:
            // Built from Retrofit alone; the activity component's membership repository is its
            // only consumer here.
            return (T) new membershipapi.MembershipApiClient((app.retrofit.RetrofitFactory) baseAppComponentImpl.retrofitProvider.get());
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Child component for activity-retained scope. It holds one lifecycle singleton and creates
   * activity components that share both it and the application component.
   */
  private static final class ActivityRetainedComponentImpl extends com.ralretia.app.base_app.app.ActivityComponentBase {
    private dagger.internal.Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private final BaseAppComponentImpl baseAppComponentImpl;

    private ActivityRetainedComponentImpl(BaseAppComponentImpl baseAppComponentImpl,
        dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolderParam) {
      this.baseAppComponentImpl = baseAppComponentImpl;
      initialize(savedStateHandleHolderParam);
    }

    /**
     * Wraps the single SwitchingProvider in DoubleCheck, so getActivityRetainedLifecycle() returns
     * the same lifecycle for the life of this component.
     */
    private void initialize(dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolderParam) {
      this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // A new builder on each call; it must receive an Activity before build(), or build() throws
      // IllegalStateException.
      return new ActivityComponentBuilder(baseAppComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Provider for the retained lifecycle, with id 0 as its only binding.
     */
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final BaseAppComponentImpl baseAppComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(BaseAppComponentImpl baseAppComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.baseAppComponentImpl = baseAppComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Id 0 is the only binding, so any other id throws AssertionError.
        if (id != 0) {
          throw new AssertionError(id);
        }
        return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * View-model child component; both maps it returns are empty ImmutableMaps.
   */
  private static final class ViewModelCImpl extends com.ralretia.app.base_app.app.ViewComponentBase {
    private final ViewModelCImpl viewModelCImpl = this;

    private final BaseAppComponentImpl baseAppComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ViewModelCImpl(BaseAppComponentImpl baseAppComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam, dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      this.baseAppComponentImpl = baseAppComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.of();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }
  }

  /**
   * Per-activity component. It keeps the Activity and a new WebAuthBuilders module and scopes one
   * ApiServiceProvider; every login, membership, feedback and hotel object is otherwise built anew
   * over the application singletons.
   */
  private static final class ActivityComponentImpl extends com.ralretia.app.base_app.app.BaseAppComponentBase {
    private dagger.internal.Provider<api.services.ApiServiceProvider> apiServiceProvider;

    private final ActivityComponentImpl activityComponentImpl = this;

    private final BaseAppComponentImpl baseAppComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final auth.config.WebAuthBuilders webAuthModule;

    private final Activity activity;

    private ActivityComponentImpl(BaseAppComponentImpl baseAppComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        auth.config.WebAuthBuilders webAuthModuleParam, Activity activityParam) {
      this.baseAppComponentImpl = baseAppComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.webAuthModule = webAuthModuleParam;
      this.activity = activityParam;
      initialize(webAuthModuleParam, activityParam);
    }

    /**
     * A new repository per call. The four membership use cases each get their own, each with a new
     * OblanorElteRexPostMapper, while the membership API client (id 36) is shared.
     */
    private membership.MembershipRepository membershipRepository() {
      return new membership.MembershipRepository((membershipapi.MembershipApiClient) baseAppComponentImpl.membershipApiClientProvider.get(), new membershipmapper.MembershipMapper(), membershipRequestFactory(), baseAppComponentImpl.storageRepository());
    }

    /**
     * Combines a new profile use case, the id 9 token provider, a new locale provider and the id
     * 16 FirebaseTokenProvider; feedbackRepository() also builds one per call.
     */
    private app.oblanor.mapping.OblanorElteRexPostMapper membershipRequestFactory() {
      return new app.oblanor.mapping.OblanorElteRexPostMapper(baseAppComponentImpl.getInstantProfileUseCase(), (api.error.TokenProvider) baseAppComponentImpl.sessionTokenManagerProvider.get(), baseAppComponentImpl.languageHeaderProvider(), (app.text4.TextLoader) baseAppComponentImpl.remoteTextLoaderProvider.get());
    }

    /**
     * The login and logout builders each use their own Auth0 object from auth0(), with this
     * component's WebAuthBuilders module.
     */
    private WebAuthProvider.Builder loginBuilder() {
      return authprovider.WebAuthLoginBuilderFactory.provideLoginBuilder(webAuthModule, baseAppComponentImpl.auth0());
    }

    /**
     * Holds this component's Activity, so the launcher, and any AuthenticationDataRepository built
     * over it, belong to this activity's component.
     */
    private auth4.BrowserAuthLauncher webAuthenticator() {
      return new auth4.BrowserAuthLauncher(loginBuilder(), logoutBuilder(), activity, webAuthOptions(), new auth.errors.AuthErrorMapper());
    }

    private auth.errors.PlatformProviderNames webAuthOptions() {
      return new auth.errors.PlatformProviderNames(new factory.KeyTable());
    }

    /**
     * The largest factory here, with seventeen arguments. loginUseCase(), accountLinkManager() and
     * accountRecovery() each call it, so each gets a separate repository with its own browser
     * launcher, credential store and token client. The session store, LogoutAuthenticator and
     * Retrofit inside it are the shared application singletons.
     */
    private auth4.AuthenticationDataRepository loginManager() {
      return new auth4.AuthenticationDataRepository(baseAppComponentImpl.iReckonAuthClient(), new auth5.TokenDecoder(), baseAppComponentImpl.accountManagerRepository(), baseAppComponentImpl.credentialStore(), baseAppComponentImpl.passportSessionRepository(), webAuthenticator(), baseAppComponentImpl.auth0Client(), (app.session2.SessionStore) baseAppComponentImpl.sessionCacheProvider.get(), baseAppComponentImpl.languageHeaderProvider(),
          baseAppComponentImpl.loginRepository(), gsonmodule.GsonProvider_ProvideGsonFactory.provideGson(baseAppComponentImpl.gsonProvider), (app.auth.intercept.LogoutAuthenticator) baseAppComponentImpl.activityAuthenticatorProvider.get(), baseAppComponentImpl.storageRepository(), baseAppComponentImpl.isInstantAppUseCase(), baseAppComponentImpl.profileRepository(), new app.common.result.OperationStatusDispatcher(), new app.clock.WallClock());
    }

    /**
     * New per call, over the public API client singleton (id 34), a new mapper, the context and a
     * new StorageRepository.
     */
    private guestservice.GuestServiceRepository guestServiceRepository() {
      return new guestservice.GuestServiceRepository((data.api.PeltaTorApiProvider) baseAppComponentImpl.apiClientProvider.get(), new guestservicemapper.GuestServiceMapper(), baseAppComponentImpl.context(), baseAppComponentImpl.storageRepository());
    }

    private void initialize(auth.config.WebAuthBuilders webAuthModuleParam, Activity activityParam) {
      // Scopes the ApiServiceProvider to this activity component: each new activity component
      // builds its own, reusing the application's Retrofit, LogoutAuthenticator and header
      // interceptor.
      this.apiServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 0));
    }

    /**
     * Same shape as the application component's instantHotelDataRepository(); hotelContentSource()
     * and hotelContentProvider() each build a separate one.
     */
    private app.contentful2.InstantHotelDataRepository contentfulRepository() {
      return new app.contentful2.InstantHotelDataRepository(new app.torbero.legacy.LegacyTorbeRoMapper(), baseAppComponentImpl.languageHeaderProvider(), (app.datasource.HotelProfileRepository) baseAppComponentImpl.hotelListDataRepositoryProvider.get(), baseAppComponentImpl.cdaClient());
    }

    private auth.LogoutManager logoutManager() {
      // A new LogoutManager per call, always over the id 34 public API client.
      return new auth.LogoutManager((data.api.PeltaTorApiProvider) baseAppComponentImpl.apiClientProvider.get());
    }

    private WebAuthProvider.LogoutBuilder logoutBuilder() {
      return authprovider.WebAuthLogoutBuilderFactory.provideLogoutBuilder(webAuthModule, baseAppComponentImpl.auth0());
    }

    private auth.AccountLinkManager accountLinkManager() {
      // Builds its own loginManager(), so account linking never shares a repository with
      // loginUseCase().
      return new auth.AccountLinkManager((data.api.PeltaTorApiProvider) baseAppComponentImpl.apiClientProvider.get(), loginManager(), baseAppComponentImpl.passportSessionRepository());
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Passes an empty map and a new ViewModelBuilder; that builder later creates a
      // ViewModelCImpl bound to this activity's retained component.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableMap.of(), new ViewModelBuilder(baseAppComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public void inject(com.ralretia.app.base_app.app.BaseActivity outletType) {
    }

    @Override
    public app.quarorex.OblanorEventTracker supportChatInitializer() {
      // A new tracker per call, with a new SecretKeys and profile use case; the token provider and
      // FirebaseTokenProvider are the shared ids 9 and 16.
      return new app.quarorex.OblanorEventTracker(baseAppComponentImpl.getInstantProfileUseCase(), (api.error.TokenProvider) baseAppComponentImpl.sessionTokenManagerProvider.get(), new app.crypto.keys.SecretKeys(), baseAppComponentImpl.languageHeaderProvider(), (app.text4.TextLoader) baseAppComponentImpl.remoteTextLoaderProvider.get());
    }

    @Override
    public membershipusecase.GetMembershipUseCase getMembershipUseCase() {
      return new membershipusecase.GetMembershipUseCase(membershipRepository());
    }

    @Override
    public remote.IReckonApiProvider apiService() {
      // One ApiServiceProvider per activity component, built on the first call.
      return apiServiceProvider.get();
    }

    /**
     * The Auth0 token repository, handed out as the AuthTokenRepository that it implements.
     */
    @Override
    public app.auth2.AuthTokenRepository tokenStore() {
      return (app.auth2.AuthTokenRepository) baseAppComponentImpl.tokenRepositoryProvider.get();
    }

    @Override
    public auth.AuthRepository loginUseCase() {
      return loginManager();
    }

    @Override
    public guestservicedomain.GuestServiceSource guestServiceSource() {
      return guestServiceRepository();
    }

    @Override
    public app.peltator.api2.PeltaTorApiProvider profileApi() {
      return baseAppComponentImpl.profileApiClient();
    }

    /**
     * Asks the in-hotel repository, built anew on each call over the shared API client.
     */
    @Override
    public wifi.ConnectedToHotelWiFi connectedToHotelWiFi() {
      return new wifi.ConnectedToHotelWiFi(new app.inhotel.InHotelDataRepository((data.api.PeltaTorApiProvider) baseAppComponentImpl.apiClientProvider.get(), new app.hotel.geo.HotelGeoMatcher(), baseAppComponentImpl.context(), baseAppComponentImpl.keyValueStore()));
    }

    /**
     * The feedback repository, built anew on each call over its own Oblanor API client; the three
     * feedback use cases below each get their own.
     */
    @Override
    public feedback.FeedbackRepository feedbackRepository() {
      return new oblanor.OblanorDataRepository(new app.api.client.ApiClientHolder((app.retrofit.RetrofitFactory) baseAppComponentImpl.retrofitProvider.get()), new app.oblanor.mapping.OblanorFormMapper(), membershipRequestFactory(), baseAppComponentImpl.keyValueStore());
    }

    @Override
    public app.feedback.usecase.MobileKeyUseCase mobileKeyUseCase() {
      return new app.feedback.usecase.MobileKeyUseCase(feedbackRepository());
    }

    @Override
    public app.feedback.usecase.RalreVanContinentView ralreVanContinentView() {
      return new app.feedback.usecase.RalreVanContinentView(feedbackRepository());
    }

    @Override
    public app.feedback.usecase.SetRoomControlsFeedbackShownUseCase setRoomControlsFeedbackShownUseCase() {
      return new app.feedback.usecase.SetRoomControlsFeedbackShownUseCase(feedbackRepository());
    }

    @Override
    public auth.AccountRecovery accountRecovery() {
      // A new MagicLinkDataRepository with its own loginManager() on each call.
      return new auth4.MagicLinkDataRepository((data.api.PeltaTorApiProvider) baseAppComponentImpl.apiClientProvider.get(), loginManager(), baseAppComponentImpl.passportSessionRepository());
    }

    @Override
    public auth.AccountLookup accountLookup() {
      return new auth4.LoginDataRepository((data.api.PeltaTorApiProvider) baseAppComponentImpl.apiClientProvider.get());
    }

    @Override
    public app.hotel6.HotelStatusGateway hotelStatusGateway() {
      // A separate InHotelDataRepository from the one connectedToHotelWiFi() wraps, built the same
      // way over the id 34 client.
      return new app.inhotel.InHotelDataRepository((data.api.PeltaTorApiProvider) baseAppComponentImpl.apiClientProvider.get(), new app.hotel.geo.HotelGeoMatcher(), baseAppComponentImpl.context(), baseAppComponentImpl.keyValueStore());
    }

    @Override
    public membershipusecase.CancelMembershipUseCase cancelMembershipUseCase() {
      return new membershipusecase.CancelMembershipUseCase(membershipRepository());
    }

    @Override
    public login.LinkAccountUseCase linkAccountUseCase() {
      return accountLinkManager();
    }

    @Override
    public app.data.hotel.HotelRepository hotelContentSource() {
      return contentfulRepository();
    }

    @Override
    public login.LogoutUseCase logoutUseCase() {
      return logoutManager();
    }

    @Override
    public membershipusecase.UpdateMembershipUseCase updateMembershipUseCase() {
      return new membershipusecase.UpdateMembershipUseCase(membershipRepository());
    }

    @Override
    public melnelio.TorbeRoRepository hotelContentProvider() {
      return contentfulRepository();
    }

    @Override
    public membershipusecase.JoinMembershipUseCase joinMembershipUseCase() {
      return new membershipusecase.JoinMembershipUseCase(membershipRepository());
    }

    @Override
    public guestserviceusecase.GetGuestServiceUseCase getGuestServiceUseCase() {
      return new guestserviceusecase.GetGuestServiceUseCase(guestServiceRepository());
    }

    /**
     * Provider for the activity-scoped ApiServiceProvider; id 0 is its only binding.
     */
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final BaseAppComponentImpl baseAppComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ActivityComponentImpl activityComponentImpl;

      private final int id;

      SwitchingProvider(BaseAppComponentImpl baseAppComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ActivityComponentImpl activityComponentImpl, int id) {
        this.baseAppComponentImpl = baseAppComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityComponentImpl = activityComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Id 0 is the only binding here; any other id throws AssertionError.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // Shares Retrofit and IReckonHeaderInterceptor (id 13) with the application component but
        // authenticates with LogoutAuthenticator (id 33).
        return (T) new api.services.ApiServiceProvider((app.retrofit.RetrofitFactory) baseAppComponentImpl.retrofitProvider.get(), (okhttp3.Authenticator) baseAppComponentImpl.activityAuthenticatorProvider.get(), (app.auth.intercept.IReckonHeaderInterceptor) baseAppComponentImpl.authHeaderInterceptorProvider.get());
      }
    }
  }

  /**
   * Service child component; each one holds its own HttpClientModule and builds HTTP clients from
   * it.
   */
  private static final class ServiceCImpl extends com.ralretia.app.base_app.app.ServiceComponentBase {
    private final ServiceCImpl serviceCImpl = this;

    private final BaseAppComponentImpl baseAppComponentImpl;

    private final network.client.HttpClientModule httpClientModule;

    private ServiceCImpl(BaseAppComponentImpl baseAppComponentImpl, network.client.HttpClientModule httpClientModuleParam) {
      this.baseAppComponentImpl = baseAppComponentImpl;
      this.httpClientModule = httpClientModuleParam;
    }

    private interceptor.auth.GlideHeaderInterceptor glideHeaderInterceptor() {
      // A new interceptor per call over a new TokenStorage from the application component.
      return new interceptor.auth.GlideHeaderInterceptor(baseAppComponentImpl.credentialStore());
    }

    @Override
    public OkHttpClient getClient() {
      // Calls the client factory on every call, each time with a new GlideHeaderInterceptor; this
      // component keeps no client.
      return httpclient.ClientFactory.provideHttpClient(httpClientModule, glideHeaderInterceptor());
    }
  }

  /**
   * Collects a SavedStateHandle and a ViewModelLifecycle; both setters must be called before
   * build().
   */
  private static final class ViewModelBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    private final BaseAppComponentImpl baseAppComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ViewModelBuilder(BaseAppComponentImpl baseAppComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.baseAppComponentImpl = baseAppComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public com.ralretia.app.base_app.app.ViewComponentBase build() {
      // Throws IllegalStateException when either value is missing; a null argument to a setter
      // fails earlier with NullPointerException.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      return new ViewModelCImpl(baseAppComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(lifecycle);
      return this;
    }
  }

  /**
   * Collects the Activity for a new ActivityComponentImpl under the given retained component.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private Activity instance;

    private final BaseAppComponentImpl baseAppComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ActivityComponentBuilder(BaseAppComponentImpl baseAppComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.baseAppComponentImpl = baseAppComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity instance) {
      this.instance = dagger.internal.Preconditions.checkNotNull(instance);
      return this;
    }

    @Override
    public com.ralretia.app.base_app.app.BaseAppComponentBase build() {
      dagger.internal.Preconditions.checkBuilderRequirement(instance, Activity.class);
      // Each activity component gets a new WebAuthBuilders module, so web-auth builders are never
      // shared across activities.
      return new ActivityComponentImpl(baseAppComponentImpl, activityRetainedComponentImpl, new auth.config.WebAuthBuilders(), instance);
    }
  }

  /**
   * Collects the SavedStateHandleHolder required to build a retained component.
   */
  private static final class ActivityRetainedBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    private final BaseAppComponentImpl baseAppComponentImpl;

    private ActivityRetainedBuilder(BaseAppComponentImpl baseAppComponentImpl) {
      this.baseAppComponentImpl = baseAppComponentImpl;
    }

    @Override
    public com.ralretia.app.base_app.app.ActivityComponentBase build() {
      // Throws IllegalStateException when savedStateHandleHolder() was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(baseAppComponentImpl, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = dagger.internal.Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }
  }

  /**
   * Has no setters, so build() always succeeds and creates a new HttpClientModule for each service
   * component.
   */
  private static final class ServiceBuilder implements network.client.Client.ClientBuilder {
    private final BaseAppComponentImpl baseAppComponentImpl;

    private ServiceBuilder(BaseAppComponentImpl baseAppComponentImpl) {
      this.baseAppComponentImpl = baseAppComponentImpl;
    }

    @Override
    public com.ralretia.app.base_app.app.ServiceComponentBase build() {
      return new ServiceCImpl(baseAppComponentImpl, new network.client.HttpClientModule());
    }
  }
}
