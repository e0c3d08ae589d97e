/*
 * Builds the dependency graph that fills the fields of three broadcast receivers: the Firebase
 * messaging receiver, the local notification receiver and the content sync alarm receiver.
 * factory() hands out a builder whose create() null-checks the parent AppComponent and Context and
 * constructs the implementation, which wires every provider once in initialize(). Providers
 * wrapped in DoubleCheck are cached for the life of one component, while helpers such as
 * getTranslate() and getDeeplinkEventTracker() build new objects on every call from those cached
 * parts. Values owned by the parent component are looked up through small provider classes each
 * time they are needed.
 */
package app.di3;

import android.content.Context;

import app.contentful.ContentfulClientProvider;
import app.contentful.ProvideCdaClientFactory;
import app.contentful.ProvideRepositoryFactory;
import app.contentful.ProvideVaultFactory;
import app.contentful.VaultFactory;
import app.deeplink.DeepLinkResolver;
import app.deeplink.tracking.CategoryMapper;
import app.deeplink.tracking.DeeplinkEventTrackerImpl;
import app.di2.AppComponent;
import app.language2.LanguageCodeProvider;
import app.locale.LocaleHolder;
import app.locale.LocaleHolderFactory;
import app.logging2.LogWriter;
import app.logging4.AppLogger;
import app.network3.ApiClientFactory;
import app.network3.ApiClientFactoryProvider;
import app.objectbox.BoxStoreProvider;
import app.objectbox.BoxStoreProviderFactory;
import app.redpoint.RedpointApiHolder;
import app.redpoint.RedpointApiHolderFactory;
import app.redpoint.RedpointAuthenticationHeaderInterceptor;
import app.redpoint.RedpointAuthenticationHeaderInterceptorFactory;
import app.redpoint.RedpointDataRepository;
import app.redpoint.RedpointDataRepositoryFactory;
import app.redpoint2.MetaDataMapperProvider;
import app.redpoint2.RedpointEventMapper;
import app.redpoint2.RedpointEventMapperFactory;
import app.redpoint2.RedpointVisitRequestMapper;
import app.redpoint2.RedpointVisitRequestMapperFactory;
import app.redpoint2.RedpointVisitResponseMapper;
import app.redpoint2.RedpointVisitResponseMapperFactory;
import app.redpoint2.VisitorAttributesMapperProvider;
import app.remoteconfig.data.RemoteConfigDataRepository;
import app.remoteconfig.data.RemoteConfigDataRepositoryFactory;
import app.remoteconfig3.RemoteConfigRepository;
import app.remoteconfig3.RemoteConfigRepositoryFactory;
import app.remoteconfig5.RemoteConfigCache;
import app.remoteconfig5.RemoteConfigCacheFactory;
import app.content2.VaultService;
import app.eventqueue.RedpointAnalyticsTracker;
import app.eventqueue.RedpointAnalyticsTrackerFactory;
import app.eventqueue.RedpointPreferences;
import app.eventqueue.RedpointPreferencesFactory;
import app.analytics.BaseTracker;
import app.analytics.ServiceFactory;
import app.analytics.SimpleServiceProvider;
import app.analytics.TrackerSession;
import app.config.ConfigFactory;
import app.localization3.LocalizationDataRepository;
import app.localization3.LocalizationDataRepositoryFactory;
import app.translate.LocalizationInitUseCase;
import app.translate.Translate;
import analytics2.FirebaseAnalyticsTracker;
import analytics2.FirebaseAnalyticsTrackerFactory;
import storage.KeyValueStore;
import translation.TranslationRepository;
import translation.TranslationRepositoryFactory;
import app.localnotifications.injection.LocalNotificationReceiverInjector;
import app.messaging.injection.RalreTiaFirebaseMessagingReceiverInjector;
import injection2.SyncContentAlarmReceiverInjector;

import com.ralretia.app.dashboard_feature.localnotifications.LocalNotificationReceiver;
import com.ralretia.app.dashboard_feature.service.content.SyncContentAlarmReceiver;
import com.ralretia.app.dashboard_feature.service.notifications.RalreTiaFirebaseMessagingReceiver;
import com.contentful.java.cda.CDAClient;
import com.contentful.vault.Vault;
import com.google.gson.Gson;

