/*
 * Builds the dependency graph that fills the fields of the content sync worker. factory() returns
 * a builder whose create() null-checks the parent AppComponent and Application and constructs the
 * implementation, which wires its providers once in initialize(). Injection sets a service
 * announcement use case, a content preloader and a log writer; the first two each get their own
 * ContentDataRepository, built from a sync repository over two vault services, a content mapper
 * with a Translate, and values from the parent component. Vaults, the locale holder, the box store
 * and the localization and remote config repositories are cached per component through
 * DoubleCheck.
 */
package app.di3;

import android.app.Application;

import app.config.AppConstantKeysUseCase;
import app.contentful.ContentfulClientProvider;
import app.contentful.ProvideCdaClientFactory;
import app.contentful.ProvideRepositoryFactory;
import app.contentful.ProvideSecondaryVaultFactory;
import app.contentful.ProvideServiceFactory;
import app.contentful.ProvideVaultFactory;
import app.contentful.VaultFactory;
import app.content.sync.SyncContentRepository;
import app.data.content.ContentDataRepository;
import app.di2.AppComponent;
import app.domain.content.GetServiceAnnouncement;
import app.domain.content.PreloadContent;
import app.factories.GetTime;
import app.language2.LanguageCodeProvider;
import app.locale.LocaleHolder;
import app.locale.LocaleHolderFactory;
import app.logging2.LogWriter;
import app.logging4.AppLogger;
import app.objectbox.BoxStoreProvider;
import app.objectbox.BoxStoreProviderFactory;
import app.remoteconfig.data.RemoteConfigDataRepository;
import app.remoteconfig.data.RemoteConfigDataRepositoryFactory;
import app.remoteconfig3.RemoteConfigRepository;
import app.remoteconfig3.RemoteConfigRepositoryFactory;
import app.remoteconfig5.RemoteConfigCache;
import app.remoteconfig5.RemoteConfigCacheFactory;
import app.content2.VaultService;
import app.localization3.LocalizationDataRepository;
import app.localization3.LocalizationDataRepositoryFactory;
import app.translate.LocalizationInitUseCase;
import app.translate.Translate;
import app.version.ContentMapper;
import app.version.MinOsVersionMapper;
import factory.KeyTable;
import injection2.SyncContentWorkerInjector;
import storage.KeyValueStore;
import translation.TranslationRepository;
import translation.TranslationRepositoryFactory;

import com.ralretia.app.dashboard_feature.service.content.SyncContentWorker;
import com.contentful.java.cda.CDAClient;
import com.contentful.vault.Vault;
import com.google.gson.Gson;

import io.objectbox.BoxStore;

public final class WorkerComponentFactory {

    /**
     * Returns a new stateless builder on each call.
     */
    public static SyncContentWorkerComponent.SyncContentWorkerComponentFactory factory() {
        return new WorkerComponentBuilder();
    }

    /**
     * create() pairs the parent component with new ContentfulClientProvider, BoxStoreProvider and
     * VaultFactory modules each time, so two components made here share no cached vault or box
     * store.
     */
    private static final class WorkerComponentBuilder implements SyncContentWorkerComponent.SyncContentWorkerComponentFactory {
        @Override
        public SyncContentWorkerComponent create(AppComponent appComponent, Application application) {
            // Null arguments fail here instead of inside a later provider call.
            dagger.internal.Preconditions.checkNotNull(appComponent);
            dagger.internal.Preconditions.checkNotNull(application);
            return new WorkerComponentImpl(new ContentfulClientProvider(), new BoxStoreProvider(), new VaultFactory(), appComponent, application);
        }
    }

    private static final class WorkerComponentImpl implements SyncContentWorkerComponent {
        /**
         * This field and vaultFactory are kept after construction because
         * getProvideRepositoryFactory() and getProvideServiceFactory() call static provider
         * methods with them directly.
         */
        private final ContentfulClientProvider contentfulClientProvider;
        private final VaultFactory vaultFactory;
        /**
         * Read directly by getContentDataRepository() and getTime(), besides being captured by the
         * small provider classes in initialize().
         */
        private final AppComponent appComponent;
        private final WorkerComponentImpl workerComponent = this;
        private dagger.internal.Provider<Application> provideApplicationProvider;
        private dagger.internal.Provider<LanguageCodeProvider> languageCodeProvider;
        /**
         * Two separately cached vaults: this secondary one feeds getProvideServiceFactory(), while
         * the primary one feeds getProvideRepositoryFactory() and provideServiceProvider.
         */
        private dagger.internal.Provider<Vault> provideSecondaryVaultProvider;
        private dagger.internal.Provider<LocaleHolder> provideLocaleHolderProvider;
        private dagger.internal.Provider<Vault> provideVaultProvider;
        private dagger.internal.Provider<CDAClient> cdaClientProvider;
        /**
         * Used only to build the translation repository; the sync repository gets its services
         * from the static factory methods instead.
         */
        private dagger.internal.Provider<VaultService> provideServiceProvider;
        private dagger.internal.Provider<TranslationRepository> provideTranslationDataRepositoryProvider;
        private dagger.internal.Provider<KeyValueStore> keyValueStore;
        private dagger.internal.Provider<LocalizationDataRepository> provideLocalizationDataRepositoryProvider;
        private dagger.internal.Provider<Gson> gsonProvider;
        private dagger.internal.Provider<RemoteConfigCache> provideRemoteConfigCacheProvider;
        private dagger.internal.Provider<BoxStore> provideBoxStoreProvider;
        private dagger.internal.Provider<RemoteConfigRepository> provideRemoteConfigRepositoryProvider;
        private dagger.internal.Provider<repository.RemoteConfigRepository> contentFactoryProvider;
        private dagger.internal.Provider<RemoteConfigDataRepository> provideRemoteConfigDataRepositoryProvider;

