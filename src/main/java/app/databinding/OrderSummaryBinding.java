/*
 * Binds the order_summary layout's twelve child views to typed fields: a barrier, three
 * guidelines, six text views, a frame and an image. inflate adds the layout's views straight into
 * the given parent and then runs bind on that parent, so the parent is the binding's root and no
 * getRoot accessor is provided. bind resolves the children one by one in a fixed order, stops at
 * the first id it cannot find, and throws with that id's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views found by bind; all fields are final and set once in the private constructor, so
 * instances come only from bind or inflate.
 */
public final class OrderSummaryBinding {
  @NonNull
  private final View rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers found by id like any other child, so they
   * must also carry ids in the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final AppCompatTextView textFifth;

  @NonNull
  public final AppCompatTextView textSixth;

  private OrderSummaryBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull AppCompatTextView textFirst, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatTextView textSecond, @NonNull AppCompatTextView textThird,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineEnd, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textFourth, @NonNull AppCompatTextView textFifth,
      @NonNull AppCompatTextView textSixth) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.textFirst = textFirst;
    this.frameLayout = frameLayout;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.guidelineStart = guidelineStart;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.imageView = imageView;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
  }

  @NonNull
  public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check keeps a null parent from reaching the inflater despite the annotation,
    // and the message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attach flag, the inflater adds the new views to parent, so the lookups below run
    // against parent's subtree, which may also hold views not from this layout.
    inflater.inflate(resources.LayoutIds.order_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderSummaryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // Lookup order follows the field order, so when several ids are missing only the first in
      // this order is reported; if both the barrier and text six are absent, the message names the
      // barrier.
      id = resources.NavigationIds.order_summary_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_summary_text_first;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_summary_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_summary_text_second;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_summary_text_third;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_summary_guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_summary_guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_summary_guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_summary_image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_summary_text_fourth;
      AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_summary_text_fifth;
      AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_summary_text_sixth;
      AppCompatTextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      // Reached only once all twelve lookups succeed, so every public field is non-null, as the
      // annotations declare.
      return new OrderSummaryBinding(rootView, barrier, textFirst, frameLayout, textSecond,
          textThird, guidelineStart, guidelineCenter, guidelineEnd, imageView, textFourth,
          textFifth, textSixth);
    }
    // Resolves id, which still holds the failed lookup's value, to its resource name for the
    // exception text; the binding is never built in this case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
