/*
 * Holds the R.id values of the ordering flow's destinations, actions, graph and host fragment as
 * static fields, so screens can refer to them by field name. Two groups follow, and every value is
 * read from R when the class is initialised.
 */
package navigation;

import com.ralretia.app.R;

/**
 * Navigation ids of the food and drinks ordering screens, taken from R. The fields are not final,
 * like those of the other id holders.
 */
public final class NavigationIds {
    /**
     * Because these fields are not final, they are not compile-time constants and cannot be Java
     * switch case labels. Compare them with if, or with when in Kotlin.
     */
    public static int ACTION_CALLELIO_ORDER_STATUS = R.id.action_callelio_order_status;
    public static int AddTorbeRo = R.id.add_torbe_ro;
    public static int CANTEEN = R.id.canteen;
    public static int CANTEEN_ACTION = R.id.canteen_action;
    public static int CLOUD = R.id.cloud;
    public static int CLOUD_ACTION = R.id.cloud_action;
    public static int actionNextStep = R.id.action_next_step;
    public static int actionOnly = R.id.action_only;
    public static int actionToDrinks = R.id.action_to_drinks;
    public static int actionToFood = R.id.action_to_food;
    // The event that TorbeRoFlowViewModel sends as menuDestination, which the outlets list reads under this name.
    public static int allOutlets = R.id.menu_destination;
    public static int confirmOrderPrimary = R.id.confirm_order_primary;
    public static int confirmOrderSecondary = R.id.confirm_order_secondary;
    public static int elbeBexPrimary = R.id.elbe_bex_primary;
    public static int elbeBexSecondary = R.id.elbe_bex_secondary;
    /**
     * menuDestination holds the same id as allOutlets, so a check against one also matches the
     * other.
     */
    public static int menuDestination = R.id.menu_destination;
    public static int navHostFragment = R.id.nav_host_fragment;
    public static int orderComplete = R.id.order_complete;
    public static int orderCreatedPrimary = R.id.order_created_primary;
    public static int orderCreatedSecondary = R.id.order_created_secondary;
    public static int orderDestination = R.id.order_destination;
    public static int orderListPrimary = R.id.order_list_primary;
    public static int orderListSecondary = R.id.order_list_secondary;
    public static int orderToMenuItemDetails = R.id.order_to_menu_item_details;
    public static int orderToOrderOverviewFlow = R.id.order_to_order_overview_flow;
    public static int outletPickerDestination = R.id.outlet_picker_destination;
    public static int recentOrders = R.id.recent_orders;
    public static int selectHotel = R.id.select_hotel;

    /**
     * None of these fields is final, so code that assigns one changes it for every later reader in
     * the process. The same holds for the group above.
     */
    public static int actionOpenDefaultWebView = R.id.action_open_default_web_view;
    public static int actionPaymentToNextStep = R.id.action_payment_to_next_step;
    public static int actionPickServiceOptionA = R.id.action_pick_service_option_a;
    public static int actionPickServiceOptionB = R.id.action_pick_service_option_b;
    /**
     * Despite the similar name, this is a different id from orderToMenuItemDetails, so the two are
     * not interchangeable in navigate calls.
     */
    public static int actionToMenuItemDetails = R.id.action_to_menu_item_details;
    public static int actionToOrderFlow = R.id.action_to_order_flow;
    public static int actionToOrderStatus = R.id.action_to_order_status;
    public static int actionToWebView = R.id.action_to_web_view;
    public static int firstActionId = R.id.first_action_id;
    public static int firstDestination = R.id.first_destination;
    public static int menu = R.id.menu;
    public static int outletSelection = R.id.outlet_selection;
    public static int secondActionId = R.id.second_action_id;
    public static int secondDestination = R.id.second_destination;
    public static int serviceSelection = R.id.service_selection;
    public static int torbeRoGraph = R.id.torbe_ro_graph;
    public static int torbeRoLegacyOrderAction = R.id.torbe_ro_legacy_order_action;

    /**
     * No instances are needed, because every member is static.
     */
    private NavigationIds() {
    }
}
