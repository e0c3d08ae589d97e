/*
 * Binds the order overview layout, all under a FrameLayout root: a comment box, header, basket,
 * title and plain text views, two buttons, a constraint container and a nested scroll view.
 * inflate builds the tree unattached, optionally adds it to parent, and hands it to bind. bind
 * finds nine children by id in a fixed order, throws with the name of the first missing one, and
 * takes the root by casting it to FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.torbero.presentation.ui.torbero.order.basket.display.view.TorbeRoBasketLayout;
import com.ralretia.app.torbero.presentation.ui.torbero.order.menu.view.TorbeRoOrderOverviewHeader;
import com.ralretia.app.torbero.presentation.ui.torbero.order.steps.order_overview.view.TorbeRoOrderOverviewCommentBox;

/**
 * Typed references to the views of the callelio_order_overview layout. The root is exposed
 * twice, through getRoot() and as contentFrame.
 */
public final class TorbeRoOrderOverviewBinding {
  /**
   * Typed as FrameLayout, so bind fails with ClassCastException rather than the missing-view error
   * if the layout's root is another type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TorbeRoOrderOverviewCommentBox commentBox;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CMButton primaryButton;

  @NonNull
  public final CMButton secondaryButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TorbeRoBasketLayout basketLayout;

  @NonNull
  public final TorbeRoOrderOverviewHeader orderHeader;

  /**
   * Not found by id: findChildViewById never matches the root it searches from, so this field is
   * filled by casting the root.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final NestedScrollView scrollView;

  private TorbeRoOrderOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull TorbeRoOrderOverviewCommentBox commentBox,
      @NonNull AppCompatTextView titleText, @NonNull CMButton primaryButton,
      @NonNull CMButton secondaryButton, @NonNull ConstraintLayout container,
      @NonNull TextView textView, @NonNull TorbeRoBasketLayout basketLayout,
      @NonNull TorbeRoOrderOverviewHeader orderHeader, @NonNull FrameLayout contentFrame,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.commentBox = commentBox;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.textView = textView;
    this.basketLayout = basketLayout;
    this.orderHeader = orderHeader;
    this.contentFrame = contentFrame;
    this.scrollView = scrollView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorbeRoOrderOverviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the branch below; the inflater still uses a non-null
    // parent to build layout params for the root.
    View root = inflater.inflate(resources.LayoutIds.callelio_order_overview, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attachToParent is true, so a null parent is accepted when
      // the flag is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorbeRoOrderOverviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // Each step sets id before searching, and leaving the block early keeps that id for the
      // error message; a missing header leaves id at the header's value after the seven earlier
      // lookups succeeded.
      id = resources.NavigationIds.order_overview_comment_box;
      TorbeRoOrderOverviewCommentBox commentBox = ViewBindings.findChildViewById(rootView, id);
      if (commentBox == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_overview_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_overview_primary_button;
      CMButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_overview_secondary_button;
      CMButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_overview_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_overview_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_overview_basket_layout;
      TorbeRoBasketLayout basketLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketLayout == null) {
        break missingId;
      }

      id = resources.NavigationIds.order_overview_header;
      TorbeRoOrderOverviewHeader orderHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderHeader == null) {
        break missingId;
      }

      // Sits between lookups but sets no id, so a missing scroll view is still reported under its
      // own id.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = resources.NavigationIds.order_overview_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the constructor stores the references without
      // further checks.
      return new TorbeRoOrderOverviewBinding((FrameLayout) rootView, commentBox, titleText,
          primaryButton, secondaryButton, container, textView, basketLayout, orderHeader,
          contentFrame, scrollView);
    }
    // The numeric id becomes its resource name for the exception text, so logs show which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
