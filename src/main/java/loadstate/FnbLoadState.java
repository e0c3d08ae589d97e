package loadstate;

import com.ralretia.app.R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Load states that TorbeRoMelveRoViewModel posts. Each state is the navigation graph that
 * TorbeRoMelveRoFragment inflates for it: the hotel selection without a hotel code, the ordering
 * flow for a hotel with a menu, the legacy flow for a hotel with a legacy menu only.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE_USE)
public @interface FnbLoadState {
    int GET_HOTEL_DETAILS = R.navigation.fnb_select_hotel_graph;
    int GET_HOTEL_MENU = R.navigation.fnb_flow_graph;
    int GET_HOTEL_INFO = R.navigation.fnb_legacy_flow_graph;

    // The names under which TorbeRoMelveRoFragment reads the two flow graphs.
    int flowGraph = GET_HOTEL_MENU;
    int legacyFlowGraph = GET_HOTEL_INFO;
}
