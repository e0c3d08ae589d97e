/*
 * Binds a large details panel: a CMImageFAB, seventeen TextViews, three Guidelines, an ImageView,
 * two CMButtons, two plain Views, a ConstraintLayout Group and a CMToggle. inflate attaches the
 * layout to a required parent and binds that parent. bind looks up all twenty-eight views by ID in
 * a fixed order and builds the binding only when every one is found. Otherwise it throws with the
 * resource name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.button.CMImageFAB;
import com.ralretia.app.common_presentation.ui.components.toggle.CMToggle;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class DetailsPanelBinding {
  /**
   * Holds the view bind received; through inflate that is parent itself, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * First lookup in bind, so when it is missing no other child is searched.
   */
  @NonNull
  public final CMImageFAB fab;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nightsText;

  @NonNull
  public final TextView roomText;

  @NonNull
  public final TextView guestsText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView feesText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView footerText;

  /**
   * Guidelines are ConstraintLayout helpers that are not drawn and only anchor constraints, yet
   * bind requires each of the three.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView captionText;

  /**
   * Typed as plain View, as is spacerView, so bind accepts a view of any class under either ID.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final CMButton primaryButton;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final CMButton secondaryButton;

  @NonNull
  public final View spacerView;

  /**
   * A ConstraintLayout Group controls visibility of the views it references; bind looks it up and
   * requires it like any other child.
   */
  @NonNull
  public final Group groupLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final CMToggle toggleSwitch;

  /**
   * Parameters must be passed in the same order as the fields they fill. Seventeen of them are
   * TextViews, so swapping two of those still compiles and binds the wrong views.
   */
  private DetailsPanelBinding(@NonNull View rootView, @NonNull CMImageFAB fab,
                              @NonNull TextView titleText, @NonNull TextView subtitleText,
                              @NonNull TextView priceText, @NonNull TextView dateText,
                              @NonNull TextView nightsText, @NonNull TextView roomText,
                              @NonNull TextView guestsText, @NonNull TextView totalText,
                              @NonNull TextView taxText, @NonNull TextView feesText,
                              @NonNull TextView noteText, @NonNull TextView footerText,
                              @NonNull Guideline guidelineStart, @NonNull Guideline guidelineCenter,
                              @NonNull Guideline guidelineEnd, @NonNull ImageView iconImage,
                              @NonNull TextView captionText, @NonNull View dividerView,
                              @NonNull CMButton primaryButton, @NonNull TextView detailText,
                              @NonNull TextView summaryText, @NonNull CMButton secondaryButton,
                              @NonNull View spacerView, @NonNull Group groupLayout,
                              @NonNull TextView labelText, @NonNull TextView valueText,
                              @NonNull CMToggle toggleSwitch) {
    // Stores references only; the constructor does no lookups or checks, and relies on bind having
    // verified every argument as non-null.
    this.rootView = rootView;
    this.fab = fab;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.nightsText = nightsText;
    this.roomText = roomText;
    this.guestsText = guestsText;
    this.totalText = totalText;
    this.taxText = taxText;
    this.feesText = feesText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.guidelineStart = guidelineStart;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.dividerView = dividerView;
    this.primaryButton = primaryButton;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.secondaryButton = secondaryButton;
    this.spacerView = spacerView;
    this.groupLayout = groupLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.toggleSwitch = toggleSwitch;
  }

  /**
   * Returns the view bind received, so after inflate this is the caller's parent rather than an
   * inflated child.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsPanelBinding inflate(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check is what stops a null parent. It throws
    // with the message "parent" before inflation.
    if (parent == null) {
      throw new java.lang.NullPointerException("parent");
    }
    // The two-argument inflate attaches the panel's views to parent. Its return value is not
    // needed because bind is then called on parent and searches all of its descendants.
    inflater.inflate(LayoutIds.details, parent);
    return DetailsPanelBinding.bind(parent);
  }

  @NonNull
  public static DetailsPanelBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before searching, and the first null result breaks out. The
    // exception therefore names the earliest missing view in this order, even when several are
    // absent.
    missingId: {
      // The lookup is generic, so a view of another class under this ID fails with
      // ClassCastException at this assignment rather than reaching the missing-ID path.
      id = ErrorCodes.fab;
      CMImageFAB fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = ErrorCodes.detailsTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ErrorCodes.detailsSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ErrorCodes.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ErrorCodes.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ErrorCodes.nightsText;
      TextView nightsText = ViewBindings.findChildViewById(rootView, id);
      if (nightsText == null) {
        break missingId;
      }

      id = ErrorCodes.roomText;
      TextView roomText = ViewBindings.findChildViewById(rootView, id);
      if (roomText == null) {
        break missingId;
      }

      id = ErrorCodes.guestsText;
      TextView guestsText = ViewBindings.findChildViewById(rootView, id);
      if (guestsText == null) {
        break missingId;
      }

      id = ErrorCodes.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ErrorCodes.taxText;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = ErrorCodes.feesText;
      TextView feesText = ViewBindings.findChildViewById(rootView, id);
      if (feesText == null) {
        break missingId;
      }

      id = ErrorCodes.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ErrorCodes.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Guideline lookups come after all the text fields above, so if both a text view and a
      // guideline are missing, the text view's ID is reported.
      id = ErrorCodes.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ErrorCodes.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = ErrorCodes.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ErrorCodes.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ErrorCodes.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ErrorCodes.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ErrorCodes.primaryButton;
      CMButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ErrorCodes.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ErrorCodes.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ErrorCodes.secondaryButton;
      CMButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ErrorCodes.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = ErrorCodes.groupLayout;
      Group groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = ErrorCodes.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ErrorCodes.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Last of the twenty-eight lookups; getting past this check means every field can be filled
      // with a non-null view.
      id = ErrorCodes.toggleSwitch;
      CMToggle toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // Argument order here has to match the constructor's parameter list one for one; only the
      // types guard it, not the names.
      return new DetailsPanelBinding(rootView, fab, titleText, subtitleText, priceText, dateText, nightsText, roomText, guestsText, totalText, taxText, feesText, noteText, footerText, guidelineStart, guidelineCenter, guidelineEnd, iconImage, captionText, dividerView, primaryButton, detailText, summaryText, secondaryButton, spacerView, groupLayout, labelText, valueText, toggleSwitch);
    }
    // Converts the numeric ID left in id into its resource name, in package:type/entry form, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
