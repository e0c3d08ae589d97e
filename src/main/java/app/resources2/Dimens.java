/*
 * Holds dimension resource identifiers as public static int fields: a run of int literals, then
 * ids taken from the generated R.dimen class at class initialization. Each field stores only an
 * id; turning it into a size is left to whoever reads it.
 */
package app.resources2;

import com.ralretia.app.R;

/**
 * Resource identifiers.
 */
public final class Dimens {
    /**
     * Literals in ascending order, dimenA to dimenT with every letter used once; they keep these
     * values whatever R holds.
     */
    public static int dimenA = 2131165285;
    public static int dimenB = 2131165296;
    public static int dimenC = 2131165308;
    public static int dimenD = 2131165362;
    public static int dimenE = 2131165371;
    public static int dimenF = 2131166034;
    public static int dimenG = 2131166035;
    public static int dimenH = 2131166036;
    public static int dimenI = 2131166037;
    public static int dimenJ = 2131166038;
    public static int dimenK = 2131166039;
    public static int dimenL = 2131166040;
    public static int dimenM = 2131166041;
    public static int dimenN = 2131166042;
    public static int dimenO = 2131166044;
    public static int dimenP = 2131166045;
    public static int dimenQ = 2131166047;
    public static int dimenR = 2131166050;
    public static int dimenS = 2131166053;
    public static int dimenT = 2131166055;

    // Resources that the views use, taken from R.
    public static int cardCutSize = R.dimen.card_cut_size;
    /**
     * The fields from cardCutSize to progressStatusBarHeight use the R names as they are, in camel
     * case, so card_padding_horizontal becomes cardPaddingHorizontal.
     */
    public static int cardPaddingHorizontal = R.dimen.card_padding_horizontal;
    public static int cardPaddingVertical = R.dimen.card_padding_vertical;
    public static int checkboxBorderWidth = R.dimen.checkbox_border_width;
    public static int errorBoxPaddingHorizontal = R.dimen.error_box_padding_horizontal;
    public static int errorBoxPaddingVertical = R.dimen.error_box_padding_vertical;
    /**
     * flagOutlineInset and flagOutlineInsetEnd are two R entries, so the two insets can differ.
     */
    public static int flagOutlineInset = R.dimen.flag_outline_inset;
    public static int flagOutlineInsetEnd = R.dimen.flag_outline_inset_end;
    public static int indicatorTextSize = R.dimen.indicator_text_size;
    public static int progressStatusBarHeight = R.dimen.progress_status_bar_height;
    /**
     * From here the R names carry a ui_kit_ prefix that the field names drop, as artImageHeight
     * reads ui_kit_art_image_height.
     */
    public static int artImageHeight = R.dimen.ui_kit_art_image_height;
    public static int artImageSize = R.dimen.ui_kit_art_image_size;
    public static int cardBottomPadding = R.dimen.ui_kit_card_bottom_padding;
    /**
     * cardHorizontalPadding is not cardPaddingHorizontal above: one reads
     * ui_kit_card_horizontal_padding, the other card_padding_horizontal, so a change to one size
     * leaves the other as it was.
     */
    public static int cardHorizontalPadding = R.dimen.ui_kit_card_horizontal_padding;
    public static int cardTopPadding = R.dimen.ui_kit_card_top_padding;
    public static int contentMargin = R.dimen.ui_kit_content_margin;
    public static int extraDrawablePadding = R.dimen.ui_kit_extra_drawable_padding;
    public static int extraVerticalPadding = R.dimen.ui_kit_extra_vertical_padding;
    public static int floorButtonMinHeight = R.dimen.ui_kit_floor_button_min_height;
    public static int headerBottomPadding = R.dimen.ui_kit_header_bottom_padding;
    public static int headerMarginStart = R.dimen.ui_kit_header_margin_start;
    public static int headerTopPadding = R.dimen.ui_kit_header_top_padding;
    public static int horizontalPadding = R.dimen.ui_kit_horizontal_padding;
    public static int horizontalSpacing = R.dimen.ui_kit_horizontal_spacing;
    public static int imageSize = R.dimen.ui_kit_image_size;
    public static int itemBottomPadding = R.dimen.ui_kit_item_bottom_padding;
    public static int itemSpacing = R.dimen.ui_kit_item_spacing;
    public static int itemTopPadding = R.dimen.ui_kit_item_top_padding;
    public static int itemVerticalPadding = R.dimen.ui_kit_item_vertical_padding;
    public static int orderMenuTopOffset = R.dimen.ui_kit_order_menu_top_offset;
    public static int outletImageSize = R.dimen.ui_kit_outlet_image_size;
    public static int smallImageSize = R.dimen.ui_kit_small_image_size;
    /**
     * spacingHorizontal and horizontalSpacing also read two separate entries,
     * ui_kit_spacing_horizontal and ui_kit_horizontal_spacing.
     */
    public static int spacingHorizontal = R.dimen.ui_kit_spacing_horizontal;
    public static int spacingVertical = R.dimen.ui_kit_spacing_vertical;
    public static int subtitleStartSpacing = R.dimen.ui_kit_subtitle_start_spacing;
    public static int topInsetOffset = R.dimen.ui_kit_top_inset_offset;
    public static int verticalPadding = R.dimen.ui_kit_vertical_padding;
    /**
     * verticalSpacing and spacingVertical are another such pair of separate entries.
     */
    public static int verticalSpacing = R.dimen.ui_kit_vertical_spacing;
}
