package app.torbero.resources;

import com.ralretia.app.R;

/**
 * Drawables of the legacy ordering screens, one for each service type, taken from R. The fields
 * are not final, like those of the other id holders.
 */
public final class ServiceDrawables {
    public static int ROOM_SERVICE = R.drawable.torbero_room_service;
    public static int TABLE_SERVICE = R.drawable.torbero_table_service;
    public static int PICKUP_SERVICE = R.drawable.torbero_pickup_service;

    private ServiceDrawables() {
    }
}
