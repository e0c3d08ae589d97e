/*
 * Copies R.id values into static fields so that code can refer to view ids through this class.
 * Each field reads its R value when the class is first initialised. The prefixes group the ids by
 * the layout family they belong to: buttons, form, navigation, status and media player. The fields
 * are plain int, so the compiler cannot tell an id from a layout or any other resource integer.
 */
package res;

import com.ralretia.app.R;

/**
 * View ids that the view bindings look up, taken from R. The fields are not final, like
 * those of the other id holders.
 */
public final class Ids {
    /**
     * buttonsAction1 to buttonsAction4 map four separate R.id entries, and code picks among them
     * by field name.
     */
    public static int buttonsAction1 = R.id.buttons_action1;
    public static int buttonsAction2 = R.id.buttons_action2;
    public static int buttonsAction3 = R.id.buttons_action3;
    public static int buttonsAction4 = R.id.buttons_action4;
    public static int buttonsBack = R.id.buttons_back;
    public static int buttonsBackNavigation = R.id.buttons_back_navigation;
    public static int buttonsBigFab = R.id.buttons_big_fab;
    public static int buttonsClose = R.id.buttons_close;
    public static int buttonsContainer = R.id.buttons_container;
    public static int buttonsImage = R.id.buttons_image;
    public static int buttonsImageFab = R.id.buttons_image_fab;
    public static int buttonsNavigationArrow = R.id.buttons_navigation_arrow;
    public static int buttonsPrimary = R.id.buttons_primary;
    public static int buttonsRefresh = R.id.buttons_refresh;
    public static int buttonsSecondary = R.id.buttons_secondary;
    public static int buttonsSticky = R.id.buttons_sticky;
    public static int buttonsTertiary = R.id.buttons_tertiary;
    public static int buttonsText = R.id.buttons_text;
    public static int buttonsToggle = R.id.buttons_toggle;
    public static int formBottomGuideline = R.id.form_bottom_guideline;
    public static int formEditText = R.id.form_edit_text;
    public static int formInputLayout = R.id.form_input_layout;
    public static int formLabel = R.id.form_label;
    public static int formSubmitButton = R.id.form_submit_button;
    public static int formTopGuideline = R.id.form_top_guideline;
    /**
     * Layouts.fragmentContainer has the same name but holds R.layout.fragment_container. Both are
     * int, so passing one where the other is meant compiles and fails only at run time.
     */
    public static int fragmentContainer = R.id.fragment_container;
    /**
     * Layouts.fullScreenError also shares this name but points at
     * R.layout.full_screen_error_frame, a layout rather than this view id.
     */
    public static int fullScreenError = R.id.full_screen_error;
    public static int mediaPlayerMaximized = R.id.media_player_maximized;
    public static int mediaPlayerMinimized = R.id.media_player_minimized;
    public static int navigationArrowButton = R.id.navigation_arrow_button;
    public static int navigationEndGuideline = R.id.navigation_end_guideline;
    public static int navigationStartGuideline = R.id.navigation_start_guideline;
    public static int navigationSubtitle = R.id.navigation_subtitle;
    public static int navigationTitle = R.id.navigation_title;
    /**
     * This is a separate id from fragmentContainer above, so each lookup must use the one that the
     * inflated layout actually declares.
     */
    public static int navHostFragment = R.id.nav_host_fragment;
    /**
     * Layouts.simpleText is the layout with a matching name. This field is the view id inside it.
     */
    public static int simpleText = R.id.simple_text;
    public static int statusAnimation = R.id.status_animation;
    public static int statusContent = R.id.status_content;
    public static int statusDim = R.id.status_dim;
    public static int statusDivider = R.id.status_divider;
    public static int statusIcon = R.id.status_icon;
    public static int statusImage = R.id.status_image;
    public static int statusNavigationArrow = R.id.status_navigation_arrow;
    public static int statusOverlay = R.id.status_overlay;
    public static int statusSubtitle = R.id.status_subtitle;
    public static int statusTitle = R.id.status_title;
}
