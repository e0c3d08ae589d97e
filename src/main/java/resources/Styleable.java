package resources;

import com.ralretia.app.R;

/** The styleable attributes of a room control button with its label, taken from R. */
public final class Styleable {
    public static int[] ROOM_CONTROL_BUTTON_WITH_LABEL = R.styleable.RoomControlButtonWithLabelAttributes;
    public static int DRAWABLE = R.styleable.RoomControlButtonWithLabelAttributes_roomControlDrawable;
    public static int ACTIVE = R.styleable.RoomControlButtonWithLabelAttributes_roomControlActive;
    public static int FLIP_COLOR = R.styleable.RoomControlButtonWithLabelAttributes_roomControlFlipColor;
    public static int STYLE = R.styleable.RoomControlButtonWithLabelAttributes_roomControlLabelStyle;

    private Styleable() {
    }
}
