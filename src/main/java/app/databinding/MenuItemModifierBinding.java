/*
 * Binds a layout rooted at a CMBackButtonFrameLayout to typed fields for 31 views, so screen code
 * can reach each view directly. These are 30 children looked up by id plus the root itself, which
 * is exposed again as backButtonLayout. inflate builds the layout from LayoutIds.menuItemModifier
 * without attaching it, optionally adds it to the parent, and then calls bind on the new root.
 * bind checks the required ids one by one and calls the private constructor only when every check
 * passes. If any id is absent, bind throws a NullPointerException naming that resource, so no
 * binding is ever returned with a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.torbero.presentation.ui.torbero.order.item.view.TorbeRoMenuItemModifierGroup;
import views.ViewFinder;
import res.LayoutIds;
import res.NavigationIds;

public final class MenuItemModifierBinding {
  /**
   * The root passed to bind, cast to the frame layout type and returned by getRoot;
   * backButtonLayout refers to the same object.
   */
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView subheaderText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final LinearLayout firstRowLayout;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  /**
   * Guidelines are ordinary views with their own ids, so they are bound and required like any
   * other child even though they only position other views.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Typed as plain View, so its lookup needs no cast and accepts any view class under that id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final CMFullScreenError errorView;

  @NonNull
  public final TorbeRoMenuItemModifierGroup modifierGroup;

  @NonNull
  public final LinearLayout secondRowLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final CMButton actionButton;

  @NonNull
  public final CMLoadingView loadingView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Not a child lookup: bind assigns the root view itself here, so it can never be missing and is
   * identical to getRoot().
   */
  @NonNull
  public final CMBackButtonFrameLayout backButtonLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView totalValueText;

  /**
   * Private, so instances come only from bind, directly or through inflate; the argument order
   * must match the call in bind, because many parameters share a type and a swapped pair would
   * still compile.
   */
  private MenuItemModifierBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView subheaderText,
      @NonNull ConstraintLayout topLayout, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText, @NonNull LinearLayout firstRowLayout,
      @NonNull AppCompatTextView priceText, @NonNull ConstraintLayout leftLayout,
      @NonNull ConstraintLayout rightLayout, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull View divider,
      @NonNull AppCompatTextView quantityText, @NonNull CMFullScreenError errorView,
      @NonNull TorbeRoMenuItemModifierGroup modifierGroup,
      @NonNull LinearLayout secondRowLayout, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatTextView noteText, @NonNull LinearLayout optionsLayout,
      @NonNull ImageView startIcon, @NonNull ImageView endIcon, @NonNull CMButton actionButton,
      @NonNull CMLoadingView loadingView, @NonNull LinearLayout footerLayout,
      @NonNull AppCompatTextView footerText, @NonNull CMBackButtonFrameLayout backButtonLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView totalText,
      @NonNull AppCompatTextView totalValueText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.subheaderText = subheaderText;
    this.topLayout = topLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.firstRowLayout = firstRowLayout;
    this.priceText = priceText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.divider = divider;
    this.quantityText = quantityText;
    this.errorView = errorView;
    this.modifierGroup = modifierGroup;
    this.secondRowLayout = secondRowLayout;
    this.nameText = nameText;
    this.detailText = detailText;
    this.arrowIcon = arrowIcon;
    this.noteText = noteText;
    this.optionsLayout = optionsLayout;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.actionButton = actionButton;
    this.loadingView = loadingView;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.backButtonLayout = backButtonLayout;
    this.nestedScrollView = nestedScrollView;
    this.totalText = totalText;
    this.totalValueText = totalValueText;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Preconditions: rootView must be a CMBackButtonFrameLayout, and each id must resolve to a view
   * of the declared class, including the custom error, modifier group, button and loading views. A
   * wrong class fails its cast with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static MenuItemModifierBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // id is set before each lookup so that a break leaves the id of the view that returned null.
    // With several views absent, only the first in this order is reported: if both subheaderText
    // and totalValueText are missing, the message names only the subheader's id.
    missingId: {
      id = NavigationIds.menuItemModifierHeaderText;
      AppCompatTextView headerText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierSubheaderText;
      AppCompatTextView subheaderText =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (subheaderText == null) {
        break missingId;
      }

      // Container layouts are also required, so removing one from the layout file breaks binding
      // even if none of its children are used in code.
      id = NavigationIds.menuItemModifierTopLayout;
      ConstraintLayout topLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierLabelText;
      AppCompatTextView labelText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierValueText;
      AppCompatTextView valueText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierFirstRowLayout;
      LinearLayout firstRowLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (firstRowLayout == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierPriceText;
      AppCompatTextView priceText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierLeftLayout;
      ConstraintLayout leftLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierRightLayout;
      ConstraintLayout rightLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // Each of the two guidelines must be present; if the left one exists and the right one does
      // not, the exception names the right guideline's id.
      id = NavigationIds.menuItemModifierLeftGuideline;
      Guideline leftGuideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierRightGuideline;
      Guideline rightGuideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // Unlike the other lookups, the result is kept as a bare View, so any view type placed under
      // this id satisfies the binding.
      id = NavigationIds.menuItemModifierDivider;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierQuantityText;
      AppCompatTextView quantityText =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // The cast to CMFullScreenError and, in the next step, to the modifier-group class ties the
      // layout file to these exact view classes or their subclasses.
      id = NavigationIds.menuItemModifierErrorView;
      CMFullScreenError errorView = (CMFullScreenError) ViewFinder.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierGroup;
      TorbeRoMenuItemModifierGroup modifierGroup =
          (TorbeRoMenuItemModifierGroup) ViewFinder.findChildViewById(rootView, id);
      if (modifierGroup == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierSecondRowLayout;
      LinearLayout secondRowLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierNameText;
      AppCompatTextView nameText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierDetailText;
      AppCompatTextView detailText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierArrowIcon;
      AppCompatImageView arrowIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierNoteText;
      AppCompatTextView noteText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierOptionsLayout;
      LinearLayout optionsLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierStartIcon;
      ImageView startIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierEndIcon;
      ImageView endIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // The button and loading view are required children too; a layout variant that omits either
      // of them cannot be bound here.
      id = NavigationIds.menuItemModifierActionButton;
      CMButton actionButton = (CMButton) ViewFinder.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierLoadingView;
      CMLoadingView loadingView = (CMLoadingView) ViewFinder.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierFooterLayout;
      LinearLayout footerLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierFooterText;
      AppCompatTextView footerText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, so a root of the wrong type throws
      // ClassCastException before the last three ids are checked. id is not changed, because the
      // root is not looked up by id and so cannot cause a break.
      CMBackButtonFrameLayout backButtonLayout = (CMBackButtonFrameLayout) rootView;

      // The remaining three lookups run after the root cast; a missing view among them is reported
      // only if the root already has the right type.
      id = NavigationIds.menuItemModifierNestedScrollView;
      NestedScrollView nestedScrollView =
          (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierTotalText;
      AppCompatTextView totalText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = NavigationIds.menuItemModifierTotalValueText;
      AppCompatTextView totalValueText =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (totalValueText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the first argument and backButtonLayout are two
      // casts of the same rootView.
      return new MenuItemModifierBinding((CMBackButtonFrameLayout) rootView, headerText,
          subheaderText, topLayout, labelText, valueText, firstRowLayout, priceText, leftLayout,
          rightLayout, leftGuideline, rightGuideline, divider, quantityText, errorView,
          modifierGroup, secondRowLayout, nameText, detailText, arrowIcon, noteText, optionsLayout,
          startIcon, endIcon, actionButton, loadingView, footerLayout, footerText, backButtonLayout,
          nestedScrollView, totalText, totalValueText);
    }
    // Runs only after a break; the numeric id is turned into its full resource name so the message
    // shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MenuItemModifierBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters,
    // and keeps the returned view as the layout's own root, which bind needs.
    View root = inflater.inflate(LayoutIds.menuItemModifier, parent, false);
    // Attaching requires a non-null parent; with true and a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
