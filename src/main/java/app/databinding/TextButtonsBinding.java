/*
 * Binds the title, subtitle and two buttons of a ConstraintLayout-rooted layout. The one-argument
 * inflate delegates with no parent and no attaching, and the three-argument form inflates detached
 * and adds the result to the parent on request. Both forms end in bind, which also uses the root
 * as the container field. bind then requires four children in a fixed order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;

import views.ViewFinder;
import resources.LayoutIds;
import resources.NavigationIds;

public final class TextButtonsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, filled by casting the root inside bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CMButton primaryButton;

  @NonNull
  public final CMButton secondaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  private TextButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView subtitleText,
      @NonNull CMButton primaryButton, @NonNull CMButton secondaryButton,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent layout parameters to apply to the root.
    // attachToParent must stay false here, since there is nothing to add the view to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.text_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextButtonsBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run subtitle, title, primary button, then secondary button. If both buttons were
      // missing, only textButtonsPrimaryButton would be named, because the block exits at the
      // first null.
      id = NavigationIds.textButtonsSubtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = NavigationIds.textButtonsTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavigationIds.textButtonsPrimaryButton;
      CMButton primaryButton = (CMButton) ViewFinder.findChildView(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = NavigationIds.textButtonsSecondaryButton;
      CMButton secondaryButton = (CMButton) ViewFinder.findChildView(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new TextButtonsBinding((ConstraintLayout) rootView, container, subtitleText,
          primaryButton, secondaryButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