import io.objectbox.BoxStore;

import androidx.work.WorkManager;

public final class AppComponentFactory {
    /**
     * Returns a new builder on each call; the builder holds no state, so any number of components
     * can be created from it.
     */
    public static ReceiverComponent.ReceiverComponentFactory factory() {
        return new AppComponentBuilder();
    }

    /**
     * Each create() builds a new component with new WorkManagerModule, ContentfulClientProvider,
     * BoxStoreProvider and VaultFactory instances, so nothing cached is shared between two
     * components made here.
     */
    private static final class AppComponentBuilder implements ReceiverComponent.ReceiverComponentFactory {
        @Override
        public ReceiverComponent create(AppComponent appComponent, Context context) {
            // Both arguments are null-checked before construction, so a null AppComponent or
            // Context fails here with a NullPointerException rather than later inside some
            // provider's get().
            dagger.internal.Preconditions.checkNotNull(appComponent);
            dagger.internal.Preconditions.checkNotNull(context);
            return new AppComponentImpl(new WorkManagerModule(), new ContentfulClientProvider(), new BoxStoreProvider(), new VaultFactory(), appComponent, context);
        }
    }

    /**
     * Its provider fields are assigned once by initialize(), which the constructor calls, and are
     * not reassigned afterwards.
     */
    private static final class AppComponentImpl implements ReceiverComponent {
        /**
         * Kept for syncScheduler(), which calls the scheduler's static provider method directly
         * instead of going through a provider field.
         */
        private final WorkManagerModule workManagerModule;
        private final AppComponentImpl components = this;
        private dagger.internal.Provider<RedpointApiHolder> provideRedpointApiHolderProvider;
        private dagger.internal.Provider<RedpointEventMapper> provideRedpointEventsMapperProvider;
        private dagger.internal.Provider<RedpointVisitRequestMapper> redpointVisitRequestMapperProvider;
        private dagger.internal.Provider<RedpointVisitResponseMapper> redpointVisitResponseMapperProvider;
        private dagger.internal.Provider<RedpointDataRepository> provideRedpointDataRepositoryProvider;
        private dagger.internal.Provider<RedpointAuthenticationHeaderInterceptor> provideRedpointInterceptorProvider;
        private dagger.internal.Provider<ApiClientFactory> provideApiClientFactoryProvider;
        /**
         * Wraps the Context passed to create(); it is assigned inside the first statement of
         * initialize(), and every context-dependent provider reads it from there.
         */
        private dagger.internal.Provider<Context> contextProvider;
        private dagger.internal.Provider<FirebaseAnalyticsTracker> provideFirebaseAnalyticsProvider;
        private dagger.internal.Provider<RedpointPreferences> provideRedpointPreferencesProvider;
        /**
         * Cached combined tracker built from the Firebase tracker, the Redpoint tracker and the
         * tracker session; every deeplink tracker this component creates shares it.
         */
        private dagger.internal.Provider<BaseTracker> provideBaseTrackerProvider;
        private dagger.internal.Provider<RedpointAnalyticsTracker> provideRedpointAnalyticsTrackerProvider;
        private dagger.internal.Provider<TrackerSession> provideTrackingProvider;
        private dagger.internal.Provider<LanguageCodeProvider> languageProvider;
        private dagger.internal.Provider<Vault> provideVaultProvider;
        private dagger.internal.Provider<LocaleHolder> provideLocaleHolderProvider;
        private dagger.internal.Provider<CDAClient> cdaClientProvider;
        private dagger.internal.Provider<VaultService> provideServiceProvider;
        private dagger.internal.Provider<TranslationRepository> provideTranslationDataRepositoryProvider;
        /**
         * Not cached here: each get() asks the parent component's keyValueStore() again.
         */
        private dagger.internal.Provider<KeyValueStore> keyValueStore;
        private dagger.internal.Provider<LocalizationDataRepository> provideLocalizationDataRepositoryProvider;
        private dagger.internal.Provider<Gson> gsonProvider;
        private dagger.internal.Provider<RemoteConfigCache> provideRemoteConfigCacheProvider;
        private dagger.internal.Provider<BoxStore> provideBoxStoreProvider;
        private dagger.internal.Provider<RemoteConfigRepository> provideRemoteConfigRepositoryProvider;
        private dagger.internal.Provider<repository.RemoteConfigRepository> contentFactoryProvider;
        private dagger.internal.Provider<RemoteConfigDataRepository> provideRemoteConfigDataRepositoryProvider;
        /**
         * Held for syncScheduler(); the same object is also wrapped in contextProvider.
         */
        private final Context context;

