/*
 * Builds the ordering feature's object graph by hand in the shape of a Dagger component. factory()
 * returns a factory whose create() null-checks its five inputs and builds AppComponentImpl, which
 * keeps the app and core components, the Application, the activity and a Context. The
 * AppComponentImpl constructor calls initialize(), which sets up lazily built single-instance
 * providers; its create methods build repositories and mappers from those providers and from
 * dependencies read off the app and core components. getActivityComponent() returns an
 * ActivityComponentImpl bound to that parent, and each public accessor on it assembles a new view
 * model, tracker or manager by chaining the private create methods. The expected call order is
 * factory(), then create(), then getActivityComponent(), then any accessor, as often as needed.
 */
package app.di;

import analytics2.FirebaseAnalyticsTracker;
import analytics5.TorbeRoFirebaseTracker;
import analytics5.TorbeRoTracker;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import androidx.appcompat.app.AppCompatActivity;
import app.accessibility.AccessibilityDataMapper;
import app.analytics.BaseTracker;
import app.analytics.TrackerSession;
import app.auth.state.AuthStateObserver;
import app.auth.state.LoggedInObserver;
import app.cache.mapper.HotelCacheMapper;
import app.contentful.ProvideRepositoryFactory;
import app.contentful.ProvideVaultFactory;
import app.contentful.VaultFactory;
import app.di2.AppComponent;
import app.di2.CoreComponent;
import app.error.FullScreenErrorDisplayMapper;
import app.error.mapping.ErrorMapper;
import app.eventqueue.RedpointAnalyticsTracker;
import app.eventqueue.RedpointPreferences;
import app.factories.GetTime;
import app.factories.ServiceFactory;
import app.fnb.alcoholcheck.AlcoholAgeCheckDisplayMapper;
import app.fnb.localization.LocalizationViewModel;
import app.fnb.ordersteps.DrinksDisplayMapper;
import app.fnb.sorting.MenuOrderSorter;
import app.hotel.HotelDataRepository;
import app.hotel2.HotelListUseCase;
import app.instant3.InstantAppChecker;
import app.intent.AppLauncher;
import app.language2.GetUserLocale;
import app.locale.LocaleHolderFactory;
import app.localization3.LocalizationDataRepository;
import app.logging4.AppLogger;
import app.messaging.GetFirebaseMessagingToken;
import app.network3.ApiClientFactory;
import app.network4.SystemServiceProvider;
import app.objectbox.BoxStoreProvider;
import app.objectbox.BoxStoreProviderFactory;
import app.order.GetHotel;
import app.order.GetMenu;
import app.order.GetOrderStatus;
import app.order.GetOutletOrders;
import app.order.PlaceOrder;
import app.order.PlaceTorbeRoOrder;
import app.order.UpdateOrderStatus;
import app.permission.ChannelPermissionChecker;
import app.permission.PermissionGrantChecker;
import app.permission.PermissionHolder;
import app.permission2.PermissionsManager;
import app.pricing.PriceCalculator;
import app.redpoint.RedpointApiHolder;
import app.redpoint.RedpointAuthenticationHeaderInterceptor;
import app.redpoint.RedpointDataRepository;
import app.redpoint2.RedpointEventMapper;
import app.redpoint2.RedpointMetaDataMapper;
import app.redpoint2.RedpointVisitRequestMapper;
import app.redpoint2.RedpointVisitResponseMapper;
import app.redpoint2.RedpointVisitorAttributesMapper;
import app.remoteconfig.data.RemoteConfigDataRepository;
import app.remoteconfig5.RemoteConfigCache;
import app.torbero.DrinkUnitMapper;
import app.torbero.TorbeRoCategoryMapper;
import app.torbero.TorbeRoDrinkMapper;
import app.torbero.TorbeRoFoodMapper;
import app.torbero.TorbeRoLegacyMenuMapper;
import app.torbero.TorbeRoMenuHighlightMapper;
import app.order.mapper.InstantInstallDialogDisplayMapper;
import app.order.mapper.InstantRalreVanDisplayMapper;
import app.torbero.args.TorbeRoFlowViewModel;
import app.torbero.basket.TorbeRoBasketViewModel;
import app.torbero.confirmorder.ConfirmOrderViewModel;
import app.torbero.confirmorder2.ConfirmOrderDisplayMapper;
import app.torbero.confirmorder2.ItemOrderMapper;
import app.torbero.confirmorder2.TorbeRoConfirmOrderPaymentDisplayMapper;
import app.torbero.confirmorder2.TorbeRoConfirmOrderRequestMapper;
import app.torbero.confirmorder2.TorbeRoValidationErrorMapper;
import app.torbero.confirmorder2.VariantOrderMapper;
import app.torbero.contentful.InstantContentDataRepository;
import app.torbero.data.InstantConstantsDataRepository;
import app.torbero.data2.MenuCache;
import app.torbero.data2.TorbeRoDataRepository;
import app.torbero.errors.TorbeRoErrorProvider;
import app.torbero.itemdisplay.TorbeRoMenuItemDisplayMapper;
import app.torbero.legacy3.TorbeRoLegacyFlowViewModel;
import app.torbero.legacyorder.TorbeRoLegacyOrderDataRepository;
import app.torbero.mapper.NotificationMessages;
import app.torbero.mapper.NotificationPermissionMapper;
import app.torbero.mapper.OpeningTimesDisplayMapper;
import app.torbero.mapper.TimeSpanDisplayMapper;
import app.torbero.mapper2.OutletAvailabilityMapper;
import app.torbero.mapper2.ServiceAvailabilityMapper;
import app.torbero.mapper2.TorbeRoOutletErrorMapper;
import app.torbero.mapper3.TorbeRoLegacyPickServiceDisplayMapper;
import app.torbero.mapper3.TorbeRoLegacyPickServiceInputDisplayMapper;
import app.torbero.mapper4.TorbeRoOrderStepsServiceTypeDisplayMapper;
import app.torbero.mapper5.TorbeRoContentMapper;
import app.torbero.mapper6.DisplayMapper;
import app.torbero.order.CategoryListHeaderMapper;
import app.torbero.order.CategoryMenuMapper;
import app.torbero.order.DrinkDisplayMapper;
import app.torbero.order.FoodDisplayMapper;
import app.torbero.order.TorbeRoLegacyOrderDisplayMapper;
import app.torbero.order.TorbeRoLegacyOrderMenuDisplayMapper;
import app.torbero.orderstatus.TorbeRoOrderStatusViewModel;
import app.torbero.orderstatus2.TorbeRoOrderStatusDisplayMapper;
import app.torbero.overview.TorbeRoOrderOverviewUserDataDisplayMapper;
import app.torbero.payment.PaymentDisplayMapper;
import app.torbero.permission.PermissionDialogMapper;
import app.torbero.permission.TorbeRoElbeBexDisplayMapper;
import app.torbero.success.TorbeRoLegacySuccessViewModel;
import app.torbero.toast.ToastMessageProvider;
import app.torbero.usecase.GetOrderSummaryUseCase;
import app.torbero.usecase.GetOrdersUseCase;
import app.torbero.usecase.PlaceTorbeRoLegacyOrder;
import app.torbero.viewmodel.ServiceTypeViewModel;
import app.tracking.hotel.HotelListTracker;
import app.translate.LocalizationInitUseCase;
import app.translate.Translate;
import app.viewmodel2.TorbeRoLegacyElbeBexViewModel;
import basketprice.BasketPriceCalculator;
import beldatia.TorbeRoOrderBeldaTiaViewModel;
import com.contentful.vault.Vault;
import com.ralretia.app.torbero.InstantTorbeRoActivity;
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.order.TorbeRoLegacyOrderViewModel;
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.recentorder.TorbeRoLegacyRecentOrdersViewModel;
import com.ralretia.app.torbero.presentation.ui.torbero.elbebex.TorbeRoElbeBexViewModel;
import com.ralretia.app.torbero.presentation.ui.torbero.order.bottomsheet.model.filter.TorbeRoMenuFilterViewModel;
import com.ralretia.app.torbero.presentation.ui.torbero.recentorders.TorbeRoRecentOrdersViewModel;
import com.ralretia.app.torbero.presentation.ui.selecthotel.TorbeRoHotelPickerViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dining.torbero.mapper.TorbeRoOrderRequestMapper;
import dining.torbero.mapper.TorbeRoOrderStatusItemMapper;
import dining.torbero.mapper.TorbeRoOrderStatusMapper;
import display.success.TorbeRoLegacySuccessDisplayMapper;
import drinks.DrinksViewModel;
import elbebex.TorbeRoLegacyElbeBexDisplayMapper;
import factory.KeyTable;
import filter.CategoryFilter;
import filter.FilterCollector;
import filter.FilterDisplayMapper;
import filter2.FilterViewModel;
import hotel2.GetHotelUseCase;
import hotel2.GetHotelsUseCase;
import hotels.provider.HotelDetailsProvider;
import hotels.provider.HotelProvider;
import hv.RecentOrdersDisplayMapper;
import locale.LocalizedDateTimeFormatter;
import location.scoring.LocationScorer;
import mapper2.TorbeRoBasketDisplayMapper;
import melvero.TorbeRoMelveRoViewModel;
import menumapper.OnCloseWarningDialogDisplayProvider;
import menumapper.TorbeRoOrderMenuDisplayMapper;
import menumapper.TorbeRoOrderOverviewHeaderDisplayMapper;
import orderoverview.OrderOverviewDisplayMapper;
import orderpayment.TorbeRoOrderPaymentViewModel;
import pricing.PriceCurrencyMapper;
import pricing.PriceCurrencyMapper_Factory;
import profile2.NameMatcher;
import ralrevan.RalreVanViewModel;
import ralrevan.mapper.RalreVanDisplayMapper;
import recentorder.RecentOrderDisplayMapper;
import screen.GetCurrentScreenCategory;
import torbero.LegacyOrderSerializer;
import torbero.TorbeRoOrderMapper;
import torbero.analytics.EventTracker;
import torbero.contactdetails.ContactDetailsViewModel;
import torbero.hotel.InstantHotelDataRepository;
import torbero.location.IsNearInstantHotel;
import torbero.mapper.MenuSetupMapper;
import torbero.mapper.TimeSpanMapper;
import torbero.mapper.TorbeRoMenuMapper;
import torbero.menu.TorbeRoMenuItemDetailsViewModel;
import torbero.network.ApiProvider;
import torbero.order.menu.TorbeRoOrderViewModel;
import torbero.orderflow.OrderBeldaTiaDisplayMapper;
import torbero.orderflow.OrderStepsNavigator;
import torbero.orderflow.OrderStepsStateMapper;
import torbero.peltator.TorbeRoPeltaTorRepository;
import torbero.pickservice.TorbeRoLegacyPickServiceViewModel;
import torbero.ui.overview.OrderOverviewViewModel;
import translation.TranslationRepository;
import tv.LegacyServiceOptionAvailabilityMapper;
import wifi.WifiNetworkConnector;
import wu.StepOverviewViewModel;

