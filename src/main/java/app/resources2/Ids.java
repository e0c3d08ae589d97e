/*
 * Holds view id resource identifiers: a long run of int literals, then ids taken from the
 * generated R.id class at class initialization. The R-based fields share name prefixes with the
 * layout fields in Menus, such as the back_close ids beside Menus.backClose, so each group can be
 * matched to a layout name there. Every field is a non-final static int that holds only an id.
 */
package app.resources2;

import com.ralretia.app.R;

/**
 * Resource identifiers.
 */
public final class Ids {
    /**
     * Literal ids in ascending order; they are written into the source, so they keep these values
     * whatever the generated ids become.
     */
    public static int idA = 2131361907;
    public static int idB = 2131361908;
    public static int idC = 2131361909;
    public static int idD = 2131361910;
    public static int idE = 2131361916;
    public static int idF = 2131361917;
    public static int idG = 2131361918;
    public static int idH = 2131361924;
    public static int idI = 2131361925;
    public static int idJ = 2131361927;
    public static int idK = 2131361981;
    public static int idL = 2131361982;
    public static int idM = 2131361983;
    public static int idN = 2131361984;
    public static int idO = 2131361985;
    public static int idP = 2131361989;
    public static int idQ = 2131361990;
    public static int idR = 2131361991;
    public static int idS = 2131361992;
    public static int idT = 2131361993;
    public static int idU = 2131361994;
    public static int idV = 2131361995;
    public static int idW = 2131361996;
    public static int idX = 2131361997;
    public static int idY = 2131361998;
    public static int idZ = 2131361999;
    /**
     * After idZ the names go on as idUpperA to idUpperZ, then idA0 to idUpperI0, while the values
     * keep rising throughout.
     */
    public static int idUpperA = 2131362000;
    public static int idUpperB = 2131362001;
    public static int idUpperC = 2131362002;
    public static int idUpperD = 2131362003;
    public static int idUpperE = 2131362004;
    public static int idUpperF = 2131362005;
    public static int idUpperG = 2131362006;
    public static int idUpperH = 2131362007;
    public static int idUpperI = 2131362008;
    public static int idUpperJ = 2131362009;
    public static int idUpperK = 2131362028;
    public static int idUpperL = 2131362029;
    public static int idUpperM = 2131362031;
    public static int idUpperN = 2131362032;
    public static int idUpperO = 2131362033;
    public static int idUpperP = 2131362034;
    public static int idUpperQ = 2131362035;
    public static int idUpperR = 2131362036;
    public static int idUpperS = 2131362037;
    public static int idUpperT = 2131362171;
    public static int idUpperU = 2131362172;
    public static int idUpperV = 2131362173;
    public static int idUpperW = 2131362174;
    public static int idUpperX = 2131362175;
    public static int idUpperY = 2131362176;
    /**
     * The gaps vary: idUpperZ 2131362341 and idA0 2131362342 differ by one, while idUpperY
     * 2131362176 to idUpperZ jumps by 165, so no id can be worked out from its neighbours.
     */
    public static int idUpperZ = 2131362341;
    public static int idA0 = 2131362342;
    public static int idB0 = 2131362428;
    public static int idC0 = 2131362441;
    public static int idD0 = 2131362442;
    public static int idE0 = 2131362443;
    public static int idF0 = 2131362444;
    public static int idG0 = 2131362497;
    public static int idH0 = 2131362498;
    public static int idI0 = 2131362499;
    public static int idJ0 = 2131362500;
    public static int idK0 = 2131362501;
    public static int idL0 = 2131362504;
    public static int idM0 = 2131362530;
    public static int idN0 = 2131362531;
    public static int idO0 = 2131362532;
    public static int idP0 = 2131362699;
    public static int idQ0 = 2131362700;
    public static int idR0 = 2131362701;
    public static int idS0 = 2131362702;
    public static int idT0 = 2131362703;
    public static int idU0 = 2131362704;
    public static int idV0 = 2131362733;
    public static int idW0 = 2131362734;
    public static int idX0 = 2131362735;
    public static int idY0 = 2131362736;
    public static int idZ0 = 2131362737;
    public static int idUpperA0 = 2131362738;
    public static int idUpperB0 = 2131362739;
    public static int idUpperC0 = 2131362740;
    public static int idUpperD0 = 2131362741;
    public static int idUpperE0 = 2131362742;
    public static int idUpperF0 = 2131362743;
    public static int idUpperG0 = 2131362744;
    public static int idUpperH0 = 2131362745;
    public static int idUpperI0 = 2131362746;

