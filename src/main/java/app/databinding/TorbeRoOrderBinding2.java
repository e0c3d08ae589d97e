/*
 * Binds an order screen under a FrameLayout root. Its views include a header text, two buttons, a
 * loading view, a summary layout, a basket layout, an overview header, a scroll view and a
 * guideline, plus item, coupon, tax, service, tip, total and footer texts, a toggle and five
 * dividers. inflate inflates without attaching, optionally adds the root to parent, and passes the
 * root to bind. bind looks up twenty-eight views by id in a fixed order and casts the root to
 * FrameLayout partway through; the first missing id stops it with a NullPointerException naming
 * that id. The resulting object only holds these thirty references, with the root appearing twice.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.common_presentation.ui.components.toggle.CMToggle;
import com.ralretia.app.torbero.presentation.ui.torbero.order.basket.display.view.TorbeRoBasketLayout;
import com.ralretia.app.torbero.presentation.ui.torbero.order.menu.view.TorbeRoOrderOverviewHeader;

import resources.LayoutIds;
import resources.NavigationIds;

public final class TorbeRoOrderBinding2 {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot() returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final CMButton primaryButton;

  @NonNull
  public final CMLoadingView loadingView;

  /**
   * Same class as primaryButton; the two are told apart only by the ids they are looked up with.
   */
  @NonNull
  public final CMButton secondaryButton;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TorbeRoBasketLayout basketLayout;

  @NonNull
  public final TorbeRoOrderOverviewHeader overviewHeader;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() return the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Looked up like every other view, so a missing guideline aborts bind just as a missing text
   * would.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView itemNameText;

  /**
   * All five dividers are typed as plain View, so their lookups accept any view class that has the
   * matching id.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final AppCompatTextView itemPriceText;

  @NonNull
  public final AppCompatTextView itemQuantityText;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final AppCompatTextView itemTotalText;

  @NonNull
  public final AppCompatTextView itemNoteText;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final AppCompatTextView couponText;

  @NonNull
  public final AppCompatTextView taxText;

  @NonNull
  public final AppCompatTextView serviceText;

  /**
   * Typed CMToggle; a view of another class under this id throws ClassCastException in bind
   * instead of the missing-view error.
   */
  @NonNull
  public final CMToggle tipToggle;

  @NonNull
  public final AppCompatTextView tipLabelText;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final AppCompatTextView totalLabelText;

  @NonNull
  public final AppCompatTextView totalValueText;

  @NonNull
  public final View fifthDivider;

  @NonNull
  public final AppCompatTextView footerLeftText;

  @NonNull
  public final AppCompatTextView footerRightText;

  /**
   * Called only from bind, once every lookup has succeeded. The root is passed twice, as rootView
   * and as contentFrame, and all thirty references are stored unchanged.
   */
  private TorbeRoOrderBinding2(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView headerText, @NonNull CMButton primaryButton,
      @NonNull CMLoadingView loadingView, @NonNull CMButton secondaryButton,
      @NonNull ConstraintLayout summaryLayout, @NonNull TorbeRoBasketLayout basketLayout,
      @NonNull TorbeRoOrderOverviewHeader overviewHeader, @NonNull FrameLayout contentFrame,
      @NonNull NestedScrollView scrollView, @NonNull Guideline guideline,
      @NonNull AppCompatTextView itemNameText, @NonNull View firstDivider,
      @NonNull AppCompatTextView itemPriceText, @NonNull AppCompatTextView itemQuantityText,
      @NonNull View secondDivider, @NonNull AppCompatTextView itemTotalText,
      @NonNull AppCompatTextView itemNoteText, @NonNull View thirdDivider,
      @NonNull AppCompatTextView couponText, @NonNull AppCompatTextView taxText,
      @NonNull AppCompatTextView serviceText, @NonNull CMToggle tipToggle,
      @NonNull AppCompatTextView tipLabelText, @NonNull View fourthDivider,
      @NonNull AppCompatTextView totalLabelText, @NonNull AppCompatTextView totalValueText,
      @NonNull View fifthDivider, @NonNull AppCompatTextView footerLeftText,
      @NonNull AppCompatTextView footerRightText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.primaryButton = primaryButton;
    this.loadingView = loadingView;
    this.secondaryButton = secondaryButton;
    this.summaryLayout = summaryLayout;
    this.basketLayout = basketLayout;
    this.overviewHeader = overviewHeader;
    this.contentFrame = contentFrame;
    this.scrollView = scrollView;
    this.guideline = guideline;
    this.itemNameText = itemNameText;
    this.firstDivider = firstDivider;
    this.itemPriceText = itemPriceText;
    this.itemQuantityText = itemQuantityText;
    this.secondDivider = secondDivider;
    this.itemTotalText = itemTotalText;
    this.itemNoteText = itemNoteText;
    this.thirdDivider = thirdDivider;
    this.couponText = couponText;
    this.taxText = taxText;
    this.serviceText = serviceText;
    this.tipToggle = tipToggle;
    this.tipLabelText = tipLabelText;
    this.fourthDivider = fourthDivider;
    this.totalLabelText = totalLabelText;
    this.totalValueText = totalValueText;
    this.fifthDivider = fifthDivider;
    this.footerLeftText = footerLeftText;
    this.footerRightText = footerRightText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload; to inflate detached, pass a null parent and false.
   */
  @NonNull
  public static TorbeRoOrderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that a given parent only supplies layout params; the actual
    // attach is the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.torbeRoOrder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the newly inflated root and not parent, so the lookups stay inside this
    // layout.
    return bind(root);
  }

  @NonNull
  public static TorbeRoOrderBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups search only below rootView. If rootView is not a ViewGroup, the first lookup returns
    // null and the header text id is reported.
    missingId: {
      id = NavigationIds.torbeRoOrderHeaderText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderPrimaryButton;
      CMButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderLoadingView;
      CMLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderSecondaryButton;
      CMButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderSummaryLayout;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      // The basket layout and overview header are custom view classes. The cast inserted for the
      // generic result throws ClassCastException if the layout uses another class under these ids.
      id = NavigationIds.torbeRoOrderBasketLayout;
      TorbeRoBasketLayout basketLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketLayout == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderOverviewHeader;
      TorbeRoOrderOverviewHeader overviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (overviewHeader == null) {
        break missingId;
      }

      // The cast sits between the overview header lookup and the scroll view lookup. A root that
      // is not a FrameLayout therefore throws ClassCastException here, even when a later view is
      // also missing.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = NavigationIds.torbeRoOrderScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderItemNameText;
      AppCompatTextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderFirstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderItemPriceText;
      AppCompatTextView itemPriceText = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceText == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderItemQuantityText;
      AppCompatTextView itemQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantityText == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderSecondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderItemTotalText;
      AppCompatTextView itemTotalText = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalText == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderItemNoteText;
      AppCompatTextView itemNoteText = ViewBindings.findChildViewById(rootView, id);
      if (itemNoteText == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderThirdDivider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderCouponText;
      AppCompatTextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderTaxText;
      AppCompatTextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderServiceText;
      AppCompatTextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      // The lookup order decides which id the error names. For example, if both the tip toggle and
      // the total value text are absent, bind breaks here with the toggle id, and the total value
      // lookup never runs.
      id = NavigationIds.torbeRoOrderTipToggle;
      CMToggle tipToggle = ViewBindings.findChildViewById(rootView, id);
      if (tipToggle == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderTipLabelText;
      AppCompatTextView tipLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tipLabelText == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderFourthDivider;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderTotalLabelText;
      AppCompatTextView totalLabelText = ViewBindings.findChildViewById(rootView, id);
      if (totalLabelText == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderTotalValueText;
      AppCompatTextView totalValueText = ViewBindings.findChildViewById(rootView, id);
      if (totalValueText == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderFifthDivider;
      View fifthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fifthDivider == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderFooterLeftText;
      AppCompatTextView footerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (footerLeftText == null) {
        break missingId;
      }

      id = NavigationIds.torbeRoOrderFooterRightText;
      AppCompatTextView footerRightText = ViewBindings.findChildViewById(rootView, id);
      if (footerRightText == null) {
        break missingId;
      }

      // The root is cast again here; this cast cannot fail because the same cast already succeeded
      // above, and contentFrame holds that same object.
      return new TorbeRoOrderBinding2((FrameLayout) rootView, headerText, primaryButton,
          loadingView, secondaryButton, summaryLayout, basketLayout, overviewHeader, contentFrame,
          scrollView, guideline, itemNameText, firstDivider, itemPriceText, itemQuantityText,
          secondDivider, itemTotalText, itemNoteText, thirdDivider, couponText, taxText, serviceText,
          tipToggle, tipLabelText, fourthDivider, totalLabelText, totalValueText, fifthDivider,
          footerLeftText, footerRightText);
    }
    // id holds the last value assigned before the break, so the message names the first absent
    // view in lookup order. If the resources do not know the id, getResourceName throws
    // Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
