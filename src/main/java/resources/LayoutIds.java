/*
 * Holds layout resource ids as static ints, each read from R.layout when the class is first
 * loaded. Because the fields are not final, javac does not inline them into callers. Every use
 * reads the field at run time, so code that assigns one changes what all later readers get. Field
 * names mix camelCase and snake_case, and several differ from the layout they hold, so check the
 * right-hand side before reusing a field.
 */
package resources;

import com.ralretia.app.R;

/**
 * Layout ids of the view bindings, taken from R. The fields are not final, like
 * those of the other id holders.
 */
public final class LayoutIds {
    public static int backRecyclerLayout = R.layout.back_recycler_layout;
    public static int back_button_recycler = R.layout.back_button_recycler;
    public static int buttonLayout = R.layout.button_layout;
    public static int callelio_confirm_order = R.layout.callelio_confirm_order;
    public static int callelio_legacy_price = R.layout.callelio_legacy_price;
    public static int callelio_order_overview = R.layout.callelio_order_overview;
    public static int checkBoxTextLayout = R.layout.check_box_text_layout;
    public static int check_box_item = R.layout.check_box_item;
    public static int checkoutForm = R.layout.checkout_form;
    public static int cutLegacyOrderLayout = R.layout.cut_legacy_order_layout;
    public static int detailPage = R.layout.detail_page;
    public static int epoxy_list_text = R.layout.epoxy_list_text;
    /**
     * Code that inflates errorList gets the recent_orders layout, so a search for recent_orders
     * will not find those callers.
     */
    public static int errorList = R.layout.recent_orders;
    public static int filterTraitChipGroupLayout = R.layout.filter_trait_chip_group_layout;
    public static int form_radio = R.layout.form_radio;
    /**
     * The field drops the fnb_ prefix of its layout's name.
     */
    public static int fragment_container = R.layout.fnb_fragment_container;
    public static int guidedRecyclerLayout = R.layout.guided_recycler_layout;
    public static int guideline_layout = R.layout.guideline_layout;
    public static int guideline_text = R.layout.guideline_text;
    public static int include = R.layout.include;
    public static int inputField = R.layout.input_field;
    public static int labelPair = R.layout.label_pair;
    public static int loadingList = R.layout.loading_list;
    public static int loading_fragment = R.layout.loading_fragment;
    public static int loading_radio = R.layout.loading_radio;
    public static int order_summary = R.layout.order_summary;
    public static int placeholder = R.layout.placeholder;
    public static int radio_buttons_loading = R.layout.radio_buttons_loading;
    /**
     * recyclerScreen and recycler_screen are separate fields with different ids. This one holds
     * outlet_header and the other holds recycler_screen, so changing the spelling changes which
     * layout is inflated.
     */
    public static int recyclerScreen = R.layout.outlet_header;
    public static int recycler_error_fab = R.layout.recycler_error_fab;
    public static int recycler_screen = R.layout.recycler_screen;
    public static int singleTextLayout = R.layout.single_text_layout;
    public static int singleViewLayout = R.layout.single_view_layout;
    public static int text_buttons = R.layout.text_buttons;
    public static int text_list = R.layout.text_list;
    public static int three_text_view = R.layout.three_text_view;
    public static int titleSubtitle = R.layout.title_subtitle;
    public static int titledContainer = R.layout.titled_container;
    /**
     * The field drops the filter_ prefix of its layout's name.
     */
    public static int toggleRow = R.layout.filter_toggle_row;
    public static int toolbarActions = R.layout.toolbar_actions;
    public static int torbeRoOrder = R.layout.torbe_ro_order;
    public static int twoTextViewLayout = R.layout.two_text_view_layout;
    public static int two_text = R.layout.two_text;
    public static int view_button = R.layout.view_button;
    public static int view_root = R.layout.view_root;
}
