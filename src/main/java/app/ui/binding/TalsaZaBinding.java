/*
 * Holds typed references to the views of the TalsaZa layout: a TalsaZaChipGroup, a LinearLayout,
 * two text views, and the root ConstraintLayout. inflate creates the tree, optionally attaches it,
 * and passes the root to bind. bind resolves the four children and then casts the root. It throws
 * a NullPointerException naming the first missing child. The one-argument inflate delegates with
 * no parent, so no parent is involved.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretia.app.presentation.ui.art.overview.filter.view.TalsaZaChipGroup;

import app.errors.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class TalsaZaBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TalsaZaChipGroup chipGroup;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments are matched by position, and titleText and subtitleText share a type, so swapping
   * them would still compile. Keep this order in step with the call in bind.
   */
  private TalsaZaBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TalsaZaChipGroup chipGroup,
      @NonNull LinearLayout container,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalsaZaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The chip group is looked up first. If it and later views are all missing, only
    // ViewIds.talsaZaChipGroup appears in the message.
    missingId: {
      id = ViewIds.talsaZaChipGroup;
      TalsaZaChipGroup chipGroup = ViewFinder.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.talsaZaContainer;
      LinearLayout container = ViewFinder.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.talsaZaTitle;
      AppCompatTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.talsaZaSubtitle;
      AppCompatTextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast comes after every child lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only once all four children have been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new TalsaZaBinding((ConstraintLayout) rootView, chipGroup, container, titleText,
          subtitleText, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TalsaZaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout parameters from a
    // parent and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalsaZaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the layout's own root, which bind requires.
    // attachToParent true with a null parent would fail at addView, so pass a parent whenever
    // attaching.
    View root = inflater.inflate(LayoutIds.talsaZa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
