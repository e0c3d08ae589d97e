package app.di;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.appcompat.app.AppCompatActivity;

import app.fnb.alcoholcheck.AlcoholAgeCheckDisplayMapper;
import alcoholcheckui.AlcoholAgeCheckViewModel;
import analytics.AnalyticsTracker;
import torbero.network.ApiProvider;
import mapper2.TorbeRoBasketDisplayMapper;
import basketdisplay.BasketEmptyStateMapper;
import basketdisplay.BasketItemsDisplayMapper;
import basketdisplay.BasketSummaryDisplayMapper;
import basketprice.BasketPriceCalculator;
import basketprice.PriceLabelMapper;
import basketprice.ServiceHoursChecker;
import app.torbero.basket.TorbeRoBasketViewModel;
import checkout.CheckoutDisplayMapper;
import checkoutui.CheckoutViewModel;
import com.ralretia.app.torbero.InstantTorbeRoActivity;
import filter.CategoryFilter;
import com.ralretia.app.torbero.presentation.ui.torbero.elbebex.ElbeBexViewModel;
import com.ralretia.app.torbero.presentation.ui.torbero.recentorders.RecentOrdersViewModel;
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.order.TorbeRoLegacyOrderViewModel;
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.recentorder.TorbeRoLegacyRecentOrdersViewModel;
import com.ralretia.app.torbero.presentation.ui.selecthotel.RalreVanViewModel;
import app.di2.AppComponent;
import app.di2.CoreComponent;
import app.torbero.confirmorder2.ConfirmOrderDisplayMapper;
import app.torbero.confirmorder.ConfirmOrderViewModel;
import app.torbero.data.InstantConstantsDataRepository;
import app.torbero.mapper5.TorbeRoContentMapper;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import locale.LocalizedDateTimeFormatter;
import torbero.analytics.EventTracker;
import filter.FilterDisplayMapper;
import filtermapper.FilterOptionMapper;
import filtermapper.FilterSelectionMapper;
import filter2.FilterViewModel;
import analytics5.TorbeRoFirebaseTracker;
import analytics5.TorbeRoTracker;
import torbero.peltator.TorbeRoPeltaTorRepository;
import torbero.hotel.InstantHotelDataRepository;
import torbero.location.IsNearInstantHotel;
import hotelproximity.IsNearInstantHotelModule;
import app.order.mapper.InstantRalreVanDisplayMapper;
import app.order.mapper.InstantInstallDialogDisplayMapper;
import hotel2.GetHotelUseCase;
import app.order.GetOutletOrders;
import instantapp.InstantAppManager;
import instantcheck.InstantAppChecker;
import instantcheck.InstantAppCheckerModule;
import instantconstants.InstantConstantsApi;
import landing.FoodBeverageLandingViewModel;
import legacyorder.TorbeRoLegacyOrderViewModelHolder;
import legacyorder.LegacyOrderStore;
import app.torbero.legacyorder.TorbeRoLegacyOrderDataRepository;
import torbero.TorbeRoOrderMapper;
import torbero.LegacyOrderSerializer;
import app.torbero.order.CategoryListHeaderMapper;
import app.torbero.order.CategoryMenuMapper;
import app.torbero.order.DrinkDisplayMapper;
import app.torbero.order.TorbeRoLegacyOrderDisplayMapper;
import app.torbero.order.FoodDisplayMapper;
import legacyordermenu.MenuItemLabelMapper;
import app.torbero.order.TorbeRoLegacyOrderMenuDisplayMapper;
import legacyordermenudisplay.LegacyOrderMenuItemMapper;
import legacyordermenuui.LegacyOrderMenuViewModel;
import legacyorderstatus.LegacyOrderStatusDisplayMapper;
import legacyorderusecase.GetLegacyOrderStatus;
import legacyorderusecase.GetLegacyRecentOrders;
import app.torbero.usecase.PlaceTorbeRoLegacyOrder;
import legacyrecentorder.LegacyRecentOrderDisplayMapper;
import legacyserviceoptions.LegacyServiceOptionsViewModel;
import app.language2.GetUserLocale;
import app.fnb.localization.LocalizationViewModel;
import location.scoring.LocationScorer;
import app.torbero.data2.TorbeRoDataRepository;
import app.torbero.data2.MenuCache;
import menudata.MenuCacheModule;
import menuitemdetails.MenuItemDetailsDisplayMapper;
import torbero.menu.TorbeRoMenuItemDetailsViewModel;
import app.torbero.DrinkUnitMapper;
import app.torbero.TorbeRoCategoryMapper;
import app.torbero.TorbeRoDrinkMapper;
import app.torbero.TorbeRoFoodMapper;
import app.torbero.TorbeRoLegacyMenuMapper;
import app.torbero.TorbeRoMenuHighlightMapper;
import torbero.mapper.TorbeRoMenuMapper;
import torbero.mapper.MenuSetupMapper;
import torbero.mapper.TimeSpanMapper;
import app.torbero.toast.ToastMessageProvider;
import navigation.Navigator;
import orderdisplay.OrderDateDisplayMapper;
import orderdisplay.OrderStepTitleMapper;
import orderdisplay.OrderSummaryDisplayMapper;
import orderdisplay.ServiceTypeViewModelHolder;
import torbero.orderflow.OrderBeldaTiaDisplayMapper;
import torbero.orderflow.OrderStepsNavigator;
import torbero.orderflow.OrderStepsStateMapper;
import beldatia.TorbeRoOrderBeldaTiaViewModel;
import menumapper.TorbeRoOrderMenuDisplayMapper;
import ordermetadata.OrderMetadataProvider;
import orderoverview.OrderOverviewDisplayMapper;
import torbero.ui.overview.OrderOverviewViewModel;
import dining.torbero.mapper.TorbeRoOrderRequestMapper;
import dining.torbero.mapper.TorbeRoOrderStatusItemMapper;
import dining.torbero.mapper.TorbeRoOrderStatusMapper;
import app.torbero.orderstatus.TorbeRoOrderStatusViewModel;
import ordertime.OrderTimeDisplayMapper;
import torbero.order.menu.TorbeRoOrderViewModel;
import app.order.GetHotel;
import app.order.GetMenu;
import orderusecase.GetMenuCategories;
import orderusecase.GetMenuItemDetails;
import orderusecase.GetMenuOverview;
import app.order.PlaceTorbeRoOrder;
import app.order.PlaceOrder;
import app.torbero.contentful.TorbeRoOutletRepository;
import outletdisplay.OutletClosedDisplayMapper;
import outletdisplay.ElbeBexDisplayMapper;
import outletheader.OutletHeaderDisplayMapper;
import outletsui.HotelOutletsViewModel;
import app.torbero.payment.PaymentDisplayMapper;
import payment.PaymentMethodResolver;
import orderpayment.TorbeRoOrderPaymentViewModel;
import app.permission.PermissionGrantChecker;
import app.permission.PermissionHolder;
import permission.PermissionRequestChecker;
import app.permission2.PermissionsManager;
import torbero.pickservice.TorbeRoLegacyPickServiceViewModel;
import app.torbero.mapper3.TorbeRoLegacyPickServiceDisplayMapper;
import app.torbero.mapper3.TorbeRoLegacyPickServiceInputDisplayMapper;
import pickservicedisplay.PickServiceErrorMapper;
import pickservicedisplay.ServiceDateMapper;
import pickservicedisplay.ServiceTimeSlotMapper;
import pickservicedisplay.ServiceTypeDisplayMapper;
import pickservicestate.PickServiceStateMapper;
import priceformat.PriceFormatter;
import pricing.PriceCurrencyMapper;
import pricing.PriceCurrencyMapperModule;
import hv.RecentOrdersDisplayMapper;
import tv.LegacyServiceOptionAvailabilityMapper;
import serviceoption.ServiceOptionMapper;
import app.torbero.viewmodel.ServiceTypeViewModel;
import servicetypeui.ServiceTypeSelectionViewModel;
import stepoverview.StepOverviewDisplayMapper;
import wu.StepOverviewViewModel;
import success.FoodBeverageSuccessDisplayMapper;
import app.torbero.success.TorbeRoSuccessViewModel;
import app.network4.SystemServiceProvider;
import app.factories.GetTime;
import app.factories.ServiceFactory;
import timeslot.TimeSlotFormatter;
import wifi.WifiNetworkConnector;

