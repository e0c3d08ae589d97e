/*
 * Holds the attribute arrays and index constants that Android's obtainStyledAttributes and
 * TypedArray work with: each int[] lists attribute ids, and each int is a position within such an
 * array, so a value is read from the TypedArray at that index. The first block is literals; the
 * second takes arrays and indexes from the generated R.styleable class, where an index named
 * Foo_bar belongs to the array Foo.
 */
package app.resources2;

import com.ralretia.app.R;

/**
 * Attribute arrays and attribute indexes.
 */
public final class Styleables {
    /**
     * Nothing in these names ties a literal index to a literal array, so the code using them has
     * to keep the pairing; an index must be below the length of the array it is used with.
     */
    public static int styleableUpperB = 0;
    public static int styleableUpperD = 0;
    public static int styleableUpperE = 1;
    public static int styleableUpperF = 2;
    public static int styleableUpperH = 0;
    public static int styleableUpperJ = 0;
    public static int styleableUpperL = 0;
    public static int styleableUpperN = 0;
    public static int styleableUpperO = 1;
    public static int styleableUpperP = 2;
    public static int styleableUpperR = 0;
    public static int styleableUpperT = 0;
    public static int styleableUpperU = 1;
    public static int styleableUpperX = 0;
    public static int styleableA0 = 0;
    public static int styleableC = 0;
    public static int styleableD = 1;
    public static int styleableF = 0;
    public static int styleableH = 0;
    public static int styleableI = 1;
    /**
     * styleableI is 1 and styleableJ is 3, so no field here holds 2; from styleableJ the values
     * rise by one up to styleableO at 8.
     */
    public static int styleableJ = 3;
    /**
     * Indexes 4 to 8 (styleableK to styleableO) fit only styleableArrG, the one literal array with
     * more than four entries; it has nine, positions 0 to 8.
     */
    public static int styleableK = 4;
    public static int styleableL = 5;
    public static int styleableM = 6;
    public static int styleableN = 7;
    public static int styleableO = 8;
    public static int styleableQ = 0;
    public static int styleableT = 0;
    public static int styleableU = 1;
    public static int styleableW = 0;
    public static int styleableY = 0;
    public static int styleableZ = 1;
    /**
     * Each literal array lists its ids in ascending order, as obtainStyledAttributes expects of
     * the array it is given; keep that order when adding an id.
     */
    public static int[] styleableArrA = {2130969886, 2130969887};
    public static int[] styleableArrB = {2130968576, 2130968798};
    public static int[] styleableArrE = {2130968578};
    /**
     * styleableArrG holds nine consecutive ids, 2130968579 to 2130968587.
     */
    public static int[] styleableArrG = {2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587};
    public static int[] styleableArrP = {2130968588};
    public static int[] styleableArrR = {2130968577};
    public static int[] styleableArrS = {2130968589, 2130968590};
    public static int[] styleableArrV = {2130969173};
    public static int[] styleableArrX = {2130968591, 2130968592};
    public static int[] styleableArrUpperA = {2130968593};
    public static int[] styleableArrC = {2130968594, 2130968595, 2130968596};
    public static int[] styleableArrUpperG = {2130968597, 2130968598};
    public static int[] styleableArrUpperI = {2130969589};
    public static int[] styleableArrUpperK = {2130968599};
    public static int[] styleableArrM = {2130968600, 2130968601, 2130968602};
    public static int[] styleableArrUpperQ = {2130968603};
    public static int[] styleableArrUpperS = {2130968604, 2130968605};
    public static int[] styleableArrUpperV = {2130968606, 2130968607};
    public static int[] styleableArrUpperW = {2130968608};
    public static int[] styleableArrUpperY = {2130968622, 2130968623, 2130968624, 2130968625};
    public static int[] styleableArrUpperZ = {2130968626};
    public static int[] styleableArrB0 = {2130968627};
    public static int[] styleableArrC0 = {2130968628, 2130968629, 2130968630};
    public static int[] styleableArrD0 = {2130968631, 2130968632, 2130968633, 2130968634};
    public static int[] styleableArrE0 = {2130969590};