        /**
         * Stores the two fields needed after construction, then wires every provider; the other
         * module instances are used only during initialize() and are not kept.
         */
        private AppComponentImpl(WorkManagerModule workManagerModule, ContentfulClientProvider contentfulClientProvider, BoxStoreProvider boxStoreProvider, VaultFactory vaultFactory, AppComponent appComponent, Context context) {
            this.workManagerModule = workManagerModule;
            this.context = context;
            initialize(workManagerModule, contentfulClientProvider, boxStoreProvider, vaultFactory, appComponent, context);
        }

        /**
         * A new tracker on each call, but all of them share the cached base tracker, so events
         * from every receiver reach the same tracker instances.
         */
        private DeeplinkEventTrackerImpl getDeeplinkEventTracker() {
            return new DeeplinkEventTrackerImpl(provideBaseTrackerProvider.get(), new CategoryMapper());
        }

        /**
         * New use case per call around the component-wide cached localization repository.
         */
        private LocalizationInitUseCase getLocalizationInitUseCase() {
            return new LocalizationInitUseCase(provideLocalizationDataRepositoryProvider.get());
        }

        /**
         * Order matters: each factory captures the provider objects as they are when it is
         * created, so a field must be assigned before any line that passes it on; moving a line
         * above the one that assigns its input would hand a null provider to that factory.
         * Providers wrapped in DoubleCheck.provider build their value lazily on the first get()
         * and return that same instance afterwards; unwrapped ones leave caching to their factory.
         */
        private void initialize(WorkManagerModule workManagerModule, ContentfulClientProvider contentfulClientProvider, BoxStoreProvider boxStoreProvider, VaultFactory vaultFactory, AppComponent appComponent, Context context) {
            // contextProvider is assigned inside this expression, so it exists before the Redpoint
            // preferences, vault and box store lines below use it; InstanceFactory.create rejects
            // a null context.
            this.provideFirebaseAnalyticsProvider = dagger.internal.DoubleCheck.provider(FirebaseAnalyticsTrackerFactory.create(this.contextProvider = dagger.internal.InstanceFactory.create(context)));
            this.provideApiClientFactoryProvider = dagger.internal.DoubleCheck.provider(ApiClientFactoryProvider.create());
            // Not wrapped in DoubleCheck, so no interceptor is cached by this component; it is
            // built from the config factory's provider.
            this.provideRedpointInterceptorProvider = RedpointAuthenticationHeaderInterceptorFactory.create(ConfigFactory.create());
            // Cached API holder combining the shared API client factory and the interceptor
            // provider.
            this.provideRedpointApiHolderProvider = dagger.internal.DoubleCheck.provider(RedpointApiHolderFactory.create(this.provideApiClientFactoryProvider, this.provideRedpointInterceptorProvider));
            // The three mappers are unscoped; the event and visit-response mappers each get their
            // own metadata mapper factory from MetaDataMapperProvider.create().
            this.provideRedpointEventsMapperProvider = RedpointEventMapperFactory.create(MetaDataMapperProvider.create());
            this.redpointVisitRequestMapperProvider = RedpointVisitRequestMapperFactory.create(VisitorAttributesMapperProvider.create());
            this.redpointVisitResponseMapperProvider = RedpointVisitResponseMapperFactory.create(MetaDataMapperProvider.create());
            // Not wrapped in DoubleCheck, so this component caches no repository itself; the
            // analytics tracker built from it two lines below is cached.
            this.provideRedpointDataRepositoryProvider = RedpointDataRepositoryFactory.create(this.provideRedpointApiHolderProvider, this.provideRedpointEventsMapperProvider, this.redpointVisitRequestMapperProvider, this.redpointVisitResponseMapperProvider);
            this.provideRedpointPreferencesProvider = RedpointPreferencesFactory.create(this.contextProvider);
            this.provideRedpointAnalyticsTrackerProvider = dagger.internal.DoubleCheck.provider(RedpointAnalyticsTrackerFactory.create(this.provideRedpointDataRepositoryProvider, this.provideRedpointPreferencesProvider));
            // The session factory is a shared singleton, and DoubleCheck keeps the first session
            // it returns for this component.
            this.provideTrackingProvider = dagger.internal.DoubleCheck.provider(SimpleServiceProvider.getInstance());
            // Must come after the Firebase, Redpoint and session lines because it captures all
            // three provider fields.
            this.provideBaseTrackerProvider = dagger.internal.DoubleCheck.provider(ServiceFactory.create(this.provideFirebaseAnalyticsProvider, this.provideRedpointAnalyticsTrackerProvider, this.provideTrackingProvider));
            // Delegates to the parent's languageCodeProvider() on every get(); only the vault
            // built from it is cached.
            this.languageProvider = new ConfigProvider(appComponent);
            // Cached vault, created on first use from the context and the parent's language code
            // provider.
            this.provideVaultProvider = dagger.internal.DoubleCheck.provider(ProvideVaultFactory.create(vaultFactory, this.contextProvider, this.languageProvider));
            this.provideLocaleHolderProvider = dagger.internal.DoubleCheck.provider(LocaleHolderFactory.create());
            // Unscoped CDA client provider; any caching is left to the ContentfulClientProvider
            // module.
            this.cdaClientProvider = ProvideCdaClientFactory.create(contentfulClientProvider);
            // Service built from the cached vault, the cached locale holder and the CDA client;
            // not cached here, so the translation repository factory decides when to ask for it.
            this.provideServiceProvider = ProvideRepositoryFactory.create(vaultFactory, this.provideVaultProvider, this.provideLocaleHolderProvider, this.cdaClientProvider);
            this.provideTranslationDataRepositoryProvider = TranslationRepositoryFactory.create(this.provideServiceProvider);
            this.keyValueStore = new ClientProvider(appComponent);
            // Cached localization repository; getTranslate() and getLocalizationInitUseCase() both
            // use this one instance, so they see the same localization state.
            this.provideLocalizationDataRepositoryProvider = dagger.internal.DoubleCheck.provider(LocalizationDataRepositoryFactory.create(this.provideTranslationDataRepositoryProvider, this.keyValueStore));
            this.gsonProvider = new GsonProvider(appComponent);
            // Not cached; the config cache decodes with the parent's Gson, fetched on each get().
            this.provideRemoteConfigCacheProvider = RemoteConfigCacheFactory.create(this.gsonProvider);
            // Cached BoxStore opened from the context by the BoxStoreProvider module.
            this.provideBoxStoreProvider = dagger.internal.DoubleCheck.provider(BoxStoreProviderFactory.create(boxStoreProvider, this.contextProvider));
            this.provideRemoteConfigRepositoryProvider = RemoteConfigRepositoryFactory.create(this.provideRemoteConfigCacheProvider, this.provideBoxStoreProvider);
            this.contentFactoryProvider = new ContentFactoryProvider(appComponent);
            // Cached remote config data repository built from the local repository and the
            // parent's content source; every Translate from this component reads this single
            // instance.
            this.provideRemoteConfigDataRepositoryProvider = dagger.internal.DoubleCheck.provider(RemoteConfigDataRepositoryFactory.create(this.provideRemoteConfigRepositoryProvider, this.contentFactoryProvider));
        }

