package com.ralretia.app.base_app.app;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityManager;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.auth0.android.provider.o_2;
import com.ralretia.app.base_app.data.ireckon.mapper.IReckonHttpErrorMapper;
import com.ralretia.app.base_app.data.language.mapper.LanguageEntityMapper;
import com.contentful.java.cda.CDAClient;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.OkHttpClient;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableMap;

/**
 * Wiring root for the app. It builds one component whose accessors hand out repositories, API
 * clients and use cases. It also hands out builders for the activity-retained, activity,
 * view-model and service components, all of which call back into that component.
 */
public final class DaggerBaseAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only applicationModule has a setter. The other seven module fields can never be set from
   * outside, so build() always fills them with default instances.
   */
  public static final class Builder {
    private modules.AppContextModule applicationModule;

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
     * This module has no default, unlike every other field here. It has to be supplied before
     * build().
     */
    public Builder applicationModule(modules.AppContextModule applicationModule) {
      this.applicationModule = dagger.internal.Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Defaults are written back into the Builder's fields. A second build() on the same Builder
     * therefore reuses the same module objects, not new ones.
     */
    public com.ralretia.app.base_app.app.ApplicationComponentBase build() {
      // applicationModule is checked first, as it is the one module build() cannot fill in itself.
      dagger.internal.Preconditions.checkBuilderRequirement(applicationModule, modules.AppContextModule.class);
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
      return new BaseAppComponentImpl(applicationModule, authProviderFactory, systemServiceModule, contentfulClientFactory, crashlyticsModule, instantAppProvider, firebaseRemoteConfigModule, gsonProvider);
    }
  }

  /**
   * App-wide component. Objects reached through the provider fields are assigned once in
   * initialize(). Every private factory method without a provider field builds a fresh object
   * graph on each call, so identity is shared only through those fields.
   */
  private static final class BaseAppComponentImpl extends com.ralretia.app.base_app.app.ApplicationComponentBase {
    private dagger.internal.Provider<channelsettingsdata.ChannelSettingsDataRepository> channelSettingsDataRepositoryProvider;

    private dagger.internal.Provider<channelregistry.ChannelRegistry> channelRegistryProvider;

    private dagger.internal.Provider<locationscoring.LocationScoringRepository> locationScoringRepositoryProvider;

    private dagger.internal.Provider<remoteconfig.RemoteConfigRepository> remoteConfigRepositoryProvider;

    private dagger.internal.Provider<ordering.OrderSessionManager> orderSessionManagerProvider;

    private dagger.internal.Provider<ordering.OrderTokenRepository> orderTokenRepositoryProvider;

    private dagger.internal.Provider<ordering.OrderHeaderInterceptor> orderHeaderInterceptorProvider;

    private dagger.internal.Provider<apiclient.MasterDataHeaderInterceptor> masterDataHeaderInterceptorProvider;

    private dagger.internal.Provider<apiclient.MasterDataApiClient> masterDataApiClientProvider;

    private dagger.internal.Provider<faq.FaqDataRepository> faqDataRepositoryProvider;

    private dagger.internal.Provider<hotels.HotelListDataRepository> hotelListDataRepositoryProvider;

    private dagger.internal.Provider<hoteldetail.HotelDetailDataRepository> hotelDetailDataRepositoryProvider;

    private dagger.internal.Provider<countries.CountryDataRepository> countryDataRepositoryProvider;

    private dagger.internal.Provider<outlets.OutletDataRepository> outletDataRepositoryProvider;

    private dagger.internal.Provider<apiclient.AuthorizedApiClient> authorizedApiClientProvider;

    private dagger.internal.Provider<rateplans.RatePlanDataRepository> ratePlanDataRepositoryProvider;

    private dagger.internal.Provider<session.ActivityAuthenticator> activityAuthenticatorProvider;

    private dagger.internal.Provider<apiclient.ApiHeaderInterceptor> apiHeaderInterceptorProvider;

    private dagger.internal.Provider<apiclient.ApiClient> apiClientProvider;

    private dagger.internal.Provider<membershipapi.MembershipApiClient> membershipApiClientProvider;

    private dagger.internal.Provider<com.ralretia.app.base_app.app.AppRestarter> appRestarterProvider;

    private dagger.internal.Provider<truetime.TrueTimeService> trueTimeServiceProvider;

    private dagger.internal.Provider<timesync.TimeSyncDataSource> timeSyncDataSourceProvider;

    private dagger.internal.Provider<app.events3.EventRelay> eventRelayProvider;

    private dagger.internal.Provider<app.network2.RetrofitProvider> retrofitProvider;

    private dagger.internal.Provider<sessioncache.SessionCache> sessionCacheProvider;

    private dagger.internal.Provider<session.SessionTokenManager> sessionTokenManagerProvider;

    private dagger.internal.Provider<session.SessionHeaderInterceptor> sessionHeaderInterceptorProvider;

    private dagger.internal.Provider<auth.TokenRepository> tokenRepositoryProvider;

    private dagger.internal.Provider<apiclient.AuthorizedApiAuthenticator> authorizedApiAuthenticatorProvider;

    private dagger.internal.Provider<auth4.AuthenticationTokenDataSource> authenticationTokenDataSourceProvider;

    private dagger.internal.Provider<app.auth.intercept.BaseAuthenticator> baseAuthenticatorProvider;

    private dagger.internal.Provider<app.auth.intercept.AuthHeaderInterceptor> authHeaderInterceptorProvider;

    private dagger.internal.Provider<apiservice.AppApiService> appApiServiceProvider;

    private dagger.internal.Provider<auth.SessionTokenRepository> sessionTokenRepositoryProvider;

    private dagger.internal.Provider<auth.AuthEventBus> authEventBusProvider;

    private dagger.internal.Provider<textloading.RemoteTextLoader> remoteTextLoaderProvider;

    /**
     * Self-reference handed to SwitchingProvider and to the child builders. Through it they call
     * this component's private factory methods and read its provider fields.
     */
    private final BaseAppComponentImpl baseAppComponentImpl = this;

    private final app.di2.CrashlyticsModule crashlyticsModule;

    private final app.di2.SystemServiceModule systemServiceModule;

    private final modules.AppContextModule applicationModule;

    private final app.gson.GsonProvider gsonProvider;

    private final auth.config.AuthProviderFactory authProviderFactory;

    private final app.instant.InstantAppProvider instantAppProvider;

    private final app.remoteconfig4.FirebaseRemoteConfigModule firebaseRemoteConfigModule;

    private final app.contentful2.ContentfulClientFactory contentfulClientFactory;

    private BaseAppComponentImpl(modules.AppContextModule applicationModuleParam,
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
      // initialize() runs inside the constructor, so every provider field is set before the
      // component is returned. A provider reads its dependencies from those fields only when get()
      // runs. That is why the assignment order in initialize() need not follow the dependency
      // order.
      initialize(applicationModuleParam, authProviderFactoryParam, systemServiceModuleParam, contentfulClientFactoryParam, crashlyticsModuleParam, instantAppProviderParam, firebaseRemoteConfigModuleParam, gsonProviderParam);
    }

    /**
     * Builds a new mapper chain per call, with nothing shared between callers.
     */
    private faqmapper.FaqSectionMapper faqSectionMapper() {
      return new faqmapper.FaqSectionMapper(new app.faq.mapper.FaqItemMapper());
    }

    /**
     * The same module instance supplies both the settings and the remote-config object built from
     * them.
     */
    private com.google.firebase.remoteconfig.a_2 firebaseRemoteConfig() {
      app.remoteconfig4.FirebaseRemoteConfigModule module = firebaseRemoteConfigModule;
      return remoteconfig.RemoteConfigFactory.provideRemoteConfig(module, remoteconfig.RemoteConfigSettingsFactory.provideSettings(module));
    }

    private ordering.DiningOrderStatusRepository diningOrderStatusRepository() {
      return new ordering.DiningOrderStatusRepository(orderApiClient());
    }

    /**
     * Retrofit and the order header interceptor come from provider fields. OrderPreferences is new
     * on each call, over a new StorageRepository on the application context.
     */
    private ordering.OrderApiClient orderApiClient() {
      return new ordering.OrderApiClient(retrofitProvider.get(), orderHeaderInterceptorProvider.get(), orderPreferences());
    }

    private eu0.b_2 instantAppClient() {
      return instantAppProvider.provideClient(context(), isInstantAppUseCase());
    }

    /**
     * Used by many repositories. Each call creates its own AppDataRepository,
     * LanguageDataRepository, LocalizedStringRepository and IsInstantAppUseCase.
     */
    private languageusecase.LanguageHeaderProvider languageHeaderProvider() {
      return new languageusecase.LanguageHeaderProvider(appDataRepository(), languageDataRepository(), localizedStringRepository(), isInstantAppUseCase());
    }

    private appdata.AppDataRepository appDataRepository() {
      return new appdata.AppDataRepository(storageRepository());
    }

    /**
     * A fresh KeyTable and AccessTokenProvider are built per call. The session token manager comes
     * from its provider field, shared with the other header interceptors.
     */
    private apiclient.AuthorizedApiHeaderInterceptor authorizedApiHeaderInterceptor() {
      return new apiclient.AuthorizedApiHeaderInterceptor(accessTokenProvider(), new factory.KeyTable(), sessionTokenManagerProvider.get());
    }

    private hotelmapper.HotelAmenityMapper hotelAmenityMapper() {
      return new hotelmapper.HotelAmenityMapper(new textformat.TextFormatter(), new dates.DateParser());
    }

    private hotelmapper.HotelContactMapper hotelContactMapper() {
      return new hotelmapper.HotelContactMapper(new textformat.TextFormatter());
    }

    private app.masterdata.mapper.HotelMapper hotelMapper() {
      return new app.masterdata.mapper.HotelMapper(new commonmapper.OpeningHoursMapper(), addressMapper(), hotelGalleryMapper(), hotelRoomMapper(), hotelContactMapper(), new hotelmapper.HotelPolicyMapper(), hotelAmenityMapper(), new commonmapper.ImageMapper());
    }

    private hotelmapper.HotelSummaryMapper hotelSummaryMapper() {
      return new hotelmapper.HotelSummaryMapper(new commonmapper.OpeningHoursMapper(), addressMapper(), new commonmapper.ImageMapper(), new hotelmapper.HotelTagMapper());
    }

    private hotelmapper.HotelRoomMapper hotelRoomMapper() {
      return new hotelmapper.HotelRoomMapper(roomImageMapper(), roomFeatureMapper(), roomSizeMapper(), roomPriceMapper());
    }

    private app.masterdata.mapper.RoomFeatureMapper roomFeatureMapper() {
      return new app.masterdata.mapper.RoomFeatureMapper(new hotelmapper.RoomFeatureItemMapper());
    }

    private hotelmapper.HotelGalleryMapper hotelGalleryMapper() {
      return new hotelmapper.HotelGalleryMapper(new commonmapper.ImageMapper());
    }

    private hotelmapper.RoomPriceMapper roomPriceMapper() {
      return new hotelmapper.RoomPriceMapper(new textformat.TextFormatter());
    }

    /**
     * Takes its Gson from the same GsonProvider module as gson(), obtained through the provider
     * factory on each call.
     */
    private IReckonHttpErrorMapper iReckonHttpErrorMapper() {
      return new IReckonHttpErrorMapper(gsonmodule.GsonProvider_ProvideGsonFactory.provideGson(gsonProvider));
    }

    /**
     * Each field gets a SwitchingProvider whose id picks the case in SwitchingProvider.get(). The
     * id, not the field's position, decides what is built. Ids are not in field order:
     * trueTimeServiceProvider gets 2 and timeSyncDataSourceProvider gets 1. Giving a field the
     * wrong id builds the wrong type, and that only fails at run time where the value is cast.
     */
    private void initialize(final modules.AppContextModule applicationModuleParam,
        final auth.config.AuthProviderFactory authProviderFactoryParam,
        final app.di2.SystemServiceModule systemServiceModuleParam,
        final app.contentful2.ContentfulClientFactory contentfulClientFactoryParam,
        final app.di2.CrashlyticsModule crashlyticsModuleParam,
        final app.instant.InstantAppProvider instantAppProviderParam,
        final app.remoteconfig4.FirebaseRemoteConfigModule firebaseRemoteConfigModuleParam,
        final app.gson.GsonProvider gsonProviderParam) {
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
      this.activityAuthenticatorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 33));
      this.apiHeaderInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 35));
      this.apiClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 34));
      this.membershipApiClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, 36));
    }

    /**
     * The service component builder receives this component itself. Every service component
     * BaseApp builds later therefore reads the same app-wide provider fields.
     */
    private BaseApp injectBaseApp(BaseApp app) {
      com.ralretia.app.base_app.app.BaseAppFieldInjector.injectCrashlytics(app, systemservices.CrashlyticsFactory.provideCrashlytics(crashlyticsModule));
      com.ralretia.app.base_app.app.BaseAppFieldInjector.injectField(app, appRestartHandler());
      com.ralretia.app.base_app.app.BaseAppFieldInjector.injectHelper(app, new app.crypto.keys.SecretKeys());
      com.ralretia.app.base_app.app.BaseAppFieldInjector.injectTracker(app, isInstantAppUseCase());
      com.ralretia.app.base_app.app.BaseAppFieldInjector.injectEventHandler(app, new ServiceBuilder(baseAppComponentImpl));
      return app;
    }

    /**
     * A new detector per call. IsInstantAppUseCase and instantAppChecker() each get a separate
     * instance.
     */
    private device2.InstantAppChecker instantAppDetector() {
      return new device2.InstantAppChecker(g31.b_2.a(applicationModule));
    }

    /**
     * contentfulClient() builds a new CDAClient with a new KeyTable on every call, so this
     * repository has its own client.
     */
    private appdata.TranslationRepository translationRepository() {
      return new appdata.TranslationRepository(new app.translations.TranslationMapper(), contentfulClient(), languageHeaderProvider());
    }

    private profile.data.InstantProfileDataRepository instantProfileDataRepository() {
      return new profile.data.InstantProfileDataRepository(profileRepository(), new profile3.ProfileMapper());
    }

    private ordering.OrderPreferences orderPreferences() {
      return new ordering.OrderPreferences(storageRepository());
    }

    /**
     * Many factories call this, so nearly every consumer holds its own use case and detector.
     */
    private app.instant3.InstantAppChecker isInstantAppUseCase() {
      return new app.instant3.InstantAppChecker(instantAppDetector());
    }

    private app.language.repository.LanguageDataRepository languageDataRepository() {
      return new app.language.repository.LanguageDataRepository(new LanguageEntityMapper(), new com.ralretia.app.base_app.data.language.mapper.LanguageNameMapper(),
          contentfulClient(), storageRepository());
    }

    private appdata.LocalizedStringRepository localizedStringRepository() {
      return new appdata.LocalizedStringRepository(context());
    }

    private app.accessibility4.AccessibilityStateChecker accessibilityStateChecker() {
      return new app.accessibility4.AccessibilityStateChecker(accessibilityManager());
    }

    private hotelmapper.RoomSizeMapper roomSizeMapper() {
      return new hotelmapper.RoomSizeMapper(new hotelmapper.RoomSizeItemMapper());
    }

    private AccessibilityManager accessibilityManager() {
      return systemservices.AccessibilityManagerFactory.provideAccessibilityManager(systemServiceModule, g31.b_2.a(applicationModule));
    }

    private bookings.BookingRepository bookingRepository() {
      return new bookings.BookingRepository(profileApiClient(), new bookingmapper.BookingMapper(), new bookingmapper.BookingStatusMapper());
    }

    private passportsession.PassportSessionRepository passportSessionRepository() {
      return new passportsession.PassportSessionRepository(accountManagerRepository());
    }

    private reservations.ReservationDataSource reservationDataSource() {
      return new reservations.ReservationDataSource(authorizedApiClientProvider.get(), new reservationmapper.ReservationMapper());
    }

    private hotelmapper.RoomImageMapper roomImageMapper() {
      return new hotelmapper.RoomImageMapper(new commonmapper.ImageMapper());
    }

    private account.AccountManagerWrapper accountManagerWrapper() {
      return new account.AccountManagerWrapper(accountManager());
    }

    /**
     * New per call. Each repository that stores values owns a separate StorageRepository, all over
     * the same application context.
     */
    private app.storage2.StorageRepository storageRepository() {
      return new app.storage2.StorageRepository(context());
    }

    private account.AccountManagerRepository accountManagerRepository() {
      return new account.AccountManagerRepository(context(), accountManagerWrapper());
    }

    private TelephonyManager telephonyManager() {
      return systemservices.TelephonyManagerFactory.provideTelephonyManager(systemServiceModule, g31.b_2.a(applicationModule));
    }

    /**
     * Retrofit and the authenticator come from provider fields, while the header interceptor is
     * new per call. profileRepository(), bookingRepository() and profileApi() each end up with
     * their own client.
     */
    private profileclient.ProfileApiClient profileApiClient() {
      return new profileclient.ProfileApiClient(retrofitProvider.get(), authorizedApiHeaderInterceptor(), authorizedApiAuthenticatorProvider.get());
    }

    /**
     * Used by TokenRepository, AuthenticationTokenDataSource, LoginRepository and LoginManager,
     * each with its own client. The session header interceptor is shared through its provider
     * field.
     */
    private auth.IReckonAuthClient iReckonAuthClient() {
      return new auth.IReckonAuthClient(retrofitProvider.get(), new factory.KeyTable(), iReckonHttpErrorMapper(), sessionHeaderInterceptorProvider.get());
    }

    private profile.ProfileRepository profileRepository() {
      return new profile.ProfileRepository(profileApiClient());
    }

    private networklogging.NetworkEventLogger networkEventLogger() {
      return new networklogging.NetworkEventLogger(eventRelayProvider.get());
    }

    private remoteconfig.RemoteConfigJsonParser remoteConfigJsonParser() {
      return new remoteconfig.RemoteConfigJsonParser(new dates.DateParser(), gsonmodule.GsonProvider_ProvideGsonFactory.provideGson(gsonProvider));
    }

    private com.ralretia.app.base_app.app.AppRestartObserver appRestartHandler() {
      return new com.ralretia.app.base_app.app.AppRestartObserver(appRestarterProvider.get());
    }

    private hoteldetailmapper.HotelDetailMapper hotelDetailMapper() {
      return new hoteldetailmapper.HotelDetailMapper(new commonmapper.ImageMapper());
    }

    /**
     * Built anew on every call with a fresh KeyTable. authenticationApiClient(), loginBuilder()
     * and logoutBuilder() each get a separate object.
     */
    private r8.a_2 auth0() {
      return authprovider.Auth0Factory.provideAuth0(authProviderFactory, new factory.KeyTable());
    }

    private auth.Auth0Client auth0Client() {
      return new auth.Auth0Client(new factory.KeyTable(), authenticationApiClient(), new authconfig.AuthSchemeConfig());
    }

    /**
     * profileRepository(), iReckonAuthClient() and auth0Client() are all new instances here,
     * separate from those held elsewhere.
     */
    private auth.LoginRepository loginRepository() {
      return new auth.LoginRepository(retrofitProvider.get(), sessionHeaderInterceptorProvider.get(), iReckonAuthClient(), auth0Client(), new authconfig.LoginResultMapper(), profileRepository());
    }

    private s8.a_2 authenticationApiClient() {
      return authprovider.AuthenticationApiClientFactory.provideAuthenticationApiClient(authProviderFactory, auth0());
    }

    /**
     * Every consumer gets its own store: TokenRepository, AuthenticationTokenDataSource,
     * LoginManager and GlideHeaderInterceptor. Each store also holds its own
     * AccountManagerRepository and CredentialCipher.
     */
    private credentials.CredentialStore credentialStore() {
      return new credentials.CredentialStore(context(), accountManagerRepository(), new credentialcipher.CredentialCipher());
    }

    private mediadata.MediaRepository mediaRepository() {
      return new mediadata.MediaRepository(mediaEntryMapper(), languageHeaderProvider(), contentfulClient());
    }

    private mediamapper.MediaEntryMapper mediaEntryMapper() {
      return new mediamapper.MediaEntryMapper(new richtext.RichTextMapper());
    }

    private commonmapper.AddressMapper addressMapper() {
      return new commonmapper.AddressMapper(new commonmapper.CoordinatesMapper(), new app.country.mapper.CountryMapper());
    }

    private app.network5.ConnectivityChecker connectivityChecker() {
      return new app.network5.ConnectivityChecker(connectivityManager());
    }

    private ConnectivityManager connectivityManager() {
      return systemservices.ConnectivityManagerFactory.provideConnectivityManager(systemServiceModule, g31.b_2.a(applicationModule));
    }

    /**
     * Resolved through the system service module on every call, not cached in a field.
     */
    private Context context() {
      return systemservices.ContextFactory.provideContext(systemServiceModule, g31.b_2.a(applicationModule));
    }

    private deviceinfo.DeviceInfoProvider deviceInfoProvider() {
      return new deviceinfo.DeviceInfoProvider(new factory.KeyTable());
    }

    private app.time2.EpochTimeRepository epochTimeRepository() {
      return new app.time2.EpochTimeRepository(trueTimeServiceProvider.get());
    }

    private app.faq.mapper.FaqTopicMapper faqTopicMapper() {
      return new app.faq.mapper.FaqTopicMapper(faqSectionMapper(), new app.faq.mapper.FaqItemMapper());
    }

    @Override
    public app.language2.LanguageCodeProvider languageCodeProvider() {
      return new app.language2.LanguageCodeProvider(languageDataRepository());
    }

    @Override
    public app.datasource.HotelDetailRepository hotelDetailRepository() {
      return hotelDetailDataRepositoryProvider.get();
    }

    @Override
    public com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics() {
      return systemservices.CrashlyticsFactory.provideCrashlytics(crashlyticsModule);
    }

    /**
     * Several accessors, this one included, return a new object per call. Callers must not rely on
     * getting the same instance twice.
     */
    @Override
    public app.localization.LocalizedStringSource localizedStringSource() {
      return localizedStringRepository();
    }

    /**
     * tokenRefresher(), accessTokenProvider() and idTokenProvider() all build a new wrapper per
     * call. Each wraps whatever tokenRepositoryProvider.get() returns.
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
    public appdata.AppRepository appRepository() {
      return appDataRepository();
    }

    @Override
    public app.datasource.HotelListRepository hotelListRepository() {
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
     * The general header interceptor exposed here is the order interceptor. The other API clients
     * are built with their own interceptors.
     */
    @Override
    public interceptor.HeaderInterceptor headerInterceptor() {
      return orderHeaderInterceptorProvider.get();
    }

    @Override
    public usecase.GetInstantProfileUseCase getInstantProfileUseCase() {
      return new usecase.GetInstantProfileUseCase(instantProfileDataRepository());
    }

    @Override
    public app.language2.ClearLanguageCache clearLanguageCache() {
      return new app.language2.ClearLanguageCache(languageDataRepository());
    }

    /**
     * Goes through telephonyManager(), which is resolved from the application context on each
     * call.
     */
    @Override
    public currency.DeviceCurrency deviceCurrency() {
      return systemservices.DeviceCurrencyFactory.provideDeviceCurrency(systemServiceModule, telephonyManager());
    }

    @Override
    public authtokens.AuthTokenSource authTokenSource() {
      return authenticationTokenDataSourceProvider.get();
    }

    @Override
    public app.retrofit.RetrofitFactory retrofitFactory() {
      return retrofitProvider.get();
    }

    @Override
    public masterdata.FaqRepository faqRepository() {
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

    @Override
    public app.text4.TextLoader textLoader() {
      return remoteTextLoaderProvider.get();
    }

    @Override
    public accessibilityusecase.GetAccessibilityStateUseCase getAccessibilityStateUseCase() {
      return new accessibilityusecase.GetAccessibilityStateUseCase(accessibilityStateChecker());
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
      return channelSettingsDataRepositoryProvider.get();
    }

    @Override
    public app.language2.LanguageListProvider languageListProvider() {
      return new app.language2.LanguageListProvider(languageDataRepository());
    }

    @Override
    public bookingdomain.BookingSource bookingSource() {
      return bookingRepository();
    }

    public AccountManager accountManager() {
      return systemservices.AccountManagerFactory.provideAccountManager(systemServiceModule, g31.b_2.a(applicationModule));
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
    public d31.b_2 activityRetainedComponentBuilder() {
      return new ActivityRetainedBuilder(baseAppComponentImpl);
    }

    /**
     * Same provider as the OrderSessionManager that OrderTokenRepository (id 23) receives.
     */
    @Override
    public app.dining.TimeSyncListener timeSyncListener() {
      return orderSessionManagerProvider.get();
    }

    @Override
    public app.auth2.IdTokenProvider idTokenProvider() {
      return new app.auth2.IdTokenProvider(tokenRepositoryProvider.get());
    }

    @Override
    public network.NetworkStatus networkStatus() {
      return connectivityChecker();
    }

    @Override
    public Gson gson() {
      return gsonmodule.GsonProvider_ProvideGsonFactory.provideGson(gsonProvider);
    }

    @Override
    public app.session2.SessionStore sessionStore() {
      return sessionCacheProvider.get();
    }

    @Override
    public profiledomain.ProfileSource profileSource() {
      return profileRepository();
    }

    @Override
    public apiproviders.AuthorizedApiProvider authorizedApiProvider() {
      return authorizedApiClientProvider.get();
    }

    @Override
    public app.language2.SetSyncing setSyncing() {
      return new app.language2.SetSyncing(languageDataRepository());
    }

    @Override
    public app.datasource.RatePlanRepository ratePlanRepository() {
      return ratePlanDataRepositoryProvider.get();
    }

    @Override
    public order.status.OrderStatusCondition orderStatusCondition() {
      return orderPreferences();
    }

    @Override
    public languageusecase.SelectedLanguageProvider selectedLanguageProvider() {
      return new languageusecase.SelectedLanguageProvider(languageDataRepository());
    }

    /**
     * Same provider that networkEventLogger() reads. Progress seen here and network events from
     * RetrofitProvider meet in whatever that provider returns.
     */
    @Override
    public app.common.result.ProgressRepository progressRepository() {
      return eventRelayProvider.get();
    }

    @Override
    public media.MediaSource mediaSource() {
      return mediaRepository();
    }

    /**
     * Backed by authEventBusProvider, which ActivityAuthenticator (id 33) also receives.
     */
    @Override
    public app.casting2.CastDataSource castDataSource() {
      return authEventBusProvider.get();
    }

    @Override
    public remoteconfigdomain.RemoteConfigSource remoteConfigSource() {
      return remoteConfigRepositoryProvider.get();
    }

    @Override
    public authtokens.SessionTokenSource sessionTokenSource() {
      return sessionTokenRepositoryProvider.get();
    }

    @Override
    public masterdata.OutletRepository outletRepository() {
      return outletDataRepositoryProvider.get();
    }

    @Override
    public com.ralretia.app.base_app.app.AppRestarter getAppRestarter() {
      return appRestarterProvider.get();
    }

    /**
     * Backed by sessionTokenManagerProvider, which the session, order, master-data, API and
     * authorized header interceptors also read.
     */
    @Override
    public api.error.TokenProvider tokenProvider() {
      return sessionTokenManagerProvider.get();
    }

    /**
     * A new CDAClient per call, each with its own KeyTable. Translation, language, media and hotel
     * content repositories each build their own client.
     */
    @Override
    public CDAClient contentfulClient() {
      return contentful.ContentfulClientFactory_ProvideClientFactory.provideClient(contentfulClientFactory, new factory.KeyTable());
    }

    /**
     * One class serves every provider field, with the id choosing which constructor runs. The (T)
     * cast is unchecked because of erasure, so a mismatched id surfaces as a ClassCastException
     * only where the result is used as its real type.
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
        switch (id) {
          case 0:
            return (T) new com.ralretia.app.base_app.app.AppRestarter(baseAppComponentImpl.context());
          case 1:
            return (T) new timesync.TimeSyncDataSource(baseAppComponentImpl.epochTimeRepository(), new timeprovider.TimeProvider());
          case 2:
            return (T) new truetime.TrueTimeService();
          case 3:
            // The app-wide API service uses BaseAuthenticator (id 6). The activity-level
            // ActivityApiService uses ActivityAuthenticator instead, with the same Retrofit and
            // AuthHeaderInterceptor providers.
            return (T) new apiservice.AppApiService((app.retrofit.RetrofitFactory) baseAppComponentImpl.retrofitProvider.get(), (okhttp3.Authenticator) baseAppComponentImpl.baseAuthenticatorProvider.get(), (app.auth.intercept.AuthHeaderInterceptor) baseAppComponentImpl.authHeaderInterceptorProvider.get());
          case 4:
            // RetrofitProvider depends on networkEventLogger(), which reads eventRelayProvider (id
            // 5). Retrofit is therefore never built without an event relay behind it.
            return (T) new app.network2.RetrofitProvider(baseAppComponentImpl.context(), new retrofit.RetrofitConfig(), baseAppComponentImpl.networkEventLogger(), baseAppComponentImpl.isInstantAppUseCase(), gsonmodule.GsonProvider_ProvideGsonFactory.provideGson(baseAppComponentImpl.gsonProvider));
          case 5:
            return (T) new app.events3.EventRelay();
          case 6:
            return (T) new app.auth.intercept.BaseAuthenticator(systemservices.DispatcherFactory.provideDispatcher(baseAppComponentImpl.systemServiceModule), (auth4.AuthenticationTokenDataSource) baseAppComponentImpl.authenticationTokenDataSourceProvider.get());
          case 7:
            // The credential store, auth client and login repository here are new instances,
            // separate from the ones TokenRepository (id 12) builds.
            return (T) new auth4.AuthenticationTokenDataSource(baseAppComponentImpl.credentialStore(), baseAppComponentImpl.iReckonAuthClient(), new tokenvalidation.TokenValidator(), baseAppComponentImpl.loginRepository(), new auth.errors.AuthErrorMapper(), baseAppComponentImpl.isInstantAppUseCase());
          case 8:
            return (T) new session.SessionHeaderInterceptor((api.error.TokenProvider) baseAppComponentImpl.sessionTokenManagerProvider.get());
          case 9:
            // Needs SessionCache (id 10) and the time source (id 1). The time source in turn reads
            // epoch time from TrueTimeService (id 2).
            return (T) new session.SessionTokenManager(baseAppComponentImpl.passportSessionRepository(), (app.session2.SessionStore) baseAppComponentImpl.sessionCacheProvider.get(), (time.TimeSource) baseAppComponentImpl.timeSyncDataSourceProvider.get());
          case 10:
            return (T) new sessioncache.SessionCache();
          case 11:
            return (T) new apiclient.AuthorizedApiAuthenticator(systemservices.DispatcherFactory.provideDispatcher(baseAppComponentImpl.systemServiceModule), (auth.TokenRepository) baseAppComponentImpl.tokenRepositoryProvider.get());
          case 12:
            return (T) new auth.TokenRepository(baseAppComponentImpl.credentialStore(), baseAppComponentImpl.iReckonAuthClient(), baseAppComponentImpl.isInstantAppUseCase());
          case 13:
            return (T) new app.auth.intercept.AuthHeaderInterceptor((authtokens.AuthTokenSource) baseAppComponentImpl.authenticationTokenDataSourceProvider.get(), (api.error.TokenProvider) baseAppComponentImpl.sessionTokenManagerProvider.get());
          case 14:
            return (T) new auth.SessionTokenRepository((api.error.TokenProvider) baseAppComponentImpl.sessionTokenManagerProvider.get());
          case 15:
            return (T) new auth.AuthEventBus();
          case 16:
            return (T) new textloading.RemoteTextLoader(systemservices.ScopeFactory.provideScope(baseAppComponentImpl.systemServiceModule));
          case 17:
            // Depends on ChannelSettingsDataRepository (id 18) and ChannelRegistry (id 19), both
            // read from their provider fields.
            return (T) new locationscoring.LocationScoringRepository((notify.ChannelSettingsProvider) baseAppComponentImpl.channelSettingsDataRepositoryProvider.get(), (channelregistry.ChannelRegistry) baseAppComponentImpl.channelRegistryProvider.get(), baseAppComponentImpl.isInstantAppUseCase(), baseAppComponentImpl.instantAppClient());
          case 18:
            return (T) new channelsettingsdata.ChannelSettingsDataRepository(baseAppComponentImpl.context(), baseAppComponentImpl.storageRepository());
          case 19:
            return (T) new channelregistry.ChannelRegistry();
          case 20:
            return (T) new remoteconfig.RemoteConfigRepository(baseAppComponentImpl.firebaseRemoteConfig(), new remoteconfig.RemoteConfigKeys(), new remoteconfig.RemoteConfigDefaults(), new remoteconfig.RemoteConfigParser(), baseAppComponentImpl.remoteConfigJsonParser());
          case 21:
            return (T) new ordering.OrderSessionManager(baseAppComponentImpl.storageRepository(), (time.TimeSource) baseAppComponentImpl.timeSyncDataSourceProvider.get(), new featureflags.FeatureFlags());
          case 22:
            // The order interceptor reads OrderTokenRepository (id 23), which reads
            // OrderSessionManager (id 21). Each of these builds its own OrderPreferences.
            return (T) new ordering.OrderHeaderInterceptor((ordering.OrderTokenRepository) baseAppComponentImpl.orderTokenRepositoryProvider.get(), new factory.KeyTable(), (api.error.TokenProvider) baseAppComponentImpl.sessionTokenManagerProvider.get(), baseAppComponentImpl.orderPreferences());
          case 23:
            return (T) new ordering.OrderTokenRepository(baseAppComponentImpl.storageRepository(), new factory.KeyTable(), (ordering.OrderSessionManager) baseAppComponentImpl.orderSessionManagerProvider.get(), baseAppComponentImpl.orderPreferences());
          case 24:
            return (T) new faq.FaqDataRepository(baseAppComponentImpl.faqTopicMapper(), baseAppComponentImpl.languageHeaderProvider(), (apiclient.MasterDataApiClient) baseAppComponentImpl.masterDataApiClientProvider.get());
          case 25:
            return (T) new apiclient.MasterDataApiClient((app.retrofit.RetrofitFactory) baseAppComponentImpl.retrofitProvider.get(), (apiclient.MasterDataHeaderInterceptor) baseAppComponentImpl.masterDataHeaderInterceptorProvider.get());
          case 26:
            return (T) new apiclient.MasterDataHeaderInterceptor(new factory.KeyTable(), (api.error.TokenProvider) baseAppComponentImpl.sessionTokenManagerProvider.get(), baseAppComponentImpl.storageRepository());
          case 27:
            return (T) new hotels.HotelListDataRepository(baseAppComponentImpl.hotelMapper(), baseAppComponentImpl.hotelSummaryMapper(), baseAppComponentImpl.languageHeaderProvider(), (apiclient.MasterDataApiClient) baseAppComponentImpl.masterDataApiClientProvider.get());
          case 28:
            return (T) new hoteldetail.HotelDetailDataRepository(baseAppComponentImpl.hotelDetailMapper(), baseAppComponentImpl.languageHeaderProvider(), (apiclient.MasterDataApiClient) baseAppComponentImpl.masterDataApiClientProvider.get());
          case 29:
            return (T) new countries.CountryDataRepository(new app.country.mapper.CountryMapper(), baseAppComponentImpl.languageHeaderProvider(), (apiclient.MasterDataApiClient) baseAppComponentImpl.masterDataApiClientProvider.get());
          case 30:
            return (T) new outlets.OutletDataRepository(baseAppComponentImpl.languageHeaderProvider(), (apiclient.MasterDataApiClient) baseAppComponentImpl.masterDataApiClientProvider.get());
          case 31:
            return (T) new apiclient.AuthorizedApiClient((app.retrofit.RetrofitFactory) baseAppComponentImpl.retrofitProvider.get(), baseAppComponentImpl.authorizedApiHeaderInterceptor(), (apiclient.AuthorizedApiAuthenticator) baseAppComponentImpl.authorizedApiAuthenticatorProvider.get());
          case 32:
            return (T) new rateplans.RatePlanDataRepository(new rateplanmapper.RatePlanMapper(), (apiclient.MasterDataApiClient) baseAppComponentImpl.masterDataApiClientProvider.get());
          case 33:
            // Unlike the other cases, the event bus provider is passed through dagger.internal.DoubleCheck.lazy, not
            // resolved with get() at this point.
            return (T) new session.ActivityAuthenticator(dagger.internal.DoubleCheck.lazy(baseAppComponentImpl.authEventBusProvider), systemservices.DispatcherFactory.provideDispatcher(baseAppComponentImpl.systemServiceModule), (auth4.AuthenticationTokenDataSource) baseAppComponentImpl.authenticationTokenDataSourceProvider.get());
          case 34:
            return (T) new apiclient.ApiClient((app.retrofit.RetrofitFactory) baseAppComponentImpl.retrofitProvider.get(), (apiclient.ApiHeaderInterceptor) baseAppComponentImpl.apiHeaderInterceptorProvider.get());
          case 35:
            return (T) new apiclient.ApiHeaderInterceptor(new factory.KeyTable(), (api.error.TokenProvider) baseAppComponentImpl.sessionTokenManagerProvider.get());
          case 36:
            return (T) new membershipapi.MembershipApiClient((app.retrofit.RetrofitFactory) baseAppComponentImpl.retrofitProvider.get());
          default:
            // Reached only if a field was given an id with no case above.
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One per retained activity scope, holding a single provider (id 0).
   */
  private static final class ActivityRetainedComponentImpl extends com.ralretia.app.base_app.app.ActivityComponentBase {
    private dagger.internal.Provider<a31.a_2> lifecycleProvider;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private final BaseAppComponentImpl baseAppComponentImpl;

    private ActivityRetainedComponentImpl(BaseAppComponentImpl baseAppComponentImpl,
        f31.f_2 savedStateHandleHolderParam) {
      this.baseAppComponentImpl = baseAppComponentImpl;
      initialize(savedStateHandleHolderParam);
    }

    private void initialize(f31.f_2 savedStateHandleHolderParam) {
      this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public d31.a_2 activityComponentBuilder() {
      return new ActivityComponentBuilder(baseAppComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public a31.a_2 activityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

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
        // Only id 0 exists in this component; any other id is an error.
        if (id != 0) {
          throw new AssertionError(id);
        }
        return (T) f31.c_2.a();
      }
    }
  }

  private static final class ViewModelCImpl extends com.ralretia.app.base_app.app.ViewComponentBase {
    private final ViewModelCImpl viewModelCImpl = this;

    private final BaseAppComponentImpl baseAppComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ViewModelCImpl(BaseAppComponentImpl baseAppComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam, a31.c_2 viewModelLifecycleParam) {
      this.baseAppComponentImpl = baseAppComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.of();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }
  }

  /**
   * One per activity. It holds that Activity, which WebAuthenticator receives. Only
   * apiServiceProvider is kept per component; every other object here is rebuilt per call.
   */
  private static final class ActivityComponentImpl extends com.ralretia.app.base_app.app.BaseAppComponentBase {
    private dagger.internal.Provider<apiservice.ActivityApiService> apiServiceProvider;

    private final ActivityComponentImpl activityComponentImpl = this;

    private final BaseAppComponentImpl baseAppComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final authprovider.WebAuthModule webAuthModule;

    private final Activity activity;

    private ActivityComponentImpl(BaseAppComponentImpl baseAppComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        authprovider.WebAuthModule webAuthModuleParam, Activity activityParam) {
      this.baseAppComponentImpl = baseAppComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.webAuthModule = webAuthModuleParam;
      this.activity = activityParam;
      initialize(webAuthModuleParam, activityParam);
    }

    /**
     * Each membership use case gets its own repository and request factory, with the API client
     * shared through membershipApiClientProvider.
     */
    private membership.MembershipRepository membershipRepository() {
      return new membership.MembershipRepository((membershipapi.MembershipApiClient) baseAppComponentImpl.membershipApiClientProvider.get(), new membershipmapper.MembershipMapper(), membershipRequestFactory(), baseAppComponentImpl.storageRepository());
    }

    private membershipmapper.MembershipRequestFactory membershipRequestFactory() {
      return new membershipmapper.MembershipRequestFactory(baseAppComponentImpl.getInstantProfileUseCase(), (api.error.TokenProvider) baseAppComponentImpl.sessionTokenManagerProvider.get(), baseAppComponentImpl.languageHeaderProvider(), (app.text4.TextLoader) baseAppComponentImpl.remoteTextLoaderProvider.get());
    }

    /**
     * loginBuilder() and logoutBuilder() each build a separate Auth0 object through
     * baseAppComponentImpl.auth0().
     */
    private o_2.a_2 loginBuilder() {
      return authprovider.WebAuthLoginBuilderFactory.provideLoginBuilder(webAuthModule, baseAppComponentImpl.auth0());
    }

    /**
     * Holds this component's Activity. A new WebAuthenticator, with its own login and logout
     * builders, is made for every LoginManager.
     */
    private auth.WebAuthenticator webAuthenticator() {
      return new auth.WebAuthenticator(loginBuilder(), logoutBuilder(), activity, webAuthOptions(), new authconfig.AuthSchemeConfig());
    }

    private authconfig.WebAuthOptions webAuthOptions() {
      return new authconfig.WebAuthOptions(new factory.KeyTable());
    }

    /**
     * Built anew for each loginUseCase() call and for each accountLinkManager(). The two never
     * share a LoginManager.
     */
    private auth.LoginManager loginManager() {
      return new auth.LoginManager(baseAppComponentImpl.iReckonAuthClient(), new tokenvalidation.TokenValidator(), baseAppComponentImpl.accountManagerRepository(), baseAppComponentImpl.credentialStore(), baseAppComponentImpl.passportSessionRepository(), webAuthenticator(), baseAppComponentImpl.auth0Client(), (app.session2.SessionStore) baseAppComponentImpl.sessionCacheProvider.get(), baseAppComponentImpl.languageHeaderProvider(),
          baseAppComponentImpl.loginRepository(), gsonmodule.GsonProvider_ProvideGsonFactory.provideGson(baseAppComponentImpl.gsonProvider), (session.ActivityAuthenticator) baseAppComponentImpl.activityAuthenticatorProvider.get(), baseAppComponentImpl.storageRepository(), baseAppComponentImpl.isInstantAppUseCase(), baseAppComponentImpl.profileRepository(), new auth.errors.AuthErrorMapper(), new featureflags.FeatureFlags());
    }

    private guestservice.GuestServiceRepository guestServiceRepository() {
      return new guestservice.GuestServiceRepository((data.api.ApiProvider) baseAppComponentImpl.apiClientProvider.get(), new guestservicemapper.GuestServiceMapper(), baseAppComponentImpl.context(), baseAppComponentImpl.storageRepository());
    }

    private void initialize(authprovider.WebAuthModule webAuthModuleParam, Activity activityParam) {
      this.apiServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(baseAppComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 0));
    }

    /**
     * Serves both hotelContentSource() and hotelContentProvider(), with a separate instance on
     * each call.
     */
    private contentful.ContentfulRepository contentfulRepository() {
      return new contentful.ContentfulRepository(new contentfulmapper.ContentfulEntryMapper(), baseAppComponentImpl.languageHeaderProvider(), (app.datasource.HotelListRepository) baseAppComponentImpl.hotelListDataRepositoryProvider.get(), baseAppComponentImpl.contentfulClient());
    }

    private auth.LogoutManager logoutManager() {
      return new auth.LogoutManager((data.api.ApiProvider) baseAppComponentImpl.apiClientProvider.get());
    }

    private o_2.b_2 logoutBuilder() {
      return authprovider.WebAuthLogoutBuilderFactory.provideLogoutBuilder(webAuthModule, baseAppComponentImpl.auth0());
    }

    private auth.AccountLinkManager accountLinkManager() {
      return new auth.AccountLinkManager((data.api.ApiProvider) baseAppComponentImpl.apiClientProvider.get(), loginManager(), baseAppComponentImpl.passportSessionRepository());
    }

    /**
     * The view-model builder is tied to the retained component this activity component was built
     * from.
     */
    @Override
    public e31.a_2.b_2 viewModelFactoryFactory() {
      return e31.b_2.a(ImmutableSet.of(), new ViewModelBuilder(baseAppComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public void injectOutletType(com.ralretia.app.base_app.app.OutletType outletType) {
    }

    @Override
    public support.SupportChatInitializer supportChatInitializer() {
      return new support.SupportChatInitializer(baseAppComponentImpl.getInstantProfileUseCase(), (api.error.TokenProvider) baseAppComponentImpl.sessionTokenManagerProvider.get(), new appversion.AppVersionProvider(), baseAppComponentImpl.languageHeaderProvider(), (app.text4.TextLoader) baseAppComponentImpl.remoteTextLoaderProvider.get());
    }

    @Override
    public membershipusecase.GetMembershipUseCase getMembershipUseCase() {
      return new membershipusecase.GetMembershipUseCase(membershipRepository());
    }

    @Override
    public apiservicedomain.ApiService apiService() {
      return apiServiceProvider.get();
    }

    /**
     * The cast is checked only at run time. TokenRepository must keep implementing TokenStore, or
     * this accessor throws ClassCastException.
     */
    @Override
    public tokenusecase.TokenStore tokenStore() {
      return (tokenusecase.TokenStore) baseAppComponentImpl.tokenRepositoryProvider.get();
    }

    @Override
    public login.LoginUseCase loginUseCase() {
      return loginManager();
    }

    @Override
    public guestservicedomain.GuestServiceSource guestServiceSource() {
      return guestServiceRepository();
    }

    @Override
    public profileapi.ProfileApi profileApi() {
      return baseAppComponentImpl.profileApiClient();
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
    public hotelcontent.HotelContentSource hotelContentSource() {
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
    public hotelcontentprovider.HotelContentProvider hotelContentProvider() {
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
        if (id != 0) {
          throw new AssertionError(id);
        }
        // Same Retrofit and AuthHeaderInterceptor as AppApiService, but authenticated by
        // ActivityAuthenticator (id 33), not BaseAuthenticator.
        return (T) new apiservice.ActivityApiService((app.retrofit.RetrofitFactory) baseAppComponentImpl.retrofitProvider.get(), (okhttp3.Authenticator) baseAppComponentImpl.activityAuthenticatorProvider.get(), (app.auth.intercept.AuthHeaderInterceptor) baseAppComponentImpl.authHeaderInterceptorProvider.get());
      }
    }
  }

  /**
   * Service-level component. Each one keeps the HttpClientModule it was built with.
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
      return new interceptor.auth.GlideHeaderInterceptor(baseAppComponentImpl.credentialStore());
    }

    /**
     * Each call hands the client factory a new GlideHeaderInterceptor over a new credential store.
     */
    @Override
    public OkHttpClient httpClient() {
      return httpclient.ClientFactory.provideHttpClient(httpClientModule, glideHeaderInterceptor());
    }
  }

  /**
   * Unlike the outer Builder, nothing is defaulted here. Both setters must have been called before
   * build().
   */
  private static final class ViewModelBuilder implements d31.c_2 {
    private SavedStateHandle savedStateHandle;

    private a31.c_2 viewModelLifecycle;

    private final BaseAppComponentImpl baseAppComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ViewModelBuilder(BaseAppComponentImpl baseAppComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.baseAppComponentImpl = baseAppComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public com.ralretia.app.base_app.app.ViewComponentBase build() {
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, a31.c_2.class);
      return new ViewModelCImpl(baseAppComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelBuilder b(SavedStateHandle handle) {
      this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelBuilder a(a31.c_2 lifecycle) {
      this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(lifecycle);
      return this;
    }
  }

  /**
   * build() creates a new WebAuthModule each time, so activities never share one.
   */
  private static final class ActivityComponentBuilder implements d31.a_2 {
    private Activity instance;

    private final BaseAppComponentImpl baseAppComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ActivityComponentBuilder(BaseAppComponentImpl baseAppComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.baseAppComponentImpl = baseAppComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder a(Activity instance) {
      this.instance = dagger.internal.Preconditions.checkNotNull(instance);
      return this;
    }

    @Override
    public com.ralretia.app.base_app.app.BaseAppComponentBase build() {
      dagger.internal.Preconditions.checkBuilderRequirement(instance, Activity.class);
      return new ActivityComponentImpl(baseAppComponentImpl, activityRetainedComponentImpl, new authprovider.WebAuthModule(), instance);
    }
  }

  /**
   * The saved-state holder must be set before build(); there is no default.
   */
  private static final class ActivityRetainedBuilder implements d31.b_2 {
    private f31.f_2 savedStateHandleHolder;

    private final BaseAppComponentImpl baseAppComponentImpl;

    private ActivityRetainedBuilder(BaseAppComponentImpl baseAppComponentImpl) {
      this.baseAppComponentImpl = baseAppComponentImpl;
    }

    @Override
    public com.ralretia.app.base_app.app.ActivityComponentBase build() {
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder, f31.f_2.class);
      return new ActivityRetainedComponentImpl(baseAppComponentImpl, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedBuilder a(f31.f_2 savedStateHandleHolder) {
      this.savedStateHandleHolder = dagger.internal.Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }
  }

  /**
   * BaseApp receives one ServiceBuilder, and each build() gives a new HttpClientModule.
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