/**
 * Has no state of its own and only one entry point, the static factory(). Both implementation
 * classes are private, so callers reach them only through the component interfaces.
 */
public final class TorbeRoComponents {

    /**
     * Each call returns a new factory that holds no state, so any two factories behave the same.
     * Each create() call on either one still yields an independent component with its own
     * single-instance providers.
     */
    public static TorbeRoComponent.Factory factory() {
        return new ComponentFactoryImpl();
    }

    /**
     * Keeps no fields, so one instance can create any number of components.
     */
    private static final class ComponentFactoryImpl implements TorbeRoComponent.Factory {

        /**
         * Throws a NullPointerException from Preconditions.checkNotNull for a null in any of the
         * five arguments, checked in parameter order before anything is built. For example, if
         * only context is null, the first four checks pass and the fifth throws, so no
         * SystemServiceProvider and no component are created.
         */
        @Override
        public TorbeRoComponent create(AppComponent appComponent, CoreComponent coreComponent, Application application, AppCompatActivity appCompatActivity, Context context) {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(coreComponent);
            Preconditions.checkNotNull(application);
            Preconditions.checkNotNull(appCompatActivity);
            Preconditions.checkNotNull(context);
            // A new SystemServiceProvider is made for each component and becomes its holder for
            // the Wi-Fi and connectivity managers. The other arguments pass through in the order
            // create() received them.
            return new TorbeRoComponents.AppComponentImpl(new SystemServiceProvider(), appComponent, coreComponent, application, appCompatActivity, context);
        }
    }

    /**
     * This holds appCompatActivity and context for its whole life, so a component kept past that
     * activity keeps the activity reachable. Every create method here is unscoped and builds a new
     * object per call. Only the DoubleCheck fields (menu cache, IsNearInstantHotel, price mapper, vault) are shared.
     */
    private static final class AppComponentImpl implements TorbeRoComponent {
        /**
         * Handed to every ActivityComponentImpl, so the child reads this component's fields and
         * create methods directly.
         */
        private final TorbeRoComponents.AppComponentImpl self = this;
        /**
         * The SystemServiceProvider built in create(). Only createWifiManager and
         * createConnectivityManager call it, and both pass the Application, not the activity or
         * the context.
         */
        private final SystemServiceProvider moduleHolder;
        /**
         * Supplies most shared dependencies, such as translations, gson, the retrofit factory and
         * the time source. Every read goes through checkNotNullFromComponent, so a null from it
         * throws a NullPointerException where it is used, not when the component is constructed.
         */
        private final AppComponent appDependencies;
        /**
         * Supplies the hotel content source and provider, the hotel Wi-Fi state, the login use
         * case and the support chat initializer. Reads are null-checked the same way as
         * appDependencies.
         */
        private final CoreComponent activityDependencies;
        /**
         * Used for the analytics tracker, the Wi-Fi and connectivity managers and the network
         * connector. The separate context field serves the other Context-based objects.
         */
        private final Application application;
        /**
         * Only createEventTracker reads this. Every EventTracker built here, including the one
         * inside each TorbeRoFirebaseTracker, therefore receives this same activity.
         */
        private final AppCompatActivity appCompatActivity;
        /**
         * Passed to the translations vault, the date-time formatters, both box store lookups, the
         * Firebase analytics tracker and the preferences object built for the event tracker.
         */
        private final Context context;
        /**
         * Filled by initialize(), like the other provider fields. They stay null until the
         * constructor has called it, so no create method may run before that.
         */
        private Provider<MenuCache> menuCacheProvider;
        /**
         * Re-reads appDependencies.locationScorer() on each get(). In this class it is read only
         * while the IsNearInstantHotel singleton is first being built.
         */
        private Provider<LocationScorer> locationScorerProvider;
        /**
         * Yields appDependencies.contentSource() typed as repository.RemoteConfigRepository. That
         * is a different type from the app.remoteconfig3.RemoteConfigRepository built in
         * createRemoteConfigRepository, which is why both are written with qualified names.
         */
        private Provider<repository.RemoteConfigRepository> instantConstantsApiProvider;
        /**
         * Yields the app-level checker of type app.instant2.InstantAppChecker.
         * instantAppCheckerProvider then wraps it into the imported app.instant3
         * InstantAppChecker.
         */
        private Provider<app.instant2.InstantAppChecker> instantAppManagerProvider;
        private Provider<InstantAppChecker> instantAppCheckerProvider;
        /**
         * Once first read, every view model and mapper that takes IsNearInstantHotel shares this
         * one object. Those are the menu item details, order and basket view models and both
         * availability mappers.
         */
        private Provider<IsNearInstantHotel> isNearInstantHotelProvider;
        /**
         * One PriceCurrencyMapper per component, handed to every price-showing mapper built here:
         * menu item, order menu, basket, confirm order, confirm request, food, drink, legacy order
         * and legacy order menu. Any state it holds is seen by all of them.
         */
        private Provider<PriceCurrencyMapper> priceCurrencyMapperProvider;
        /**
         * Built by the field initializer, so it exists before the constructor body and
         * initialize() run. The same factory object goes to provideVault in initialize() and to
         * provideRepository in createTranslationRepository.
         */
        private final VaultFactory vaultFactory = new VaultFactory();
        /**
         * Its first get() happens only through createTranslationRepository, so the vault is not
         * built until translations are first needed.
         */
        private Provider<Vault> vaultProvider;