        /**
         * Sets the receiver's translator, deeplink resolver and deeplink tracker through the
         * injector's static setters. Each call builds a new Translate, a new DeepLinkResolver and
         * a new deeplink tracker, while the repositories and trackers beneath them are the
         * component's cached ones.
         */
        private RalreTiaFirebaseMessagingReceiver injectRalreTiaFirebaseMessagingReceiver(RalreTiaFirebaseMessagingReceiver injectedFirebaseMessaginReceiver) {
            RalreTiaFirebaseMessagingReceiverInjector.injectTranslate(injectedFirebaseMessaginReceiver, getTranslate());
            RalreTiaFirebaseMessagingReceiverInjector.injectDeepLinkResolver(injectedFirebaseMessaginReceiver, new DeepLinkResolver());
            RalreTiaFirebaseMessagingReceiverInjector.injectDeeplinkTracker(injectedFirebaseMessaginReceiver, getDeeplinkEventTracker());
            return injectedFirebaseMessaginReceiver;
        }

        /**
         * Only the deeplink tracker is set on this receiver.
         */
        private LocalNotificationReceiver injectLocalNotificationReceiverMembers(LocalNotificationReceiver injectedLocalNotoficationReceiver2) {
            LocalNotificationReceiverInjector.injectDeeplinkTracker(injectedLocalNotoficationReceiver2, getDeeplinkEventTracker());
            return injectedLocalNotoficationReceiver2;
        }