    // Resources that the views use, taken from R.
    public static int[] CMBigImageFAB = R.styleable.CMBigImageFAB;
    /**
     * CMBigImageFAB_image is a position within the CMBigImageFAB array, so it only means something
     * for a TypedArray obtained with that array.
     */
    public static int CMBigImageFAB_image = R.styleable.CMBigImageFAB_image;
    public static int[] CMButton = R.styleable.CMButton;
    /**
     * The eight CMButton indexes, background to tint, all refer to the CMButton array above.
     */
    public static int CMButton_background = R.styleable.CMButton_background;
    public static int CMButton_disabledAlpha = R.styleable.CMButton_disabledAlpha;
    public static int CMButton_icon = R.styleable.CMButton_icon;
    public static int CMButton_iconPadding = R.styleable.CMButton_iconPadding;
    public static int CMButton_text = R.styleable.CMButton_text;
    public static int CMButton_textColor = R.styleable.CMButton_textColor;
    public static int CMButton_textColorDisabled = R.styleable.CMButton_textColorDisabled;
    public static int CMButton_tint = R.styleable.CMButton_tint;
    public static int[] CMCutCard = R.styleable.CMCutCard;
    public static int CMCutCard_cardColor = R.styleable.CMCutCard_cardColor;
    public static int[] CMImageFAB = R.styleable.CMImageFAB;
    /**
     * CMImageFAB_image and CMBigImageFAB_image are indexes into two different arrays and must not
     * be swapped.
     */
    public static int CMImageFAB_image = R.styleable.CMImageFAB_image;
    public static int[] CMTextCarousel = R.styleable.CMTextCarousel;
    public static int CMTextCarousel_style = R.styleable.CMTextCarousel_style;
    public static int[] backButtonLayout = R.styleable.backButtonLayout;
    /**
     * From here some field names drop the underscore of the R name, as backButtonLayoutButton
     * reads backButtonLayout_button; the array is still the one named by the R prefix.
     */
    public static int backButtonLayoutButton = R.styleable.backButtonLayout_button;
    public static int backButtonLayoutStyle = R.styleable.backButtonLayout_style;
    public static int[] collapsibleRow = R.styleable.collapsibleRow;
    public static int collapsibleRowIcon = R.styleable.collapsibleRow_icon;
    public static int[] floorButton = R.styleable.floorButton;
    /**
     * floorButtonBackground reads floorButton_floorButtonBackground, whose attribute name repeats
     * the array name.
     */
    public static int floorButtonBackground = R.styleable.floorButton_floorButtonBackground;
    public static int floorButtonTextColor = R.styleable.floorButton_floorButtonTextColor;
    public static int[] floorRadioButton = R.styleable.floorRadioButton;
    public static int floorRadioButtonType = R.styleable.floorRadioButton_type;
    public static int[] formInputLayoutAttrs = R.styleable.formInputLayoutAttrs;
    /**
     * formInputLayoutShowIcons indexes the formInputLayoutAttrs array, and radioButtonVariant
     * below likewise indexes radioButtonAttrs.
     */
    public static int formInputLayoutShowIcons = R.styleable.formInputLayoutAttrs_showIcons;
    public static int[] loadingView = R.styleable.loadingView;
    public static int loadingViewBackgroundColor = R.styleable.loadingView_backgroundColor;
    public static int loadingViewSpinnerColor = R.styleable.loadingView_spinnerColor;
    public static int loadingViewTextStyle = R.styleable.loadingView_textStyle;
    public static int[] progressStatusBar = R.styleable.progressStatusBar;
    public static int progressStatusBarProgressDrawable = R.styleable.progressStatusBar_progressDrawable;
    public static int[] radioButtonAttrs = R.styleable.radioButtonAttrs;
    public static int radioButtonVariant = R.styleable.radioButtonAttrs_variant;
    public static int[] toggle = R.styleable.toggle;
    public static int toggleIcon = R.styleable.toggle_icon;
    /**
     * toggleShowLock is the last field and, with toggleIcon, indexes the toggle array.
     */
    public static int toggleShowLock = R.styleable.toggle_showLock;
}