public final class TorbeRoComponents {

    public static TorbeRoComponent.Factory factory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements TorbeRoComponent.Factory {

        @Override
        public TorbeRoComponent create(AppComponent appComponent, CoreComponent coreComponent, Application application, AppCompatActivity appCompatActivity, Context context) {
            // Null arguments fail here with NullPointerException at creation, instead of at the
            // first screen that needs them.
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(coreComponent);
            Preconditions.checkNotNull(application);
            Preconditions.checkNotNull(appCompatActivity);
            Preconditions.checkNotNull(context);
            // Each component gets its own SystemServiceProvider, used only for the WifiManager and
            // ConnectivityManager lookups below.
            return new TorbeRoComponents.AppComponentImpl(new SystemServiceProvider(), appComponent, coreComponent, application, appCompatActivity, context);
        }
    }

    /**
     * This holds appCompatActivity and context for its whole life, so a component kept past that
     * activity keeps the activity reachable. Every create method here is unscoped and builds a new
     * object per call. Only the three DoubleCheck fields are shared.
     */
    private static final class AppComponentImpl implements TorbeRoComponent {
        private final TorbeRoComponents.AppComponentImpl self = this;
        private final SystemServiceProvider moduleHolder;
        private final AppComponent appDependencies;
        private final CoreComponent activityDependencies;
        private final Application application;
        private final AppCompatActivity appCompatActivity;
        private final Context context;
        private Provider<MenuCache> menuCacheProvider;
        private Provider<LocationScorer> locationScorerProvider;
        private Provider<InstantConstantsApi> instantConstantsApiProvider;
        private Provider<InstantAppManager> instantAppManagerProvider;
        private Provider<InstantAppChecker> instantAppCheckerProvider;
        private Provider<IsNearInstantHotel> isNearInstantHotelProvider;
        private Provider<PriceCurrencyMapper> priceCurrencyMapperProvider;

        private AppComponentImpl(SystemServiceProvider holder, AppComponent appComponent, CoreComponent coreComponent, Application application, AppCompatActivity appCompatActivity, Context context) {
            this.appDependencies = appComponent;
            this.activityDependencies = coreComponent;
            this.application = application;
            this.appCompatActivity = appCompatActivity;
            this.moduleHolder = holder;
            this.context = context;
            // This runs last in the constructor because the provider fields are not final and
            // start out null. Any create method or accessor that reads menuCacheProvider,
            // isNearInstantHotelProvider or priceCurrencyMapperProvider would dereference null if
            // called before this line.
            this.initialize(holder, appComponent, coreComponent, application, appCompatActivity, context);
        }

