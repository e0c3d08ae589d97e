/*
 * Binds a row layout with a ConstraintLayout root and six views below it: a container, a divider,
 * title and subtitle texts, a toggle and a value text. The inflate overloads inflate without
 * attaching, add the root to parent when asked, and pass the root to bind. bind looks the six
 * views up in a fixed order and aborts with the first missing id. It then casts the root, which is
 * kept both as getRoot() and as rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.toggle.CMToggle;

import resources.LayoutIds;
import resources.NavigationIds;

public final class ToggleRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as plain View, so a view of any class carrying this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CMToggle toggle;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Same object as rootView; both come from casting the view that was passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ToggleRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull View divider, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull CMToggle toggle,
      @NonNull AppCompatTextView valueText, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toggle = toggle;
    this.valueText = valueText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.toggleRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = NavigationIds.toggleRowContainer;
      // container is found among rootView's descendants and never as rootView itself, so it is a
      // different view from rootLayout even though both are ConstraintLayouts.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = NavigationIds.toggleRowDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = NavigationIds.toggleRowTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavigationIds.toggleRowSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = NavigationIds.toggleRowToggle;
      CMToggle toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = NavigationIds.toggleRowValueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // This cast runs only after all six lookups have succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException and not the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ToggleRowBinding((ConstraintLayout) rootView, container, divider, titleText,
          subtitleText, toggle, valueText, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
