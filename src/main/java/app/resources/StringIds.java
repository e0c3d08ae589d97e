/*
 * Copies string resource IDs from the generated R class into static int fields, so other code can
 * refer to them through this class. Each field takes its R.string value once, when the class is
 * loaded. The fields are not final, so an assignment anywhere replaces that ID for every later
 * reader.
 */
package app.resources;

public final class StringIds {
    public static int accessibilityLabelMenuItemCarousel = R.string.accessibility_label_menu_item_carousel;
    public static int accessibilityTitleRecommendations = R.string.accessibility_title_recommendations;
    public static int accessibilityTitleMenuTabs = R.string.accessibility_title_menu_tabs;
    public static int accessibilityTitleOtherDineinChoices = R.string.accessibility_title_other_dinein_choices;
    public static int accessibilityTitleViewHorizontal = R.string.accessibility_title_view_horizontal;
    public static int accessibilityTitleViewMenu = R.string.accessibility_title_view_menu;
    public static int accessibilityTitleViewProduct = R.string.accessibility_title_view_product;
    public static int accessibilityTitleViewVertical = R.string.accessibility_title_view_vertical;
    /**
     * The confirm label comes in two separate resources, plain and bold, each with its own field.
     * Likewise the landing-view description and special-offer texts each have two resources, and
     * the choice between them is not made here.
     */
    public static int featureKeysButtonLabelTipConfirm = R.string.feature_keys_button_label_tip_confirm;
    public static int featureKeysButtonLabelTipConfirmBold = R.string.feature_keys_button_label_tip_confirm_bold;
    public static int featureKeysCopyMenuTabsLandingViewDescriptionFormatDynamic = R.string.feature_keys_copy_menu_tabs_landing_view_description_format_dynamic;
    public static int featureKeysCopyMenuTabsLandingViewDescriptionFormatStatic = R.string.feature_keys_copy_menu_tabs_landing_view_description_format_static;
    public static int featureKeysCopyMenuTabsLandingViewFrom = R.string.feature_keys_copy_menu_tabs_landing_view_from;
    public static int featureKeysCopyMenuTabsLandingViewSpecialOffer = R.string.feature_keys_copy_menu_tabs_landing_view_special_offer;
    public static int featureKeysCopyMenuTabsLandingViewSpecialOfferDynamic = R.string.feature_keys_copy_menu_tabs_landing_view_special_offer_dynamic;
}
