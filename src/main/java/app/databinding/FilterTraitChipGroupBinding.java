/*
 * Binds the six views of a filter block, all taken from a layout merged into a parent: a title,
 * two guidelines, left and right texts and a trait chip group. inflate attaches the layout's views
 * to the parent, then bind checks each ID in field order. It returns a binding only when every
 * view is present. The local id always holds the ID being checked, so the exception built after
 * the labeled block names the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.torbero.presentation.ui.torbero.order.bottomsheet.model.filter.view.TorbeRoFilterTraitChipGroup;

import resources.LayoutIds;
import resources.NavigationIds;

@SuppressWarnings("unused")
public final class FilterTraitChipGroupBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The guidelines are bound like the other views, so a layout without them fails bind just as a
   * missing text would.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final AppCompatTextView rightText;

  @NonNull
  public final TorbeRoFilterTraitChipGroup traitChipGroup;

  private FilterTraitChipGroupBinding(@NonNull View rootView,
      @NonNull AppCompatTextView titleText, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull AppCompatTextView leftText,
      @NonNull AppCompatTextView rightText,
      @NonNull TorbeRoFilterTraitChipGroup traitChipGroup) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.leftText = leftText;
    this.rightText = rightText;
    this.traitChipGroup = traitChipGroup;
  }

  @NonNull
  public static FilterTraitChipGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = NavigationIds.filterTitleId;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This start guideline ID is shared with SingleViewBinding, which binds whatever view
      // carries it as a plain View.
      id = NavigationIds.startGuidelineId;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = NavigationIds.filterEndGuidelineId;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = NavigationIds.filterLeftId;
      AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = NavigationIds.filterRightId;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = NavigationIds.filterTraitChipGroupId;
      // The lookup's result type is inferred from this assignment. A view with this ID but of
      // another class would fail here with a ClassCastException rather than the missing-view
      // error.
      TorbeRoFilterTraitChipGroup traitChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (traitChipGroup == null) {
        break missingId;
      }

      return new FilterTraitChipGroupBinding(rootView, titleText, startGuideline, endGuideline,
          leftText, rightText, traitChipGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilterTraitChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here, with the message "parent", even though the
    // parameter is marked non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.filterTraitChipGroupLayout, parent);
    return bind(parent);
  }
}
