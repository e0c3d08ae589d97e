/*
 * Binds a layout whose root is a ProgressBackButtonFrameLayout and whose children include two
 * buttons, a constraint layout, a title, an icon, a nested scroll view, a body text and a footer
 * text. inflate creates the root without attaching it, optionally adds it to the parent, then
 * hands it to bind. bind resolves the eight child IDs in order, casts the root only once all are
 * found, and returns the filled instance or throws naming the ID it could not find. The root is
 * reached only through getRoot; no public field holds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;
import app.errors.LayoutIds;
import resources.ViewIds;

public final class IxmeRenScrollBinding {
  @NonNull
  private final ProgressBackButtonFrameLayout rootView;

  @NonNull
  public final CMButton primaryButton;

  @NonNull
  public final CMButton secondaryButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView footerText;

  private IxmeRenScrollBinding(@NonNull ProgressBackButtonFrameLayout rootView,
      @NonNull CMButton primaryButton, @NonNull CMButton secondaryButton,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView titleText,
      @NonNull ImageView icon, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.layout = layout;
    this.titleText = titleText;
    this.icon = icon;
    this.scrollView = scrollView;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  @NonNull
  public ProgressBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxmeRenScrollBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its ID can be reported.
    int id;
    // Buttons are checked first, so a layout lacking both primaryButton and scrollView is reported
    // as missing ViewIds.primaryButton.
    missingId: {
      id = ViewIds.primaryButton;
      CMButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      CMButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.ixmeRenLayout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.ixmeRenTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.ixmeRenIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.bodyText;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewIds.ixmeRenFooterText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup succeeded, so an absent child is reported
      // before a wrong root type; a root that is not a ProgressBackButtonFrameLayout then throws
      // ClassCastException.
      return new IxmeRenScrollBinding((ProgressBackButtonFrameLayout) rootView, primaryButton, secondaryButton, layout, titleText, icon, scrollView, bodyText, footerText);
    }
    // getResourceName gives the resource name for id, and throws Resources.NotFoundException if id
    // is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IxmeRenScrollBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // returning the inflated root itself; if attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(LayoutIds.ixmeRenScroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
