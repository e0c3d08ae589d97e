package app.resources2;

import com.ralretia.app.R;

/**
 * Resource identifiers.
 */
public final class Drawables {
    /**
     * The identifiers are distinct and ascending. The field names only follow a letter sequence
     * and say nothing about the resource. Since the fields are not final, changing a value here
     * changes what every caller sees at run time.
     */
    public static int drawableA = 2131230853;
    public static int drawableB = 2131230858;
    public static int drawableC = 2131230859;
    public static int drawableD = 2131230860;
    public static int drawableE = 2131230862;
    public static int drawableF = 2131230876;
    public static int drawableG = 2131230877;
    public static int drawableH = 2131230878;
    public static int drawableI = 2131230880;
    public static int drawableJ = 2131230886;
    public static int drawableK = 2131230898;
    public static int drawableL = 2131230899;
    public static int drawableM = 2131230947;
    public static int drawableN = 2131230949;
    public static int drawableO = 2131230952;
    public static int drawableP = 2131230953;
    public static int drawableQ = 2131230954;
    public static int drawableR = 2131230955;
    public static int drawableS = 2131230956;
    public static int drawableT = 2131230957;
    public static int drawableU = 2131230959;
    public static int drawableV = 2131230960;
    public static int drawableW = 2131230962;
    public static int drawableX = 2131230981;
    public static int drawableY = 2131230982;
    public static int drawableZ = 2131230983;
    public static int drawableUpperA = 2131230984;
    public static int drawableUpperB = 2131230985;
    public static int drawableUpperC = 2131230986;
    public static int drawableUpperD = 2131230989;
    public static int drawableUpperE = 2131230990;
    public static int drawableUpperF = 2131230997;
    public static int drawableUpperG = 2131231002;
    public static int drawableUpperH = 2131231006;
    public static int drawableUpperI = 2131231016;
    public static int drawableUpperJ = 2131231019;
    public static int drawableUpperK = 2131231112;
    public static int drawableUpperL = 2131231125;

    // Resources that the views use, taken from R.
    public static int Filled = R.drawable.filled;
    public static int arrow = R.drawable.arrow;
    public static int cardBackground = R.drawable.card_background;
    public static int checkmark = R.drawable.checkmark;
    public static int close = R.drawable.close;
    public static int completeIcon = R.drawable.complete_icon;
    public static int dropDownIcon = R.drawable.drop_down_icon;
    public static int errorBoxBackground = R.drawable.error_box_background;
    public static int errorIcon = R.drawable.error_icon;
    public static int floorRadioIcon = R.drawable.floor_radio_icon;
    public static int icBack = R.drawable.ic_back;
    public static int icClose = R.drawable.ic_close;
    public static int toggleCheckedIcon = R.drawable.toggle_checked_icon;
    public static int toggleLockIcon = R.drawable.toggle_lock_icon;
    // Food and drinks ordering (P14).
    public static int iconAvailable = R.drawable.icon_available;
    public static int iconUnavailable = R.drawable.icon_unavailable;
}