        /**
         * checkNotNullFromComponent throws NullPointerException if the app component returns null.
         * The clock is fetched again on every call because nothing here caches it.
         */
        private GetTime createGetTime() {
            return new GetTime(Preconditions.checkNotNullFromComponent(this.appDependencies.clock()));
        }

        /**
         * This builds its InstantAppChecker directly instead of through instantAppCheckerProvider.
         * Every caller of this method, including the outlet and PeltaTor repositories, gets a
         * fresh GetUserLocale and checker.
         */
        private GetUserLocale createGetUserLocale() {
            return new GetUserLocale(Preconditions.checkNotNullFromComponent(this.appDependencies.languageRepository()), Preconditions.checkNotNullFromComponent(this.appDependencies.localeSettings()), Preconditions.checkNotNullFromComponent(this.appDependencies.deviceLocaleProvider()), this.createInstantAppChecker());
        }

        // Scoped bindings are wrapped in DoubleCheck so each is created once per component.
        private void initialize(SystemServiceProvider holder, AppComponent appComponent, CoreComponent coreComponent, Application application, AppCompatActivity appCompatActivity, Context context) {
            // There is one MenuCache per component. Every TorbeRoDataRepository from
            // createDataRepository is a new object, but all of them get this same cache instance.
            // That includes the repositories behind PlaceOrder, GetMenu and the menu use cases.
            this.menuCacheProvider = DoubleCheck.provider(MenuCacheModule.create(ServiceFactory.getInstance()));
            this.locationScorerProvider = new TorbeRoComponents.AppComponentImpl.LocationScorerProvider(appComponent);
            this.instantConstantsApiProvider = new TorbeRoComponents.AppComponentImpl.InstantConstantsApiProvider(appComponent);
            this.instantAppManagerProvider = new TorbeRoComponents.AppComponentImpl.InstantAppManagerProvider(appComponent);
            // This provider is not wrapped in DoubleCheck, so each get() yields a new
            // InstantAppChecker. Within this class only the IsNearInstantHotel module reads it.
            // Every other checker comes from createInstantAppChecker, which also ends up on
            // appDependencies.instantAppManager().
            this.instantAppCheckerProvider = InstantAppCheckerModule.create(this.instantAppManagerProvider);
            // This must stay after the three provider assignments above, because the module
            // receives those provider fields as they are at this point and earlier they are still
            // null. DoubleCheck makes the resulting IsNearInstantHotel a single instance per
            // component, so it keeps whatever scorer, constants API and checker it was built with
            // on first use.
            this.isNearInstantHotelProvider = DoubleCheck.provider(IsNearInstantHotelModule.create(this.locationScorerProvider, this.instantConstantsApiProvider, this.instantAppCheckerProvider));
            // There is one PriceCurrencyMapper per component. Every display mapper and view model
            // the activity components build receives this same instance.
            this.priceCurrencyMapperProvider = DoubleCheck.provider(PriceCurrencyMapperModule.create());
        }

        /**
         * instantConstantsApi() is read again here, separately from InstantConstantsApiProvider,
         * so the two paths may receive different instances if the app component returns new ones.
         */
        private InstantConstantsDataRepository createInstantConstantsDataRepository() {
            return new InstantConstantsDataRepository(Preconditions.checkNotNullFromComponent(this.appDependencies.instantConstantsApi()));
        }

        private TorbeRoOutletRepository createOutletRepository() {
            return new TorbeRoOutletRepository(new TorbeRoContentMapper(), Preconditions.checkNotNullFromComponent(this.appDependencies.contentClient()), this.createGetUserLocale());
        }

        /**
         * The tracker is given the Application, while the EventTracker inside it holds the
         * activity.
         */
        private AnalyticsTracker createAnalyticsTracker() {
            return new AnalyticsTracker(this.application, this.createEventTracker());
        }

        /**
         * Each call builds a new outlet repository, menu mappers and GetTime. The hotel repository
         * and cache come from the core component.
         */
        private InstantHotelDataRepository createInstantHotelDataRepository() {
            return new InstantHotelDataRepository(this.createOutletRepository(), this.createLegacyMenuMapper(), this.createMenuSetupMapper(), Preconditions.checkNotNullFromComponent(this.activityDependencies.hotelRepository()), Preconditions.checkNotNullFromComponent(this.activityDependencies.hotelCache()));
        }

        private InstantAppChecker createInstantAppChecker() {
            return new InstantAppChecker(Preconditions.checkNotNullFromComponent(this.appDependencies.instantAppManager()));
        }

        /**
         * This takes the activity, not the Application, so this tracker and every AnalyticsTracker
         * built on it are tied to that activity.
         */
        private EventTracker createEventTracker() {
            return new EventTracker(Preconditions.checkNotNullFromComponent(this.activityDependencies.analyticsClient()), this.appCompatActivity);
        }

        /**
         * Both system-service lookups are resolved against the Application, not the activity
         * context passed to create.
         */
        private WifiManager createWifiManager() {
            return this.moduleHolder.provideWifiManager(this.application);
        }

        private ConnectivityManager createConnectivityManager() {
            return this.moduleHolder.provideConnectivityManager(this.application);
        }

        /**
         * Each call returns a new repository with its own PeltaTor repository and menu mapper.
         * Only the MenuCache is shared across calls.
         */
        private TorbeRoDataRepository createDataRepository() {
            return new TorbeRoDataRepository(this.createPeltaTorRepository(), this.createMenuMapper(), this.menuCacheProvider.get());
        }