        /**
         * Keeps the three values needed after construction, then wires the providers;
         * boxStoreProvider and application are used only inside initialize().
         */
        private WorkerComponentImpl(ContentfulClientProvider contentfulClientProvider, BoxStoreProvider boxStoreProvider, VaultFactory vaultFactory, AppComponent appComponent, Application application) {
            this.contentfulClientProvider = contentfulClientProvider;
            this.vaultFactory = vaultFactory;
            this.appComponent = appComponent;
            initialize(contentfulClientProvider, boxStoreProvider, vaultFactory, appComponent, application);
        }


        /**
         * Each call builds a whole new ContentDataRepository graph through
         * getContentDataRepository().
         */
        private GetServiceAnnouncement getServiceAnnouncement() {
            return new GetServiceAnnouncement(getContentDataRepository());
        }

        /**
         * The key-value store and Gson are fetched from appComponent directly here, not through
         * the keyValueStore and gsonProvider fields. Each is checked by Preconditions at this call.
         */
        private ContentDataRepository getContentDataRepository() {
            return new ContentDataRepository(getSyncContentRepository(), getContentMapper(), new KeyTable(), getAppConstantKeysUseCase(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.keyValueStore()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.gson()),
                    new MinOsVersionMapper());
        }

        /**
         * New mapper per call, with its own GetTime and its own Translate.
         */
        private ContentMapper getContentMapper() {
            return new ContentMapper(getTime(), getTranslate());
        }

        /**
         * Wraps the parent's time source, which must be non-null or checkNotNullFromComponent
         * throws.
         */
        private GetTime getTime() {
            return new GetTime(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.timeSource()));
        }

        /**
         * Built around the cached remote config data repository, so it shares that instance with
         * every Translate from this component.
         */
        private AppConstantKeysUseCase getAppConstantKeysUseCase() {
            return new AppConstantKeysUseCase(provideRemoteConfigDataRepositoryProvider.get());
        }

        /**
         * New use case per call over the one cached localization repository.
         */
        private LocalizationInitUseCase getLocalizationInitUseCase() {
            return new LocalizationInitUseCase(provideLocalizationDataRepositoryProvider.get());
        }

        /**
         * Wires providers in dependency order: each factory captures the provider fields as they
         * are at its line, so an input must be assigned above the line that uses it or the factory
         * would receive null. DoubleCheck-wrapped providers build lazily on first get() and return
         * the same instance after that.
         */
        private void initialize(ContentfulClientProvider contentfulClientProvider, BoxStoreProvider boxStoreProvider, VaultFactory vaultFactory, AppComponent appComponent, Application application) {
            // InstanceFactory.create throws if the Application is null; both vaults and the box
            // store below take this provider as their context source.
            this.provideApplicationProvider = dagger.internal.InstanceFactory.create(application);
            this.languageCodeProvider = new ConfigProvider(appComponent);
            // The raw Provider cast lets the Application provider be passed without matching
            // the factory's declared type argument.
            this.provideSecondaryVaultProvider = dagger.internal.DoubleCheck.provider(ProvideSecondaryVaultFactory.create(vaultFactory, (javax.inject.Provider) this.provideApplicationProvider, this.languageCodeProvider));
            // One cached locale holder shared by both vault services and the translation service.
            this.provideLocaleHolderProvider = dagger.internal.DoubleCheck.provider(LocaleHolderFactory.create());
            // The primary vault; it takes the same inputs as the secondary vault but is created
            // and cached separately.
            this.provideVaultProvider = dagger.internal.DoubleCheck.provider(ProvideVaultFactory.create(vaultFactory, (javax.inject.Provider) this.provideApplicationProvider, this.languageCodeProvider));
            this.cdaClientProvider = ProvideCdaClientFactory.create(contentfulClientProvider);
            // Not cached; the translation repository factory decides when to ask it for a service.
            this.provideServiceProvider = ProvideRepositoryFactory.create(vaultFactory, this.provideVaultProvider, this.provideLocaleHolderProvider, this.cdaClientProvider);
            this.provideTranslationDataRepositoryProvider = TranslationRepositoryFactory.create(this.provideServiceProvider);
            this.keyValueStore = new ClientProvider(appComponent);
            // Cached; getTranslate() and getLocalizationInitUseCase() both read this single
            // instance.
            this.provideLocalizationDataRepositoryProvider = dagger.internal.DoubleCheck.provider(LocalizationDataRepositoryFactory.create(this.provideTranslationDataRepositoryProvider, this.keyValueStore));
            this.gsonProvider = new GsonProvider(appComponent);
            this.provideRemoteConfigCacheProvider = RemoteConfigCacheFactory.create(this.gsonProvider);
            // Cached BoxStore opened for the Application by the BoxStoreProvider module.
            this.provideBoxStoreProvider = dagger.internal.DoubleCheck.provider(BoxStoreProviderFactory.create(boxStoreProvider, (javax.inject.Provider) this.provideApplicationProvider));
            this.provideRemoteConfigRepositoryProvider = RemoteConfigRepositoryFactory.create(this.provideRemoteConfigCacheProvider, this.provideBoxStoreProvider);
            this.contentFactoryProvider = new ContentFactoryProvider(appComponent);
            // Cached; combines the local remote config repository with the parent's content
            // source.
            this.provideRemoteConfigDataRepositoryProvider = dagger.internal.DoubleCheck.provider(RemoteConfigDataRepositoryFactory.create(this.provideRemoteConfigRepositoryProvider, this.contentFactoryProvider));
        }