        /**
         * Sets the work scheduler and the log writer; neither reaches the cached providers, so
         * this injection never builds the analytics or content graphs.
         */
        private SyncContentAlarmReceiver injectSyncContentAlarmReceiverMembers(SyncContentAlarmReceiver injectedSyncContentAlarmReceiver) {
            SyncContentAlarmReceiverInjector.injectSyncer(injectedSyncContentAlarmReceiver, syncScheduler());
            SyncContentAlarmReceiverInjector.injectDispatcher(injectedSyncContentAlarmReceiver, getLogWriter());
            return injectedSyncContentAlarmReceiver;
        }

        /**
         * New writer and logger per call, shared with nothing.
         */
        private LogWriter getLogWriter() {
            return new LogWriter(new AppLogger());
        }

        /**
         * Builds a new Translate from the two cached repositories, a new init use case wrapping
         * the same cached localization repository, and a new AppLogger; the get() calls here
         * create those repositories if no earlier call did.
         */
        private Translate getTranslate() {
            return new Translate(provideLocalizationDataRepositoryProvider.get(), provideRemoteConfigDataRepositoryProvider.get(), getLocalizationInitUseCase(), new AppLogger());
        }

        /**
         * Calls the static provider method with the stored context instead of a provider field, so
         * the module is asked for a WorkManager on every injection and a null result throws a
         * NullPointerException.
         */
        private WorkManager syncScheduler() {
            return SchedulerModuleProvider.provideScheduler(workManagerModule, context);
        }

        /**
         * These interface methods forward to the private member-injection helpers and drop the
         * returned receiver, since the fields are set on the passed object itself.
         */
        @Override
        public void injectFirebaseMessagingReceiver(RalreTiaFirebaseMessagingReceiver messagingReceiver) {
            injectRalreTiaFirebaseMessagingReceiver(messagingReceiver);
        }

        @Override
        public void injectSyncContentAlarmReceiver(SyncContentAlarmReceiver syncContentAlarmReceiver) {
            injectSyncContentAlarmReceiverMembers(syncContentAlarmReceiver);
        }

        @Override
        public void injectLocalNotificationReceiver(LocalNotificationReceiver localNotificationReceiver) {
            injectLocalNotificationReceiverMembers(localNotificationReceiver);
        }


        /**
         * The lookup is deferred to get(). appComponent is asked again on each call, and its
         * result goes through Preconditions.checkNotNullFromComponent.
         */
        private static final class ContentFactoryProvider implements dagger.internal.Provider<repository.RemoteConfigRepository> {
            private final AppComponent appComponent;

            ContentFactoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public repository.RemoteConfigRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.contentSource());
            }
        }

        /**
         * Defers to the parent's keyValueStore() on each get() and throws if it returns null; the
         * localization repository factory receives this provider, not a store.
         */
        private static final class ClientProvider implements dagger.internal.Provider<KeyValueStore> {
            private final AppComponent appComponent;

            ClientProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public KeyValueStore get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.keyValueStore());
            }
        }

        /**
         * Returns the parent's language code provider, null-checked, on every get(); nothing is
         * stored.
         */
        private static final class ConfigProvider implements dagger.internal.Provider<LanguageCodeProvider> {
            private final AppComponent appComponent;

            ConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LanguageCodeProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.languageCodeProvider());
            }
        }

        /**
         * Fetches the parent's Gson on each get() with the same null check; it feeds the remote
         * config cache.
         */
        private static final class GsonProvider implements dagger.internal.Provider<Gson> {
            private final AppComponent appComponent;

            GsonProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Gson get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.gson());
            }
        }
    }
}
