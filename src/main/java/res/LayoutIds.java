package res;

import com.ralretia.app.R;

/**
 * Layout ids of the view bindings, taken from R. The fields are not final, like
 * those of the other id holders.
 */
public final class LayoutIds {
    public static int actionButton = R.layout.action_button;
    public static int backButtonScroll = R.layout.back_button_scroll;
    public static int cmText = R.layout.cm_text;
    public static int detailsPanel = R.layout.details_panel;
    public static int guidedText = R.layout.guided_text;
    public static int menuItemModifier = R.layout.menu_item_modifier;
    public static int priceCheckout = R.layout.price_checkout;
    public static int receiptSummary = R.layout.receipt_summary;
    public static int rootOnly = R.layout.root_only;
    public static int singleText = R.layout.single_text;
    public static int textInput = R.layout.text_input;
    public static int textItem = R.layout.text_item;
    public static int titleText = R.layout.title_text;
    public static int toolbarList = R.layout.toolbar_list;
    public static int torbeRoLegacyOrder = R.layout.torbe_ro_legacy_order;
}
