package app.resources2;

import com.ralretia.app.R;

/**
 * Resource identifiers.
 */
public final class Strings {
    /**
     * Each field is a distinct string resource identifier. Because the fields are not final,
     * callers read the value at run time, and the fields cannot serve as switch case labels.
     */
    public static int stringA = 2131951812;
    public static int tagLabel = R.string.tag_label;
    public static int stringB = 2131952120;
    public static int stringC = 2131952313;
    public static int stringD = 2131952314;
    public static int stringE = 2131952316;
    public static int stringF = 2131952321;
    public static int stringG = 2131952322;
    public static int stringH = 2131952324;
    public static int stringI = 2131952325;
    public static int stringJ = 2131952327;
    public static int stringK = 2131952329;
    public static int stringL = 2131952341;
    public static int stringM = 2131952342;
    public static int stringN = 2131952361;
    public static int stringO = 2131952352;
    public static int stringP = 2131952359;
    public static int stringQ = 2131952370;
    public static int stringR = 2131952374;
    public static int stringS = 2131952379;
    public static int stringT = 2131952380;

    // Resources that the views use, taken from R.
    public static int floorDescriptionAlternate = R.style.floor_description_alternate;
    public static int floorDescriptionDefault = R.style.floor_description_default;
    public static int DESCRIPTION = R.style.description;
    public static int fullScreenDialogTheme = R.style.full_screen_dialog_theme;
    /** Text styles of the chosen and the still available extras of a reservation. */
    public static int CHOSEN = R.style.reservation_extra_chosen;
    public static int AVAILABLE = R.style.reservation_extra_available;
    public static int bookerCardMaxLines = R.style.booker_card_max_lines;
    public static int missingGuest = R.style.missing_guest;
    /** Text appearances and the placeholder label of the food-ordering category buttons and headers. */
    public static int labelAppearance = R.style.fnb_label_appearance;
    public static int categoryTextStyle = R.style.fnb_category_text;
    public static int categoryButtonLabel = R.string.fnb_category_button_label;
    public static int headerTextStyle = R.style.fnb_header_text;
    public static int subtitleStyle = R.style.art_subtitle_text;
    /** Text styles of the inbox overview's title and subtitle rows. */
    public static int titleTextStyle = R.style.inbox_title_text;
    public static int subtitleTextStyle = R.style.inbox_subtitle_text;
    /** Date styles of a multi-segment reservation header: plain, and on the reservation's colour. */
    public static int headerDateDay = R.style.reservation_header_date_day;
    public static int headerMonthYear = R.style.reservation_header_month_year;
    public static int headerDateDayColored = R.style.reservation_header_date_day_colored;
    public static int headerMonthYearColored = R.style.reservation_header_month_year_colored;
    /** Text styles of the balance rows: bold, regular and struck-through prices. */
    public static int boldText = R.style.balance_bold_text;
    public static int regularText = R.style.balance_regular_text;
    public static int strikethroughText = R.style.balance_strikethrough_text;
}