        /**
         * Sets three fields through the injector's static setters. getServiceAnnouncement() and
         * getPreloadContent() each call getContentDataRepository(), so one injection builds two
         * ContentDataRepository instances, two sync repositories and two Translate objects; only
         * the DoubleCheck-cached vaults, locale holder, box store and repositories are shared
         * between them.
         */
        private SyncContentWorker injectSyncContentWorkerMembers(SyncContentWorker syncContentWorker) {
            SyncContentWorkerInjector.injectCache(syncContentWorker, getServiceAnnouncement());
            SyncContentWorkerInjector.injectSyncer(syncContentWorker, getPreloadContent());
            SyncContentWorkerInjector.injectDispatcher(syncContentWorker, getLogWriter());
            return syncContentWorker;
        }

        /**
         * New writer and logger per call.
         */
        private LogWriter getLogWriter() {
            return new LogWriter(new AppLogger());
        }

        /**
         * Gets its own ContentDataRepository rather than the one made for the service
         * announcement.
         */
        private PreloadContent getPreloadContent() {
            return new PreloadContent(getContentDataRepository());
        }

        /**
         * Passes the service built on the secondary vault first and the one built on the primary
         * vault second.
         */
        private SyncContentRepository getSyncContentRepository() {
            return new SyncContentRepository(getProvideServiceFactory(), getProvideRepositoryFactory());
        }

        /**
         * New Translate per call over the cached localization and remote config repositories, plus
         * a new init use case and logger; the get() calls here create those repositories if
         * nothing has yet.
         */
        private Translate getTranslate() {
            return new Translate(provideLocalizationDataRepositoryProvider.get(), provideRemoteConfigDataRepositoryProvider.get(), getLocalizationInitUseCase(), new AppLogger());
        }

        /**
         * Builds a VaultService straight from the static method with the cached primary vault and
         * locale holder, bypassing provideServiceProvider; the CDA client is requested from the
         * module on each call.
         */
        private VaultService getProvideRepositoryFactory() {
            return ProvideRepositoryFactory.provideRepository(vaultFactory, provideVaultProvider.get(), provideLocaleHolderProvider.get(), ProvideCdaClientFactory.provideCdaClient(contentfulClientProvider));
        }

        /**
         * Same shape as getProvideRepositoryFactory() but through ProvideServiceFactory and the
         * cached secondary vault.
         */
        private VaultService getProvideServiceFactory() {
            return ProvideServiceFactory.provideService(vaultFactory, provideSecondaryVaultProvider.get(), provideLocaleHolderProvider.get(), ProvideCdaClientFactory.provideCdaClient(contentfulClientProvider));
        }

        /**
         * Fields are set on the passed worker, so the helper's return value is dropped.
         */
        @Override
        public void injectSyncContentWorker(SyncContentWorker syncContentWorker) {
            injectSyncContentWorkerMembers(syncContentWorker);
        }


        /**
         * Asks the parent for its key-value store on each get(), throwing if null; handed to the
         * localization repository factory.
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
         * Fetches the parent's Gson on each get() with a null check; feeds the remote config
         * cache.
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

        /**
         * Returns the parent's content source on each get(), null-checked; used by the remote
         * config data repository.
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
         * Returns the parent's language code provider on each get(), null-checked; both vault
         * factories receive this provider.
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
    }
}
