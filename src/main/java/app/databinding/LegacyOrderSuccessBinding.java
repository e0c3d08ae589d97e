/*
 * Binds the views of an order-success screen whose root is a back-button frame layout. The screen
 * holds a cut card with content and footer layouts, texts for title, subtitle, price and total, an
 * animation, an order card, a scroll view and a snackbar. Unlike the merge-style bindings, inflate
 * builds the layout as a detached tree, adds it to a parent only when asked, and binds against
 * that new root. bind looks up each child in field order, casts the root to the frame type, and
 * exposes it both through getRoot and as the public backFrame field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralretia.app.common_presentation.component.card.CMCutCard;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.scrollview.CMNestedScrollView;
import com.ralretia.app.common_presentation.ui.components.snackbar.CMStaticSnackbar;
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.success.view.TorbeRoLegacyOrderCard;

import resources.LayoutIds;
import resources.NavigationIds;

@SuppressWarnings("unused")
public final class LegacyOrderSuccessBinding {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final CMCutCard cutCard;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CMButton actionButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TorbeRoLegacyOrderCard orderCard;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView totalText;

  /**
   * Holds the same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final CMBackButtonFrameLayout backFrame;

  @NonNull
  public final CMNestedScrollView scrollView;

  @NonNull
  public final CMStaticSnackbar snackbar;

  private LegacyOrderSuccessBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull CMCutCard cutCard, @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull ConstraintLayout footerLayout, @NonNull AppCompatTextView titleText,
      @NonNull CMButton actionButton, @NonNull AppCompatTextView subtitleText,
      @NonNull LottieAnimationView animationView, @NonNull TorbeRoLegacyOrderCard orderCard,
      @NonNull View separator, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView totalText, @NonNull CMBackButtonFrameLayout backFrame,
      @NonNull CMNestedScrollView scrollView, @NonNull CMStaticSnackbar snackbar) {
    this.rootView = rootView;
    this.cutCard = cutCard;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.animationView = animationView;
    this.orderCard = orderCard;
    this.separator = separator;
    this.priceText = priceText;
    this.totalText = totalText;
    this.backFrame = backFrame;
    this.scrollView = scrollView;
    this.snackbar = snackbar;
  }

  /**
   * Returns the frame that bind received, typed as the frame class because bind casts the root
   * before constructing the binding.
   */
  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Accepts any View, but the root must be a CMBackButtonFrameLayout that holds every listed ID
   * among its descendants. A root lacking one of the IDs throws NullPointerException with that
   * ID's resource name.
   */
  @NonNull
  public static LegacyOrderSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = NavigationIds.cutCardId;
      CMCutCard cutCard = ViewBindings.findChildViewById(rootView, id);
      if (cutCard == null) {
        break missingId;
      }

      id = NavigationIds.cutContentLayoutId;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = NavigationIds.cutDividerId;
      // The divider and separator are typed as plain View, so any view class under these IDs
      // passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = NavigationIds.cutFooterLayoutId;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = NavigationIds.cutTitleTextId;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavigationIds.cutActionButtonId;
      CMButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = NavigationIds.cutSubtitleTextId;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = NavigationIds.cutAnimationViewId;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = NavigationIds.cutOrderCardId;
      TorbeRoLegacyOrderCard orderCard = ViewBindings.findChildViewById(rootView, id);
      if (orderCard == null) {
        break missingId;
      }

      id = NavigationIds.cutSeparatorId;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = NavigationIds.cutPriceTextId;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = NavigationIds.cutTotalTextId;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The cast comes after the twelfth lookup, so on a root of the wrong type a missing earlier
      // view is reported first. Only when those twelve are found does the cast fail with
      // ClassCastException.
      CMBackButtonFrameLayout backFrame = (CMBackButtonFrameLayout) rootView;
      id = NavigationIds.cutScrollViewId;
      // The scroll view and snackbar are still searched under rootView, so they must be
      // descendants of the frame, not the frame itself.
      CMNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = NavigationIds.cutSnackbarId;
      CMStaticSnackbar snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      // The root is cast again here, giving the same object already stored in backFrame.
      return new LegacyOrderSuccessBinding((CMBackButtonFrameLayout) rootView, cutCard,
          contentLayout, divider, footerLayout, titleText, actionButton, subtitleText, animationView,
          orderCard, separator, priceText, totalText, backFrame, scrollView, snackbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LegacyOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters for the new
    // root while leaving it detached, so bind can search the layout's own tree.
    View root = inflater.inflate(LayoutIds.cutLegacyOrderLayout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it. With
    // false, a null parent is allowed and the root comes back unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding against root rather than parent keeps the ID search inside this layout's views, so
    // matching IDs elsewhere in parent cannot be picked up.
    return bind(root);
  }
}
