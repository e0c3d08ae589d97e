package designsystem;

import com.ralretia.app.R;

/**
 * Button background drawables, taken from R. The fields are not final, like those of the other
 * holders.
 */
public final class ButtonBackground {
    public static int PRIMARY = R.drawable.button_background_primary;
    public static int SECONDARY = R.drawable.button_background_secondary;

    private ButtonBackground() {
    }
}