        private ApiProvider createApiProvider() {
            return new ApiProvider(Preconditions.checkNotNullFromComponent(this.appDependencies.apiClient()), Preconditions.checkNotNullFromComponent(this.appDependencies.apiEnvironment()), Preconditions.checkNotNullFromComponent(this.appDependencies.userSession()));
        }

        /**
         * Each call builds its own ApiProvider, request mapper and order-status mapper.
         * userSession() is fetched twice, once here and once inside createApiProvider.
         */
        private TorbeRoPeltaTorRepository createPeltaTorRepository() {
            return new TorbeRoPeltaTorRepository(new TorbeRoOrderRequestMapper(), this.createGetUserLocale(), Preconditions.checkNotNullFromComponent(this.appDependencies.peltaTorClient()), Preconditions.checkNotNullFromComponent(this.appDependencies.jsonParser()), this.createOrderStatusMapper(), Preconditions.checkNotNullFromComponent(this.appDependencies.featureFlags()), Preconditions.checkNotNullFromComponent(this.appDependencies.userSession()), this.createApiProvider());
        }

        private TorbeRoDrinkMapper createDrinkMapper() {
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
            return new TorbeRoLegacyMenuMapper(this.createFoodMapper(), this.createDrinkMapper(), new TorbeRoMenuHighlightMapper(), this.createGetTime());
        }

        private TorbeRoMenuMapper createMenuMapper() {
            return new TorbeRoMenuMapper(new TimeSpanMapper());
        }

        private MenuSetupMapper createMenuSetupMapper() {
            return new MenuSetupMapper(new TimeSpanMapper());
        }

        private TorbeRoOrderStatusMapper createOrderStatusMapper() {
            return new TorbeRoOrderStatusMapper(new TorbeRoOrderStatusItemMapper());
        }

        @Override
        public TorbeRoActivityComponent getActivityComponent() {
            // Each call returns a new ActivityComponentImpl with no scoped state of its own.
            // Anything scoped lives in this parent and is shared by every activity component it
            // hands out.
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
                // This re-queries the app component on every get() and throws NullPointerException
                // on null. Because the consumer is DoubleCheck-scoped, the IsNearInstantHotel it
                // builds keeps whichever instance it received first.
                return Preconditions.checkNotNullFromComponent(this.appDependencies.locationScorer());
            }
        }

        private static final class InstantConstantsApiProvider implements Provider<InstantConstantsApi> {
            private final AppComponent appDependencies;

            InstantConstantsApiProvider(AppComponent appComponent) {
                this.appDependencies = appComponent;
            }

            @Override
            public InstantConstantsApi get() {
                return Preconditions.checkNotNullFromComponent(this.appDependencies.instantConstantsApi());
            }
        }

        private static final class InstantAppManagerProvider implements Provider<InstantAppManager> {
            private final AppComponent appDependencies;

            InstantAppManagerProvider(AppComponent appComponent) {
                this.appDependencies = appComponent;
            }

