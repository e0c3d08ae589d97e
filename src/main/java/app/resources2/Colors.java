/*
 * Holds colour resource identifiers as public static int fields in two groups: int literals first,
 * then ids taken from the generated R.color class when this class initializes. Each field stores
 * only an id, not a colour value. None of the fields are final, so any code can reassign one and
 * change what later reads return.
 */
package app.resources2;

import com.ralretia.app.R;

/**
 * Resource identifiers.
 */
public final class Colors {
    /**
     * These literals are written into the source rather than read from R, so they keep these
     * values whatever the generated ids become; they are listed in ascending numeric order.
     */
    public static int colorA = 2131099718;
    public static int colorB = 2131099775;
    public static int colorC = 2131099776;
    public static int colorD = 2131099777;
    public static int colorE = 2131099778;
    public static int colorF = 2131099779;
    public static int colorG = 2131099780;
    public static int colorH = 2131099782;
    public static int colorI = 2131099783;
    public static int colorJ = 2131099789;
    public static int colorK = 2131100439;
    public static int colorL = 2131100441;
    public static int colorM = 2131100445;
    public static int colorN = 2131100454;
    public static int colorO = 2131100455;
    public static int colorP = 2131100458;
    public static int colorQ = 2131100461;
    public static int colorR = 2131100466;
    public static int colorS = 2131100478;
    public static int colorT = 2131100479;
    public static int colorU = 2131100480;
    public static int colorV = 2131100481;
    /**
     * colorW closes the literal run; the names go from colorA to colorW with every letter used
     * once, though the values skip around, as colorG 2131099780 is followed by colorH 2131099782.
     */
    public static int colorW = 2131100486;

