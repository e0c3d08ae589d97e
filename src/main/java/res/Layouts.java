package res;

import com.ralretia.app.R;

/**
 * Layout ids of the view bindings, taken from R. The fields are not final, like
 * those of the other id holders.
 */
public final class Layouts {
    public static int animatedStatus = R.layout.animated_status;
    public static int buttonsScreen = R.layout.buttons_screen;
    public static int formScreen = R.layout.form_screen;
    public static int activityInstantTorbeRo = R.layout.activity_instant_torbe_ro;
    public static int fragmentContainer = R.layout.fragment_container;
    public static int fullScreenError = R.layout.full_screen_error_frame;
    public static int mediaPlayerContainers = R.layout.media_player_containers;
    public static int navigationArrow = R.layout.navigation_arrow;
    public static int simpleText = R.layout.simple_text;
}