        /**
         * Stores every argument before calling initialize(). No provider is invoked during
         * construction, because each lambda set up there runs only on its first get(), by which
         * time context and appDependencies are assigned.
         */
        private AppComponentImpl(SystemServiceProvider holder, AppComponent appComponent, CoreComponent coreComponent, Application application, AppCompatActivity appCompatActivity, Context context) {
            this.appDependencies = appComponent;
            this.activityDependencies = coreComponent;
            this.application = application;
            this.appCompatActivity = appCompatActivity;
            this.moduleHolder = holder;
            this.context = context;
            this.initialize(holder, appComponent, coreComponent, application, appCompatActivity, context);
        }

        /**
         * Each call makes a new GetTime around the app component's time source.
         * OutletAvailabilityMapper, ServiceAvailabilityMapper, the legacy menu mapper, the legacy
         * order repository, the confirm request mapper and the Firebase tracker each get their
         * own.
         */
        private GetTime createGetTime() {
            return new GetTime(Preconditions.checkNotNullFromComponent(this.appDependencies.timeSource()));
        }

        /**
         * Every caller of this method, including the outlet and PeltaTor repositories, gets a
         * fresh GetUserLocale.
         */
        private GetUserLocale createGetUserLocale() {
            // Reads four dependencies in order: app repository, locale repository, localized
            // string source and instant app checker. A null from any of them throws before
            // GetUserLocale is built, so callers such as createLocalizedDateTimeFormatter fail at
            // that point.
            return new GetUserLocale(Preconditions.checkNotNullFromComponent(this.appDependencies.appRepository()), Preconditions.checkNotNullFromComponent(this.appDependencies.localeRepository()), Preconditions.checkNotNullFromComponent(this.appDependencies.localizedStringSource()), Preconditions.checkNotNullFromComponent(this.appDependencies.instantAppChecker()));
        }

        // Scoped bindings are wrapped in DoubleCheck so each is created once per component.
        private void initialize(SystemServiceProvider holder, AppComponent appComponent, CoreComponent coreComponent, Application application, AppCompatActivity appCompatActivity, Context context) {
            // There is one MenuCache per component. Every TorbeRoDataRepository from
            // createDataRepository is a new object, but all of them get this same cache instance.
            // That includes the repositories behind PlaceOrder, GetMenu and the menu use cases.
            this.menuCacheProvider = DoubleCheck.provider(() -> new MenuCache(ServiceFactory.getInstance().get()));
            // Stores the AppComponent rather than calling locationScorer() now. The scorer, like
            // contentSource() on the next line, is fetched only when IsNearInstantHotel is first
            // needed.
            this.locationScorerProvider = new TorbeRoComponents.AppComponentImpl.LocationScorerProvider(appComponent);
            this.instantConstantsApiProvider = new TorbeRoComponents.AppComponentImpl.InstantConstantsApiProvider(appComponent);
            // The app-level checker is also fetched lazily, through instantAppCheckerProvider
            // below.
            this.instantAppManagerProvider = new TorbeRoComponents.AppComponentImpl.InstantAppManagerProvider(appComponent);
            // This provider is not wrapped in DoubleCheck, so each get() yields a new
            // InstantAppChecker. Within this class only the IsNearInstantHotel provider reads it.
            // Every other checker comes from createInstantAppChecker, which also ends up on
            // appDependencies.instantAppChecker().
            this.instantAppCheckerProvider = () -> new InstantAppChecker(this.instantAppManagerProvider.get());
            // The provider reads the three provider fields above on its first get(). DoubleCheck
            // makes the resulting IsNearInstantHotel a single instance per component, so it keeps
            // whatever scorer, constants API and checker it was built with on first use.
            this.isNearInstantHotelProvider = DoubleCheck.provider(() -> new IsNearInstantHotel(this.locationScorerProvider.get(), this.instantConstantsApiProvider.get(), this.instantAppCheckerProvider.get()));
            // Wraps the generated factory in DoubleCheck, which locks around first creation, so
            // concurrent first calls still yield one mapper. Every caller in ActivityComponentImpl
            // goes through get() instead of building its own mapper.
            this.priceCurrencyMapperProvider = DoubleCheck.provider(PriceCurrencyMapper_Factory.create());
            // One translations vault per component, as the receiver graph scopes its own.
            this.vaultProvider = DoubleCheck.provider(() -> ProvideVaultFactory.provideVault(this.vaultFactory, this.context, Preconditions.checkNotNullFromComponent(this.appDependencies.languageCodeProvider())));
        }

        /**
         * contentSource() is read again here, separately from InstantConstantsApiProvider,
         * so the two paths may receive different instances if the app component returns new ones.
         */
        private InstantConstantsDataRepository createInstantConstantsDataRepository() {
            // Called directly by the order status and confirm-order view models and once inside
            // each legacy order repository. A single confirm-order graph therefore holds three of
            // these.
            return new InstantConstantsDataRepository(Preconditions.checkNotNullFromComponent(this.appDependencies.contentSource()));
        }

        private InstantContentDataRepository createOutletRepository() {
            // Each call gets its own TorbeRoContentMapper and GetUserLocale. cdaClient() is the
            // same dependency that createTranslationRepository passes to provideRepository.
            return new InstantContentDataRepository(new TorbeRoContentMapper(), Preconditions.checkNotNullFromComponent(this.appDependencies.cdaClient()), this.createGetUserLocale());
        }

        private app.analytics6.AnalyticsTracker createAnalyticsTracker() {
            // Pairs the Application with an EventTracker that holds the activity. The only caller
            // is createTorbeRoFirebaseTracker.
            return new app.analytics6.AnalyticsTracker(this.application, this.createEventTracker());
        }

        private InstantHotelDataRepository createInstantHotelDataRepository() {
            // Used by GetHotelUseCase and by the hotel picker's GetHotelsUseCase. Each call builds
            // a new outlet repository, legacy menu mapper and menu setup mapper, then reads the
            // hotel content source and provider from the core component.
            return new InstantHotelDataRepository(this.createOutletRepository(), this.createLegacyMenuMapper(), this.createMenuSetupMapper(), Preconditions.checkNotNullFromComponent(this.activityDependencies.hotelContentSource()), Preconditions.checkNotNullFromComponent(this.activityDependencies.hotelContentProvider()));
        }

        private InstantAppChecker createInstantAppChecker() {
            // Makes a new wrapper around appDependencies.instantAppChecker() on every call. One
            // view model graph, such as getProductComponent, can end up with several of these,
            // plus the separately built checker held inside IsNearInstantHotel.
            return new InstantAppChecker(Preconditions.checkNotNullFromComponent(this.appDependencies.instantAppChecker()));
        }

        private EventTracker createEventTracker() {
            // Reads the support chat initializer from the core component and pairs it with the
            // held activity.
            return new EventTracker(Preconditions.checkNotNullFromComponent(this.activityDependencies.supportChatInitializer()), this.appCompatActivity);
        }

        private WifiManager createWifiManager() {
            // Asks the holder for the manager with the Application; createConnectivityManager
            // below does the same for its manager.
            return this.moduleHolder.getWifiManager(this.application);
        }

        private ConnectivityManager createConnectivityManager() {
            return this.moduleHolder.getConnectivityManager(this.application);
        }

        /**
         * Each call returns a new repository with its own PeltaTor repository and menu mapper.
         * Only the MenuCache is shared across calls.
         */
        private TorbeRoDataRepository createDataRepository() {
            // getMenuItemComponent calls this twice, once through GetOrderStatus and once through
            // UpdateOrderStatus. That screen therefore holds two repositories over one cache.
            return new TorbeRoDataRepository(this.createPeltaTorRepository(), this.createMenuMapper(), this.menuCacheProvider.get());
        }

        private ApiProvider createApiProvider() {
            // Reads three app dependencies on each call. The retrofit factory is the same
            // dependency that the legacy order repository receives directly.
            return new ApiProvider(Preconditions.checkNotNullFromComponent(this.appDependencies.retrofitFactory()), Preconditions.checkNotNullFromComponent(this.appDependencies.headerInterceptor()), Preconditions.checkNotNullFromComponent(this.appDependencies.orderStatusCondition()));
        }

