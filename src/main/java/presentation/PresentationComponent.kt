/*
 * Declares the view models and app services that the UI layer obtains from a single component,
 * which PresentationComponentHolder stores once initialized. Members are a mix of vals and
 * no-argument functions. The interface fixes only return types, so whether a call gives a shared
 * or a new instance depends on the implementation. Property names do not match the types they
 * return, so callers should pick a member by its return type.
 */
package presentation

import app.torbero.orderstatus.TorbeRoOrderStatusViewModel
import app.torbero.basket.TorbeRoBasketViewModel
import app.torbero.confirmorder.ConfirmOrderViewModel
import app.torbero.legacy3.TorbeRoLegacyFlowViewModel
import app.torbero.success.TorbeRoLegacySuccessViewModel
import app.torbero.viewmodel.ServiceTypeViewModel
import app.fnb.localization.LocalizationViewModel
import app.intent.AppLauncher
import app.permission2.PermissionsManager
import app.viewmodel2.TorbeRoLegacyElbeBexViewModel
import analytics5.TorbeRoTracker
import com.ralretia.app.torbero.presentation.ui.torbero.order.bottomsheet.model.filter.TorbeRoMenuFilterViewModel
import com.ralretia.app.torbero.presentation.ui.torbero.elbebex.TorbeRoElbeBexViewModel
import com.ralretia.app.torbero.presentation.ui.torbero.recentorders.TorbeRoRecentOrdersViewModel
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.order.TorbeRoLegacyOrderViewModel
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.recentorder.TorbeRoLegacyRecentOrdersViewModel as OrdersViewModel
import ralrevan.RalreVanViewModel
import drinks.DrinksViewModel
import torbero.menu.TorbeRoMenuItemDetailsViewModel
import melvero.TorbeRoMelveRoViewModel
import torbero.contactdetails.ContactDetailsViewModel
import torbero.order.menu.TorbeRoOrderViewModel
import torbero.pickservice.TorbeRoLegacyPickServiceViewModel
import torbero.ui.overview.OrderOverviewViewModel
import filter2.FilterViewModel
import beldatia.TorbeRoOrderBeldaTiaViewModel
import orderpayment.TorbeRoOrderPaymentViewModel
import wu.StepOverviewViewModel
import app.torbero.args.TorbeRoFlowViewModel
import com.ralretia.app.torbero.presentation.ui.selecthotel.TorbeRoHotelPickerViewModel

/**
 * UI component
 */
interface PresentationComponent {
    /**
     * Exposes the menu item view model under this name. Like every val here, the interface lets an
     * implementation return one shared instance but does not require it.
     */
    val resourceProvider: TorbeRoMenuItemDetailsViewModel

    val outletPickComponent: TorbeRoElbeBexViewModel
    val checkoutComponent: TorbeRoMelveRoViewModel
    /**
     * Returns the menu filter view model, which is a different type from the FilterViewModel
     * returned by loyaltyComponent.
     */
    fun filterComponent(): TorbeRoMenuFilterViewModel
    /**
     * Returns a pick-service view model, not a tracker; TorbeRoTracker comes from
     * promotionComponent().
     */
    val analyticsComponent: TorbeRoLegacyPickServiceViewModel
    val categoryRepository: ServiceTypeViewModel
    val searchComponent: TorbeRoLegacyElbeBexViewModel
    val featuredProductComponent: LocalizationViewModel
    /**
     * Gives TorbeRoOrderViewModel, while cartComponent() gives the legacy order view model, so the
     * two order screens use separate types.
     */
    val productComponent: TorbeRoOrderViewModel
    val recipeComponent: TorbeRoFlowViewModel
    fun paymentComponent(): TorbeRoOrderBeldaTiaViewModel
    val bannerComponent: TorbeRoLegacyFlowViewModel
    /**
     * AppLauncher, PermissionsManager and TorbeRoTracker are not view models, but they are
     * provided through the same component.
     */
    val favouriteComponent: AppLauncher
    val pushComponent: PermissionsManager
    val menuItemComponent: TorbeRoOrderStatusViewModel
    fun orderHistoryComponent(): TorbeRoLegacySuccessViewModel
    fun deliveryComponent(): OrderOverviewViewModel
    val loyaltyComponent: FilterViewModel
    val settingsComponent: ConfirmOrderViewModel
    fun reviewComponent(): TorbeRoRecentOrdersViewModel
    fun promotionComponent(): TorbeRoTracker
    fun drinkComponent(): TorbeRoOrderPaymentViewModel
    fun navigationComponent(): TorbeRoBasketViewModel
    fun addressComponent(): DrinksViewModel
    /**
     * Returns a view model, not one of the mapper classes in app.torbero.order.
     */
    fun menuMapper(): RalreVanViewModel
    fun cartComponent(): TorbeRoLegacyOrderViewModel
    fun contactDetailsComponent(): ContactDetailsViewModel
    /**
     * Returns StepOverviewViewModel, whereas the recent-orders view models come from
     * reviewComponent() and legacyRecentOrderComponent.
     */
    fun recentOrdersComponent(): StepOverviewViewModel
    /**
     * OrdersViewModel is the import alias for TorbeRoLegacyRecentOrdersViewModel.
     */
    val legacyRecentOrderComponent: OrdersViewModel
    fun hotelPickerComponent(): TorbeRoHotelPickerViewModel
}
