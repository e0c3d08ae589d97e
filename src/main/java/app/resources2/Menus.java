/*
 * Holds two kinds of resource identifiers: int literals named menuA to menuX, and layout ids taken
 * from the generated R.layout class. All are non-final static ints, set in source order when the
 * class initializes.
 */
package app.resources2;

import com.ralretia.app.R;

/**
 * Resource identifiers.
 */
public final class Menus {
    /**
     * Literals in ascending order; they keep these values whatever R holds.
     */
    public static int menuA = 2131558453;
    public static int menuB = 2131558461;
    public static int menuC = 2131558465;
    public static int menuD = 2131558466;
    public static int menuE = 2131558474;
    public static int menuF = 2131558475;
    public static int menuG = 2131558476;
    public static int menuH = 2131558477;
    public static int menuI = 2131558478;
    public static int menuJ = 2131558479;
    public static int menuK = 2131558480;
    public static int menuL = 2131558481;
    public static int menuM = 2131558482;
    public static int menuN = 2131558483;
    public static int menuO = 2131558484;
    public static int menuP = 2131558520;
    public static int menuQ = 2131558533;
    public static int menuR = 2131558534;
    public static int menuS = 2131558594;
    public static int menuT = 2131558615;
    public static int menuU = 2131558620;
    public static int menuV = 2131558634;
    public static int menuW = 2131558645;
    public static int menuX = 2131558651;

    // View and layout ids that the view bindings look up, taken from R.
    public static int actionSnackbarLayout = R.layout.action_snackbar;
    /**
     * Each field below is a camel-case form of its R.layout name, except actionSnackbarLayout,
     * which adds Layout to action_snackbar.
     */
    public static int backClose = R.layout.back_close;
    public static int carouselLottie = R.layout.carousel_lottie;
    public static int constraintText = R.layout.constraint_text;
    public static int iconLabel = R.layout.icon_label;
    public static int iconTextRow = R.layout.icon_text_row;
    public static int imageLabel = R.layout.image_label;
    public static int lottieCarousel = R.layout.lottie_carousel;
    public static int lottieText = R.layout.lottie_text;
    public static int navButtons = R.layout.nav_buttons;
    public static int progressBar = R.layout.progress_bar;
    public static int textPair = R.layout.text_pair;
    public static int webView = R.layout.web_view;
    /**
     * cmButton is the last field and pairs by prefix with the cm_button ids in Ids.
     */
    public static int cmButton = R.layout.cm_button;
}
