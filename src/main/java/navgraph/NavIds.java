package navgraph;

import com.ralretia.app.R;

/**
 * Destination ids that InstantTorbeRoActivity navigates to, taken from R, like the other id
 * holders.
 */
public final class NavIds {
    public static int torbeRoMelveRo = R.id.torbeRoMelveRo;
}
