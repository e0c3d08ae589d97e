/*
 * Binds the callelio_order screen layout, whose root is a CMBackButtonFrameLayout, and exposes
 * each required child view as a typed public field. inflate creates the root, optionally attaches
 * it to the parent, and passes it to bind. bind resolves every child by id in a fixed order, stops
 * at the first lookup that returns null, and throws using that id's resource name. The root is
 * exposed both through getRoot and as the public rootViewLayout field, and the two hold the same
 * object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.R;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.ralretia.app.common_presentation.component.card.CMCutCard;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.imageview.CMAnimationImageView;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.progress.CMProgressStatusBar;
import com.ralretia.app.common_presentation.ui.components.scrollview.CMNestedScrollView;
import com.ralretia.app.common_presentation.ui.components.snackbar.CMStaticSnackbar;
import com.ralretia.app.common_presentation.ui.components.toggle.CMToggle;
import com.ralretia.app.torbero.presentation.ui.torbero.order.basket.display.view.TorbeRoBasketLayout;
import views.ViewFinder;

/**
 * Holds typed references to every view of the callelio_order layout, filled once by bind.
 * Every field is non-null because bind builds no instance while any required view is missing.
 */
public final class TorbeRoOrderBinding {
  /**
   * Same object as rootViewLayout, since both come from the single cast of the root in bind.
   */
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  /**
   * Resolved first in bind, so a layout that lacks it is reported before any other missing view.
   */
  @NonNull
  public final CMProgressStatusBar progressStatusBar;

  @NonNull
  public final CMCutCard cutCard;

  @NonNull
  public final ConstraintLayout layout1;

  /**
   * Typed as a plain View because bind does not cast it. Any view class carrying id view_1 is
   * accepted, and the same holds for view2 through view8 and divider-like fields.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final View view2;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final View view3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final CMFullScreenError fullscreenError;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final View view4;

  /**
   * Guidelines are looked up like any other child. Removing one from the layout makes bind throw
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final CMButton button1;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final View view5;

  @NonNull
  public final AppCompatTextView textView10;

  /**
   * A Lottie library view. bind only casts and stores it, so loading or playing an animation is
   * left to callers.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final CMToggle toggle;

  /**
   * A project view type. The cast in bind throws ClassCastException if the view with id
   * basket_layout is of another class, not a missing-view exception.
   */
  @NonNull
  public final TorbeRoBasketLayout basketLayout;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final CMButton button2;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final View view6;

  @NonNull
  public final AppCompatTextView textView19;

  /**
   * Not looked up by id. It is the root cast in bind, so it needs no id entry of its own in the
   * layout.
   */
  @NonNull
  public final CMBackButtonFrameLayout rootViewLayout;

  @NonNull
  public final CMNestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textView20;

  @NonNull
  public final View view7;

  @NonNull
  public final AppCompatTextView textView21;

  @NonNull
  public final AppCompatTextView textView22;

  @NonNull
  public final CMStaticSnackbar snackbar;

  @NonNull
  public final CMAnimationImageView loadingView;

  @NonNull
  public final AppCompatTextView textView23;

  @NonNull
  public final View view8;

