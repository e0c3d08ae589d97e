package res;

import com.ralretia.app.R;

/**
 * The check-in flow's navigation graph, taken from R. The field is not final, like those of the
 * other id holders.
 */
public final class CheckinDestinations {
    public static int ixmeRenGraph = R.navigation.ixmeRenGraph;

    private CheckinDestinations() {
    }
}