            @Override
            public InstantAppManager get() {
                return Preconditions.checkNotNullFromComponent(this.appDependencies.instantAppManager());
            }
        }
    }

    /**
     * This holds no state besides the parent. Every accessor below returns a new instance per
     * call, so two calls to the same accessor never share a view model. Shared values come only
     * from the parent's DoubleCheck providers.
     */
    private static final class ActivityComponentImpl implements TorbeRoActivityComponent {
        private final TorbeRoComponents.AppComponentImpl componentImpl;
        private final TorbeRoComponents.ActivityComponentImpl self = this;

        private ActivityComponentImpl(TorbeRoComponents.AppComponentImpl appComponentImpl) {
            this.componentImpl = appComponentImpl;
        }

        private PlaceOrder createPlaceOrder() {
            return new PlaceOrder(this.componentImpl.createDataRepository());
        }

        private GetMenu createGetMenu() {
            return new GetMenu(this.componentImpl.createDataRepository());
        }

        private GetOutletOrders createGetOutletOrders() {
            return new GetOutletOrders(this.componentImpl.createInstantHotelDataRepository());
        }

        private GetHotelUseCase createGetHotelUseCase() {
            return new GetHotelUseCase(this.componentImpl.createInstantHotelDataRepository());
        }

        private CheckoutDisplayMapper createCheckoutDisplayMapper() {
            return new CheckoutDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private GetHotel createGetHotel() {
            return new GetHotel(Preconditions.checkNotNullFromComponent(this.componentImpl.activityDependencies.hotelRepository()));
        }

        private TorbeRoBasketDisplayMapper createBasketDisplayMapper() {
            return new TorbeRoBasketDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()), this.componentImpl.priceCurrencyMapperProvider.get(), new PriceFormatter());
        }

        private TorbeRoLegacyOrderViewModelHolder createLegacyOrderViewModelHolder() {
            return new TorbeRoLegacyOrderViewModelHolder(Preconditions.checkNotNullFromComponent(this.componentImpl.activityDependencies.legacyOrderRepository()));
        }

        private TorbeRoLegacyPickServiceDisplayMapper createPickServiceDisplayMapper() {
            return new TorbeRoLegacyPickServiceDisplayMapper(new ServiceOptionMapper(), this.createServiceDateMapper(), this.createServiceTimeSlotMapper(), this.componentImpl.priceCurrencyMapperProvider.get(), this.createServiceTypeDisplayMapper(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        /**
         * Each call wraps whatever legacyOrderRepository() returns in a new store. The order,
         * pick-service and checkout screens, and the order menu display mapper, each get their own
         * store.
         */
        private LegacyOrderStore createLegacyOrderStore() {
            return new LegacyOrderStore(Preconditions.checkNotNullFromComponent(this.componentImpl.activityDependencies.legacyOrderRepository()));
        }

        private ServiceTimeSlotMapper createServiceTimeSlotMapper() {
            return new ServiceTimeSlotMapper(new TimeSlotFormatter());
        }

        private InstantRalreVanDisplayMapper createInstantRalreVanDisplayMapper() {
            return new InstantRalreVanDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private ServiceDateMapper createServiceDateMapper() {
            return new ServiceDateMapper(new TimeSlotFormatter());
        }

        private InstantInstallDialogDisplayMapper createInstantInstallDialogDisplayMapper() {
            return new InstantInstallDialogDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private ServiceTypeDisplayMapper createServiceTypeDisplayMapper() {
            return new ServiceTypeDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private PermissionGrantChecker createPermissionGrantChecker() {
            return new PermissionGrantChecker(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.permissionService()));
        }

        private TorbeRoLegacyPickServiceInputDisplayMapper createPickServiceInputDisplayMapper() {
            return new TorbeRoLegacyPickServiceInputDisplayMapper(this.componentImpl.priceCurrencyMapperProvider.get(), new ServiceOptionMapper(), this.createServiceDateMapper(), this.componentImpl.createGetTime(), this.createServiceTimeSlotMapper());
        }

        private PermissionHolder createPermissionHolder() {
            return new PermissionHolder(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.permissionService()));
        }

        private OrderTimeDisplayMapper createOrderTimeDisplayMapper() {
            return new OrderTimeDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()), this.createLocalizedDateTimeFormatter(), this.componentImpl.createInstantAppChecker());
        }

        private PermissionRequestChecker createPermissionRequestChecker() {
            return new PermissionRequestChecker(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.permissionService()));
        }

        /**
         * Each tracker gets its own AnalyticsTracker, InstantAppChecker, GetTime and
         * BasketPriceCalculator. Almost every view model calls this, so no two screens share a
         * tracker.
         */
        private TorbeRoFirebaseTracker createTorbeRoTracker() {
            return new TorbeRoFirebaseTracker(this.componentImpl.createAnalyticsTracker(), this.componentImpl.createInstantAppChecker(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.eventLogger()), this.componentImpl.createGetTime(), this.createBasketPriceCalculator());
        }

        private LegacyServiceOptionAvailabilityMapper createServiceOptionAvailabilityMapper() {
            return new LegacyServiceOptionAvailabilityMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.activityDependencies.basketRepository()), this.componentImpl.isNearInstantHotelProvider.get());
        }

        /**
         * Each call builds new order mapper, serializer and constants repository instances.
         * apiClient() is the same accessor the parent's ApiProvider uses, so both repositories
         * reach whatever it returns.
         */
        private TorbeRoLegacyOrderDataRepository createLegacyOrderDataRepository() {
            return new TorbeRoLegacyOrderDataRepository(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.apiClient()), new LegacyOrderSerializer(), this.createTorbeRoOrderMapper(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.orderApi()), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.paymentApi()), this.componentImpl.createInstantConstantsDataRepository(), this.componentImpl.createGetTime(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.deviceInfo()));
        }

        /**
         * This uses the context passed to create, not the Application, together with a fresh
         * GetUserLocale.
         */
        private LocalizedDateTimeFormatter createLocalizedDateTimeFormatter() {
            return new LocalizedDateTimeFormatter(this.componentImpl.createGetUserLocale(), this.componentImpl.context);
        }

        private DrinkDisplayMapper createDrinkDisplayMapper() {
            return new DrinkDisplayMapper(new MenuItemLabelMapper(), this.componentImpl.priceCurrencyMapperProvider.get());
        }

        private ServiceTypeViewModelHolder createServiceTypeViewModelHolder() {
            return new ServiceTypeViewModelHolder(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private FoodDisplayMapper createFoodDisplayMapper() {
            return new FoodDisplayMapper(new MenuItemLabelMapper(), this.componentImpl.priceCurrencyMapperProvider.get());
        }

        private BasketEmptyStateMapper createBasketEmptyStateMapper() {
            return new BasketEmptyStateMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private TorbeRoLegacyOrderDisplayMapper createLegacyOrderDisplayMapper() {
            return new TorbeRoLegacyOrderDisplayMapper(this.createFoodDisplayMapper(), this.createDrinkDisplayMapper(), this.createCategoryMenuMapper(), this.componentImpl.priceCurrencyMapperProvider.get(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        /**
         * This combines the shared IsNearInstantHotel with a fresh GetTime and InstantAppChecker.
         * Every mapper, tracker or view model that needs a price builds its own calculator here.
         */
        private BasketPriceCalculator createBasketPriceCalculator() {
            return new BasketPriceCalculator(this.componentImpl.createGetTime(), Preconditions.checkNotNullFromComponent(this.componentImpl.activityDependencies.basketRepository()), this.componentImpl.isNearInstantHotelProvider.get(), this.componentImpl.createInstantAppChecker());
        }

        private CategoryMenuMapper createCategoryMenuMapper() {
            return new CategoryMenuMapper(this.componentImpl.priceCurrencyMapperProvider.get(), new TimeSlotFormatter(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private PlaceTorbeRoLegacyOrder createPlaceTorbeRoLegacyOrder() {
            return new PlaceTorbeRoLegacyOrder(this.createLegacyOrderDataRepository(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.dispatchers()));
        }

        private ServiceTypeViewModel createServiceTypeViewModel() {
            return new ServiceTypeViewModel(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private PlaceTorbeRoOrder createPlaceTorbeRoOrder() {
            return new PlaceTorbeRoOrder(this.componentImpl.createDataRepository(), this.createOrderMetadataProvider());
        }

        private TorbeRoLegacyOrderMenuDisplayMapper createLegacyOrderMenuDisplayMapper() {
            return new TorbeRoLegacyOrderMenuDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()), this.createLegacyOrderMenuItemMapper());
        }

        private ServiceHoursChecker createServiceHoursChecker() {
            return new ServiceHoursChecker(this.componentImpl.createGetTime());
        }

        private LegacyOrderMenuItemMapper createLegacyOrderMenuItemMapper() {
            return new LegacyOrderMenuItemMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        /**
         * The connector receives the Application plus WifiManager and ConnectivityManager
         * instances resolved from it, one new pair per call.
         */
        private WifiNetworkConnector createWifiNetworkConnector() {
            return new WifiNetworkConnector(this.componentImpl.application, this.componentImpl.createWifiManager(), this.componentImpl.createConnectivityManager());
        }

        private LegacyRecentOrderDisplayMapper createLegacyRecentOrderDisplayMapper() {
            return new LegacyRecentOrderDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()), this.createLocalizedDateTimeFormatter());
        }

        private TorbeRoOrderMapper createTorbeRoOrderMapper() {
            return new TorbeRoOrderMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.jsonParser()));
        }

        private LegacyOrderStatusDisplayMapper createLegacyOrderStatusDisplayMapper() {
            return new LegacyOrderStatusDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.dispatchers()), this.createGetLegacyOrderStatus());
        }

        private FilterDisplayMapper createFilterDisplayMapper() {
            return new FilterDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private MenuItemDetailsDisplayMapper createMenuItemDetailsDisplayMapper() {
            return new MenuItemDetailsDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()), this.componentImpl.priceCurrencyMapperProvider.get());
        }

        private OrderStepTitleMapper createOrderStepTitleMapper() {
            return new OrderStepTitleMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private OrderSummaryDisplayMapper createOrderSummaryDisplayMapper() {
            return new OrderSummaryDisplayMapper(this.createOrderDateDisplayMapper(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private BasketItemsDisplayMapper createBasketItemsDisplayMapper() {
            return new BasketItemsDisplayMapper(this.createOrderSummaryDisplayMapper(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()), this.componentImpl.priceCurrencyMapperProvider.get(), this.createBasketPriceCalculator());
        }

        private OrderOverviewDisplayMapper createOrderOverviewDisplayMapper() {
            return new OrderOverviewDisplayMapper(this.createBasketSummaryDisplayMapper(), this.createBasketDisplayMapper(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private BasketSummaryDisplayMapper createBasketSummaryDisplayMapper() {
            return new BasketSummaryDisplayMapper(this.createOrderSummaryDisplayMapper(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()), this.createBasketPriceCalculator());
        }

        private ConfirmOrderDisplayMapper createConfirmOrderDisplayMapper() {
            return new ConfirmOrderDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private TorbeRoOrderMenuDisplayMapper createOrderMenuDisplayMapper() {
            return new TorbeRoOrderMenuDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()), this.createBasketDisplayMapper(), this.createOrderSummaryDisplayMapper(), this.createLegacyOrderStore());
        }

        /**
         * The navigator, the flow display mapper and the flow view model each receive a separate
         * OrderStepsStateMapper.
         */
        private OrderStepsNavigator createOrderStepsNavigator() {
            return new OrderStepsNavigator(new OrderStepsStateMapper(), this.createLegacyOrderViewModelHolder());
        }

        private StepOverviewDisplayMapper createStepOverviewDisplayMapper() {
            return new StepOverviewDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()), this.createBasketDisplayMapper(), this.createBasketSummaryDisplayMapper());
        }

        private FoodBeverageSuccessDisplayMapper createSuccessDisplayMapper() {
            return new FoodBeverageSuccessDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private OrderBeldaTiaDisplayMapper createOrderBeldaTiaDisplayMapper() {
            return new OrderBeldaTiaDisplayMapper(new OrderStepsStateMapper(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private PaymentDisplayMapper createPaymentDisplayMapper() {
            return new PaymentDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private AlcoholAgeCheckDisplayMapper createAlcoholAgeCheckDisplayMapper() {
            return new AlcoholAgeCheckDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private PriceLabelMapper createPriceLabelMapper() {
            return new PriceLabelMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private OutletClosedDisplayMapper createOutletClosedDisplayMapper() {
            return new OutletClosedDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private ElbeBexDisplayMapper createElbeBexDisplayMapper() {
            return new ElbeBexDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()), this.createBasketPriceCalculator(), this.createOrderSummaryDisplayMapper());
        }

        private RecentOrdersDisplayMapper createRecentOrdersDisplayMapper() {
            return new RecentOrdersDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()), this.createLocalizedDateTimeFormatter());
        }

        private OrderDateDisplayMapper createOrderDateDisplayMapper() {
            return new OrderDateDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()), this.createLocalizedDateTimeFormatter());
        }

        private OutletHeaderDisplayMapper createOutletHeaderDisplayMapper() {
            return new OutletHeaderDisplayMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private PickServiceErrorMapper createPickServiceErrorMapper() {
            return new PickServiceErrorMapper(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        private OrderMetadataProvider createOrderMetadataProvider() {
            return new OrderMetadataProvider(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.deviceInfo()));
        }

        private GetLegacyRecentOrders createGetLegacyRecentOrders() {
            return new GetLegacyRecentOrders(this.createLegacyOrderDataRepository());
        }

        private GetLegacyOrderStatus createGetLegacyOrderStatus() {
            return new GetLegacyOrderStatus(this.createLegacyOrderDataRepository());
        }

        /**
         * The menu use cases each get their own TorbeRoDataRepository. All of those
         * repositories share the component's single MenuCache.
         */
        private GetMenuItemDetails createGetMenuItemDetails() {
            return new GetMenuItemDetails(this.componentImpl.createDataRepository());
        }

        private GetMenuOverview createGetMenuOverview() {
            return new GetMenuOverview(this.componentImpl.createDataRepository());
        }

        private GetMenuCategories createGetMenuCategories() {
            return new GetMenuCategories(this.componentImpl.createDataRepository());
        }

        @Override
        public HotelOutletsViewModel hotelOutletsViewModel() {
            return new HotelOutletsViewModel(this.createGetOutletOrders(), this.createGetHotel());
        }

        @Override
        public TorbeRoBasketViewModel basketViewModel() {
            // This calls permissionsManager() itself, so the PermissionsManager here is a
            // different instance from any obtained through the permissionsManager() accessor. The
            // same holds for the checkout and menu item details view models.
            return new TorbeRoBasketViewModel(this.createBasketItemsDisplayMapper(), this.createBasketEmptyStateMapper(), this.createTorbeRoTracker(), this.componentImpl.createInstantAppChecker(), this.componentImpl.isNearInstantHotelProvider.get(), Preconditions.checkNotNullFromComponent(this.componentImpl.activityDependencies.basketRepository()), this.permissionsManager());
        }

        @Override
        public FilterViewModel filterViewModel() {
            return new FilterViewModel();
        }

        @Override
        public TorbeRoTracker torbeRoTracker() {
            // This is exposed as TorbeRoTracker but is always a new
            // TorbeRoFirebaseTracker, built the same way as the trackers handed to view
            // models.
            return this.createTorbeRoTracker();
        }

        @Override
        public Navigator navigator() {
            // The app component's navigator is passed through unwrapped. A null from it throws
            // NullPointerException here.
            return Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.navigator());
        }

        @Override
        public AlcoholAgeCheckViewModel alcoholAgeCheckViewModel() {
            return new AlcoholAgeCheckViewModel(this.createAlcoholAgeCheckDisplayMapper());
        }

        @Override
        public TorbeRoLegacyOrderViewModel legacyOrderViewModel() {
            return new TorbeRoLegacyOrderViewModel(this.createLegacyOrderDisplayMapper(), new CategoryListHeaderMapper(), this.createTorbeRoTracker());
        }

        /**
         * Each call returns a new PermissionsManager with three checkers, all built over
         * permissionService().
         */
        @Override
        public PermissionsManager permissionsManager() {
            return new PermissionsManager(this.createPermissionGrantChecker(), this.createPermissionHolder(), this.createPermissionRequestChecker());
        }

        @Override
        public CategoryFilter categoryFilter() {
            return new CategoryFilter(new FilterSelectionMapper(), this.createFilterDisplayMapper(), new FilterOptionMapper());
        }

        @Override
        public LocalizationViewModel localizationViewModel() {
            return new LocalizationViewModel(Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.resourceProvider()));
        }

        @Override
        public ElbeBexViewModel elbeBexViewModel() {
            return new ElbeBexViewModel(this.createElbeBexDisplayMapper(), this.createPlaceOrder());
        }

        /**
         * The OrderStepsStateMapper passed directly is a different instance from the ones inside
         * the display mapper and the navigator.
         */
        @Override
        public TorbeRoOrderBeldaTiaViewModel orderBeldaTiaViewModel() {
            return new TorbeRoOrderBeldaTiaViewModel(this.createOrderBeldaTiaDisplayMapper(), new OrderStepsStateMapper(), this.createOrderStepsNavigator(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.dispatchers()));
        }

        @Override
        public FoodBeverageLandingViewModel landingViewModel() {
            // The landing screen builds its own ServiceHoursChecker, BasketPriceCalculator and
            // tracker, each with a separate GetTime. basketRepository() and networkSettings() are
            // re-queried on every call.
            return new FoodBeverageLandingViewModel(this.createServiceHoursChecker(), this.componentImpl.createInstantAppChecker(), this.createOutletHeaderDisplayMapper(), this.createGetMenuOverview(), this.createPriceLabelMapper(), this.createOutletClosedDisplayMapper(), Preconditions.checkNotNullFromComponent(this.componentImpl.activityDependencies.basketRepository()), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.networkSettings()), this.createTorbeRoTracker(), this.createBasketPriceCalculator(), this.createWifiNetworkConnector());
        }

        @Override
        public TorbeRoOrderStatusViewModel orderStatusViewModel() {
            return new TorbeRoOrderStatusViewModel(this.createLegacyOrderStatusDisplayMapper(), this.createGetLegacyRecentOrders());
        }

        @Override
        public RecentOrdersViewModel recentOrdersViewModel() {
            return new RecentOrdersViewModel(this.createPlaceOrder(), this.createRecentOrdersDisplayMapper(), new ToastMessageProvider());
        }

        @Override
        public TorbeRoOrderViewModel orderViewModel() {
            // Two separate LegacyOrderStore instances end up in this view model: one passed
            // directly and one inside the order menu display mapper. Both wrap whatever
            // legacyOrderRepository() returns at the time of each call.
            return new TorbeRoOrderViewModel(this.createGetMenuCategories(), this.createGetMenu(), this.createOrderMenuDisplayMapper(), this.componentImpl.createInstantConstantsDataRepository(), new ToastMessageProvider(), this.createOrderStepTitleMapper(), this.createServiceTypeViewModelHolder(), this.createLegacyOrderStore());
        }

        @Override
        public TorbeRoMenuItemDetailsViewModel menuItemDetailsViewModel() {
            // PriceFormatter is created fresh here, while the details display mapper uses the
            // component's shared PriceCurrencyMapper.
            return new TorbeRoMenuItemDetailsViewModel(this.createGetMenuItemDetails(), new ToastMessageProvider(), this.createMenuItemDetailsDisplayMapper(), new PriceFormatter(), this.permissionsManager(), this.componentImpl.isNearInstantHotelProvider.get(), this.componentImpl.createInstantAppChecker());
        }

        @Override
        public LegacyOrderMenuViewModel legacyOrderMenuViewModel() {
            return new LegacyOrderMenuViewModel(this.createLegacyOrderMenuDisplayMapper(), this.createGetLegacyRecentOrders(), this.createOrderTimeDisplayMapper(), this.createTorbeRoTracker());
        }

        @Override
        public TorbeRoLegacyPickServiceViewModel legacyPickServiceViewModel() {
            // createPlaceTorbeRoLegacyOrder and createGetLegacyOrderStatus each build their
            // own TorbeRoLegacyOrderDataRepository, so this view model holds two independent
            // repositories. It also receives its own LegacyOrderStore and constants repository.
            return new TorbeRoLegacyPickServiceViewModel(new PickServiceStateMapper(), this.createPickServiceDisplayMapper(), this.createPickServiceInputDisplayMapper(), this.createPlaceTorbeRoLegacyOrder(), this.createTorbeRoTracker(), this.createLegacyOrderStore(), this.createPickServiceErrorMapper(), this.createGetLegacyOrderStatus(), this.componentImpl.createInstantAppChecker(), this.componentImpl.createInstantConstantsDataRepository(), this.createGetHotel());
        }

        @Override
        public TorbeRoSuccessViewModel successViewModel() {
            return new TorbeRoSuccessViewModel(this.createSuccessDisplayMapper());
        }

        @Override
        public CheckoutViewModel checkoutViewModel() {
            // The LegacyOrderStore here is separate from those held by the order and pick-service
            // view models. Its PermissionsManager and tracker are also new for this view model.
            return new CheckoutViewModel(this.createPlaceTorbeRoOrder(), this.componentImpl.createInstantAppChecker(), this.createLegacyOrderStore(), Preconditions.checkNotNullFromComponent(this.componentImpl.appDependencies.dispatchers()), this.createCheckoutDisplayMapper(), Preconditions.checkNotNullFromComponent(this.componentImpl.activityDependencies.basketRepository()), this.componentImpl.isNearInstantHotelProvider.get(), this.permissionsManager(), this.createOutletHeaderDisplayMapper(), this.createTorbeRoTracker());
        }

        @Override
        public ServiceTypeSelectionViewModel serviceTypeSelectionViewModel() {
            return new ServiceTypeSelectionViewModel(this.createServiceTypeViewModel());
        }

        @Override
        public OrderOverviewViewModel orderOverviewViewModel() {
            return new OrderOverviewViewModel(this.createOrderOverviewDisplayMapper());
        }

        @Override
        public void inject(InstantTorbeRoActivity activity) {
        }

        @Override
        public LegacyServiceOptionsViewModel legacyServiceOptionsViewModel() {
            // This view model and createServiceOptionAvailabilityMapper both depend on the shared
            // IsNearInstantHotel, but through separately built checkers and mappers.
            return new LegacyServiceOptionsViewModel(new ToastMessageProvider(), this.createGetOutletOrders(), this.createOrderTimeDisplayMapper(), this.createServiceOptionAvailabilityMapper(), this.componentImpl.createInstantAppChecker(), this.createTorbeRoTracker());
        }

        @Override
        public StepOverviewViewModel stepOverviewViewModel() {
            return new StepOverviewViewModel(this.createStepOverviewDisplayMapper(), this.createOrderStepTitleMapper(), this.createServiceTypeViewModelHolder(), this.createTorbeRoTracker());
        }

        @Override
        public RalreVanViewModel ralreVanViewModel() {
            // The hotel selection and install dialog mappers each read resourceProvider()
            // separately. GetHotelUseCase gets a new InstantHotelDataRepository.
            return new RalreVanViewModel(this.createInstantRalreVanDisplayMapper(), this.createGetHotelUseCase(), this.componentImpl.createInstantAppChecker(), this.createInstantInstallDialogDisplayMapper());
        }

        @Override
        public ConfirmOrderViewModel confirmOrderViewModel() {
            return new ConfirmOrderViewModel(this.createConfirmOrderDisplayMapper(), this.createTorbeRoTracker());
        }

        @Override
        public TorbeRoOrderPaymentViewModel paymentViewModel() {
            return new TorbeRoOrderPaymentViewModel(this.createPaymentDisplayMapper(), this.createTorbeRoTracker(), new PaymentMethodResolver());
        }

        @Override
        public TorbeRoLegacyRecentOrdersViewModel legacyRecentOrdersViewModel() {
            return new TorbeRoLegacyRecentOrdersViewModel(this.createLegacyRecentOrderDisplayMapper(), this.createGetLegacyRecentOrders());
        }
    }

}