  /**
   * An Epoxy library list. bind attaches no controller or models, so it starts out as it came from
   * the layout.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Arguments are positional and many share a type; there are twenty-three AppCompatTextView
   * parameters alone. This order must match the call at the end of bind exactly, because a swap
   * compiles and silently cross-wires fields.
   */
  private TorbeRoOrderBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull CMProgressStatusBar progressStatusBar, @NonNull CMCutCard cutCard,
      @NonNull ConstraintLayout layout1, @NonNull View view1,
      @NonNull AppCompatTextView textView1, @NonNull View view2,
      @NonNull AppCompatTextView textView2, @NonNull ConstraintLayout layout2,
      @NonNull AppCompatTextView textView3, @NonNull View view3,
      @NonNull AppCompatTextView textView4, @NonNull CMFullScreenError fullscreenError,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull View view4, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull AppCompatTextView textView7, @NonNull CMButton button1,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9,
      @NonNull View view5, @NonNull AppCompatTextView textView10,
      @NonNull LottieAnimationView lottieAnimation, @NonNull AppCompatTextView textView11,
      @NonNull AppCompatTextView textView12, @NonNull AppCompatTextView textView13,
      @NonNull AppCompatTextView textView14, @NonNull CMToggle toggle,
      @NonNull TorbeRoBasketLayout basketLayout, @NonNull ConstraintLayout layout3,
      @NonNull AppCompatTextView textView15, @NonNull AppCompatTextView textView16,
      @NonNull CMButton button2, @NonNull AppCompatTextView textView17,
      @NonNull AppCompatTextView textView18, @NonNull View view6,
      @NonNull AppCompatTextView textView19, @NonNull CMBackButtonFrameLayout rootViewLayout,
      @NonNull CMNestedScrollView scrollView, @NonNull AppCompatTextView textView20,
      @NonNull View view7, @NonNull AppCompatTextView textView21,
      @NonNull AppCompatTextView textView22, @NonNull CMStaticSnackbar snackbar,
      @NonNull CMAnimationImageView loadingView, @NonNull AppCompatTextView textView23,
      @NonNull View view8, @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressStatusBar = progressStatusBar;
    this.cutCard = cutCard;
    this.layout1 = layout1;
    this.view1 = view1;
    this.textView1 = textView1;
    this.view2 = view2;
    this.textView2 = textView2;
    this.layout2 = layout2;
    this.textView3 = textView3;
    this.view3 = view3;
    this.textView4 = textView4;
    this.fullscreenError = fullscreenError;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.view4 = view4;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.textView7 = textView7;
    this.button1 = button1;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view5 = view5;
    this.textView10 = textView10;
    this.lottieAnimation = lottieAnimation;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.toggle = toggle;
    this.basketLayout = basketLayout;
    this.layout3 = layout3;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.button2 = button2;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.view6 = view6;
    this.textView19 = textView19;
    this.rootViewLayout = rootViewLayout;
    this.scrollView = scrollView;
    this.textView20 = textView20;
    this.view7 = view7;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.snackbar = snackbar;
    this.loadingView = loadingView;
    this.textView23 = textView23;
    this.view8 = view8;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the inflated root, which is the same object as rootViewLayout.
   */
  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorbeRoOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.callelio_order, parent, false);
    // When attachToParent is true, parent must be non-null for addView. When it is false, parent
    // may be null and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorbeRoOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When the labeled block is left by break, it names
    // the view that was missing.
    int id;
    missingId: {
      // Lookups run in field order. Reordering them changes which id is reported when several are
      // missing, but not the result when all are present.
      id = R.id.progress_status_bar;
      CMProgressStatusBar progressStatusBar = (CMProgressStatusBar) ViewFinder.findChildViewById(rootView, id);
      if (progressStatusBar == null) {
        break missingId;
      }

      id = R.id.cut_card;
      CMCutCard cutCard = (CMCutCard) ViewFinder.findChildViewById(rootView, id);
      if (cutCard == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout1 = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // A plain View lookup has no cast, so only absence can fail here. Typed lookups can also
      // throw ClassCastException when the view found is of the wrong class.
      id = R.id.view_1;
      View view1 = ViewFinder.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.text_view_1;
      AppCompatTextView textView1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewFinder.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.text_view_2;
      AppCompatTextView textView2 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.text_view_3;
      AppCompatTextView textView3 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewFinder.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.text_view_4;
      AppCompatTextView textView4 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.fullscreen_error;
      CMFullScreenError fullscreenError = (CMFullScreenError) ViewFinder.findChildViewById(rootView, id);
      if (fullscreenError == null) {
        break missingId;
      }

      id = R.id.text_view_5;
      AppCompatTextView textView5 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_view_6;
      AppCompatTextView textView6 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewFinder.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Both guidelines must be present even though bind does nothing with them beyond storing the
      // references.
      id = R.id.guideline_1;
      Guideline guideline1 = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.text_view_7;
      AppCompatTextView textView7 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.button_1;
      CMButton button1 = (CMButton) ViewFinder.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.text_view_8;
      AppCompatTextView textView8 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.text_view_9;
      AppCompatTextView textView9 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = ViewFinder.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.text_view_10;
      AppCompatTextView textView10 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.text_view_11;
      AppCompatTextView textView11 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.text_view_12;
      AppCompatTextView textView12 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.text_view_13;
      AppCompatTextView textView13 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.text_view_14;
      AppCompatTextView textView14 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // A CMToggle cast. A view with id toggle of another class fails here rather than at the
      // missing-id exit.
      id = R.id.toggle;
      CMToggle toggle = (CMToggle) ViewFinder.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.basket_layout;
      TorbeRoBasketLayout basketLayout = (TorbeRoBasketLayout) ViewFinder.findChildViewById(rootView, id);
      if (basketLayout == null) {
        break missingId;
      }

      id = R.id.layout_3;
      ConstraintLayout layout3 = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.text_view_15;
      AppCompatTextView textView15 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.text_view_16;
      AppCompatTextView textView16 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.button_2;
      CMButton button2 = (CMButton) ViewFinder.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.text_view_17;
      AppCompatTextView textView17 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.text_view_18;
      AppCompatTextView textView18 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.view_6;
      View view6 = ViewFinder.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.text_view_19;
      AppCompatTextView textView19 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // The root is cast here rather than first. A root of the wrong type therefore raises
      // ClassCastException only after all the lookups before it have succeeded, and a missing
      // child earlier in the order is reported instead.
      CMBackButtonFrameLayout rootViewLayout = (CMBackButtonFrameLayout) rootView;

      // Lookups continue after the root cast. The views from scroll_view onward are still resolved
      // against the original rootView reference, not the cast one.
      id = R.id.scroll_view;
      CMNestedScrollView scrollView = (CMNestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_view_20;
      AppCompatTextView textView20 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.view_7;
      View view7 = ViewFinder.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.text_view_21;
      AppCompatTextView textView21 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.text_view_22;
      AppCompatTextView textView22 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.snackbar;
      CMStaticSnackbar snackbar = (CMStaticSnackbar) ViewFinder.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.loadingView;
      CMAnimationImageView loadingView = (CMAnimationImageView) ViewFinder.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.text_view_23;
      AppCompatTextView textView23 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.view_8;
      View view8 = ViewFinder.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Last id resolved, so reaching the constructor call below means every lookup and cast
      // succeeded.
      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootViewLayout fills both the first parameter, which becomes the private root, and the
      // later rootViewLayout parameter.
      return new TorbeRoOrderBinding(rootViewLayout, progressStatusBar, cutCard, layout1,
          view1, textView1, view2, textView2, layout2, textView3, view3, textView4,
          fullscreenError, textView5, textView6, view4, guideline1, guideline2, textView7,
          button1, textView8, textView9, view5, textView10, lottieAnimation, textView11,
          textView12, textView13, textView14, toggle, basketLayout, layout3, textView15,
          textView16, button2, textView17, textView18, view6, textView19, rootViewLayout,
          scrollView, textView20, view7, textView21, textView22, snackbar, loadingView,
          textView23, view8, recyclerView);
    }
    // For example, if the layout lacks the toggle, the break leaves id at R.id.toggle and the
    // message ends with id/toggle. Views resolved after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
