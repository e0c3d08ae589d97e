/*
 * Holds typed references to the cut card screen's views, from a layout that is either inflated by
 * inflate or already exists and is passed to bind. inflate builds the layout unattached, adds it
 * to the parent only when asked, then hands the new root to bind. bind looks up each required
 * child by ID in a fixed order and either builds the holder or throws, naming the first ID it
 * could not find. Every view field is final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.ralretia.app.common_presentation.component.card.CMCutCard;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.button.CMBottomStickyButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.common_presentation.ui.components.scrollview.CMNestedScrollView;
import resources.R;
import views.ViewFinder;

public final class CutCardScreenBinding {
  /**
   * The layout root, exposed only through getRoot. bind casts the same root for backButtonLayout,
   * so both always refer to one object.
   */
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final CMCutCard cutCard;

  /**
   * Stores the binding that ReservationSummaryBinding.bind builds from the included child view,
   * not the raw child view.
   */
  @NonNull
  public final ReservationSummaryBinding includedContent;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CMFullScreenError errorView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final CMBottomStickyButton stickyButton;

  @NonNull
  public final CMLoadingView loadingView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this always equals what
   * getRoot returns.
   */
  @NonNull
  public final CMBackButtonFrameLayout backButtonLayout;

  @NonNull
  public final CMNestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Private, so instances come only from bind, which passes it only views it actually found; it
   * just stores the references.
   */
  private CutCardScreenBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull CMCutCard cutCard, @NonNull ReservationSummaryBinding includedContent,
      @NonNull ConstraintLayout contentLayout, @NonNull CMFullScreenError errorView,
      @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline,
      @NonNull CMBottomStickyButton stickyButton, @NonNull CMLoadingView loadingView,
      @NonNull LottieAnimationView animationView, @NonNull CMBackButtonFrameLayout backButtonLayout,
      @NonNull CMNestedScrollView scrollView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView bodyText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView noteText,
      @NonNull AppCompatTextView captionText, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.cutCard = cutCard;
    this.includedContent = includedContent;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.stickyButton = stickyButton;
    this.loadingView = loadingView;
    this.animationView = animationView;
    this.backButtonLayout = backButtonLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.priceText = priceText;
    this.noteText = noteText;
    this.captionText = captionText;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's own root, which bind
   * needs, rather than parent. The view is then added by hand only when attachToParent is true,
   * and in that case parent must be non-null.
   */
  @NonNull
  public static CutCardScreenBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cut_card_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CMBackButtonFrameLayout. Any other type passes the first eight lookups and
   * then fails with ClassCastException at the backButtonLayout cast.
   */
  @NonNull
  public static CutCardScreenBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. Full success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.cutCardScreenCard;
      CMCutCard cutCard = ViewFinder.findView(rootView, id);
      if (cutCard == null) {
        break missingId;
      }

      id = R.id.cutCardScreenIncludedContent;
      View includedContent = ViewFinder.findView(rootView, id);
      if (includedContent == null) {
        break missingId;
      }
      // The included child is wrapped in its own binding as soon as it is found, before the
      // remaining IDs are checked.
      ReservationSummaryBinding binding_includedContent = ReservationSummaryBinding.bind(includedContent);

      id = R.id.cutCardScreenContent;
      ConstraintLayout contentLayout = ViewFinder.findView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cutCardScreenError;
      CMFullScreenError errorView = ViewFinder.findView(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.cutCardScreenTopGuideline;
      Guideline topGuideline = ViewFinder.findView(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.cutCardScreenBottomGuideline;
      Guideline bottomGuideline = ViewFinder.findView(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.cutCardScreenStickyButton;
      CMBottomStickyButton stickyButton = ViewFinder.findView(rootView, id);
      if (stickyButton == null) {
        break missingId;
      }

      id = R.id.cutCardScreenLoading;
      CMLoadingView loadingView = ViewFinder.findView(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.cutCardScreenAnimation;
      LottieAnimationView animationView = ViewFinder.findView(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // A cast instead of a lookup, so this step can never break out of the block. A root of
      // another type throws ClassCastException here.
      CMBackButtonFrameLayout backButtonLayout = (CMBackButtonFrameLayout) rootView;

      id = R.id.cutCardScreenScrollView;
      CMNestedScrollView scrollView = ViewFinder.findView(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.cutCardScreenTitle;
      AppCompatTextView titleText = ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cutCardScreenSubtitle;
      AppCompatTextView subtitleText = ViewFinder.findView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.cutCardScreenBody;
      AppCompatTextView bodyText = ViewFinder.findView(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.cutCardScreenPrice;
      AppCompatTextView priceText = ViewFinder.findView(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.cutCardScreenNote;
      AppCompatTextView noteText = ViewFinder.findView(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.cutCardScreenCaption;
      AppCompatTextView captionText = ViewFinder.findView(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.cutCardScreenHeader;
      ConstraintLayout headerLayout = ViewFinder.findView(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.cutCardScreenFooter;
      ConstraintLayout footerLayout = ViewFinder.findView(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new CutCardScreenBinding((CMBackButtonFrameLayout) rootView, cutCard,
          binding_includedContent, contentLayout, errorView, topGuideline, bottomGuideline,
          stickyButton, loadingView, animationView, backButtonLayout, scrollView, titleText,
          subtitleText, bodyText, priceText, noteText, captionText, headerLayout, footerLayout);
    }
    // Reached only through a break, and only the first missing view in lookup order is reported.
    // If the card and the title are both missing, only cutCardScreenCard is named. If only the
    // price text is missing, id is left at R.id.cutCardScreenPrice and the message is the prefix
    // joined with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
