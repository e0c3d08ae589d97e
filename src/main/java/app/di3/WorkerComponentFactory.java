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
import contents.ContentFactory;
import factory.KeyTable;
import inject.BindingProvider;
import inject.FixedInstance;
import inject.NullChecks;
import inject.SingleInstance;
import injection2.SyncContentWorkerInjector;
import provision.ValueSource;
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
     * Each call returns a new builder, and every create() gives a separate graph.
     */
    public static SyncContentWorkerComponent.SyncContentWorkerComponentFactory factory() {
        return new WorkerComponentBuilder();
    }

    private static final class WorkerComponentBuilder implements SyncContentWorkerComponent.SyncContentWorkerComponentFactory {
        @Override
        public SyncContentWorkerComponent create(AppComponent appComponent, Application application) {
            // Arguments are checked before the contentful, box store and vault modules are
            // constructed.
            NullChecks.requireArgument(appComponent);
            NullChecks.requireArgument(application);
            return new WorkerComponentImpl(new ContentfulClientProvider(), new BoxStoreProvider(), new VaultFactory(), appComponent, application);
        }
    }

    /**
     * Serves SyncContentWorker injection. contentfulClientProvider, vaultFactory and appComponent
     * are kept because getters used after initialize() read them directly.
     */
    private static final class WorkerComponentImpl implements SyncContentWorkerComponent {
        private final ContentfulClientProvider contentfulClientProvider;
        private final VaultFactory vaultFactory;
        private final AppComponent appComponent;
        private final WorkerComponentImpl workerComponent = this;
        private BindingProvider<Application> provideApplicationProvider;
        private BindingProvider<LanguageCodeProvider> languageCodeProvider;
        private BindingProvider<Vault> provideSecondaryVaultProvider;
        private BindingProvider<LocaleHolder> provideLocaleHolderProvider;
        private BindingProvider<Vault> provideVaultProvider;
        private BindingProvider<CDAClient> cdaClientProvider;
        private BindingProvider<VaultService> provideServiceProvider;
        private BindingProvider<TranslationRepository> provideTranslationDataRepositoryProvider;
        private BindingProvider<KeyValueStore> keyValueStore;
        private BindingProvider<LocalizationDataRepository> provideLocalizationDataRepositoryProvider;
        private BindingProvider<Gson> gsonProvider;
        private BindingProvider<RemoteConfigCache> provideRemoteConfigCacheProvider;
        private BindingProvider<BoxStore> provideBoxStoreProvider;
        private BindingProvider<RemoteConfigRepository> provideRemoteConfigRepositoryProvider;
        private BindingProvider<ContentFactory> contentFactoryProvider;
        private BindingProvider<RemoteConfigDataRepository> provideRemoteConfigDataRepositoryProvider;

        private WorkerComponentImpl(ContentfulClientProvider contentfulClientProvider, BoxStoreProvider boxStoreProvider, VaultFactory vaultFactory, AppComponent appComponent, Application application) {
            this.contentfulClientProvider = contentfulClientProvider;
            this.vaultFactory = vaultFactory;
            this.appComponent = appComponent;
            initialize(contentfulClientProvider, boxStoreProvider, vaultFactory, appComponent, application);
        }


        /**
         * getServiceAnnouncement and getPreloadContent each build their own ContentDataRepository,
         * so the worker's collaborators do not share one.
         */
        private GetServiceAnnouncement getServiceAnnouncement() {
            return new GetServiceAnnouncement(getContentDataRepository());
        }

        /**
         * The key-value store and Gson are fetched from appComponent directly here, not through
         * the keyValueStore and gsonProvider fields. Each is checked by NullChecks at this call.
         */
        private ContentDataRepository getContentDataRepository() {
            return new ContentDataRepository(getSyncContentRepository(), getContentMapper(), new KeyTable(), getAppConstantKeysUseCase(),
                    NullChecks.requireFromComponent(appComponent.getKeyValueStore()),
                    NullChecks.requireFromComponent(appComponent.getGson()),
                    new MinOsVersionMapper());
        }

        /**
         * Builds a new GetTime and a new Translate on each call.
         */
        private ContentMapper getContentMapper() {
            return new ContentMapper(getTime(), getTranslate());
        }

        private GetTime getTime() {
            // The time source is read from appComponent on each call, not captured at
            // construction.
            return new GetTime(NullChecks.requireFromComponent(appComponent.getTimeSource()));
        }

        private AppConstantKeysUseCase getAppConstantKeysUseCase() {
            return new AppConstantKeysUseCase(provideRemoteConfigDataRepositoryProvider.get());
        }

        private LocalizationInitUseCase getLocalizationInitUseCase() {
            return new LocalizationInitUseCase(provideLocalizationDataRepositoryProvider.get());
        }

        /**
         * Order matters here. A field passed to a factory before its assignment would be passed as
         * null.
         */
        private void initialize(ContentfulClientProvider contentfulClientProvider, BoxStoreProvider boxStoreProvider, VaultFactory vaultFactory, AppComponent appComponent, Application application) {
            // Must come first, because both vaults and the box store are built from this provider.
            this.provideApplicationProvider = FixedInstance.of(application);
            this.languageCodeProvider = new ConfigProvider(appComponent);
            // The raw ValueSource cast lets the Application provider be passed without matching
            // the factory's declared type argument.
            this.provideSecondaryVaultProvider = SingleInstance.of(ProvideSecondaryVaultFactory.create(vaultFactory, (ValueSource) this.provideApplicationProvider, this.languageCodeProvider));
            this.provideLocaleHolderProvider = SingleInstance.of(LocaleHolderFactory.create());
            // The primary and secondary vaults use the same vaultFactory, application and language
            // provider. Only the factory class differs.
            this.provideVaultProvider = SingleInstance.of(ProvideVaultFactory.create(vaultFactory, (ValueSource) this.provideApplicationProvider, this.languageCodeProvider));
            // cdaClientProvider only feeds provideServiceProvider. The two getters below build
            // their CDA client directly.
            this.cdaClientProvider = ProvideCdaClientFactory.create(contentfulClientProvider);
            this.provideServiceProvider = ProvideRepositoryFactory.create(vaultFactory, this.provideVaultProvider, this.provideLocaleHolderProvider, this.cdaClientProvider);
            this.provideTranslationDataRepositoryProvider = TranslationRepositoryFactory.create(this.provideServiceProvider);
            this.keyValueStore = new ClientProvider(appComponent);
            this.provideLocalizationDataRepositoryProvider = SingleInstance.of(LocalizationDataRepositoryFactory.create(this.provideTranslationDataRepositoryProvider, this.keyValueStore));
            this.gsonProvider = new GsonProvider(appComponent);
            this.provideRemoteConfigCacheProvider = RemoteConfigCacheFactory.create(this.gsonProvider);
            this.provideBoxStoreProvider = SingleInstance.of(BoxStoreProviderFactory.create(boxStoreProvider, (ValueSource) this.provideApplicationProvider));
            this.provideRemoteConfigRepositoryProvider = RemoteConfigRepositoryFactory.create(this.provideRemoteConfigCacheProvider, this.provideBoxStoreProvider);
            this.contentFactoryProvider = new ContentFactoryProvider(appComponent);
            this.provideRemoteConfigDataRepositoryProvider = SingleInstance.of(RemoteConfigDataRepositoryFactory.create(this.provideRemoteConfigRepositoryProvider, this.contentFactoryProvider));
        }

        /**
         * Fields are injected in the order cache, syncer, dispatcher, and each call builds new
         * instances.
         */
        private SyncContentWorker injectSyncContentWorkerMembers(SyncContentWorker syncContentWorker) {
            SyncContentWorkerInjector.injectCache(syncContentWorker, getServiceAnnouncement());
            SyncContentWorkerInjector.injectSyncer(syncContentWorker, getPreloadContent());
            SyncContentWorkerInjector.injectDispatcher(syncContentWorker, getLogWriter());
            return syncContentWorker;
        }

        private LogWriter getLogWriter() {
            return new LogWriter(new AppLogger());
        }

        private PreloadContent getPreloadContent() {
            return new PreloadContent(getContentDataRepository());
        }

        private SyncContentRepository getSyncContentRepository() {
            // The argument order follows the constructor: the service over the secondary vault
            // comes first, then the repository over the primary vault.
            return new SyncContentRepository(getProvideServiceFactory(), getProvideRepositoryFactory());
        }

        private Translate getTranslate() {
            return new Translate(provideLocalizationDataRepositoryProvider.get(), provideRemoteConfigDataRepositoryProvider.get(), getLocalizationInitUseCase(), new AppLogger());
        }

        private VaultService getProvideRepositoryFactory() {
            // Reuses the vault and locale holder from their providers, but creates the CDA client
            // from contentfulClientProvider on every call.
            return ProvideRepositoryFactory.provideRepository(vaultFactory, provideVaultProvider.get(), provideLocaleHolderProvider.get(), ProvideCdaClientFactory.provideCdaClient(contentfulClientProvider));
        }

        private VaultService getProvideServiceFactory() {
            // Same as the repository getter, but over the secondary vault and through
            // ProvideServiceFactory.
            return ProvideServiceFactory.provideService(vaultFactory, provideSecondaryVaultProvider.get(), provideLocaleHolderProvider.get(), ProvideCdaClientFactory.provideCdaClient(contentfulClientProvider));
        }

        @Override
        public void injectSyncContentWorker(SyncContentWorker syncContentWorker) {
            injectSyncContentWorkerMembers(syncContentWorker);
        }


        /**
         * This is a deferred lookup: appComponent is asked on every get().
         */
        private static final class ClientProvider implements BindingProvider<KeyValueStore> {
            private final AppComponent appComponent;

            ClientProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public KeyValueStore get() {
                return NullChecks.requireFromComponent(appComponent.getKeyValueStore());
            }
        }

        private static final class GsonProvider implements BindingProvider<Gson> {
            private final AppComponent appComponent;

            GsonProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Gson get() {
                return NullChecks.requireFromComponent(appComponent.getGson());
            }
        }

        private static final class ContentFactoryProvider implements BindingProvider<ContentFactory> {
            private final AppComponent appComponent;

            ContentFactoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ContentFactory get() {
                return NullChecks.requireFromComponent(appComponent.getContentFactory());
            }
        }

        private static final class ConfigProvider implements BindingProvider<LanguageCodeProvider> {
            private final AppComponent appComponent;

            ConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LanguageCodeProvider get() {
                return NullChecks.requireFromComponent(appComponent.getLanguageCodeProvider());
            }
        }
    }
}
