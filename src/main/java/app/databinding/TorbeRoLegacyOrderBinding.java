/*
 * Binds a layout rooted at a CoordinatorLayout to typed fields for its app bar, floating button,
 * price bar and recycler view. The root is bound as well: it is exposed both through getRoot and
 * as coordinatorLayout. inflate creates the layout from LayoutIds.torbeRoLegacyOrder without
 * attaching it, optionally adds it to parent, and then calls bind. bind checks each required child
 * by id before building the holder, and throws a NullPointerException naming the first missing
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralretia.app.common_presentation.ui.components.button.CMBigImageFAB;
import com.ralretia.app.common_presentation.ui.components.recyclerview.CMEpoxyRecyclerView;
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.order.view.TorbeRoLegacyOrderAppBarLayout;
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.order.view.TorbeRoLegacyOrderPriceBar;
import views.ViewFinder;
import res.LayoutIds;
import res.NavigationIds;

public final class TorbeRoLegacyOrderBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TorbeRoLegacyOrderAppBarLayout appBar;

  @NonNull
  public final CMBigImageFAB fab;

  @NonNull
  public final TorbeRoLegacyOrderPriceBar priceBar;

  @NonNull
  public final CMEpoxyRecyclerView recyclerView;

  /**
   * Set by bind to the root view itself rather than found by id, so it is the same object getRoot
   * returns and can never be reported as missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Private, so instances come only from bind, which passes the root twice: once as rootView and
   * once as coordinatorLayout.
   */
  private TorbeRoLegacyOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TorbeRoLegacyOrderAppBarLayout appBar, @NonNull CMBigImageFAB fab,
      @NonNull TorbeRoLegacyOrderPriceBar priceBar, @NonNull CMEpoxyRecyclerView recyclerView,
      @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fab = fab;
    this.priceBar = priceBar;
    this.recyclerView = recyclerView;
    this.coordinatorLayout = coordinatorLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Preconditions: rootView must be a CoordinatorLayout, and each id must resolve to a view of the
   * declared custom class. A wrong child type throws ClassCastException at its cast, and a wrong
   * root type throws at the root cast only after all four lookups have succeeded.
   */
  @NonNull
  public static TorbeRoLegacyOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // id is assigned before each lookup so that a break leaves it holding the id that returned
    // null. If both the fab and the recycler view are missing, only the fab's id is named, because
    // it is checked first.
    missingId: {
      id = NavigationIds.legacyOrderAppBar;
      TorbeRoLegacyOrderAppBarLayout appBar =
          (TorbeRoLegacyOrderAppBarLayout) ViewFinder.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = NavigationIds.legacyOrderFab;
      CMBigImageFAB fab = (CMBigImageFAB) ViewFinder.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = NavigationIds.legacyOrderPriceBar;
      TorbeRoLegacyOrderPriceBar priceBar =
          (TorbeRoLegacyOrderPriceBar) ViewFinder.findChildViewById(rootView, id);
      if (priceBar == null) {
        break missingId;
      }

      id = NavigationIds.legacyOrderRecyclerView;
      CMEpoxyRecyclerView recyclerView =
          (CMEpoxyRecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No id is involved, so this step cannot break out of the block; a root that is not a
      // CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Reached only after all four children were found; the cast root and coordinatorLayout refer
      // to the same view.
      return new TorbeRoLegacyOrderBinding((CoordinatorLayout) rootView, appBar, fab,
          priceBar, recyclerView, coordinatorLayout);
    }
    // Runs only after a break; the numeric id is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TorbeRoLegacyOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters for the root while leaving it
    // detached, so bind receives the inflated root.
    View root = inflater.inflate(LayoutIds.torbeRoLegacyOrder, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