    // View and layout ids that the view bindings look up, taken from R.
    public static int backCloseBackButton = R.id.back_close_back_button;
    /**
     * Field names are the camel-case form of the R names, so back_close_back_button becomes
     * backCloseBackButton; these two share the back_close prefix of Menus.backClose.
     */
    public static int backCloseCloseButton = R.id.back_close_close_button;
    /**
     * The four carousel_lottie ids share the prefix of Menus.carouselLottie.
     */
    public static int carouselLottieAnimation = R.id.carousel_lottie_animation;
    public static int carouselLottieCarousel = R.id.carousel_lottie_carousel;
    public static int carouselLottieLayout = R.id.carousel_lottie_layout;
    public static int carouselLottieTitleText = R.id.carousel_lottie_title_text;
    public static int constraintTextFirstMaterialText = R.id.constraint_text_first_material_text;
    public static int constraintTextFooter = R.id.constraint_text_footer;
    public static int constraintTextSecondMaterialText = R.id.constraint_text_second_material_text;
    public static int constraintTextTitle = R.id.constraint_text_title;
    public static int iconLabelIcon = R.id.icon_label_icon;
    public static int iconLabelText = R.id.icon_label_text;
    /**
     * The iconRow ids carry icon_row, not the icon_text_row of Menus.iconTextRow, so their prefix
     * does not spell that layout name in full.
     */
    public static int iconRowFirstIcon = R.id.icon_row_first_icon;
    public static int iconRowLabel = R.id.icon_row_label;
    public static int iconRowSecondIcon = R.id.icon_row_second_icon;
    public static int iconRowSubtitleText = R.id.icon_row_subtitle_text;
    public static int iconRowTitleText = R.id.icon_row_title_text;
    public static int imageLabelIcon = R.id.image_label_icon;
    public static int imageLabelText = R.id.image_label_text;
    /**
     * lottieCarousel and carouselLottie are two different prefixes, each matching its own field in
     * Menus, so ids with swapped words belong to different names.
     */
    public static int lottieCarouselAnimation = R.id.lottie_carousel_animation;
    public static int lottieCarouselTextCarousel = R.id.lottie_carousel_text_carousel;
    public static int lottieTextFirstAnimation = R.id.lottie_text_first_animation;
    public static int lottieTextFirstText = R.id.lottie_text_first_text;
    public static int lottieTextSecondAnimation = R.id.lottie_text_second_animation;
    public static int lottieTextSecondText = R.id.lottie_text_second_text;
    /**
     * The six nav_ ids share their prefix with Menus.navButtons, whose R layout is nav_buttons.
     */
    public static int navBackButton = R.id.nav_back_button;
    public static int navCloseButton = R.id.nav_close_button;
    public static int navPrimaryButton = R.id.nav_primary_button;
    public static int navSecondaryButton = R.id.nav_secondary_button;
    public static int navSubtitleText = R.id.nav_subtitle_text;
    public static int navTitleText = R.id.nav_title_text;
    /**
     * progressBarView reads R.id.progress_bar_view, while Menus.progressBar reads
     * R.layout.progress_bar; they are ids of different resource types and are not interchangeable.
     */
    public static int progressBarView = R.id.progress_bar_view;
    /**
     * textPairFirstText and textPairSecondText are the only two ids with the text_pair prefix of
     * Menus.textPair.
     */
    public static int textPairFirstText = R.id.text_pair_first_text;
    public static int textPairSecondText = R.id.text_pair_second_text;
    /**
     * The ten web_view ids form the largest prefix group and sit beside Menus.webView.
     */
    public static int webViewBackButton = R.id.web_view_back_button;
    public static int webViewBottomNavigation = R.id.web_view_bottom_navigation;
    public static int webViewCloseButton = R.id.web_view_close_button;
    public static int webViewContent = R.id.web_view_content;
    public static int webViewDivider = R.id.web_view_divider;
    public static int webViewErrorView = R.id.web_view_error_view;
    public static int webViewGuideline = R.id.web_view_guideline;
    public static int webViewLoadingView = R.id.web_view_loading_view;
    public static int webViewProgressBar = R.id.web_view_progress_bar;
    public static int webViewTextButton = R.id.web_view_text_button;
    /**
     * The four cm_button ids end the class and share the prefix of Menus.cmButton.
     */
    public static int cmButtonBackground = R.id.cm_button_background;
    public static int cmButtonLabel = R.id.cm_button_label;
    public static int cmButtonSpinner = R.id.cm_button_spinner;
    public static int cmButtonCarousel = R.id.cm_button_carousel;
}
