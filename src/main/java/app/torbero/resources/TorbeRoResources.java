package app.torbero.resources;

import com.ralretia.app.R;

/**
 * Resource identifiers of the food and drinks ordering views, taken from R. The fields are not
 * final, like those of the other id holders.
 */
public final class TorbeRoResources {
    public static int foodDrinkImageSize = R.dimen.food_drink_image_size;

    private TorbeRoResources() {
    }
}