        /**
         * Each call builds its own ApiProvider, request mapper and order-status mapper.
         * orderStatusCondition() is fetched twice, once here and once inside createApiProvider.
         */
        private TorbeRoPeltaTorRepository createPeltaTorRepository() {
            // gson() here is the same dependency used by the legacy order serializer, the hotel
            // cache mapper and the remote config cache.
            return new TorbeRoPeltaTorRepository(new TorbeRoOrderRequestMapper(), this.createGetUserLocale(), Preconditions.checkNotNullFromComponent(this.appDependencies.timeSyncListener()), Preconditions.checkNotNullFromComponent(this.appDependencies.gson()), this.createOrderStatusMapper(), Preconditions.checkNotNullFromComponent(this.appDependencies.diningOrderStatusSource()), Preconditions.checkNotNullFromComponent(this.appDependencies.orderStatusCondition()), this.createApiProvider());
        }

        private TorbeRoDrinkMapper createDrinkMapper() {
            // Each drink mapper gets a new TorbeRoCategoryMapper and a new DrinkUnitMapper.
            // createFoodMapper builds its category mapper the same way, so food and drink mappers
            // never share one.
            return new TorbeRoDrinkMapper(new TorbeRoCategoryMapper(), new DrinkUnitMapper());
        }

        private TorbeRoFoodMapper createFoodMapper() {
            return new TorbeRoFoodMapper(new TorbeRoCategoryMapper());
        }

        /**
         * Each call builds new food and drink mappers, and each of those gets its own
         * TorbeRoCategoryMapper.
         */
        private TorbeRoLegacyMenuMapper createLegacyMenuMapper() {
            // The highlight mapper is built inline, and GetTime comes fresh from createGetTime.
            return new TorbeRoLegacyMenuMapper(this.createFoodMapper(), this.createDrinkMapper(), new TorbeRoMenuHighlightMapper(), this.createGetTime());
        }

        private TorbeRoMenuMapper createMenuMapper() {
            // The menu mapper and the menu setup mapper below each get a separate TimeSpanMapper.
            // The menu mapper feeds TorbeRoDataRepository, and the setup mapper feeds
            // InstantHotelDataRepository.
            return new TorbeRoMenuMapper(new TimeSpanMapper());
        }

        private MenuSetupMapper createMenuSetupMapper() {
            return new MenuSetupMapper(new TimeSpanMapper());
        }

        private TorbeRoOrderStatusMapper createOrderStatusMapper() {
            // The item mapper is built inline. Only createPeltaTorRepository calls this method.
            return new TorbeRoOrderStatusMapper(new TorbeRoOrderStatusItemMapper());
        }

        @Override
        public TorbeRoActivityComponent getActivityComponent() {
            // Each call makes a new child. All children of one AppComponentImpl read the same
            // DoubleCheck singletons, while everything built by the create methods is rebuilt on
            // each accessor call.
            return new TorbeRoComponents.ActivityComponentImpl(this.self);
        }

        // Exposes a dependency of the app component as a provider.
        private static final class LocationScorerProvider implements Provider<LocationScorer> {
            private final AppComponent appDependencies;

            LocationScorerProvider(AppComponent appComponent) {
                this.appDependencies = appComponent;
            }

            @Override
            public LocationScorer get() {
                // checkNotNullFromComponent turns a null from the app component into a
                // NullPointerException here, so IsNearInstantHotel is never built with a null
                // scorer.
                return Preconditions.checkNotNullFromComponent(this.appDependencies.locationScorer());
            }
        }

        /**
         * Static like its siblings, so it keeps only the AppComponent and not the enclosing
         * component. Each get() re-reads contentSource() with no caching of its own.
         */
        private static final class InstantConstantsApiProvider implements Provider<repository.RemoteConfigRepository> {
            private final AppComponent appDependencies;

            InstantConstantsApiProvider(AppComponent appComponent) {
                this.appDependencies = appComponent;
            }

            @Override
            public repository.RemoteConfigRepository get() {
                return Preconditions.checkNotNullFromComponent(this.appDependencies.contentSource());
            }
        }

        /**
         * Typed to app.instant2.InstantAppChecker, the app-level checker, which
         * instantAppCheckerProvider then wraps.
         */
        private static final class InstantAppManagerProvider implements Provider<app.instant2.InstantAppChecker> {
            private final AppComponent appDependencies;

            InstantAppManagerProvider(AppComponent appComponent) {
                this.appDependencies = appComponent;
            }

            @Override
            public app.instant2.InstantAppChecker get() {
                // A null from the app component throws here, so the wrapper built in
                // instantAppCheckerProvider never holds a null.
                return Preconditions.checkNotNullFromComponent(this.appDependencies.instantAppChecker());
            }
        }
    }

    /**
     * Child of AppComponentImpl with no providers of its own. It reaches every shared singleton
     * and every app or core dependency through componentImpl, so creating it allocates just this
     * object.
     */
    private static final class ActivityComponentImpl implements TorbeRoActivityComponent {
        /**
         * Read by every create method and accessor, and their only link to the parent's fields and
         * singletons.
         */
        private final TorbeRoComponents.AppComponentImpl componentImpl;
        private final TorbeRoComponents.ActivityComponentImpl self = this;

        private ActivityComponentImpl(TorbeRoComponents.AppComponentImpl appComponentImpl) {
            this.componentImpl = appComponentImpl;
        }

        /**
         * The repository behind PlaceOrder uses the parent's single MenuCache, so anything it
         * caches is visible to the GetMenu and order-status use cases from the same parent.
         */
        private PlaceOrder createPlaceOrder() {
            return new PlaceOrder(this.componentImpl.createDataRepository());
        }