    // Resources that the views use, taken from R.
    public static int black = R.color.black;
    /**
     * Each field from here takes one R.color id under a camel-case form of its resource name, so
     * card_background becomes cardBackground; it is a different id from Drawables.cardBackground,
     * which reads R.drawable.card_background.
     */
    public static int cardBackground = R.color.card_background;
    public static int dark = R.color.dark;
    public static int defaultBodyText = R.color.default_body_text;
    public static int disabled = R.color.disabled;
    public static int error = R.color.error;
    public static int errorBodyText = R.color.error_body_text;
    public static int formError = R.color.form_error;
    public static int formTextDisabled = R.color.form_text_disabled;
    public static int formTextEnabled = R.color.form_text_enabled;
    public static int formValid = R.color.form_valid;
    public static int imageBackground = R.color.image_background;
    public static int imageError = R.color.image_error;
    public static int imagePlaceholder = R.color.image_placeholder;
    public static int indicatorDot = R.color.indicator_dot;
    public static int indicatorOutline = R.color.indicator_outline;
    /**
     * indicatorSelectedDark and indicatorSelectedLight are two separate R entries, so the selected
     * indicator colour can differ between them.
     */
    public static int indicatorSelectedDark = R.color.indicator_selected_dark;
    public static int indicatorSelectedLight = R.color.indicator_selected_light;
    public static int light = R.color.light;
    public static int loadingBackground = R.color.loading_background;
    public static int loadingSpinner = R.color.loading_spinner;
    public static int neutral = R.color.neutral;
    public static int primary = R.color.primary;
    public static int scanBorder = R.color.scan_border;
    public static int staticSnackbarBackground = R.color.static_snackbar_background;
    public static int successBackground = R.color.success_background;
    public static int text = R.color.text;
    public static int toggleChecked = R.color.toggle_checked;
    public static int toggleDisabled = R.color.toggle_disabled;
    public static int toggleEnabled = R.color.toggle_enabled;
    public static int urgencyHigh = R.color.urgency_high;
    public static int urgencyLow = R.color.urgency_low;
    public static int urgencyMid = R.color.urgency_mid;
    public static int white = R.color.white;
    /**
     * refreshPrimary and refreshSecondary are the last fields whose R names have no ui_kit_
     * prefix.
     */
    public static int refreshPrimary = R.color.refresh_primary;
    public static int refreshSecondary = R.color.refresh_secondary;
    /**
     * ColorV keeps its capital C and is a different field from the literal colorV above, since
     * Java names are case-sensitive; this one reads R.color.ui_kit_color_v.
     */
    public static int ColorV = R.color.ui_kit_color_v;
    /**
     * From here the R names carry a ui_kit_ prefix that the field names drop, so active reads
     * R.color.ui_kit_active.
     */
    public static int active = R.color.ui_kit_active;
    public static int animationMask = R.color.ui_kit_animation_mask;
    public static int background = R.color.ui_kit_background;
    public static int bodyText = R.color.ui_kit_body_text;
    public static int categoryButtonText = R.color.ui_kit_category_button_text;
    public static int categoryButtonTextSelected = R.color.ui_kit_category_button_text_selected;
    public static int checkBoxBorderUnchecked = R.color.ui_kit_check_box_border_unchecked;
    public static int checkInOutHighlight = R.color.ui_kit_check_in_out_highlight;
    public static int chromecast = R.color.ui_kit_chromecast;
    public static int cleaningHighlight = R.color.ui_kit_cleaning_highlight;
    public static int closedBadgeTint = R.color.ui_kit_closed_badge_tint;
    /**
     * closedStatus, closedStatusColor and statusClosed read three different R entries, as do
     * openStatus, openStatusColor and statusOpen; changing one of those resources leaves the other
     * two as they were.
     */
    public static int closedStatus = R.color.ui_kit_closed_status;
    public static int closedStatusColor = R.color.ui_kit_closed_status_color;
    public static int coverPlaceholder = R.color.ui_kit_cover_placeholder;
    public static int darkText = R.color.ui_kit_dark_text;
    public static int dayDisabled = R.color.ui_kit_day_disabled;
    public static int dayEnabled = R.color.ui_kit_day_enabled;
    public static int daySelected = R.color.ui_kit_day_selected;
    public static int defaultTitleColor = R.color.ui_kit_default_title_color;
    public static int descriptionText = R.color.ui_kit_description_text;
    public static int disabledText = R.color.ui_kit_disabled_text;
    public static int donatedBackground = R.color.ui_kit_donated_background;
    /**
     * errorColor reads R.color.ui_kit_error_color and is not the error field above, which reads
     * R.color.error.
     */
    public static int errorColor = R.color.ui_kit_error_color;
    public static int foreground = R.color.ui_kit_foreground;
    public static int grey = R.color.ui_kit_grey;
    public static int handleRing = R.color.ui_kit_handle_ring;
    public static int handleShadow = R.color.ui_kit_handle_shadow;
    public static int headerBackground = R.color.ui_kit_header_background;
    public static int inProgressTagBackground = R.color.ui_kit_in_progress_tag_background;
    public static int inProgressTagBorder = R.color.ui_kit_in_progress_tag_border;
    public static int inactive = R.color.ui_kit_inactive;
    public static int labelText = R.color.ui_kit_label_text;
    public static int labelTextSelected = R.color.ui_kit_label_text_selected;
    public static int lightText = R.color.ui_kit_light_text;
    public static int markdownText = R.color.ui_kit_markdown_text;
    public static int notificationColor = R.color.ui_kit_notification_color;
    public static int onBlack = R.color.ui_kit_on_black;
    public static int openBadgeTint = R.color.ui_kit_open_badge_tint;
    public static int openStatus = R.color.ui_kit_open_status;
    public static int openStatusColor = R.color.ui_kit_open_status_color;
    public static int playButtonText = R.color.ui_kit_play_button_text;
    public static int primaryText = R.color.ui_kit_primary_text;
    public static int readyTagBackground = R.color.ui_kit_ready_tag_background;
    public static int readyTagBorder = R.color.ui_kit_ready_tag_border;
    public static int selectedBackground = R.color.ui_kit_selected_background;
    public static int shadow = R.color.ui_kit_shadow;
    public static int statusClosed = R.color.ui_kit_status_closed;
    public static int statusOpen = R.color.ui_kit_status_open;
    public static int surface = R.color.ui_kit_surface;
    public static int tagText = R.color.ui_kit_tag_text;
    /**
     * textActive and textInactive are their own R entries, apart from active and inactive above.
     */
    public static int textActive = R.color.ui_kit_text_active;
    public static int textInactive = R.color.ui_kit_text_inactive;
    public static int textOnSelected = R.color.ui_kit_text_on_selected;
    public static int textPrimary = R.color.ui_kit_text_primary;
    public static int trailerButtonText = R.color.ui_kit_trailer_button_text;
    public static int warningText = R.color.ui_kit_warning_text;
    /**
     * yellow is the last field; static fields initialize in source order, so a field added after
     * it is set after all the others.
     */
    public static int yellow = R.color.ui_kit_yellow;
}
