package app.resources2;

import com.ralretia.app.R;

/**
 * Resource identifiers.
 */
public final class Dimens {
    /**
     * Each field holds a resource identifier. The fields are not final, so callers read the value
     * at run time rather than inlining it.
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
    public static int cardPaddingHorizontal = R.dimen.card_padding_horizontal;
    public static int cardPaddingVertical = R.dimen.card_padding_vertical;
    public static int checkboxBorderWidth = R.dimen.checkbox_border_width;
    public static int errorBoxPaddingHorizontal = R.dimen.error_box_padding_horizontal;
    public static int errorBoxPaddingVertical = R.dimen.error_box_padding_vertical;
    public static int flagOutlineInset = R.dimen.flag_outline_inset;
    public static int flagOutlineInsetEnd = R.dimen.flag_outline_inset_end;
    public static int indicatorTextSize = R.dimen.indicator_text_size;
    public static int progressStatusBarHeight = R.dimen.progress_status_bar_height;
    // Food and drinks ordering (P14).
    public static int contentMargin = R.dimen.content_margin;
    public static int headerMarginStart = R.dimen.header_margin_start;
    public static int headerTopPadding = R.dimen.header_top_padding;
    public static int itemBottomPadding = R.dimen.item_bottom_padding;
    public static int itemSpacing = R.dimen.item_spacing;
    public static int orderMenuTopOffset = R.dimen.order_menu_top_offset;
    public static int outletImageSize = R.dimen.outlet_image_size;
}
