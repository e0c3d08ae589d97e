/*
 * Binds a layout whose root is a CMBackButtonFrameLayout to typed references for ten child views,
 * so callers use fields instead of searching by id. inflate builds the layout from
 * LayoutIds.backButtonScroll and passes the new root to bind. bind resolves each child id under
 * that root and then builds the immutable holder through the private constructor. If any child is
 * missing, binding stops with a NullPointerException that names the resource, so a returned
 * binding always has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import views.ViewFinder;
import res.LayoutIds;
import res.NavigationIds;

public final class BackButtonScrollBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to the
   * frame layout type.
   */
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView footerActionText;

  /**
   * Private, so instances come only from bind, directly or through inflate, and bind passes in
   * only views it has already checked are non-null.
   */
  private BackButtonScrollBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull ImageView icon, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull ImageView closeIcon,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView descriptionText,
      @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView footerActionText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.closeIcon = closeIcon;
    this.actionText = actionText;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.footerText = footerText;
    this.footerActionText = footerActionText;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Preconditions: rootView must be a CMBackButtonFrameLayout, and each id must resolve to a view
   * of the expected class. A child of the wrong class fails its cast with ClassCastException. A
   * root of the wrong type fails only at the final cast, after all ten lookups have succeeded.
   */
  @NonNull
  public static BackButtonScrollBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that returned
    // null. The lookup order decides which id is reported when several are missing: if both the
    // icon and the footer action text are absent, only the icon's id is named.
    missingId: {
      id = NavigationIds.backButtonScrollIcon;
      ImageView icon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = NavigationIds.backButtonScrollTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavigationIds.backButtonScrollSubtitleText;
      AppCompatTextView subtitleText =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = NavigationIds.backButtonScrollCloseIcon;
      ImageView closeIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = NavigationIds.backButtonScrollActionText;
      AppCompatTextView actionText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = NavigationIds.backButtonScrollDescriptionText;
      AppCompatTextView descriptionText =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = NavigationIds.backButtonScrollContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = NavigationIds.backButtonScrollScrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = NavigationIds.backButtonScrollFooterText;
      AppCompatTextView footerText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = NavigationIds.backButtonScrollFooterActionText;
      AppCompatTextView footerActionText =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (footerActionText == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so every constructor argument is non-null.
      return new BackButtonScrollBinding((CMBackButtonFrameLayout) rootView, icon, titleText,
          subtitleText, closeIcon, actionText, descriptionText, contentLayout, scrollView,
          footerText, footerActionText);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BackButtonScrollBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout parameters for the new root while
    // leaving it detached, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(LayoutIds.backButtonScroll, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
