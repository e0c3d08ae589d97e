/*
 * Holds drawable resource identifiers: a run of int literals, a nested class Filled with one
 * field, then ids taken from the generated R.drawable class at class initialization. Each field
 * holds only an id, and none is final, so any code can reassign one.
 */
package app.resources2;

import com.ralretia.app.R;

/**
 * Resource identifiers.
 */
public final class Drawables {
    /**
     * Literal ids in ascending order, named drawableA to drawableZ and then drawableUpperA to
     * drawableUpperL; they keep these values whatever R holds.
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
    /**
     * drawableUpperA follows drawableZ, continuing the sequence in upper case.
     */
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
    /** Filled icons. */
    public static final class Filled {
        /**
         * arrow_down2 keeps its snake-case name, reads R.drawable.filled and is reached as
         * Drawables.Filled.arrow_down2.
         */
        public static int arrow_down2 = R.drawable.filled;
    }

    /**
     * The outer fields from here take R.drawable ids; where the R name starts with ui_kit_, the
     * field name drops that prefix.
     */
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
    public static int CALLELIO_LANDING = R.drawable.ui_kit_callelio_landing;
    public static int actionIcon = R.drawable.ui_kit_action_icon;
    public static int arrowDown = R.drawable.ui_kit_arrow_down;
    public static int arrowUp = R.drawable.ui_kit_arrow_up;
    public static int availableIcon = R.drawable.ui_kit_available_icon;
    public static int boxBackground = R.drawable.ui_kit_box_background;
    public static int brightnessIcon = R.drawable.ui_kit_brightness_icon;
    public static int categorySelectedBackground = R.drawable.ui_kit_category_selected_background;
    /**
     * chevron reads R.drawable.chevron, without the ui_kit_ prefix of the fields around it.
     */
    public static int chevron = R.drawable.chevron;
    /**
     * closeIcon reads R.drawable.close, the same id as close above, so both fields name one
     * drawable unless one is reassigned; icClose is a different entry, ic_close.
     */
    public static int closeIcon = R.drawable.close;
    public static int expandArrow = R.drawable.ui_kit_expand_arrow;
    public static int expandIcon = R.drawable.ui_kit_expand_icon;
    public static int helpTopicIcon = R.drawable.ui_kit_help_topic_icon;
    public static int hotelLinkIcon = R.drawable.ui_kit_hotel_link_icon;
    /**
     * iconAvailable and iconUnavailable read other R entries than availableIcon and
     * unavailableIcon, so the two pairs can hold different images.
     */
    public static int iconAvailable = R.drawable.ui_kit_icon_available;
    public static int iconUnavailable = R.drawable.ui_kit_icon_unavailable;
    public static int labelBackgroundSelected = R.drawable.ui_kit_label_background_selected;
    public static int playButtonBackground = R.drawable.ui_kit_play_button_background;
    public static int plus = R.drawable.ui_kit_plus;
    public static int plusDisabled = R.drawable.ui_kit_plus_disabled;
    public static int savingsInfo = R.drawable.ui_kit_savings_info;
    public static int skeletonHeaderIcon = R.drawable.ui_kit_skeleton_header_icon;
    public static int tagBackground = R.drawable.ui_kit_tag_background;
    public static int tagBackgroundActive = R.drawable.ui_kit_tag_background_active;
    /**
     * tagBackgroundInactive and tagInactiveBackground also come from two different R names, so
     * editing one drawable leaves the other as it was.
     */
    public static int tagBackgroundInactive = R.drawable.ui_kit_tag_background_inactive;
    public static int tagInactiveBackground = R.drawable.ui_kit_tag_inactive_background;
    public static int tagSelectedBackground = R.drawable.ui_kit_tag_selected_background;
    public static int trailerButtonBackground = R.drawable.ui_kit_trailer_button_background;
    public static int trailingIcon = R.drawable.ui_kit_trailing_icon;
    /**
     * unavailableIcon is the last field; static fields initialize in source order, so a field
     * added after it is set last.
     */
    public static int unavailableIcon = R.drawable.ui_kit_unavailable_icon;
}