        /**
         * Uses the parent's shared price mapper, not a new one per call.
         */
        private TorbeRoMenuItemDisplayMapper createTorbeRoMenuItemDisplayMapper() {
            return new TorbeRoMenuItemDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()), this.componentImpl.priceCurrencyMapperProvider.get());
        }

        private PermissionGrantChecker createPermissionGrantChecker() {
            return new PermissionGrantChecker(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.channelSettingsProvider()));
        }

        private PermissionHolder createPermissionHolder() {
            return new PermissionHolder(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.channelSettingsProvider()));
        }

        private ChannelPermissionChecker createChannelPermissionChecker() {
            return new ChannelPermissionChecker(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.channelSettingsProvider()));
        }

        private PermissionsManager createPermissionsManager() {
            // Builds the grant checker, the holder and the channel checker in that order, and each
            // reads channelSettingsProvider() separately. getResourceProvider,
            // getProductComponent, navigationComponent and getPushComponent each get a new
            // manager.
            return new PermissionsManager(this.createPermissionGrantChecker(), this.createPermissionHolder(), this.createChannelPermissionChecker());
        }

        private OutletAvailabilityMapper createOutletAvailabilityMapper() {
            // Combines a new GetTime, the core component's hotel Wi-Fi state, the parent's single
            // IsNearInstantHotel and a new InstantAppChecker. If no earlier call has built
            // IsNearInstantHotel, this call builds it, and its lazy dependencies are read at that
            // moment.
            return new OutletAvailabilityMapper(this.componentImpl.createGetTime(), Preconditions.checkNotNullFromComponent(this.componentImpl.activityDependencies.connectedToHotelWiFi()), this.componentImpl.isNearInstantHotelProvider.get(), this.componentImpl.createInstantAppChecker());
        }

        private LocalizedDateTimeFormatter createLocalizedDateTimeFormatter() {
            // Each formatter gets a new GetUserLocale. Formatters are built for the time-span,
            // error provider, recent orders and recent order mappers.
            return new LocalizedDateTimeFormatter(this.componentImpl.createGetUserLocale(), this.componentImpl.context);
        }

        private TimeSpanDisplayMapper createTimeSpanDisplayMapper() {
            return new TimeSpanDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()), this.createLocalizedDateTimeFormatter());
        }

        private OpeningTimesDisplayMapper createOpeningTimesDisplayMapper() {
            // Every caller gets its own chain of opening-times mapper, time-span mapper and
            // formatter. Those callers are the outlet pick, order menu, order status and overview
            // header mappers.
            return new OpeningTimesDisplayMapper(this.createTimeSpanDisplayMapper(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private TorbeRoElbeBexDisplayMapper createTorbeRoElbeBexDisplayMapper() {
            // Arguments go in as translations, then availability, then opening times. Like the
            // other callers of createOutletAvailabilityMapper, this can trigger the first build of
            // IsNearInstantHotel.
            return new TorbeRoElbeBexDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()), this.createOutletAvailabilityMapper(), this.createOpeningTimesDisplayMapper());
        }

        private GetOutletOrders createGetOutletOrders() {
            // Used by the outlet pick screen and by the recent orders screen, and each gets its
            // own repository over the shared cache.
            return new GetOutletOrders(this.componentImpl.createDataRepository());
        }

        private GetHotelUseCase createGetHotelUseCase() {
            // GetHotelUseCase goes through the instant hotel repository, while GetHotel below
            // reads hotelContentSource() directly. getCheckoutComponent takes both, so that source
            // is read twice per call.
            return new GetHotelUseCase(this.componentImpl.createInstantHotelDataRepository());
        }

        private GetHotel createGetHotel() {
            return new GetHotel(Preconditions.checkNotNullFromComponent(this.componentImpl.activityDependencies.hotelContentSource()));
        }

        private FilterDisplayMapper createFilterDisplayMapper() {
            return new FilterDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private TorbeRoLegacyPickServiceInputDisplayMapper createTorbeRoLegacyPickServiceInputDisplayMapper() {
            return new TorbeRoLegacyPickServiceInputDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private TorbeRoLegacyPickServiceDisplayMapper createTorbeRoLegacyPickServiceDisplayMapper() {
            // The input mapper is built fresh and nested inside the pick-service mapper, and each
            // of the two reads instantTranslate() separately.
            return new TorbeRoLegacyPickServiceDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()), this.createTorbeRoLegacyPickServiceInputDisplayMapper());
        }

        private LegacyOrderSerializer createLegacyOrderSerializer() {
            // The only caller is the legacy order repository, which gets a new serializer built on
            // the app's gson.
            return new LegacyOrderSerializer(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.gson()));
        }

        private TorbeRoLegacyOrderDataRepository createTorbeRoLegacyOrderDataRepository() {
            // Constructor arguments go in this order: retrofit factory, order mapper, serializer,
            // passport session, key-value store, instant constants repository, GetTime, text
            // loader. GetOrdersUseCase, GetOrderSummaryUseCase and PlaceTorbeRoLegacyOrder each
            // get a separate repository from this method.
            return new TorbeRoLegacyOrderDataRepository(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.retrofitFactory()), new TorbeRoOrderMapper(), this.createLegacyOrderSerializer(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.passportSession()), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.keyValueStore()), this.componentImpl.createInstantConstantsDataRepository(), this.componentImpl.createGetTime(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.textLoader()));
        }

        private GetOrdersUseCase createGetOrdersUseCase() {
            return new GetOrdersUseCase(this.createTorbeRoLegacyOrderDataRepository());
        }

        private TorbeRoErrorProvider createTorbeRoErrorProvider() {
            // The error provider gets its own formatter and a new InstantAppChecker. The legacy
            // pick-service screen and the legacy flow screen each build one.
            return new TorbeRoErrorProvider(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()), this.createLocalizedDateTimeFormatter(), this.componentImpl.createInstantAppChecker());
        }

        private TorbeRoFirebaseTracker createTorbeRoFirebaseTracker() {
            // Each tracker holds its own analytics tracker, and through it its own EventTracker
            // bound to the activity. It also gets a new checker, the app's analytics tracker, a
            // new GetTime and its own OutletAvailabilityMapper. Many accessors below build one,
            // and promotionComponent returns one directly.
            return new TorbeRoFirebaseTracker(this.componentImpl.createAnalyticsTracker(), this.componentImpl.createInstantAppChecker(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.analyticsTracker()), this.componentImpl.createGetTime(), this.createOutletAvailabilityMapper());
        }

        private TorbeRoOrderStepsServiceTypeDisplayMapper createTorbeRoOrderStepsServiceTypeDisplayMapper() {
            return new TorbeRoOrderStepsServiceTypeDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private TorbeRoLegacyElbeBexDisplayMapper createTorbeRoLegacyElbeBexDisplayMapper() {
            return new TorbeRoLegacyElbeBexDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private TorbeRoOrderMenuDisplayMapper createTorbeRoOrderMenuDisplayMapper() {
            // In getProductComponent, this mapper and the Firebase tracker built alongside it each
            // hold a separate OutletAvailabilityMapper over the same shared IsNearInstantHotel.
            return new TorbeRoOrderMenuDisplayMapper(this.createOpeningTimesDisplayMapper(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()), this.componentImpl.priceCurrencyMapperProvider.get(), this.createOutletAvailabilityMapper());
        }

        private OnCloseWarningDialogDisplayProvider createOnCloseWarningDialogDisplayProvider() {
            return new OnCloseWarningDialogDisplayProvider(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private ServiceAvailabilityMapper createServiceAvailabilityMapper() {
            // Takes only a new GetTime, unlike OutletAvailabilityMapper, which also receives the
            // Wi-Fi state, the location check and an InstantAppChecker.
            return new ServiceAvailabilityMapper(this.componentImpl.createGetTime());
        }

        private ToastMessageProvider createToastMessageProvider() {
            return new ToastMessageProvider(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private GetMenu createGetMenu() {
            return new GetMenu(this.componentImpl.createDataRepository());
        }

        private TorbeRoOutletErrorMapper createTorbeRoOutletErrorMapper() {
            return new TorbeRoOutletErrorMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private PermissionDialogMapper createPermissionDialogMapper() {
            return new PermissionDialogMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private WifiNetworkConnector createWifiNetworkConnector() {
            // Gets the Application and both system managers from the parent's holder. Only
            // getRecipeComponent builds a connector.
            return new WifiNetworkConnector(this.componentImpl.application, this.componentImpl.createWifiManager(), this.componentImpl.createConnectivityManager());
        }

        private OrderBeldaTiaDisplayMapper createOrderBeldaTiaDisplayMapper() {
            // Gets its own OrderStepsNavigator. paymentComponent builds a second one for the view
            // model and a third inside the state mapper, so the three are separate instances.
            return new OrderBeldaTiaDisplayMapper(new OrderStepsNavigator(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private LoggedInObserver createLoggedInObserver() {
            // LoggedInObserver here and AuthStateObserver below both wrap the core component's
            // loginUseCase(), and every call makes a new observer.
            return new LoggedInObserver(Preconditions.checkNotNullFromComponent(this.componentImpl.activityDependencies.loginUseCase()));
        }

        private OrderStepsStateMapper createOrderStepsStateMapper() {
            return new OrderStepsStateMapper(new OrderStepsNavigator(), this.createLoggedInObserver());
        }

        private LegacyServiceOptionAvailabilityMapper createLegacyServiceOptionAvailabilityMapper() {
            // Takes only the hotel Wi-Fi state and the shared IsNearInstantHotel, without the
            // GetTime and InstantAppChecker that OutletAvailabilityMapper receives.
            return new LegacyServiceOptionAvailabilityMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.activityDependencies.connectedToHotelWiFi()), this.componentImpl.isNearInstantHotelProvider.get());
        }

        private GetOrderStatus createGetOrderStatus() {
            return new GetOrderStatus(this.componentImpl.createDataRepository());
        }

        private UpdateOrderStatus createUpdateOrderStatus() {
            return new UpdateOrderStatus(this.componentImpl.createDataRepository());
        }

        private TorbeRoBasketDisplayMapper createTorbeRoBasketDisplayMapper() {
            // Each basket mapper gets a new BasketPriceCalculator next to the shared price mapper.
            // The order status, order overview and step overview mappers each build their own
            // basket mapper.
            return new TorbeRoBasketDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()), this.componentImpl.priceCurrencyMapperProvider.get(), new BasketPriceCalculator());
        }

        private AuthStateObserver createAuthStateObserver() {
            return new AuthStateObserver(Preconditions.checkNotNullFromComponent(this.componentImpl.activityDependencies.loginUseCase()));
        }

        private TorbeRoOrderStatusDisplayMapper createTorbeRoOrderStatusDisplayMapper() {
            // This AuthStateObserver is separate from the one getMenuItemComponent passes straight
            // to the view model.
            return new TorbeRoOrderStatusDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()), this.createTorbeRoBasketDisplayMapper(), this.createOpeningTimesDisplayMapper(), this.createAuthStateObserver());
        }

        private NotificationPermissionMapper createNotificationPermissionMapper() {
            return new NotificationPermissionMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private NotificationMessages createNotificationMessages() {
            return new NotificationMessages(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private GetOrderSummaryUseCase createGetOrderSummaryUseCase() {
            // Gets its own legacy order repository, so on the confirm-order screen the summary use
            // case and the place-order use case do not share a repository.
            return new GetOrderSummaryUseCase(this.createTorbeRoLegacyOrderDataRepository());
        }

        private TorbeRoLegacySuccessDisplayMapper createTorbeRoLegacySuccessDisplayMapper() {
            // The success mapper pulls the profile use case from the app component and builds its
            // own summary use case, with its own repository.
            return new TorbeRoLegacySuccessDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.getInstantProfileUseCase()), this.createGetOrderSummaryUseCase());
        }

        private TorbeRoOrderOverviewHeaderDisplayMapper createTorbeRoOrderOverviewHeaderDisplayMapper() {
            return new TorbeRoOrderOverviewHeaderDisplayMapper(this.createOpeningTimesDisplayMapper(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()), this.createOutletAvailabilityMapper());
        }

        private OrderOverviewDisplayMapper createOrderOverviewDisplayMapper() {
            // The header mapper nested here carries its own opening-times chain and
            // OutletAvailabilityMapper, and the basket mapper carries its own
            // BasketPriceCalculator.
            return new OrderOverviewDisplayMapper(this.createTorbeRoOrderOverviewHeaderDisplayMapper(), this.createTorbeRoBasketDisplayMapper(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private VariantOrderMapper createVariantOrderMapper() {
            // The variant mapper here and the item mapper below each get a new PriceCalculator.
            // Both the confirm-order display mapper and the request mapper build one of each, so
            // one confirm-order screen holds four calculators.
            return new VariantOrderMapper(new PriceCalculator());
        }

        private ItemOrderMapper createItemOrderMapper() {
            return new ItemOrderMapper(new PriceCalculator());
        }

        private TorbeRoConfirmOrderPaymentDisplayMapper createTorbeRoConfirmOrderPaymentDisplayMapper() {
            return new TorbeRoConfirmOrderPaymentDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private ConfirmOrderDisplayMapper createConfirmOrderDisplayMapper() {
            // The sorter, both order mappers and the payment mapper are new. Only the price mapper
            // and the translations are shared.
            return new ConfirmOrderDisplayMapper(new MenuOrderSorter(), this.createVariantOrderMapper(), this.createItemOrderMapper(), this.componentImpl.priceCurrencyMapperProvider.get(), this.createTorbeRoConfirmOrderPaymentDisplayMapper(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private TorbeRoConfirmOrderRequestMapper createTorbeRoConfirmOrderRequestMapper() {
            // Gets a new sorter and a new GetTime next to the shared price mapper. The constructor
            // takes the variant mapper before GetTime and the item mapper last, an order different
            // from the display mapper's.
            return new TorbeRoConfirmOrderRequestMapper(this.componentImpl.priceCurrencyMapperProvider.get(), new MenuOrderSorter(), this.createVariantOrderMapper(), this.componentImpl.createGetTime(), this.createItemOrderMapper());
        }

        private PlaceTorbeRoLegacyOrder createPlaceTorbeRoLegacyOrder() {
            // Wraps a new legacy order repository and the app's profile use case.
            return new PlaceTorbeRoLegacyOrder(this.createTorbeRoLegacyOrderDataRepository(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.getInstantProfileUseCase()));
        }

        private TorbeRoValidationErrorMapper createTorbeRoValidationErrorMapper() {
            return new TorbeRoValidationErrorMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private RecentOrdersDisplayMapper createRecentOrdersDisplayMapper() {
            return new RecentOrdersDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()), this.createLocalizedDateTimeFormatter());
        }

        private PaymentDisplayMapper createPaymentDisplayMapper() {
            return new PaymentDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private GetFirebaseMessagingToken createGetFirebaseMessagingToken() {
            return new GetFirebaseMessagingToken(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.textLoader()));
        }

        private PlaceTorbeRoOrder createPlaceTorbeRoOrder() {
            // Combines a repository that shares MenuCache with a token helper built from
            // textLoader(), the same dependency the legacy order repository receives.
            return new PlaceTorbeRoOrder(this.componentImpl.createDataRepository(), this.createGetFirebaseMessagingToken());
        }

        private AlcoholAgeCheckDisplayMapper createAlcoholAgeCheckDisplayMapper() {
            return new AlcoholAgeCheckDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private DrinksDisplayMapper createDrinksDisplayMapper() {
            return new DrinksDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private HotelCacheMapper createHotelCacheMapper() {
            return new HotelCacheMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.gson()));
        }

        private app.data.local.HotelRepository createHotelRepository() {
            // Each call asks BoxStoreProviderFactory for a store with a new BoxStoreProvider.
            // createHotelDataRepository triggers this twice, once through the hotel provider and
            // once through the details provider, and createRemoteConfigRepository makes the same
            // kind of call.
            return new app.data.local.HotelRepository(this.createHotelCacheMapper(), BoxStoreProviderFactory.provideBoxStore(new BoxStoreProvider(), this.componentImpl.context));
        }

        private HotelProvider createHotelProvider() {
            return new HotelProvider(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.hotelProfileRepository()), this.createHotelRepository());
        }

        private HotelDetailsProvider createHotelDetailsProvider() {
            return new HotelDetailsProvider(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.hotelProfileRepository()), this.createHotelRepository());
        }

        private HotelDataRepository createHotelDataRepository() {
            return new HotelDataRepository(this.createHotelProvider(), this.createHotelDetailsProvider());
        }

        private HotelListUseCase createHotelListUseCase() {
            return new HotelListUseCase(this.createHotelDataRepository());
        }

        private TranslationRepository createTranslationRepository() {
            // The vault comes from the parent's single provider, and the same VaultFactory
            // instance goes in with it. Each call gets a new locale holder from
            // LocaleHolderFactory.
            return new TranslationRepository(ProvideRepositoryFactory.provideRepository(this.componentImpl.vaultFactory, this.componentImpl.vaultProvider.get(), LocaleHolderFactory.newInstance(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.cdaClient())));
        }

        private LocalizationDataRepository createLocalizationDataRepository() {
            // Pairs the translation repository with the app key-value store. createTranslate
            // builds two of these, one directly and one inside LocalizationInitUseCase.
            return new LocalizationDataRepository(this.createTranslationRepository(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.keyValueStore()));
        }

        private RemoteConfigCache createRemoteConfigCache() {
            return new RemoteConfigCache(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.gson()));
        }

        private app.remoteconfig3.RemoteConfigRepository createRemoteConfigRepository() {
            return new app.remoteconfig3.RemoteConfigRepository(this.createRemoteConfigCache(), BoxStoreProviderFactory.provideBoxStore(new BoxStoreProvider(), this.componentImpl.context));
        }

        private RemoteConfigDataRepository createRemoteConfigDataRepository() {
            // contentSource() is read here as well, the same dependency that
            // InstantConstantsApiProvider and createInstantConstantsDataRepository read.
            return new RemoteConfigDataRepository(this.createRemoteConfigRepository(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.contentSource()));
        }

        private LocalizationInitUseCase createLocalizationInitUseCase() {
            return new LocalizationInitUseCase(this.createLocalizationDataRepository());
        }

        private Translate createTranslate() {
            // Each Translate gets its own localization repository, remote config repository, init
            // use case and a new AppLogger. createRalreVanDisplayMapper builds two Translate
            // objects, one directly and one inside AccessibilityDataMapper.
            return new Translate(this.createLocalizationDataRepository(), this.createRemoteConfigDataRepository(), this.createLocalizationInitUseCase(), new AppLogger());
        }

        private FullScreenErrorDisplayMapper createFullScreenErrorDisplayMapper() {
            // Gets a new ErrorMapper. The view models that take an ErrorMapper also build their
            // own inline.
            return new FullScreenErrorDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()), new ErrorMapper());
        }

        private AccessibilityDataMapper createAccessibilityDataMapper() {
            return new AccessibilityDataMapper(this.createTranslate());
        }

        private RalreVanDisplayMapper createRalreVanDisplayMapper() {
            return new RalreVanDisplayMapper(this.createTranslate(), this.createFullScreenErrorDisplayMapper(), this.createAccessibilityDataMapper());
        }

        private FirebaseAnalyticsTracker createFirebaseAnalyticsTracker() {
            // Built from the component's context, not from the Application or the activity.
            return new FirebaseAnalyticsTracker(this.componentImpl.context);
        }

        private RedpointAuthenticationHeaderInterceptor createRedpointAuthenticationHeaderInterceptor() {
            // Each interceptor gets a new KeyTable, and no other object here holds it.
            return new RedpointAuthenticationHeaderInterceptor(new KeyTable());
        }

        private RedpointApiHolder createRedpointApiHolder() {
            return new RedpointApiHolder(new ApiClientFactory(), this.createRedpointAuthenticationHeaderInterceptor());
        }

        private RedpointEventMapper createRedpointEventMapper() {
            return new RedpointEventMapper(new RedpointMetaDataMapper());
        }

        private RedpointVisitRequestMapper createRedpointVisitRequestMapper() {
            return new RedpointVisitRequestMapper(new RedpointVisitorAttributesMapper());
        }

        private RedpointVisitResponseMapper createRedpointVisitResponseMapper() {
            return new RedpointVisitResponseMapper(new RedpointMetaDataMapper());
        }

        private RedpointDataRepository createRedpointDataRepository() {
            // Each data repository builds its own API holder, with a new ApiClientFactory and
            // interceptor, plus an event mapper and a visit response mapper that each get a
            // separate meta data mapper.
            return new RedpointDataRepository(this.createRedpointApiHolder(), this.createRedpointEventMapper(), this.createRedpointVisitRequestMapper(), this.createRedpointVisitResponseMapper());
        }

        private RedpointPreferences createRedpointPreferences() {
            return new RedpointPreferences(this.componentImpl.context);
        }

        private RedpointAnalyticsTracker createRedpointAnalyticsTracker() {
            // Pairs that repository with preferences built on the component's context.
            return new RedpointAnalyticsTracker(this.createRedpointDataRepository(), this.createRedpointPreferences());
        }

        private BaseTracker createBaseTracker() {
            // Each BaseTracker gets a new TrackerSession, so two calls to menuMapper() never share
            // a session.
            return new BaseTracker(this.createFirebaseAnalyticsTracker(), this.createRedpointAnalyticsTracker(), new TrackerSession());
        }

        private HotelListTracker createHotelListTracker() {
            // Each tracker gets a new GetCurrentScreenCategory. Only menuMapper() uses this
            // tracker.
            return new HotelListTracker(this.createBaseTracker(), new GetCurrentScreenCategory());
        }

        private FoodDisplayMapper createFoodDisplayMapper() {
            // The food mapper here and the drink mapper below each get a new
            // CategoryListHeaderMapper but share the parent's price mapper.
            return new FoodDisplayMapper(new CategoryListHeaderMapper(), this.componentImpl.priceCurrencyMapperProvider.get());
        }

        private DrinkDisplayMapper createDrinkDisplayMapper() {
            return new DrinkDisplayMapper(new CategoryListHeaderMapper(), this.componentImpl.priceCurrencyMapperProvider.get());
        }

        private TorbeRoLegacyOrderDisplayMapper createTorbeRoLegacyOrderDisplayMapper() {
            // Adds a new PriceCalculator next to the shared price mapper.
            return new TorbeRoLegacyOrderDisplayMapper(this.componentImpl.priceCurrencyMapperProvider.get(), new PriceCalculator(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private TorbeRoLegacyOrderMenuDisplayMapper createTorbeRoLegacyOrderMenuDisplayMapper() {
            // The shared price mapper reaches this menu mapper both directly and through each of
            // its three nested mappers.
            return new TorbeRoLegacyOrderMenuDisplayMapper(this.createFoodDisplayMapper(), this.createDrinkDisplayMapper(), this.createTorbeRoLegacyOrderDisplayMapper(), this.componentImpl.priceCurrencyMapperProvider.get(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private TorbeRoOrderOverviewUserDataDisplayMapper createTorbeRoOrderOverviewUserDataDisplayMapper() {
            return new TorbeRoOrderOverviewUserDataDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        private DisplayMapper createDisplayMapper() {
            // Nests a basket mapper and an overview header mapper. Because the header mapper
            // builds an OutletAvailabilityMapper, building this can also trigger the first build
            // of IsNearInstantHotel.
            return new DisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()), this.createTorbeRoBasketDisplayMapper(), this.createTorbeRoOrderOverviewHeaderDisplayMapper());
        }

        private RecentOrderDisplayMapper createRecentOrderDisplayMapper() {
            // Takes the same inputs as createRecentOrdersDisplayMapper but builds a different
            // type, and each builds its own formatter.
            return new RecentOrderDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()), this.createLocalizedDateTimeFormatter());
        }

        @Override
        public TorbeRoMenuItemDetailsViewModel getResourceProvider() {
            // Arguments go in this order: PlaceOrder, a new ErrorMapper, the item display mapper,
            // a new BasketPriceCalculator, a new PermissionsManager, the shared IsNearInstantHotel
            // and a new InstantAppChecker.
            return new TorbeRoMenuItemDetailsViewModel(this.createPlaceOrder(), new ErrorMapper(), this.createTorbeRoMenuItemDisplayMapper(), new BasketPriceCalculator(), this.createPermissionsManager(), this.componentImpl.isNearInstantHotelProvider.get(), this.componentImpl.createInstantAppChecker());
        }

        @Override
        public TorbeRoElbeBexViewModel getOutletPickComponent() {
            // The display mapper, with its availability and opening-times chains, and the outlet
            // orders use case are rebuilt on each call.
            return new TorbeRoElbeBexViewModel(this.createTorbeRoElbeBexDisplayMapper(), this.createGetOutletOrders());
        }

        @Override
        public TorbeRoMelveRoViewModel getCheckoutComponent() {
            // GetHotelUseCase and GetHotel each read the hotel content source from the core
            // component on their own.
            return new TorbeRoMelveRoViewModel(this.createGetHotelUseCase(), this.createGetHotel());
        }

        @Override
        public TorbeRoMenuFilterViewModel filterComponent() {
            // The filter collector and category filter are new on each call and are not shared
            // with the FilterViewModel from getLoyaltyComponent.
            return new TorbeRoMenuFilterViewModel(new FilterCollector(), this.createFilterDisplayMapper(), new CategoryFilter());
        }

        @Override
        public TorbeRoLegacyPickServiceViewModel getAnalyticsComponent() {
            // Among its four collaborators is a new TorbeRoFirebaseTracker, with its own
            // EventTracker bound to the held activity.
            return new TorbeRoLegacyPickServiceViewModel(this.createTorbeRoLegacyPickServiceDisplayMapper(), this.createGetOrdersUseCase(), this.createTorbeRoErrorProvider(), this.createTorbeRoFirebaseTracker());
        }

        @Override
        public ServiceTypeViewModel getCategoryRepository() {
            return new ServiceTypeViewModel(this.createTorbeRoOrderStepsServiceTypeDisplayMapper());
        }

        @Override
        public TorbeRoLegacyElbeBexViewModel getSearchComponent() {
            return new TorbeRoLegacyElbeBexViewModel(this.createTorbeRoLegacyElbeBexDisplayMapper());
        }

        @Override
        public LocalizationViewModel getFeaturedProductComponent() {
            // Builds nothing else from this component and only passes the app's translations to
            // the view model.
            return new LocalizationViewModel(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate()));
        }

        @Override
        public TorbeRoOrderViewModel getProductComponent() {
            // This graph holds two OutletAvailabilityMappers, one in the order menu mapper and one
            // in the tracker, plus several InstantAppChecker wrappers, all reading the same app
            // dependencies.
            return new TorbeRoOrderViewModel(this.createTorbeRoOrderMenuDisplayMapper(), this.createOnCloseWarningDialogDisplayProvider(), this.createTorbeRoFirebaseTracker(), this.componentImpl.createInstantAppChecker(), this.componentImpl.isNearInstantHotelProvider.get(), Preconditions.checkNotNullFromComponent(this.componentImpl.activityDependencies.connectedToHotelWiFi()), this.createPermissionsManager());
        }

        @Override
        public TorbeRoFlowViewModel getRecipeComponent() {
            // Takes eleven constructor arguments in a fixed order. The connector built here is the
            // only object in this component that uses the holder's Wi-Fi and connectivity
            // managers.
            return new TorbeRoFlowViewModel(this.createServiceAvailabilityMapper(), this.componentImpl.createInstantAppChecker(), this.createToastMessageProvider(), this.createGetMenu(), this.createTorbeRoOutletErrorMapper(), this.createPermissionDialogMapper(), Preconditions.checkNotNullFromComponent(this.componentImpl.activityDependencies.connectedToHotelWiFi()), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.progressRepository()), this.createTorbeRoFirebaseTracker(), this.createOutletAvailabilityMapper(), this.createWifiNetworkConnector());
        }

        @Override
        public TorbeRoOrderBeldaTiaViewModel paymentComponent() {
            // The navigator built inline here is a separate instance from the ones inside the
            // display mapper and the state mapper.
            return new TorbeRoOrderBeldaTiaViewModel(this.createOrderBeldaTiaDisplayMapper(), new OrderStepsNavigator(), this.createOrderStepsStateMapper(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.getInstantProfileUseCase()));
        }

        @Override
        public TorbeRoLegacyFlowViewModel getBannerComponent() {
            // Reads the hotel through GetHotelUseCase and checks service options with the legacy
            // availability mapper, and the ErrorMapper is new.
            return new TorbeRoLegacyFlowViewModel(new ErrorMapper(), this.createGetHotelUseCase(), this.createTorbeRoErrorProvider(), this.createLegacyServiceOptionAvailabilityMapper(), this.componentImpl.createInstantAppChecker(), this.createTorbeRoFirebaseTracker());
        }

        @Override
        public AppLauncher getFavouriteComponent() {
            // Returns whatever the app component supplies, without wrapping. Unlike the other
            // accessors, it builds nothing here.
            return Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.appLauncher());
        }

        @Override
        public PermissionsManager getPushComponent() {
            // Each call returns a new PermissionsManager, separate from those inside the menu item
            // details, order and basket view models.
            return this.createPermissionsManager();
        }

        @Override
        public TorbeRoOrderStatusViewModel getMenuItemComponent() {
            // Holds two repositories over the shared MenuCache, through GetOrderStatus and
            // UpdateOrderStatus, plus an instant constants repository. It also holds two separate
            // AuthStateObservers, one inside the display mapper and one passed directly.
            return new TorbeRoOrderStatusViewModel(this.createGetOrderStatus(), this.createUpdateOrderStatus(), this.createTorbeRoOrderStatusDisplayMapper(), this.componentImpl.createInstantConstantsDataRepository(), new ErrorMapper(), this.createNotificationPermissionMapper(), this.createNotificationMessages(), this.createAuthStateObserver());
        }

        @Override
        public TorbeRoLegacySuccessViewModel orderHistoryComponent() {
            // The success mapper and the orders use case each build their own legacy order
            // repository.
            return new TorbeRoLegacySuccessViewModel(this.createTorbeRoLegacySuccessDisplayMapper(), this.createGetOrdersUseCase());
        }

        @Override
        public OrderOverviewViewModel deliveryComponent() {
            // Only the overview display mapper chain is built for this view model.
            return new OrderOverviewViewModel(this.createOrderOverviewDisplayMapper());
        }

        @Override
        public FilterViewModel getLoyaltyComponent() {
            // Takes no dependencies from this component.
            return new FilterViewModel();
        }

        @Override
        public ConfirmOrderViewModel getSettingsComponent() {
            // Uses app.dining.payment.PaymentMethodResolver, a different class from the
            // app.torbero.payment one in drinkComponent; the qualified names keep both usable
            // without an import clash. This graph also carries two legacy order repositories and
            // three instant constants repositories.
            return new ConfirmOrderViewModel(new app.dining.payment.PaymentMethodResolver(), this.createConfirmOrderDisplayMapper(), this.createTorbeRoConfirmOrderRequestMapper(), this.createPlaceTorbeRoLegacyOrder(), this.createTorbeRoFirebaseTracker(), this.createAuthStateObserver(), this.createTorbeRoValidationErrorMapper(), this.createGetOrderSummaryUseCase(), this.componentImpl.createInstantAppChecker(), this.componentImpl.createInstantConstantsDataRepository(), this.createGetHotel());
        }

        @Override
        public TorbeRoRecentOrdersViewModel reviewComponent() {
            // The outlet orders use case shares MenuCache with the other repository-backed use
            // cases, and the ErrorMapper is new.
            return new TorbeRoRecentOrdersViewModel(this.createGetOutletOrders(), this.createRecentOrdersDisplayMapper(), new ErrorMapper());
        }

        @Override
        public TorbeRoTracker promotionComponent() {
            // Returns a new concrete tracker on each call, seen by the caller only through the
            // TorbeRoTracker interface.
            return this.createTorbeRoFirebaseTracker();
        }

        @Override
        public TorbeRoOrderPaymentViewModel drinkComponent() {
            // Uses the app.torbero.payment resolver (see getSettingsComponent) and a new tracker.
            return new TorbeRoOrderPaymentViewModel(this.createPaymentDisplayMapper(), this.createTorbeRoFirebaseTracker(), new app.torbero.payment.PaymentMethodResolver());
        }

        @Override
        public TorbeRoBasketViewModel navigationComponent() {
            // Takes ten arguments. The repository inside PlaceTorbeRoOrder shares MenuCache with
            // the menu and order-status use cases, and the hotel Wi-Fi state and the shared
            // IsNearInstantHotel are passed alongside a new PermissionsManager.
            return new TorbeRoBasketViewModel(this.createPlaceTorbeRoOrder(), this.componentImpl.createInstantAppChecker(), this.createAuthStateObserver(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.getInstantProfileUseCase()), this.createAlcoholAgeCheckDisplayMapper(), Preconditions.checkNotNullFromComponent(this.componentImpl.activityDependencies.connectedToHotelWiFi()), this.componentImpl.isNearInstantHotelProvider.get(), this.createPermissionsManager(), this.createToastMessageProvider(), this.createTorbeRoFirebaseTracker());
        }

        @Override
        public DrinksViewModel addressComponent() {
            // Only a display mapper over the app's translations is built.
            return new DrinksViewModel(this.createDrinksDisplayMapper());
        }

        @Override
        public RalreVanViewModel menuMapper() {
            // The hotel list use case reaches the local store twice through its two providers, and
            // the display mapper holds two Translate graphs. The tracker starts with a new
            // TrackerSession.
            return new RalreVanViewModel(this.createHotelListUseCase(), this.createRalreVanDisplayMapper(), this.createHotelListTracker(), new NameMatcher());
        }

        @Override
        public TorbeRoLegacyOrderViewModel cartComponent() {
            // The legacy order menu mapper nests the food, drink and order display mappers, and
            // the CategoryMenuMapper and the tracker are new.
            return new TorbeRoLegacyOrderViewModel(this.createTorbeRoLegacyOrderMenuDisplayMapper(), new CategoryMenuMapper(), this.createTorbeRoFirebaseTracker());
        }

        @Override
        public ContactDetailsViewModel contactDetailsComponent() {
            // The user-data mapper reads instantTranslate(), and the tracker is a new instance.
            return new ContactDetailsViewModel(this.createTorbeRoOrderOverviewUserDataDisplayMapper(), this.createTorbeRoFirebaseTracker());
        }

        @Override
        public StepOverviewViewModel recentOrdersComponent() {
            // Pairs the overview display mapper with notification mappers that are rebuilt on each
            // call.
            return new StepOverviewViewModel(this.createDisplayMapper(), this.createNotificationPermissionMapper(), this.createNotificationMessages(), this.createTorbeRoFirebaseTracker());
        }

        @Override
        public TorbeRoLegacyRecentOrdersViewModel getLegacyRecentOrderComponent() {
            // The orders use case builds its own legacy order repository.
            return new TorbeRoLegacyRecentOrdersViewModel(this.createRecentOrderDisplayMapper(), this.createGetOrdersUseCase());
        }

        @Override
        public TorbeRoHotelPickerViewModel hotelPickerComponent() {
            // Both display mappers read instantTranslate() separately. GetHotelsUseCase wraps a
            // new instant hotel repository, the same kind GetHotelUseCase uses.
            return new TorbeRoHotelPickerViewModel(new InstantRalreVanDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate())), new GetHotelsUseCase(this.componentImpl.createInstantHotelDataRepository()), this.componentImpl.createInstantAppChecker(), new InstantInstallDialogDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.instantTranslate())));
        }

        // Nothing is injected into the activity's fields; the call only ties the activity to this
        // component.
        @Override
        public void inject(InstantTorbeRoActivity activity) {
        }
    }

}
